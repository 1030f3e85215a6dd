// Stand-in for the game's damage tags.
package net.minecraft.tags;

import net.minecraft.world.damagesource.DamageSource;

public class DamageTypeTags {
	public static final TagKey<DamageSource> f_268524_ = new TagKey<>("is_projectile");
}
