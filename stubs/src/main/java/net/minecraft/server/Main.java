// Stand-in for the server's start: loads the mod, generates a chunk of the biome given (plains when none), then a player uses Biome Essence on a hurt tamable animal
package net.minecraft.server;

import java.util.IntSummaryStatistics;
import java.util.Map;
import java.util.Random;
import java.util.TreeMap;

import net.minecraft.commands.Commands;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.registries.ForgeRegistries;

public class Main {
	/**
	 * The game's own net.minecraft.server.Main starts a dedicated server that keeps running; this
	 * one returns after one chunk report and one interaction.
	 */
	public static void main(String[] args) throws Exception {
		ModLoader.load();
		ResourceLocation biome = new ResourceLocation(args.length > 0 ? args[0] : "plains");
		ServerLevel level = new ServerLevel(new MinecraftServer());
		level.generateChunk(biome, new Random(0));
		Map<String, IntSummaryStatistics> ores = new TreeMap<>();
		level.getBlocks().forEach((pos, state) -> {
			ResourceLocation id = ForgeRegistries.BLOCKS.getKey(state.m_60734_());
			if (id.namespace().equals("cp_bop"))
				ores.computeIfAbsent(id.toString(), key -> new IntSummaryStatistics()).accept(pos.y());
		});
		System.out.println("Chunk of " + biome + ": " + (ores.isEmpty() ? "no cp_bop ore" : ores.size() + " cp_bop ores"));
		ores.forEach((id, heights) -> System.out.println("  " + id + ": " + heights.getCount() + " blocks, y " + heights.getMin() + " to " + heights.getMax()));

		TamableAnimal animal = new TamableAnimal(level, 20);
		animal.m_21153_(5);
		Player player = new Player(level);
		ItemStack essence = new ItemStack(ForgeRegistries.ITEMS.get(new ResourceLocation("cp_bop:biome_essence")), 2);
		player.setItemInHand(InteractionHand.MAIN_HAND, essence);
		System.out.println("Player right-clicks a tamable animal (health " + animal.getHealth() + ") holding 2 Biome Essence:");
		MinecraftForge.EVENT_BUS.post(new PlayerInteractEvent.EntityInteract(player, InteractionHand.MAIN_HAND, animal));
		System.out.println("  owner: " + (animal.getOwner() == null ? "none" : animal.getOwner().m_7755_().getString()));
		System.out.println("  health: " + animal.getHealth() + " of " + animal.m_21233_());
		for (MobEffectInstance effect : animal.getActiveEffects().values())
			System.out.println("  effect: " + effect.effect().name() + " for " + effect.duration() + " ticks, amplifier " + effect.amplifier());
		for (Commands.Performed performed : level.m_142572_().m_129892_().performed)
			System.out.println("  command as " + performed.source().textName() + " at permission " + performed.source().permission() + ": " + performed.command());
		System.out.println("  Biome Essence left: " + essence.getCount());
	}
}
