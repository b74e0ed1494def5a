// Stand-in of the host (Minecraft/Forge/Brigadier) for the mod to build and run against.
package net.minecraft.world.phys;

public abstract class HitResult {
    protected final Vec3 f_82445_;
    protected HitResult(Vec3 location) {
        f_82445_ = location;
    }
    public Vec3 m_82450_() {
        return f_82445_;
    }
    public abstract Type m_6662_();
    public enum Type {
        MISS, BLOCK, ENTITY
    }
}
