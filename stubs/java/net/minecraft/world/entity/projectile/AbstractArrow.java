// Stand-in for the game's arrow.
package net.minecraft.world.entity.projectile;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.entity.*;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.*;
import net.minecraftforge.event.ForgeEventFactory;

public abstract class AbstractArrow extends Projectile {
	protected boolean f_36703_;
	protected int f_36704_;
	private double baseDamage = 2;
	private int knockback;
	public SoundEvent hitSound;

	protected AbstractArrow(EntityType<? extends AbstractArrow> type, Level level) { super(type, level); }

	protected AbstractArrow(EntityType<? extends AbstractArrow> type, double x, double y, double z, Level level) {
		this(type, level);
		m_6034_(x, y, z);
	}

	protected AbstractArrow(EntityType<? extends AbstractArrow> type, LivingEntity shooter, Level level) {
		this(type, shooter.m_20185_(), shooter.m_20188_() - 0.1, shooter.m_20189_(), level);
		m_5602_(shooter);
	}

	@Override
	public void m_8119_() {
		super.m_8119_();
		if (f_36703_) {
			f_36704_++;
			return;
		}
		HitResult hit = ProjectileUtil.m_278158_(this, this::m_5603_);
		if (hit.m_6662_() != HitResult.Type.MISS && !ForgeEventFactory.onProjectileImpact(this, hit)) m_6532_(hit);
		if (m_213877_() || f_36703_) return;
		Vec3 motion = m_20184_();
		m_146884_(m_20182_().m_82549_(motion));
		m_37283_();
		// The drag stays 0.99 even in water, while the game uses 0.6 there.
		m_20256_(motion.m_82490_(0.99));
		if (!m_20068_()) m_20334_(m_20184_().f_82479_, m_20184_().f_82480_ - 0.05, m_20184_().f_82481_);
	}

	@Override
	protected void m_8060_(BlockHitResult hit) {
		m_146884_(hit.m_82450_());
		m_20256_(Vec3.ZERO);
		f_36703_ = true;
	}

	/**
	 * This removes the arrow without damage, while the game's arrow hurts the target first.
	 */
	@Override
	protected void m_5790_(EntityHitResult hit) { m_146870_(); }

	public double m_36789_() { return baseDamage; }

	public int m_150123_() { return knockback; }

	protected abstract ItemStack m_7941_();

	public void m_36740_(SoundEvent sound) { hitSound = sound; }

	public void m_36745_(LivingEntity shooter, float velocity) { baseDamage = velocity * 2; }
}
