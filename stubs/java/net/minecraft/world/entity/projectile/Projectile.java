// Stand-in for the game's projectile.
package net.minecraft.world.entity.projectile;

import net.minecraft.util.Mth;
import net.minecraft.world.entity.*;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.*;

public abstract class Projectile extends Entity {
	private Entity owner;

	protected Projectile(EntityType<? extends Projectile> type, Level level) { super(type, level); }

	public void m_5602_(Entity owner) { this.owner = owner; }

	public Entity m_19749_() { return owner; }

	/**
	 * The owner is never hit here, while the game allows it once the projectile has left the
	 * owner.
	 */
	protected boolean m_5603_(Entity target) { return target != owner && !target.m_213877_(); }

	protected void m_6532_(HitResult hit) {
		if (hit instanceof EntityHitResult entityHit) m_5790_(entityHit);
		else if (hit instanceof BlockHitResult blockHit) m_8060_(blockHit);
	}

	protected void m_5790_(EntityHitResult hit) {}

	protected void m_8060_(BlockHitResult hit) {}

	protected void m_37283_() {
		Vec3 motion = m_20184_();
		m_146922_((float) Math.toDegrees(Mth.m_14136_(motion.f_82479_, motion.f_82481_)));
		m_146926_((float) Math.toDegrees(Mth.m_14136_(motion.f_82480_, motion.m_165924_())));
	}

	public void m_37251_(Entity shooter, float pitch, float yaw, float roll, float speed, float inaccuracy) {
		double p = Math.toRadians(pitch), y = Math.toRadians(yaw), spread = 0.0075 * inaccuracy;
		Vec3 direction = new Vec3(-Math.sin(y) * Math.cos(p) + f_19796_.nextGaussian() * spread, -Math.sin(Math.toRadians(pitch + roll)) + f_19796_.nextGaussian() * spread, Math.cos(y) * Math.cos(p) + f_19796_.nextGaussian() * spread);
		// This adds the shooter's full motion, while the game drops the vertical part for a
		// shooter on the ground.
		m_20256_(direction.m_82490_(speed / Math.sqrt(direction.m_82556_())).m_82549_(shooter.m_20184_()));
		m_146922_(yaw);
		m_146926_(pitch);
	}
}
