/*
 * Makes a LizardHeadEntity circle its target while spitting ToxicSalivaEntity shots along its
 * m_20252_ vector. It runs while the m_5448_ result is alive and sets no goal flags. Each tick
 * with a target it recentres on the target's m_146892_ point, fires when shootCooldown is zero,
 * and steps orbitTime to pick the next point on a ring that shrinks. That point goes to
 * navigation. Ending the goal calls m_6710_ with null.
 */
package org.dalsatec.cursedwastes.server.entity.ai.goal;

import net.minecraft.util.Mth;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.phys.Vec3;

import org.dalsatec.cursedwastes.server.entity.mob.LizardHeadEntity;
import org.dalsatec.cursedwastes.server.entity.projectile.ToxicSalivaEntity;

public class FlyAroundAndShootAtMob extends Goal {
    private final LizardHeadEntity lizardHead;
    private final double speedModifier;
    private int shootCooldown;
    private int orbitTime;
    private int maxOrbitTime;
    private Vec3 startOrbitFrom;

    public FlyAroundAndShootAtMob(LizardHeadEntity pLizardHead, double pSpeedModifier) {
        lizardHead = pLizardHead;
        speedModifier = pSpeedModifier;
    }

    @Override
    public void m_8056_() {
        orbitTime = 0;
        // 1200 ticks for each shrinking cycle before orbitTime restarts.
        maxOrbitTime = 1200;
        // Zero means the first tick fires at once.
        shootCooldown = 0;
        super.m_8056_();
    }

    @Override
    public void m_8037_() {
        LivingEntity target = lizardHead.m_5448_();
        if (target != null) {
            startOrbitFrom = target.m_146892_();
            if (shootCooldown > 0) {
                --shootCooldown;
            } else {
                Vec3 viewDirection = lizardHead.m_20252_(1.0f);
                // The shot starts 0.5 ahead of the m_146892_ point along the m_20252_ vector.
                Vec3 spawnPosition = lizardHead.m_146892_().m_82549_(viewDirection.m_82490_(0.5));
                ToxicSalivaEntity toxicSaliva = new ToxicSalivaEntity(lizardHead.m_9236_(), lizardHead);
                toxicSaliva.m_146884_(spawnPosition);
                toxicSaliva.m_20256_(viewDirection.m_82490_(1.0));
                lizardHead.m_9236_().m_7967_(toxicSaliva);
                // Counting 60 down to 0 takes 60 ticks and the next tick fires, so shots come
                // every 61 ticks.
                shootCooldown = 60;
                // Sends byte 45 for the lizard head through m_7605_.
                lizardHead.m_9236_().m_7605_(lizardHead, (byte) 45);
            }
            if (orbitTime < maxOrbitTime) {
                ++orbitTime;
                // The radius goes from 5.5 down toward 0.5. For example, orbitTime 600 gives 5.5 -
                // 0.5 * 5 = 3.
                Vec3 orbitPos = orbitAroundPos(5.5f - (float) orbitTime / maxOrbitTime * 5).m_82520_(0, 5, 0);
                // The +5 above and the -3.3 here lift the point 1.7 above startOrbitFrom. The
                // speed is speedModifier plus 0.2.
                lizardHead.m_21573_().m_26519_(orbitPos.f_82479_, orbitPos.f_82480_ - 3.3f, orbitPos.f_82481_, this.speedModifier + 0.2f);
            } else {
                orbitTime = 0;
                startOrbitFrom = null;
            }
        }
        super.m_8037_();
    }

    public Vec3 orbitAroundPos(float pDistance) {
        // 9 degrees a tick, so a lap takes 40 ticks. orbitTime 10 gives π/2.
        double angle = 3 * (Math.toRadians(orbitTime * 3));
        return startOrbitFrom.m_82520_(pDistance * Mth.m_14031_((float) angle), 0, pDistance * Mth.m_14089_((float) angle));
    }

    @Override
    public void m_8041_() {
        super.m_8041_();
        lizardHead.m_6710_(null);
    }

    @Override
    public boolean m_8036_() {
        LivingEntity target = lizardHead.m_5448_();
        return target != null && target.m_6084_();
    }

    @Override
    public boolean m_8045_() {
        LivingEntity target = lizardHead.m_5448_();
        return target != null && target.m_6084_();
    }
}
