/*
 * Mod entry point with id tacaid: its constructor hands the mod event bus to
 * EntityRegistry.ENTITIES and registers Config.SPEC as the COMMON config.
 */
package com.prilatro.tacaid;

import com.prilatro.tacaid.registry.EntityRegistry;

import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

@Mod("tacaid")
public class TacAid {
	public TacAid() {
		EntityRegistry.ENTITIES.register(FMLJavaModLoadingContext.get().getModEventBus());
		ModLoadingContext.get().registerConfig(ModConfig.Type.COMMON, Config.SPEC);
	}
}
