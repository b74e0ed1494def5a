// Stand-in of the host (Minecraft/Forge/Brigadier) for the mod to build and run against.
package net.minecraft.world.item;

public interface Tier {
    int m_6609_();
    float m_6631_();
}
