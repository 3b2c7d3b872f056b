/*
 * Builds a second ore placement in the same way. feature() creates the instance and configures it
 * with the nested rule test and the default state of DEEPSLATE_AMBER_ORE. It registers the result
 * as cp_bop:deepslate_amber_ore and returns the feature, and only after that call does
 * configuredFeature() return something other than null. Unlike the single-block match used for
 * biome essence ore, the rule test here accepts any block state that matches the
 * minecraft:deepslate_ore_replaceables tag.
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

public class DeepslateAmberOreFeature extends OreFeature {
	/**
	 * This is null until feature() runs, and each later call overwrites it with a fresh instance.
	 */
	private static DeepslateAmberOreFeature INSTANCE = null;
	private static ConfiguredFeature<?, ?> CONFIGURED_FEATURE = null;
	/**
	 * There are twenty-two distinct names, none with a namespace; Set.of rejects a duplicate with
	 * IllegalArgumentException when the class loads.
	 */
	public static final Set<ResourceLocation> GENERATE_BIOMES = Set
			.of(new ResourceLocation("bamboo_jungle_hills"), new ResourceLocation("birch_forest_hills"),
					new ResourceLocation("dark_forest_hills"), new ResourceLocation("wooded_hills"),
					new ResourceLocation("jungle_hills"), new ResourceLocation("modified_jungle"),
					new ResourceLocation("modified_jungle_edge"), new ResourceLocation("tall_birch_hills"),
					new ResourceLocation("giant_tree_taiga_hills"), new ResourceLocation("giant_spruce_taiga_hills"),
					new ResourceLocation("plains"), new ResourceLocation("taiga_mountains"),
					new ResourceLocation("jungle"), new ResourceLocation("giant_spruce_taiga"),
					new ResourceLocation("giant_tree_taiga"), new ResourceLocation("tall_birch_forest"),
					new ResourceLocation("birch_forest"), new ResourceLocation("forest"),
					new ResourceLocation("jungle_edge"), new ResourceLocation("taiga"),
					new ResourceLocation("wooded_mountains"), new ResourceLocation("dark_forest"));

	public DeepslateAmberOreFeature() {
		super(OreConfiguration.f_67837_);
	}

	public static Feature<?> feature() {
		INSTANCE = new DeepslateAmberOreFeature();
		// Passes 3 into OreConfiguration, 5 into the next call and the anchors 0 and 8, a much
		// narrower band than the 0 to 64 used for biome essence ore.
		CONFIGURED_FEATURE = INSTANCE.m_65815_(new OreConfiguration(DeepslateAmberOreFeatureRuleTest.INSTANCE,
				CpBopModBlocks.DEEPSLATE_AMBER_ORE.get().m_49966_(), 3)).m_64158_(5).m_64152_()
				.m_158245_(VerticalAnchor.m_158922_(0), VerticalAnchor.m_158922_(8));
		// Because this sits inside feature(), every call repeats the registration under the same
		// name, with the static fields pointing at the newest objects.
		Registry.m_122965_(BuiltinRegistries.f_123861_, new ResourceLocation("cp_bop:deepslate_amber_ore"),
				CONFIGURED_FEATURE);
		return INSTANCE;
	}

	public static ConfiguredFeature<?, ?> configuredFeature() {
		return CONFIGURED_FEATURE;
	}

	@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
	private static class DeepslateAmberOreFeatureRuleTest extends RuleTest {
		static final DeepslateAmberOreFeatureRuleTest INSTANCE = new DeepslateAmberOreFeatureRuleTest();
		/**
		 * Codec.unit holds no data, so any decoded rule test is this same INSTANCE.
		 */
		private static final Codec<DeepslateAmberOreFeatureRuleTest> CODEC = Codec.unit(() -> INSTANCE);
		private static final RuleTestType<DeepslateAmberOreFeatureRuleTest> CUSTOM_MATCH = () -> CODEC;

		@SubscribeEvent
		public static void init(FMLCommonSetupEvent event) {
			// Runs at common setup on the mod bus and puts CUSTOM_MATCH into Registry.f_122861_
			// under cp_bop:deepslate_amber_ore_match; m_7319_ returns this same object.
			Registry.m_122965_(Registry.f_122861_, new ResourceLocation("cp_bop:deepslate_amber_ore_match"),
					CUSTOM_MATCH);
		}

		@Override
		public boolean m_7715_(BlockState blockstate, Random random) {
			// Creates the optional tag reference anew on each check and streams that single tag,
			// so anyMatch is true exactly when blockstate.m_60620_ accepts it; the Random argument
			// is not used.
			return Stream.of(BlockTags.createOptional(new ResourceLocation("minecraft:deepslate_ore_replaceables")))
					.anyMatch(blockstate::m_60620_);
		}

		@Override
		protected RuleTestType<?> m_7319_() {
			return CUSTOM_MATCH;
		}
	}
}
