// Stand-in for the game's arrow item.
package net.minecraft.world.item;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.*;
import net.minecraft.world.level.Level;

public class ArrowItem extends Item {
	/**
	 * Unlike the game, this does not copy the stack's effects onto the arrow.
	 */
	public AbstractArrow m_6394_(Level level, ItemStack stack, LivingEntity shooter) { return new Arrow(level, shooter); }
}
