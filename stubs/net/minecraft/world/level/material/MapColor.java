// Stand-in of the host (Minecraft/Forge/Brigadier) for the mod to build and run against.
package net.minecraft.world.level.material;

public class MapColor {
    public static final MapColor f_283748_ = new MapColor();
    public static final MapColor f_283784_ = new MapColor();
    public static final MapColor f_283825_ = new MapColor();
    public static final MapColor f_283927_ = new MapColor();
    private MapColor() {
    }
}
