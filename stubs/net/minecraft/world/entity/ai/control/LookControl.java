// Stand-in of the host (Minecraft/Forge/Brigadier) for the mod to build and run against.
package net.minecraft.world.entity.ai.control;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;

public class LookControl {
    protected final Mob f_24937_;
    protected double f_24941_, f_24942_, f_24943_;
    protected int f_186068_;
    public LookControl(Mob pMob) {
        f_24937_ = pMob;
    }
    public void m_24946_(double pX, double pY, double pZ) {
        f_24941_ = pX;
        f_24942_ = pY;
        f_24943_ = pZ;
        f_186068_ = 2;
    }
    /**
     * Both turn limits are ignored; Minecraft caps how far the head turns each tick.
     */
    public void m_24960_(Entity pEntity, float pMaxYRot, float pMaxXRot) {
        m_24946_(pEntity.m_20185_(), pEntity.m_20188_(), pEntity.m_20189_());
    }
    public void m_8128_() {
        if (f_186068_ <= 0) return;
        f_186068_--;
        double dx = f_24941_ - f_24937_.m_20185_(), dy = f_24942_ - f_24937_.m_20188_(), dz = f_24943_ - f_24937_.m_20189_();
        f_24937_.f_20885_ = (float) Math.toDegrees(Math.atan2(dz, dx)) - 90.0F;
        f_24937_.m_146926_((float) -Math.toDegrees(Math.atan2(dy, Math.sqrt(dx * dx + dz * dz))));
    }
}
