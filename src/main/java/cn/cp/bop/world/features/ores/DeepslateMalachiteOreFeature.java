/*
 * Builds a deepslate malachite ore feature, wraps it with an ore configuration and a chain of
 * placement calls, and registers the result under cp_bop:deepslate_malachite_ore. It also defines
 * a custom block-matching rule that decides which blocks the ore may replace. feature() must run
 * before configuredFeature(), because the latter only returns the value that feature() stored. The
 * nested rule registers its own type during common setup.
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

public class DeepslateMalachiteOreFeature extends OreFeature {
	/**
	 * Both fields start null and are set only by feature(), so configuredFeature() returns null
	 * until then.
	 */
	private static DeepslateMalachiteOreFeature INSTANCE = null;
	private static ConfiguredFeature<?, ?> CONFIGURED_FEATURE = null;

	public DeepslateMalachiteOreFeature() {
		super(OreConfiguration.f_67837_);
	}

	public static Feature<?> feature() {
		// Each call creates a new instance, overwrites both static fields and repeats the
		// registration under the same name.
		INSTANCE = new DeepslateMalachiteOreFeature();
		CONFIGURED_FEATURE = INSTANCE
				.m_65815_(
						new OreConfiguration(DeepslateMalachiteOreFeatureRuleTest.INSTANCE,
								CpBopModBlocks.DEEPSLATE_MALACHITE_ORE.get().m_49966_(), 3))
				.m_64158_(5).m_64152_()
				.m_158245_(VerticalAnchor.m_158922_(0), VerticalAnchor.m_158922_(8));
		Registry.m_122965_(BuiltinRegistries.f_123861_,
				new ResourceLocation("cp_bop:deepslate_malachite_ore"), CONFIGURED_FEATURE);
		return INSTANCE;
	}

	public static ConfiguredFeature<?, ?> configuredFeature() {
		return CONFIGURED_FEATURE;
	}

	/**
	 * These names have no namespace, so ResourceLocation places them in the default minecraft
	 * namespace.
	 */
	public static final Set<ResourceLocation> GENERATE_BIOMES = Set.of(new ResourceLocation("swamp_hills"),
			new ResourceLocation("swamp"), new ResourceLocation("plains"));

	@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
	private static class DeepslateMalachiteOreFeatureRuleTest extends RuleTest {
		/**
		 * There is one shared instance, and the codec always yields it, so the rule has no data to
		 * serialize.
		 */
		static final DeepslateMalachiteOreFeatureRuleTest INSTANCE = new DeepslateMalachiteOreFeatureRuleTest();
		private static final Codec<DeepslateMalachiteOreFeatureRuleTest> CODEC = Codec
				.unit(() -> DeepslateMalachiteOreFeatureRuleTest.INSTANCE);
		private static final RuleTestType<DeepslateMalachiteOreFeatureRuleTest> CUSTOM_MATCH = () -> CODEC;

		@SubscribeEvent
		public static void init(FMLCommonSetupEvent event) {
			// Registers CUSTOM_MATCH under its own name so the rule type can be found in the
			// registry.
			Registry.m_122965_(Registry.f_122861_,
					new ResourceLocation("cp_bop:deepslate_malachite_ore_match"), CUSTOM_MATCH);
		}

		public boolean m_7715_(BlockState blockstate, Random random) {
			// The random argument is ignored, and the result depends only on testing the block
			// state against the deepslate_ore_replaceables tag.
			return Stream.of(BlockTags.createOptional(new ResourceLocation("minecraft:deepslate_ore_replaceables")))
					.anyMatch(blockstate::m_60620_);
		}

		/**
		 * Returns the registered type, whose codec is CODEC.
		 */
		protected RuleTestType<?> m_7319_() {
			return CUSTOM_MATCH;
		}
	}
}
