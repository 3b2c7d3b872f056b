/*
 * Registers the mod's single item, cp_bop:biome_essence, a plain Item with default properties,
 * through a deferred register that CpBopMod attaches to the mod event bus.
 */
package cn.cp.bop.init;

import net.minecraftforge.registries.RegistryObject;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.DeferredRegister;

import net.minecraft.world.item.Item;

import cn.cp.bop.CpBopMod;

public class CpBopModItems {
	public static final DeferredRegister<Item> REGISTRY = DeferredRegister.create(ForgeRegistries.ITEMS, CpBopMod.MODID);
	public static final RegistryObject<Item> BIOME_ESSENCE = REGISTRY.register("biome_essence", () -> new Item(new Item.Properties()));
}
