// Stand-in for Minecraft's Blocks: the vanilla blocks the mod and the stand-in world use, registered under their ids
package net.minecraft.world.level.block;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.material.Material;
import net.minecraftforge.registries.ForgeRegistries;

public class Blocks {
	public static final Block f_50016_ = register("air");
	public static final Block f_50259_ = register("end_stone");
	public static final Block STONE = register("stone");
	public static final Block DEEPSLATE = register("deepslate");
	public static final Block GRASS = register("grass");
	public static final Block TALL_GRASS = register("tall_grass");

	/**
	 * All blocks share one material, unlike Minecraft's.
	 */
	private static Block register(String id) {
		return Registry.m_122965_(ForgeRegistries.BLOCKS, new ResourceLocation(id), new Block(BlockBehaviour.Properties.m_60939_(Material.f_76278_)));
	}
}
