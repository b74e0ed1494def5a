// Stand-in of the host (Minecraft/Forge/Brigadier) for the mod to build and run against.
package net.minecraftforge.common;

public class ToolActions {
    public static final ToolAction SHEARS_HARVEST = new ToolAction("shears_harvest");
}
