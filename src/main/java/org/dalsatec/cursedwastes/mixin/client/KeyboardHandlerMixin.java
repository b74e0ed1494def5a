/*
 * Intercepts every key press before vanilla handles it. When the local player holds an active
 * GuitarItem, a space press triggers GuitarItem.sendSetPitchPacket and is consumed. The
 * spaceKeyPressed flag lives on the KeyboardHandler and allows one send per press until a release
 * is seen.
 */
package org.dalsatec.cursedwastes.mixin.client;

import net.minecraft.client.KeyboardHandler;
import net.minecraft.client.Minecraft;
import net.minecraft.world.entity.player.Player;

import org.lwjgl.glfw.GLFW;
import org.dalsatec.cursedwastes.server.item.GuitarItem;
import org.dalsatec.cursedwastes.util.CWUtils;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(KeyboardHandler.class)
public class KeyboardHandlerMixin {

    @Unique
    private boolean spaceKeyPressed = false;

    @Inject(method = "keyPress", at = @At("HEAD"), cancellable = true)
    public void onKeyPress(long pWindowPointer, int pKey, int pScanCode, int pAction, int pModifiers, CallbackInfo ci) {
        // Without a player the whole handler is skipped, so a release arriving then leaves the
        // flag unchanged.
        Player player = Minecraft.m_91087_().f_91074_;

        if (player != null) {
            boolean holdsActiveGuitar = CWUtils.checkItemsInHands(player, itemStack -> itemStack.m_41720_() instanceof GuitarItem guitar && guitar.active.get(itemStack));

            // While an active guitar is held, space sends the pitch packet once per press
            if (pKey == GLFW.GLFW_KEY_SPACE) {
                // Held-key repeats arrive as GLFW_REPEAT, match neither branch, and go on to
                // vanilla handling.
                if (holdsActiveGuitar && pAction == GLFW.GLFW_PRESS && !spaceKeyPressed) {
                    GuitarItem.sendSetPitchPacket();

                    spaceKeyPressed = true;
                    // Cancelling at HEAD keeps vanilla keyPress from seeing this press at all.
                    ci.cancel();
                } else if (pAction == GLFW.GLFW_RELEASE) {
                    // The release is not cancelled. The flag is cleared whatever is held.
                    spaceKeyPressed = false;
                }
            }
        }
    }
}
