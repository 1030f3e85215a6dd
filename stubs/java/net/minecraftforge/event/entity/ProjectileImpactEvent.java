// Stand-in for Forge's projectile impact event.
package net.minecraftforge.event.entity;

import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.phys.HitResult;
import net.minecraftforge.eventbus.api.Event;

public class ProjectileImpactEvent extends Event {
	public final Projectile projectile;
	public final HitResult hit;

	public ProjectileImpactEvent(Projectile projectile, HitResult hit) {
		this.projectile = projectile;
		this.hit = hit;
	}
}
