// Stand-in of the host (Minecraft/Forge/Brigadier) for the mod to build and run against.
package net.minecraft.client.model.geom.builders;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.client.model.geom.ModelPart;

public class CubeListBuilder {
    final List<Box> boxes = new ArrayList<>();
    private int texU, texV;

    public static CubeListBuilder m_171558_() {
        return new CubeListBuilder();
    }

    public CubeListBuilder m_171514_(int u, int v) {
        texU = u;
        texV = v;
        return this;
    }

    public CubeListBuilder m_171488_(float x, float y, float z, float width, float height, float depth, CubeDeformation deformation) {
        // Takes one uniform grow, where vanilla's deformation keeps separate x, y and z amounts.
        boxes.add(new Box(texU, texV, x, y, z, width, height, depth, deformation.grow()));
        return this;
    }

    record Box(int u, int v, float x, float y, float z, float width, float height, float depth, float grow) {
        ModelPart.Cube bake(int texWidth, int texHeight) {
            return new ModelPart.Cube(u, v, x, y, z, width, height, depth, grow, texWidth, texHeight);
        }
    }
}
