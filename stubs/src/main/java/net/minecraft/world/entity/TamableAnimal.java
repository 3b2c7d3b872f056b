// Stand-in for Minecraft's TamableAnimal: a living entity that a player can own
package net.minecraft.world.entity;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class TamableAnimal extends LivingEntity {
	private Player owner;

	public TamableAnimal(Level level, float maxHealth) {
		super(level, maxHealth);
	}

	public void m_21828_(Player player) {
		owner = player;
	}

	public Player getOwner() {
		return owner;
	}
}
