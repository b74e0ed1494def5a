// Stand-in of the host (Minecraft/Forge/Brigadier) for the mod to build and run against.
package net.minecraft.network.syncher;

public final class EntityDataSerializer<T> {
}
