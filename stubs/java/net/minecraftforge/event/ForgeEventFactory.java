// Stand-in for Forge's event factory.
package net.minecraftforge.event;

import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.phys.HitResult;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.ProjectileImpactEvent;

public class ForgeEventFactory {
	public static boolean onProjectileImpact(Projectile projectile, HitResult hit) {
		return MinecraftForge.EVENT_BUS.post(new ProjectileImpactEvent(projectile, hit));
	}
}
