// Stand-in of the host (Minecraft/Forge/Brigadier) for the mod to build and run against.
package net.minecraft.world.entity.ai.util;

import javax.annotation.Nullable;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.phys.Vec3;

public class DefaultRandomPos {
    @Nullable
    public static Vec3 m_148407_(PathfinderMob pMob, int pRadius, int pVerticalDistance, Vec3 pAvoidPos) {
        RandomSource random = pMob.m_217043_();
        Vec3 pos = pMob.m_20182_();
        double angle = Math.atan2(pos.f_82481_ - pAvoidPos.f_82481_, pos.f_82479_ - pAvoidPos.f_82479_) + (random.m_188500_() - 0.5) * Math.PI / 2;
        double distance = pRadius * (0.5 + random.m_188500_() * 0.5);
        // This always returns a position and never checks that it can be walked to. Minecraft's
        // version can return null.
        return pos.m_82520_(Math.cos(angle) * distance, random.m_188503_(2 * pVerticalDistance + 1) - pVerticalDistance, Math.sin(angle) * distance);
    }
}
