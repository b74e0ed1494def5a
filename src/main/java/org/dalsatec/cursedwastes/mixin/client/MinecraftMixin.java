/*
 * Changes two client decisions by injecting at the head of Minecraft methods. An entity is forced
 * to glow when the local player holds SHADOW_ROT and the entity is CWClientProxy.targetedEntity.
 * While CWUtils.isInBadlands is true for the player, situational music becomes BADLANDS_MUSIC.
 * Otherwise nothing is set and the vanilla method runs as usual.
 */
package org.dalsatec.cursedwastes.mixin.client;

import java.util.Optional;

import javax.annotation.Nullable;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.Holder;
import net.minecraft.sounds.Music;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;

import org.jetbrains.annotations.NotNull;
import org.dalsatec.cursedwastes.client.CWClientProxy;
import org.dalsatec.cursedwastes.core.init.CWItems;
import org.dalsatec.cursedwastes.core.init.CWSoundEvents;
import org.dalsatec.cursedwastes.util.CWUtils;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(Minecraft.class)
public class MinecraftMixin {

    /**
     * These shadowed fields read Minecraft's own player and level; the player may be null, and
     * both handlers check it before use.
     */
    @Shadow
    @Nullable
    public LocalPlayer f_91074_;

    @Shadow
    @Nullable
    public ClientLevel f_91073_;

    @Inject(
            method = "shouldEntityAppearGlowing",
            at = @At("HEAD"),
            cancellable = true
    )
    public void onShouldEntityAppearGlowing(Entity pEntity, @NotNull CallbackInfoReturnable<Boolean> cir) {
        Player player = f_91074_;

        if (player != null && CWUtils.checkItemsInHands(player, itemStack -> itemStack.m_150930_(CWItems.SHADOW_ROT.get()))) {
            // The comparison is by identity, so only the exact instance stored in CWClientProxy
            // glows.
            if (CWClientProxy.targetedEntity != null && CWClientProxy.targetedEntity == pEntity) {
                cir.setReturnValue(true);
                cir.cancel();

            }
        }
    }

    @Inject(
            method = "getSituationalMusic",
            at = @At("HEAD"),
            cancellable = true
    )
    public void onGetSituationalMusic(@NotNull CallbackInfoReturnable<Music> cir) {
        Player player = f_91074_;

        if (player != null && CWUtils.isInBadlands(player)) {
            // If the optional is empty, no value is set and vanilla picks the music; otherwise a
            // new Music is built on every call.
            Optional<Holder<SoundEvent>> holder = CWSoundEvents.BADLANDS_MUSIC.getHolder();
            holder.ifPresent(soundEventHolder -> cir.setReturnValue(new Music(soundEventHolder, 6000, 12000, true)));
        }
    }
}
