/*
 * Describes a fixed three-box mesh for the molotow projectile, all under a single part named
 * "root", and never changes its pose per frame. The constructor finds "root" by the name
 * createBodyLayer gives it, and m_142109_ hands that same part back as the model root. Because
 * m_6973_ is empty, the mesh is drawn in the pose it has from the layer.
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
import org.dalsatec.cursedwastes.server.entity.projectile.MolotowEntity;

public class MolotowModel extends HierarchicalModel<MolotowEntity> {
    private final ModelPart root;

    public MolotowModel(@NotNull ModelPart pRoot) {
        this.root = pRoot.m_171324_("root");
    }

    @NotNull
    public static LayerDefinition createBodyLayer() {
        MeshDefinition meshdefinition = new MeshDefinition();
        PartDefinition partdefinition = meshdefinition.m_171576_();

        // All three boxes belong to the one root part, so they can only ever move together as a
        // single piece.
        partdefinition.m_171599_("root", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171488_(-6.0F, -4.0F, -1.0F, 7.0F, 4.0F, 4.0F, new CubeDeformation(0.0F))
                .m_171514_(12, 11).m_171488_(1.0F, -3.0F, 0.0F, 2.0F, 2.0F, 2.0F, new CubeDeformation(0.0F))
                .m_171514_(0, 8).m_171488_(-2.0F, -6.0F, 1.0F, 7.0F, 5.0F, 0.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.0F, 24.0F, 0.0F));

        return LayerDefinition.m_171565_(meshdefinition, 32, 32);
    }

    @Override
    public void m_6973_(@NotNull MolotowEntity pEntity, float pLimbSwing, float pLimbSwingAmount, float pAgeInTicks, float pNetHeadYaw, float pHeadPitch) {

    }

    @NotNull
    @Override
    public ModelPart m_142109_() {
        return root;
    }
}
