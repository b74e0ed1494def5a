/*
 * Melee attack goal for a ShadowEntity that runs its own ticksUntilNextAttack counter instead of
 * the base cooldown, and drives the shared ShadowEntity.ATTACKING flag. m_8056_ sets the counter
 * to 4. m_8037_ lowers it only after m_6739_ has found the enemy within reach. m_6739_ swings when
 * the counter hits 0, then m_25563_ refills it. m_8041_ clears the flag and the mob's target.
 */
package org.dalsatec.cursedwastes.server.entity.ai.goal;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;

import org.jetbrains.annotations.NotNull;
import org.dalsatec.cursedwastes.server.entity.mob.ShadowEntity;

public class ShadowMeleeAttackGoal extends MeleeAttackGoal {
    private final ShadowEntity shadowEntity;
    private int attackDelay = 10;
    private int ticksUntilNextAttack = 10;
    private boolean shouldCountTillNextAttack = false;

    public ShadowMeleeAttackGoal(PathfinderMob mob, double speedModifier, boolean followingTargetEvenIfNotSeen) {
        super(mob, speedModifier, followingTargetEvenIfNotSeen);
        // The cast means any PathfinderMob that is not a ShadowEntity makes the constructor throw
        // ClassCastException.
        this.shadowEntity = (ShadowEntity) mob;
    }

    @Override
    protected double m_6639_(@NotNull LivingEntity entity) {
        // Adds 0.265 to the base reach value, which m_6739_ compares directly against
        // distToEnemySqr.
        return super.m_6639_(entity) + 0.265D;
    }

    @Override
    public void m_8037_() {
        if (shouldCountTillNextAttack) {
            // Clamped at 0, so the counter never goes negative while the swing waits for m_25564_.
            ticksUntilNextAttack = Math.max(ticksUntilNextAttack - 1, 0);
        }

        super.m_8037_();
    }

    @Override
    public void m_8056_() {
        super.m_8056_();
        this.attackDelay = 10;
        this.ticksUntilNextAttack = 4;
    }

    @Override
    public void m_8041_() {
        ShadowEntity.ATTACKING.set(shadowEntity, false);
        shadowEntity.m_6710_(null);
        super.m_8041_();
    }

    @Override
    protected void m_6739_(@NotNull LivingEntity enemy, double distToEnemySqr) {
        if (distToEnemySqr <= this.m_6639_(enemy)) {
            shouldCountTillNextAttack = true;

            // With attackDelay at 10, the flag turns on once the counter is 10 or lower. After
            // m_8056_ sets it to 4, this is true on the very first in-reach call.
            if (this.ticksUntilNextAttack <= attackDelay) {
                ShadowEntity.ATTACKING.set(shadowEntity, true);
            }

            if (this.m_25564_()) {
                this.m_25563_();
                this.f_25540_.m_6674_(InteractionHand.MAIN_HAND);
                this.f_25540_.m_7327_(enemy);
            }
        } else {
            // Out of reach, the counter is refilled and counting stops, so each new approach
            // starts from a full delay. The flag and attackAnimationTimeout are reset together.
            this.m_25563_();
            shouldCountTillNextAttack = false;
            ShadowEntity.ATTACKING.set(shadowEntity, false);
            shadowEntity.attackAnimationTimeout = 0;
        }
    }

    @Override
    protected void m_25563_() {
        // The refill is m_183277_ applied to twice attackDelay, which is 20 with the value of 10
        // set here and in m_8056_.
        this.ticksUntilNextAttack = m_183277_(attackDelay * 2);
    }

    @Override
    protected boolean m_25564_() {
        return this.ticksUntilNextAttack <= 0;
    }

    @Override
    protected int m_25565_() {
        return this.ticksUntilNextAttack;
    }
}
