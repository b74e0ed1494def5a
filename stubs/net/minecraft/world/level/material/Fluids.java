// Stand-in of the host (Minecraft/Forge/Brigadier) for the mod to build and run against.
package net.minecraft.world.level.material;

public class Fluids {
    public static final Fluid f_76191_ = new Fluid(true);
    public static final Fluid f_76193_ = new Fluid(false);
    public static final Fluid f_76195_ = new Fluid(false);
}
