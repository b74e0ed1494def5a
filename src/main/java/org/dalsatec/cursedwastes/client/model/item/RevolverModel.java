/*
 * Defines a revolver model as three nested groups of cubes and draws it. createBodyLayer puts
 * "bone" at the root, "bone2" beneath it and "cylinder" beneath that. The constructor receives a
 * root part and walks the same name chain, so names and nesting must stay in step between the two.
 * m_7695_ looks at the local player's main-hand stack and checks it for a RevolverItem, then draws
 * the model through the revolver field alone.
 */
package org.dalsatec.cursedwastes.client.model.item;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.Minecraft;
import net.minecraft.client.model.Model;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;

import org.jetbrains.annotations.NotNull;
import org.dalsatec.cursedwastes.server.item.RevolverItem;

public class RevolverModel extends Model {

    /**
     * Only this field is passed to the draw call in m_7695_. bone2 and cylinder are held as fields
     * but are not drawn separately here.
     */
    protected final ModelPart revolver;
    protected final ModelPart bone2;
    protected final ModelPart cylinder;

    /**
     * root must hold a child "bone" that holds "bone2", which holds "cylinder", exactly as
     * createBodyLayer builds them. A root baked from a differently named layer would not match
     * these lookups.
     */
    public RevolverModel(ModelPart root) {
        super(RenderType::m_110452_);
        this.revolver = root.m_171324_("bone");
        this.bone2 = revolver.m_171324_("bone2");
        this.cylinder = bone2.m_171324_("cylinder");
    }

    public static LayerDefinition createBodyLayer() {

        MeshDefinition meshdefinition = new MeshDefinition();
        PartDefinition partdefinition = meshdefinition.m_171576_();

        // The top group "bone" is made of four cubes, each given its own texture offset just
        // before it is added. The cube sized 0 in its first dimension is a flat plane rather than
        // a block.
        PartDefinition bone = partdefinition.m_171599_("bone", CubeListBuilder.m_171558_().m_171514_(14, 10).m_171488_(-1.0F, 1.0F, -1.0F, 2.0F, 4.0F, 3.0F, new CubeDeformation(0.0F))
            .m_171514_(2, 4).m_171488_(0.0F, -1.0F, 1.0F, 0.0F, 2.0F, 1.0F, new CubeDeformation(0.0F))
            .m_171514_(15, 17).m_171488_(-1.0F, -2.0F, -2.0F, 2.0F, 3.0F, 3.0F, new CubeDeformation(0.0F))
            .m_171514_(0, 0).m_171488_(-1.0F, 3.0F, -2.0F, 2.0F, 2.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.0F, 17.0F, 6.0F));

        // bone2 is defined on bone rather than on the root, so it sits one level down and its pose
        // values are taken relative to bone. Three cubes share the offset (0, 12), and the cubes
        // with a zero size are flat planes.
        PartDefinition bone2 = bone.m_171599_("bone2", CubeListBuilder.m_171558_().m_171514_(0, 12).m_171488_(-1.0F, -2.5F, 0.5F, 2.0F, 5.0F, 5.0F, new CubeDeformation(0.0F))
            .m_171514_(0, 12).m_171488_(-1.0F, 1.5F, 0.5F, 2.0F, 0.0F, 5.0F, new CubeDeformation(0.0F))
            .m_171514_(0, 12).m_171488_(-1.0F, -1.5F, 0.5F, 2.0F, 0.0F, 5.0F, new CubeDeformation(0.0F))
            .m_171514_(0, 4).m_171488_(0.0F, -3.5F, 5.5F, 0.0F, 2.0F, 1.0F, new CubeDeformation(0.0F))
            .m_171514_(0, 0).m_171488_(-1.0F, -1.7F, -7.5F, 2.0F, 2.0F, 8.0F, new CubeDeformation(0.0F))
            .m_171514_(4, 5).m_171488_(0.0F, -2.5F, -7.5F, 0.0F, 1.0F, 1.0F, new CubeDeformation(0.0F))
            .m_171514_(0, 0).m_171488_(0.0F, 2.5F, 2.5F, 0.0F, 2.0F, 3.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.0F, -2.5F, -7.5F));

        // A single 3 by 3 by 5 block, nested under bone2. The constructor reaches it only through
        // bone and then bone2.
        PartDefinition cylinder = bone2.m_171599_("cylinder", CubeListBuilder.m_171558_().m_171514_(1, 23).m_171488_(-1.5F, -1.5F, -2.45F, 3.0F, 3.0F, 5.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.0F, 0.0F, 2.95F));

        // The two 32s are passed along with the mesh, and every texture offset above is laid out
        // against them.
        return LayerDefinition.m_171565_(meshdefinition, 32, 32);
    }

    @Override
    public void m_7695_(@NotNull PoseStack pPoseStack, @NotNull VertexConsumer pVertexConsumer, int pPackedLight, int pPackedOverlay, float pRed, float pGreen, float pBlue, float pAlpha) {

        // This field can be null, so the hand lookup only runs when a local player exists.
        LocalPlayer player = Minecraft.m_91087_().f_91074_;

        if (player != null) {
            ItemStack stack = player.m_21120_(InteractionHand.MAIN_HAND);
            if (stack.m_41720_() instanceof RevolverItem item) {

            }
        }

        // Drawing happens whether or not there is a player or a RevolverItem in hand. Light,
        // overlay and colour pass through unchanged.
        revolver.m_104306_(pPoseStack, pVertexConsumer, pPackedLight, pPackedOverlay, pRed, pGreen, pBlue, pAlpha);
    }
}
