/*
 * Defines three static render types, each a composite of a shader, a texture, a shared
 * alpha-blending shard and further state shards. NORMAL_TRANSPARENCY is that shared shard: its
 * setup turns on SRC_ALPHA / ONE_MINUS_SRC_ALPHA blending and its clear undoes it. Extending
 * RenderType lets the initialisers name the inherited nested ShaderStateShard directly.
 */
package org.dalsatec.cursedwastes.client.renderer;

import com.mojang.blaze3d.platform.GlStateManager;
import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.DefaultVertexFormat;
import com.mojang.blaze3d.vertex.VertexFormat;

import net.minecraft.client.renderer.RenderStateShard;
import net.minecraft.client.renderer.RenderType;

import org.dalsatec.cursedwastes.client.shader.CWInternalShaders;
import org.dalsatec.cursedwastes.client.util.ResourceUtil;

public class CWRenderTypes extends RenderType {
    public CWRenderTypes(String pName, VertexFormat pVertexFormat, VertexFormat.Mode pMode, int pBufferSize, boolean pAffectOutline, boolean pDepth, Runnable pSetupTask, Runnable pClearTask) {
        super(pName, pVertexFormat, pMode, pBufferSize, pAffectOutline, pDepth, pSetupTask, pClearTask);
    }

    /**
     * Must stay above the render types: static fields initialise in textual order, so moving it
     * below would hand them null.
     */
    public static final RenderStateShard.TransparencyStateShard NORMAL_TRANSPARENCY = new RenderStateShard.TransparencyStateShard(
            "transparency",
            () -> {
                RenderSystem.enableBlend();
                RenderSystem.blendFunc(GlStateManager.SourceFactor.SRC_ALPHA, GlStateManager.DestFactor.ONE_MINUS_SRC_ALPHA);
            },

            () -> {
                // Turns blending off and restores the default function, so the setup's blend state
                // does not outlast the draw.
                RenderSystem.disableBlend();
                RenderSystem.defaultBlendFunc();
            });

    public static RenderType WAVY_BLOCK = RenderType.m_173215_("cursedwastes:wavy_block", DefaultVertexFormat.f_85811_, VertexFormat.Mode.QUADS, 256, true, true,
            RenderType.CompositeState.m_110628_()
                    .m_173292_(new ShaderStateShard(CWInternalShaders::getShaderWavyBlock))
                    .m_173290_(new RenderStateShard.TextureStateShard(ResourceUtil.blockAtlas, false, true))
                    .m_110685_(NORMAL_TRANSPARENCY)
                    .m_110677_(RenderStateShard.f_110154_)
                    .m_110661_(RenderStateShard.f_110158_)
                    .m_110687_(RenderStateShard.f_110114_)
                    .m_110691_(true));

    public static RenderType BETTER_TRANSLUCENT = RenderType.m_173215_("cursedwastes:better_translucent", DefaultVertexFormat.f_85813_, VertexFormat.Mode.QUADS, 256, true, false,
            RenderType.CompositeState.m_110628_()
                    .m_110687_(new RenderStateShard.WriteMaskStateShard(true, false))
                    .m_110685_(NORMAL_TRANSPARENCY)
                    .m_173290_(new RenderStateShard.TextureStateShard(ResourceUtil.particleAtlas, false, false))
                    .m_173292_(new ShaderStateShard(CWInternalShaders::getSpriteParticleShader))
                    .m_110691_(false));


    public static RenderType SHADOW_CUT_TRAIL = RenderType.m_173215_("cursedwastes:shadow_cut_trail", DefaultVertexFormat.f_85812_, VertexFormat.Mode.QUADS, 256, true, false,
            RenderType.CompositeState.m_110628_()
                    .m_173292_(RenderStateShard.f_234323_)
                    .m_173290_(new RenderStateShard.TextureStateShard(ResourceUtil.png("misc/shadow_cut_trail"), false, false))
                    .m_110685_(NORMAL_TRANSPARENCY)
                    .m_110661_(RenderStateShard.f_110110_)
                    .m_110687_(new RenderStateShard.WriteMaskStateShard(true, false))
                    .m_110691_(false));
}
