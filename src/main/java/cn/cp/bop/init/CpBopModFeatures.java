/*
 * Registers sixteen ore features, one for each ore block name, and adds their configured forms to
 * the biomes that each ore class lists. Every static field calls register, which queues the
 * feature supplier in REGISTRY and records a FeatureRegistration (generation step, biome set,
 * configured-feature supplier) in FEATURE_REGISTRATIONS. That list is filled while the class
 * initializes and is only read afterwards. On each BiomeLoadingEvent, addFeaturesToBiomes appends
 * the supplier of every registration whose set names the loading biome.
 */
package cn.cp.bop.init;

import net.minecraftforge.registries.RegistryObject;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.event.world.BiomeLoadingEvent;

import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.levelgen.feature.ConfiguredFeature;
import net.minecraft.world.level.levelgen.GenerationStep;
import net.minecraft.resources.ResourceLocation;

import java.util.function.Supplier;
import java.util.Set;
import java.util.List;
import java.util.ArrayList;

import cn.cp.bop.world.features.ores.TopazOreFeature;
import cn.cp.bop.world.features.ores.TanzaniteOreFeature;
import cn.cp.bop.world.features.ores.SapphireOreFeature;
import cn.cp.bop.world.features.ores.RubyOreFeature;
import cn.cp.bop.world.features.ores.PeridotOreFeature;
import cn.cp.bop.world.features.ores.MalachiteOreFeature;
import cn.cp.bop.world.features.ores.EnderAmethystOreFeature;
import cn.cp.bop.world.features.ores.DeepslateTopazOreFeature;
import cn.cp.bop.world.features.ores.DeepslateTanzaniteOreFeature;
import cn.cp.bop.world.features.ores.DeepslateSapphireOreFeature;
import cn.cp.bop.world.features.ores.DeepslateRubyOreFeature;
import cn.cp.bop.world.features.ores.DeepslatePeridotOreFeature;
import cn.cp.bop.world.features.ores.DeepslateMalachiteOreFeature;
import cn.cp.bop.world.features.ores.DeepslateAmberOreFeature;
import cn.cp.bop.world.features.ores.BiomeEssenceOreFeature;
import cn.cp.bop.world.features.ores.AmberOreFeature;

import cn.cp.bop.CpBopMod;

/**
 * With no bus given, this annotation subscribes the static methods to Forge's main event bus,
 * where BiomeLoadingEvent is posted, rather than to the mod bus that REGISTRY uses.
 */
@Mod.EventBusSubscriber
public class CpBopModFeatures {
	/**
	 * Feature ids live in a different registry from block ids, so cp_bop:amber_ore here does not
	 * clash with the block of the same id.
	 */
	public static final DeferredRegister<Feature<?>> REGISTRY = DeferredRegister.create(ForgeRegistries.FEATURES, CpBopMod.MODID);
	/**
	 * This field must be declared above the first register call: static fields initialize from top
	 * to bottom, and if this came later, register would add to a list that is still null.
	 */
	private static final List<FeatureRegistration> FEATURE_REGISTRATIONS = new ArrayList<>();
	/**
	 * The deferred register calls AmberOreFeature::feature once, during feature registration.
	 * AmberOreFeature::configuredFeature is stored uncalled. Reading
	 * AmberOreFeature.GENERATE_BIOMES here initializes that class during this class's own static
	 * setup.
	 */
	public static final RegistryObject<Feature<?>> AMBER_ORE = register("amber_ore", AmberOreFeature::feature,
			new FeatureRegistration(GenerationStep.Decoration.UNDERGROUND_ORES, AmberOreFeature.GENERATE_BIOMES, AmberOreFeature::configuredFeature));
	public static final RegistryObject<Feature<?>> DEEPSLATE_AMBER_ORE = register("deepslate_amber_ore", DeepslateAmberOreFeature::feature,
			new FeatureRegistration(GenerationStep.Decoration.UNDERGROUND_ORES, DeepslateAmberOreFeature.GENERATE_BIOMES, DeepslateAmberOreFeature::configuredFeature));
	public static final RegistryObject<Feature<?>> MALACHITE_ORE = register("malachite_ore", MalachiteOreFeature::feature,
			new FeatureRegistration(GenerationStep.Decoration.UNDERGROUND_ORES, MalachiteOreFeature.GENERATE_BIOMES, MalachiteOreFeature::configuredFeature));
	public static final RegistryObject<Feature<?>> DEEPSLATE_MALACHITE_ORE = register("deepslate_malachite_ore", DeepslateMalachiteOreFeature::feature,
			new FeatureRegistration(GenerationStep.Decoration.UNDERGROUND_ORES, DeepslateMalachiteOreFeature.GENERATE_BIOMES, DeepslateMalachiteOreFeature::configuredFeature));
	public static final RegistryObject<Feature<?>> PERIDOT_ORE = register("peridot_ore", PeridotOreFeature::feature,
			new FeatureRegistration(GenerationStep.Decoration.UNDERGROUND_ORES, PeridotOreFeature.GENERATE_BIOMES, PeridotOreFeature::configuredFeature));
	public static final RegistryObject<Feature<?>> DEEPSLATE_PERIDOT_ORE = register("deepslate_peridot_ore", DeepslatePeridotOreFeature::feature,
			new FeatureRegistration(GenerationStep.Decoration.UNDERGROUND_ORES, DeepslatePeridotOreFeature.GENERATE_BIOMES, DeepslatePeridotOreFeature::configuredFeature));
	public static final RegistryObject<Feature<?>> RUBY_ORE = register("ruby_ore", RubyOreFeature::feature,
			new FeatureRegistration(GenerationStep.Decoration.UNDERGROUND_ORES, RubyOreFeature.GENERATE_BIOMES, RubyOreFeature::configuredFeature));
	public static final RegistryObject<Feature<?>> DEEPSLATE_RUBY_ORE = register("deepslate_ruby_ore", DeepslateRubyOreFeature::feature,
			new FeatureRegistration(GenerationStep.Decoration.UNDERGROUND_ORES, DeepslateRubyOreFeature.GENERATE_BIOMES, DeepslateRubyOreFeature::configuredFeature));
	public static final RegistryObject<Feature<?>> SAPPHIRE_ORE = register("sapphire_ore", SapphireOreFeature::feature,
			new FeatureRegistration(GenerationStep.Decoration.UNDERGROUND_ORES, SapphireOreFeature.GENERATE_BIOMES, SapphireOreFeature::configuredFeature));
	public static final RegistryObject<Feature<?>> DEEPSLATE_SAPPHIRE_ORE = register("deepslate_sapphire_ore", DeepslateSapphireOreFeature::feature,
			new FeatureRegistration(GenerationStep.Decoration.UNDERGROUND_ORES, DeepslateSapphireOreFeature.GENERATE_BIOMES, DeepslateSapphireOreFeature::configuredFeature));
	public static final RegistryObject<Feature<?>> TANZANITE_ORE = register("tanzanite_ore", TanzaniteOreFeature::feature,
			new FeatureRegistration(GenerationStep.Decoration.UNDERGROUND_ORES, TanzaniteOreFeature.GENERATE_BIOMES, TanzaniteOreFeature::configuredFeature));
	public static final RegistryObject<Feature<?>> DEEPSLATE_TANZANITE_ORE = register("deepslate_tanzanite_ore", DeepslateTanzaniteOreFeature::feature,
			new FeatureRegistration(GenerationStep.Decoration.UNDERGROUND_ORES, DeepslateTanzaniteOreFeature.GENERATE_BIOMES, DeepslateTanzaniteOreFeature::configuredFeature));
	public static final RegistryObject<Feature<?>> TOPAZ_ORE = register("topaz_ore", TopazOreFeature::feature,
			new FeatureRegistration(GenerationStep.Decoration.UNDERGROUND_ORES, TopazOreFeature.GENERATE_BIOMES, TopazOreFeature::configuredFeature));
	public static final RegistryObject<Feature<?>> DEEPSLATE_TOPAZ_ORE = register("deepslate_topaz_ore", DeepslateTopazOreFeature::feature,
			new FeatureRegistration(GenerationStep.Decoration.UNDERGROUND_ORES, DeepslateTopazOreFeature.GENERATE_BIOMES, DeepslateTopazOreFeature::configuredFeature));
	public static final RegistryObject<Feature<?>> ENDER_AMETHYST_ORE = register("ender_amethyst_ore", EnderAmethystOreFeature::feature,
			new FeatureRegistration(GenerationStep.Decoration.UNDERGROUND_ORES, EnderAmethystOreFeature.GENERATE_BIOMES, EnderAmethystOreFeature::configuredFeature));
	/**
	 * All sixteen entries use UNDERGROUND_ORES, so each lands in the same step list of a biome, in
	 * the order declared here.
	 */
	public static final RegistryObject<Feature<?>> BIOME_ESSENCE_ORE = register("biome_essence_ore", BiomeEssenceOreFeature::feature,
			new FeatureRegistration(GenerationStep.Decoration.UNDERGROUND_ORES, BiomeEssenceOreFeature.GENERATE_BIOMES, BiomeEssenceOreFeature::configuredFeature));

	/**
	 * Records the biome hookup first, then returns a RegistryObject that resolves only after
	 * feature registration has run. If a registryname is used twice, DeferredRegister.register
	 * throws IllegalArgumentException, and this class's static setup fails.
	 */
	private static RegistryObject<Feature<?>> register(String registryname, Supplier<Feature<?>> feature, FeatureRegistration featureRegistration) {
		FEATURE_REGISTRATIONS.add(featureRegistration);
		return REGISTRY.register(registryname, feature);
	}

	/**
	 * Example: when minecraft:plains loads and three of the sixteen sets contain it, three
	 * suppliers are appended to its UNDERGROUND_ORES list. A biome that is in no set gets nothing.
	 */
	@SubscribeEvent
	public static void addFeaturesToBiomes(BiomeLoadingEvent event) {
		for (FeatureRegistration registration : FEATURE_REGISTRATIONS) {
			// A set entry must match both the namespace and the path, so minecraft:plains and
			// cp_bop:plains count as different biomes.
			if (registration.biomes().contains(event.getName()))
				event.getGeneration().getFeatures(registration.stage()).add(registration.configuredFeature());
		}
	}

	/**
	 * The supplier itself, not a built feature, is what goes into the biome's list; the configured
	 * feature is obtained only when generation calls get().
	 */
	private static record FeatureRegistration(GenerationStep.Decoration stage, Set<ResourceLocation> biomes,
			Supplier<ConfiguredFeature<?, ?>> configuredFeature) {
	}
}
