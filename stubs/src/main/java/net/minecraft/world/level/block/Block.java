// Stand-in for Minecraft's Block: a block with its own item and the state properties given to it, each starting at its first value
package net.minecraft.world.level.block;

import com.google.common.collect.ImmutableMap;

import net.minecraft.world.item.Item;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.Property;

public class Block implements ItemLike {
	private final Item item = new Item(new Item.Properties());
	private final BlockState defaultBlockState;

	public Block(BlockBehaviour.Properties properties, Property<?>... stateProperties) {
		ImmutableMap.Builder<Property<?>, Comparable<?>> values = ImmutableMap.builder();
		for (Property<?> property : stateProperties)
			values.put(property, property.values().get(0));
		defaultBlockState = new BlockState(this, values.build());
	}

	public BlockState m_49966_() {
		return defaultBlockState;
	}

	public StateDefinition m_49965_() {
		return new StateDefinition(defaultBlockState.m_61148_().keySet());
	}

	public Item m_5456_() {
		return item;
	}
}
