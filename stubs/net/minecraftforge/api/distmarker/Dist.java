// Stand-in of the host (Minecraft/Forge/Brigadier) for the mod to build and run against.
package net.minecraftforge.api.distmarker;

public enum Dist {
    CLIENT, DEDICATED_SERVER
}
