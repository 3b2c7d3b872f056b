// Stand-in for Minecraft's ItemEntity: a dropped item stack waiting to be picked up
package net.minecraft.world.entity.item;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class ItemEntity extends Entity {
	private final ItemStack item;
	private int pickUpDelay;

	public ItemEntity(Level level, double x, double y, double z, ItemStack item) {
		super(level);
		position = new Vec3(x, y, z);
		this.item = item;
	}

	public void m_32010_(int ticks) {
		pickUpDelay = ticks;
	}

	public ItemStack getItem() {
		return item;
	}

	public int getPickUpDelay() {
		return pickUpDelay;
	}
}
