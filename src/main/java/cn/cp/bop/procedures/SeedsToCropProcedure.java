/*
 * Swaps a block whose registry id contains "_seeds" for the block named by the text before that
 * match plus "_crop", then writes it at the given position. Properties from the state already in
 * the world are copied onto the new block by name where it has a property with the same name.
 */
package cn.cp.bop.procedures;

import com.google.common.collect.UnmodifiableIterator;

import java.util.Locale;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraftforge.registries.ForgeRegistries;

public class SeedsToCropProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, BlockState blockstate) {
		int seedsLocation = ForgeRegistries.BLOCKS.getKey(blockstate.m_60734_()).toString().indexOf("_seeds", 0);
		// indexOf gives -1 when "_seeds" is absent; requiring a value above 0 also skips a match
		// at the very start; for example "cp_bop:oak_seeds" gives 10 and so "cp_bop:oak_crop".
		if (seedsLocation > 0) {
			BlockPos blockPos = new BlockPos(x, y, z);
			// "<name>_seeds" is replaced by the matching "<name>_crop" block
			BlockState newState = ForgeRegistries.BLOCKS.getValue(new ResourceLocation((ForgeRegistries.BLOCKS.getKey(blockstate.m_60734_()).toString().substring(0, seedsLocation) + "_crop").toLowerCase(Locale.ENGLISH))).m_49966_();
			// Properties come from the state now in the world at that position, not from the
			// blockstate argument.
			BlockState oldState = world.m_8055_(blockPos);
			// Carry over every property the new block shares with the old state
			for (UnmodifiableIterator<Map.Entry<Property<?>, Comparable<?>>> iterator = oldState.m_61148_().entrySet().iterator(); iterator.hasNext();) {
				Map.Entry<Property<?>, Comparable<?>> entry = iterator.next();
				// The property is looked up by name through m_61708_ in the new block's
				// definition, so a same-named property is copied even when it is a different
				// object; a value it rejects throws, the exception is ignored, and the default
				// stays.
				Property property = newState.m_60734_().m_49965_().m_61081_(entry.getKey().m_61708_());
				if (property != null && newState.m_61143_(property) != null) {
					try {
						newState = newState.m_61124_(property, (Comparable) entry.getValue());
					} catch (Exception e) {
					}
				}
			}
			world.m_7731_(blockPos, newState, 3);
		}
	}
}
