// Stand-in of the host (Minecraft/Forge/Brigadier) for the mod to build and run against.
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.client.model.VillagerModel;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.npc.Villager;

public class VillagerRenderer extends MobRenderer<Villager, VillagerModel<Villager>> {
    private static final ResourceLocation VILLAGER_BASE_SKIN = new ResourceLocation("textures/entity/villager/villager.png");

    /**
     * Adds no render layers, unlike the game, so profession, biome clothing and held items are
     * never drawn.
     */
    public VillagerRenderer(EntityRendererProvider.Context context) {
        super(context, new VillagerModel<>(VillagerModel.createBodyLayer().m_171564_()), 0.5F);
    }

    @Override
    public ResourceLocation m_5478_(Villager villager) {
        return VILLAGER_BASE_SKIN;
    }

    @Override
    protected void m_7546_(Villager villager, PoseStack poseStack, float partialTicks) {
        float scale = 0.9375F;
        if (villager.m_6162_()) {
            scale *= 0.5F;
            f_114477_ = 0.25F;
        } else {
            f_114477_ = 0.5F;
        }
        poseStack.m_85841_(scale, scale, scale);
    }
}
