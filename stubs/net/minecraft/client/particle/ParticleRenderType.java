// Stand-in of the host (Minecraft/Forge/Brigadier) for the mod to build and run against.
package net.minecraft.client.particle;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.BufferBuilder;
import com.mojang.blaze3d.vertex.DefaultVertexFormat;
import com.mojang.blaze3d.vertex.Tesselator;
import com.mojang.blaze3d.vertex.VertexFormat;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.resources.ResourceLocation;

public interface ParticleRenderType {
    ParticleRenderType f_107430_ = sheet("PARTICLE_SHEET_OPAQUE", false);
    ParticleRenderType f_107431_ = sheet("PARTICLE_SHEET_TRANSLUCENT", true);

    void m_6505_(BufferBuilder builder, TextureManager textureManager);

    void m_6294_(Tesselator tesselator);

    private static ParticleRenderType sheet(String name, boolean translucent) {
        return new ParticleRenderType() {
            // No shader or blend function is set here, while Minecraft also selects the particle
            // shader and the default blend function.
            public void m_6505_(BufferBuilder builder, TextureManager textureManager) {
                RenderSystem.depthMask(true);
                if (translucent) RenderSystem.enableBlend();
                else RenderSystem.disableBlend();
                RenderSystem.setShaderTexture(0, new ResourceLocation("textures/atlas/particles.png"));
                builder.m_166779_(VertexFormat.Mode.QUADS, DefaultVertexFormat.f_85813_);
            }

            public void m_6294_(Tesselator tesselator) {
                tesselator.m_85914_();
            }

            @Override
            public String toString() {
                return name;
            }
        };
    }
}
