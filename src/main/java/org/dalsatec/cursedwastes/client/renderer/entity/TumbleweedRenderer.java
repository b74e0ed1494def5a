/*
 * Draws the tumbleweed through the mob renderer with its own model, one fixed block texture and a
 * TumbleweedItemLayer for a held item. It also makes the tumbleweed bob up and down with age
 * before the standard mob drawing runs.
 */
package org.dalsatec.cursedwastes.client.renderer.entity;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.dalsatec.cursedwastes.client.model.CWLayers;
import org.dalsatec.cursedwastes.client.model.entity.TumbleweedModel;
import org.dalsatec.cursedwastes.client.renderer.entity.layer.TumbleweedItemLayer;
import org.dalsatec.cursedwastes.client.util.ResourceUtil;
import org.dalsatec.cursedwastes.server.entity.misc.TumbleweedEntity;

public class TumbleweedRenderer extends MobRenderer<TumbleweedEntity, TumbleweedModel>
{
    private static final ResourceLocation TUMBLEWEED_LOCATION = ResourceUtil.png("block/tumbleweed_age_3");

    public TumbleweedRenderer(EntityRendererProvider.Context pContext)
    {
        super(pContext, new TumbleweedModel(pContext.m_174023_(CWLayers.TUMBLEWEED_LAYER)), 0.0F);
        this.m_115326_(new TumbleweedItemLayer(this));
    }

    @Override
    protected @Nullable RenderType m_7225_(@NotNull TumbleweedEntity pEntity, boolean pBodyVisible, boolean pTranslucent, boolean pGlowing)
    {
        // Every entity uses the render type built from the one texture, whatever the visibility,
        // translucency and glow flags.
        return RenderType.m_110452_(this.m_5478_(pEntity));
    }

    @Override
    public void m_7392_(@NotNull TumbleweedEntity pEntity, float pEntityYaw, float pPartialTicks, @NotNull PoseStack pMatrixStack, @NotNull MultiBufferSource pBuffer, int pPackedLight)
    {
        // The vertical offset is 0.3 minus one third of Mth.m_14031_ of (f_19797_ + pPartialTicks)
        // / 3.5. Where that value is 0 the offset is 0.3; where it is 1 the offset is about
        // -0.033. Applied before super, it moves the model and the item layer alike.
        pMatrixStack.m_252880_(0.0F, 0.3F + -Mth.m_14031_((pEntity.f_19797_ + pPartialTicks) / 3.5F) / 3.0F, 0.0F);
        super.m_7392_(pEntity, pEntityYaw, pPartialTicks, pMatrixStack, pBuffer, pPackedLight);
    }

    @Override
    public @NotNull ResourceLocation m_5478_(@NotNull TumbleweedEntity pEntity)
    {
        return TUMBLEWEED_LOCATION;
    }
}
