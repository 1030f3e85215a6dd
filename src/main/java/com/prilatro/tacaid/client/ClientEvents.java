/*
 * Client-side listener on the mod bus that, when entity renderers are registered, maps SIMPLE to
 * SimpleProjectileRenderer and BULLET to the game's NoopRenderer.
 */
package com.prilatro.tacaid.client;

import com.prilatro.tacaid.registry.EntityRegistry;

import net.minecraft.client.renderer.entity.NoopRenderer;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Dist.CLIENT keeps a dedicated server from subscribing this class, which refers to client
 * rendering classes.
 */
@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD, modid = "tacaid", value = Dist.CLIENT)
public class ClientEvents {
	@SubscribeEvent
	public static void registerRenderers(EntityRenderersEvent.RegisterRenderers event) {
		event.registerEntityRenderer(EntityRegistry.SIMPLE.get(), SimpleProjectileRenderer::new);
		// The game's client fails on an entity type that has no renderer.
		event.registerEntityRenderer(EntityRegistry.BULLET.get(), NoopRenderer::new);
	}
}
