/*
 * Adds a rope layer to every villager renderer and, for villagers that CWUtils.isVillagerTiedUp
 * reports, replaces the scale step with its own. The class extends MobRenderer so the injected
 * code can call inherited renderer members; its constructor only lets the class compile, since
 * mixin code is merged into VillagerRenderer rather than instantiated.
 */
package org.dalsatec.cursedwastes.mixin.client;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.model.VillagerModel;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.client.renderer.entity.VillagerRenderer;
import net.minecraft.world.entity.npc.Villager;

import org.jetbrains.annotations.NotNull;
import org.dalsatec.cursedwastes.client.model.CWLayers;
import org.dalsatec.cursedwastes.client.model.misc.RopeModel;
import org.dalsatec.cursedwastes.client.renderer.entity.layer.RopeLayer;
import org.dalsatec.cursedwastes.util.CWUtils;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(VillagerRenderer.class)
public abstract class VillagerRendererMixin extends MobRenderer<Villager, VillagerModel<Villager>> {

    public VillagerRendererMixin(EntityRendererProvider.Context pContext, VillagerModel<Villager> pModel, float pShadowSize) {
        super(pContext, pModel, pShadowSize);
    }

    @Inject(method = "<init>", at = @At("TAIL"))
    public void onInit(@NotNull EntityRendererProvider.Context pContext, CallbackInfo ci) {
        // Running at TAIL attaches the layer after the original constructor has finished; the
        // model is built from the context's part for CWLayers.ROPE_LAYER.
        this.m_115326_(new RopeLayer<>(this, new RopeModel(pContext.m_174023_(CWLayers.ROPE_LAYER))));
    }

    @Inject(
            method = "scale(Lnet/minecraft/world/entity/npc/Villager;Lcom/mojang/blaze3d/vertex/PoseStack;F)V",
            at = @At("HEAD"), cancellable = true
    )
    public void onScale(@NotNull Villager pEntity, @NotNull PoseStack pMatrixStack, float pPartialTickTime, @NotNull CallbackInfo ci) {
        if (CWUtils.isVillagerTiedUp(pEntity)) {
            // For tied-up villagers the inherited f_114477_ becomes 0 and the scale is 0.9375,
            // halved when m_6162_ is true (0.9375 × 0.5 = 0.46875); cancelling skips the original
            // scale body.
            this.f_114477_ = 0;
            float scaleFactor = 0.9375F;

            if (pEntity.m_6162_()) {
                scaleFactor *= 0.5F;
            }

            pMatrixStack.m_85841_(scaleFactor, scaleFactor, scaleFactor);
            ci.cancel();
        }
    }
}
