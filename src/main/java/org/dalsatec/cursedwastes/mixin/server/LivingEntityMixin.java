/*
 * Patches every LivingEntity in three ways: an entity holding CWMobEffects.POISON_RESISTANCE gets
 * a forced answer from canBeAffected, the setTicksFrozen call in aiStep is replaced so an equipped
 * poncho slows freezing, and a per-entity integer "VulnerabilityTime" is attached and exposed
 * through IHurtingFromWall. That integer goes through one shared EntityNBT descriptor, which is
 * registered in defineSynchedData and then written and read with the save tag, and the getter and
 * setter also go through it.
 */
package org.dalsatec.cursedwastes.mixin.server;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.extensions.IForgeLivingEntity;

import org.jetbrains.annotations.NotNull;
import org.dalsatec.cursedwastes.core.init.CWItems;
import org.dalsatec.cursedwastes.core.init.CWMobEffects;
import org.dalsatec.cursedwastes.server.entity.IHurtingFromWall;
import org.dalsatec.cursedwastes.util.CWUtils;
import org.dalsatec.cursedwastes.util.compound.EntityNBT;
import org.dalsatec.cursedwastes.util.compound.NBTType;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.Redirect;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(LivingEntity.class)
public abstract class LivingEntityMixin extends Entity implements IForgeLivingEntity, IHurtingFromWall
{
    /**
     * One static descriptor serves all entities; each call passes the entity itself, and 0 is the
     * declared default.
     */
    @Unique
    private static final EntityNBT<Integer> VULNERABILITY_TICKS = new EntityNBT<>(LivingEntity.class, "VulnerabilityTime", NBTType.INTEGER, 0);

    /**
     * The double cast through Object is needed because the compiler only sees this as the mixin
     * class, which is merged into LivingEntity at runtime.
     */
    @Unique
    private Entity getSelf()
    {
        return (LivingEntity) (Object) this;
    }

    /**
     * Exists only so the class compiles against Entity, since Mixin does not run a mixin
     * constructor body.
     */
    public LivingEntityMixin(EntityType<?> entityType, Level level)
    {
        super(entityType, level);
    }

    @Shadow
    public abstract boolean m_21023_(MobEffect effect);


    /**
     * When the resistance is active, the result is forced: false for MobEffects.f_19614_, and true
     * for any other effect, which also skips the vanilla checks; without it, vanilla decides.
     */
    @Inject(method = "canBeAffected", at = @At("HEAD"), cancellable = true)
    public void onCanBeAffected(@NotNull MobEffectInstance effectInstance, CallbackInfoReturnable<Boolean> cir)
    {
        MobEffect effect = effectInstance.m_19544_();

        // Immunity to Poison
        if (this.m_21023_(CWMobEffects.POISON_RESISTANCE.get())) cir.setReturnValue(effect != MobEffects.f_19614_);
    }

    /**
     While freezing, an equipped poncho makes the frozen ticks grow only every third tick.
     */
    @Redirect(method = "aiStep", at = @At(value = "INVOKE", target = "Lnet/minecraft/world/entity/LivingEntity;setTicksFrozen(I)V", opcode = 181))
    public void onAiStep(LivingEntity livingEntity, int ticksFrozen)
    {
        // The redirect ignores the vanilla ticksFrozen argument and computes the value itself;
        // when f_146808_ and m_142079_() are not both true, the count drops by 2 each call, never
        // below 0 (3 -> 1 -> 0).
        if (this.f_146808_ && this.m_142079_())
        {
            if (!CWUtils.equippedChest(livingEntity, CWItems.PONCHO.get()))
            {
                // Grows by one per call but never past m_146891_(); if that returns 10 and 10 is
                // already frozen, 10 is kept.
                this.m_146917_(Math.min(this.m_146891_(), this.m_146888_() + 1));
            }
            else if (this.f_19797_ % 3 == 0)
            {
                // Over ticks 0 to 5 a poncho wearer gains at ticks 0 and 3 only, two steps where
                // an unprotected entity gains six.
                this.m_146917_(Math.min(this.m_146891_(), this.m_146888_() + 1));
            }
        }
        else
        {
            this.m_146917_(Math.max(0, this.m_146888_() - 2));
        }
    }

    /**
     * Runs at TAIL, so the vanilla data entries are defined first and this one is added after
     * them.
     */
    @Inject(method = "defineSynchedData", at = @At("TAIL"))
    public void onDefineSynchedData(CallbackInfo ci)
    {
        VULNERABILITY_TICKS.define(this);
    }

    @Inject(method = "addAdditionalSaveData", at = @At("TAIL"))
    public void onAddAdditionalSaveData(@NotNull CompoundTag compound, CallbackInfo ci)
    {
        VULNERABILITY_TICKS.write(this, compound);
    }

    @Inject(method = "readAdditionalSaveData", at = @At("TAIL"))
    public void onReadAdditionalSaveData(@NotNull CompoundTag compound, CallbackInfo ci)
    {
        VULNERABILITY_TICKS.read(this, compound);
    }


    @Override
    public int getVulnerabilityTime()
    {
        return VULNERABILITY_TICKS.get(this);
    }

    @Override
    public void setVulnerabilityTime(int vulnerabilityTime)
    {
        VULNERABILITY_TICKS.set(this, vulnerabilityTime);
    }
}
