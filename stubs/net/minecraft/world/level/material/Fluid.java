// Stand-in of the host (Minecraft/Forge/Brigadier) for the mod to build and run against.
package net.minecraft.world.level.material;

public class Fluid {
    private final FluidState defaultState;
    Fluid(boolean empty) {
        defaultState = new FluidState(this, !empty);
    }
    public FluidState m_76145_() {
        return defaultState;
    }
}
