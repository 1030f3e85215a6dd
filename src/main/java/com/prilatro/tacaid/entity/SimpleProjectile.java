/*
 * A plain arrow subclass with its own entity type, drawn by SimpleProjectileRenderer. It can be
 * built from a type and level, from a position, or, through the protected constructor, from a
 * shooter.
 */
package com.prilatro.tacaid.entity;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;

public class SimpleProjectile extends AbstractArrow {
	public SimpleProjectile(EntityType<SimpleProjectile> entityType, Level world) {
		super(entityType, world);
	}

	public SimpleProjectile(EntityType<SimpleProjectile> entityType, double x, double y, double z, Level world) {
		super(entityType, x, y, z, world);
	}

	/**
	 * Protected, so only subclasses or this package build it from a shooter.
	 */
	protected SimpleProjectile(EntityType<? extends AbstractArrow> pEntityType, LivingEntity pShooter, Level pLevel) {
		super(pEntityType, pShooter, pLevel);
	}

	@Override
	protected ItemStack m_7941_() {
		// Returns the default stack of Items.f_41852_ rather than a specific ammo item.
		return Items.f_41852_.m_7968_();
	}

	/**
	 * Entity type with a 0.0625 by 0.0625 box, a tracking range of 512 and velocity updates
	 * enabled, built under the id "simpleprojectile". It is declared after the constructors but is
	 * still assigned during class initialisation.
	 */
	public static final EntityType<SimpleProjectile> TYPE =
		EntityType.Builder.<SimpleProjectile>m_20704_(SimpleProjectile::new, MobCategory.MISC)
			.m_20716_()
			.m_20719_()
			.m_20699_(0.0625F, 0.0625F)
			.m_20702_(256)
			.m_20720_()
			.setTrackingRange(512)
			.m_20717_(1)
			.setShouldReceiveVelocityUpdates(true)
			.m_20712_("simpleprojectile");
}
