/*
 * Forge constructs this class for mod id cp_bop; it attaches the block, item and feature deferred
 * registers to the mod event bus so their entries get registered.
 */
package cn.cp.bop;

import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

import cn.cp.bop.init.CpBopModItems;
import cn.cp.bop.init.CpBopModFeatures;
import cn.cp.bop.init.CpBopModBlocks;

@Mod("cp_bop")
public class CpBopMod {
	public static final String MODID = "cp_bop";

	public CpBopMod() {
		IEventBus bus = FMLJavaModLoadingContext.get().getModEventBus();
		CpBopModBlocks.REGISTRY.register(bus);
		CpBopModItems.REGISTRY.register(bus);
		CpBopModFeatures.REGISTRY.register(bus);
	}
}
