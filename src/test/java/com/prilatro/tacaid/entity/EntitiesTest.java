/*
 * Tests entity behaviour in WorldTest's level: endermen against bullets and other damage, the
 * kinetic bullet's flight and hits, and the simple projectile's flight. A listener added once to
 * MinecraftForge.EVENT_BUS passes each EntityHurtByGunEvent.Pre to onPre, which tests swap to
 * force a headshot, cancel the hit or fail, and which is reset after each test.
 */
package com.prilatro.tacaid.entity;

import static org.junit.jupiter.api.Assertions.*;

import com.prilatro.tacaid.Config;
import com.prilatro.tacaid.registry.EntityRegistry;
import com.tacz.guns.api.entity.ITargetEntity;
import com.tacz.guns.api.event.common.EntityHurtByGunEvent;
import com.tacz.guns.config.common.AmmoConfig;
import com.tacz.guns.entity.EntityKineticBullet;
import com.tacz.guns.resource.pojo.data.gun.*;
import java.util.function.Consumer;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.monster.*;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.*;
import net.minecraftforge.common.MinecraftForge;
import org.junit.jupiter.api.*;

class EntitiesTest extends WorldTest {
	/**
	 * Tests reassign this rather than add listeners, since listen() registers just one per class.
	 */
	static Consumer<EntityHurtByGunEvent.Pre> onPre = event -> {};
	final BulletData data = new BulletData();

	@BeforeAll
	static void listen() { MinecraftForge.EVENT_BUS.addListener(EntityHurtByGunEvent.Pre.class, event -> onPre.accept(event)); }

	@AfterEach
	void quiet() { onPre = event -> {}; }

	@Test
	void bulletsHurtEndermenOnlyWhenSet() {
		EnderMan enderman = spawn(EntityType.ENDERMAN, 0, 5);
		// One 5-damage bullet takes the enderman at z 5 from 20 to 15 health, and it stays put
		// instead of teleporting.
		fire(5, 1);
		assertEquals(15, enderman.health);
		assertEquals(new Vec3(0, 0, 5).toString(), enderman.m_20182_().toString(), "no teleport");
		// with() turns HURTENDERMEN off only for this shot, and it is on again afterwards.
		with(Config.HURTENDERMEN, false, () -> fire(5, 1));
		assertEquals(15, enderman.health);
		assertNotEquals(5, enderman.m_20189_());
	}

	@Test
	void endermenDodgePotionsAndTakeOtherDamage() {
		EnderMan enderman = spawn(EntityType.ENDERMAN, 0, 5);
		// A hit from a thrown potion is still accepted and makes the enderman teleport.
		assertTrue(enderman.m_6469_(new DamageSource("thrown", EntityType.POTION.m_20615_(level), null), 3));
		assertNotEquals(5, enderman.m_20189_());
		enderman.m_6034_(0, 0, 5);
		// Clearing the hurt cooldown lets the next 4 land at once: 17 to 13, so the potion hit
		// also took 3 of the starting 20.
		enderman.f_19802_ = 0;
		assertTrue(enderman.m_6469_(new DamageSource("generic", null, shooter), 4));
		assertEquals(13, enderman.health);
		assertEquals(5, enderman.m_20189_());
	}

	EntityKineticBullet kinetic() { return kinetic(shooter); }

	EntityKineticBullet kinetic(Entity owner) {
		EntityKineticBullet bullet = new EntityKineticBullet(level, shooter, gun.ammoId, GUN, data);
		// The owner given here replaces the shooter that the constructor set.
		bullet.m_5602_(owner);
		bullet.m_37251_(bullet, 0, 0, 0, data.speed, 0);
		level.m_7967_(bullet);
		level.tick();
		return bullet;
	}

	@Test
	void kineticBulletMovesThenSlowsAndFalls() {
		data.speed = 4;
		data.gravity = 0.1F;
		EntityKineticBullet bullet = kinetic();
		// After one tick the bullet is at z 4, gravity has taken 0.1 from y velocity, and z
		// velocity is 4 × 0.99 = 3.96.
		assertEquals(4, bullet.m_20189_());
		assertEquals(-0.1, bullet.m_20184_().f_82480_, 1e-6);
		assertEquals(3.96, bullet.m_20184_().f_82481_, 1e-6);
		level.m_46597_(new BlockPos(0, 1, 4), Blocks.WATER.m_49966_());
		// Water slows it harder: 3.96 × 0.8 = 3.168.
		level.tick();
		assertEquals(7.96, bullet.m_20189_(), 1e-6);
		assertEquals(3.168, bullet.m_20184_().f_82481_, 1e-6);
		assertEquals(4, level.particles.stream().filter(p -> p.type() == ParticleTypes.f_123795_).count());
	}

	@Test
	void kineticHitsGoThroughTheGunEvent() {
		data.damageAmount = 6;
		data.knockback = 2;
		data.igniteEntity = true;
		data.igniteEntityTime = 3;
		data.extraDamage.headShotMultiplier = 1.5F;
		Zombie zombie = spawn(EntityType.ZOMBIE, 0, 5);
		// A forced headshot deals 6 × 1.5 = 9 (20 to 11); ignite time 3 gives 60 fire ticks, and
		// knockback strength is reset after the push.
		onPre = event -> event.setHeadShot(true);
		kinetic();
		assertEquals(11, zombie.health);
		assertEquals(60, zombie.fireTicks);
		assertEquals(2, zombie.m_20184_().f_82481_, 1e-6);
		assertEquals(LivingEntity.KNOCKBACK, zombie.knockback);
		onPre = event -> event.setCanceled(true);
		zombie.f_19802_ = 0;
		kinetic();
		assertEquals(11, zombie.health);
		onPre = event -> {};
		zombie.fireTicks = 0;
		// With IGNITE_ENTITY off there is no fire, and a plain 6 takes 11 to 5.
		with(AmmoConfig.IGNITE_ENTITY, false, this::kinetic);
		assertEquals(5, zombie.health);
		assertEquals(0, zombie.fireTicks);
		zombie.health = 20;
		zombie.f_19802_ = 0;
		kinetic(EntityType.ARROW.m_20615_(level));
		assertEquals(14, zombie.health, "a bullet with a non-living owner hurts too");
	}

	@Test
	void kineticBulletsExplodeAfterDamageAndSpareTargets() {
		data.damageAmount = 6;
		data.explosionData = new ExplosionData(true, 10, 3, false, false);
		Zombie zombie = spawn(EntityType.ZOMBIE, 0, 5);
		// 4 = 20 − 6 direct − 10 explosion.
		kinetic();
		assertEquals(4, zombie.health);
		zombie.m_146870_();
		Target target = spawn(Target.TYPE, 1, 5);
		// Targets must take the hit through onProjectileHit without a Pre event being posted.
		onPre = event -> fail("targets handle the hit themselves");
		kinetic();
		assertEquals(6, target.damage);
	}

	static class Target extends Entity implements ITargetEntity {
		static final EntityType<Target> TYPE = EntityType.Builder.<Target>m_20704_(Target::new, MobCategory.MISC).m_20699_(1, 1).m_20712_("target");
		float damage;

		Target(EntityType<Target> type, Level level) { super(type, level); }

		public void onProjectileHit(Entity projectile, EntityHitResult result, DamageSource source, float damage) { this.damage = damage; }
	}

	@Test
	void simpleProjectileFliesAsAnArrow() {
		SimpleProjectile projectile = EntityRegistry.SIMPLE.get().m_20615_(level);
		projectile.m_20256_(new Vec3(1, 0, 0));
		level.m_7967_(projectile);
		level.tick();
		assertEquals(1, projectile.m_20185_());
		assertEquals(-0.05, projectile.m_20184_().f_82480_, 1e-9);
		assertSame(Items.f_41852_, projectile.m_7941_().m_41720_());
	}
}
