/*
 * Steers an AbstractDemonHead toward the MOVE_TO point by adding a small push to its current
 * motion on each m_8126_ call, instead of placing it. The push points at the wanted spot and has a
 * fixed length set by the speed field. Close in, the operation drops to WAIT. Far out, with no
 * m_5448_ result, the head also turns to face the way it is being pushed.
 */
package org.dalsatec.cursedwastes.server.entity.ai.control;

import net.minecraft.util.Mth;
import net.minecraft.world.entity.ai.control.MoveControl;
import net.minecraft.world.phys.Vec3;

import org.dalsatec.cursedwastes.server.entity.base.AbstractDemonHead;
import org.dalsatec.cursedwastes.util.math.CWMath;

public class HeadMoveControl extends MoveControl {
    private final AbstractDemonHead head;

    public HeadMoveControl(AbstractDemonHead pHead) {
        super(pHead);
        head = pHead;
    }

    @Override
    public void m_8126_() {
        if (f_24981_ == Operation.MOVE_TO) {
            Vec3 direction = new Vec3(f_24975_ - head.m_20185_(), f_24976_ - head.m_20186_(), f_24977_ - head.m_20189_());
            double distance = direction.m_82553_();
            double size = head.m_20191_().m_82309_();
            // Dividing by distance keeps the push at f_24978_ * .025 whatever the gap, so f_24978_
            // 2 adds 0.05 a call.
            Vec3 movement = direction.m_82490_(f_24978_ * .025f / distance);
            head.m_20256_(head.m_20184_().m_82549_(movement));
            // With size 1 it stops under 0.3. Between 0.3 and 1 it keeps pushing but does not
            // turn.
            if (distance < size * .3f) {
                f_24981_ = Operation.WAIT;
            } else if (distance >= size && head.m_5448_() ==  null) {
                head.m_146922_(CWMath.toDegrees(-Mth.m_14136_(movement.f_82479_, movement.f_82481_)));
                // Copies the new heading into f_20883_ so both angles agree after the turn.
                head.f_20883_ = head.m_146908_();
            }
        }
    }
}
