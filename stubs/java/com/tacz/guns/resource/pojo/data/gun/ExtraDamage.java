// Stand-in for TACZ's extra damage data.
package com.tacz.guns.resource.pojo.data.gun;

public class ExtraDamage {
	public float headShotMultiplier = 1;

	public float getHeadShotMultiplier() { return headShotMultiplier; }

	/** The damage a bullet deals up to the distance it has flown. */
	public record DistanceDamagePair(float distance, float damage) {}
}
