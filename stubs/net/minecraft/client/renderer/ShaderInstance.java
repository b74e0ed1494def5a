// Stand-in of the host (Minecraft/Forge/Brigadier) for the mod to build and run against.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.VertexFormat;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.resources.ResourceProvider;

public class ShaderInstance {
    private final ResourceLocation name;
    private final VertexFormat vertexFormat;

    /**
     * Only opens the JSON and both stage files; unlike the game, nothing is compiled or linked and
     * no uniforms are read.
     */
    public ShaderInstance(ResourceProvider resourceProvider, ResourceLocation name, VertexFormat vertexFormat) throws IOException {
        this.name = name;
        this.vertexFormat = vertexFormat;
        JsonObject program;
        try (InputStream in = resourceProvider.open(new ResourceLocation(name.m_135827_(), "shaders/core/" + name.m_135815_() + ".json"))) {
            program = JsonParser.parseReader(new InputStreamReader(in)).getAsJsonObject();
        }
        for (String[] stage : new String[][] {{"vertex", ".vsh"}, {"fragment", ".fsh"}}) {
            ResourceLocation source = new ResourceLocation(program.get(stage[0]).getAsString());
            resourceProvider.open(new ResourceLocation(source.m_135827_(), "shaders/core/" + source.m_135815_() + stage[1])).close();
        }
    }


    @Override
    public String toString() {
        return name.toString();
    }
}
