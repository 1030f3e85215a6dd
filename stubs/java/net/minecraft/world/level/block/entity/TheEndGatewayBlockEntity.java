// Stand-in for the game's end gateway: sends an entity to its exit.
package net.minecraft.world.level.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

public class TheEndGatewayBlockEntity extends BlockEntity {
	public BlockPos exit;

	public static boolean m_59940_(Entity entity) { return !entity.m_213877_(); }

	public static void m_155828_(Level level, BlockPos pos, BlockState state, Entity entity, TheEndGatewayBlockEntity gateway) {
		if (gateway.exit != null) entity.m_146884_(gateway.exit.center());
	}
}
