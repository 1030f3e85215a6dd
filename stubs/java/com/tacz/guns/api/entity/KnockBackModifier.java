// Stand-in for TACZ's knockback override.
package com.tacz.guns.api.entity;

import net.minecraft.world.entity.LivingEntity;

public class KnockBackModifier {
	private final LivingEntity entity;

	private KnockBackModifier(LivingEntity entity) { this.entity = entity; }

	public static KnockBackModifier fromLivingEntity(LivingEntity entity) { return new KnockBackModifier(entity); }

	public void setKnockBackStrength(double strength) { entity.knockback = strength; }

	public void resetKnockBackStrength() { entity.knockback = LivingEntity.KNOCKBACK; }
}
