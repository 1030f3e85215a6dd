// Stand-in for TACZ's target that handles a bullet's hit itself.
package com.tacz.guns.api.entity;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.EntityHitResult;

public interface ITargetEntity {
	void onProjectileHit(Entity projectile, EntityHitResult result, DamageSource source, float damage);
}
