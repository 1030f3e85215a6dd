// Stand-in for TACZ's explosion.
package com.tacz.guns.util;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.*;

public class ExplodeUtil {
	/**
	 * Linear falloff to zero at the radius here; TACZ runs the game's explosion instead.
	 */
	public static void createExplosion(Entity owner, Entity exploder, float damage, float radius, boolean knockback, boolean destroyBlock, Vec3 at) {
		DamageSource source = exploder.m_269291_().m_269036_(exploder, owner);
		for (Entity entity : exploder.m_9236_().m_6249_(exploder, AABB.around(at, radius), e -> true)) {
			Vec3 away = entity.m_20182_().m_82546_(at);
			double distance = Math.sqrt(away.m_82556_()), scale = 1 - distance / radius;
			if (scale <= 0) continue;
			entity.m_6469_(source, (float) (damage * scale));
			if (knockback && distance > 0) entity.m_20256_(entity.m_20184_().m_82549_(away.m_82490_(scale / distance)));
		}
		if (destroyBlock) exploder.m_9236_().breakBlocks(at, radius);
	}
}
