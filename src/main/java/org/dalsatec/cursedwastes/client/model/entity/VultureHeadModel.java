/*
 * Defines the vulture head mob as a root "vulture" holding one three-box "head", and poses it each
 * frame. The constructor fetches both parts by the names that createBodyLayer registers. m_6973_
 * applies m_233569_ across the tree, writes yaw and pitch into the head, then plays the scream
 * animation from the entity's screamingAnimationState.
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
import net.minecraft.util.Mth;

import org.jetbrains.annotations.NotNull;
import org.dalsatec.cursedwastes.client.animation.entity.VultureHeadAnimation;
import org.dalsatec.cursedwastes.server.entity.mob.VultureHeadEntity;

public class VultureHeadModel extends HierarchicalModel<VultureHeadEntity> {
    private final ModelPart vulture;

    /**
     * The only part with boxes, so every angle written here turns the whole visible model.
     */
    private final ModelPart head;

    public VultureHeadModel(@NotNull ModelPart pRoot) {
        this.vulture = pRoot.m_171324_("vulture");
        this.head = this.vulture.m_171324_("head");
    }

    @NotNull
    public static LayerDefinition createBodyLayer() {
        MeshDefinition meshdefinition = new MeshDefinition();
        PartDefinition partdefinition = meshdefinition.m_171576_();

        PartDefinition vulture = partdefinition.m_171599_("vulture", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, 24.0F, 0.0F));

        // Of the three boxes, the second uses a -0.2 deformation where the others use 0, so it is
        // drawn slightly smaller than its stated size.
        vulture.m_171599_("head", CubeListBuilder.m_171558_().m_171514_(16, 6).m_171488_(-1.5F, -4.0F, -7.0F, 3.0F, 4.0F, 4.0F, new CubeDeformation(0.0F))
                .m_171514_(0, 10).m_171488_(-2.5F, -0.2F, -3.0F, 5.0F, 4.0F, 5.0F, new CubeDeformation(-0.2F))
                .m_171514_(0, 0).m_171488_(-2.5F, -5.0F, -3.0F, 5.0F, 5.0F, 5.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.0F, -4.0F, 0.0F));

        return LayerDefinition.m_171565_(meshdefinition, 64, 64);
    }

    /**
     * Passes both degree angles through Mth.m_14036_ with limits -360 and 360, then multiplies by
     * π/180 to store radians; for example, a pitch of -45 becomes about -0.7854 in f_104203_.
     */
    private void applyHeadRotation(float pNetHeadYaw, float pHeadPitch) {
        pNetHeadYaw = Mth.m_14036_(pNetHeadYaw, -360.0F, 360.0F);
        pHeadPitch = Mth.m_14036_(pHeadPitch, -360.0F, 360.0F);

        this.head.f_104204_ = pNetHeadYaw * ((float)Math.PI / 180F);
        this.head.f_104203_ = pHeadPitch * ((float)Math.PI / 180F);
    }

    @Override
    public void m_6973_(@NotNull VultureHeadEntity pEntity, float pLimbSwing, float pLimbSwingAmount, float pAgeInTicks, float pNetHeadYaw, float pHeadPitch) {
        this.m_142109_().m_171331_().forEach(ModelPart::m_233569_);

        this.applyHeadRotation(pNetHeadYaw, pHeadPitch);
        // Runs after the head angles are written, so the scream animation is applied on top of the
        // current yaw and pitch.
        this.m_233385_(pEntity.screamingAnimationState, VultureHeadAnimation.VULTURE_HEAD_SCREAM, pAgeInTicks, 1.0F);
    }

    @NotNull
    @Override
    public ModelPart m_142109_() {
        return this.vulture;
    }
}
