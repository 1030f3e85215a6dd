// Stand-in for the game's render dispatcher.
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.vertex.PoseStack;
import java.util.*;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.world.entity.*;

public class EntityRenderDispatcher {
	public static final Map<EntityType<?>, EntityRendererProvider<?>> PROVIDERS = new LinkedHashMap<>();

	@SuppressWarnings("unchecked")
	public static <T extends Entity> EntityRenderer<T> render(T entity, PoseStack pose, MultiBufferSource buffers) {
		// Builds a fresh renderer per call; the game caches them between frames.
		EntityRenderer<T> renderer = ((EntityRendererProvider<T>) PROVIDERS.get(entity.m_6095_())).m_174009_(new EntityRendererProvider.Context());
		renderer.m_7392_(entity, entity.m_146908_(), 0, pose, buffers, 0xF000F0);
		return renderer;
	}
}
