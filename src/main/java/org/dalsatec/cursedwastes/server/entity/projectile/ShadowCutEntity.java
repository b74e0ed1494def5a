/*
 * Projectile that hurts an entity it hits for 17F, releases dark cloud particles on an entity or
 * block hit, and then discards itself. LIFE_TIME is defined, saved and restored in m_8097_,
 * m_7380_ and m_7378_, and is counted down only while m_5776_() is false. While m_5776_() is true,
 * m_8119_ instead records a zigzag trail into a 16-slot ring buffer that hasTrail and
 * getTrailPosition read back; that buffer is never written to NBT.
 */
package org.dalsatec.cursedwastes.server.entity.projectile;

import java.util.Arrays;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.network.NetworkHooks;

import org.jetbrains.annotations.NotNull;
import org.dalsatec.cursedwastes.core.init.CWEntityTypes;
import org.dalsatec.cursedwastes.core.init.CWParticleTypes;
import org.dalsatec.cursedwastes.util.compound.EntityNBT;
import org.dalsatec.cursedwastes.util.compound.NBTType;

public class ShadowCutEntity extends AbstractArrow {

    /**
     * The owner constructor sets this to 200. With the first constructor it keeps its default 0
     * unless m_7378_ restores it, so the first m_8119_ with m_5776_() false discards the entity.
     */
    public static final EntityNBT<Integer> LIFE_TIME = new EntityNBT<>(ShadowCutEntity.class, "LifeTime", NBTType.INTEGER, 0);

    /**
     * The length must stay a power of two, because getTrailPosition wraps indices with a length-1
     * mask.
     */
    private final Vec3[] trailPositions = new Vec3[16];
    /**
     * Newest slot, -1 until the first point is recorded; after that it runs 0 to 15 and wraps.
     */
    private int trailPointer = -1;

    public ShadowCutEntity(EntityType<? extends ShadowCutEntity> pEntityType, Level pLevel) {
        super(pEntityType, pLevel);
    }

    public ShadowCutEntity(Level pLevel, LivingEntity pLiving, LivingEntity pOwner) {
        super(CWEntityTypes.SHADOW_CUT.get(), pLiving, pLevel);

        // pLiving goes to super, while pOwner is set separately through m_5602_, so the two may
        // differ.
        this.m_5602_(pOwner);
        this.m_20242_(true);
        LIFE_TIME.set(this, 200);
        Arrays.fill(trailPositions, this.m_20182_());
    }

    @Override
    protected void m_8097_() {
        super.m_8097_();
        LIFE_TIME.define(this);
    }

    @Override
    public void m_7380_(@NotNull CompoundTag pCompound) {
        super.m_7380_(pCompound);
        LIFE_TIME.write(this, pCompound);
    }

    @Override
    public void m_7378_(@NotNull CompoundTag pCompound) {
        super.m_7378_(pCompound);
        LIFE_TIME.read(this, pCompound);
    }

    @Override
    protected void m_5790_(@NotNull EntityHitResult pHitEntity) {
        super.m_5790_(pHitEntity);
        summonSmokeParticle();
        this.m_146870_();

        pHitEntity.m_82443_().m_6469_(this.m_269291_().m_269425_(), 17F);
    }

    public boolean hasTrail() {
        return trailPointer != -1;
    }

    /**
     * pPointer 0 is the newest point and larger values are older ones. Negative differences wrap
     * through the mask, so trailPointer 2 and pPointer 5 give index 13 and previousIndex 12.
     * Scaling the offset by 1 makes the result the entry at index, up to rounding.
     */
    public Vec3 getTrailPosition(int pPointer) {
        final int lengthMask = trailPositions.length - 1;
        final int index = trailPointer - pPointer & lengthMask;
        final int previousIndex = (trailPointer - pPointer - 1) & lengthMask;

        Vec3 previous = trailPositions[previousIndex];
        Vec3 offset = trailPositions[index].m_82546_(previous);
        return previous.m_82549_(offset.m_82490_(1));
    }

    @Override
    public void m_8119_() {
        super.m_8119_();

        if (!this.m_9236_().m_5776_()) {
            // Starting from 200, the counter reaches 0 on the 200th call and the entity is
            // discarded on the 201st, or sooner once m_20069_() is true.
            if (LIFE_TIME.get(this) <= 0 || this.m_20069_()) {
                this.m_146870_();
            }

            LIFE_TIME.set(this, Math.max(LIFE_TIME.get(this) - 1, 0));
        } else {
            Vec3 direction = this.m_20184_().m_82541_();
            final double offsetMagnitude = 0.5;
            final int frequency = 6;
            // (dz, -dx) is perpendicular to the horizontal direction. The sign is +1 only when
            // trailPointer, before it advances, is a multiple of 6; Java gives -1 % 6 as -1, so
            // the first point sits on the negative side.
            Vec3 offset = new Vec3(direction.f_82481_ * offsetMagnitude, -0.05, -direction.f_82479_ * offsetMagnitude)
                    .m_82490_(
                            trailPointer % frequency == 0 ? 1 : -1
                    );

            Vec3 trailAt = this.m_20182_().m_82549_(offset);

            if (trailPointer == -1) {
                // The first point fills every slot, so early segments have zero length instead of
                // reaching back to the constructor's positions.
                Arrays.fill(trailPositions, trailAt);
            }

            trailPointer++;
            if (trailPointer == trailPositions.length) {
                trailPointer = 0;
            }

            trailPositions[trailPointer] = trailAt;
        }
    }

    @Override
    protected void m_8060_(@NotNull BlockHitResult pHitResult) {
        // Summon particles and discard entity
        summonSmokeParticle();
        // Particles and the discard come before super.m_8060_, the reverse of the order on an
        // entity hit.
        this.m_146870_();

        super.m_8060_(pHitResult);
    }

    public void summonSmokeParticle() {
        if (!this.m_9236_().m_5776_()) {
            if (this.m_9236_() instanceof ServerLevel serverLevel) {
                serverLevel.m_8767_(
                        CWParticleTypes.DARK_CLOUD.get(),

                        this.m_20185_(), this.m_20186_(), this.m_20189_(),

                        3,
                        0.1, 0.1, 0.1, // Dist.
                        0.05 // Speed
                );
            }
        }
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
    public boolean m_5825_() {
        return true;
    }

    @Override
    public boolean m_6128_() {
        return true;
    }

    @Override
    public boolean m_20068_() {
        return true;
    }
}
