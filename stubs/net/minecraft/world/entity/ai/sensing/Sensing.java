// Stand-in of the host (Minecraft/Forge/Brigadier) for the mod to build and run against.
package net.minecraft.world.entity.ai.sensing;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;

public class Sensing {
    private final Mob mob;
    public Sensing(Mob pMob) {
        mob = pMob;
    }
    public boolean m_148306_(Entity pEntity) {
        return mob.m_142582_(pEntity);
    }
}
