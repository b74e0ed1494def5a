/*
 * Changes Villager behaviour in three ways. Each new villager gets a look control that stands
 * still while CWUtils.isVillagerTiedUp reports it tied up. A synced, saved "Grabbed" flag is
 * exposed through IGrabable. The reputation used to update special prices drops by 50 for a player
 * wearing a poncho or holding a revolver.
 */
package org.dalsatec.cursedwastes.mixin.server;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ReputationEventHandler;
import net.minecraft.world.entity.ai.control.LookControl;
import net.minecraft.world.entity.npc.AbstractVillager;
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.entity.npc.VillagerDataHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.NotNull;
import org.dalsatec.cursedwastes.core.init.CWItems;
import org.dalsatec.cursedwastes.server.misc.IGrabable;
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

@Mixin(Villager.class)
public abstract class VillagerMixin extends AbstractVillager implements ReputationEventHandler, VillagerDataHolder, IGrabable
{
    /**
     * Only satisfies AbstractVillager for compilation; the real setup happens in onInit.
     */
    public VillagerMixin(EntityType<? extends AbstractVillager> entityType, Level level)
    {
        super(entityType, level);
    }

    /**
     * Mixin does not run a mixin's constructor body, so the swap runs at the end of each Villager
     * constructor, where it replaces whatever the superclass constructors put in f_21365_.
     */
    @Inject(method = "<init>", at = @At("TAIL"))
    private void onInit(CallbackInfo ci)
    {
        // A tied-up villager stops looking around
        this.f_21365_ = new LookControl(this)
        {
            // super.m_8128_ is skipped while the villager is tied up, so that tick does nothing;
            // VillagerMixin.this is the villager itself once merged.
            public void m_8128_()
            {
                if (!CWUtils.isVillagerTiedUp(VillagerMixin.this)) super.m_8128_();
            }
        };
    }

    /**
     * Boolean per villager with default false, handled through the same define, save and load
     * hooks as the other mixins.
     */
    @Unique
    private static final EntityNBT<Boolean> GRABBED = new EntityNBT<>(Villager.class, "Grabbed", NBTType.BOOLEAN, false);

    @Override
    public boolean isGrabbed()
    {
        return GRABBED.get(this);
    }

    /**
     * Stores through GRABBED, so the flag is saved with the villager.
     */
    @Override
    public void set(boolean grabbed)
    {
        GRABBED.set(this, grabbed);
    }

    @Inject(method = "defineSynchedData", at = @At("TAIL"))
    public void onDefineSynchedData(CallbackInfo ci)
    {
        GRABBED.define(this);
    }

    @Inject(method = "addAdditionalSaveData", at = @At("TAIL"))
    public void onAddAdditionalSaveData(@NotNull CompoundTag compound, CallbackInfo ci)
    {
        GRABBED.write(this, compound);
    }

    @Inject(method = "readAdditionalSaveData", at = @At("TAIL"))
    public void onReadAdditionalSaveData(@NotNull CompoundTag compound, CallbackInfo ci)
    {
        GRABBED.read(this, compound);
    }

    @Shadow
    public abstract int m_35532_(Player pPlayer);

    // Wearing a poncho or holding a revolver lowers the reputation used for special prices
    @Redirect(method = "updateSpecialPrices", at = @At(value = "INVOKE", target = "Lnet/minecraft/world/entity/npc/Villager;getPlayerReputation(Lnet/minecraft/world/entity/player/Player;)I", opcode = 181))
    public int onUpdateSpecialPrices(Villager villager, Player player)
    {
        // A poncho, a revolver in either hand, or both give the same -50: reputation 30 becomes
        // -20, and a player with neither keeps 30.
        int reputationPenalty = !CWUtils.equippedChest(player, CWItems.PONCHO.get()) && !CWUtils.checkItemsInHands(player, itemStack -> itemStack.m_150930_(CWItems.REVOLVER.get())) ? 0 : -50;
        return this.m_35532_(player) + reputationPenalty;
    }
}
