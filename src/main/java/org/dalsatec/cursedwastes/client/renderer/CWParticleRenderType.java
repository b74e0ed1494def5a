/*
 * Holds one shared particle render type whose begin and end calls bracket a batch of particle
 * drawing. Begin turns off depth writes, sets alpha blending, the sprite particle shader and the
 * particle atlas, records the model-view matrix and starts the buffer in quad mode. End calls the
 * tesselator and then restores depth state, so the two must run as a pair.
 */
package org.dalsatec.cursedwastes.client.renderer;

import com.mojang.blaze3d.platform.GlStateManager;
import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.BufferBuilder;
import com.mojang.blaze3d.vertex.DefaultVertexFormat;
import com.mojang.blaze3d.vertex.Tesselator;
import com.mojang.blaze3d.vertex.VertexFormat;

import net.minecraft.client.Minecraft;
import net.minecraft.client.particle.ParticleRenderType;
import net.minecraft.client.renderer.texture.TextureManager;

import org.jetbrains.annotations.Contract;
import org.jetbrains.annotations.NotNull;
import org.dalsatec.cursedwastes.client.event.CWClientEvents;
import org.dalsatec.cursedwastes.client.shader.CWInternalShaders;
import org.dalsatec.cursedwastes.client.util.ResourceUtil;

public interface CWParticleRenderType extends ParticleRenderType {

    ParticleRenderType GENERIC = new ParticleRenderType() {
        public void m_6505_(@NotNull BufferBuilder pBufferBuilder, @NotNull TextureManager pTextureManager) {
            RenderSystem.depthMask(false);
            RenderSystem.enableBlend();
            RenderSystem.blendFunc(GlStateManager.SourceFactor.SRC_ALPHA, GlStateManager.DestFactor.ONE_MINUS_SRC_ALPHA);
            RenderSystem.setShader(CWInternalShaders::getSpriteParticleShader);
            RenderSystem.setShaderTexture(0, ResourceUtil.particleAtlas);
            // Published through this static field so other code can read the matrix current when
            // the batch began; each batch overwrites it.
            CWClientEvents.particleMVMatrix = RenderSystem.getModelViewMatrix();
            pBufferBuilder.m_166779_(VertexFormat.Mode.QUADS, DefaultVertexFormat.f_85813_);
        }

        public void m_6294_(@NotNull Tesselator pTesselator) {
            // Runs before any state is restored, so it still sees the depth mask, blend and shader
            // set in begin.
            pTesselator.m_85914_();
            RenderSystem.enableDepthTest();
            Minecraft.m_91087_().f_90987_.m_118506_(ResourceUtil.particleAtlas).restoreLastBlurMipmap();
            RenderSystem.depthMask(true);
        }

        @Override
        @Contract(pure = true)
        public @NotNull String toString() {
            // Same label as CWRenderTypes.BETTER_TRANSLUCENT, which uses the same shader, atlas,
            // blend and vertex format.
            return "BETTER_TRANSLUCENT";
        }
    };

}
