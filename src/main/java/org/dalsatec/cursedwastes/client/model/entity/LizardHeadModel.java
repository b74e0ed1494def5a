/*
 * Defines the part tree for the lizard head mob and poses it each frame. The tree is a root
 * "lizard" holding "head", with the upper and lower jaw boxes nested beneath it. The constructor
 * fetches "lizard" and "head" by the same names that createBodyLayer registers, so renaming one
 * side alone breaks the lookup. m_6973_ first applies m_233569_ to every part under the root, then
 * writes yaw and pitch into the head, then plays the shoot animation from the entity's
 * shootAnimationState.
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
import org.dalsatec.cursedwastes.client.animation.entity.LizardHeadAnimation;
import org.dalsatec.cursedwastes.server.entity.mob.LizardHeadEntity;

public class LizardHeadModel extends HierarchicalModel<LizardHeadEntity> {
    /**
     * Root handed out by m_142109_; every part walked at the start of m_6973_ comes from this
     * part's tree.
     */
    private final ModelPart lizard;

    /**
     * Parent of both jaws, so any angle written here turns the whole visible head.
     */
    private final ModelPart head;

    public LizardHeadModel(@NotNull ModelPart pRoot) {
        this.lizard = pRoot.m_171324_("lizard");
        this.head = this.lizard.m_171324_("head");
    }

    @NotNull
    public static LayerDefinition createBodyLayer() {
        MeshDefinition meshdefinition = new MeshDefinition();
        PartDefinition partdefinition = meshdefinition.m_171576_();

        // Neither lizard nor head carries boxes of its own; they only supply the pivots that the
        // jaws hang from.
        PartDefinition lizard = partdefinition.m_171599_("lizard", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, 24.0F, 0.0F));

        PartDefinition head = lizard.m_171599_("head", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, -7.3F, 0.0F));

        PartDefinition upper_jaw = head.m_171599_("upper_jaw", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171488_(-3.0F, -2.0F, -8.0F, 6.0F, 3.0F, 9.0F, new CubeDeformation(0.0F))
                .m_171514_(21, 0).m_171488_(-3.0F, 1.0F, -8.0F, 6.0F, 1.0F, 7.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.0F, -1.0F, 3.0F));

        // lower_jaw is attached to upper_jaw rather than to head, so any pose set on the upper jaw
        // also carries the lower jaw with it.
        upper_jaw.m_171599_("lower_jaw", CubeListBuilder.m_171558_().m_171514_(0, 12).m_171488_(-3.0F, 0.0F, -8.0F, 6.0F, 1.0F, 9.0F, new CubeDeformation(0.0F))
                .m_171514_(21, 12).m_171488_(-3.0F, -1.0F, -1.0F, 6.0F, 1.0F, 2.0F, new CubeDeformation(0.0F))
                .m_171514_(1, 23).m_171488_(-2.5F, 1.0F, -5.0F, 5.0F, 4.0F, 5.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.0F, 2.1F, 0.0F));

        return LayerDefinition.m_171565_(meshdefinition, 64, 64);
    }

    /**
     * Takes both angles in degrees and passes each through Mth.m_14036_ with limits -360 and 360.
     * It then multiplies by π/180 and stores the result as radians, yaw in f_104204_ and pitch in
     * f_104203_; for example, a yaw of 90 becomes about 1.5708.
     */
    private void applyHeadRotation(float pNetHeadYaw, float pHeadPitch) {
        pNetHeadYaw = Mth.m_14036_(pNetHeadYaw, -360.0F, 360.0F);
        pHeadPitch = Mth.m_14036_(pHeadPitch, -360.0F, 360.0F);

        this.head.f_104204_ = pNetHeadYaw * ((float)Math.PI / 180F);
        this.head.f_104203_ = pHeadPitch * ((float)Math.PI / 180F);
    }

    @Override
    public void m_6973_(@NotNull LizardHeadEntity pEntity, float pLimbSwing, float pLimbSwingAmount, float pAgeInTicks, float pNetHeadYaw, float pHeadPitch) {
        this.m_142109_().m_171331_().forEach(ModelPart::m_233569_);

        this.applyHeadRotation(pNetHeadYaw, pHeadPitch);
        // Runs after the head angles are set, so the shoot animation is layered on top of the yaw
        // and pitch just written.
        this.m_233385_(pEntity.shootAnimationState, LizardHeadAnimation.LIZARD_HEAD_SHOOT, pAgeInTicks, 1.0F);
    }

    @NotNull
    @Override
    public ModelPart m_142109_() {
        return this.lizard;
    }
}
