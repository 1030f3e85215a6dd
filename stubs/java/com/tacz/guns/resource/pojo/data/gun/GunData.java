// Stand-in for TACZ's gun data.
package com.tacz.guns.resource.pojo.data.gun;

import net.minecraft.resources.ResourceLocation;

public class GunData {
	public ResourceLocation ammoId = new ResourceLocation("tacz:ammo");
	public float inaccuracy;
	public BulletData bulletData = new BulletData();
}
