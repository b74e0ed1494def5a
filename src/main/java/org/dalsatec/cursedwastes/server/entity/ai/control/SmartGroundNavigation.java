/*
 * Ground path following with the same width-scaled node skipping as SmartFlyingNavigation, plus
 * null checks so it runs with no f_26496_. The m_7636_ method sets f_26505_ and advances the path
 * when the mob is near enough, or past the node in m_26559_'s sense. It then calls m_6481_ whether
 * or not there is a path. moveToPos adds a one-call way to plan and start a path to a point.
 */
package org.dalsatec.cursedwastes.server.entity.ai.control;

import net.minecraft.core.Vec3i;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.navigation.GroundPathNavigation;
import net.minecraft.world.level.pathfinder.Path;
import net.minecraft.world.phys.Vec3;

public class SmartGroundNavigation extends GroundPathNavigation {
    /**
     * Multiplies the mob width to get the x/z reach. It is set once, in the constructor.
     */
    private final float accuracy;

    public SmartGroundNavigation(Mob pMob, float pAccuracy) {
        super(pMob, pMob.m_9236_());
        accuracy = pAccuracy;
    }

    @Override
    protected void m_7636_() {
        Vec3 currentPos = this.m_7475_();
        // The reach is refreshed on each call, so width changes take effect at once.
        this.f_26505_ = this.f_26494_.m_20205_() * accuracy;
        // With no path, node checks are skipped but m_6481_ below still runs.
        if (this.f_26496_ != null) {
            Vec3i posInf = this.f_26496_.m_77400_();
            // Node x 4 is judged at 4.5, so a mob at 4.2 with width 1 and accuracy .5 has distX
            // 0.3, under 0.5, and passes.
            double distX = Math.abs(this.f_26494_.m_20185_() - (posInf.m_123341_() + 0.5D));
            double distY = Math.abs(this.f_26494_.m_20186_() - posInf.m_123342_());
            double distZ = Math.abs(this.f_26494_.m_20189_() - (posInf.m_123343_() + 0.5D));
            boolean accurateXY = distX < this.f_26505_ && distZ < this.f_26505_;
            boolean accurateY = distY < 1.0D;
            // Either case advances the path. The second needs both the node-type test and the
            // pass-by test.
            if(accurateXY && accurateY || this.m_264193_(this.f_26496_.m_77401_().f_77282_) && this.m_26559_(currentPos)) {
                this.f_26496_.m_77374_();
            }
        }
        this.m_6481_(currentPos);
    }

    /**
     * The same test as in the flying variant, returning false with no path or no following node.
     * With a path it is true only when the m_82509_ test with 2.0 holds and m_82526_ of vec32 and
     * vec33 is above zero.
     */
    private boolean m_26559_(Vec3 pCurrentPosition) {
        if (this.f_26496_ != null) {
            if (this.f_26496_.m_77399_() + 1 >= this.f_26496_.m_77398_()) {
                return false;
            } else {
                Vec3 vec3 = Vec3.m_82539_(this.f_26496_.m_77400_());
                if (!pCurrentPosition.m_82509_(vec3, 2.0D)) {
                    return false;
                } else {
                    Vec3 vec31 = Vec3.m_82539_(this.f_26496_.m_77396_(this.f_26496_.m_77399_() + 1));
                    Vec3 vec32 = vec31.m_82546_(vec3);
                    Vec3 vec33 = pCurrentPosition.m_82546_(vec3);
                    return vec32.m_82526_(vec33) > 0.0D;
                }
            }
        }
        return false;
    }

    /**
     * Plans via m_26524_ with the last argument 1 and returns false when no path is found.
     * Otherwise it returns m_26536_'s result with pSpeedModifier.
     */
    public boolean moveToPos(Vec3 pPos, float pSpeedModifier) {
        Path path = this.m_26524_(pPos.f_82479_, pPos.f_82480_, pPos.f_82481_, 1);
        return path != null && this.m_26536_(path, pSpeedModifier);
    }
}
