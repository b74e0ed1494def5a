// Stand-in of the host (Minecraft/Forge/Brigadier) for the mod to build and run against.
package net.minecraft.data;

import java.nio.file.Path;

public class PackOutput {
    private final Path outputFolder;
    public PackOutput(Path outputFolder) {
        this.outputFolder = outputFolder;
    }
}
