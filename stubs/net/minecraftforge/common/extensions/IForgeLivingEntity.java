// Stand-in of the host (Minecraft/Forge/Brigadier) for the mod to build and run against.
package net.minecraftforge.common.extensions;

public interface IForgeLivingEntity {
}
