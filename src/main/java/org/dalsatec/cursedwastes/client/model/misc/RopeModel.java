/*
 * Builds and draws a two-part cube mesh: "rope" at the root, with a tilted child "cube_r1".
 * createBodyLayer defines both parts against a 64 by 64 layer. The constructor keeps only the
 * "rope" part, and m_7695_ draws through it, passing light, overlay and colour unchanged. The name
 * "rope" must match between the layer and the constructor.
 */
package org.dalsatec.cursedwastes.client.model.misc;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.model.Model;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.client.renderer.RenderType;

import org.jetbrains.annotations.NotNull;

public class RopeModel extends Model {

    /**
     * The only part held. cube_r1 is reached only as a child of this part.
     */
    private final ModelPart rope;

    public RopeModel(@NotNull ModelPart pRoot) {
        super(RenderType::m_110452_);
        this.rope = pRoot.m_171324_("rope");
    }

    @NotNull
    public static LayerDefinition createBodyLayer() {
        MeshDefinition meshdefinition = new MeshDefinition();
        PartDefinition partdefinition = meshdefinition.m_171576_();

        // The cube starts at (-6, -22, -4) and has size 12 by 13 by 8. Within the part it spans x
        // from -6 to 6, y from -22 to -9 and z from -4 to 4.
        PartDefinition rope = partdefinition.m_171599_("rope", CubeListBuilder.m_171558_().m_171514_(4, 4).m_171488_(-6.0F, -22.0F, -4.0F, 12.0F, 13.0F, 8.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.0F, 24.0F, 0.0F));

        // cube_r1 is defined on rope, so it follows rope's pose. Its own pose adds three offsets
        // and then a nonzero value only in the first of three further slots, which tilts this
        // block relative to rope.
        PartDefinition cube_r1 = rope.m_171599_("cube_r1", CubeListBuilder.m_171558_().m_171514_(6, 14).m_171488_(-6.0F, -2.0F, -1.0F, 12.0F, 5.0F, 5.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, -17.0F, -6.0F, 0.9163F, 0.0F, 0.0F));
        return LayerDefinition.m_171565_(meshdefinition, 64, 64);
    }

    @Override
    public void m_7695_(@NotNull PoseStack pPoseStack, @NotNull VertexConsumer pVertexConsumer, int pPackedLight, int pPackedOverlay, float pRed, float pGreen, float pBlue, float pAlpha) {
        rope.m_104306_(pPoseStack, pVertexConsumer, pPackedLight, pPackedOverlay, pRed, pGreen, pBlue, pAlpha);
    }
}
