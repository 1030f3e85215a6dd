/*
 * Tests gun shots through ModernKineticGunItem, where each pellet is expected to be a
 * ProjectileBulletEntity: damage split, body and head hits, misses, non-living targets,
 * explosions, block hits and the entity's other constructors. Targets stand along +z from the
 * shooter at the origin, and each check reads health, blocks or logged particles after one tick.
 */
package com.prilatro.tacaid.entity;

import static org.junit.jupiter.api.Assertions.*;

import com.prilatro.tacaid.Config;
import com.tacz.guns.particles.BulletHoleOption;
import com.tacz.guns.resource.pojo.data.gun.*;
import java.util.List;
import net.minecraft.core.*;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.*;
import net.minecraft.world.phys.*;
import org.junit.jupiter.api.Test;

class GunFireTest extends WorldTest {
	@Test
	void eachPelletIsABulletWithItsShareOfTheDamage() {
		gun.bulletData.extraDamage.headShotMultiplier = 2.5F;
		shooter.m_146922_(90);
		// Six pellets share 30 damage, 5 each, while a single pellet keeps all 30.
		List<ProjectileBulletEntity> bullets = fire(30, 6);
		assertEquals(6, bullets.size());
		ProjectileBulletEntity bullet = bullets.get(0);
		assertEquals(5, bullet.damage);
		assertEquals(gun.bulletData.speed, bullet.speed);
		assertEquals(gun.ammoId, bullet.ammoId);
		assertEquals(GUN, bullet.gunId);
		assertEquals(2.5F, bullet.headshotmulti);
		assertFalse(bullet.explode);
		// Yaw 90 sends the shot along -x, so after one tick's 0.99 drag, x velocity is -speed ×
		// 0.99.
		assertEquals(-gun.bulletData.speed * 0.99, bullet.m_20184_().f_82479_, 1e-6, "flies along the yaw");
		assertEquals(30, fire(30, 1).get(0).damage);
	}

	@Test
	void bulletsDealBodyAndHeadDamage() {
		gun.bulletData.extraDamage.headShotMultiplier = 2;
		Zombie body = spawn(EntityType.ZOMBIE, 1, 5);
		// A zombie at y 1 is hit on the body by all four 2-damage pellets: 20 − 8 = 12.
		fire(8, 4);
		assertEquals(12, body.health, "every pellet hurts");
		body.m_146870_();
		Zombie head = spawn(EntityType.ZOMBIE, 0, 5);
		// At y 0 the bullets' height of 1.52 hits the head: 5 × 2 = 10, and the shooter hears the
		// gun's head_hit sound.
		fire(5, 1);
		assertEquals(10, head.health);
		assertEquals(List.of(GUN + " head_hit"), shooter.heardSounds);
		head.m_146870_();
		Player player = spawn(EntityType.PLAYER, 0, 5);
		// With HEADSHOTPLAYERS off, a player in that spot takes only the plain 5.
		with(Config.HEADSHOTPLAYERS, false, () -> fire(5, 1));
		assertEquals(15, player.health);
	}

	@Test
	void missesAndNonLivingTargetsTakeNothing() {
		Zombie beside = spawn(EntityType.ZOMBIE, 0, 5);
		// At x 0.55 the zombie stands beside the line the bullet flies along at x 0.
		beside.m_6034_(0.55, 0, 5);
		fire(5, 1);
		assertEquals(20, beside.health);
		beside.m_146870_();
		Crate crate = spawn(Crate.TYPE, 1, 5);
		// taken stays 0, so no damage reaches an entity that is not living.
		fire(5, 1);
		assertEquals(0, crate.taken);
	}

	static class Crate extends Entity {
		static final EntityType<Crate> TYPE = EntityType.Builder.<Crate>m_20704_(Crate::new, MobCategory.MISC).m_20699_(1, 1).m_20712_("crate");
		float taken;

		Crate(EntityType<Crate> type, net.minecraft.world.level.Level level) { super(type, level); }

		@Override
		public boolean m_6469_(DamageSource source, float amount) { return (taken += amount) > 0; }
	}

	@Test
	void explosiveBulletsExplodeOnEntitiesAndBlocks() {
		gun.bulletData.explosionData = new ExplosionData(true, 10, 3, false, true);
		with(Config.EXPLOSIONS, false, () -> {
			Zombie target = spawn(EntityType.ZOMBIE, 1, 5);
			fire(5, 1);
			assertEquals(10, target.health, "5 direct, then the explosion's 10 over the last 5");
			target.m_146870_();
		});
		level.m_46597_(new BlockPos(0, 1, 5), Blocks.STONE.m_49966_());
		List<ProjectileBulletEntity> bullets = fire(5, 1);
		// Hitting the stone removes the bullet, and destroyBlock true clears the block.
		assertTrue(bullets.get(0).m_213877_());
		assertEquals(Blocks.AIR, level.m_8055_(new BlockPos(0, 1, 5)).m_60734_(), "MOB breaks blocks");
		gun.bulletData.explosionData = new ExplosionData(true, 10, 3, false, false);
		level.m_46597_(new BlockPos(0, 1, 5), Blocks.STONE.m_49966_());
		Zombie near = spawn(EntityType.ZOMBIE, 0, 7);
		// Without destroyBlock the stone stays, yet a zombie at z 7 is still hurt.
		fire(5, 1);
		assertEquals(Blocks.STONE, level.m_8055_(new BlockPos(0, 1, 5)).m_60734_(), "NONE keeps blocks");
		assertTrue(near.health < 20);
	}

	@Test
	void blocksBreakAsGlassOrGetABulletHole() {
		level.m_46597_(new BlockPos(0, 1, 3), Blocks.GLASS.m_49966_());
		assertTrue(fire(5, 1).get(0).m_213877_());
		assertEquals(Blocks.AIR, level.m_8055_(new BlockPos(0, 1, 3)).m_60734_());
		level.m_46597_(new BlockPos(0, 1, 3), Blocks.STONE.m_49966_());
		assertTrue(fire(5, 1).get(0).m_213877_());
		// The stone stays and gets a bullet hole on its north face, the side facing the shooter,
		// at z 3.
		assertEquals(new BulletHoleOption(Direction.NORTH, new BlockPos(0, 1, 3), gun.ammoId.toString(), GUN.toString()), level.particles.get(0).type());
		assertEquals(3, level.particles.get(0).z());
	}

	@Test
	void otherConstructorsFlyAndHurt() {
		Zombie target = spawn(EntityType.ZOMBIE, 0, 5);
		ProjectileBulletEntity fromShooter = new ProjectileBulletEntity(shooter, level, 4, 3, true);
		Vec3 offset = fromShooter.m_20182_().m_82546_(shooter.m_20182_());
		assertTrue(Math.abs(offset.f_82479_) <= 0.5 && Math.abs(offset.f_82480_ - 1.52) <= 0.5 && Math.abs(offset.f_82481_) <= 0.5);
		fromShooter.m_20256_(new Vec3(0, 1, 5).m_82546_(fromShooter.m_20182_()));
		level.m_7967_(fromShooter);
		level.tick();
		// Aimed at the zombie, it deals 4 (20 to 16); the bullet made from it then deals 3 (16 to
		// 13).
		assertEquals(16, target.health);
		ProjectileBulletEntity fromProjectile = new ProjectileBulletEntity(fromShooter, level, 3, new Vec3(0, 0, 5));
		fromProjectile.m_6034_(0, 1, 0);
		level.m_7967_(fromProjectile);
		level.tick();
		assertEquals(13, target.health);
	}
}
