/*
 * Steers a VultureHeadEntity at its m_5448_ target and, after a close visible pass, circles a
 * saved point in a shrinking spiral. Each m_8037_ call either chases the target directly or
 * advances orbitTime along the orbit. Getting within reach saves the orbit centre, and when
 * screamCooldown allows, it also pushes the vulture up and sets both screamCooldown and
 * VultureHeadEntity.SCREAMING_TICK to 100. The goal runs while the target is non-null and m_6084_
 * is true, and m_8041_ clears the target.
 */
package org.dalsatec.cursedwastes.server.entity.ai.goal;

import net.minecraft.util.Mth;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.phys.Vec3;

import org.dalsatec.cursedwastes.server.entity.mob.VultureHeadEntity;

public class VultureHeadFlyAroundMob extends Goal {
    private final VultureHeadEntity vultureHead;
    private final double speedModifier;

    /**
     * Gates both new screams and orbiting: an orbit step runs only while this is above zero, and
     * it drops by one per call while a target exists.
     */
    private int screamCooldown;
    private int orbitTime;
    private int maxOrbitTime;
    /**
     * Centre of the orbit taken from the target's m_146892_. A null value means the vulture chases
     * the target directly.
     */
    private Vec3 startOrbitFrom;

    public VultureHeadFlyAroundMob(VultureHeadEntity vulture, double speed) {
        this.vultureHead = vulture;
        this.speedModifier = speed;
    }

    @Override
    public void m_8056_() {
        this.orbitTime = 0;
        // Starts at 100, but every close visible pass raises it to 150.
        this.maxOrbitTime = 100;
        this.screamCooldown = 0;
        super.m_8056_();
    }

    @Override
    public void m_8037_() {
        LivingEntity target = vultureHead.m_5448_();

        if (target != null) {
            if (screamCooldown > 0) {
                screamCooldown--;
            }

            if (startOrbitFrom != null && VultureHeadEntity.SCREAMING_TICK.get(vultureHead) <= 0) {
                // The orbit ends when orbitTime reaches maxOrbitTime or screamCooldown reaches 0,
                // whichever comes first. Clearing startOrbitFrom switches the next call back to
                // chasing.
                if (orbitTime < maxOrbitTime && screamCooldown > 0) {
                    orbitTime++;

                    // The radius shrinks linearly from 5.5 down to 0.5. With maxOrbitTime 150 and
                    // orbitTime 75, it is 5.5 - 0.5 * 5 = 3.0. The point is raised by 5 here and
                    // lowered by 3.3 in the path call, a net 1.7 above the centre.
                    Vec3 orbitPos = orbitAroundPos(5.5F - (((float) orbitTime / maxOrbitTime) * 5F)).m_82520_(0,5,0);
                    this.vultureHead.m_21573_().m_26519_(orbitPos.f_82479_, orbitPos.f_82480_ - 3.3F, orbitPos.f_82481_, speedModifier + 0.2F);
                } else {
                    orbitTime = 0;
                    startOrbitFrom = null;
                }
            } else {
                // Chase speed grows with distance: an m_20270_ result of 20 adds 20 / 10 = 2 to
                // speedModifier, and the path aims at target.m_20227_(1.2F) for height.
                this.vultureHead.m_21573_().m_26519_(target.m_20185_(), target.m_20227_(1.2F), target.m_20189_(), speedModifier + (vultureHead.m_20270_(target) / 10F));
            }

            // Reach is the sum of both entities' m_20205_ values plus 1.1, and the pass also needs
            // m_142582_ to succeed.
            if (vultureHead.m_20270_(target) < (vultureHead.m_20205_() + target.m_20205_() + 1.1F)) {
                if (vultureHead.m_142582_(target)) {
                    this.maxOrbitTime = 150;
                    this.startOrbitFrom = target.m_146892_();

                    // The centre and maxOrbitTime are refreshed on every close call. The push and
                    // the scream happen only once screamCooldown has run out.
                    if (screamCooldown <= 0) {
                        this.vultureHead.m_20256_(this.vultureHead.m_20184_().m_82520_(0, 0.4F, 0));

                        this.screamCooldown = 100;
                        VultureHeadEntity.SCREAMING_TICK.set(vultureHead, 100);
                    }
                }
            }
        }

        super.m_8037_();
    }

    public Vec3 orbitAroundPos(float distance) {
        // Each orbitTime step adds 3 * 3 = 9 degrees, so one full circle takes 40 steps. The
        // method needs startOrbitFrom to be set, which m_8037_ checks before calling it.
        double angle = 3 * Math.toRadians(this.orbitTime * 3F);

        return this.startOrbitFrom.m_82520_(distance * Mth.m_14031_((float) angle), 0, distance * Mth.m_14089_((float) angle));
    }

    @Override
    public void m_8041_() {
        super.m_8041_();
        this.vultureHead.m_6710_(null);
    }

    @Override
    public boolean m_8036_() {
        LivingEntity target = this.vultureHead.m_5448_();
        return target != null && target.m_6084_();
    }

    @Override
    public boolean m_8045_() {
        LivingEntity target = this.vultureHead.m_5448_();
        return target != null && target.m_6084_();
    }
}
