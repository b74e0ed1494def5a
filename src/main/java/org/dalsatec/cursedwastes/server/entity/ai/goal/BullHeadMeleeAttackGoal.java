/*
 * Melee attack for a BullHeadEntity that runs only while ATTACK_COOLDOWN is zero or less. It keeps
 * its own swing timer in place of the base class's. When the enemy is in reach, m_6739_ counts
 * down, raises ATTACKING in the last attackDelay ticks, then swings, hits and sets ATTACK_COOLDOWN
 * to 300. That positive value is what lets BullHeadFlyAroundMob take over. Leaving reach or ending
 * the goal clears ATTACKING.
 */
package org.dalsatec.cursedwastes.server.entity.ai.goal;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;

import org.jetbrains.annotations.NotNull;
import org.dalsatec.cursedwastes.server.entity.mob.BullHeadEntity;

public class BullHeadMeleeAttackGoal extends MeleeAttackGoal {
    private final BullHeadEntity bullHead;
    /**
     * ATTACKING turns on once the countdown is at or under this many ticks. Twice this is the
     * reset length.
     */
    private int attackDelay = 10;
    private int ticksUntilNextAttack = 10;
    /**
     * Only counts down while the enemy is in reach, so time spent closing in does not use up the
     * wait.
     */
    private boolean shouldCountTillNextAttack = false;

    public BullHeadMeleeAttackGoal(PathfinderMob pMob, double pSpeedModifier, boolean pFollowingTargetEvenIfNotSeen) {
        super(pMob, pSpeedModifier, pFollowingTargetEvenIfNotSeen);
        this.bullHead = (BullHeadEntity) pMob;
    }

    @Override
    protected double m_6639_(@NotNull LivingEntity pEntity) {
        // Lengthens the base attack reach by 0.3.
        return super.m_6639_(pEntity) + .3f;
    }

    @Override
    public boolean m_8036_() {
        return super.m_8036_() && BullHeadEntity.ATTACK_COOLDOWN.get(bullHead) <= 0;
    }

    @Override
    public boolean m_8045_() {
        return super.m_8045_() && BullHeadEntity.ATTACK_COOLDOWN.get(bullHead) <= 0;
    }

    @Override
    public void m_8037_() {
        if (shouldCountTillNextAttack) {
            // Runs before super so m_6739_ sees this tick's value, which is floored at 0.
            ticksUntilNextAttack = Math.max(ticksUntilNextAttack - 1, 0);
        }
        super.m_8037_();
    }

    @Override
    public void m_8056_() {
        super.m_8056_();
        attackDelay = 10;
        // Starting at 4, under attackDelay 10, sets ATTACKING on the first in-reach tick, and the
        // first hit lands after 4 counted ticks.
        ticksUntilNextAttack = 4;
    }

    @Override
    public void m_8041_() {
        BullHeadEntity.ATTACKING.set(bullHead, false);
        super.m_8041_();
    }

    @Override
    protected void m_6739_(@NotNull LivingEntity pEnemy, double pDistToEnemySqr) {
        if (pDistToEnemySqr <= this.m_6639_(pEnemy)) {
            shouldCountTillNextAttack = true;
            if (this.ticksUntilNextAttack <= attackDelay) {
                BullHeadEntity.ATTACKING.set(bullHead, true);
            }
            if (this.m_25564_()) {
                this.m_25563_();
                this.f_25540_.m_6674_(InteractionHand.MAIN_HAND);
                this.f_25540_.m_7327_(pEnemy);
                // 300 makes the two gates flip, so this goal stops and the orbit goal can start.
                BullHeadEntity.ATTACK_COOLDOWN.set(bullHead, 300);
            }
        } else {
            this.m_25563_();
            shouldCountTillNextAttack = false;
            BullHeadEntity.ATTACKING.set(bullHead, false);
            // Zeroing attackAnimationTimeout with ATTACKING false drops any half-played swing.
            bullHead.attackAnimationTimeout = 0;
        }
    }

    protected void m_25563_() {
        // Resets to m_183277_ of 20.
        this.ticksUntilNextAttack = this.m_183277_(attackDelay * 2);
    }

    protected boolean m_25564_() {
        return this.ticksUntilNextAttack <= 0;
    }

    protected int m_25565_() {
        return this.ticksUntilNextAttack;
    }
}
