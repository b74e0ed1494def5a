/*
 * Adds a rope, drawn with a caller-supplied RopeModel and a fixed rope texture, on top of any
 * entity renderer. It appears only while the entity implements IGrabable and reports itself
 * grabbed. The model is drawn in the parent's current pose with no extra transforms.
 */
package org.dalsatec.cursedwastes.client.renderer.entity.layer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;

import org.jetbrains.annotations.NotNull;
import org.dalsatec.cursedwastes.client.model.misc.RopeModel;
import org.dalsatec.cursedwastes.client.util.ResourceUtil;
import org.dalsatec.cursedwastes.server.misc.IGrabable;

public class RopeLayer<T extends Entity, M extends EntityModel<T>> extends RenderLayer<T, M>
{
    private static final ResourceLocation ROPE_LOCATION = ResourceUtil.png("misc/rope");

    /**
     * Passed in by the caller rather than baked here.
     */
    private final RopeModel ropeModel;

    public RopeLayer(RenderLayerParent<T, M> pRenderLayerParent, RopeModel pRopeModel)
    {
        super(pRenderLayerParent);

        this.ropeModel = pRopeModel;
    }

    @Override
    public void m_6494_(@NotNull PoseStack pMatrixStack, @NotNull MultiBufferSource pBuffer, int pPackedLightIn, @NotNull T pEntity, float pLimbSwing, float pLimbSwingAmount, float pPartialTicks, float pAgeInTicks, float pNetHeadYaw, float pHeadPitch)
    {
        // The buffer is fetched on every call before the grab check, so it is requested even on
        // frames where nothing is drawn.
        VertexConsumer vertexconsumer = pBuffer.m_6299_(RenderType.m_110452_(ROPE_LOCATION));

        // Entities that do not implement IGrabable never show the rope. Grabbed ones get it in
        // opaque white with the default overlay.
        if (pEntity instanceof IGrabable grabbed && grabbed.isGrabbed())
            this.ropeModel.m_7695_(pMatrixStack, vertexconsumer, pPackedLightIn, OverlayTexture.f_118083_, 1.0F, 1.0F, 1.0F, 1.0F);
    }

    @Override
    protected @NotNull ResourceLocation m_117347_(@NotNull T pEntity)
    {
        return ROPE_LOCATION;
    }
}
