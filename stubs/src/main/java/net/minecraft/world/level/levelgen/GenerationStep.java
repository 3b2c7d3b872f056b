// Stand-in for Minecraft's GenerationStep: the steps features are placed in
package net.minecraft.world.level.levelgen;

public class GenerationStep {
	public enum Decoration {
		UNDERGROUND_ORES
	}
}
