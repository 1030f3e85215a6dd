// Stand-in for the game's projectile hit test.
package net.minecraft.world.entity.projectile;

import java.util.function.Predicate;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.phys.*;

public class ProjectileUtil {
	public static HitResult m_278158_(Entity projectile, Predicate<Entity> filter) {
		Vec3 start = projectile.m_20182_(), motion = projectile.m_20184_(), end = start.m_82549_(motion);
		HitResult hit = projectile.m_9236_().m_45547_(new ClipContext(start, end, ClipContext.Block.COLLIDER, ClipContext.Fluid.NONE, projectile));
		if (hit.m_6662_() != HitResult.Type.MISS) end = hit.m_82450_();
		Entity nearest = null;
		double best = Double.MAX_VALUE;
		for (Entity entity : projectile.m_9236_().m_6249_(projectile, projectile.m_20191_().m_82369_(motion).m_82400_(1), filter)) {
			double distance = entity.m_20191_().m_82400_(0.3).m_82371_(start, end).map(start::m_82557_).orElse(Double.MAX_VALUE);
			if (distance < best) {
				nearest = entity;
				best = distance;
			}
		}
		return nearest == null ? hit : new EntityHitResult(nearest);
	}
}
