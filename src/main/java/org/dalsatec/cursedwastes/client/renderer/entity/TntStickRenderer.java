/*
 * Draws the thrown TNT stick with its own model, turned by a yaw from Mth.m_14179_, a fixed
 * half-turn and the entity's rotateAngle, then hands off to the base entity renderer. The texture
 * follows the entity's FUSED value: an animated sequence while true, a single extinguished image
 * otherwise. The render type is rebuilt each frame from whatever m_5478_ returns.
 */
package org.dalsatec.cursedwastes.client.renderer.entity;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.math.Axis;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;

import org.jetbrains.annotations.NotNull;
import org.dalsatec.cursedwastes.client.model.CWLayers;
import org.dalsatec.cursedwastes.client.model.entity.TntStickModel;
import org.dalsatec.cursedwastes.client.util.ResourceUtil;
import org.dalsatec.cursedwastes.server.entity.projectile.TntStickEntity;

public class TntStickRenderer extends EntityRenderer<TntStickEntity>
{
    private static final ResourceUtil.AnimatedTexture TNT_STICK_LOCATION = new ResourceUtil.AnimatedTexture("entity/tnt_stick/tnt_stick_%s", 2, 2.0F);
    private static final ResourceLocation EXTINGUISHED_TNT_STICK_LOCATION = ResourceUtil.entity("tnt_stick/extinguished_tnt_stick");

    /**
     * Built once from the baked TNT_STICK_LAYER and reused for every entity this renderer draws.
     */
    private final TntStickModel tntStickModel;

    public TntStickRenderer(EntityRendererProvider.Context pContext)
    {
        super(pContext);

        this.tntStickModel = new TntStickModel(pContext.m_174023_(CWLayers.TNT_STICK_LAYER));
    }

    @Override
    public void m_7392_(@NotNull TntStickEntity pEntity, float pEntityYaw, float pPartialTicks, @NotNull PoseStack pMatrixStack, @NotNull MultiBufferSource pBuffer, int pPackedLight)
    {
        pMatrixStack.m_85836_();
        // Each call composes onto the pose, so later calls act on the model first. The -1.4 shift
        // below is therefore applied before these rotations, and the stick turns around a point
        // 1.4 units from its model origin.
        pMatrixStack.m_252781_(Axis.f_252436_.m_252977_(Mth.m_14179_(pPartialTicks, pEntity.f_19859_, pEntity.m_146908_())));
        pMatrixStack.m_252781_(Axis.f_252403_.m_252977_(180.0F));
        pMatrixStack.m_252781_(Axis.f_252529_.m_252977_(pEntity.rotateAngle));
        pMatrixStack.m_252880_(0.0F, -1.4F, 0.0F);
        VertexConsumer vertexconsumer = pBuffer.m_6299_(RenderType.m_110458_(this.m_5478_(pEntity)));
        this.tntStickModel.m_7695_(pMatrixStack, vertexconsumer, pPackedLight, OverlayTexture.f_118083_, 1.0F, 1.0F, 1.0F, 1.0F);

        // Restores the pose saved at the start, so the superclass call below draws without these
        // rotations and this offset.
        pMatrixStack.m_85849_();

        super.m_7392_(pEntity, pEntityYaw, pPartialTicks, pMatrixStack, pBuffer, pPackedLight);
    }

    @Override
    public @NotNull ResourceLocation m_5478_(@NotNull TntStickEntity pEntity)
    {
        // The frame index is f_19797_ / 2 in integer division, so 4 and 5 both give 2 and each
        // index holds for two values.
        return TntStickEntity.FUSED.get(pEntity) ? TNT_STICK_LOCATION.selectTexture(pEntity.f_19797_ / 2) : EXTINGUISHED_TNT_STICK_LOCATION;
    }
}
