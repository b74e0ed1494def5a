/*
 * Draws the shadow cut projectile as a large, oriented model and, when the entity reports a trail,
 * as a fading band through its recorded positions. render first draws the model inside its own
 * pushed pose. It then opens a second pose, shifted by the negated interpolated position so that
 * trail points given in world coordinates land in place, and passes it to renderTrail. The trail
 * vertices go to the shared buffer from CWBuffers, not to the buffer source passed to render.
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
import net.minecraft.world.phys.Vec3;

import org.jetbrains.annotations.NotNull;
import org.joml.Matrix3f;
import org.joml.Matrix4f;
import org.dalsatec.cursedwastes.client.model.CWLayers;
import org.dalsatec.cursedwastes.client.model.entity.ShadowCutModel;
import org.dalsatec.cursedwastes.client.renderer.CWRenderTypes;
import org.dalsatec.cursedwastes.client.renderer.buffer.CWBuffers;
import org.dalsatec.cursedwastes.client.util.ResourceUtil;
import org.dalsatec.cursedwastes.server.entity.projectile.ShadowCutEntity;

public class ShadowCutRenderer extends EntityRenderer<ShadowCutEntity> {
    private static final ResourceLocation SHADOW_CUT_LOCATION = ResourceUtil.entity("shadow_cut/shadow_cut");
    private final ShadowCutModel shadowCutModel;

    public ShadowCutRenderer(EntityRendererProvider.Context context) {
        super(context);
        this.shadowCutModel = new ShadowCutModel(context.m_174023_(CWLayers.SHADOW_CUT_LAYER));
    }

    @Override
    public void m_7392_(@NotNull ShadowCutEntity entity, float entityYaw, float partialTicks, @NotNull PoseStack matrixStack, @NotNull MultiBufferSource buffer, int packedLight) {
        VertexConsumer vertexConsumer = buffer.m_6299_(RenderType.m_110458_(SHADOW_CUT_LOCATION));
        matrixStack.m_85836_();
        // Yaw and pitch are both interpolated with partialTicks so the model turns smoothly
        // between ticks; yaw is offset by 180 degrees.
        matrixStack.m_252781_(Axis.f_252436_.m_252977_(Mth.m_14179_(partialTicks, entity.f_19859_, entity.m_146908_()) - 180.0F));
        matrixStack.m_252781_(Axis.f_252529_.m_252977_(Mth.m_14179_(partialTicks, entity.f_19860_, entity.m_146909_())));
        // The translation comes after the turns, so the offset follows the entity's facing. The
        // scale comes after it, so it enlarges the model five times without scaling that offset.
        matrixStack.m_252880_(0.9F, -6.9F, -2F);
        matrixStack.m_85841_(5F, 5F, 5F);
        this.shadowCutModel.m_7695_(matrixStack, vertexConsumer, 255, OverlayTexture.f_118083_, 1.0F, 1.0F, 1.0F, 60.0F);
        matrixStack.m_85849_();
        if (entity.hasTrail()) {
            // The position is interpolated in doubles between the last and the current tick.
            // Subtracting it turns the world-space trail points into offsets from the entity,
            // which is where the stack's origin sits during render.
            double x = Mth.m_14139_(partialTicks, entity.f_19790_, entity.m_20185_());
            double y = Mth.m_14139_(partialTicks, entity.f_19791_, entity.m_20186_());
            double z = Mth.m_14139_(partialTicks, entity.f_19792_, entity.m_20189_());
            matrixStack.m_85836_();
            matrixStack.m_85837_(-x, -y, -z);
            this.renderTrail(entity, matrixStack, packedLight);
            matrixStack.m_85849_();
        }
        super.m_7392_(entity, entityYaw, partialTicks, matrixStack, buffer, packedLight);
    }

    // Draws the trail as a strip of quads between recorded positions, fading out towards the tail.
    private void renderTrail(@NotNull ShadowCutEntity entity, PoseStack matrixStack, int packedLightIn) {
        int samples = 0;
        // Ten segments are drawn. The band spans from -0.01 to +0.01 on y, and with a z rotation
        // of 0 its edge vectors point straight up and straight down.
        int sampleSize = 10;
        float trailHeight = 0.01f;
        float trailZRot = 0F;

        Vec3 topAngleVec = new Vec3(0D, trailHeight, 0D).m_82535_(trailZRot);
        Vec3 bottomAngleVec = new Vec3(0D, -trailHeight, 0D).m_82535_(trailZRot);


        // The band starts at trail position 0 and continues from index 2, so the ten quads run
        // through positions 0, 2, 3 and so on up to 11.
        Vec3 drawFrom = entity.getTrailPosition(0);
        VertexConsumer vertexconsumer = CWBuffers.getInstance().getEntityTranslucentBuffer().m_6299_(CWRenderTypes.SHADOW_CUT_TRAIL);
        while (samples < sampleSize) {
            Vec3 sample = entity.getTrailPosition(samples + 2);

            // Alpha and u both step by a tenth per segment. Segment 0 has alpha 1 and u from 0 to
            // 0.1; segment 9 has alpha 0.1 and u from 0.9 to 1.
            float alpha = 1.0F - ((float) samples / sampleSize);

            float u1 = (float) samples / sampleSize;
            float u2 = u1 + 1.0F / sampleSize;

            PoseStack.Pose pose = matrixStack.m_85850_();
            Matrix4f matrix4f = pose.m_252922_();
            Matrix3f matrix3f = pose.m_252943_();

            // Each segment emits four vertices in the order bottom-start, bottom-end, top-end,
            // top-start, forming one quad. v is 1 on the bottom edge and 0 on the top, and the
            // normal points up.
            vertexconsumer.m_252986_(matrix4f, (float) drawFrom.f_82479_ + (float) bottomAngleVec.f_82479_, (float) drawFrom.f_82480_ + (float) bottomAngleVec.f_82480_, (float) drawFrom.f_82481_ + (float) bottomAngleVec.f_82481_).m_85950_(1, 1, 1, alpha).m_7421_(u1, 1F).m_86008_(OverlayTexture.f_118083_).m_85969_(packedLightIn).m_252939_(matrix3f, 0.0F, 1.0F, 0.0F).m_5752_();
            vertexconsumer.m_252986_(matrix4f, (float) sample.f_82479_ + (float) bottomAngleVec.f_82479_, (float) sample.f_82480_ + (float) bottomAngleVec.f_82480_, (float) sample.f_82481_ + (float) bottomAngleVec.f_82481_).m_85950_(1, 1, 1, alpha).m_7421_(u2, 1F).m_86008_(OverlayTexture.f_118083_).m_85969_(packedLightIn).m_252939_(matrix3f, 0.0F, 1.0F, 0.0F).m_5752_();
            vertexconsumer.m_252986_(matrix4f, (float) sample.f_82479_ + (float) topAngleVec.f_82479_, (float) sample.f_82480_ + (float) topAngleVec.f_82480_, (float) sample.f_82481_ + (float) topAngleVec.f_82481_).m_85950_(1, 1, 1, alpha).m_7421_(u2, 0F).m_86008_(OverlayTexture.f_118083_).m_85969_(packedLightIn).m_252939_(matrix3f, 0.0F, 1.0F, 0.0F).m_5752_();
            vertexconsumer.m_252986_(matrix4f, (float) drawFrom.f_82479_ + (float) topAngleVec.f_82479_, (float) drawFrom.f_82480_ + (float) topAngleVec.f_82480_, (float) drawFrom.f_82481_ + (float) topAngleVec.f_82481_).m_85950_(1, 1, 1, alpha).m_7421_(u1, 0F).m_86008_(OverlayTexture.f_118083_).m_85969_(packedLightIn).m_252939_(matrix3f, 0.0F, 1.0F, 0.0F).m_5752_();

            samples++;
            // The end point becomes the next start, so consecutive segments share an edge with no
            // gap.
            drawFrom = sample;
        }
    }

    @Override
    public @NotNull ResourceLocation m_5478_(@NotNull ShadowCutEntity entity) {
        return SHADOW_CUT_LOCATION;
    }
}
