/*
 * Shared fixture: each test instance gets a fresh ServerLevel, a player shooter spawned at the
 * origin and a GunData fired under the tacz:shotgun id, while the mod is loaded once per class.
 */
package com.prilatro.tacaid.entity;

import com.tacz.guns.item.ModernKineticGunItem;
import com.tacz.guns.resource.pojo.data.gun.GunData;
import java.util.List;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.*;
import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.fml.ModLoader;
import org.junit.jupiter.api.BeforeAll;

abstract class WorldTest {
	static final ResourceLocation GUN = new ResourceLocation("tacz:shotgun");
	final ServerLevel level = new ServerLevel();
	final Player shooter = spawn(EntityType.PLAYER, 0, 0);
	final GunData gun = new GunData();

	@BeforeAll
	static void load() throws Exception { ModLoader.load(); }

	<T extends Entity> T spawn(EntityType<T> type, double y, double z) {
		T entity = type.m_20615_(level);
		entity.m_6034_(0, y, z);
		level.m_7967_(entity);
		return entity;
	}

	/** Fires the gun and ticks the world once; the bullets start 1.52 above the shooter's feet, flying along z. */
	List<ProjectileBulletEntity> fire(float damage, int pellets) {
		gun.bulletData.damageAmount = damage;
		gun.bulletData.bulletAmount = pellets;
		new ModernKineticGunItem().shoot(shooter, GUN, gun);
		// Bullets are gathered within 3 of the origin before the tick, since after it they have
		// flown off and some are removed.
		List<ProjectileBulletEntity> bullets = level.m_45976_(ProjectileBulletEntity.class, AABB.around(Vec3.ZERO, 3));
		level.tick();
		return bullets;
	}

	static void with(ForgeConfigSpec.BooleanValue setting, boolean value, Runnable run) {
		setting.set(value);
		// finally restores !value, so callers must pass the opposite of the setting's default.
		try { run.run(); } finally { setting.set(!value); }
	}
}
