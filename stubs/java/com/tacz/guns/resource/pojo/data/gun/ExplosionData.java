// Stand-in for TACZ's explosion data.
package com.tacz.guns.resource.pojo.data.gun;

public class ExplosionData {
	private final boolean explode, knockback, destroyBlock;
	private final float damage, radius;

	public ExplosionData(boolean explode, float damage, float radius, boolean knockback, boolean destroyBlock) {
		this.explode = explode;
		this.damage = damage;
		this.radius = radius;
		this.knockback = knockback;
		this.destroyBlock = destroyBlock;
	}

	public boolean isExplode() { return explode; }

	public float getDamage() { return damage; }

	public float getRadius() { return radius; }

	public boolean isKnockback() { return knockback; }

	public boolean isDestroyBlock() { return destroyBlock; }
}
