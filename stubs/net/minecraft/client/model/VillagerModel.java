// Stand-in of the host (Minecraft/Forge/Brigadier) for the mod to build and run against.
package net.minecraft.client.model;

import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.world.entity.Entity;

public class VillagerModel<T extends Entity> extends HierarchicalModel<T> {
    private final ModelPart root;
    private final ModelPart head;

    public VillagerModel(ModelPart root) {
        this.root = root;
        this.head = root.m_171324_("head");
    }

    public static LayerDefinition createBodyLayer() {
        MeshDefinition mesh = new MeshDefinition();
        PartDefinition root = mesh.m_171576_();
        root.m_171599_("head", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171488_(-4F, -10F, -4F, 8F, 10F, 8F, new CubeDeformation(0F)), PartPose.ZERO);
        root.m_171599_("body", CubeListBuilder.m_171558_().m_171514_(16, 20).m_171488_(-4F, 0F, -3F, 8F, 12F, 6F, new CubeDeformation(0F)), PartPose.ZERO);
        root.m_171599_("legs", CubeListBuilder.m_171558_().m_171514_(0, 22).m_171488_(-4F, 0F, -2F, 8F, 12F, 4F, new CubeDeformation(0F)), PartPose.m_171419_(0F, 12F, 0F));
        return LayerDefinition.m_171565_(mesh, 64, 64);
    }

    @Override
    public ModelPart m_142109_() {
        return root;
    }

    @Override
    public void m_6973_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
        // Only the head turns here, while Minecraft's villager also swings its legs with limbSwing
        // and shakes its head while unhappy.
        head.m_171327_(headPitch * ((float) Math.PI / 180F), netHeadYaw * ((float) Math.PI / 180F), 0F);
    }
}
