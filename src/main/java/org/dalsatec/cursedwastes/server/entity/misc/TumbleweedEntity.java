/*
 * Models a tumbleweed mob that carries one weighted-random item in its main hand, rolls with
 * particles and a rotation animation on the client, and ages on the server. On the client, m_8119_
 * emits red sand dust and tumbleweed particles while it moves, and restarts rotateAnimation every
 * 21 ticks. On the server it increments LIFE_TIME and calls destroy once the count is at least
 * 1200 while it is in a fluid. On both sides, every tick, it calls m_5997_ with a small x push. On
 * the server, interacting with it removes it and drops the held stack as an ItemEntity; on the
 * client it only shows a burst of particles.
 */
package org.dalsatec.cursedwastes.server.entity.misc;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.AnimationState;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;

import org.jetbrains.annotations.NotNull;
import org.dalsatec.cursedwastes.core.init.CWParticleTypes;
import org.dalsatec.cursedwastes.util.CWUtils;
import org.dalsatec.cursedwastes.util.compound.EntityNBT;
import org.dalsatec.cursedwastes.util.compound.NBTType;
import org.dalsatec.cursedwastes.util.math.random.RandomSelector;

public class TumbleweedEntity extends Mob{
    private static final EntityNBT<Integer> LIFE_TIME = new EntityNBT<>(TumbleweedEntity.class, "LifeTime", NBTType.INTEGER, 0);
    public final AnimationState rotateAnimation = new AnimationState();
    public int rotateAnimationTimeout = 0;

    public TumbleweedEntity(EntityType<? extends Mob> entityType, Level level) {
        super(entityType, level);

        // Picks one stack per construction from seven weighted candidates; the weights add up to
        // 1.99.
        this.m_21008_(InteractionHand.MAIN_HAND,
                new RandomSelector<ItemStack>()
                        .addWeight(new ItemStack(Items.f_42398_), 0.6)
                        .addWeight(new ItemStack(Items.f_42401_), 0.45)
                        .addWeight(new ItemStack(Items.f_42583_), 0.35)
                        .addWeight(new ItemStack(Items.f_42500_), 0.26)
                        .addWeight(new ItemStack(Items.f_42587_), 0.20)
                        .addWeight(new ItemStack(Items.f_42749_), 0.10)
                        .addWeight(new ItemStack(Items.f_42416_), 0.03)
                        .getRandomByWeight());
    }

    public static AttributeSupplier.@NotNull Builder createAttributes() {
        // Sets f_22276_ to 25 and adds f_22277_ without an explicit value.
        return m_21183_()
                .m_22268_(Attributes.f_22276_, 25.0D)
                .m_22266_(Attributes.f_22277_);
    }

    @Override
    public float getStepHeight() {
        return 1.6f;
    }

    @Override
    protected void m_8097_() {
        super.m_8097_();
        LIFE_TIME.define(this);
    }

    @Override
    public void m_7380_(@NotNull CompoundTag compound) {
        super.m_7380_(compound);
        LIFE_TIME.write(this, compound);
    }

    @Override
    public void m_7378_(@NotNull CompoundTag compound) {
        super.m_7378_(compound);
        LIFE_TIME.read(this, compound);
    }


    /**
     * Computes tan(m_267756_() * factor - 0.2) and returns true while its magnitude is below
     * scale. With the tick's 0.2 and 0.6, a value of 0 gives tan(-0.2) ≈ -0.203, whose square
     * 0.041 is under 0.36, so dust spawns. Because tan repeats every pi, dust comes in bursts as
     * the value grows.
     */
    public boolean calculateDustSpawn(@NotNull LivingEntity entity, float animationSpeedFactor, float scale) {
        float f = entity.f_267362_.m_267756_() * animationSpeedFactor;
        float output =  (float)Math.tan(f -0.2f);

        return (output * output) < scale*scale;
    }

    @Override
    public void m_8119_() {
        super.m_8119_();

        if (this.m_9236_().f_46443_) {
            if (CWUtils.isEntityMoving(this, 0.05f)) {
                // Dust requires every 7th tick, ground contact, no fluid and calculateDustSpawn.
                // Each pass yields two puffs, with offsets in [-0.5, 0.5) passed to m_20165_ and
                // m_20246_.
                if (f_19797_ % 7 ==0)
                    if (m_20096_() && !isInFluidType())
                        if (calculateDustSpawn(this, 0.2f, 0.6f))
                            for (int i = 0; i < 2; i++) {
                                this.m_9236_().m_7106_(CWParticleTypes.RED_SAND_DUST.get(),
                                        this.m_20165_(this.m_217043_().m_188500_() - 0.5),
                                        this.m_20186_() + 0.05f,
                                        this.m_20246_(this.m_217043_().m_188500_() - 0.5),
                                        0.0D, 0.03f, 0.0D);
                            }


                if (f_19797_ % 4 == 0) {
                    // The bound is re-rolled at every loop check, so after the first particle each
                    // further one needs a fresh 1-in-2 roll. That gives 1 particle half the time,
                    // 2 a quarter of the time and 3 a quarter of the time.
                    for (int i = 0; i < (m_217043_().m_188503_(2) == 0 ? 3 : 1); i++) {
                        this.m_9236_().m_7106_(CWParticleTypes.TUMBLEWEED.get(),
                                this.m_20165_(this.m_217043_().m_188500_() - 0.5),
                                this.m_20186_() + 0.05f,
                                this.m_20246_(this.m_217043_().m_188500_() - 0.5),
                                0.0D, -0.01f, 0.0D);
                    }
                }
            }
            // The timeout starts at 0, so the animation begins on the first client tick.
            if (rotateAnimationTimeout <= 0) {
                this.rotateAnimationTimeout = 20;
                this.rotateAnimation.m_216977_(this.f_19797_);
            } else {
                --this.rotateAnimationTimeout;
            }
        } else {
            // Only a tumbleweed at least 1200 ticks old that is in a fluid is destroyed. Otherwise
            // the count keeps rising, so an old one is destroyed on the first server tick it
            // spends in fluid.
            if (LIFE_TIME.get(this) >= 1200 && this.isInFluidType())
                this.destroy();
            else
                LIFE_TIME.set(this, LIFE_TIME.get(this) + 1);
        }

        this.m_5997_(0.1f, 0.0, 0.0);
    }

    /**
     * Called only from the server branch of m_8119_, so the particles are sent to the clients.
     */
    public void destroy() {
        // The ServerLevel cast relies on the server-only caller. Six particle sends go out at
        // random points around the body before removal.
        for (int i = 0; i < 6; i++) {
            ((ServerLevel) this.m_9236_()).m_8767_(CWParticleTypes.TUMBLEWEED.get(),
                    this.m_20165_(this.m_217043_().m_188500_()),
                    this.m_20227_(this.m_217043_().m_188500_() - 0.2f),
                    this.m_20246_(this.m_217043_().m_188500_()),
                    0, 0.0D, -0.05f, 0.0D, 1.0D);
        }

        this.m_146870_();
    }

    /**
     * Left empty, replacing the parent's handling of this position and state.
     */
    protected void m_7355_(@NotNull BlockPos pos, @NotNull BlockState state) {
    }

    @NotNull
    @Override
    public InteractionResult m_7111_(@NotNull Player player, @NotNull Vec3 vec, @NotNull InteractionHand hand) {
        if (!this.m_9236_().f_46443_) {
            this.m_146870_();
            // The held stack is dropped at the tumbleweed's position right after m_146870_.
            ItemEntity itemEntity = new ItemEntity(m_9236_(), this.m_20185_(), this.m_20186_(), this.m_20189_(), this.m_21120_(InteractionHand.MAIN_HAND));
            this.m_9236_().m_7967_(itemEntity);
        } else for (int i = 0; i < 6; i++) {
            this.m_9236_().m_7106_(CWParticleTypes.TUMBLEWEED.get(),
                    this.m_20165_(this.m_217043_().m_188500_()),
                    this.m_20227_(this.m_217043_().m_188500_() - 0.2f),
                    this.m_20246_(this.m_217043_().m_188500_()),
                    0.0D, -0.05f, 0.0D);
        }

        // SUCCESS is returned on both sides, whether the tumbleweed was removed or only particles
        // were shown.
        return InteractionResult.SUCCESS;
    }

    @Override
    public boolean m_142535_(float fallDistance, float multiplier, @NotNull DamageSource source) {
        // Reports false for every fall.
        return false;
    }

    protected void m_21229_() {
    }
}
