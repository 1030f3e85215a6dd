// Stand-in for the game's math helpers.
package net.minecraft.util;

public class Mth {
	public static float m_216267_(RandomSource random, float min, float max) { return min + random.nextFloat() * (max - min); }

	public static double m_14136_(double y, double x) { return Math.atan2(y, x); }

	public static float m_14179_(float delta, float start, float end) { return start + delta * (end - start); }
}
