// Stand-in for TACZ's gun item.
package com.tacz.guns.item;

import com.tacz.guns.entity.EntityKineticBullet;
import com.tacz.guns.resource.pojo.data.gun.*;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.*;
import net.minecraft.world.level.Level;

public class ModernKineticGunItem extends Item {
	public void shoot(LivingEntity shooter, ResourceLocation gunId, GunData gunData) {
		BulletData bullet = gunData.bulletData;
		for (int i = 0; i < bullet.getBulletAmount(); i++)
			doSpawnBulletEntity(shooter.m_9236_(), shooter, shooter.m_21205_(), shooter.m_146909_(), shooter.m_146908_(), bullet.speed, gunData.inaccuracy, gunData.ammoId, gunId, false, gunData, bullet);
	}

	protected void doSpawnBulletEntity(Level world, LivingEntity shooter, ItemStack gunItem, float pitch, float yaw, float speed, float inaccuracy, ResourceLocation ammoId, ResourceLocation gunId, boolean tracer, GunData gunData, BulletData bulletData) {
		EntityKineticBullet bullet = new EntityKineticBullet(world, shooter, ammoId, gunId, bulletData);
		bullet.m_37251_(bullet, pitch, yaw, 0, speed, inaccuracy);
		world.m_7967_(bullet);
	}
}
