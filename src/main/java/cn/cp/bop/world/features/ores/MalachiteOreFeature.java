/*
 * Builds and registers an ore feature that places the state from CpBopModBlocks.MALACHITE_ORE in
 * veins of size 3, inside blocks matched by the minecraft:stone_ore_replaceables tag. feature()
 * fills both static fields and registers the configured form under cp_bop:malachite_ore.
 * configuredFeature() only returns what that call stored. The nested rule test adds its type to
 * the registry during common setup.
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

public class MalachiteOreFeature extends OreFeature {
	private static MalachiteOreFeature INSTANCE = null;
	/**
	 * Null until feature() is called; each later call replaces it with a freshly built value.
	 */
	private static ConfiguredFeature<?, ?> CONFIGURED_FEATURE = null;

	public MalachiteOreFeature() {
		super(OreConfiguration.f_67837_);
	}

	public static Feature<?> feature() {
		INSTANCE = new MalachiteOreFeature();
		// Uses 4 for m_64158_ instead of 5, and anchors built from 8 and 32, with the same vein
		// size 3.
		CONFIGURED_FEATURE = INSTANCE
				.m_65815_(new OreConfiguration(MalachiteOreFeatureRuleTest.INSTANCE,
						CpBopModBlocks.MALACHITE_ORE.get().m_49966_(), 3))
				.m_64158_(4).m_64152_().m_158245_(VerticalAnchor.m_158922_(8), VerticalAnchor.m_158922_(32));
		Registry.m_122965_(BuiltinRegistries.f_123861_, new ResourceLocation("cp_bop:malachite_ore"),
				CONFIGURED_FEATURE);
		return INSTANCE;
	}

	public static ConfiguredFeature<?, ?> configuredFeature() {
		return CONFIGURED_FEATURE;
	}

	/**
	 * The three names carry no namespace, so they resolve to the minecraft namespace.
	 */
	public static final Set<ResourceLocation> GENERATE_BIOMES = Set.of(new ResourceLocation("swamp_hills"),
			new ResourceLocation("swamp"), new ResourceLocation("plains"));

	@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
	private static class MalachiteOreFeatureRuleTest extends RuleTest {
		static final MalachiteOreFeatureRuleTest INSTANCE = new MalachiteOreFeatureRuleTest();
		private static final Codec<MalachiteOreFeatureRuleTest> CODEC = Codec
				.unit(() -> MalachiteOreFeatureRuleTest.INSTANCE);
		private static final RuleTestType<MalachiteOreFeatureRuleTest> CUSTOM_MATCH = () -> MalachiteOreFeatureRuleTest.CODEC;

		@SubscribeEvent
		public static void init(FMLCommonSetupEvent event) {
			// Runs once on FMLCommonSetupEvent, which the MOD bus setting on the enclosing
			// annotation delivers to this static method.
			Registry.m_122965_(Registry.f_122861_, new ResourceLocation("cp_bop:malachite_ore_match"), CUSTOM_MATCH);
		}

		/**
		 * Wraps the single optional tag in a stream; anyMatch returns true only if m_60620_
		 * accepts the state for that tag. Random is ignored.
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
