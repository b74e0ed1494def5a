/*
 * Draws the thrown molotow projectile with its baked model, turned to its interpolated yaw and
 * spinning steadily with age. Its texture comes from an animated set, indexed by half the tick
 * count.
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
import org.dalsatec.cursedwastes.client.model.entity.MolotowModel;
import org.dalsatec.cursedwastes.client.util.ResourceUtil;
import org.dalsatec.cursedwastes.server.entity.projectile.MolotowEntity;

public class MolotowRenderer extends EntityRenderer<MolotowEntity> {
    private static final ResourceUtil.AnimatedTexture TEXTURE_LOCATION = new ResourceUtil.AnimatedTexture("entity/molotow/molotow_%s", 2, 1F);
    private final MolotowModel molotowModel;

    public MolotowRenderer(EntityRendererProvider.Context context) {
        super(context);
        this.molotowModel = new MolotowModel(context.m_174023_(CWLayers.MOLOTOW_LAYER));
    }

    @Override
    public void m_7392_(@NotNull MolotowEntity entity, float entityYaw, float partialTicks, @NotNull PoseStack poseStack, @NotNull MultiBufferSource buffer, int packedLight) {
        // The push and pop wrap the transforms, so they do not reach the parent call at the end,
        // which draws with the untouched stack.
        poseStack.m_85836_();
        // Yaw is interpolated between the last and the current tick, so the model turns smoothly
        // between ticks, then offset by -90 degrees.
        poseStack.m_252781_(Axis.f_252436_.m_252977_(Mth.m_14179_(partialTicks, entity.f_19859_, entity.m_146908_()) - 90.0F));
        // The spin starts at 40 degrees and grows by 10 degrees per tick: at tick 9 with a partial
        // tick of 0.5 the angle is 40 + 9.5 × 10 = 135 degrees.
        poseStack.m_252781_(Axis.f_252403_.m_252977_(40.0F + (entity.f_19797_ + partialTicks) * 10.0F));
        // The downward shift comes after both turns, so it runs along the turned and spun axes.
        poseStack.m_252880_(0.0F, -1.4F, 0.0F);
        VertexConsumer vertexConsumer = buffer.m_6299_(RenderType.m_110458_(this.m_5478_(entity)));
        this.molotowModel.m_7695_(poseStack, vertexConsumer, packedLight, OverlayTexture.f_118083_, 1.0F, 1.0F, 1.0F, 1.0F);
        poseStack.m_85849_();
        super.m_7392_(entity, entityYaw, partialTicks, poseStack, buffer, packedLight);
    }

    @Override
    public @NotNull ResourceLocation m_5478_(@NotNull MolotowEntity entity) {
        return TEXTURE_LOCATION.selectTexture(entity.f_19797_ / 2);
    }
}
