/*
 * Replaces the kinetic bullet's update and entity-hit handling with projectile-style logic, and
 * adds helpers that ray-trace entities along a path. Each update first casts along the current
 * velocity for a block or entity hit. Two block types absorb block hits. Any other hit goes
 * through the Forge impact event before being handled. The bullet then moves by its pre-drag
 * velocity, and drag plus the bullet's own gravity are applied for the next update. Entity hits go
 * either to an ITargetEntity handler or through a cancellable EntityHurtByGunEvent.Pre, whose
 * possibly rewritten values decide damage, headshot scaling, ignition, knockback and explosion.
 */
package com.prilatro.tacaid.mixin;

import com.tacz.guns.api.entity.ITargetEntity;
import com.tacz.guns.api.entity.KnockBackModifier;
import com.tacz.guns.api.event.common.EntityHurtByGunEvent;
import com.tacz.guns.config.common.AmmoConfig;
import com.tacz.guns.entity.EntityKineticBullet;
import com.tacz.guns.resource.pojo.data.gun.ExtraDamage;
import com.tacz.guns.util.ExplodeUtil;

import java.util.LinkedList;
import java.util.List;
import java.util.Optional;
import java.util.function.Predicate;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.tags.TagKey;
import net.minecraft.util.Mth;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.entity.projectile.Arrow;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.entity.projectile.ProjectileUtil;
import net.minecraft.world.item.ArrowItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.TheEndGatewayBlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.ForgeEventFactory;
import net.minecraftforge.fml.LogicalSide;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Overwrite;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;

/**
 * With remap = false, targets and shadowed members are matched by their literal names. Extending
 * Projectile lets the overwritten code call inherited projectile and entity methods directly on
 * this.
 */
@Mixin(value = EntityKineticBullet.class, remap = false)
public abstract class BulletEntityMixin extends Projectile {
    /**
     * These shadowed static fields refer to the target class's own entity type and tags.
     */
    @Final
    @Shadow() public static EntityType<EntityKineticBullet> TYPE;
    @Final
    @Shadow() public static TagKey<EntityType<?>> USE_MAGIC_DAMAGE_ON;
    @Final
    @Shadow() public static TagKey<EntityType<?>> USE_VOID_DAMAGE_ON;
    @Final
    @Shadow() public static TagKey<EntityType<?>> PRETEND_MELEE_DAMAGE_ON;

    @Shadow public static final String TRACER_COLOR_OVERRIDER_KEY = "tacz:tracer_override";
    @Shadow public static final String TRACER_SIZE_OVERRIDER_KEY = "tacz:tracer_size";

    /**
     * Shadowed instance fields are the live state of the bullet being mixed into, so reads and
     * writes go to the target object's fields.
     */
    @Shadow private ResourceLocation ammoId;
    @Shadow private int life;
    @Shadow private float speed;
    @Shadow private float gravity;
    @Shadow private float friction;
    @Shadow private LinkedList<ExtraDamage.DistanceDamagePair> damageAmount;
    @Shadow private float distanceAmount;
    @Shadow private float knockback;
    @Shadow private boolean explosion;
    @Shadow private boolean igniteEntity;
    @Shadow private boolean igniteBlock;
    @Shadow private int igniteEntityTime;
    @Shadow private float explosionDamage;
    @Shadow private float explosionRadius;
    @Shadow private int explosionDelayCount;
    @Shadow private boolean explosionKnockback;
    @Shadow private boolean explosionDestroyBlock;
    @Shadow private float damageModifier;
    @Shadow private int pierce;
    @Shadow private Vec3 startPos;
    @Shadow private boolean isTracerAmmo;
    @Shadow private Vec3 originCameraPosition;
    @Shadow private Vec3 originRenderOffset;
    @Shadow private ResourceLocation gunId;
    @Shadow private float armorIgnore;
    /**
     * Headshot multiplier. The entity-hit handler clamps negative values to 0 before use.
     */
    @Shadow()
    private float headShot;
    public BulletEntityMixin(EntityType<? extends Projectile> pEntityType, Level pLevel) {
        super(pEntityType, pLevel);
    }

    /**
     * Supplied by the target class and given the hit position of each entity hit.
     */
    @Shadow
    public abstract float getDamage(final Vec3 pHitVec);

    private BlockState lastState;

    /**
     * Replaces the target's update entirely. Super runs the inherited work first, then hit
     * detection, hit dispatch and movement follow in that order, so a hit is resolved against the
     * position from before this update's move.
     */
    @Override
    @Overwrite
    public void m_8119_() {
        super.m_8119_();
        // Casts from the current position along the current velocity, filtered by the inherited
        // m_5603_ check. The result is a block hit, an entity hit, or a miss.
        HitResult hitresult = ProjectileUtil.m_278158_(this, this::m_5603_);

        // This marks block hits already consumed here, so no impact is dispatched for them
        // afterwards.
        boolean blockConsumed = false;
        if (hitresult.m_6662_() == HitResult.Type.BLOCK) {
            BlockPos blockpos = ((BlockHitResult)hitresult).m_82425_();
            BlockState blockstate = this.m_9236_().m_8055_(blockpos);
            // The first special block type is passed to the entity through m_20221_ with its
            // position, and the hit is swallowed instead of dispatched.
            if (blockstate.m_60713_(Blocks.f_50142_)) {
                this.m_20221_(blockpos);
                blockConsumed = true;
            } else if (blockstate.m_60713_(Blocks.f_50446_)) {
                // End gateway hits are always marked consumed. Teleporting is only attempted when
                // the gateway's own check on this entity passes.
                BlockEntity blockentity = this.m_9236_().m_7702_(blockpos);
                if (blockentity instanceof TheEndGatewayBlockEntity theendgatewayblockentity) {
                    if (TheEndGatewayBlockEntity.m_59940_(this)) {
                        TheEndGatewayBlockEntity.m_155828_(this.m_9236_(), blockpos, blockstate, this, theendgatewayblockentity);
                    }
                }

                blockConsumed = true;
            }
        }

        // Only hits that are neither misses nor consumed reach the Forge impact event. If the
        // event reports true the hit is skipped; otherwise m_6532_ handles it, and entity hits end
        // up in m_5790_ below.
        if (hitresult.m_6662_() != HitResult.Type.MISS && !blockConsumed && !ForgeEventFactory.onProjectileImpact(this, hitresult)) {
            this.m_6532_(hitresult);
        }

        this.m_20101_();
        // The target position uses the velocity from before drag, so drag and gravity only shape
        // the next update. Example: velocity (0, 0, 10) under the 0.99 drag moves the bullet 10
        // blocks now and leaves (0, -gravity, 9.9) for the next update.
        Vec3 velocity = this.m_20184_();
        double x = this.m_20185_() + velocity.f_82479_;
        double y = this.m_20186_() + velocity.f_82480_;
        double z = this.m_20189_() + velocity.f_82481_;
        this.m_37283_();
        float drag;
        // When this check holds, four particles spawn a quarter step behind the new position and
        // 80% of the speed is kept. Otherwise 99% is kept.
        if (this.m_20069_()) {
            for(int i = 0; i < 4; ++i) {
                this.m_9236_().m_7106_(ParticleTypes.f_123795_, x - velocity.f_82479_ * 0.25D, y - velocity.f_82480_ * 0.25D, z - velocity.f_82481_ * 0.25D, velocity.f_82479_, velocity.f_82480_, velocity.f_82481_);
            }

            drag = 0.8F;
        } else {
            drag = 0.99F;
        }

        this.m_20256_(velocity.m_82490_(drag));
        // Gravity comes from the bullet's shadowed gravity field and is subtracted from the
        // already dragged velocity. It is skipped when the checked flag is true.
        if (!this.m_20068_()) {
            Vec3 dragged = this.m_20184_();
            this.m_20334_(dragged.f_82479_, dragged.f_82480_ - this.getGravity(), dragged.f_82481_);
        }

        // Position is set last, after drag and gravity have already changed the velocity.
        this.m_6034_(x, y, z);
    }
    /**
     * Gives the update code the bullet's own per-update gravity value.
     */
    @Unique()
    private float getGravity(){
        return gravity;
    }
    /**
     * Handles entity hits dispatched from the update above. ITargetEntity targets get the computed
     * damage directly, with no event, headshot or ignition handling. Every other entity goes
     * through the Pre event first, and nothing happens if the event is cancelled.
     */
    @Unique()
    @Override
    protected  void m_5790_(EntityHitResult pResult){
        Entity entity = pResult.m_82443_();
        if (entity instanceof ITargetEntity targetEntity) {
            // This branch builds its damage source from the owner as returned, without the
            // living-owner check used below.
            DamageSource source = this.m_269291_().m_269390_(this, this.m_19749_());
            targetEntity.onProjectileHit(this, pResult, source, this.getDamage(pResult.m_82450_()));
        } else {
            // Only a living owner is reported to the event as attacker; any other owner becomes
            // null.
            Entity owner = this.m_19749_();
            LivingEntity attacker;
            if (owner instanceof LivingEntity livingOwner){
                attacker = livingOwner;
            } else {
                attacker = null;
            }

            // Headshot starts false and the multiplier is clamped at zero, so only an event
            // listener can turn a headshot on.
            boolean headshot = false;
            float damage =  this.getDamage(pResult.m_82450_());
            float headShotMultiplier = Math.max(this.headShot, 0.0F);
            EntityHurtByGunEvent.Pre preEvent = new EntityHurtByGunEvent.Pre(this, entity, attacker, this.gunId, damage, null, headshot, headShotMultiplier, LogicalSide.SERVER);
            boolean cancelled = MinecraftForge.EVENT_BUS.post(preEvent);
            if (!cancelled) {
                // The event's possibly replaced target, attacker, base damage and headshot values
                // override the local ones, so listeners can redirect or rescale the hit.
                entity = preEvent.getHurtEntity();
                // Damage and knockback are applied to the wrapper's core entity rather than to the
                // hit entity itself.
                EntityKineticBullet.MaybeMultipartEntity target = EntityKineticBullet.MaybeMultipartEntity.of(entity);
                attacker = preEvent.getAttacker();
                damage = preEvent.getBaseAmount();
                DamageSource source = this.m_269291_().m_269299_(this, attacker);
                headshot = preEvent.isHeadShot();
                headShotMultiplier = preEvent.getHeadshotMultiplier();
                // If a listener clears the hurt entity, no ignition, damage or explosion happens.
                if (entity != null) {
                    // Ignition needs both the bullet flag and the ammo config switch. The particle
                    // is only sent when the level is a server level.
                    if (this.igniteEntity && AmmoConfig.IGNITE_ENTITY.get()) {
                        entity.m_20254_(this.igniteEntityTime);
                        if (this.m_9236_() instanceof ServerLevel serverLevel) {
                            serverLevel.m_8767_(ParticleTypes.f_123756_, entity.m_20185_(), entity.m_20186_() + entity.m_20192_(), entity.m_20189_(), 1, 0.0D, 0.0D, 0.0D, 0.0D);
                        }
                    }
                    // Example: base damage 10 with multiplier 2.0 deals 20 on a headshot, while a
                    // multiplier of 0 set by the event would deal 0.
                    if (headshot) {
                        damage *= headShotMultiplier;
                    }
                        if (target.core() instanceof LivingEntity livingEntity) {
                            // For living targets, knockback strength is set to this bullet's value
                            // only around the damage call and then reset, so the entity's later
                            // damage keeps its normal knockback.
                            KnockBackModifier modifier = KnockBackModifier.fromLivingEntity(livingEntity);
                            modifier.setKnockBackStrength(this.knockback);
                            target.core().m_6469_(source, damage);
                            modifier.resetKnockBackStrength();
                        } else {
                            target.core().m_6469_(source, damage);
                        }

                        // The core's f_19802_ counter is zeroed before the explosion. The
                        // explosion is credited to the owner and centred on the hit location.
                        if (this.explosion) {
                            target.core().f_19802_ = 0;
                            ExplodeUtil.createExplosion(this.m_19749_(), this, this.explosionDamage, this.explosionRadius, this.explosionKnockback, this.explosionDestroyBlock, pResult.m_82450_());
                        }
                }
            }
        }

    }
    /**
     * Returns the closest entity whose hitbox, grown by 0.3 on each side, is crossed by the
     * segment from start to end. Candidates are the entities inside this bullet's box grown by
     * 1.0. The result carries no hit location, so its location is the entity's position.
     */
    @Unique
    @Nullable
    public EntityHitResult tacaid$findHitEntity(Vec3 pStartVec, Vec3 pEndVec) {
        double nearest = 100.0; // Max squared distance for hit detection
        Entity entity = null;


        List<Entity> entities = this.m_9236_().m_45976_(Entity.class, this.m_20191_().m_82400_(1.0));

        for (Entity candidate : entities) {
            // Expand the entity's hitbox slightly for better accuracy
            AABB aabb = candidate.m_20191_().m_82400_(0.3);
            Optional<Vec3> optional = aabb.m_82371_(pStartVec, pEndVec);

            if (optional.isPresent()) {
                // This is a squared distance against a limit of 100, or 10 blocks. A crossing 6
                // blocks away gives 36 and can be kept; one 11 blocks away gives 121 and is
                // ignored.
                double distance = pStartVec.m_82557_(optional.get());

                if (distance < nearest) {
                    entity = candidate;
                    nearest = distance;
                }
            }
        }
        System.out.println((entity == null ? null : new EntityHitResult(entity)));
        return entity == null ? null : new EntityHitResult(entity);
    }


    /**
     * Static helpers for projectile ray casts, rotation smoothing and held-weapon and arrow
     * lookups. None of them read instance state.
     */
    @Mixin(Projectile.class)
    public static class Utils{
        /**
         * Casts from the entity's position along one update's worth of its velocity.
         */
        private static HitResult getHitResultOnMoveVector(Entity pProjectile, Predicate<Entity> pFilter) {
            Vec3 vec3 = pProjectile.m_20184_();
            Level level = pProjectile.m_9236_();
            Vec3 vec31 = pProjectile.m_20182_();
            return getHitResult(vec31, pProjectile, pFilter, vec3, level);
        }

        /**
         * Casts from the m_146892_ position along the m_20252_ vector scaled by pScale, so reach
         * is pScale times that vector's length.
         */
        private static HitResult getHitResultOnViewVector(Entity pProjectile, Predicate<Entity> pFilter, double pScale) {
            Vec3 vec3 = pProjectile.m_20252_(0.0F).m_82490_(pScale);
            Level level = pProjectile.m_9236_();
            Vec3 vec31 = pProjectile.m_146892_();
            return getHitResult(vec31, pProjectile, pFilter, vec3, level);
        }

        /**
         * Blocks are traced first, and a block hit shortens the segment, so an entity behind a
         * wall is not found. Entities are searched in the projectile's box swept by the offset and
         * grown by 1, and any entity hit replaces the block result.
         */
        private static HitResult getHitResult(Vec3 pStartVec, Entity pProjectile, Predicate<Entity> pFilter, Vec3 pEndVecOffset, Level pLevel) {
            Vec3 vec3 = pStartVec.m_82549_(pEndVecOffset);
            HitResult hitresult = pLevel.m_45547_(new ClipContext(pStartVec, vec3, ClipContext.Block.COLLIDER, ClipContext.Fluid.NONE, pProjectile));
            if (hitresult.m_6662_() != HitResult.Type.MISS) {
                vec3 = hitresult.m_82450_();
            }

            EntityHitResult entityhitresult = getEntityHitResult(pLevel, pProjectile, pStartVec, vec3, pProjectile.m_20191_().m_82369_(pEndVecOffset).m_82400_(1.0D), pFilter);
            if (entityhitresult != null) {
                hitresult = entityhitresult;
            }

            return hitresult;
        }

        @Nullable
        private static EntityHitResult getEntityHitResult(Entity pShooter, Vec3 pStartVec, Vec3 pEndVec, AABB pBoundingBox, Predicate<Entity> pFilter, double pDistance) {
            Level level = pShooter.m_9236_();
            double d0 = pDistance;
            Entity entity = null;
            Vec3 vec3 = null;

            for(Entity entity1 : level.m_6249_(pShooter, pBoundingBox, pFilter)) {
                AABB aabb = entity1.m_20191_().m_82400_(entity1.m_6143_());
                Optional<Vec3> optional = aabb.m_82371_(pStartVec, pEndVec);
                if (aabb.m_82390_(pStartVec)) {
                    if (d0 >= 0.0D) {
                        entity = entity1;
                        vec3 = optional.orElse(pStartVec);
                        d0 = 0.0D;
                    }
                } else if (optional.isPresent()) {
                    Vec3 vec31 = optional.get();
                    double d1 = pStartVec.m_82557_(vec31);
                    if (d1 < d0 || d0 == 0.0D) {
                        if (entity1.m_20201_() == pShooter.m_20201_() && !entity1.canRiderInteract()) {
                            if (d0 == 0.0D) {
                                entity = entity1;
                                vec3 = vec31;
                            }
                        } else {
                            entity = entity1;
                            vec3 = vec31;
                            d0 = d1;
                        }
                    }
                }
            }

            return entity == null ? null : new EntityHitResult(entity, vec3);
        }

        @Nullable
        private static EntityHitResult getEntityHitResult(Level pLevel, Entity pProjectile, Vec3 pStartVec, Vec3 pEndVec, AABB pBoundingBox, Predicate<Entity> pFilter) {
            // Delegates with a fixed hitbox growth of 0.3.
            return getEntityHitResult(pLevel, pProjectile, pStartVec, pEndVec, pBoundingBox, pFilter, 0.3F);
        }

        @Nullable
        private static EntityHitResult getEntityHitResult(Level pLevel, Entity pProjectile, Vec3 pStartVec, Vec3 pEndVec, AABB pBoundingBox, Predicate<Entity> pFilter, float pInflationAmount) {
            // No distance limit here: the nearest crossing wins, and the result stores no hit
            // location.
            double d0 = Double.MAX_VALUE;
            Entity entity = null;

            for(Entity entity1 : pLevel.m_6249_(pProjectile, pBoundingBox, pFilter)) {
                AABB aabb = entity1.m_20191_().m_82400_(pInflationAmount);
                Optional<Vec3> optional = aabb.m_82371_(pStartVec, pEndVec);
                if (optional.isPresent()) {
                    double d1 = pStartVec.m_82557_(optional.get());
                    if (d1 < d0) {
                        entity = entity1;
                        d0 = d1;
                    }
                }
            }

            return entity == null ? null : new EntityHitResult(entity);
        }

        /**
         * Points both rotation angles along the velocity, then moves each from its previous value
         * toward the new one by fraction pRotationSpeed. The loops shift previous angles by 360
         * until they are within 180 of the new ones, so interpolation takes the short way.
         * Example: previous 350 and new 10 becomes previous -10, and speed 0.2 gives -6. Zero
         * velocity leaves rotation unchanged.
         */
        private static void rotateTowardsMovement(Entity pProjectile, float pRotationSpeed) {
            Vec3 vec3 = pProjectile.m_20184_();
            if (vec3.m_82556_() != 0.0D) {
                double d0 = vec3.m_165924_();
                pProjectile.m_146922_((float)(Mth.m_14136_(vec3.f_82481_, vec3.f_82479_) * (180F / (float)Math.PI)) + 90.0F);
                pProjectile.m_146926_((float)(Mth.m_14136_(d0, vec3.f_82480_) * (180F / (float)Math.PI)) - 90.0F);

                while(pProjectile.m_146909_() - pProjectile.f_19860_ < -180.0F) {
                    pProjectile.f_19860_ -= 360.0F;
                }

                while(pProjectile.m_146909_() - pProjectile.f_19860_ >= 180.0F) {
                    pProjectile.f_19860_ += 360.0F;
                }

                while(pProjectile.m_146908_() - pProjectile.f_19859_ < -180.0F) {
                    pProjectile.f_19859_ -= 360.0F;
                }

                while(pProjectile.m_146908_() - pProjectile.f_19859_ >= 180.0F) {
                    pProjectile.f_19859_ += 360.0F;
                }

                pProjectile.m_146926_(Mth.m_14179_(pRotationSpeed, pProjectile.f_19860_, pProjectile.m_146909_()));
                pProjectile.m_146922_(Mth.m_14179_(pRotationSpeed, pProjectile.f_19859_, pProjectile.m_146908_()));
            }
        }
        /**
         * Returns the main hand if its stack matches pWeapon, otherwise the off hand, without
         * checking what the off hand holds. The predicate overload below applies the same rule.
         */
        @Deprecated
        private static InteractionHand getWeaponHoldingHand(LivingEntity pShooter, Item pWeapon) {
            return pShooter.m_21205_().m_150930_(pWeapon) ? InteractionHand.MAIN_HAND : InteractionHand.OFF_HAND;
        }

        /**
         * 寻找持有指定武器的手
         * @param livingEntity 射击物
         * @param itemPredicate 武器判断
         * @return 持有指定武器的手
         */
        private static InteractionHand getWeaponHoldingHand(LivingEntity livingEntity, Predicate<Item> itemPredicate) {
            return itemPredicate.test(livingEntity.m_21205_().m_41720_()) ? InteractionHand.MAIN_HAND : InteractionHand.OFF_HAND;
        }

        private static AbstractArrow getMobArrow(LivingEntity pShooter, ItemStack pArrowStack, float pVelocity) {
            // Stacks that are not arrow items fall back to Items.f_42412_. The arrow is created
            // from that item and given the shooter and pVelocity through m_36745_.
            ArrowItem arrowitem = (ArrowItem)(pArrowStack.m_41720_() instanceof ArrowItem ? pArrowStack.m_41720_() : Items.f_42412_);
            AbstractArrow abstractarrow = arrowitem.m_6394_(pShooter.m_9236_(), pArrowStack, pShooter);
            abstractarrow.m_36745_(pShooter, pVelocity);
            // Only stacks of Items.f_42738_ that produced a plain Arrow are also passed to the
            // arrow through m_36878_.
            if (pArrowStack.m_150930_(Items.f_42738_) && abstractarrow instanceof Arrow arrow) {
                arrow.m_36878_(pArrowStack);
            }

            return abstractarrow;
        }

    }
}
