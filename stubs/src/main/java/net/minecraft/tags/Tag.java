// Stand-in for Minecraft's Tag: a named set of entries
package net.minecraft.tags;

public interface Tag<T> {
	boolean contains(T value);
}
