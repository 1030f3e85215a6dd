// Stand-in for TACZ's kinetic bullet.
package com.tacz.guns.entity;

import com.tacz.guns.resource.pojo.data.gun.*;
import java.util.LinkedList;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class EntityKineticBullet extends Projectile {
	public static final EntityType<EntityKineticBullet> TYPE = EntityType.Builder.<EntityKineticBullet>m_20704_(EntityKineticBullet::new, MobCategory.MISC).m_20699_(0.0625F, 0.0625F).m_20712_("bullet");
	public static final TagKey<EntityType<?>> USE_MAGIC_DAMAGE_ON = new TagKey<>("use_magic_damage_on"), USE_VOID_DAMAGE_ON = new TagKey<>("use_void_damage_on"), PRETEND_MELEE_DAMAGE_ON = new TagKey<>("pretend_melee_damage_on");
	public static final String TRACER_COLOR_OVERRIDER_KEY = "tacz:tracer_override";
	public static final String TRACER_SIZE_OVERRIDER_KEY = "tacz:tracer_size";
	private ResourceLocation ammoId, gunId;
	private int life = 200, igniteEntityTime, explosionDelayCount, pierce = 1;
	private float speed, gravity, friction, distanceAmount, knockback, explosionDamage, explosionRadius, damageModifier = 1, armorIgnore, headShot;
	private LinkedList<ExtraDamage.DistanceDamagePair> damageAmount = new LinkedList<>();
	private boolean explosion, igniteEntity, igniteBlock, explosionKnockback, explosionDestroyBlock, isTracerAmmo;
	private Vec3 startPos, originCameraPosition, originRenderOffset;

	public EntityKineticBullet(EntityType<? extends EntityKineticBullet> type, Level level) { super(type, level); }

	public EntityKineticBullet(Level level, LivingEntity shooter, ResourceLocation ammoId, ResourceLocation gunId, BulletData data) {
		this(TYPE, level);
		m_5602_(shooter);
		m_6034_(shooter.m_20185_(), shooter.m_20188_() - 0.1, shooter.m_20189_());
		startPos = m_20182_();
		this.ammoId = ammoId;
		this.gunId = gunId;
		speed = data.speed;
		gravity = data.gravity;
		knockback = data.getKnockback();
		igniteEntity = data.igniteEntity;
		igniteEntityTime = data.igniteEntityTime;
		headShot = data.getExtraDamage().getHeadShotMultiplier();
		// One pair reaching any distance gives flat damage here; TACZ builds falloff pairs from
		// the gun's extra damage data.
		damageAmount.add(new ExtraDamage.DistanceDamagePair(Float.MAX_VALUE, data.getDamageAmount()));
		ExplosionData explosionData = data.getExplosionData();
		if (explosionData != null) {
			explosion = explosionData.isExplode();
			explosionDamage = explosionData.getDamage();
			explosionRadius = explosionData.getRadius();
			explosionKnockback = explosionData.isKnockback();
			explosionDestroyBlock = explosionData.isDestroyBlock();
		}
	}

	/** The damage of the first pair whose distance reaches as far as the bullet has flown. */
	public float getDamage(Vec3 hitVec) {
		double flown = Math.sqrt(startPos.m_82557_(hitVec));
		for (ExtraDamage.DistanceDamagePair pair : damageAmount) if (flown <= pair.distance()) return pair.damage() * damageModifier;
		return damageAmount.getLast().damage() * damageModifier;
	}

	/**
	 * Only Projectile's tick runs here; TACZ's bullet moves, traces hits and deals damage in its
	 * own tick.
	 */
	@Override
	public void m_8119_() { super.m_8119_(); }

	public record MaybeMultipartEntity(Entity core) {
		public static MaybeMultipartEntity of(Entity entity) { return new MaybeMultipartEntity(entity); }
	}
}
