// Stand-in for the game's enderman: teleports away from projectiles.
package net.minecraft.world.entity.monster;

import net.minecraft.tags.DamageTypeTags;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.projectile.ThrownPotion;
import net.minecraft.world.level.Level;

public class EnderMan extends Monster {
	public EnderMan(EntityType<? extends EnderMan> type, Level level) { super(type, level); }

	@Override
	public boolean m_6469_(DamageSource source, float amount) {
		return source.m_269533_(DamageTypeTags.f_268524_) ? m_32529_() : super.m_6469_(source, amount);
	}

	/**
	 * This always succeeds and keeps the height, while the game tries random heights and can fail.
	 */
	protected boolean m_32529_() {
		m_6034_(m_20185_() + (f_19796_.nextDouble() - 0.5) * 64, m_20186_(), m_20189_() + (f_19796_.nextDouble() - 0.5) * 64);
		return true;
	}

	/** Every thrown potion here is clean water. */
	protected boolean m_186272_(DamageSource source, ThrownPotion potion, float amount) { return super.m_6469_(source, amount); }
}
