/*
 * Renders the gazelle mount from one fixed texture, adds the passenger layer, and supplies the
 * rider placement hooks. applyRiderMatrixStack moves and turns the rider's pose onto the gazelle,
 * and applyRiderPose sets the rider's arm angles. Both give a different pose while the gazelle
 * sprints.
 */
package org.dalsatec.cursedwastes.client.renderer.entity;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;

import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.dalsatec.cursedwastes.client.model.CWLayers;
import org.dalsatec.cursedwastes.client.model.entity.GazelleModel;
import org.dalsatec.cursedwastes.client.renderer.entity.layer.ModPassengerLayer;
import org.dalsatec.cursedwastes.client.util.ICustomPlayerRidePos;
import org.dalsatec.cursedwastes.client.util.ResourceUtil;
import org.dalsatec.cursedwastes.server.entity.mob.GazelleEntity;

public class GazelleRenderer extends MobRenderer<GazelleEntity, GazelleModel> implements ICustomPlayerRidePos {
    private static final ResourceLocation GAZELLE_LOCATION = ResourceUtil.entity("gazelle/gazelle");

    public GazelleRenderer(EntityRendererProvider.Context context) {
        super(context, new GazelleModel(context.m_174023_(CWLayers.GAZELLE_LAYER)), 0F);
        this.m_115326_(new ModPassengerLayer<>(this));
    }

    @Override
    public void applyRiderMatrixStack(@NotNull Entity entity, @NotNull PoseStack matrixStack) {
        // The model adjusts the stack for riding first, so the offset and turns below are applied
        // on top of its changes.
        this.m_7200_().setCustomRidingPose(matrixStack);
        // The vertical offset follows the mount's box height: a height of 1.5 lifts the rider by
        // 0.4, and z is pushed by 0.15.
        matrixStack.m_252880_(0F, -1.1F + entity.m_20206_(), 0.15F);
        // A sprinting mount gives a 170 degree turn instead of 180, tilting the rider by 10
        // degrees; the turn after it always adds 180 degrees about a second axis.
        if (!entity.m_20142_())
            matrixStack.m_252781_(Axis.f_252495_.m_252977_(180F));
        else
            matrixStack.m_252781_(Axis.f_252495_.m_252977_(170F));
        matrixStack.m_252781_(Axis.f_252392_.m_252977_(180F));
    }

    @Override
    public <T extends LivingEntity> void applyRiderPose(@NotNull LivingEntity vehicle, HumanoidModel<T> humanoidModel, @NotNull T rider) {
        // Angles are stored in radians. At a walk both arms pitch -60 degrees and yaw 20 degrees
        // apart, mirrored left and right; while sprinting they pitch -80 and yaw 25.
        if (!vehicle.m_20142_()) {
            humanoidModel.f_102811_.f_104203_ = (float) Math.toRadians(-60F);
            humanoidModel.f_102811_.f_104204_ = (float) Math.toRadians(-20F);

            humanoidModel.f_102812_.f_104203_ = (float) Math.toRadians(-60F);
            humanoidModel.f_102812_.f_104204_ = (float) Math.toRadians(20F);
        } else {
            humanoidModel.f_102811_.f_104203_ = (float) Math.toRadians(-80F);
            humanoidModel.f_102811_.f_104204_ = (float) Math.toRadians(-25F);

            humanoidModel.f_102812_.f_104203_ = (float) Math.toRadians(-80F);
            humanoidModel.f_102812_.f_104204_ = (float) Math.toRadians(25F);
        }
    }

    /**
     * The visibility and glow flags are ignored, so the render type built from the texture is
     * returned even when the gazelle is invisible.
     */
    @Override
    protected @Nullable RenderType m_7225_(@NotNull GazelleEntity entity, boolean bodyVisible, boolean translucent, boolean pGlowing) {
        return RenderType.m_110452_(this.m_5478_(entity));
    }

    @Override
    public @NotNull ResourceLocation m_5478_(@NotNull GazelleEntity gazelle) {
        return GAZELLE_LOCATION;
    }
}
