// Stand-in for the game's particles used here.
package net.minecraft.core.particles;

public class ParticleTypes {
	public static final ParticleOptions f_123795_ = new ParticleOptions() {}, f_123756_ = new ParticleOptions() {};
}
