/*
 * Wraps two baked models so that an item shows one model in GUI, ground and fixed frames and
 * another model everywhere else. Every BakedModel query (quads, the boolean queries, particle
 * sprite and overrides) forwards to inventoryModel. applyTransform picks the model by display
 * context and hands that choice to ForgeHooksClient.handleCameraTransforms, which decides what the
 * renderer finally draws.
 */
package org.dalsatec.cursedwastes.client.renderer.item;

import com.mojang.blaze3d.vertex.PoseStack;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.client.renderer.block.model.BakedQuad;
import net.minecraft.client.renderer.block.model.ItemOverrides;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.client.resources.model.BakedModel;
import net.minecraft.core.Direction;
import net.minecraft.util.RandomSource;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.client.ForgeHooksClient;

import org.jetbrains.annotations.NotNull;

public class ShadowRotItemModel implements BakedModel {
    private final BakedModel inventoryModel;
    private final BakedModel handModel;

    public ShadowRotItemModel(BakedModel inventoryModel, BakedModel handModel) {
        this.inventoryModel = inventoryModel;
        this.handModel = handModel;
    }

    @Override
    @NotNull
    public List<BakedQuad> m_213637_(@Nullable BlockState blockState, @Nullable Direction side, @NotNull RandomSource random) {
        // Quads always come from inventoryModel. The hand geometry reaches the renderer only
        // through the model returned by applyTransform.
        return inventoryModel.m_213637_(blockState, side, random);
    }

    @Override
    public boolean m_7541_() {
        return inventoryModel.m_7541_();
    }

    @Override
    public boolean m_7539_() {
        return inventoryModel.m_7539_();
    }

    @Override
    public boolean m_7547_() {
        return inventoryModel.m_7547_();
    }

    @Override
    public boolean m_7521_() {
        return inventoryModel.m_7521_();
    }

    @Override
    @NotNull
    public TextureAtlasSprite m_6160_() {
        return inventoryModel.m_6160_();
    }

    @Override
    @NotNull
    public ItemOverrides m_7343_() {
        return inventoryModel.m_7343_();
    }

    @NotNull
    public BakedModel applyTransform(@NotNull ItemDisplayContext transformType, @NotNull PoseStack matrixStack, boolean applyLeftHandTransform) {
        // Example: FIRST_PERSON_RIGHT_HAND is not one of the three excluded contexts, so it gets
        // handModel, while GUI gets inventoryModel. Any other unlisted context, such as HEAD or
        // NONE, also falls to handModel.
        BakedModel modelToUse = transformType != ItemDisplayContext.GUI && transformType != ItemDisplayContext.GROUND
                && transformType != ItemDisplayContext.FIXED ? handModel : inventoryModel;
        // Passes the chosen model to the Forge hook, so that model's own display transforms are
        // applied to matrixStack instead of this wrapper's.
        return ForgeHooksClient.handleCameraTransforms(
                matrixStack, modelToUse, transformType, applyLeftHandTransform
        );
    }
}
