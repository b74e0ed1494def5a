/*
 * A render layer added to a mount's renderer that draws the mount's rider as part of the mount.
 * The renderer that owns the layer is also the ICustomPlayerRidePos that places the rider, so one
 * object both supplies the mount's pose and moves the stack to the seat. The rider is then drawn
 * by its own renderer, with the mount's stack, buffers and light.
 */
package org.dalsatec.cursedwastes.client.renderer.entity.layer;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.Minecraft;
import net.minecraft.client.model.EntityModel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.world.entity.Entity;

import org.jetbrains.annotations.NotNull;
import org.dalsatec.cursedwastes.client.util.ICustomPlayerRidePos;

/**
 * Draws the mount's first passenger inside the mount's model space, placed by the renderer's
 * applyRiderMatrixStack.
 */
public class ModPassengerLayer<T extends Entity, M extends EntityModel<T>> extends RenderLayer<T, M> {
    /**
     * The same object as the parent renderer, kept under its ride-position type.
     */
    private final ICustomPlayerRidePos ridePos;

    /**
     * The bound forces the renderer to be both the layer parent and the ride-position source, so
     * no cast is needed when storing it.
     */
    public <R extends RenderLayerParent<T, M> & ICustomPlayerRidePos> ModPassengerLayer(R pRenderer) {
        super(pRenderer);
        this.ridePos = pRenderer;
    }

    @Override
    public void m_6494_(@NotNull PoseStack pMatrixStack, @NotNull MultiBufferSource pBuffer, int pPackedLight, @NotNull T pEntity, float pLimbSwing, float pLimbSwingAmount, float pPartialTicks, float pAgeInTicks, float pNetHeadYaw, float pHeadPitch) {
        Entity rider = pEntity.m_146895_();
        // A mount with no rider draws nothing extra and leaves the stack untouched.
        if (rider == null) return;

        // The rider's transform stays between m_85836_ and m_85849_, so later layers keep the
        // mount's pose.
        pMatrixStack.m_85836_();
        this.ridePos.applyRiderMatrixStack(pEntity, pMatrixStack);
        // The rider takes the mount's packed light and buffers, drawn at the position
        // applyRiderMatrixStack set up.
        Minecraft.m_91087_().m_91290_().m_114382_(rider).m_7392_(rider, 0.0F, pPartialTicks, pMatrixStack, pBuffer, pPackedLight);
        pMatrixStack.m_85849_();
    }
}
