// Stand-in of the host (Minecraft/Forge/Brigadier) for the mod to build and run against.
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.resources.model.BakedModel;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.client.extensions.common.IClientItemExtensions;

public class ItemRenderer {
    public final Map<Item, BakedModel> models = new HashMap<>();
    public final List<ItemStack> rendered = new ArrayList<>();

    /**
     * IsItem and foil are ignored, so no glint buffer is combined in as in the game.
     */
    public static VertexConsumer m_115222_(MultiBufferSource buffer, RenderType type, boolean isItem, boolean foil) {
        return buffer.m_6299_(type);
    }

    public BakedModel m_174264_(ItemStack stack, Level level, LivingEntity entity, int seed) {
        return models.get(stack.m_41720_());
    }

    public void m_269491_(LivingEntity entity, ItemStack stack, ItemDisplayContext displayContext, boolean leftHand, PoseStack poseStack, MultiBufferSource buffer, Level level, int packedLight, int packedOverlay, int seed) {
        m_115143_(stack, displayContext, leftHand, poseStack, buffer, packedLight, packedOverlay, m_174264_(stack, level, entity, seed));
    }

    /**
     * Unlike the game, no model quads are drawn; only a model with a custom renderer leads to any
     * drawing.
     */
    public void m_115143_(ItemStack stack, ItemDisplayContext displayContext, boolean leftHand, PoseStack poseStack, MultiBufferSource buffer, int packedLight, int packedOverlay, BakedModel model) {
        if (stack.m_41619_()) return;
        rendered.add(stack);
        if (model == null) return;
        poseStack.m_85836_();
        model = model.applyTransform(displayContext, poseStack, leftHand);
        poseStack.m_252880_(-0.5F, -0.5F, -0.5F);
        if (model.m_7521_()) IClientItemExtensions.of(stack).getCustomRenderer().m_108829_(stack, displayContext, poseStack, buffer, packedLight, packedOverlay);
        poseStack.m_85849_();
    }
}
