// Stand-in for the game's block hit.
package net.minecraft.world.phys;

import net.minecraft.core.*;

public class BlockHitResult extends HitResult {
	private final boolean miss;
	private final Direction face;
	private final BlockPos pos;

	/**
	 * Has no inside flag, unlike the game's hit.
	 */
	public BlockHitResult(boolean miss, Vec3 location, Direction face, BlockPos pos) {
		super(location);
		this.miss = miss;
		this.face = face;
		this.pos = pos;
	}

	public BlockPos m_82425_() { return pos; }

	public Direction m_82434_() { return face; }

	public Type m_6662_() { return miss ? Type.MISS : Type.BLOCK; }
}
