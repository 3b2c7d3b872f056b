// Stand-in for Minecraft's Entity: a thing in a level, at a position and rotation, named after its class
package net.minecraft.world.entity;

import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec2;
import net.minecraft.world.phys.Vec3;

public class Entity {
	public Level f_19853_;
	public Vec3 position = new Vec3(0, 0, 0);
	public Vec2 rotation = new Vec2(0, 0);

	public Entity(Level level) {
		f_19853_ = level;
	}

	public MinecraftServer m_20194_() {
		return f_19853_.m_142572_();
	}

	public Vec3 m_20182_() {
		return position;
	}

	public Vec2 m_20155_() {
		return rotation;
	}

	public Component m_7755_() {
		return getClass()::getSimpleName;
	}

	public Component m_5446_() {
		return m_7755_();
	}
}
