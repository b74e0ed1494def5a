/*
 * Circles a BullHeadEntity around its living target while ATTACK_COOLDOWN is above zero, which is
 * the inverse of BullHeadMeleeAttackGoal's gate. Each m_8037_ call re-centres on the target's
 * current position, so the circle follows it. It advances orbitTime and sends navigation to a
 * point on a shrinking ring. After maxOrbitTime ticks the count restarts. When the goal ends, it
 * calls m_6710_ with null.
 */
package org.dalsatec.cursedwastes.server.entity.ai.goal;

import java.util.EnumSet;

import net.minecraft.util.Mth;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.phys.Vec3;

import org.dalsatec.cursedwastes.server.entity.mob.BullHeadEntity;

public class BullHeadFlyAroundMob extends Goal {
    private final BullHeadEntity bullHead;
    /**
     * Set from the target each tick before orbitAroundPos reads it.
     */
    private Vec3 startOrbitFrom;
    private int orbitTime;
    private int maxOrbitTime;

    public BullHeadFlyAroundMob(BullHeadEntity pBullHead) {
        this.m_7021_(EnumSet.of(Goal.Flag.MOVE));
        bullHead = pBullHead;
    }

    @Override
    public boolean m_8036_() {
        LivingEntity target = bullHead.m_5448_();
        // Needs a live target, a false m_20159_ and a positive cooldown, so it never runs at the
        // same moment as the melee goal's start test.
        return target != null && target.m_6084_() && !bullHead.m_20159_() && BullHeadEntity.ATTACK_COOLDOWN.get(bullHead) > 0;
    }

    @Override
    public void m_8037_() {
        LivingEntity target = bullHead.m_5448_();
        if (target != null && target.m_6084_()) {
            startOrbitFrom = target.m_20182_();
            if (orbitTime < maxOrbitTime) {
                ++orbitTime;
                // zoomIn falls from near 1 to 0, so the radius 15 + zoomIn * 5 shrinks from about
                // 20 to 15 over 1000 ticks.
                float zoomIn = (1 - (float) orbitTime / maxOrbitTime);
                Vec3 orbitPos = orbitAroundPos(15f + zoomIn * 5f).m_82520_(0, 0, 0);
                bullHead.m_21573_().m_26519_(orbitPos.f_82479_, orbitPos.f_82480_, orbitPos.f_82481_, 1.5);
            } else {
                orbitTime = 0;
                startOrbitFrom = null;
            }
        }
    }

    @Override
    public void m_8056_() {
        orbitTime = 0;
        // 1000 ticks for each shrinking cycle.
        maxOrbitTime = 1000;
        startOrbitFrom = null;
    }

    @Override
    public void m_8041_() {
        super.m_8041_();
        bullHead.m_6710_(null);
    }

    public Vec3 orbitAroundPos(float circleDistance) {
        // The angle is 9 degrees a tick, so orbitTime 10 gives 90 degrees, π/2, and one lap takes
        // 40 ticks.
        float angle = 3 * (float) Math.toRadians(orbitTime * 3);
        return startOrbitFrom.m_82520_(circleDistance * Mth.m_14031_(angle), 0, circleDistance * Mth.m_14089_(angle));
    }

    @Override
    public boolean m_8045_() {
        // Continues only while the cooldown stays positive, which hands control back to the melee
        // goal once it reaches zero.
        return super.m_8045_() && BullHeadEntity.ATTACK_COOLDOWN.get(bullHead) > 0;
    }
}
