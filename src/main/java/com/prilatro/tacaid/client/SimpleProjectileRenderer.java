/*
 * Renderer for SimpleProjectile that draws no model of its own.
 */
package com.prilatro.tacaid.client;

import com.prilatro.tacaid.entity.SimpleProjectile;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;

public class SimpleProjectileRenderer extends EntityRenderer<SimpleProjectile> {

	public SimpleProjectileRenderer(EntityRendererProvider.Context pContext) {
		super(pContext);
	}

	@Override
	public ResourceLocation m_5478_(SimpleProjectile simpleProjectile) {
		// Returns null instead of a texture, because nothing textured is drawn.
		return null;
	}

	@Override
	public void m_7392_(SimpleProjectile pEntity, float pEntityYaw, float pPartialTick, PoseStack pPoseStack, MultiBufferSource pBuffer, int pPackedLight) {
		super.m_7392_(pEntity, pEntityYaw, pPartialTick, pPoseStack, pBuffer, pPackedLight);
	}
}
