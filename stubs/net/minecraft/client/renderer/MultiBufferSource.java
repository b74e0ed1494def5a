// Stand-in of the host (Minecraft/Forge/Brigadier) for the mod to build and run against.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.BufferBuilder;
import com.mojang.blaze3d.vertex.VertexConsumer;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public interface MultiBufferSource {
    VertexConsumer m_6299_(RenderType type);

    static BufferSource m_109900_(Map<RenderType, BufferBuilder> fixedBuffers, BufferBuilder sharedBuffer) {
        return new BufferSource(sharedBuffer, fixedBuffers);
    }

    class BufferSource implements MultiBufferSource {
        protected final BufferBuilder f_109904_;
        protected final Map<RenderType, BufferBuilder> f_109905_;
        private final Set<RenderType> active = new LinkedHashSet<>();
        private RenderType sharedType;
        /**
         * Stub-only record of each type in the order its batch was drawn.
         */
        public final List<RenderType> drawn = new ArrayList<>();

        protected BufferSource(BufferBuilder sharedBuffer, Map<RenderType, BufferBuilder> fixedBuffers) {
            this.f_109904_ = sharedBuffer;
            this.f_109905_ = fixedBuffers;
        }

        private BufferBuilder bufferFor(RenderType type) {
            return f_109905_.getOrDefault(type, f_109904_);
        }

        @Override
        public VertexConsumer m_6299_(RenderType type) {
            if (!f_109905_.containsKey(type)) {
                if (sharedType != null && sharedType != type) m_109912_(sharedType);
                sharedType = type;
            }
            BufferBuilder buffer = bufferFor(type);
            if (active.add(type)) buffer.m_166779_(type.m_173186_(), type.m_110508_());
            return buffer;
        }

        public void m_109911_() {
            List.copyOf(active).forEach(this::m_109912_);
        }

        public void m_109912_(RenderType type) {
            if (!active.remove(type)) return;
            if (type == sharedType) sharedType = null;
            type.m_110185_();
            bufferFor(type).draw();
            type.m_110188_();
            drawn.add(type);
        }
    }
}
