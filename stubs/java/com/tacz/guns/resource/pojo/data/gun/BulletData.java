// Stand-in for TACZ's bullet data.
package com.tacz.guns.resource.pojo.data.gun;

public class BulletData {
	public float damageAmount = 5, speed = 5, gravity = 0.05F, knockback;
	public int bulletAmount = 1, igniteEntityTime;
	public boolean igniteEntity;
	public ExtraDamage extraDamage = new ExtraDamage();
	public ExplosionData explosionData;

	public float getDamageAmount() { return damageAmount; }

	public int getBulletAmount() { return bulletAmount; }

	public float getKnockback() { return knockback; }

	public ExtraDamage getExtraDamage() { return extraDamage; }

	public ExplosionData getExplosionData() { return explosionData; }
}
