// Stand-in for TACZ's gun hurt event.
package com.tacz.guns.api.event.common;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.*;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.fml.LogicalSide;

public class EntityHurtByGunEvent extends Event {
	public static class Pre extends EntityHurtByGunEvent {
		private Entity hurtEntity;
		private LivingEntity attacker;
		private float baseAmount, headshotMultiplier;
		private boolean headShot;

		/**
		 * This stub drops bullet, gunId, source and side, which TACZ's event keeps and exposes.
		 */
		public Pre(Entity bullet, Entity hurtEntity, LivingEntity attacker, ResourceLocation gunId, float baseAmount, DamageSource source, boolean headShot, float headshotMultiplier, LogicalSide side) {
			this.hurtEntity = hurtEntity;
			this.attacker = attacker;
			this.baseAmount = baseAmount;
			this.headShot = headShot;
			this.headshotMultiplier = headshotMultiplier;
		}

		public Entity getHurtEntity() { return hurtEntity; }

		public void setHurtEntity(Entity hurtEntity) { this.hurtEntity = hurtEntity; }

		public LivingEntity getAttacker() { return attacker; }

		public void setAttacker(LivingEntity attacker) { this.attacker = attacker; }

		public float getBaseAmount() { return baseAmount; }

		public void setBaseAmount(float baseAmount) { this.baseAmount = baseAmount; }

		public boolean isHeadShot() { return headShot; }

		public void setHeadShot(boolean headShot) { this.headShot = headShot; }

		public float getHeadshotMultiplier() { return headshotMultiplier; }

		public void setHeadshotMultiplier(float headshotMultiplier) { this.headshotMultiplier = headshotMultiplier; }
	}
}
