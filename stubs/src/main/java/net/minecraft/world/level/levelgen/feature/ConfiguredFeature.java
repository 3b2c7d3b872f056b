// Stand-in for Minecraft's ConfiguredFeature: a feature with its configuration, tried count times in a chunk at heights in a range
package net.minecraft.world.level.levelgen.feature;

import java.util.Random;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.levelgen.VerticalAnchor;

public record ConfiguredFeature<FC, F extends Feature<FC>>(F feature, FC config, int count, boolean squared, int bottom, int top) {
	public ConfiguredFeature<FC, F> m_64158_(int count) {
		return new ConfiguredFeature<>(feature, config, count, squared, bottom, top);
	}

	public ConfiguredFeature<FC, F> m_64152_() {
		return new ConfiguredFeature<>(feature, config, count, true, bottom, top);
	}

	public ConfiguredFeature<FC, F> m_158245_(VerticalAnchor bottom, VerticalAnchor top) {
		return new ConfiguredFeature<>(feature, config, count, squared, bottom.y(), top.y());
	}

	// Each try is at a random x and z of the chunk when squared, and at a uniform height from bottom to top
	public void place(LevelAccessor level, Random random, BlockPos chunk) {
		for (int i = 0; i < count; i++) {
			int x = squared ? random.nextInt(16) : 0;
			int z = squared ? random.nextInt(16) : 0;
			feature.place(level, random, new BlockPos(chunk.x() + x, chunk.y() + bottom + random.nextInt(top - bottom + 1), chunk.z() + z), config);
		}
	}
}
