/*
 * Replaces the icon of this mod's creative tab with one of five textures chosen by the mouse's
 * horizontal position in the window. The injection runs in renderTabButton just before its
 * renderItem call and works out the tab's screen position for every tab. Only for the mod's tab
 * does it cancel the rest of the method and draw the texture instead.
 */
package org.dalsatec.cursedwastes.mixin.client;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.client.gui.screens.inventory.CreativeModeInventoryScreen;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraftforge.client.gui.CreativeTabsScreenPage;

import org.jetbrains.annotations.NotNull;
import org.dalsatec.cursedwastes.client.util.ResourceUtil;
import org.dalsatec.cursedwastes.core.init.CWCreativeModTabs;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(CreativeModeInventoryScreen.class)
public abstract class CreativeModeInventoryScreenMixin {

    @Shadow
    private CreativeTabsScreenPage currentPage;

    @Shadow
    protected abstract int m_258094_(CreativeModeTab pTab);

    @Unique
    private static final ResourceLocation @NotNull [] ICONS_LOCATION = {
            ResourceUtil.png("tab_icon/icon_0"), ResourceUtil.png("tab_icon/icon_1"), ResourceUtil.png("tab_icon/icon_2"), ResourceUtil.png("tab_icon/icon_3"), ResourceUtil.png("tab_icon/icon_4")
    };

    @Unique
    private AbstractContainerScreen cursedwastes$getAbstractContainerScreen() {
        // The cast goes through Object because this class is not an AbstractContainerScreen at
        // compile time; at runtime its code is merged into CreativeModeInventoryScreen, which is
        // one.
        return (AbstractContainerScreen) (Object) this;
    }

    // Picks one of the icons according to the cursor's horizontal position in the window
    @Unique
    private ResourceLocation cursedwastes$getTextureBasedOnCursorPosition(int pMouseX, int pWindowWidth) {
        float positionRatio = (float) pMouseX / pWindowWidth;
        // Rounding splits the window into five bands, and the clamp covers a cursor outside the
        // window. For example, mouseX 300 of width 800 gives 0.375, times 4 is 1.5, rounded to 2,
        // so icon_2. A zero width gives NaN or infinity, which round and clamp to 0 or 4.
        int textureIndex = Math.min(4, Math.max(0, Math.round(positionRatio * 4)));

        return ICONS_LOCATION[textureIndex];
    }

    @Inject(
            method = "renderTabButton",
            at = @At(value = "INVOKE", target = "Lnet/minecraft/client/gui/GuiGraphics;renderItem(Lnet/minecraft/world/item/ItemStack;II)V", shift = At.Shift.BEFORE),
            cancellable = true
    )
    public void onRenderTabButton(@NotNull GuiGraphics pGuiGraphics, @NotNull CreativeModeTab pCreativeModeTab, CallbackInfo pCallbackInfo) {
        final AbstractContainerScreen<?> containerScreen = cursedwastes$getAbstractContainerScreen();

        final boolean isTopPosition = currentPage.isTop(pCreativeModeTab);
        int tabX = containerScreen.getGuiLeft() + this.m_258094_(pCreativeModeTab);
        int tabY = containerScreen.getGuiTop();

        if (isTopPosition) {
            // tabY ends at guiTop − 19 for a top tab (−28 + 8 + 1) and at guiTop + ySize + 3 for a
            // bottom tab (−4 + 8 − 1).
            tabY -= 28;
        } else {
            tabY += containerScreen.getYSize() - 4;
        }
        tabX += 5;
        tabY += 8 + (isTopPosition ? 1 : -1);

        if (pCreativeModeTab == CWCreativeModTabs.CURSED_WASTES.get()) {
            // Cancelling skips the renderItem call and the rest of renderTabButton, so the default
            // item icon is not drawn; other tabs fall through unchanged.
            pCallbackInfo.cancel();

            PoseStack matrixStack = new PoseStack();
            matrixStack.m_85836_();

            final Minecraft minecraft = Minecraft.m_91087_();
            int mouseX = (int) minecraft.f_91067_.m_91589_();
            int windowWidth = minecraft.m_91268_().m_85443_();

            pGuiGraphics.m_280163_(
                    cursedwastes$getTextureBasedOnCursorPosition(mouseX, windowWidth),
                    tabX, tabY,
                    0, 0,
                    16, 16,
                    16, 16
            );
            matrixStack.m_85849_();
        }
    }
}
