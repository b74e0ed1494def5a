/*
 * Turns the demon into a flying head. After the base constructor it installs FlyingPathNavigation
 * and HeadMoveControl, and through getMaxLifeTime its life counter starts at 1200. It adds a
 * HeadFollowOwnerGoal at priority 1. On each server m_8119_ it aims its eyes and look control at
 * its current target, clearing the target once that target reports m_213877_. It refuses two
 * effects and any damage whose source carries TAG_HEAD_RESISTANCE_TO, and its fall, fluid-push and
 * flag overrides return fixed values.
 */
package org.dalsatec.cursedwastes.server.entity.base;

import com.google.common.collect.ImmutableSet;

import javax.annotation.Nullable;

import net.minecraft.commands.arguments.EntityAnchorArgument;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.OwnableEntity;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.navigation.FlyingPathNavigation;
import net.minecraft.world.entity.animal.FlyingAnimal;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.fluids.FluidType;

import org.jetbrains.annotations.NotNull;
import org.dalsatec.cursedwastes.core.init.CWTags;
import org.dalsatec.cursedwastes.server.entity.ai.control.HeadMoveControl;
import org.dalsatec.cursedwastes.server.entity.ai.goal.HeadFollowOwnerGoal;

public class AbstractDemonHead extends AbstractDemon implements FlyingAnimal, OwnableEntity {
    /**
     * The effects m_7301_ refuses; each head holds its own copy of this set.
     */
    private final ImmutableSet<MobEffect> IMMUNE_TO_EFFECTS = ImmutableSet.of(MobEffects.f_19614_, MobEffects.f_19615_);

    public AbstractDemonHead(EntityType<? extends PathfinderMob> entityType, Level level) {
        super(entityType, level);
        // Replaces the SmartGroundNavigation that the base constructor installed.
        this.f_21344_ = new FlyingPathNavigation(this, level);
        this.f_21342_ = new HeadMoveControl(this);
    }

    @Override
    protected void m_8099_() {
        super.m_8099_();
        this.f_21345_.m_25352_(1, new HeadFollowOwnerGoal(this, 1.5f));
    }

    @Override
    protected int getMaxLifeTime() {
        return 1200;
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        LivingEntity target = this.m_5448_();
        if (!this.m_9236_().f_46443_ && target != null) {
            // Only the target field is cleared; the local variable still holds the entity, so the
            // look calls below still aim at it this tick.
            if (target.m_213877_()) this.m_6710_(null);
            // Aims the eyes half a block above the target's base Y coordinate.
            this.m_7618_(EntityAnchorArgument.Anchor.EYES, new Vec3(target.m_20185_(), target.m_20186_() + 0.5, target.m_20189_()));
            this.m_21563_().m_24960_(target, 15, 100);
        }
    }

    @Nullable
    protected SoundEvent m_7975_(@NotNull DamageSource source) {
        return SoundEvents.f_12561_;
    }

    @Override
    public boolean m_7301_(@NotNull MobEffectInstance effectInstance) {
        MobEffect effect = effectInstance.m_19544_();
        if (this.IMMUNE_TO_EFFECTS.contains(effect)) {
            return false;
        } else {
            return super.m_7301_(effectInstance);
        }
    }

    @Override
    public boolean m_6469_(@NotNull DamageSource source, float amount) {
        // This check runs before the base class's soul logic, so tagged sources are refused even
        // when the attacker holds the soul-ending item.
        if (source.m_269533_(CWTags.DamageTypes.TAG_HEAD_RESISTANCE_TO))
            return false;
        else return super.m_6469_(source, amount);
    }

    public boolean m_6040_() {
        return true;
    }

    public boolean m_21255_() {
        return false;
    }

    /**
     * Reports false for every fall, whatever the distance or source.
     */
    public boolean m_142535_(float fallDistance, float multiplier, @NotNull DamageSource source) {
        return false;
    }

    public boolean isPushedByFluid(FluidType type) {
        return false;
    }

    public boolean m_29443_() {
        return true;
    }

    public boolean m_20068_() {
        return true;
    }
}
