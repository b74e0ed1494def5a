// Stand-in of the host (Minecraft/Forge/Brigadier) for the mod to build and run against.
package com.mojang.blaze3d.vertex;

import java.util.ArrayList;
import java.util.List;

public class BufferBuilder implements VertexConsumer {
    public final List<float[]> vertices = new ArrayList<>();
    /** The vertices of the last batch drawn. */
    public final List<float[]> drawn = new ArrayList<>();
    private float[] vertex = new float[15];
    public VertexFormat.Mode mode;
    public VertexFormat format;

    public BufferBuilder(int capacity) {
    }

    /**
     * Beginning again while a batch is open just clears it here, where the real builder throws
     * IllegalStateException.
     */
    public void m_166779_(VertexFormat.Mode mode, VertexFormat format) {
        this.mode = mode;
        this.format = format;
        vertices.clear();
    }

    public void draw() {
        drawn.clear();
        drawn.addAll(vertices);
        vertices.clear();
        mode = null;
    }

    private VertexConsumer set(int at, float... values) {
        System.arraycopy(values, 0, vertex, at, values.length);
        return this;
    }

    public VertexConsumer m_5483_(double x, double y, double z) {
        return set(0, (float) x, (float) y, (float) z);
    }

    public VertexConsumer m_85950_(float red, float green, float blue, float alpha) {
        return set(3, red, green, blue, alpha);
    }

    public VertexConsumer m_7421_(float u, float v) {
        return set(7, u, v);
    }

    public VertexConsumer m_86008_(int overlay) {
        return set(9, overlay);
    }

    public VertexConsumer m_85969_(int light) {
        return set(10, light);
    }

    public VertexConsumer m_5601_(float x, float y, float z) {
        return set(11, x, y, z);
    }

    public void m_5752_() {
        vertices.add(vertex);
        vertex = new float[15];
    }
}
