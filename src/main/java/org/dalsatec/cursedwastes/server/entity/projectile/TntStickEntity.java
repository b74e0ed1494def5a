/*
 * Thrown explosive that moves through its own stepped block checks, bounces off block faces and
 * explodes when its fuse count runs out. m_8119_ runs super first and counts LIFE_TIME down when
 * f_46443_ is false. It then steps the velocity through ray checks that pass any block hit to
 * m_6532_, adds gravity and damping, and handles the fuse last. LIFE_TIME, FUSED and FUSE_TICKS
 * are defined, saved and restored together.
 */
package org.dalsatec.cursedwastes.server.entity.projectile;

import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.network.NetworkHooks;

import org.jetbrains.annotations.NotNull;
import org.dalsatec.cursedwastes.core.init.CWEntityTypes;
import org.dalsatec.cursedwastes.util.compound.EntityNBT;
import org.dalsatec.cursedwastes.util.compound.NBTType;

public class TntStickEntity extends AbstractArrow {

    public static final EntityNBT<Integer> LIFE_TIME = new EntityNBT<>(TntStickEntity.class, "LifeTime", NBTType.INTEGER, 0);
    public static final EntityNBT<Boolean> FUSED = new EntityNBT<>(TntStickEntity.class, "Fused", NBTType.BOOLEAN, false);
    public static final EntityNBT<Integer> FUSE_TICKS = new EntityNBT<>(TntStickEntity.class, "FuseTicks", NBTType.INTEGER, 0);

    /**
     * Grown only when f_46443_ is true, by 35 times m_82553_() of the velocity (17.5 per call for
     * a length of 0.5); it is not saved.
     */
    public float rotateAngle;

    public TntStickEntity(EntityType<? extends TntStickEntity> pEntityType, Level pLevel) {
        super(pEntityType, pLevel);
    }

    /**
     * The first constructor leaves FUSED at its default false, so an entity made that way only
     * explodes if m_7378_ restores the fuse.
     */
    public TntStickEntity(Level pLevel, LivingEntity pEntity) {
        super(CWEntityTypes.TNT_STICK.get(), pEntity, pLevel);
        this.m_5602_(pEntity);
        FUSED.set(this, true);
        FUSE_TICKS.set(this, 30);
        LIFE_TIME.set(this, 600);
    }

    @Override
    protected void m_8097_() {
        super.m_8097_();
        LIFE_TIME.define(this);
        FUSED.define(this);
        FUSE_TICKS.define(this);
    }

    @Override
    public void m_7380_(@NotNull CompoundTag pCompound) {
        super.m_7380_(pCompound);
        LIFE_TIME.write(this, pCompound);
        FUSED.write(this, pCompound);
        FUSE_TICKS.write(this, pCompound);
    }

    @Override
    public void m_7378_(@NotNull CompoundTag pCompound) {
        super.m_7378_(pCompound);

        LIFE_TIME.read(this, pCompound);
        FUSED.read(this, pCompound);
        FUSE_TICKS.read(this, pCompound);
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        Vec3 delta = this.m_20184_();

        var velocity = this.m_20184_();
        var currentPos = this.m_20182_();

        // Destroy the entity after some time
        if (this.m_9236_().f_46443_) {
            double speed = velocity.m_82553_();
            rotateAngle += (float) (speed * 35.0);
        } else {
            // Starting from 600, the count hits 0 on the 600th call and the entity is discarded on
            // the 601st; the rest of that call still runs.
            if (LIFE_TIME.get(this) > 0) {
                LIFE_TIME.set(this, LIFE_TIME.get(this) - 1);
            } else {
                this.m_146870_();
            }
        }

        // Calculate future entity position
        currentPos.m_82549_(velocity);

        // One check per tenth of velocity length, with at least one: a length of 0.35 gives 3
        // steps of velocity/3, and a length under 0.1 gives a single step.
        int steps = Math.max(1, (int) (velocity.m_82553_() * 10));
        Vec3 step = velocity.m_82490_(1.0 / steps);

        // Material impact predictor
        for (int i = 0; i < steps; i++) {
            var nextPos = currentPos.m_82549_(step);
            var hitResult = this.m_9236_().m_45547_(new ClipContext(currentPos, nextPos, ClipContext.Block.COLLIDER, ClipContext.Fluid.NONE, this));

            // On a hit, currentPos stays at the start of the hit segment, and zeroing the local
            // velocity leaves only the -0.12 added below in it.
            if (hitResult.m_6662_() == HitResult.Type.BLOCK) {
                this.m_6532_(hitResult);
                velocity = Vec3.f_82478_;
                break;
            }

            currentPos = nextPos;
        }

        this.m_146884_(currentPos);
        velocity = velocity.m_82520_(0, -0.12F, 0);

        if (this.m_20096_()) {
            // While m_20096_() is true, horizontal velocity is damped by 0.6.
            velocity = velocity.m_82542_(0.6F, 1, 0.6F);
        }

        this.m_20256_(velocity);

        // Handle fused behaviour
        if (FUSED.get(this)) {
            // Fluid ends the fuse for good by clearing FUSED. Otherwise, if m_20077_() is true the
            // count is set to 0, so the stick explodes in this same call.
            if (this.m_20069_()) {
                FUSED.set(this, false);
            } else if (this.m_20077_()) {
                FUSE_TICKS.set(this, 0);
            }

            FUSE_TICKS.set(this, Math.max(FUSE_TICKS.get(this) - 1, 0));

            // Starting from 30, the count hits 0 on the 30th call. With f_46443_ false and FUSED
            // still set, the discard comes before the 1.9 explosion with
            // ExplosionInteraction.NONE; any other case only plays f_11913_.
            if (FUSE_TICKS.get(this) <= 0) {
                if (!this.m_9236_().f_46443_ && FUSED.get(this)) {
                    this.m_146870_();
                    this.m_9236_().m_254849_(this, this.m_20185_(), this.m_20186_(), this.m_20189_(), 1.9F, Level.ExplosionInteraction.NONE);
                } else {
                    m_5496_(SoundEvents.f_11913_, 1.0F, 1.1F);
                }
            }
        }


        // When f_19863_ is false, this replaces the velocity set above with the start-of-call
        // delta lowered by 0.025 in y.
        if (!this.f_19863_) {
            this.m_20256_(delta.m_82520_(0.0, -0.025F, 0.0));
        }
    }

    @Override
    protected void m_6532_(@NotNull HitResult pResult) {
        // Only the axis across the hit face flips and is scaled by 0.4, then the whole vector is
        // scaled by 0.8: (0.5, -1, 0) on an UP face becomes (0.5, 0.4, 0), then (0.4, 0.32, 0).
        // Other HitResult kinds do nothing, and super.m_6532_ is never called.
        if (pResult instanceof BlockHitResult blockHitResult) {
            Vec3 velocity = this.m_20184_();
            double bounceFactor = 0.4F;

            Direction direction = blockHitResult.m_82434_();
            switch (direction) {
                case UP, DOWN -> velocity = new Vec3(velocity.f_82479_, -velocity.f_82480_ * bounceFactor, velocity.f_82481_);
                case NORTH, SOUTH -> velocity = new Vec3(velocity.f_82479_, velocity.f_82480_, -velocity.f_82481_ * bounceFactor);
                case EAST, WEST -> velocity = new Vec3(-velocity.f_82479_ * bounceFactor, velocity.f_82480_, velocity.f_82481_);
            }

            this.m_20256_(velocity.m_82490_(0.8F));
        }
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
    protected @NotNull ItemStack m_7941_() {
        return ItemStack.f_41583_;
    }
}
