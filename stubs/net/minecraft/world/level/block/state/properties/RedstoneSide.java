// Stand-in of the host (Minecraft/Forge/Brigadier) for the mod to build and run against.
package net.minecraft.world.level.block.state.properties;

public enum RedstoneSide {
    UP, SIDE, NONE;
    public boolean m_61761_() {
        return this != NONE;
    }
}
