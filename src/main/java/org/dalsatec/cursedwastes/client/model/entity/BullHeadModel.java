/*
 * Builds and animates a three-level head model. createBodyLayer defines the bull, head and horns
 * parts, and the constructor looks the baked parts up by those same names. Each frame, the
 * animation setup resets the pose, turns the head toward the view angles and plays the attack clip
 * from the entity's animation state. Rendering and the hierarchy root both start at bull, so head
 * and horns always follow it.
 */
package org.dalsatec.cursedwastes.client.model.entity;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.model.HierarchicalModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.util.Mth;

import org.jetbrains.annotations.NotNull;
import org.dalsatec.cursedwastes.client.animation.entity.BullHeadAnimation;
import org.dalsatec.cursedwastes.server.entity.mob.BullHeadEntity;

/**
 * Head model used by the {@link BullHeadEntity}.
 */
public class BullHeadModel extends HierarchicalModel<BullHeadEntity>
{
    private final ModelPart bull;
    private final ModelPart head;
    private final ModelPart horns;

    /**
     * Child names must match those in createBodyLayer exactly, or the lookup fails when the model
     * is constructed.
     */
    public BullHeadModel(@NotNull ModelPart root)
    {
        bull = root.m_171324_("bull");
        head = bull.m_171324_("head");
        horns = head.m_171324_("horns");
    }

    public static @NotNull LayerDefinition createBodyLayer()
    {
        MeshDefinition meshdefinition = new MeshDefinition();
        PartDefinition partdefinition = meshdefinition.m_171576_();

        // The bull part holds no cubes; it only sets the pivot that everything else hangs from.
        PartDefinition bull = partdefinition.m_171599_("bull", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, 18.0F, 2.0F));

        PartDefinition head = bull.m_171599_("head", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171488_(-3.0F, -10.0F, -2.0F, 6.0F, 6.0F, 6.0F, new CubeDeformation(0.0F))
                .m_171514_(0, 12).m_171488_(-2.5F, -4.0F, -1.0F, 5.0F, 4.0F, 5.0F, new CubeDeformation(0.0F))
                .m_171514_(15, 17).m_171488_(-2.7F, -8.0F, -7.0F, 5.0F, 4.0F, 5.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.0F, 6.0F, -2.0F));

        // The horns sit at zero offset under head, so they share the head's pivot and turn with
        // it.
        head.m_171599_("horns", CubeListBuilder.m_171558_().m_171514_(21, 9).m_171488_(3.0F, -10.0F, 0.0F, 3.0F, 3.0F, 3.0F, new CubeDeformation(0.0F))
                .m_171514_(0, 22).m_171488_(-6.0F, -14.0F, 0.0F, 2.0F, 4.0F, 3.0F, new CubeDeformation(0.0F))
                .m_171514_(7, 26).m_171488_(4.0F, -14.0F, 0.0F, 2.0F, 4.0F, 3.0F, new CubeDeformation(0.0F))
                .m_171514_(18, 0).m_171488_(-6.0F, -10.0F, 0.0F, 3.0F, 3.0F, 3.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.0F, 0.0F, 0.0F));

        // The 64 by 64 size must match the texture that the UV offsets above were laid out for.
        return LayerDefinition.m_171565_(meshdefinition, 64, 64);
    }

    @Override
    public void m_6973_(@NotNull BullHeadEntity entity,
                          float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch)
    {
        // Poses are reset first, so rotations written last frame and clip offsets do not pile up.
        m_142109_().m_171331_().forEach(ModelPart::m_233569_);

        this.applyHeadRotation(netHeadYaw, headPitch);

        this.m_233385_(entity.attackAnimationState, BullHeadAnimation.BULL_HEAD_ATTACK, ageInTicks, 1f);
    }

    private void applyHeadRotation(float pNetHeadYaw, float pHeadPitch) {
        // Both angles are clamped to plus or minus 360 degrees before conversion; 90 degrees of
        // yaw becomes 90 × π/180 ≈ 1.571 radians.
        pNetHeadYaw = Mth.m_14036_(pNetHeadYaw, -360F, 360F);
        pHeadPitch = Mth.m_14036_(pHeadPitch, -360F, 360F);

        head.f_104204_ = pNetHeadYaw * (float)(Math.PI / 180.0);
        head.f_104203_ = pHeadPitch * (float)(Math.PI / 180.0);
    }

    @Override
    public void m_7695_(@NotNull PoseStack poseStack, @NotNull VertexConsumer buffer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha)
    {
        bull.m_104306_(poseStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
    }

    @Override
    public @NotNull ModelPart m_142109_()
    {
        return bull;
    }
}
