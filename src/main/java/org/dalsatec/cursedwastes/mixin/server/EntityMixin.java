/*
 * Hooks every entity's tick so the mod's event bus listeners can see it first and stop it.
 */
package org.dalsatec.cursedwastes.mixin.server;

import net.minecraft.world.entity.Entity;
import net.minecraftforge.common.MinecraftForge;

import org.dalsatec.cursedwastes.server.event.EntityTickEvent;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Posts EntityTickEvent at the start of every entity's tick; cancelling it skips that tick.
 */
@Mixin(Entity.class)
public abstract class EntityMixin
{
    @Inject(method = "tick", at = @At("HEAD"), cancellable = true)
    public void onTick(CallbackInfo ci)
    {
        // post returns true when a listener cancelled the event; ci.cancel then returns from tick
        // before its body runs.
        if (MinecraftForge.EVENT_BUS.post(new EntityTickEvent((Entity) (Object) this))) ci.cancel();
    }
}
