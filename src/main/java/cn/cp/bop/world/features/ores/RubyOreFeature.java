/*
 * Builds and registers an ore feature that places the state from CpBopModBlocks.RUBY_ORE in veins
 * of size 3, wherever the nested rule test accepts the existing block. feature() builds the
 * configured form with 4 and anchors from 8 and 32, saves it in CONFIGURED_FEATURE and registers
 * it under cp_bop:ruby_ore. configuredFeature() reads that field. The rule test's type is
 * registered separately, in the static init handler that runs at common setup.
 */
package cn.cp.bop.world.features.ores;

import cn.cp.bop.init.CpBopModBlocks;

import com.mojang.serialization.Codec;

import java.util.Random;
import java.util.Set;
import java.util.stream.Stream;

import net.minecraft.core.Registry;
import net.minecraft.data.BuiltinRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.VerticalAnchor;
import net.minecraft.world.level.levelgen.feature.ConfiguredFeature;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.levelgen.feature.OreFeature;
import net.minecraft.world.level.levelgen.feature.configurations.OreConfiguration;
import net.minecraft.world.level.levelgen.structure.templatesystem.RuleTest;
import net.minecraft.world.level.levelgen.structure.templatesystem.RuleTestType;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;

public class RubyOreFeature extends OreFeature {
	private static RubyOreFeature INSTANCE = null;
	/**
	 * Null before feature() is called, so any caller must wait until feature() has run.
	 */
	private static ConfiguredFeature<?, ?> CONFIGURED_FEATURE = null;

	public RubyOreFeature() {
		super(OreConfiguration.f_67837_);
	}

	public static Feature<?> feature() {
		INSTANCE = new RubyOreFeature();
		// OreConfiguration takes the shared rule test, the ore block's state from m_49966_, and a
		// vein size of 3. The chained calls then apply 4 and the anchors built from 8 and 32.
		CONFIGURED_FEATURE = INSTANCE
				.m_65815_(new OreConfiguration(RubyOreFeatureRuleTest.INSTANCE,
						CpBopModBlocks.RUBY_ORE.get().m_49966_(), 3))
				.m_64158_(4).m_64152_().m_158245_(VerticalAnchor.m_158922_(8), VerticalAnchor.m_158922_(32));
		Registry.m_122965_(BuiltinRegistries.f_123861_, new ResourceLocation("cp_bop:ruby_ore"), CONFIGURED_FEATURE);
		return INSTANCE;
	}

	public static ConfiguredFeature<?, ?> configuredFeature() {
		return CONFIGURED_FEATURE;
	}

	/**
	 * Eleven names in the minecraft namespace. The set cannot be changed at run time, and a
	 * duplicate entry makes Set.of throw IllegalArgumentException when the class loads.
	 */
	public static final Set<ResourceLocation> GENERATE_BIOMES = Set.of(new ResourceLocation("desert_hills"),
			new ResourceLocation("jungle_hills"), new ResourceLocation("badlands"), new ResourceLocation("desert"),
			new ResourceLocation("savanna"), new ResourceLocation("savanna_plateau"),
			new ResourceLocation("wooded_badlands_plateau"), new ResourceLocation("eroded_badlands"),
			new ResourceLocation("mountains"), new ResourceLocation("gravelly_mountains"),
			new ResourceLocation("shattered_savanna"));

	/**
	 * The MOD bus setting makes Forge subscribe the static init below to mod lifecycle events,
	 * which is how FMLCommonSetupEvent reaches it.
	 */
	@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
	private static class RubyOreFeatureRuleTest extends RuleTest {
		static final RubyOreFeatureRuleTest INSTANCE = new RubyOreFeatureRuleTest();
		private static final Codec<RubyOreFeatureRuleTest> CODEC = Codec.unit(() -> RubyOreFeatureRuleTest.INSTANCE);
		private static final RuleTestType<RubyOreFeatureRuleTest> CUSTOM_MATCH = () -> RubyOreFeatureRuleTest.CODEC;

		@SubscribeEvent
		public static void init(FMLCommonSetupEvent event) {
			Registry.m_122965_(Registry.f_122861_, new ResourceLocation("cp_bop:ruby_ore_match"), CUSTOM_MATCH);
		}

		/**
		 * Builds a fresh optional tag on each call and returns true only when m_60620_ accepts the
		 * state for it; random is ignored.
		 */
		public boolean m_7715_(BlockState blockAt, Random random) {
			return Stream.of(BlockTags.createOptional(new ResourceLocation("minecraft:stone_ore_replaceables")))
					.anyMatch(blockAt::m_60620_);
		}

		protected RuleTestType<?> m_7319_() {
			return CUSTOM_MATCH;
		}
	}
}
