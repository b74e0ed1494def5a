/*
 * Gives every Player an integer "IntoxicationLevel", default 0, reachable through the Intoxicable
 * getter and setter. The value is registered with the entity's data in defineSynchedData, appended
 * to the save tag, and read back on load, all through one shared EntityNBT descriptor.
 */
package org.dalsatec.cursedwastes.mixin.server;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.extensions.IForgeLivingEntity;

import org.jetbrains.annotations.NotNull;
import org.dalsatec.cursedwastes.util.compound.EntityNBT;
import org.dalsatec.cursedwastes.util.compound.NBTType;
import org.dalsatec.cursedwastes.util.misc.Intoxicable;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(Player.class)
public abstract class PlayerMixin extends LivingEntity implements IForgeLivingEntity, Intoxicable
{

    /**
     * Static and shared by all players; each call passes the player, so the value itself is kept
     * per player.
     */
    @Unique
    private static final EntityNBT<Integer> INTOXICATION_LEVEL = new EntityNBT<>(Player.class, "IntoxicationLevel", NBTType.INTEGER, 0);

    /**
     * Only satisfies the LivingEntity superclass for compilation; Mixin does not run this body.
     */
    protected PlayerMixin(EntityType<? extends LivingEntity> entityType, Level level)
    {
        super(entityType, level);
    }

    /**
     * Hooked at TAIL so vanilla player data is defined before the extra entry.
     */
    @Inject(method = "defineSynchedData", at = @At("TAIL"))
    public void onDefineSynchedData(CallbackInfo ci)
    {
        INTOXICATION_LEVEL.define(this);
    }

    /**
     * Writes the extra key after vanilla has filled the tag, and load reads it back the same way
     * below.
     */
    @Inject(method = "addAdditionalSaveData", at = @At("TAIL"))
    public void onAddAdditionalSaveData(@NotNull CompoundTag compound, CallbackInfo ci)
    {
        INTOXICATION_LEVEL.write(this, compound);
    }

    @Inject(method = "readAdditionalSaveData", at = @At("TAIL"))
    public void onReadAdditionalSaveData(@NotNull CompoundTag compound, CallbackInfo ci)
    {
        INTOXICATION_LEVEL.read(this, compound);
    }

    @Override
    public int getIntoxicationLevel()
    {
        return INTOXICATION_LEVEL.get(this);
    }

    @Override
    public void setIntoxicationLevel(int level)
    {
        INTOXICATION_LEVEL.set(this, level);
    }
}
