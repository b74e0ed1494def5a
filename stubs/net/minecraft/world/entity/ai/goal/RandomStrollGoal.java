// Stand-in of the host (Minecraft/Forge/Brigadier) for the mod to build and run against.
package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.PathfinderMob;

public class RandomStrollGoal extends Goal {
    protected final PathfinderMob mob;
    private final double speedModifier;
    private final int interval;
    private double wantedX, wantedY, wantedZ;
    public RandomStrollGoal(PathfinderMob pMob, double pSpeedModifier, int pInterval) {
        mob = pMob;
        speedModifier = pSpeedModifier;
        interval = pInterval;
        m_7021_(EnumSet.of(Flag.MOVE));
    }
    public boolean m_8036_() {
        RandomSource random = mob.m_217043_();
        if (mob.m_20160_() || random.m_188503_(m_183277_(interval)) != 0) return false;
        // This takes a raw offset of up to 10 blocks on X and Z at the same height. Minecraft
        // picks a reachable spot through DefaultRandomPos.
        wantedX = mob.m_20185_() + random.m_188503_(21) - 10;
        wantedY = mob.m_20186_();
        wantedZ = mob.m_20189_() + random.m_188503_(21) - 10;
        return true;
    }
    public boolean m_8045_() {
        return !mob.m_21573_().m_26571_() && !mob.m_20160_();
    }
    public void m_8056_() {
        mob.m_21573_().m_26519_(wantedX, wantedY, wantedZ, speedModifier);
    }
    public void m_8041_() {
        mob.m_21573_().m_26573_();
    }
}
