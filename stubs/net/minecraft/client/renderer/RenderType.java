// Stand-in of the host (Minecraft/Forge/Brigadier) for the mod to build and run against.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.DefaultVertexFormat;
import com.mojang.blaze3d.vertex.VertexFormat;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.resources.ResourceLocation;

public abstract class RenderType extends RenderStateShard {
    private final VertexFormat format;
    private final VertexFormat.Mode mode;
    private final int bufferSize;

    public RenderType(String name, VertexFormat format, VertexFormat.Mode mode, int bufferSize, boolean affectsCrumbling, boolean sortOnUpload, Runnable setupState, Runnable clearState) {
        super(name, setupState, clearState);
        this.format = format;
        this.mode = mode;
        this.bufferSize = bufferSize;
    }

    public static RenderType m_173215_(String name, VertexFormat format, VertexFormat.Mode mode, int bufferSize, boolean affectsCrumbling, boolean sortOnUpload, CompositeState state) {
        return new CompositeRenderType(name, format, mode, bufferSize, affectsCrumbling, sortOnUpload, state);
    }

    /**
     * Sets only a texture, the lightmap and, if translucent, a transparency shard that does
     * nothing; the game's entity types also set a shader, overlay, culling and real blending.
     */
    private static RenderType entity(String name, ResourceLocation texture, boolean translucent) {
        CompositeStateBuilder builder = CompositeState.m_110628_().m_173290_(new TextureStateShard(texture, false, false)).m_110677_(f_110154_);
        if (translucent) builder.m_110685_(new TransparencyStateShard("translucent_transparency", () -> {}, () -> {}));
        return m_173215_(name, DefaultVertexFormat.f_85812_, VertexFormat.Mode.QUADS, 256, true, translucent, builder.m_110691_(true));
    }

    public static RenderType m_110452_(ResourceLocation texture) {
        return entity("entity_cutout", texture, false);
    }

    /**
     * Gets the same states as the cutout type here, though the game's no-cull variant turns face
     * culling off.
     */
    public static RenderType m_110458_(ResourceLocation texture) {
        return entity("entity_cutout_no_cull", texture, false);
    }

    public static RenderType m_110467_(ResourceLocation texture) {
        return entity("entity_translucent_cull", texture, true);
    }

    public static RenderType m_110473_(ResourceLocation texture) {
        return entity("entity_translucent", texture, true);
    }

    public VertexFormat m_110508_() {
        return format;
    }

    public VertexFormat.Mode m_173186_() {
        return mode;
    }

    public int m_110507_() {
        return bufferSize;
    }

    public static final class CompositeState {
        final List<RenderStateShard> states;

        private CompositeState(List<RenderStateShard> states) {
            this.states = states;
        }

        public static CompositeStateBuilder m_110628_() {
            return new CompositeStateBuilder();
        }

        @Override
        public String toString() {
            return states.toString();
        }
    }

    public static class CompositeStateBuilder {
        private final List<RenderStateShard> states = new ArrayList<>();

        private CompositeStateBuilder add(RenderStateShard state) {
            states.add(state);
            return this;
        }

        public CompositeStateBuilder m_173292_(ShaderStateShard state) {
            return add(state);
        }

        public CompositeStateBuilder m_173290_(TextureStateShard state) {
            return add(state);
        }

        public CompositeStateBuilder m_110685_(TransparencyStateShard state) {
            return add(state);
        }

        public CompositeStateBuilder m_110677_(LightmapStateShard state) {
            return add(state);
        }

        public CompositeStateBuilder m_110661_(CullStateShard state) {
            return add(state);
        }

        public CompositeStateBuilder m_110687_(WriteMaskStateShard state) {
            return add(state);
        }

        /**
         * Outline is ignored, though the game uses it to decide whether the type gets an outline
         * version.
         */
        public CompositeState m_110691_(boolean outline) {
            return new CompositeState(List.copyOf(states));
        }
    }

    private static final class CompositeRenderType extends RenderType {
        private final CompositeState state;

        CompositeRenderType(String name, VertexFormat format, VertexFormat.Mode mode, int bufferSize, boolean affectsCrumbling, boolean sortOnUpload, CompositeState state) {
            super(name, format, mode, bufferSize, affectsCrumbling, sortOnUpload, () -> state.states.forEach(RenderStateShard::m_110185_), () -> state.states.forEach(RenderStateShard::m_110188_));
            this.state = state;
        }

        @Override
        public String toString() {
            return f_110133_ + state;
        }
    }
}
