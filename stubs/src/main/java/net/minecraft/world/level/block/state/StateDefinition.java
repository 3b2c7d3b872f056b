// Stand-in for Minecraft's StateDefinition: the state properties of a block
package net.minecraft.world.level.block.state;

import java.util.Set;

import net.minecraft.world.level.block.state.properties.Property;

public record StateDefinition(Set<Property<?>> properties) {
	public Property<?> m_61081_(String name) {
		return properties.stream().filter(property -> property.m_61708_().equals(name)).findFirst().orElse(null);
	}
}
