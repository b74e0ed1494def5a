/*
 * Builds two crossed flat sheets under "root" and "tumbleweed", plus a second crossed pair in
 * cube_r1, and drives them from the entity's rotateAnimation. m_7695_ draws by calling m_104306_
 * on root directly. translateItem applies a small upward shift and then the root and tumbleweed
 * transforms to a PoseStack, so that anything drawn afterwards lines up with the animated parts.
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

import org.jetbrains.annotations.NotNull;
import org.dalsatec.cursedwastes.client.animation.entity.TumbleweedAnimation;
import org.dalsatec.cursedwastes.server.entity.misc.TumbleweedEntity;

public class TumbleweedModel extends HierarchicalModel<TumbleweedEntity> {
    /**
     * Both parts are public, unlike the other models here, so code outside the class can read them
     * directly.
     */
    public final ModelPart root;
    public final ModelPart tumbleweed;

    public TumbleweedModel(@NotNull ModelPart pRoot) {
        this.root = pRoot.m_171324_("root");
        this.tumbleweed = this.root.m_171324_("tumbleweed");
    }

    @NotNull
    public static LayerDefinition createBodyLayer() {
        MeshDefinition meshdefinition = new MeshDefinition();
        PartDefinition partdefinition = meshdefinition.m_171576_();

        PartDefinition root = partdefinition.m_171599_("root", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, 16.0F, 0.0F));

        // Each box has a 0.0 among its three sizes, so both are flat; cube_r1 below repeats a
        // similar pair with a different pose.
        PartDefinition tumbleweed = root.m_171599_("tumbleweed", CubeListBuilder.m_171558_().m_171514_(32, 0).m_171488_(-8.0F, -8.0F, 0.0F, 16.0F, 16.0F, 0.0F, new CubeDeformation(0.0F))
                .m_171514_(0, 0).m_171488_(0.0F, -8.0F, -8.0F, 0.0F, 16.0F, 16.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.0F, 0.0F, 0.0F));

        tumbleweed.m_171599_("cube_r1", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171488_(-7.7782F, -8.0F, 0.1213F, 16.0F, 16.0F, 0.0F, new CubeDeformation(0.0F))
                .m_171514_(0, 16).m_171488_(0.1213F, -8.0F, -8.2218F, 0.0F, 16.0F, 16.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 0.0F, 0.0F, 0.0F, 0.7854F, 0.0F));

        return LayerDefinition.m_171565_(meshdefinition, 64, 64);
    }

    @Override
    public void m_6973_(@NotNull TumbleweedEntity pEntity, float pLimbSwing, float pLimbSwingAmount, float pAgeInTicks, float pNetHeadYaw, float pHeadPitch) {
        this.m_142109_().m_171331_().forEach(ModelPart::m_233569_);

        // Limb swing and head angles are ignored; only rotateAnimation and the entity's age drive
        // the pose.
        this.m_233385_(pEntity.rotateAnimation, TumbleweedAnimation.TUMBLEWEED_ROTATE, pAgeInTicks, 1.0F);
    }

    @Override
    public void m_7695_(@NotNull PoseStack pMatrixStack, @NotNull VertexConsumer pVertexConsumer, int pPackedLight, int pPackedOverlay, float pRed, float pGreen, float pBlue, float pAlpha) {
        // Renders from root alone, passing light, overlay and all four colour values through
        // unchanged.
        root.m_104306_(pMatrixStack, pVertexConsumer, pPackedLight, pPackedOverlay, pRed, pGreen, pBlue, pAlpha);
    }

    @NotNull
    @Override
    public ModelPart m_142109_() {
        return root;
    }

    /**
     * Shifts by 0.4 on y, then calls m_104299_ on root and then on tumbleweed, parent before child
     * to match their nesting. Swapping those two calls would compose the transforms in a different
     * order from the part tree.
     */
    public void translateItem(@NotNull PoseStack pMatrixStack) {
        pMatrixStack.m_252880_(0.0F, 0.4F, 0.0F);

        this.root.m_104299_(pMatrixStack);
        this.tumbleweed.m_104299_(pMatrixStack);
    }
}
