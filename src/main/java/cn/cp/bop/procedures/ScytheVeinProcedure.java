/*
 * Visits every whole-step offset from -range to +range on all three axes around (x, y, z) and
 * tests each block against the cp_bop:scythe_veinable tag. For each match on a server level it
 * spawns an item of that block and then sets the position to a new state, and it returns true if
 * at least one block matched.
 */
package cn.cp.bop.procedures;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;

public class ScytheVeinProcedure {
	// Breaks every veinable block in a cube around the position, dropping each as an item
	public static boolean execute(LevelAccessor world, double x, double y, double z, double range) {
		double sx = 0;
		double sy = 0;
		double sz = 0;
		boolean success = false;
		sx = (-1) * range;
		// Each axis runs (int)(range*2+1) times from -range; for range 1 that is offsets -1, 0 and
		// 1, so 27 positions, and for range 1.5 it is four offsets starting at -1.5.
		for (int index0 = 0; index0 < (int) (range * 2 + 1); index0++) {
			sy = (-1) * range;
			for (int index1 = 0; index1 < (int) (range * 2 + 1); index1++) {
				sz = (-1) * range;
				for (int index2 = 0; index2 < (int) (range * 2 + 1); index2++) {
					if (world.m_8055_(new BlockPos(x + sx, y + sy, z + sz)).m_60620_(BlockTags.createOptional(new ResourceLocation("cp_bop:scythe_veinable")))) {
						if (world instanceof ServerLevel _level) {
							// The block is read again before it is replaced below, so the item is
							// made from the block that matched.
							ItemEntity entityToSpawn = new ItemEntity(_level, (x + sx), (y + sy), (z + sz), new ItemStack(world.m_8055_(new BlockPos(x + sx, y + sy, z + sz)).m_60734_()));
							// m_32010_(10) is applied before the entity is added to the level.
							entityToSpawn.m_32010_(10);
							_level.m_7967_(entityToSpawn);
						}
						// This runs on any LevelAccessor, so on a level that is not a ServerLevel
						// the block is replaced without an item being spawned.
						world.m_7731_(new BlockPos(x + sx, y + sy, z + sz), Blocks.f_50016_.m_49966_(), 3);
						success = true;
					}
					sz = sz + 1;
				}
				sy = sy + 1;
			}
			sx = sx + 1;
		}
		return success;
	}
}
