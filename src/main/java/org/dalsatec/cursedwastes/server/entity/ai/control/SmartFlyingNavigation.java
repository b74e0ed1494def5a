/*
 * Flying path following that moves to the next node sooner than its base class, using a reach
 * scaled by mob width. Each m_7636_ call first sets f_26505_ from m_20205_() * accuracy. It then
 * advances f_26496_ when the mob is close enough to the next node, or when the node type passes
 * m_264193_ and m_26559_ finds the mob has gone past it. Finally it hands the position to m_6481_.
 */
package org.dalsatec.cursedwastes.server.entity.ai.control;

import net.minecraft.core.Vec3i;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.navigation.FlyingPathNavigation;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class SmartFlyingNavigation extends FlyingPathNavigation {
    /**
     * The constructor always overwrites this .75 default with pAccuracy.
     */
    private float accuracy = .75f;

    public SmartFlyingNavigation(Mob pMob, Level pLevel, float pAccuracy) {
        super(pMob, pLevel);
        accuracy = pAccuracy;
    }

    protected void m_7636_() {
        Vec3 currentPos = this.m_7475_();
        // Width 0.6 with accuracy .75 gives a reach of 0.45 on x and z.
        this.f_26505_ = this.f_26494_.m_20205_() * accuracy;
        Vec3i posInf = this.f_26496_.m_77400_();
        // The + 0.5 aims at the block's middle, so node x 10 means 10.5, and a mob at 10.9 has
        // distX 0.4, under 0.45.
        double distX = Math.abs(this.f_26494_.m_20185_() - (posInf.m_123341_() + 0.5D));
        double distY = Math.abs(this.f_26494_.m_20186_() - posInf.m_123342_());
        double distZ = Math.abs(this.f_26494_.m_20189_() - (posInf.m_123343_() + 0.5D));
        boolean accurateXY = distX < this.f_26505_ && distZ < this.f_26505_;
        // Height has its own fixed one-block slack, apart from the width-based reach.
        boolean accurateY = distY < 1.0D;
        if(accurateXY && accurateY || this.m_264193_(this.f_26496_.m_77401_().f_77282_) && this.m_26559_(currentPos)) {
            this.f_26496_.m_77374_();
        }
        this.m_6481_(currentPos);
    }

    /**
     * Returns false when no node follows the next one, or when the m_82509_ test with 2.0 against
     * the next node's point fails. Otherwise it takes vec32 (the following node) and vec33 (the
     * current position), each through m_82546_ with vec3, and is true only when m_82526_ of the
     * two is above zero.
     */
    private boolean m_26559_(Vec3 pCurrentPosition) {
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
}
