// Stand-in of the host (Minecraft/Forge/Brigadier) for the mod to build and run against.
package net.minecraft.world.level.material;

public final class FluidState {
    private final Fluid type;
    private final boolean source;
    FluidState(Fluid type, boolean source) {
        this.type = type;
        this.source = source;
    }
    public Fluid m_76152_() {
        return type;
    }
    public boolean m_76178_() {
        return type == Fluids.f_76191_;
    }
    public boolean m_76170_() {
        return source;
    }
}
