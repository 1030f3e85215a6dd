// Stand-in for the game's blocks used here.
package net.minecraft.world.level.block;

public class Blocks {
	public static final Block AIR = new Block(), STONE = new Block(), GLASS = new AbstractGlassBlock(), WATER = new Block();
	public static final Block f_50142_ = new Block(), f_50446_ = new Block();
}
