// Stand-in for Minecraft's ServerLevel: keeps spawned entities and generates one 16x64x16 chunk of a named biome
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.function.Supplier;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.levelgen.GenerationStep;
import net.minecraft.world.level.levelgen.feature.ConfiguredFeature;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.world.BiomeLoadingEvent;

public class ServerLevel extends Level {
	private static final Set<String> END_BIOMES = Set.of("the_end", "end_midlands", "small_end_islands", "end_barrens", "end_highlands");
	private final Map<ResourceLocation, BiomeLoadingEvent> biomes = new HashMap<>();
	private final List<Entity> entities = new ArrayList<>();

	public ServerLevel(MinecraftServer server) {
		super(server);
	}

	public boolean m_5776_() {
		return false;
	}

	/**
	 * Every entity is appended and true is returned, even for one already added; the game's server
	 * level returns false for an entity whose UUID it already holds.
	 */
	public boolean m_7967_(Entity entity) {
		return entities.add(entity);
	}

	public List<Entity> getEntities() {
		return entities;
	}

	// Fills the chunk at the origin with the biome's ground (End: end stone; else deepslate below y 8, stone above), then places its ores
	public void generateChunk(ResourceLocation biome, Random random) {
		for (int x = 0; x < 16; x++)
			for (int y = 0; y < 64; y++)
				for (int z = 0; z < 16; z++) {
					Block ground = END_BIOMES.contains(biome.path()) ? Blocks.f_50259_ : y < 8 ? Blocks.DEEPSLATE : Blocks.STONE;
					m_7731_(new BlockPos(x, y, z), ground.m_49966_(), 2);
				}
		BiomeLoadingEvent loading = biomes.computeIfAbsent(biome, name -> {
			BiomeLoadingEvent event = new BiomeLoadingEvent(name);
			MinecraftForge.EVENT_BUS.post(event);
			return event;
		});
		for (Supplier<ConfiguredFeature<?, ?>> feature : loading.getGeneration().getFeatures(GenerationStep.Decoration.UNDERGROUND_ORES))
			feature.get().place(this, random, new BlockPos(0, 0, 0));
	}
}
