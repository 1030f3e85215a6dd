// Stand-in for the game's plain arrow.
package net.minecraft.world.entity.projectile;

import net.minecraft.world.entity.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.Level;

public class Arrow extends AbstractArrow {
	public ItemStack effectsFrom;

	public Arrow(EntityType<? extends Arrow> type, Level level) { super(type, level); }

	public Arrow(Level level, LivingEntity shooter) { super(EntityType.ARROW, shooter, level); }

	@Override
	protected ItemStack m_7941_() { return new ItemStack(Items.f_42412_); }

	/**
	 * Just stores it; the game reads its potion effects.
	 */
	public void m_36878_(ItemStack stack) { effectsFrom = stack; }
}
