/*
 * Loads the mod and checks that both entity types sit in Forge's entity registry under tacaid ids,
 * then renders one entity of each type to see which renderer it got.
 */
package com.prilatro.tacaid;

import static org.junit.jupiter.api.Assertions.*;

import com.mojang.blaze3d.vertex.PoseStack;
import com.prilatro.tacaid.client.SimpleProjectileRenderer;
import com.prilatro.tacaid.entity.ProjectileBulletEntity;
import com.prilatro.tacaid.entity.SimpleProjectile;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRenderDispatcher;
import net.minecraft.client.renderer.entity.NoopRenderer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.registries.ForgeRegistries;
import org.junit.jupiter.api.Test;

class LoadingTest {
	@Test
	void registersBothEntityTypesAndTheirRenderers() throws Exception {
		assertEquals("tacaid", ModLoader.load());
		// assertSame checks identity, so the registry must hold the very object kept in each
		// class's TYPE field.
		assertSame(ProjectileBulletEntity.TYPE, ForgeRegistries.ENTITY_TYPES.getValue(new ResourceLocation("tacaid:bullet")));
		assertSame(SimpleProjectile.TYPE, ForgeRegistries.ENTITY_TYPES.getValue(new ResourceLocation("tacaid:simple_projectile")));
		ServerLevel level = new ServerLevel();
		// The dispatcher builds the renderer from whatever provider was registered for the
		// entity's type, so the returned class shows which renderer that type received.
		assertInstanceOf(NoopRenderer.class, EntityRenderDispatcher.render(ProjectileBulletEntity.TYPE.m_20615_(level), new PoseStack(), new MultiBufferSource() {}));
		SimpleProjectile simple = SimpleProjectile.TYPE.m_20615_(level);
		SimpleProjectileRenderer renderer = assertInstanceOf(SimpleProjectileRenderer.class, EntityRenderDispatcher.render(simple, new PoseStack(), new MultiBufferSource() {}));
		assertNull(renderer.m_5478_(simple));
	}
}
