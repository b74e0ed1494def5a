/*
 * Draws the toxic saliva projectile as one textured square rather than a model. The pose is
 * lifted, rotated by the quaternion from the inherited f_114476_, half-turned and scaled to half
 * size. The square is then emitted straight into a buffer for TOXIC_SALIVA_LOCATION, and that same
 * texture is returned for every entity.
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

import org.jetbrains.annotations.NotNull;
import org.joml.Matrix3f;
import org.joml.Matrix4f;
import org.dalsatec.cursedwastes.client.util.ResourceUtil;
import org.dalsatec.cursedwastes.server.entity.projectile.ToxicSalivaEntity;

public class ToxicSalivaRenderer extends EntityRenderer<ToxicSalivaEntity>
{
    private static final ResourceLocation TOXIC_SALIVA_LOCATION = ResourceUtil.entity("toxic_saliva/toxic_saliva");

    public ToxicSalivaRenderer(EntityRendererProvider.Context pContext)
    {
        super(pContext);

        // Sets the inherited f_114478_ to zero for this renderer.
        this.f_114478_ = 0.0F;
    }

    @Override
    public void m_7392_(@NotNull ToxicSalivaEntity pEntity, float pEntityYaw, float pPartialTicks, @NotNull PoseStack pMatrixStack, @NotNull MultiBufferSource pBuffer, int pPackedLight)
    {
        pMatrixStack.m_85836_();
        pMatrixStack.m_252880_(0, 0.1F, 0);
        pMatrixStack.m_252781_(this.f_114476_.m_253208_());
        pMatrixStack.m_252781_(Axis.f_252436_.m_252977_(180.0F));
        // With this 0.5 scale, the square spanning -0.5 to 0.5 in renderQuad ends up half a unit
        // across.
        pMatrixStack.m_85841_(0.5F, 0.5F, 0.5F);

        VertexConsumer vertexconsumer = pBuffer.m_6299_(RenderType.m_110467_(TOXIC_SALIVA_LOCATION));
        // Takes the position and normal matrices from the top pose after all transforms, so the
        // vertices in renderQuad land in that final frame.
        PoseStack.Pose pose = pMatrixStack.m_85850_();
        Matrix4f matrix4f = pose.m_252922_();
        Matrix3f matrix3f = pose.m_252943_();

        renderQuad(vertexconsumer, matrix4f, matrix3f, pPackedLight);

        pMatrixStack.m_85849_();

        super.m_7392_(pEntity, pEntityYaw, pPartialTicks, pMatrixStack, pBuffer, pPackedLight);
    }

    /**
     * Emits the four corners of a square in the local z = 0 plane at plus or minus size:
     * bottom-left, bottom-right, top-right, top-left. Each corner gets opaque white, the full 0 to
     * 1 texture range, the default overlay, the given light and an upward normal. V is flipped, so
     * the bottom corners (y = -size) take maxV and the top corners minV, which keeps the image
     * upright.
     */
    private void renderQuad(@NotNull VertexConsumer pVertex, Matrix4f pMatrix, Matrix3f pNormal, int pPackedLight)
    {
        float size = 0.5F;
        float minU = 0.0F;
        float maxU = 1.0F;
        float minV = 0.0F;
        float maxV = 1.0F;

        pVertex.m_252986_(pMatrix, -size, -size, 0).m_85950_(1.0F, 1.0F, 1.0F, 1.0F).m_7421_(minU, maxV).m_86008_(OverlayTexture.f_118083_).m_85969_(pPackedLight).m_252939_(pNormal, 0.0F, 1.0F, 0.0F).m_5752_();
        pVertex.m_252986_(pMatrix, size, -size, 0).m_85950_(1.0F, 1.0F, 1.0F, 1.0F).m_7421_(maxU, maxV).m_86008_(OverlayTexture.f_118083_).m_85969_(pPackedLight).m_252939_(pNormal, 0.0F, 1.0F, 0.0F).m_5752_();
        pVertex.m_252986_(pMatrix, size, size, 0).m_85950_(1.0F, 1.0F, 1.0F, 1.0F).m_7421_(maxU, minV).m_86008_(OverlayTexture.f_118083_).m_85969_(pPackedLight).m_252939_(pNormal, 0.0F, 1.0F, 0.0F).m_5752_();
        pVertex.m_252986_(pMatrix, -size, size, 0).m_85950_(1.0F, 1.0F, 1.0F, 1.0F).m_7421_(minU, minV).m_86008_(OverlayTexture.f_118083_).m_85969_(pPackedLight).m_252939_(pNormal, 0.0F, 1.0F, 0.0F).m_5752_();
    }

    @Override
    public @NotNull ResourceLocation m_5478_(@NotNull ToxicSalivaEntity pEntity)
    {
        return TOXIC_SALIVA_LOCATION;
    }
}
