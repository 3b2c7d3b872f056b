/*
 * Checks the mod through its visible effects: ModLoader.load runs once for the class, then each
 * test works on the ServerLevel built for its own instance. The tests cover what gets registered,
 * where ores generate and what they may replace, what biome essence does when a player
 * right-clicks a mob, what the scythe procedure breaks and drops, and how seeds become a crop.
 * Results are read back from the Forge registries, the level's blocks and entities, and the
 * commands the server records.
 */
package cn.cp.bop;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.HashMap;
import java.util.HashSet;
import java.util.IntSummaryStatistics;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.stream.Collectors;

import net.minecraft.commands.Commands;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Registry;
import net.minecraft.data.BuiltinRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.level.levelgen.feature.configurations.OreConfiguration;
import net.minecraft.world.level.material.Material;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.registries.ForgeRegistries;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import cn.cp.bop.procedures.ScytheVeinProcedure;
import cn.cp.bop.procedures.SeedsToCropProcedure;

class CpBopModTest {
	/**
	 * All 16 ore ids, each expected once as a block and once as a rule test type; ruby and topaz
	 * are among them, though neither turns up in the plains or end chunks generated below.
	 */
	static final Set<String> ORES = Set.of("amber_ore", "malachite_ore", "peridot_ore", "ruby_ore", "sapphire_ore", "tanzanite_ore",
			"topaz_ore", "deepslate_amber_ore", "deepslate_malachite_ore", "deepslate_peridot_ore", "deepslate_ruby_ore",
			"deepslate_sapphire_ore", "deepslate_tanzanite_ore", "deepslate_topaz_ore", "ender_amethyst_ore", "biome_essence_ore");

	/**
	 * JUnit makes a new instance for each test method by default, so every test starts with its
	 * own level and server, and the command list read from it holds only that test's commands.
	 */
	final ServerLevel level = new ServerLevel(new MinecraftServer());

	@BeforeAll
	static void load() throws Exception {
		// Runs once before any test; the registry checks and event posts below depend on what it
		// sets up.
		ModLoader.load();
	}

	/**
	 * Keeps only ids in the cp_bop namespace and removes suffix from their paths, e.g.
	 * cp_bop:amber_ore_match with _match gives amber_ore; replace removes every occurrence, and an
	 * empty suffix leaves paths unchanged.
	 */
	static Set<String> ids(Set<ResourceLocation> ids, String suffix) {
		return ids.stream().filter(id -> id.namespace().equals("cp_bop")).map(id -> id.path().replace(suffix, "")).collect(Collectors.toSet());
	}

	@Test
	void loadRegistersBlocksItemAndRuleTestTypes() {
		assertEquals(ORES, ids(ForgeRegistries.BLOCKS.keySet(), ""));
		assertEquals(Set.of("biome_essence"), ids(ForgeRegistries.ITEMS.keySet(), ""));
		// Each ore needs a rule test type whose path is the ore's path plus _match.
		assertEquals(ORES, ids(Registry.f_122861_.keySet(), "_match"));
	}

	Map<String, IntSummaryStatistics> generate(String biome) {
		// The fixed seed keeps the random draws, and so the asserted heights, repeatable between
		// runs.
		level.generateChunk(new ResourceLocation(biome), new Random(7));
		Map<String, IntSummaryStatistics> heights = new HashMap<>();
		// Groups the y of every cp_bop block in the level by block path, e.g. deepslate_ruby_ore
		// at y 2 and y 6 gives min 2, max 6, count 2.
		level.getBlocks().forEach((pos, state) -> {
			ResourceLocation id = ForgeRegistries.BLOCKS.getKey(state.m_60734_());
			if (id.namespace().equals("cp_bop"))
				heights.computeIfAbsent(id.path(), path -> new IntSummaryStatistics()).accept(pos.y());
		});
		return heights;
	}

	@Test
	void oresGenerateInTheirBiomesHeightsAndGround() {
		Map<String, IntSummaryStatistics> plains = generate("plains");
		assertEquals(Set.of("amber_ore", "malachite_ore", "peridot_ore", "sapphire_ore", "tanzanite_ore", "deepslate_amber_ore",
				"deepslate_malachite_ore", "deepslate_peridot_ore", "deepslate_sapphire_ore", "deepslate_tanzanite_ore"), plains.keySet());
		plains.forEach((ore, y) -> {
			boolean deepslate = ore.startsWith("deepslate_");
			// Deepslate ores must lie within y 0 to 7 and the rest within 8 to 32, e.g. amber_ore
			// at y 8 passes but at y 7 fails.
			assertTrue(y.getMin() >= (deepslate ? 0 : 8) && y.getMax() <= (deepslate ? 7 : 32), ore + " at y " + y);
		});
		assertEquals(Set.of("biome_essence_ore", "ender_amethyst_ore"), generate("the_end").keySet());
		assertTrue(generate("nowhere").isEmpty());
		for (String ore : ORES) {
			OreConfiguration config = (OreConfiguration) BuiltinRegistries.f_123861_.get(new ResourceLocation("cp_bop", ore)).config();
			// The deepslate_ prefix is checked first; the two end ores target end stone and every
			// other ore stone, e.g. topaz_ore gives stone.
			String ground = ore.startsWith("deepslate_") ? "deepslate" : ore.matches("biome_essence_ore|ender_amethyst_ore") ? "end_stone" : "stone";
			// Each rule test must accept exactly its ground block's default state and refuse the
			// other three; grass is no ore's ground, so every target must reject it.
			for (Block block : List.of(Blocks.STONE, Blocks.DEEPSLATE, Blocks.f_50259_, Blocks.GRASS))
				assertEquals(ForgeRegistries.BLOCKS.getKey(block).path().equals(ground), config.target().m_7715_(block.m_49966_(), new Random()), ore + " on " + block);
		}
	}

	/**
	 * Returns the same stack it puts in the hand, so the test can read its count after a click.
	 */
	ItemStack essence(LivingEntity holder, InteractionHand hand, int count) {
		ItemStack stack = new ItemStack(ForgeRegistries.ITEMS.get(new ResourceLocation("cp_bop:biome_essence")), count);
		holder.setItemInHand(hand, stack);
		return stack;
	}

	/**
	 * Max health 20 but health 5 after m_21153_, so a heal shows as 20 and a skipped heal as 5.
	 */
	TamableAnimal hurtAnimal() {
		TamableAnimal animal = new TamableAnimal(level, 20);
		animal.m_21153_(5);
		return animal;
	}

	void rightClick(Player player, InteractionHand hand, Entity target) {
		// The bus calls its listeners within post, so a click's effects can be asserted as soon as
		// this returns.
		MinecraftForge.EVENT_BUS.post(new PlayerInteractEvent.EntityInteract(player, hand, target));
	}

	@Test
	void biomeEssenceTamesHealsAgesAndBuffsAMob() {
		Player player = new Player(level);
		ItemStack mainHand = essence(player, InteractionHand.MAIN_HAND, 2);
		TamableAnimal animal = hurtAnimal();
		rightClick(player, InteractionHand.MAIN_HAND, animal);
		// Two essences in the main hand: one click uses one, tames the animal to this player,
		// fills its health and gives speed and strength for 120 ticks at amplifier 0.
		assertEquals(1, mainHand.getCount());
		assertSame(player, animal.getOwner());
		assertEquals(20, animal.getHealth());
		assertEquals(Set.of(new MobEffectInstance(MobEffects.f_19596_, 120, 0, false, false), new MobEffectInstance(MobEffects.f_19600_, 120, 0, false, false)),
				new HashSet<>(animal.getActiveEffects().values()));
		// This is the server's live list, so later size checks count every command run in this
		// test.
		List<Commands.Performed> performed = level.m_142572_().m_129892_().performed;
		assertEquals(1, performed.size());
		assertSame(animal, performed.get(0).source().entity());
		assertEquals(4, performed.get(0).source().permission());
		assertEquals("data modify entity @s Age set value 0", performed.get(0).command());

		Player offHanded = new Player(level);
		ItemStack offHand = essence(offHanded, InteractionHand.OFF_HAND, 1);
		TamableAnimal second = hurtAnimal();
		// A main-hand click uses essence held only in the off hand, taking that stack from 1 to 0.
		rightClick(offHanded, InteractionHand.MAIN_HAND, second);
		assertEquals(0, offHand.getCount());
		assertSame(offHanded, second.getOwner());

		TamableAnimal untouched = hurtAnimal();
		// An off-hand click does not use main-hand essence, and a player holding none does
		// nothing, so the animal stays untamed at 5 health with no effects.
		rightClick(player, InteractionHand.OFF_HAND, untouched);
		rightClick(new Player(level), InteractionHand.MAIN_HAND, untouched);
		assertEquals(1, mainHand.getCount());
		assertNull(untouched.getOwner());
		assertEquals(5, untouched.getHealth());
		assertTrue(untouched.getActiveEffects().isEmpty());
		// One command per animal tamed above, none for the untouched one.
		assertEquals(2, performed.size());

		// A living entity that is not tamable is still healed, 1 to 10, and given both effects.
		LivingEntity mob = new LivingEntity(level, 10);
		mob.m_21153_(1);
		rightClick(player, InteractionHand.MAIN_HAND, mob);
		assertEquals(10, mob.getHealth());
		assertEquals(2, mob.getActiveEffects().size());
	}

	@Test
	void scytheBreaksAndDropsVeinableBlocksInRange() {
		// Grass at the origin and tall grass at (1, 1, -1) lie within 1 on every axis; stone at
		// (1, 0, 0) is in reach but kept, grass at (2, 0, 0) is 2 away on x.
		Map<BlockPos, Block> placed = Map.of(new BlockPos(0, 0, 0), Blocks.GRASS, new BlockPos(1, 1, -1), Blocks.TALL_GRASS,
				new BlockPos(1, 0, 0), Blocks.STONE, new BlockPos(2, 0, 0), Blocks.GRASS);
		placed.forEach((pos, block) -> level.m_7731_(pos, block.m_49966_(), 3));
		// Expected true while grass is in reach, and false on the repeat call, when only stone and
		// the far grass remain.
		assertTrue(ScytheVeinProcedure.execute(level, 0, 0, 0, 1));
		assertSame(Blocks.f_50016_, level.m_8055_(new BlockPos(0, 0, 0)).m_60734_());
		assertSame(Blocks.f_50016_, level.m_8055_(new BlockPos(1, 1, -1)).m_60734_());
		assertSame(Blocks.STONE, level.m_8055_(new BlockPos(1, 0, 0)).m_60734_());
		assertSame(Blocks.GRASS, level.m_8055_(new BlockPos(2, 0, 0)).m_60734_());
		Set<Item> dropped = new HashSet<>();
		for (Entity entity : level.getEntities()) {
			// The cast fails on any entity that is not a dropped item; each drop must wait 10
			// ticks before pickup.
			assertEquals(10, ((ItemEntity) entity).getPickUpDelay());
			dropped.add(((ItemEntity) entity).getItem().m_41720_());
		}
		assertEquals(2, level.getEntities().size());
		assertEquals(Set.of(Blocks.GRASS.m_5456_(), Blocks.TALL_GRASS.m_5456_()), dropped);
		assertFalse(ScytheVeinProcedure.execute(level, 0, 0, 0, 1));
	}

	@Test
	void seedsBecomeTheirCropKeepingSharedProperties() {
		Property<Integer> age = new Property<>("age", List.of(0, 1, 2, 3, 4, 5, 6, 7));
		BlockBehaviour.Properties plant = BlockBehaviour.Properties.m_60939_(Material.f_76278_);
		// Registered under cp_bop_test, which ids filters out, so these stay out of the registry
		// checks even though the registry is shared between tests.
		Block seeds = Registry.m_122965_(ForgeRegistries.BLOCKS, new ResourceLocation("cp_bop_test:tomato_seeds"),
				new Block(plant, age, new Property<>("planted", List.of(false, true))));
		Block crop = Registry.m_122965_(ForgeRegistries.BLOCKS, new ResourceLocation("cp_bop_test:tomato_crop"), new Block(plant, age));
		// Seeds at age 3 with planted left at false; the crop has no planted property, so only age
		// can carry over.
		BlockState sown = seeds.m_49966_().m_61124_(age, 3);
		level.m_7731_(new BlockPos(0, 0, 0), sown, 3);
		SeedsToCropProcedure.execute(level, 0, 0, 0, sown);
		assertEquals(crop.m_49966_().m_61124_(age, 3), level.m_8055_(new BlockPos(0, 0, 0)));

		BlockState stone = Blocks.STONE.m_49966_();
		level.m_7731_(new BlockPos(1, 0, 0), stone, 3);
		// A state from a block that is not seeds must stay in place as the very same object.
		SeedsToCropProcedure.execute(level, 1, 0, 0, stone);
		assertSame(stone, level.m_8055_(new BlockPos(1, 0, 0)));
	}
}
