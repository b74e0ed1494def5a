// Stand-in of the host (Minecraft/Forge/Brigadier) for the mod to build and run against.
package net.minecraft.world.level;

public enum LightLayer {
    SKY, BLOCK
}
