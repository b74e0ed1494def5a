/*
 * Defines a melee demon that roars on a cooldown while any player is nearby, knocking nearby
 * IHurtingFromWall entities back and setting their vulnerability time, and otherwise chases its
 * current target. Roar time, roar cooldown and run ticks live in synced entity data, so the
 * client-side setupAnimations can read them. Each is a countdown that the per-tick method lowers
 * toward zero, and each is saved to and loaded from the entity's tag. The attacking flag drives
 * the attack animation. While a roar is active, the mob stops its path instead of chasing.
 */
package org.dalsatec.cursedwastes.server.entity.mob;

import net.minecraft.commands.arguments.EntityAnchorArgument;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.entity.AnimationState;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.targeting.TargetingConditions;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.phys.Vec3;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.dalsatec.cursedwastes.server.entity.IHurtingFromWall;
import org.dalsatec.cursedwastes.server.entity.ai.goal.ShadowMeleeAttackGoal;
import org.dalsatec.cursedwastes.server.entity.base.AbstractDemon;
import org.dalsatec.cursedwastes.util.compound.EntityNBT;
import org.dalsatec.cursedwastes.util.compound.NBTType;

public class ShadowEntity extends AbstractDemon {
    /**
     * Flag read on the client to start and stop the attack animation; this class reads it but
     * never sets it.
     */
    public static final EntityNBT<Boolean> ATTACKING = new EntityNBT<>(ShadowEntity.class, "Attacking", NBTType.BOOLEAN, false);
    private static final String TAG_ROAR_TICK = "RoarTick";
    /**
     * Remaining ticks of the current roar; any positive value means roaring, which halts movement
     * and plays the roar animation.
     */
    public static final EntityDataAccessor<Integer> DATA_ROAR_TICK = SynchedEntityData.m_135353_(ShadowEntity.class, EntityDataSerializers.f_135028_);
    private static final String TAG_ROAR_COOLDOWN = "RoarCooldown";
    /**
     * Ticks until the next roar may start; it is 100 at spawn and 200 after each roar.
     */
    public static final EntityDataAccessor<Integer> DATA_ROAR_COOLDOWN = SynchedEntityData.m_135353_(ShadowEntity.class, EntityDataSerializers.f_135028_);
    private static final String TAG_RUN_TICK = "RunTick";
    /**
     * Short grace counter refreshed to 2 on each pursuit tick, so the mob keeps the faster speed
     * from the second pursuit tick on and drops back two ticks after pursuit ends.
     */
    public static final EntityDataAccessor<Integer> DATA_RUN_TICK = SynchedEntityData.m_135353_(ShadowEntity.class, EntityDataSerializers.f_135028_);
    public final AnimationState attackAnimationState = new AnimationState();
    /**
     * Client-side ticks until the attack animation may restart; it goes negative while idle, which
     * the <= 0 test treats the same as zero.
     */
    public int attackAnimationTimeout = 0;
    public final AnimationState roarAnimationState = new AnimationState();
    public int roarAnimationTimeout = 0;

    public ShadowEntity(EntityType<? extends PathfinderMob> pEntityType, Level pLevel) {
        super(pEntityType, pLevel);
        // Experience reward is 6 for a normal shadow and 1 when it is a soul.
        this.f_21364_ = !AbstractDemon.IS_SOUL.get(this) ? 6 : 1;
    }

    /**
     * Base attribute values; for a soul, the per-tick method resets the health value set here to
     * 3.0.
     */
    public static AttributeSupplier.@NotNull Builder createAttributes() {
        return m_21183_()
                .m_22268_(Attributes.f_22276_, 9.0)
                .m_22268_(Attributes.f_22277_, 48.0)
                .m_22268_(Attributes.f_22281_, 5.0)
                .m_22268_(Attributes.f_22279_, 0.6F)
                .m_22268_(Attributes.f_22282_, 0.1F)
                .m_22268_(Attributes.f_22278_, 0.5)
                .m_22268_(Attributes.f_22284_, 0.0);
    }

    @Override
    protected void m_8099_() {
        // Priority 1 with speed modifier 0.5, added before the parent's goals.
        this.f_21345_.m_25352_(1, new ShadowMeleeAttackGoal(this, 0.5, true));
        super.m_8099_();
    }

    @Override
    protected void m_8097_() {
        // These entries must be defined before any getter or setter touches them, including the
        // setters called when loading from a tag.
        this.f_19804_.m_135372_(DATA_ROAR_TICK, 0);
        this.f_19804_.m_135372_(DATA_ROAR_COOLDOWN, 0);
        this.f_19804_.m_135372_(DATA_RUN_TICK, 0);
        super.m_8097_();
        ATTACKING.define(this);
    }

    @Override
    public void m_7380_(@NotNull CompoundTag pNbt) {
        // Persisting the three countdowns lets a reloaded shadow resume a roar or cooldown where
        // it left off instead of roaring at once.
        pNbt.m_128405_(TAG_ROAR_TICK, this.getRoarTime());
        pNbt.m_128405_(TAG_ROAR_COOLDOWN, this.getRoarCooldown());
        pNbt.m_128405_(TAG_RUN_TICK, this.getRunTicks());
        super.m_7380_(pNbt);
    }

    @Override
    public void m_7378_(@NotNull CompoundTag pNbt) {
        // A missing key reads as 0, so a tag without these entries yields no roar, no cooldown and
        // no running.
        this.setRoarTime(pNbt.m_128451_(TAG_ROAR_TICK));
        this.setRoarCooldown(pNbt.m_128451_(TAG_ROAR_COOLDOWN));
        this.setRunTicks(pNbt.m_128451_(TAG_RUN_TICK));
        super.m_7378_(pNbt);
    }

    public int getRoarCooldown() {
        return this.f_19804_.m_135370_(DATA_ROAR_COOLDOWN);
    }

    public void setRoarCooldown(int pRoarCooldown) {
        this.f_19804_.m_135381_(DATA_ROAR_COOLDOWN, pRoarCooldown);
    }

    public boolean roarIsOnCooldown() {
        return this.getRoarCooldown() > 0;
    }

    public int getRunTicks() {
        return this.f_19804_.m_135370_(DATA_RUN_TICK);
    }

    public void setRunTicks(int pRunTicks) {
        this.f_19804_.m_135381_(DATA_RUN_TICK, pRunTicks);
    }

    public boolean isRunning() {
        return this.getRunTicks() > 0;
    }

    public int getRoarTime() {
        return this.f_19804_.m_135370_(DATA_ROAR_TICK);
    }

    public void setRoarTime(int pTick) {
        this.f_19804_.m_135381_(DATA_ROAR_TICK, pTick);
    }

    public boolean isRoar() {
        return this.getRoarTime() > 0;
    }

    @Override
    protected void m_267689_(float pPartialTick) {
        // Walk animation input is 0 unless standing. When standing it is partialTick times 6,
        // capped at 1: 0.1 gives 0.6, and anything from about 0.167 up gives 1.
        float f = 0;

        if (this.m_20089_() == Pose.STANDING) {
            f = Math.min(pPartialTick * 6f, 1f);
        }

        this.f_267362_.m_267566_(f, 0.5F);
    }

    private void setupAnimations() {
        // Runs only on the client. Each animation restarts when its trigger is on and its timeout
        // has run out, and stops as soon as the trigger is off.
        if (this.m_9236_().f_46443_) {
            if (ATTACKING.get(this) && this.attackAnimationTimeout <= 0) {
                // 24 ticks between restarts of the attack animation while ATTACKING stays true.
                this.attackAnimationTimeout = 24;
                this.attackAnimationState.m_216977_(this.f_19797_);
            } else {
                this.attackAnimationTimeout--;
            }

            if (!ATTACKING.get(this)) {
                this.attackAnimationState.m_216973_();
            }

            if (this.isRoar() && this.roarAnimationTimeout <= 0) {
                // Matches the 39 ticks of roar time set when a roar starts.
                this.roarAnimationTimeout = 39;
                this.roarAnimationState.m_216977_(this.f_19797_);
            } else {
                this.roarAnimationTimeout--;
            }

            if (!this.isRoar()) {
                this.roarAnimationState.m_216973_();
            }
        }
    }

    @Override
    public void m_8119_() {
        LivingEntity target = this.m_5448_();
        // Nearest player under the default conditions; only whether one exists matters below.
        Player nearestPlayer = this.m_9236_().m_45949_(TargetingConditions.m_148352_(), this, this.m_20185_(), this.m_20186_(), this.m_20189_());

        if (nearestPlayer != null) {
            // A roar needs a nearby player and a finished cooldown. Because the cooldown is set to
            // 200 and then lowered in this same call, a roar repeats every 200 ticks while a
            // player stays near.
            if (!this.roarIsOnCooldown()) {
                // Roar: push nearby wall-hurting entities away and make them vulnerable
                this.m_9236_().m_6443_(LivingEntity.class, this.m_20191_().m_82400_(8.0), entity -> entity instanceof IHurtingFromWall && entity != this)
                .forEach(entity -> {
                    // Strength 1.5 along the horizontal line between the entity and this shadow.
                    entity.m_147240_(1.5, this.m_20185_() - entity.m_20185_(), this.m_20189_() - entity.m_20189_());
                    // The value 80 goes to every matching entity within 8 blocks of this shadow's
                    // box.
                    if (entity instanceof IHurtingFromWall hurtingFromWall) hurtingFromWall.setVulnerabilityTime(80);
                });
                this.setRoarTime(39);
                this.setRoarCooldown(200);
            }
        }

        // Both countdowns tick down after the roar check, so a fresh roar ends the call with 38
        // roar ticks and 199 cooldown ticks left.
        if (this.roarIsOnCooldown()) {
            this.setRoarCooldown(this.getRoarCooldown() - 1);
        }

        if (this.isRoar()) {
            this.setRoarTime(this.getRoarTime() - 1);
        }

        // A soul's base health is reset to 3.0 on every tick, overriding the 9.0 from
        // createAttributes.
        if (AbstractDemon.IS_SOUL.get(this)) {
            AttributeInstance healthAttribute = this.m_21204_().m_22146_(Attributes.f_22276_);
            if (healthAttribute != null) healthAttribute.m_22100_(3.0);
        }

        if (this.isRunning()) {
            this.setRunTicks(this.getRunTicks() - 1);
        }

        // Movement is driven on the server only, and only toward a living target; the target was
        // read at the start of this tick.
        if (!this.m_9236_().f_46443_ && target != null && target.m_6084_()) {
            Vec3 vec3 = target.m_20182_();

            if (!this.isRoar()) {
                this.m_7618_(EntityAnchorArgument.Anchor.FEET, vec3);
                // This branch runs only when not roaring, so the speed is 0.65 while run ticks
                // remain and 0.45 otherwise. The first pursuit tick moves at 0.45; after that,
                // setRunTicks(2) and the decrement above keep later ticks at 0.65.
                this.m_21573_().m_26519_(vec3.f_82479_, vec3.f_82480_, vec3.f_82481_, this.isRunning() ? 0.65 : this.isRoar() ? 0.35 : 0.45);
                this.setRunTicks(2);
            } else {
                // During a roar the shadow drops its path and stands still.
                this.f_21344_.m_26573_();
            }
        }

        setupAnimations();
        super.m_8119_();
    }

    @Override
    public @Nullable SpawnGroupData m_6518_(@NotNull ServerLevelAccessor pServerLevel, @NotNull DifficultyInstance pDifficulty, @NotNull MobSpawnType pReason, @javax.annotation.Nullable SpawnGroupData pSpawnData, @javax.annotation.Nullable CompoundTag pNbt) {
        // A newly spawned shadow waits 100 ticks before its first roar instead of roaring
        // immediately.
        this.setRoarCooldown(100);
        return super.m_6518_(pServerLevel, pDifficulty, pReason, pSpawnData, pNbt);
    }

    @Override
    protected int getMaxLifeTime() {
        // Lifetime value this mob reports to AbstractDemon.
        return 800;
    }
}
