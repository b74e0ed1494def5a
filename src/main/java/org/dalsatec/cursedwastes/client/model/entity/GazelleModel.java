/*
 * Defines and animates a model whose parts nest as root, gazelle, bone7 and bone6, with further
 * parts under bone6 and four more directly under gazelle. Each frame, the animation setup resets
 * poses and turns bone6 toward the view angles. It then runs the idle and eat clips from the
 * entity's animation states, picks a walk or run clip driven by limb swing, and finally yaws the
 * whole model by half the head yaw. setCustomRidingPose exposes bone7's placement to a pose stack.
 */
package org.dalsatec.cursedwastes.client.model.entity;

import com.mojang.blaze3d.vertex.PoseStack;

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
import org.dalsatec.cursedwastes.client.animation.entity.GazelleAnimation;
import org.dalsatec.cursedwastes.server.entity.mob.GazelleEntity;

public class GazelleModel extends HierarchicalModel<GazelleEntity>
{
    /**
     * This is the child named "root" of the baked mesh, not the mesh root itself. It is also what
     * the hierarchy root accessor returns, so the default rendering and the pose reset both start
     * from it.
     */
    private final ModelPart root;
    private final ModelPart gazelle;
    private final ModelPart bone7;
    private final ModelPart head;

    public GazelleModel(@NotNull ModelPart root)
    {
        this.root = root.m_171324_("root");
        this.gazelle = this.root.m_171324_("gazelle");
        this.bone7 = this.gazelle.m_171324_("bone7");
        // The head field holds the part named bone6; rotating it turns bone6 together with bone9
        // and every part under bone9.
        this.head = this.bone7.m_171324_("bone6");
    }

    public static @NotNull LayerDefinition createBodyLayer()
    {
        MeshDefinition meshdefinition = new MeshDefinition();
        PartDefinition partdefinition = meshdefinition.m_171576_();

        PartDefinition root = partdefinition.m_171599_("root", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, 24.0F, 0.0F));

        PartDefinition gazelle = root.m_171599_("gazelle", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, 0.0F, 0.0F));

        PartDefinition bone7 = gazelle.m_171599_("bone7", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171488_(-4.5F, -5.0F, -7.0F, 9.0F, 9.0F, 19.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.0F, -16.0F, -2.0F));

        PartDefinition bone6 = bone7.m_171599_("bone6", CubeListBuilder.m_171558_().m_171514_(42, 41).m_171488_(-2.0F, -8.372F, -1.67F, 4.0F, 9.0F, 4.0F, new CubeDeformation(0.0F))
                .m_171514_(14, 41).m_171488_(-2.0F, -8.372F, -1.67F, 4.0F, 9.0F, 4.0F, new CubeDeformation(0.25F)), PartPose.m_171419_(0.0F, -1.628F, -6.33F));

        PartDefinition bone9 = bone6.m_171599_("bone9", CubeListBuilder.m_171558_().m_171514_(37, 12).m_171488_(-1.5F, -4.1F, -6.5092F, 3.0F, 3.0F, 3.0F, new CubeDeformation(0.0F))
                .m_171514_(14, 28).m_171488_(-2.0F, -6.1F, -3.5092F, 4.0F, 5.0F, 6.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.0F, -7.182F, -0.2075F));

        // bone12, bone11 and bone10 carry no cubes. Their child parts hold the boxes with fixed
        // tilts, which keeps those tilts separate from any rotation set on the parent.
        PartDefinition bone12 = bone9.m_171599_("bone12", CubeListBuilder.m_171558_(), PartPose.m_171419_(-2.5F, 18.9F, 4.4908F));

        bone12.m_171599_("bone12_r1", CubeListBuilder.m_171558_().m_171514_(10, 0).m_171488_(2.0F, -24.0F, -5.0F, 3.0F, 2.0F, 0.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-0.6F, 0.0F, 3.7F, 0.0F, 0.6109F, 0.0F));

        bone12.m_171599_("bone12_r2", CubeListBuilder.m_171558_().m_171514_(10, 28).m_171488_(2.0F, -24.0F, -5.0F, 3.0F, 2.0F, 0.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 0.0F, 0.0F, 0.0F, -0.6109F, 0.0F));

        PartDefinition bone11 = bone9.m_171599_("bone11", CubeListBuilder.m_171558_(), PartPose.m_171423_(-0.8F, 20.9F, 5.4908F, -0.0873F, 0.0F, 0.0F));

        bone11.m_171599_("bone11_r1", CubeListBuilder.m_171558_().m_171514_(14, 12).m_171488_(3.4F, -29.0F, -11.0F, 0.0F, 5.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-1.0F, -2.9F, 1.0F, -0.1309F, 0.0F, 0.0F));

        bone11.m_171599_("bone11_r2", CubeListBuilder.m_171558_().m_171514_(46, 33).m_171488_(2.0F, -29.0F, -11.0F, 1.0F, 5.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 0.0F, 0.0F, -0.1309F, 0.0F, 0.0F));

        PartDefinition bone10 = bone9.m_171599_("bone10", CubeListBuilder.m_171558_(), PartPose.m_171423_(-5.2F, 17.9F, 6.4908F, -0.0873F, 0.0F, 0.0F));

        bone10.m_171599_("bone10_r1", CubeListBuilder.m_171558_().m_171514_(36, 45).m_171488_(-3.0F, -29.0F, -11.0F, 1.0F, 5.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(6.0F, 3.0F, -1.0F, -0.1309F, 0.0F, 0.0F));

        bone10.m_171599_("bone10_r2", CubeListBuilder.m_171558_().m_171514_(14, 7).m_171488_(3.4F, -29.0F, -11.0F, 0.0F, 5.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 0.1F, 0.0F, -0.1309F, 0.0F, 0.0F));

        bone7.m_171599_("bone8", CubeListBuilder.m_171558_().m_171514_(40, 28).m_171488_(-1.0F, -0.7234F, -0.783F, 2.0F, 5.0F, 2.0F, new CubeDeformation(0.0F))
                .m_171514_(14, 0).m_171488_(0.0F, 1.2766F, 0.217F, 0.0F, 7.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.0F, -3.0F, 12.5F));

        // bone2 to bone5 hang directly under gazelle, not under bone7, so turning bone7 does not
        // move them.
        gazelle.m_171599_("bone2", CubeListBuilder.m_171558_().m_171514_(1, 47).m_171488_(-1.5F, 1.5F, 1.5F, 3.0F, 10.0F, 3.0F, new CubeDeformation(0.0F))
                .m_171514_(29, 34).m_171488_(-1.5F, -4.5F, -0.5F, 3.0F, 6.0F, 5.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(3.5F, -11.5F, 6.5F));

        gazelle.m_171599_("bone3", CubeListBuilder.m_171558_().m_171514_(1, 29).m_171488_(-1.5F, -2.0F, -3.5F, 3.0F, 14.0F, 3.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(3.5F, -12.0F, -4.5F));

        gazelle.m_171599_("bone4", CubeListBuilder.m_171558_().m_171514_(27, 51).m_171488_(-1.5F, 1.5F, -1.5F, 3.0F, 10.0F, 3.0F, new CubeDeformation(0.0F))
                .m_171514_(38, 1).m_171488_(-1.5F, -4.5F, -3.5F, 3.0F, 6.0F, 5.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(-3.5F, -11.5F, 9.5F));

        gazelle.m_171599_("bone5", CubeListBuilder.m_171558_().m_171514_(1, 1).m_171488_(-1.5F, -2.0F, -3.5F, 3.0F, 14.0F, 3.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(-3.5F, -12.0F, -4.5F));

        return LayerDefinition.m_171565_(meshdefinition, 64, 64);
    }

    @Override
    public void m_6973_(@NotNull GazelleEntity pEntity,
                          float pLimbSwing, float pLimbSwingAmount, float pAgeInTicks, float pNetHeadYaw, float pHeadPitch)
    {
        m_142109_().m_171331_().forEach(ModelPart::m_233569_);

        applyHeadRotation(pNetHeadYaw, pHeadPitch);

        // The idle and eat clips play from time-based animation states. The walk or run clip below
        // is driven by limb swing instead, so it speeds up and fades with movement.
        this.m_233385_(pEntity.idleAnimationState, GazelleAnimation.GAZELLE_IDLE, pAgeInTicks, 1f);

        // The entity query picks the clip: when it is false, walk plays with factors 2 and 2.5;
        // when it is true, run plays with 1 and 1.
        if(!pEntity.m_20142_())
            this.m_267799_(GazelleAnimation.GAZELLE_WALK, pLimbSwing, pLimbSwingAmount, 2f, 2.5f);
        else
            this.m_267799_(GazelleAnimation.GAZELLE_RUN, pLimbSwing, pLimbSwingAmount, 1f, 1f);

        this.m_233385_(pEntity.eatAnimationState, GazelleAnimation.GAZELLE_EAT, pAgeInTicks, 1f);

        // This runs after the clips, so it replaces any root yaw they set. Unclamped and halved,
        // it turns the body by half the head yaw. At 30 degrees, root turns 15 (about 0.262 rad)
        // and the head, clamped to 15, adds another 15, so the face points the full 30.
        root.f_104204_ = pNetHeadYaw * (0.5F * ((float)Math.PI / 180F));

    }

    public void applyHeadRotation(float pNetHeadYaw, float pHeadPitch) {
        // The clamp is plus or minus 15 degrees, so a 40 degree yaw stops at 15, about 0.262
        // radians.
        pNetHeadYaw = Mth.m_14036_(pNetHeadYaw, -15F, 15F);
        pHeadPitch = Mth.m_14036_(pHeadPitch, -15F, 15F);

        head.f_104204_ = pNetHeadYaw * (float)(Math.PI / 180.0);
        head.f_104203_ = pHeadPitch * (float)(Math.PI / 180.0);
    }

    public void setCustomRidingPose(@NotNull PoseStack pMatrixStack)
    {
        // Applies the root, gazelle and bone7 transforms in parent-to-child order, leaving the
        // stack in bone7's space; any other order would compose the transforms wrongly.
        this.root.m_104299_(pMatrixStack);
        this.gazelle.m_104299_(pMatrixStack);
        this.bone7.m_104299_(pMatrixStack);
    }
    @Override
    public @NotNull ModelPart m_142109_()
    {
        return root;
    }
}
