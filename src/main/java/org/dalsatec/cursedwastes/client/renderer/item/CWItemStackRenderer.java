/*
 * Draws a revolver model for an item stack, but only when the stack's item is a RevolverItem, a
 * player is present and the display context is one of the four first- or third-person hand
 * contexts. The constructor builds one RevolverModel from the CWLayers.REVOLVER_LAYER layer, and
 * every render call reuses it. Each call adjusts poseStack, gets a vertex consumer for the
 * revolver_empty texture and draws the model. All other stacks and contexts produce no output at
 * all.
 */
package org.dalsatec.cursedwastes.client.renderer.item;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.math.Axis;

import net.minecraft.client.Minecraft;
import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.renderer.BlockEntityWithoutLevelRenderer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderDispatcher;
import net.minecraft.client.renderer.entity.ItemRenderer;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;

import org.jetbrains.annotations.NotNull;
import org.dalsatec.cursedwastes.client.model.CWLayers;
import org.dalsatec.cursedwastes.client.model.item.RevolverModel;
import org.dalsatec.cursedwastes.client.util.ResourceUtil;
import org.dalsatec.cursedwastes.server.item.RevolverItem;

public class CWItemStackRenderer extends BlockEntityWithoutLevelRenderer {
    private final RevolverModel revolverModel;

    public CWItemStackRenderer(
            BlockEntityRenderDispatcher blockEntityRenderDispatcher,
            EntityModelSet entityModelSet
    ) {
        super(blockEntityRenderDispatcher, entityModelSet);
        // Built once per renderer instance and shared by every render call, so all revolver stacks
        // draw through this single model object.
        revolverModel = new RevolverModel(Minecraft.m_91087_().m_167973_().m_171103_(CWLayers.REVOLVER_LAYER));
    }

    @Override
    public void m_108829_(
            @NotNull ItemStack stack,
            @NotNull ItemDisplayContext transformType,
            @NotNull PoseStack poseStack,
            @NotNull MultiBufferSource buffer,
            int packedLight,
            int packedOverlay
    ) {
        ClientLevel level = Minecraft.m_91087_().f_91073_;
        Player player = Minecraft.m_91087_().f_91074_;

        final boolean isThirdPersonInHand = transformType == ItemDisplayContext.THIRD_PERSON_LEFT_HAND || transformType == ItemDisplayContext.THIRD_PERSON_RIGHT_HAND;
        final boolean isFirstPersonInHand = transformType == ItemDisplayContext.FIRST_PERSON_RIGHT_HAND || transformType == ItemDisplayContext.FIRST_PERSON_LEFT_HAND;

        // True for exactly four contexts: first- or third-person, left or right hand. GUI, ground,
        // fixed and any other context fall through and draw nothing.
        final boolean renderInHand = isThirdPersonInHand || isFirstPersonInHand;
        final boolean mirrored = transformType == ItemDisplayContext.THIRD_PERSON_LEFT_HAND || transformType == ItemDisplayContext.FIRST_PERSON_LEFT_HAND;

        final Item item = stack.m_41720_();

        // Without a player nothing is drawn, even in a hand context.
        if (item instanceof RevolverItem && (player != null && renderInHand)) {
            poseStack.m_85836_();
            // Contexts where transformType.m_269069_() is true first get a 180-degree rotation
            // about Axis.f_252495_ and a y offset of 1.35. The others get only the 0.5, 1.3, 0.5
            // offset.
            if (!transformType.m_269069_()) {
                poseStack.m_252880_(0.5F, 1.3F, 0.5F);
            } else {
                poseStack.m_252781_(Axis.f_252495_.m_252977_(180.0F));
                poseStack.m_252880_(0.5F, 1.35F, 0.5F);
            }

            // Both branches then share these two 180-degree rotations and the uniform 0.9 factor
            // on all three axes.
            poseStack.m_252781_(Axis.f_252529_.m_252977_(-180.0F));
            poseStack.m_252781_(Axis.f_252436_.m_252977_(180.0F));

            poseStack.m_85841_(0.9F, 0.9F, 0.9F);

            // Revolver Renderer
            VertexConsumer vertexConsumer = ItemRenderer.m_115222_(
                    buffer,
                    revolverModel.m_103119_(ResourceUtil.png("item/revolver/revolver_empty")), false, stack.m_41790_()
            );
            // Draws through the vertex consumer built just above. Its render type comes from
            // revolverModel for the revolver_empty texture, and its last flag is taken from
            // stack.m_41790_().
            revolverModel.m_7695_(poseStack, vertexConsumer, packedLight, packedOverlay, 1f, 1f, 1f, 1f);

            // Pairs with the m_85836_ call at the top of the branch, so the pose changes made here
            // stay within this call.
            poseStack.m_85849_();
        }
    }
}
