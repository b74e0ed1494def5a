// Stand-in of the host (Minecraft/Forge/Brigadier) for the mod to build and run against.
package net.minecraft.client.model.geom.builders;

public record CubeDeformation(float grow) {
}
