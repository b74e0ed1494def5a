// Stand-in of the host (Minecraft/Forge/Brigadier) for the mod to build and run against.
package net.minecraft.server.packs.resources;

import java.io.IOException;
import java.io.InputStream;
import net.minecraft.resources.ResourceLocation;

public interface ResourceProvider {
    /** Opens the resource at assets/namespace/path; a missing one throws. */
    InputStream open(ResourceLocation location) throws IOException;
}
