/*
 * Draws the thorn projectile with its baked model and a fixed texture: shifted down, turned to its
 * interpolated yaw and enlarged by half.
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
import org.dalsatec.cursedwastes.client.model.entity.ThornModel;
import org.dalsatec.cursedwastes.client.util.ResourceUtil;
import org.dalsatec.cursedwastes.server.entity.projectile.ThornEntity;

public class ThornRenderer extends EntityRenderer<ThornEntity> {
    private static final ResourceLocation THORN_LOCATION = ResourceUtil.entity("thorn/thorn");
    private final ThornModel thornModel;

    public ThornRenderer(EntityRendererProvider.Context context) {
        super(context);
        this.thornModel = new ThornModel(context.m_174023_(CWLayers.THORN_LAYER));
    }

    @Override
    public void m_7392_(@NotNull ThornEntity entity, float entityYaw, float partialTicks, @NotNull PoseStack matrixStack, @NotNull MultiBufferSource buffer, int packedLight) {
        VertexConsumer vertexConsumer = buffer.m_6299_(RenderType.m_110458_(THORN_LOCATION));
        matrixStack.m_85836_();
        // The shift comes before the turn, so the yaw does not swing it sideways. The scale comes
        // last, so the shift is not enlarged.
        matrixStack.m_252880_(0F, -2.8F, -0F);
        // Yaw is interpolated between the last and the current tick, so the model turns smoothly
        // between ticks, then turned a further 180 degrees.
        matrixStack.m_252781_(Axis.f_252436_.m_252977_(Mth.m_14179_(partialTicks, entity.f_19859_, entity.m_146908_()) - 180.0F));
        matrixStack.m_85841_(1.5F, 1.5F, 1.5F);
        this.thornModel.m_7695_(matrixStack, vertexConsumer, 255, OverlayTexture.f_118083_, 1.0F, 1.0F, 1.0F, 60.0F);
        // Popping before the parent call keeps these transforms away from whatever the parent
        // draws.
        matrixStack.m_85849_();
        super.m_7392_(entity, entityYaw, partialTicks, matrixStack, buffer, packedLight);
    }

    @Override
    public @NotNull ResourceLocation m_5478_(@NotNull ThornEntity entity) {
        return THORN_LOCATION;
    }
}
