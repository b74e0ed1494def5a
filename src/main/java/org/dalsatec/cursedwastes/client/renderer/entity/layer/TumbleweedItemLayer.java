/*
 * Draws the tumbleweed's main-hand item inside its model. It moves the pose down, lets the parent
 * model position it, tilts it 45 degrees, shrinks it and renders the stack in the FIXED display
 * context.
 */
package org.dalsatec.cursedwastes.client.renderer.entity.layer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;

import org.jetbrains.annotations.NotNull;
import org.dalsatec.cursedwastes.client.model.entity.TumbleweedModel;
import org.dalsatec.cursedwastes.server.entity.misc.TumbleweedEntity;

public class TumbleweedItemLayer extends RenderLayer<TumbleweedEntity, TumbleweedModel>
{
    public TumbleweedItemLayer(RenderLayerParent<TumbleweedEntity, TumbleweedModel> pRenderer)
    {
        super(pRenderer);
    }

    @Override
    public void m_6494_(@NotNull PoseStack pMatrixStack, @NotNull MultiBufferSource pBuffer, int pPackedLight, @NotNull TumbleweedEntity pEntity, float pLimbSwing, float pLimbSwingAmount, float pPartialTicks, float pAgeInTicks, float pNetHeadYaw, float pHeadPitch)
    {
        ItemStack item = pEntity.m_6844_(EquipmentSlot.MAINHAND);

        // These transforms go straight onto the caller's stack and run even when nothing is drawn.
        // The parent model's translateItem adds its own placement after the -0.35 shift.
        pMatrixStack.m_252880_(0.0F, -0.35F, 0.0F);

        this.m_117386_().translateItem(pMatrixStack);
        pMatrixStack.m_252781_(Axis.f_252393_.m_252977_(45.0F));
        pMatrixStack.m_85841_(0.45F, 0.45F, 0.45F);

        // The check is by reference, so only the shared ItemStack.f_41583_ instance is skipped.
        if (item != ItemStack.f_41583_)
            Minecraft.m_91087_().m_91291_().m_269491_(pEntity, item, ItemDisplayContext.FIXED, false, pMatrixStack, pBuffer, pEntity.m_9236_(), pPackedLight, OverlayTexture.f_118083_, 1);
    }
}
