/*
 * Projectile that discards itself on any entity or block hit. On an entity hit it deals 6.0 damage
 * and, when f_46443_ is false, gives a living target a MobEffects.f_19614_ effect lasting 100 at
 * amplifier 0. The shooter's m_19879_() is kept in OWNER_ID. m_7337_ uses the owner it finds to
 * skip both the owner and any OwnableEntity it owns before deferring to super.
 */
package org.dalsatec.cursedwastes.server.entity.projectile;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.OwnableEntity;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraftforge.network.NetworkHooks;

import org.jetbrains.annotations.NotNull;
import org.dalsatec.cursedwastes.core.init.CWEntityTypes;
import org.dalsatec.cursedwastes.util.compound.EntityNBT;
import org.dalsatec.cursedwastes.util.compound.NBTType;

public class ToxicSalivaEntity extends AbstractArrow {

    /**
     * Holds pEntity.m_19879_(), looked up again through m_6815_ in m_7337_ on the client. Default
     * 0. It is written to and read from NBT.
     */
    public static final EntityNBT<Integer> OWNER_ID = new EntityNBT<>(ToxicSalivaEntity.class, "OwnerId", NBTType.INTEGER, 0);

    public ToxicSalivaEntity(EntityType<? extends AbstractArrow> pEntityType, Level pLevel) {
        super(pEntityType, pLevel);
    }

    public ToxicSalivaEntity(Level pLevel, Entity pEntity) {
        // super receives only the type and level, so ownership comes from m_5602_ and OWNER_ID
        // alone.
        super(CWEntityTypes.TOXIC_SALIVA.get(), pLevel);

        this.m_5602_(pEntity);
        // pEntity must be non-null, since its m_19879_() is read directly.
        OWNER_ID.set(this, pEntity.m_19879_());
    }

    @Override
    protected void m_8097_() {
        super.m_8097_();
        OWNER_ID.define(this);
    }

    @Override
    public void m_7380_(@NotNull CompoundTag pCompound) {
        super.m_7380_(pCompound);
        OWNER_ID.write(this, pCompound);
    }

    @Override
    public void m_7378_(@NotNull CompoundTag pCompound) {
        super.m_7378_(pCompound);
        OWNER_ID.read(this, pCompound);
    }

    @Override
    protected void m_5790_(@NotNull EntityHitResult pHitResult) {
        super.m_5790_(pHitResult);
        // The discard runs before the effect and damage, which are still applied in this same
        // call.
        this.m_146870_();

        var entity = pHitResult.m_82443_();

        // Non-living targets skip the effect but still take the 6.0 damage below, which runs
        // without the f_46443_ check.
        if (!m_9236_().f_46443_ && entity instanceof LivingEntity living) {
            MobEffectInstance effect = new MobEffectInstance(MobEffects.f_19614_, 100, 0);
            living.m_7292_(effect);
        }

        entity.m_6469_(this.m_269291_().m_269425_(), 6.0F);
    }

    @Override
    protected void m_8060_(@NotNull BlockHitResult pHitResult) {
        super.m_8060_(pHitResult);

        this.m_146870_();
    }

    @Override
    protected @NotNull ItemStack m_7941_() {
        return ItemStack.f_41583_;
    }

    @Override
    protected @NotNull SoundEvent m_7239_() {
        return SoundEvents.f_271165_;
    }

    @Override
    public @NotNull Packet<ClientGamePacketListener> m_5654_() {
        return NetworkHooks.getEntitySpawningPacket(this);
    }

    @Override
    public boolean m_7337_(@NotNull Entity pEntity) {
        // The server finds the owner by its saved UUID, the client by the synced id. If the lookup
        // finds nothing, owner is null. Then any OwnableEntity whose m_269323_() is also null is
        // skipped.
        Entity owner = this.m_9236_().f_46443_ ? this.m_9236_().m_6815_(OWNER_ID.get(this)) : this.m_19749_();

        // Never hit the owner
        if (owner == pEntity) {
            return false;
        }

        // Never hit entities owned by the owner
        if (pEntity instanceof OwnableEntity ownable) {
            if (ownable.m_269323_() == owner) {
                return false;
            }
        }

        // Entities that pass both owner checks fall back to the inherited m_7337_ rule.
        return super.m_7337_(pEntity);
    }
}
