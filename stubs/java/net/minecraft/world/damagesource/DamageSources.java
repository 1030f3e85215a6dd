// Stand-in for the game's damage sources.
package net.minecraft.world.damagesource;

import net.minecraft.world.entity.*;

public class DamageSources {
	public DamageSource m_269418_(Entity arrow, Entity owner) { return new DamageSource("arrow", arrow, owner); }

	public DamageSource m_269036_(Entity source, Entity owner) { return new DamageSource("explosion", source, owner); }

	public DamageSource m_269390_(Entity projectile, Entity owner) { return new DamageSource("thrown", projectile, owner); }

	public DamageSource m_269299_(Entity projectile, LivingEntity owner) { return new DamageSource("mob_projectile", projectile, owner); }
}
