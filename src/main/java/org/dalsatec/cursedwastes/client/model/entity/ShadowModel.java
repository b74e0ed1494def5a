/*
 * Builds a multi-part body for the shadow mob under the root "bone8" and animates it from entity
 * state each frame. The constructor keeps only bone8, and the child bones are reached through that
 * tree rather than through fields. m_6973_ applies m_233569_ to every part, then uses m_267799_ to
 * play a run or walk cycle driven by limb swing. It then layers the attack and roar animations
 * from the entity's two animation states on top of that cycle.
 */
package org.dalsatec.cursedwastes.client.model.entity;

import net.minecraft.client.model.HierarchicalModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;

import org.jetbrains.annotations.NotNull;
import org.dalsatec.cursedwastes.client.animation.entity.ShadowAnimation;
import org.dalsatec.cursedwastes.server.entity.mob.ShadowEntity;

public class ShadowModel extends HierarchicalModel<ShadowEntity> {
    private final ModelPart root;

    public ShadowModel(@NotNull ModelPart pRoot) {
        // Only bone8 is kept; the bones below it are never held in fields, so they are moved only
        // by operations on the whole tree.
        this.root = pRoot.m_171324_("bone8");

    }

    @NotNull
    public static LayerDefinition createBodyLayer() {
        MeshDefinition meshdefinition = new MeshDefinition();
        PartDefinition partdefinition = meshdefinition.m_171576_();

        // bone8 has no boxes and serves as the pivot that both the body and the two lower bones
        // hang from.
        PartDefinition bone8 = partdefinition.m_171599_("bone8", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, 24.0F, 0.0F));

        // The two boxes share one position and size, but the second uses a 0.25 deformation
        // instead of 0, so it encloses the first slightly larger.
        PartDefinition bone = bone8.m_171599_("bone", CubeListBuilder.m_171558_().m_171514_(0, 20).m_171488_(-6.0F, -10.0F, -6.0F, 10.0F, 10.0F, 10.0F, new CubeDeformation(0.0F))
                .m_171514_(0, 0).m_171488_(-6.0F, -10.0F, -6.0F, 10.0F, 10.0F, 10.0F, new CubeDeformation(0.25F)), PartPose.m_171419_(0.0F, -7.0F, 0.0F));

        // bone2 and bone5 use identical boxes and differ only in their x offsets, -5.5 and 3.5,
        // which places them 9 units apart on either side of bone.
        bone.m_171599_("bone2", CubeListBuilder.m_171558_().m_171514_(36, 36).m_171488_(-1.5F, -7.0F, -2.0F, 3.0F, 7.0F, 4.0F, new CubeDeformation(0.0F))
                .m_171514_(0, 0).m_171488_(-1.5F, -7.0F, 2.0F, 3.0F, 4.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(-5.5F, -9.0F, 0.0F));

        bone.m_171599_("bone5", CubeListBuilder.m_171558_().m_171514_(36, 36).m_171488_(-1.5F, -7.0F, -2.0F, 3.0F, 7.0F, 4.0F, new CubeDeformation(0.0F))
                .m_171514_(0, 0).m_171488_(-1.5F, -7.0F, 2.0F, 3.0F, 4.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(3.5F, -9.0F, 0.0F));

        bone.m_171599_("bone6", CubeListBuilder.m_171558_().m_171514_(42, 3).m_171488_(-4.0F, -4.0F, -4.0F, 6.0F, 5.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.0F, -3.0F, -6.0F));

        // bone7 has no boxes of its own and exists to hold cube_r1, whose pose is built with
        // m_171423_ and three extra values instead of m_171419_.
        PartDefinition bone7 = bone.m_171599_("bone7", CubeListBuilder.m_171558_(), PartPose.m_171419_(-1.0F, -2.0F, -6.0F));

        bone7.m_171599_("cube_r1", CubeListBuilder.m_171558_().m_171514_(32, 53).m_171488_(-4.0F, -11.0F, -8.0F, 6.0F, 2.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(1.0F, 9.0F, 6.0F, 0.1745F, 0.0F, 0.0F));

        bone.m_171599_("bone9", CubeListBuilder.m_171558_().m_171514_(14, 43).m_171488_(-1.0F, -5.0F, 0.1F, 0.0F, 7.0F, 8.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.0F, -1.0F, 4.0F));

        // bone4 and bone3 hang from bone8, not from bone, so a pose on bone leaves them in place;
        // their x offsets of 1.3 and -3.4 put them 4.7 apart.
        bone8.m_171599_("bone4", CubeListBuilder.m_171558_().m_171514_(36, 15).m_171488_(-1.8F, 0.0F, -3.0F, 4.0F, 7.0F, 5.0F, new CubeDeformation(0.0F))
                .m_171514_(0, 7).m_171488_(-1.8F, 5.0F, -4.0F, 4.0F, 2.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(1.3F, -7.0F, 0.0F));

        bone8.m_171599_("bone3", CubeListBuilder.m_171558_().m_171514_(35, 15).m_171488_(-2.1F, 0.0F, -3.0F, 4.0F, 7.0F, 5.0F, new CubeDeformation(0.0F))
                .m_171514_(0, 7).m_171488_(-2.1F, 5.0F, -4.0F, 4.0F, 2.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(-3.4F, -7.0F, 0.0F));

        return LayerDefinition.m_171565_(meshdefinition, 64, 64);
    }

    @Override
    public void m_6973_(@NotNull ShadowEntity pEntity, float pLimbSwing, float pLimbSwingAmount, float pAgeInTicks, float pNetHeadYaw, float pHeadPitch) {
        this.m_142109_().m_171331_().forEach(ModelPart::m_233569_);

        // Exactly one of the two cycles runs each frame, chosen by isRunning; both cycles get the
        // same limb swing values and 1.0 factors.
        if (pEntity.isRunning()) {
            this.m_267799_(ShadowAnimation.SHADOW_RUN, pLimbSwing, pLimbSwingAmount, 1.0F, 1.0F);
        } else {
            this.m_267799_(ShadowAnimation.SHADOW_WALK, pLimbSwing, pLimbSwingAmount, 1.0F, 1.0F);
        }

        // Attack and roar run after the movement cycle and in this order, so when both states are
        // active, roar is applied last.
        this.m_233385_(pEntity.attackAnimationState, ShadowAnimation.SHADOW_ATTACK,  pAgeInTicks, 1.0F);
        this.m_233385_(pEntity.roarAnimationState, ShadowAnimation.SHADOW_ROAR,  pAgeInTicks, 1.0F);
    }

    @NotNull
    @Override
    public ModelPart m_142109_() {
        return this.root;
    }
}
