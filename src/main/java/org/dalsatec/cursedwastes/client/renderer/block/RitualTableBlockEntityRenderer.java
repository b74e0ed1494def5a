/*
 * Draws the items in slots 0 and 1 of a ritual table block entity each frame. Slot 0 spins over
 * the table's top centre, and slot 1 circles around it. Each is drawn only when it matches
 * SHADOW_ROT or DARK_MATTER respectively. Both animations use the level's m_46467_ value plus the
 * partial tick, so they move smoothly between ticks. Each branch wraps its transforms in a push
 * and pop so neither leaks into the other.
 */
package org.dalsatec.cursedwastes.client.renderer.block;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.LightTexture;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.client.renderer.entity.ItemRenderer;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.client.resources.model.BakedModel;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.LightLayer;

import org.jetbrains.annotations.NotNull;
import org.dalsatec.cursedwastes.core.init.CWItems;
import org.dalsatec.cursedwastes.server.block.block_entity.RitualTableBlockEntity;

public class RitualTableBlockEntityRenderer implements BlockEntityRenderer<RitualTableBlockEntity> {
    public RitualTableBlockEntityRenderer(BlockEntityRendererProvider.Context pContext) {
    }

    @Override
    public void m_6922_(@NotNull RitualTableBlockEntity pBlockEntity, float pPartialTick, @NotNull PoseStack pMatrixStack, @NotNull MultiBufferSource pBuffer, int pPackedLight, int pPackedOverlay) {
            ItemStack itemStack = pBlockEntity.m_8020_(0); // item
            ItemStack secondStack = pBlockEntity.m_8020_(1); // anti magic

            // render passive item
            if (!itemStack.m_41619_() && !(pBlockEntity.m_58904_() == null)) {
                // Used as degrees below, so the item turns one degree per tick; a value of 90 with
                // partial tick 0.5 gives 90.5 degrees.
                float angle = (pBlockEntity.m_58904_().m_46467_() + pPartialTick);

                pMatrixStack.m_85836_();
                // Later transforms apply in the frame set by earlier ones, so scaling after this
                // move keeps the item centred at (0.5, 1, 0.5).
                pMatrixStack.m_252880_(0.5f, 1f, 0.5f);
                pMatrixStack.m_252781_(Axis.f_252436_.m_252977_(angle)); // rotate the item
                pMatrixStack.m_85841_(0.8f, 0.8f, 0.8f); // scale down the item
                pMatrixStack.m_252781_(Axis.f_252529_.m_252977_(270f)); // rotate 270 degrees so its not upside down

                    // The push and pop still run when the stack is another item, so nothing is
                    // drawn but the stack stays balanced.
                    if (itemStack.m_150930_(CWItems.SHADOW_ROT.get())) {
                        renderItem(pBlockEntity, itemStack, pMatrixStack, pBuffer);
                    }
                pMatrixStack.m_85849_();
            }


            // render anti magic
            if (secondStack != ItemStack.f_41583_) {
                float ticks = pBlockEntity.m_58904_().m_46467_() + pPartialTick;
                pMatrixStack.m_85836_();
                // The angle in radians is 2t/(7π), giving one lap every 7π² ≈ 69 ticks on a radius
                // of 1/1.2 ≈ 0.83 around the block centre at height 1; at t = 0 the position is
                // (0.5, 1, 1.33).
                pMatrixStack.m_85837_(0.5f + Math.sin((ticks / 7f / Math.PI) * 2) / 1.2, 1, 0.5f + Math.cos((ticks / 7f / Math.PI) * 2) / 1.2);
                pMatrixStack.m_252781_(Axis.f_252436_.m_252977_(ticks));
                pMatrixStack.m_85841_(0.4f, 0.4f, 0.4f);
                pMatrixStack.m_252781_(Axis.f_252495_.m_252977_(17f));
                // Turns ten times as fast as the rotation above and comes after the 17 degree
                // tilt, so the item spins about its own tilted axis.
                pMatrixStack.m_252781_(Axis.f_252436_.m_252977_(ticks * 10));
                if (pBlockEntity.m_8020_(1).m_150930_(CWItems.DARK_MATTER.get()))
                    renderItem(pBlockEntity, secondStack, pMatrixStack, pBuffer);
                pMatrixStack.m_85849_();
            }
        }

    /**
     * Renders whatever stack it is given. Light is sampled at the table's own position from the
     * block and sky layers.
     */
    private void renderItem(@NotNull RitualTableBlockEntity pBlockEntity, ItemStack pItemStack, PoseStack pMatrixStack, MultiBufferSource pBuffer) {
        ItemRenderer itemRenderer = Minecraft.m_91087_().m_91291_();
        int bLight = pBlockEntity.m_58904_().m_45517_(LightLayer.BLOCK, pBlockEntity.m_58899_());
        int sLight = pBlockEntity.m_58904_().m_45517_(LightLayer.SKY, pBlockEntity.m_58899_());
        int lightOverlay = LightTexture.m_109885_(bLight, sLight);
        BakedModel bakedModel = itemRenderer.m_174264_(pItemStack, pBlockEntity.m_58904_(), null, 0);
        itemRenderer.m_115143_(pItemStack, ItemDisplayContext.FIXED, false, pMatrixStack, pBuffer, lightOverlay, OverlayTexture.f_118083_, bakedModel);
    }
}
