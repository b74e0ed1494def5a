// Stand-in of the host (Minecraft/Forge/Brigadier) for the mod to build and run against.
package net.minecraftforge.fml.loading;

import java.nio.file.Path;

public enum FMLPaths {
    GAMEDIR, CONFIGDIR;
    public Path get() {
        Path game = Path.of(System.getProperty("cursedwastes.gamedir", System.getProperty("user.dir"))).toAbsolutePath();
        return this == GAMEDIR ? game : game.resolve("config");
    }
}
