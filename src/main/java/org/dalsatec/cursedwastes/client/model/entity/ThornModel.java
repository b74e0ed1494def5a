/*
 * Defines the thorn's mesh and wraps the baked part tree for rendering. createBodyLayer builds the
 * layer definition with a part named "root", and the constructor looks that part up by the same
 * name in the baked tree, so the two must agree. The part is never moved, so the thorn always
 * draws in its built pose.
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
import org.dalsatec.cursedwastes.server.entity.projectile.ThornEntity;

/**
 * Single-part model: one cube on "root", pivoted at y 24.
 */
public class ThornModel extends HierarchicalModel<ThornEntity> {
    /**
     * The only part of the model, found once in the constructor and returned for every draw.
     */
    private final ModelPart root;

    public ThornModel(@NotNull ModelPart pRoot) {
        // Must match the part name used in createBodyLayer.
        this.root = pRoot.m_171324_("root");
    }

    @NotNull
    public static LayerDefinition createBodyLayer() {
        MeshDefinition meshdefinition = new MeshDefinition();
        PartDefinition partdefinition = meshdefinition.m_171576_();

        // A 1 by 1 by 4 box with its corner at -0.5, -1, -2: long along z, centred on x and z, and
        // sitting one unit high, ending at the pivot.
        partdefinition.m_171599_("root", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171488_(-0.5F, -1.0F, -2.0F, 1.0F, 1.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.0F, 24.0F, 0.0F));

        // The box unwraps to 2*(4+1)=10 by 4+1=5 pixels from 0, 0, which fits the 16 by 16 texture
        // size.
        return LayerDefinition.m_171565_(meshdefinition, 16, 16);
    }

    /**
     * Nothing is animated; the pose stays as createBodyLayer defines it.
     */
    @Override
    public void m_6973_(@NotNull ThornEntity pEntity, float pLimbSwing, float pLimbSwingAmount, float pAgeInTicks, float pNetHeadYaw, float pHeadPitch) {

    }

    @NotNull
    @Override
    public ModelPart m_142109_() {
        // Hands back the "root" child found in the constructor, not the part passed in to it.
        return root;
    }
}
