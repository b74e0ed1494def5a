/*
 * Draws the vulture head mob with its own model through the mob renderer and cycles through an
 * animated texture by f_19797_.
 */
package org.dalsatec.cursedwastes.client.renderer.entity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

import org.jetbrains.annotations.NotNull;
import org.dalsatec.cursedwastes.client.model.CWLayers;
import org.dalsatec.cursedwastes.client.model.entity.VultureHeadModel;
import org.dalsatec.cursedwastes.client.util.ResourceUtil;
import org.dalsatec.cursedwastes.server.entity.mob.VultureHeadEntity;

public class VultureHeadRenderer extends MobRenderer<VultureHeadEntity, VultureHeadModel>
{
    private static final ResourceUtil.AnimatedTexture VULTURE_HEAD_LOCATION = new ResourceUtil.AnimatedTexture("entity/vulture_head/vulture_head_%s", 4, 1.0F);

    public VultureHeadRenderer(EntityRendererProvider.Context pContext)
    {
        super(pContext, new VultureHeadModel(pContext.m_174023_(CWLayers.VULTURE_HEAD_LAYER)), 0);
    }

    @Override
    protected boolean m_5936_(@NotNull VultureHeadEntity pEntity) { return false; }

    @Override
    public @NotNull ResourceLocation m_5478_(@NotNull VultureHeadEntity pEntity) { return VULTURE_HEAD_LOCATION.selectTexture(pEntity.f_19797_ / 2); }
}
