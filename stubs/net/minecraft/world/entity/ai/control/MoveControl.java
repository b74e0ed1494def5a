// Stand-in of the host (Minecraft/Forge/Brigadier) for the mod to build and run against.
package net.minecraft.world.entity.ai.control;

import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.phys.Vec3;

public class MoveControl {
    protected final Mob f_24974_;
    protected double f_24975_, f_24976_, f_24977_, f_24978_;
    protected Operation f_24981_ = Operation.WAIT;
    public MoveControl(Mob pMob) {
        f_24974_ = pMob;
    }
    public void m_6849_(double pX, double pY, double pZ, double pSpeed) {
        f_24975_ = pX;
        f_24976_ = pY;
        f_24977_ = pZ;
        f_24978_ = pSpeed;
        f_24981_ = Operation.MOVE_TO;
    }
    public void m_8126_() {
        if (f_24981_ != Operation.MOVE_TO) return;
        f_24981_ = Operation.WAIT;
        double dx = f_24975_ - f_24974_.m_20185_(), dz = f_24977_ - f_24974_.m_20189_(), d = Math.sqrt(dx * dx + dz * dz);
        if (d < 0.05) return;
        // Sets velocity directly here; Minecraft turns at most 90 degrees a tick and drives
        // forward speed instead.
        double speed = Math.min(d, f_24978_ * f_24974_.m_21133_(Attributes.f_22279_));
        f_24974_.m_146922_((float) Math.toDegrees(Math.atan2(dz, dx)) - 90.0F);
        f_24974_.m_20256_(new Vec3(dx / d * speed, f_24974_.m_20184_().f_82480_, dz / d * speed));
    }
    public enum Operation { WAIT, MOVE_TO }
}
