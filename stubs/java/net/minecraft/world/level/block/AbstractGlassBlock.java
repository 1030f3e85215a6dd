// Stand-in for the game's glass blocks.
package net.minecraft.world.level.block;

public class AbstractGlassBlock extends Block {}
