/*
 * Builds one ore placement and registers it, but only when feature() runs. feature() creates the
 * feature, pairs the nested rule test with the default state of BIOME_ESSENCE_ORE, chains further
 * settings onto it and stores the result in BuiltinRegistries.f_123861_ as
 * cp_bop:biome_essence_ore. Both static fields stay null until feature() has been called, so
 * configuredFeature() depends on that order.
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

public class BiomeEssenceOreFeature extends OreFeature {
	/**
	 * Each call to feature() replaces this with a new instance rather than reusing it.
	 */
	private static BiomeEssenceOreFeature INSTANCE = null;
	private static ConfiguredFeature<?, ?> CONFIGURED_FEATURE = null;
	/**
	 * The names carry no namespace, so each resolves to the default minecraft namespace; Set.of
	 * throws IllegalArgumentException when the class loads if a duplicate is added.
	 */
	public static final Set<ResourceLocation> GENERATE_BIOMES = Set.of(new ResourceLocation("the_end"),
			new ResourceLocation("end_midlands"), new ResourceLocation("small_end_islands"),
			new ResourceLocation("end_barrens"), new ResourceLocation("end_highlands"));

	public BiomeEssenceOreFeature() {
		super(OreConfiguration.f_67837_);
	}

	public static Feature<?> feature() {
		INSTANCE = new BiomeEssenceOreFeature();
		// The literal 5 goes into OreConfiguration, then 8 and the anchors 0 and 64 go into the
		// chained calls; the object this chain returns, not INSTANCE, is what gets registered
		// below.
		CONFIGURED_FEATURE = INSTANCE
				.m_65815_(new OreConfiguration(BiomeEssenceOreFeatureRuleTest.INSTANCE,
						CpBopModBlocks.BIOME_ESSENCE_ORE.get().m_49966_(), 5))
				.m_64158_(8).m_64152_()
				.m_158245_(VerticalAnchor.m_158922_(0), VerticalAnchor.m_158922_(64));
		Registry.m_122965_(BuiltinRegistries.f_123861_, new ResourceLocation("cp_bop:biome_essence_ore"),
				CONFIGURED_FEATURE);
		return INSTANCE;
	}

	public static ConfiguredFeature<?, ?> configuredFeature() {
		return CONFIGURED_FEATURE;
	}

	@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
	private static class BiomeEssenceOreFeatureRuleTest extends RuleTest {
		static final BiomeEssenceOreFeatureRuleTest INSTANCE = new BiomeEssenceOreFeatureRuleTest();
		/**
		 * Codec.unit carries no fields, so every decode yields the shared INSTANCE.
		 */
		private static final Codec<BiomeEssenceOreFeatureRuleTest> CODEC = Codec.unit(() -> INSTANCE);
		private static final RuleTestType<BiomeEssenceOreFeatureRuleTest> CUSTOM_MATCH = () -> CODEC;

		@SubscribeEvent
		public static void init(FMLCommonSetupEvent event) {
			// Runs at common setup on the mod bus and puts CUSTOM_MATCH into Registry.f_122861_
			// under cp_bop:biome_essence_ore_match.
			Registry.m_122965_(Registry.f_122861_, new ResourceLocation("cp_bop:biome_essence_ore_match"),
					CUSTOM_MATCH);
		}

		@Override
		public boolean m_7715_(BlockState blockstate, Random random) {
			// Builds a one-element list on each check and returns true only when the state's block
			// is Blocks.f_50259_; the Random argument is not used.
			return List.of(Blocks.f_50259_).contains(blockstate.m_60734_());
		}

		@Override
		protected RuleTestType<?> m_7319_() {
			return CUSTOM_MATCH;
		}
	}
}
