/*
 * Defines an ore feature whose configured form places the state from
 * CpBopModBlocks.ENDER_AMETHYST_ORE in veins of size 3, replacing only a single block type.
 * feature() must run before configuredFeature() returns anything other than null, because
 * feature() is where the configured form is built, stored and registered. The private rule test
 * registers its own type when the mod bus fires common setup.
 */
package cn.cp.bop.world.features.ores;

import cn.cp.bop.init.CpBopModBlocks;

import com.mojang.serialization.Codec;

import java.util.List;
import java.util.Random;
import java.util.Set;

import net.minecraft.core.Registry;
import net.minecraft.data.BuiltinRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Blocks;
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

public class EnderAmethystOreFeature extends OreFeature {
	private static EnderAmethystOreFeature INSTANCE = null;
	private static ConfiguredFeature<?, ?> CONFIGURED_FEATURE = null;

	public EnderAmethystOreFeature() {
		super(OreConfiguration.f_67837_);
	}

	public static Feature<?> feature() {
		INSTANCE = new EnderAmethystOreFeature();
		// Same chain as the other ore features, except that the second anchor is built from 30
		// instead of 8. The 5 passed to m_64158_ and the vein size 3 are unchanged.
		CONFIGURED_FEATURE = INSTANCE
				.m_65815_(new OreConfiguration(EnderAmethystOreFeatureRuleTest.INSTANCE,
						CpBopModBlocks.ENDER_AMETHYST_ORE.get().m_49966_(), 3))
				.m_64158_(5).m_64152_().m_158245_(VerticalAnchor.m_158922_(0), VerticalAnchor.m_158922_(30));
		Registry.m_122965_(BuiltinRegistries.f_123861_, new ResourceLocation("cp_bop:ender_amethyst_ore"),
				CONFIGURED_FEATURE);
		return INSTANCE;
	}

	public static ConfiguredFeature<?, ?> configuredFeature() {
		return CONFIGURED_FEATURE;
	}

	/**
	 * Lists five biome names in the default minecraft namespace. The set is immutable, and a
	 * duplicate entry would make Set.of throw when the class loads.
	 */
	public static final Set<ResourceLocation> GENERATE_BIOMES = Set.of(new ResourceLocation("the_end"),
			new ResourceLocation("end_midlands"), new ResourceLocation("small_end_islands"),
			new ResourceLocation("end_barrens"), new ResourceLocation("end_highlands"));

	@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
	private static class EnderAmethystOreFeatureRuleTest extends RuleTest {
		/**
		 * Only this instance is ever handed out, because CODEC's Codec.unit always decodes to it.
		 */
		static final EnderAmethystOreFeatureRuleTest INSTANCE = new EnderAmethystOreFeatureRuleTest();
		private static final Codec<EnderAmethystOreFeatureRuleTest> CODEC = Codec
				.unit(() -> EnderAmethystOreFeatureRuleTest.INSTANCE);
		private static final RuleTestType<EnderAmethystOreFeatureRuleTest> CUSTOM_MATCH = () -> EnderAmethystOreFeatureRuleTest.CODEC;

		@SubscribeEvent
		public static void init(FMLCommonSetupEvent event) {
			Registry.m_122965_(Registry.f_122861_, new ResourceLocation("cp_bop:ender_amethyst_ore_match"),
					CUSTOM_MATCH);
		}

		public boolean m_7715_(BlockState blockAt, Random random) {
			// The list has one element, so the test passes only when the block from m_60734_
			// equals Blocks.f_50259_. Block properties and the random argument play no part.
			return List.of(Blocks.f_50259_).contains(blockAt.m_60734_());
		}

		/**
		 * Returns the same CUSTOM_MATCH object that init registers, so the type reported here
		 * matches the registered one.
		 */
		protected RuleTestType<?> m_7319_() {
			return CUSTOM_MATCH;
		}
	}
}
