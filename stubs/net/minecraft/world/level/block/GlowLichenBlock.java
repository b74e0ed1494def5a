// Stand-in of the host (Minecraft/Forge/Brigadier) for the mod to build and run against.
package net.minecraft.world.level.block;

public class GlowLichenBlock extends Block {
    public GlowLichenBlock(Properties properties) {
        super(properties);
    }
}
