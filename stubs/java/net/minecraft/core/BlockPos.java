// Stand-in for the game's block position.
package net.minecraft.core;

import net.minecraft.world.phys.Vec3;

public record BlockPos(int x, int y, int z) {
	public static BlockPos of(Vec3 v) { return new BlockPos((int) Math.floor(v.f_82479_), (int) Math.floor(v.f_82480_), (int) Math.floor(v.f_82481_)); }

	public Vec3 center() { return new Vec3(x + 0.5, y + 0.5, z + 0.5); }
}
