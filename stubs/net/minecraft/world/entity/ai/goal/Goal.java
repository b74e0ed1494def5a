// Stand-in of the host (Minecraft/Forge/Brigadier) for the mod to build and run against.
package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;

public abstract class Goal {
    private final EnumSet<Flag> flags = EnumSet.noneOf(Flag.class);
    public abstract boolean m_8036_();
    public boolean m_8045_() {
        return m_8036_();
    }
    public void m_8056_() {
    }
    public void m_8041_() {
    }
    public boolean m_183429_() {
        return false;
    }
    public void m_8037_() {
    }
    public void m_7021_(EnumSet<Flag> pFlags) {
        flags.clear();
        flags.addAll(pFlags);
    }
    public EnumSet<Flag> getFlags() {
        return flags;
    }
    protected int m_183277_(int pDelay) {
        return m_183429_() ? pDelay : (pDelay + 1) / 2;
    }
    public enum Flag { MOVE, LOOK, TARGET }
}
