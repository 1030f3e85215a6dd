// Stand-in for the game's living entity.
package net.minecraft.world.entity;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.item.*;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class LivingEntity extends Entity {
	public static final double KNOCKBACK = 0.4;
	public float health = 20;
	/** Strength of the push the next hurt gives. */
	public double knockback = KNOCKBACK;
	private float lastHurt;
	public ItemStack mainHand = new ItemStack(Items.f_41852_);

	protected LivingEntity(EntityType<? extends LivingEntity> type, Level level) { super(type, level); }

	public ItemStack m_21205_() { return mainHand; }

	@Override
	public void m_8119_() {
		super.m_8119_();
		if (f_19802_ > 0) f_19802_--;
	}

	@Override
	public boolean m_6469_(DamageSource source, float amount) {
		if (m_6673_(source) || health <= 0) return false;
		if (f_19802_ > 10) {
			if (amount <= lastHurt) return false;
			health -= amount - lastHurt;
		} else {
			health -= amount;
			f_19802_ = 20;
		}
		lastHurt = amount;
		Entity from = source.m_7640_();
		Vec3 away = from == null ? Vec3.ZERO : m_20182_().m_82546_(from.m_20182_());
		// This only adds a sideways push, while the game also halves the old motion and lifts a
		// target on the ground.
		if (away.m_165924_() > 0) m_20256_(m_20184_().m_82549_(new Vec3(away.f_82479_, 0, away.f_82481_).m_82490_(knockback / away.m_165924_())));
		return true;
	}
}
