// Stand-in for the game's items used here.
package net.minecraft.world.item;

public class Items {
	public static final Item f_41852_ = new Item(), f_42412_ = new ArrowItem(), f_42738_ = new ArrowItem();
}
