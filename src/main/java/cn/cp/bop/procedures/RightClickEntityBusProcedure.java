/*
 * Runs when a player right-clicks an entity, or when the public two-argument execute is called,
 * and does nothing more unless the source holds a BIOME_ESSENCE item in one of the two checked
 * stacks. The Forge handler keeps only main-hand interactions and passes the target and player to
 * the private execute, which the public overload also reaches with a null event. After one essence
 * is taken, the target gets a fixed series of changes: an m_21828_ call with the player for
 * tamable animals, an m_21153_ call for living targets, an Age reset command, and then two status
 * effects.
 */
package cn.cp.bop.procedures;

import cn.cp.bop.init.CpBopModItems;

import javax.annotation.Nullable;

import net.minecraft.commands.CommandSource;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class RightClickEntityBusProcedure {
	@SubscribeEvent
	public static void onRightClickEntity(PlayerInteractEvent.EntityInteract event) {
		// Forge can fire this event once for each hand, so keeping only the main hand means one
		// click runs execute at most once.
		if (event.getHand() != InteractionHand.MAIN_HAND)
			return;
		execute(event, event.getTarget(), event.getPlayer());
	}

	public static void execute(Entity entity, Entity sourceentity) {
		execute(null, entity, sourceentity);
	}

	private static void execute(@Nullable Event event, Entity entity, Entity sourceentity) {
		if (entity == null || sourceentity == null)
			return;
		boolean success = false;
		// The m_21205_ stack is checked before the m_21206_ stack, so if both hold essence only
		// the first has m_41774_(1) applied; a source that is not living is checked against
		// ItemStack.f_41583_ instead.
		if (((sourceentity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_)).m_41720_() == CpBopModItems.BIOME_ESSENCE.get()) {
			success = true;
			(sourceentity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41774_(1);
		} else if (((sourceentity instanceof LivingEntity _livEnt ? _livEnt.m_21206_() : ItemStack.f_41583_)).m_41720_() == CpBopModItems.BIOME_ESSENCE.get()) {
			success = true;
			(sourceentity instanceof LivingEntity _livEnt ? _livEnt.m_21206_() : ItemStack.f_41583_).m_41774_(1);
		}
		// Every later step is skipped unless an essence stack was matched above.
		if (success) {
			if (entity instanceof TamableAnimal _entity && sourceentity instanceof Player _owner)
				_entity.m_21828_(_owner);
			if (entity instanceof LivingEntity _entity)
				_entity.m_21153_(entity instanceof LivingEntity _livEnt ? _livEnt.m_21233_() : -1);
			// Runs the command as the entity through a silent source with permission level 4
			if (!entity.f_19853_.m_5776_() && entity.m_20194_() != null)
				entity.m_20194_().m_129892_().m_82117_(new CommandSourceStack(CommandSource.f_80164_, entity.m_20182_(), entity.m_20155_(),
						entity.f_19853_ instanceof ServerLevel ? (ServerLevel) entity.f_19853_ : null, 4, entity.m_7755_().getString(),
						entity.m_5446_(), entity.f_19853_.m_142572_(), entity),
						("data modify entity @s Age set value " + 0));
			if (entity instanceof LivingEntity _entity && !_entity.f_19853_.m_5776_())
				_entity.m_7292_(new MobEffectInstance(MobEffects.f_19596_, 120, 0, false, false));
			if (entity instanceof LivingEntity _entity && !_entity.f_19853_.m_5776_())
				_entity.m_7292_(new MobEffectInstance(MobEffects.f_19600_, 120, 0, false, false));
		}
	}
}
