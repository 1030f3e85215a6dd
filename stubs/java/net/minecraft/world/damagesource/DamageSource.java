// Stand-in for the game's damage source.
package net.minecraft.world.damagesource;

import java.util.List;
import net.minecraft.tags.*;
import net.minecraft.world.entity.Entity;

public record DamageSource(String type, Entity m_7640_, Entity m_7639_) {
	/**
	 * Only three types count as projectiles here, while the game's tag lists more.
	 */
	public boolean m_269533_(TagKey<?> tag) { return tag == DamageTypeTags.f_268524_ && List.of("arrow", "thrown", "mob_projectile").contains(type); }
}
