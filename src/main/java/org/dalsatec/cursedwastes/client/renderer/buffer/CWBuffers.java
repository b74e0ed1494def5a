/*
 * Holds two lazily built immediate buffer sources for the client, reached through the shared
 * instance from getInstance. Each getter builds its source on the first call through createBuffers
 * and returns that same object on every later call, so all callers write into the same buffers.
 * createBuffers gives each listed render type its own builder, sized by that type, and sends any
 * other type to one shared fallback builder of size 128.
 */
package org.dalsatec.cursedwastes.client.renderer.buffer;

import com.mojang.blaze3d.vertex.BufferBuilder;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

import org.jetbrains.annotations.NotNull;
import org.dalsatec.cursedwastes.client.renderer.CWRenderTypes;

@OnlyIn(Dist.CLIENT)
public class CWBuffers {
    private static final CWBuffers INSTANCE = new CWBuffers();
    private static final int DEFAULT_BUFFER_SIZE = 128;

    private MultiBufferSource.BufferSource particleTranslucentBuffer = null;
    private MultiBufferSource.BufferSource entityTranslucentBuffer = null;

    /**
     * If the same render type is passed twice, it keeps one map entry, and the builder made last
     * replaces the earlier one.
     */
    private MultiBufferSource.@NotNull BufferSource createBuffers(RenderType @NotNull ... renderTypes) {
        Map<RenderType, BufferBuilder> buffers = new HashMap<>();
        for (RenderType type : renderTypes) {
            buffers.put(type, new BufferBuilder(type.m_110507_()));
        }
        return MultiBufferSource.m_109900_(buffers, new BufferBuilder(DEFAULT_BUFFER_SIZE));
    }

    public MultiBufferSource.BufferSource getParticleTranslucentBuffer() {
        if (particleTranslucentBuffer == null)
            particleTranslucentBuffer = createBuffers(CWRenderTypes.BETTER_TRANSLUCENT);
        return particleTranslucentBuffer;
    }

    public MultiBufferSource.BufferSource getEntityTranslucentBuffer() {
        if (entityTranslucentBuffer == null)
            entityTranslucentBuffer = createBuffers(CWRenderTypes.SHADOW_CUT_TRAIL);
        return entityTranslucentBuffer;
    }

    public static CWBuffers getInstance() {
        return INSTANCE;
    }
}
