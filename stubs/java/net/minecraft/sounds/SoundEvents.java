// Stand-in for the game's sounds used here.
package net.minecraft.sounds;

import net.minecraft.resources.ResourceLocation;

public class SoundEvents {
	public static final SoundEvent f_144208_ = new SoundEvent(new ResourceLocation("bullet_hit"));
}
