/*
 * Defines a flying demon-head mob that adds a fly-around goal and a melee attack goal ahead of its
 * base class's goals. It keeps two per-entity values through EntityNBT handles. Each tick the
 * server counts the attack cooldown down toward zero. The client then turns the Attacking flag
 * into an attack animation that restarts at a fixed interval while the flag stays true. Only the
 * cooldown is written to and read from the compound tag.
 */
package org.dalsatec.cursedwastes.server.entity.mob;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.AnimationState;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.NotNull;
import org.dalsatec.cursedwastes.server.entity.ai.goal.BullHeadFlyAroundMob;
import org.dalsatec.cursedwastes.server.entity.ai.goal.BullHeadMeleeAttackGoal;
import org.dalsatec.cursedwastes.server.entity.base.AbstractDemonHead;
import org.dalsatec.cursedwastes.util.compound.EntityNBT;
import org.dalsatec.cursedwastes.util.compound.NBTType;

public class BullHeadEntity extends AbstractDemonHead {

    // -------------------------------------------------------------------------
    // NBT Properties
    // -------------------------------------------------------------------------
    public static final EntityNBT<Boolean> ATTACKING = new EntityNBT<>(BullHeadEntity.class, "Attacking",
        NBTType.BOOLEAN, false);
    /**
     * Lowered by one per server tick and clamped at zero, so it never goes negative. Nothing in
     * this class sets it above zero.
     */
    public static final EntityNBT<Integer> ATTACK_COOLDOWN = new EntityNBT<>(BullHeadEntity.class, "AttackCooldown",
        NBTType.INTEGER, 0);

    // -------------------------------------------------------------------------
    // Animations
    // -------------------------------------------------------------------------
    public final AnimationState attackAnimationState = new AnimationState();
    /**
     * Client-side countdown for the attack animation. It is set to 15 when the animation starts
     * and lowered by one on every other client tick. While Attacking is false it keeps falling
     * below zero.
     */
    public int attackAnimationTimeout = 0;


    public BullHeadEntity(EntityType<? extends AbstractDemonHead> pEntityType, Level pLevel) {
        super(pEntityType, pLevel);

    }


    // -------------------------------------------------------------------------
    // Entity Attributes & AI
    // -------------------------------------------------------------------------
    public static AttributeSupplier.@NotNull Builder createAttributes() {
        // Starts from the base builder and overrides six attribute values. LizardHeadEntity uses
        // the same six values.
        return AbstractDemonHead.m_21183_()
            .m_22268_(Attributes.f_22276_, 9.0D)
            .m_22268_(Attributes.f_22277_, 48.0D)
            .m_22268_(Attributes.f_22281_, 9.0D)
            .m_22268_(Attributes.f_22279_, 0.9F)
            .m_22268_(Attributes.f_22282_, 0.4F)
            .m_22268_(Attributes.f_22284_, 0.2F);
    }

    /**
     * Both goals share priority 1 and are added before the base class adds its own.
     */
    @Override
    protected void m_8099_() {

        // Priority 1: Wander around player
        this.f_21345_.m_25352_(1, new BullHeadFlyAroundMob(this));

        // Priority 1: Attack player
        this.f_21345_.m_25352_(1, new BullHeadMeleeAttackGoal(this, 1.4F, true));

        super.m_8099_();
    }


    // -------------------------------------------------------------------------
    // Animations
    // -------------------------------------------------------------------------
    private void setupAnimations() {
        // Runs only where f_46443_ is true, the client side, as the server-only branch in m_8119_
        // shows.
        if(m_9236_().f_46443_) {
            // With Attacking true and the timeout at 0, the timeout is set to 15 and the animation
            // starts at the current tick count. The next 15 ticks lower it from 15 to 0, and the
            // tick after that restarts the animation, giving a 16-tick cycle.
            if(ATTACKING.get(this) && this.attackAnimationTimeout <= 0) {
                this.attackAnimationTimeout = 15;
                this.attackAnimationState.m_216977_(this.f_19797_);
            } else {
                --this.attackAnimationTimeout;
            }

            // Stops the animation as soon as the flag clears, whatever the timeout is.
            if(!ATTACKING.get(this)) {
                this.attackAnimationState.m_216973_();
            }
        }
    }

    // -------------------------------------------------------------------------
    // NBT
    // -------------------------------------------------------------------------
    @Override
    protected void m_8097_() {
        super.m_8097_();

        // Both values are registered after the base class's own entries.
        ATTACKING.define(this);
        ATTACK_COOLDOWN.define(this);
    }

    // Save custom values
    @Override
    public void m_7380_(@NotNull CompoundTag pCompound) {
        super.m_7380_(pCompound);

        // Only the cooldown is saved; the Attacking flag is not written.
        ATTACK_COOLDOWN.write(this, pCompound);
    }

    // Load custom values
    @Override
    public void m_7378_(@NotNull CompoundTag pCompound) {
        super.m_7378_(pCompound);

        // Only the cooldown is restored, mirroring the write above.
        ATTACK_COOLDOWN.read(this, pCompound);
    }


    // -------------------------------------------------------------------------
    // Event Methods
    // -------------------------------------------------------------------------
    @Override
    public void m_8119_() {
        // Server side only
        if(!m_9236_().f_46443_) {
            // Tick down cooldown for attacking
            ATTACK_COOLDOWN.set(this, Math.max(ATTACK_COOLDOWN.get(this) - 1, 0));
        }

        // The cooldown is updated first, then the animation, then the base tick.
        setupAnimations();

        super.m_8119_();
    }
}
