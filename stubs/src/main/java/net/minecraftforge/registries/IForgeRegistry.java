// Stand-in for Forge's IForgeRegistry: a registry that answers its default entry for an unknown id
package net.minecraftforge.registries;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceLocation;

public class IForgeRegistry<V> extends Registry<V> {
	private final ResourceLocation defaultKey;

	public IForgeRegistry(ResourceLocation defaultKey) {
		this.defaultKey = defaultKey;
	}

	public V getValue(ResourceLocation id) {
		V value = get(id);
		return value != null ? value : get(defaultKey);
	}
}
