/*
 * An arrow-based bullet that carries its own damage, headshot multiplier and explosion settings
 * and acts on what it hits. The long constructor fills these from the gun and ammo data passed in;
 * the two shorter ones set only position, shooter, damage and speed or motion. On a block hit the
 * bullet explodes, handles glass separately, or leaves a server-side bullet-hole particle. On an
 * entity hit it either deals direct damage and then explodes, or deals body or head damage, found
 * by clipping its path against the target's hitbox. Config.EXPLOSIONS picks the explosion engine
 * and Config.HEADSHOTPLAYERS whether players can be headshot.
 */
package com.prilatro.tacaid.entity;

import com.prilatro.tacaid.Config;
import com.tacz.guns.particles.BulletHoleOption;
import com.tacz.guns.resource.pojo.data.gun.BulletData;
import com.tacz.guns.resource.pojo.data.gun.ExplosionData;
import com.tacz.guns.sound.SoundManager;
import com.tacz.guns.util.ExplodeUtil;
import com.tacz.guns.util.HitboxHelper;

import it.unimi.dsi.fastutil.ints.IntOpenHashSet;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.AbstractGlassBlock;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.Vec3;

import org.jetbrains.annotations.NotNull;

public class ProjectileBulletEntity extends AbstractArrow {
	/**
	 * Entity type with a 0.0225 by 0.0225 box, a tracking range of 512 and velocity updates
	 * enabled, built under the id "bullet".
	 */
	public static final EntityType<ProjectileBulletEntity> TYPE = EntityType.Builder.<ProjectileBulletEntity>m_20704_(ProjectileBulletEntity::new, MobCategory.MISC).m_20698_().m_20716_().m_20719_().m_20699_(0.0225F, 0.0225F).m_20702_(256).m_20720_().setTrackingRange(512).m_20717_(1).setShouldReceiveVelocityUpdates(true).m_20712_("bullet");
	public float speed;
	public float damage;
	public int time = 0;
	public int shotCount;
	public ResourceLocation ammoId;
	public ResourceLocation gunId;
	public float headshotmulti;
	public ExplosionData explosionData;
	public BulletData data;
	public boolean explode;
	/**
	 * Only stored and read back through its getter and setter here.
	 */
	private float tracerSizeOverride;

	@Nullable
	private IntOpenHashSet piercingIgnoreEntityIds;

	@Nullable
	private List<Entity> piercedAndKilledEntities;
	private final IntOpenHashSet ignoredEntities = new IntOpenHashSet();

	@Override
	public int m_150123_() {
		// Truncates the data's knockback toward zero, so 1.7 becomes 1.
		return (int) data.getKnockback();
	}

	public ProjectileBulletEntity(EntityType<ProjectileBulletEntity> entityType, Level world) {
		super(entityType, world);
	}

	public ProjectileBulletEntity(EntityType<ProjectileBulletEntity> entityType, double x, double y, double z, Level world) {
		super(entityType, x, y, z, world);
	}

	public ProjectileBulletEntity(EntityType<ProjectileBulletEntity> entityType, LivingEntity shooter, Level world) {
		super(entityType, shooter, world);
	}

	@Override
	@NotNull
	protected ItemStack m_7941_() {
		return new ItemStack(Items.f_41852_);
	}

	/**
	 * Holds the same truncated knockback that m_150123_ computes, set only by the full
	 * constructor.
	 */
	public int knockback;

	public ProjectileBulletEntity(LivingEntity shooter, Level world, float damage, float speed, int shotCount, ResourceLocation ammoid, ResourceLocation gunid, float headshotmulti, ExplosionData explosionData, boolean explode, BulletData data) {
		// The bullet starts at the shooter's coordinates, with Y lowered by 0.1.
		this(TYPE, shooter.m_20185_(), shooter.m_20188_() - 0.1F, shooter.m_20189_(), world);
		this.m_5602_(shooter);
		this.data = data;
		this.damage = damage;
		this.speed = speed;
		this.shotCount = shotCount;
		ammoId = ammoid;
		gunId = gunid;
		this.headshotmulti = headshotmulti;
		this.explosionData = explosionData;
		this.explode = explode;
		knockback = (int) data.getKnockback();
	}

	public ProjectileBulletEntity(LivingEntity shooter, Level world, float damage, float speed, boolean random) {
		// Each axis gets its own random term, drawn with bounds -1 and 1 and halved, so the start
		// scatters around the shooter.
		this(TYPE, shooter.m_20185_() + Mth.m_216267_(RandomSource.m_216327_(), -1.0F, 1.0F) / 2.0,
			shooter.m_20188_() - 0.1F + Mth.m_216267_(RandomSource.m_216327_(), -1.0F, 1.0F) / 2.0F,
			shooter.m_20189_() + Mth.m_216267_(RandomSource.m_216327_(), -1.0F, 1.0F) / 2.0F, world);
		this.m_5602_(shooter);
		this.damage = damage;
		this.speed = speed;
	}

	public ProjectileBulletEntity(Projectile shooter, Level world, float damage, Vec3 deltaMovement) {
		// Same scatter as the constructor above, but divided by 4, so the spread is half as wide.
		this(TYPE, shooter.m_20185_() + Mth.m_216267_(RandomSource.m_216327_(), -1.0F, 1.0F) / 4.0,
			shooter.m_20188_() - 0.1F + Mth.m_216267_(RandomSource.m_216327_(), -1.0F, 1.0F) / 4.0F,
			shooter.m_20189_() + Mth.m_216267_(RandomSource.m_216327_(), -1.0F, 1.0F) / 4.0F, world);
		this.m_5602_(shooter);
		this.damage = damage;
		this.m_20256_(deltaMovement);
		this.m_146884_(shooter.m_20182_());
	}

	@Override
	public double m_36789_() {
		return this.damage;
	}

	@Override
	public void m_8119_() {
		super.m_8119_();
		// Counts each call after the base class has finished its own work.
		this.time++;
	}

	@Override
	protected void m_8060_(BlockHitResult pResult) {
		Vec3 hitVec = pResult.m_82450_();
		if (explode) {
			// False selects TACZ's ExplodeUtil with the full explosion data. True selects a level
			// explosion that uses only the radius, breaking blocks only when isDestroyBlock is
			// set.
			if (!Config.EXPLOSIONS.get()) {
				ExplodeUtil.createExplosion(this.m_19749_(), this, explosionData.getDamage(),
					explosionData.getRadius(), explosionData.isKnockback(), explosionData.isDestroyBlock(),
					hitVec);
			} else {
				if (explosionData.isDestroyBlock()) {
					this.m_9236_().m_254951_(this.m_19749_(), this.m_269291_().m_269036_(this.m_19749_(), this), null, hitVec,
						explosionData.getRadius(), false, Level.ExplosionInteraction.MOB);
				} else {
					this.m_9236_().m_254951_(this.m_19749_(), this.m_269291_().m_269036_(this.m_19749_(), this), null, hitVec,
						explosionData.getRadius(), false, Level.ExplosionInteraction.NONE);
				}
			}
			this.m_146870_();
		} else if (m_9236_().m_8055_(pResult.m_82425_()).m_60734_() instanceof AbstractGlassBlock) {
			this.m_9236_().m_46953_(pResult.m_82425_(), false, this.m_19749_());
			// Two inherited arrow fields are reset before the super handler sees the hit.
			f_36703_ = false;
			f_36704_ = 0;
			this.m_146870_();
			super.m_8060_(pResult);
		} else {
			super.m_8060_(pResult);
			// The bullet-hole particle and the m_146870_ call run only on a server level; on the
			// client only the super handler runs.
			if (this.m_9236_() instanceof ServerLevel serverLevel) {
				// Uses the hit face, block position, ammo id and gun id, so the hole can be drawn
				// for that specific gun and ammo.
				BulletHoleOption bulletHoleOption = new BulletHoleOption(pResult.m_82434_(), pResult.m_82425_(), ammoId.toString(), gunId.toString());
				serverLevel.m_8767_(bulletHoleOption, hitVec.f_82479_, hitVec.f_82480_, hitVec.f_82481_, 1, 0.0, 0.0, 0.0, 0.0);
				this.m_146870_();
			}
		}
	}

	@Override
	protected void m_5790_(EntityHitResult pResult) {
		super.m_5790_(pResult);
		Entity entity = pResult.m_82443_();
		Vec3 hitVec = pResult.m_82450_();
		AABB boundingBox = HitboxHelper.getFixedBoundingBox(entity, this.m_19749_());
		Vec3 startVec = this.m_20182_();
		// The path segment runs from the current position to one step of motion ahead; clipping it
		// against TACZ's adjusted hitbox gives the exact entry point, or null if the segment
		// misses the box.
		Vec3 endVec = startVec.m_82549_(this.m_20184_());
		Vec3 hitPos = boundingBox.m_82371_(startVec, endVec).orElse(null);
		if (explode) {
			// Explosive rounds damage any entity hit, living or not, before the explosion, using
			// the same engine choice as block hits.
			DamageSource damageSource = pResult.m_82443_().m_269291_().m_269418_(this, this.m_19749_());
			pResult.m_82443_().m_6469_(damageSource, damage);
			if (!Config.EXPLOSIONS.get()) {
			ExplodeUtil.createExplosion(this.m_19749_(), this, explosionData.getDamage(),
				explosionData.getRadius(), explosionData.isKnockback(), explosionData.isDestroyBlock(),
				hitVec);} else if (explosionData.isDestroyBlock()) {
				this.m_9236_().m_254951_(this.m_19749_(), this.m_269291_().m_269036_(this.m_19749_(), this), null, hitVec,
						explosionData.getRadius(), false, Level.ExplosionInteraction.MOB);
			} else {
				this.m_9236_().m_254951_(this.m_19749_(), this.m_269291_().m_269036_(this.m_19749_(), this), null, hitVec,
						explosionData.getRadius(), false, Level.ExplosionInteraction.NONE);
			}
		} else {
			// The multiplier starts at 1, so body hits deal base damage.
			double multiplier = 1;
			// A miss on the adjusted hitbox deals no damage, even though the base handler has
			// already run.
			if (hitPos == null) return;
			// This is the hit point relative to the entity's position, so its Y value is a height
			// above the entity's feet.
			Vec3 hitBoxPos = hitPos.m_82546_(entity.m_20182_());
			boolean headshot = false;
			float eyeHeight = entity.m_20192_();
			if (!(entity instanceof Player)||Config.HEADSHOTPLAYERS.get()) {
				// The head window is 0.5 tall, centred on eye height. For example, with an eye
				// height of 1.62, a hit at 1.5 falls inside the window from 1.37 to 1.87, so 10
				// damage with a headshotmulti of 2 becomes 20.
				if (eyeHeight - 0.25 < hitBoxPos.f_82480_ && hitBoxPos.f_82480_ < eyeHeight + 0.25) {
					headshot = true;
					multiplier = this.headshotmulti;
				}
			}
			DamageSource damagesource = pResult.m_82443_().m_269291_().m_269418_(this, this.m_19749_());
			if (headshot && this.m_19749_() instanceof Player player) {
				// The head-hit sound is sent to players within 10 blocks, but only when a player
				// fired the shot.
				SoundManager.sendSoundToNearby(player, 10, gunId, SoundManager.HEAD_HIT_SOUND, 1, 1);
			}
			// Non-living targets take no damage on this path.
			if (entity instanceof LivingEntity livingEntity) {
				livingEntity.m_6469_(damagesource, (float) (this.damage * multiplier));
				livingEntity.f_19802_ = 1;
			}
		}
	}

	public float getTracerSizeOverride() {
		return tracerSizeOverride;
	}

	public void setTracerSizeOverride(float tracerSizeOverride) {
		this.tracerSizeOverride = tracerSizeOverride;
	}
}
