/*
 * Overrides the monster's damage handling so that ProjectileBulletEntity hits can hurt it when the
 * HURTENDERMEN config is on. Sources carrying the checked damage tag, potion hits, and bullets
 * with the config off instead make it try m_32529_.
 */
package com.prilatro.tacaid.mixin;

import com.prilatro.tacaid.Config;
import com.prilatro.tacaid.entity.ProjectileBulletEntity;

import net.minecraft.tags.DamageTypeTags;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.monster.EnderMan;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.projectile.ThrownPotion;
import net.minecraft.world.level.Level;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Overwrite;
import org.spongepowered.asm.mixin.Shadow;

@Mixin(EnderMan.class)
public abstract class EndermanMixin extends Monster {
    @Shadow protected abstract boolean m_32529_();

    @Shadow protected abstract boolean m_186272_(DamageSource pSource, ThrownPotion pPotion, float pAmount);

    protected EndermanMixin(EntityType<? extends Monster> pEntityType, Level pLevel) {
        super(pEntityType, pLevel);
    }
    @Override
    @Overwrite
    public boolean m_6469_(DamageSource pSource, float pAmount) {
        // Sources rejected by m_6673_ do nothing and report false.
        if (this.m_6673_(pSource)) {
            return false;
        } else {
            boolean fromPotion = pSource.m_7640_() instanceof ThrownPotion;
            // Dodge branch: tagged or potion sources, unless the direct source is a
            // ProjectileBulletEntity with the config on and no potion is involved. Example: a
            // bullet dodges with HURTENDERMEN off, and falls through to normal damage with it on.
            if ((pSource.m_269533_(DamageTypeTags.f_268524_) || fromPotion) && (!(pSource.m_7640_() instanceof ProjectileBulletEntity) || fromPotion || !Config.HURTENDERMEN.get())) {
                boolean hurtByPotion = fromPotion && this.m_186272_(pSource, (ThrownPotion)pSource.m_7640_(), pAmount);

                // Up to 64 m_32529_ attempts are made. The first success returns true, so the hit
                // is reported as handled without damage being applied.
                for(int i = 0; i < 64; ++i) {
                    if (this.m_32529_()) {
                        return true;
                    }
                }

                return hurtByPotion;
            } else {
                boolean hurt = super.m_6469_(pSource, pAmount);
                // After normal damage, when the level check is false and the attacker is not
                // living, m_32529_ runs on 9 draws in 10, that is, any nonzero result of a 0 to 9
                // draw.
                if (!this.m_9236_().m_5776_() && !(pSource.m_7639_() instanceof LivingEntity) && this.f_19796_.m_188503_(10) != 0) {
                    this.m_32529_();
                }

                return hurt;
            }
        }
    }
}
