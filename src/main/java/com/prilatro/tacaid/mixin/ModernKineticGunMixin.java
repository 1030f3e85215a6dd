/*
 * Replaces bullet spawning so each shot creates a ProjectileBulletEntity, passing it the explosion
 * data and an explosive flag derived from that data.
 */
package com.prilatro.tacaid.mixin;

import com.prilatro.tacaid.entity.ProjectileBulletEntity;
import com.tacz.guns.item.ModernKineticGunItem;
import com.tacz.guns.resource.pojo.data.gun.BulletData;
import com.tacz.guns.resource.pojo.data.gun.GunData;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.NotNull;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Overwrite;

@Mixin(value = ModernKineticGunItem.class, remap = false)
public class ModernKineticGunMixin {


    @Overwrite
    protected void doSpawnBulletEntity(Level world, LivingEntity shooter, ItemStack gunItem, float pitch, float yaw, float speed, float inaccuracy, ResourceLocation ammoId, ResourceLocation gunId, boolean tracer, GunData gunData, @NotNull BulletData bulletData) {
        // Damage per entity is the ammo damage split across the bullet amount. For example, 12
        // damage with 4 bullets gives 3 each, while an amount of 1 or less keeps the full value.
        float damage;
        // The two branches differ only in the explosive flag given to the constructor. That flag
        // is true only when explosion data exists and reports that it explodes.
        if (bulletData.getExplosionData() != null && bulletData.getExplosionData().isExplode()) {
            damage = bulletData.getDamageAmount();
            if (bulletData.getBulletAmount() > 1) {
                damage = damage / bulletData.getBulletAmount();
            }
            ProjectileBulletEntity bullet = new ProjectileBulletEntity(shooter, shooter.m_9236_(), damage, speed, bulletData.getBulletAmount(), ammoId, gunId, bulletData.getExtraDamage().getHeadShotMultiplier(), bulletData.getExplosionData(), true, bulletData);
            // Each bullet gets the same sound event and is launched from the given pitch and yaw
            // with zero roll, at the given speed and inaccuracy. It is then added to the shooter's
            // level.
            bullet.m_36740_(SoundEvents.f_144208_);
            bullet.m_37251_(bullet, pitch, yaw, 0.0F, speed, inaccuracy);
            shooter.m_9236_().m_7967_(bullet);
        } else {
            damage = bulletData.getDamageAmount();
            if (bulletData.getBulletAmount() > 1) {
                damage = damage / bulletData.getBulletAmount();
            }
            ProjectileBulletEntity bullet = new ProjectileBulletEntity(shooter, shooter.m_9236_(), damage, speed, bulletData.getBulletAmount(), ammoId, gunId, bulletData.getExtraDamage().getHeadShotMultiplier(), bulletData.getExplosionData(), false, bulletData);
            // Same setup as the explosive branch, so changes to sound, aiming or spawning must be
            // made in both branches.
            bullet.m_36740_(SoundEvents.f_144208_);
            bullet.m_37251_(bullet, pitch, yaw, 0.0F, speed, inaccuracy);
            shooter.m_9236_().m_7967_(bullet);
        }
    }
}
