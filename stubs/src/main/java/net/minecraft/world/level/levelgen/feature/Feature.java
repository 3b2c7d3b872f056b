// Stand-in for Minecraft's Feature: something placed in a level at a spot, as its configuration says
package net.minecraft.world.level.levelgen.feature;

import com.mojang.serialization.Codec;

import java.util.Random;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.LevelAccessor;

public abstract class Feature<FC> {
	protected Feature(Codec<FC> codec) {
	}

	public ConfiguredFeature<FC, Feature<FC>> m_65815_(FC config) {
		return new ConfiguredFeature<>(this, config, 1, false, 0, 0);
	}

	public abstract boolean place(LevelAccessor level, Random random, BlockPos spot, FC config);
}
