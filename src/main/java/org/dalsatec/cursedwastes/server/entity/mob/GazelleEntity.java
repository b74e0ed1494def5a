/*
 * Defines a rideable animal that eats tumbleweed and carries the player recorded as its food
 * thrower. The server keeps two countdowns, EatTicks and RideTicks, and lowers each by one per
 * tick. While EatTicks is positive, the custom move control drops new targets, random looking is
 * off, mounting is refused and any rider is dismounted. While EatTicks is between 25 and 75, the
 * server broadcasts an entity event that makes clients spawn tumbleweed particles and play a
 * sound. Only the player whose UUID is stored in synced data may mount, and only while RideTicks
 * is positive. While ridden and moving, holding CTRL on the rider's client turns on sprinting,
 * which changes speed values and adds dust particles.
 */
package org.dalsatec.cursedwastes.server.entity.mob;

import java.util.Optional;
import java.util.UUID;

import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ItemParticleOption;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.tags.BlockTags;
import net.minecraft.util.Mth;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.AnimationState;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.control.MoveControl;
import net.minecraft.world.entity.ai.goal.BreedGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.RandomStrollGoal;
import net.minecraft.world.entity.ai.goal.TemptGoal;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;

import org.jetbrains.annotations.Contract;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.dalsatec.cursedwastes.client.input.InputKey;
import org.dalsatec.cursedwastes.client.input.InputStateManager;
import org.dalsatec.cursedwastes.client.input.KeyPressType;
import org.dalsatec.cursedwastes.core.init.CWBlocks;
import org.dalsatec.cursedwastes.core.init.CWEntityTypes;
import org.dalsatec.cursedwastes.core.init.CWParticleTypes;
import org.dalsatec.cursedwastes.server.entity.ai.control.SmartGroundNavigation;
import org.dalsatec.cursedwastes.server.entity.ai.goal.GazelleEatTumbleweedGoal;
import org.dalsatec.cursedwastes.server.entity.ai.goal.GazelleRunAwayGoal;
import org.dalsatec.cursedwastes.util.CWUtils;
import org.dalsatec.cursedwastes.util.compound.EntityNBT;
import org.dalsatec.cursedwastes.util.compound.NBTType;

public class GazelleEntity extends Animal {

    // -------------------------------------------------------------------------
    // NBT Properties
    // -------------------------------------------------------------------------
    public static final EntityNBT<Integer> EAT_TICKS = new EntityNBT<>(GazelleEntity.class, "EatTicks",
            NBTType.INTEGER, 0);
    /**
     * Ride time left. Mounting needs it to be positive, and once the server has counted it down to
     * zero, m_274498_ dismounts the rider.
     */
    public static final EntityNBT<Integer> RIDE_TICKS = new EntityNBT<>(GazelleEntity.class, "RideTicks",
            NBTType.INTEGER, 0);
    // Used so only players that threw tumbleweed can even ride the gazelle
    private static final EntityDataAccessor<Optional<UUID>> FOOD_THROWER_UUID = SynchedEntityData.m_135353_(GazelleEntity.class,
            EntityDataSerializers.f_135041_);

    /**
     * Entity event id that the server broadcasts each tick EatTicks is in the 25 to 75 range.
     * m_7822_ handles it by spawning particles and playing a sound.
     */
    private static final byte EAT_EVENT = 10;

    // -------------------------------------------------------------------------
    // Instance Variables
    // -------------------------------------------------------------------------
    @Nullable
    private LivingEntity owner;
    @Nullable
    public UUID ownerUUID;

    // -------------------------------------------------------------------------
    // Animations
    // -------------------------------------------------------------------------
    public final AnimationState idleAnimationState = new AnimationState();
    public final AnimationState eatAnimationState = new AnimationState();
    /**
     * Restarts the idle animation in a 54-tick cycle: it is set to 53, counted down to 0 over 53
     * ticks, and the following tick restarts it.
     */
    public int idleAnimationTimeout = 0;
    /**
     * Set to 88 by entity event 2. The first client tick that sees 88 starts the eat animation,
     * and 88 ticks later the count reaches 0 and the animation is stopped.
     */
    public int eatAnimationTimeout = 0;


    public GazelleEntity(EntityType<? extends Animal> pEntityType, Level pLevel) {
        super(pEntityType, pLevel);
        m_274367_(1.2F); // Step-height
        // Prevent moving while eating
        this.f_21342_ = new MoveControl(this) {
            @Override
            public void m_6849_(double pX, double pY, double pZ, double pSpeed) {
                if(EAT_TICKS.get(GazelleEntity.this) <= 0) {
                    super.m_6849_(pX, pY, pZ, pSpeed);
                }
            }
        };
        this.f_21344_ = new SmartGroundNavigation(this, 0.7F);
        this.f_21364_ = 5; // Experience reward
    }


    // -------------------------------------------------------------------------
    // Entity Attributes & AI
    // -------------------------------------------------------------------------
    @Override
    protected void m_8099_() {
        // The base goals are added first. Two goals then share priority 1 and two share priority
        // 4.
        super.m_8099_();
        // Priority 1: Run away from players that approach unexpectedly.
        this.f_21345_.m_25352_(1, new GazelleRunAwayGoal(this));

        // Priority 1: Eat tumbleweeds
        this.f_21345_.m_25352_(1, new GazelleEatTumbleweedGoal(this));

        // Priority 2: Random stroll
        this.f_21345_.m_25352_(2, new RandomStrollGoal(this, 0.4F, 10));

        // Priority 4: Breeding
        this.f_21345_.m_25352_(4, new BreedGoal(this, 0.6F, GazelleEntity.class));

        // Priority 4: Be lured by tumbleweeds
        this.f_21345_.m_25352_(4, new TemptGoal(this, 0.5D, Ingredient.m_43927_(new ItemStack(CWBlocks.TUMBLEWEED.get().m_5456_())), false));

        // Priority 5: Look around randomly
        this.f_21345_.m_25352_(5, new RandomLookAroundGoal(this) {
            @Override
            public boolean m_8036_() {
                // Keeps random looking off while eating, matching the blocked move control.
                return super.m_8036_() && EAT_TICKS.get(GazelleEntity.this) <= 0;
            }
        });
    }

    public static AttributeSupplier.@NotNull Builder createAttributes() {
        // The f_22279_ value set here is replaced every server tick in m_8119_ with 0.3 or 0.45.
        return Animal.m_21183_()
                .m_22268_(Attributes.f_22276_, 10.0D)
                .m_22268_(Attributes.f_22277_, 48.0D)
                .m_22268_(Attributes.f_22279_, 0.4F);
    }

    // -------------------------------------------------------------------------
    // NBT
    // -------------------------------------------------------------------------
    @Override
    protected void m_8097_() {
        super.m_8097_();

        EAT_TICKS.define(this);
        RIDE_TICKS.define(this);

        // The thrower starts empty, and while it is empty getFoodThrower returns null, so no
        // player passes the mount check.
        this.m_20088_().m_135372_(FOOD_THROWER_UUID, Optional.empty());
    }

    // Save custom values
    @Override
    public void m_7380_(@NotNull CompoundTag pCompound) {
        super.m_7380_(pCompound);

        EAT_TICKS.write(this, pCompound);
        RIDE_TICKS.write(this, pCompound);

        // The UUID is written whenever one is held, whether or not the thrower is in the level.
        this.m_20088_().m_135370_(FOOD_THROWER_UUID).ifPresent(uuid -> pCompound.m_128362_("FoodThrowerUUID", uuid));
    }

    // Load custom values
    @Override
    public void m_7378_(@NotNull CompoundTag pCompound) {
        super.m_7378_(pCompound);

        EAT_TICKS.read(this, pCompound);
        RIDE_TICKS.read(this, pCompound);

        // A tag without the key leaves the thrower as it was before loading.
        if (pCompound.m_128403_("FoodThrowerUUID")) {
            setFoodThrower(pCompound.m_128342_("FoodThrowerUUID"));
        }
    }

    // -------------------------------------------------------------------------
    // Event Methods
    // -------------------------------------------------------------------------
    @Override
    protected float m_6059_() {
        return f_19788_ + 0.7F;
    }

    @Override
    protected void m_267689_(float pPartialTick) {
        // The value passed to f_267362_ is 0 unless the pose is STANDING. When standing it is
        // pPartialTick times 6, capped at 1: 0.1 gives 0.6, and 0.2 or more gives 1.
        var scale = m_20089_() == Pose.STANDING ? Math.min(pPartialTick * 6.0F, 1.0F) : 0.0F;
        this.f_267362_.m_267566_(scale, 0.5F);
    }


    // -------------------------------------------------------------------------
    // Animations
    // -------------------------------------------------------------------------
    private void setupAnimations() {
        // Client only; the server never touches these timeouts or animation states.
        if(m_9236_().f_46443_) {
            if (this.idleAnimationTimeout <= 0) {
                this.idleAnimationTimeout = 53;
                this.idleAnimationState.m_216977_(this.f_19797_);
            } else {
                --this.idleAnimationTimeout;
            }

            if (this.eatAnimationTimeout == 88)
                this.eatAnimationState.m_216977_(this.f_19797_);

            if (this.eatAnimationTimeout > 0)
                --this.eatAnimationTimeout;

            // This stop is called on every client tick while the timeout is zero, not just once
            // when it expires.
            if (this.eatAnimationTimeout <= 0)
                this.eatAnimationState.m_216973_();
        }
    }


    // -------------------------------------------------------------------------
    // Public Util Methods
    // -------------------------------------------------------------------------
    @Nullable
    public Entity getFoodThrower()
    {
        // The UUID is synced, so both sides can read it, but it is only looked up on a
        // ServerLevel. On the client this method always returns null.
        UUID uuid = this.m_20088_().m_135370_(FOOD_THROWER_UUID).orElse(null);
        if (this.m_9236_() instanceof ServerLevel serverLevel) {
            return uuid == null ? null : serverLevel.m_8791_(uuid);
        }
        return null;
    }

    public void setFoodThrower(@Nullable UUID pEntityUUID)
    {
        // A null argument clears the thrower, because Optional.ofNullable turns it into an empty
        // value. Being synced data, the change reaches clients.
        this.m_20088_().m_135381_(FOOD_THROWER_UUID, Optional.ofNullable(pEntityUUID));
    }

    // -------------------------------------------------------------------------
    // Riding
    // -------------------------------------------------------------------------
    @Override
    public double m_6048_() {
        // m_19956_ uses this as the height above the gazelle's y at which the rider is placed.
        return 0.7F;
    }

    @Override
    protected float m_245547_(@NotNull Player pRider) {
        // Returns 0.23 while sprinting and 0.1 otherwise. Sprinting is controlled by CTRL in
        // m_8119_.
        return this.m_20142_() ? 0.23F : 0.1F;
    }

    @Override
    protected @NotNull Vec3 m_274312_(@NotNull Player pRider, @NotNull Vec3 pTravelVector) {
        // Backward input is zeroed so the gazelle cannot move in reverse. For example, f_20900_ 1
        // and f_20902_ 1 give (0.35, 0, 0.8), while f_20902_ -1 gives a zero third component.
        float forwardMovement = pRider.f_20902_ < 0.0F ? 0.0F : 1.0F;
        return new Vec3(pRider.f_20900_ * 0.35F, 0.0D, pRider.f_20902_ * 0.8F * forwardMovement);
    }

    @Override
    protected void m_274498_(@NotNull Player pRider, @NotNull Vec3 pTravelVector) {
        // Base movement runs first; the turning and the dismount check come after it on the same
        // call.
        super.m_274498_(pRider, pTravelVector);

        // Rotate gazelle's body to match the direction the player is facing
        if((pRider.f_20900_ != 0.0F || pRider.f_20902_ != 0.0F)) {
            // Blends f_20886_ toward f_20885_ by the client's partial tick; the server takes
            // f_20885_. For example, 10 and 30 at 0.5 give 20.
            float targetYaw = pRider.f_20886_ + (pRider.f_20885_ - pRider.f_20886_) * (this.m_9236_().f_46443_ ? Minecraft.m_91087_().getPartialTick() : 1.0F);

            float interpolatedRotation = Mth.m_14189_(0.1F, this.f_19859_, targetYaw);

            // The eased value goes into f_19859_, f_20883_ and f_20885_, so all three hold the
            // same value after each call with rider input.
            this.f_19859_ = interpolatedRotation;
            this.f_20883_ = this.f_19859_;
            this.f_20885_ = this.f_19859_;

            // Also turn the gazelle's yaw toward the rider's yaw
            this.m_146922_(Mth.m_14189_(0.1F, this.m_146908_(), pRider.m_146908_()));
        }

        // Dismount the rider when the ride time is up or while eating
        if(RIDE_TICKS.get(this) <= 0 || EAT_TICKS.get(this) > 0) {
            // This check runs whether or not the rider gave input, so the rider is removed on the
            // first call after RideTicks reaches zero or eating begins.
            pRider.m_8127_();
        }
    }

    /**
     * Copies the gazelle's m_146908_, m_146909_ and m_6080_ values onto the player before calling
     * m_20329_. It returns true for any non-null player, whatever m_20329_ does.
     */
    @Contract("null->false")
    public boolean startRiding(@Nullable Player pPlayer)
    {
        if(pPlayer != null) {
            pPlayer.m_146922_(m_146908_());
            pPlayer.m_146926_(m_146909_());
            pPlayer.m_5616_(m_6080_());
            pPlayer.m_20329_(this);
            return true;
        }

        return false;
    }

    public LivingEntity m_6688_() {
        // Yields the m_146895_ entity only when it is a Player; any other entity gives null.
        return this.m_146895_() instanceof Player player ? player : null;
    }

    @Override
    protected void m_19956_(@NotNull Entity pPassenger, @NotNull MoveFunction pCallback) {
        if (this.m_20365_(pPassenger)) {
            // A passenger that passes m_20365_ is placed at the gazelle's own x and z and m_6048_
            // (0.7) above its y, with no sideways offset. Any other passenger uses the base
            // placement.
            pCallback.m_20372_(pPassenger, this.m_20185_(), this.m_20186_() + this.m_6048_(), this.m_20189_());
        } else {
            super.m_19956_(pPassenger, pCallback);
        }
    }


    // -------------------------------------------------------------------------
    // Other Events
    // -------------------------------------------------------------------------
    @Override
    public void m_7822_(byte pId) {

        // Switch case based on unique event ID
        switch (pId)
        {
            // Event 2 arms the 88-tick eat animation that setupAnimations plays.
            case 2 -> eatAnimationTimeout = 88;
            case EAT_EVENT -> {
                // Tumbleweed particles
                if (((EAT_TICKS.get(this) % 10) == 0)) {
                    for(int i = 0; i < 6; i++) {

                        float motionFactor = 0.1F;
                        float randomMotionFactorX = motionFactor * (f_19796_.m_188501_() - 0.5F);
                        float randomMotionFactorZ = motionFactor * (f_19796_.m_188501_() - 0.5F);
                        Vec3 motion = new Vec3(randomMotionFactorX, 0, randomMotionFactorZ);

                        // Before turning, the offset has x within ±0.4, y from -0.3 to -0.9 and z
                        // from 0.8 to 1.2. It is turned by -f_20883_ converted from degrees to
                        // radians, then moved to the gazelle's x and z and m_20188_ plus 1. The
                        // spawn call then subtracts a further 1.4 from y.
                        Vec3 particlePos = new Vec3(((f_19796_.m_188501_() - 0.5F) * 0.8F), -(f_19796_.m_188501_() * 0.6D) - 0.3D, 1.0D + ((f_19796_.m_188501_() - 0.5F) * 0.4F));
                        particlePos = particlePos.m_82524_(-this.f_20883_ * ((float)Math.PI / 180F)).m_82520_(this.m_20185_(), this.m_20188_() + 1.0D, this.m_20189_());

                        m_9236_().m_7106_(new ItemParticleOption(ParticleTypes.f_123752_, new ItemStack(CWBlocks.TUMBLEWEED.get().m_5456_())), particlePos.f_82479_, particlePos.f_82480_ - 1.4F, particlePos.f_82481_, motion.f_82479_, 0.05F, motion.f_82481_);

                    }
                }

                if(!m_20067_()) {
                    m_5496_(SoundEvents.f_12181_, 0.5F + 0.5F * this.f_19796_.m_188503_(2), (f_19796_.m_188501_() - f_19796_.m_188501_()) * 0.2F + 1.0F);
                }
            }
            default -> super.m_7822_(pId);
        }
    }


    // -------------------------------------------------------------------------
    // Interaction Methods
    // -------------------------------------------------------------------------
    @Override
    public @NotNull InteractionResult m_7111_(@NotNull Player pPlayer, @NotNull Vec3 pPosition, @NotNull InteractionHand pUsedHand) {

        // This is a reference comparison with the entity found by UUID. Because getFoodThrower is
        // null on the client, the client always reaches FAIL, and only the server can succeed.
        if (getFoodThrower() == pPlayer) {
            // Mounting needs ride time left, m_7310_ true for this player, m_6162_ false, and
            // EatTicks at zero. Any failed check falls through to FAIL.
            if (RIDE_TICKS.get(this) > 0 && this.m_7310_(pPlayer) && !this.m_6162_()) {
                if (EAT_TICKS.get(this) <= 0) {
                    if (this.startRiding(pPlayer)) {
                        return InteractionResult.SUCCESS;
                    }
                }
            }
        }

        return InteractionResult.FAIL;
    }


    // -------------------------------------------------------------------------
    // Event Methods
    // -------------------------------------------------------------------------
    @Override
    public void m_8107_() {
        super.m_8107_();
    }

    @Override
    public void m_8119_() {

        // When the movement check with threshold 0.1 fails, sprinting is switched off, so dust
        // stops and the server picks the non-sprint speed.
        if(CWUtils.isEntityMoving(this, 0.1F)) {
            // Only modify if riding
            if(m_20160_() && m_146895_() != null && m_9236_().f_46443_ && m_146895_() == Minecraft.m_91087_().f_91074_) {
                // The sprint flag follows CTRL being held, but only on the client whose player
                // rides it.
                m_6858_(InputStateManager.getInstance().isKeyPress(InputKey.CTRL, KeyPressType.HOLD));
            }

            // particle effects
            if (this.m_20142_() && this.f_19797_ % 2 == 0) {
                // While sprinting, dust is tried every second tick from the block returned by
                // m_20097_.
                BlockPos blockPos = this.m_20097_();
                BlockState state = this.m_9236_().m_8055_(blockPos);

                // If addRunningEffects returns true, the block has handled the effect itself and
                // nothing more is spawned here. Blocks with an INVISIBLE render shape get no
                // particles.
                if (!state.addRunningEffects(this.m_9236_(), blockPos, this)) {
                    if (state.m_60799_() != RenderShape.INVISIBLE) {
                        Vec3 delta = this.m_20184_();
                        // The spawn x and z are jittered by up to half of m_20205_ either side,
                        // then clamped to the block's span. For example, a block at x 10 keeps x
                        // within 10 to 11.
                        double xPos = Mth.m_14008_(this.m_20185_() + (this.f_19796_.m_188500_() - 0.5D) * this.m_20205_(),
                                blockPos.m_123341_(), blockPos.m_123341_() + 1);
                        double zPos = Mth.m_14008_(this.m_20189_() + (this.f_19796_.m_188500_() - 0.5D) * this.m_20205_(),
                                blockPos.m_123343_(), blockPos.m_123343_() + 1);

                        // f_49993_ or COMPACT_RED_SAND gives RED_SAND_DUST, f_49992_ gives
                        // SAND_DUST, the f_144274_ tag gives f_123777_, and any other block gives
                        // nothing. The particle velocity is the gazelle's x and z motion divided
                        // by 2.5.
                        if (state.m_60713_(Blocks.f_49993_) || state.m_60713_(CWBlocks.COMPACT_RED_SAND.get())) {
                            this.m_9236_().m_7106_(CWParticleTypes.RED_SAND_DUST.get(), xPos, this.m_20186_() + 0.3D,
                                    zPos, delta.f_82479_ / 2.5, 0.0D, delta.f_82481_ / 2.5);
                        } else if (state.m_60713_(Blocks.f_49992_)) {
                            this.m_9236_().m_7106_(CWParticleTypes.SAND_DUST.get(), xPos, this.m_20186_() + 0.3D,
                                    zPos, delta.f_82479_ / 2.5, 0.0D, delta.f_82481_ / 2.5);
                        } else if (state.m_204336_(BlockTags.f_144274_)) {
                            this.m_9236_().m_7106_(ParticleTypes.f_123777_, xPos, this.m_20186_() + 0.3D,
                                    zPos, delta.f_82479_ / 2.5, 0.0D, delta.f_82481_ / 2.5);
                        }
                    }
                }
            }
        } else {
            // With sprinting cleared, the server branch below sets f_22279_ to 0.45 on this same
            // tick.
            m_6858_(false);
        }

        // Tick down ride time
        if(!m_9236_().f_46443_) {

            // Set movement speed based on if running
            CWUtils.setAttributeValue(this, Attributes.f_22279_, this.m_20142_() ? 0.3F : 0.45F);

            // Tick down ride timer
            RIDE_TICKS.set(this, Math.max(RIDE_TICKS.get(this) - 1, 0));

            // Trigger eating effects if valid
            if(EAT_TICKS.get(this) == Mth.m_14045_(EAT_TICKS.get(this), 25, 75)) {
                // Sent each server tick where clamping to 25..75 leaves EatTicks unchanged,
                // checked before the decrement. A count starting at 80 sends the event on the
                // ticks that read 75 down to 25, 51 times in all.
                this.m_9236_().m_7605_(this, EAT_EVENT);
            }

            // Tick down eat time
            EAT_TICKS.set(this, Math.max(EAT_TICKS.get(this) - 1, 0));
        }

        // Animations update after the countdowns have changed and before the base tick runs.
        setupAnimations();
        super.m_8119_();
    }

    @Nullable
    @Override
    public AgeableMob m_142606_(@NotNull ServerLevel pServerLevel, @NotNull AgeableMob pMob) {
        // The offspring is always a new gazelle from the registered type, whatever pMob is.
        return CWEntityTypes.GAZELLE.get().m_20615_(pServerLevel);
    }

    @Override
    protected void m_7355_(@NotNull BlockPos pPos, @NotNull BlockState pState) {
        // pPos and pState are ignored, so the same sound plays on every block.
        m_5496_(SoundEvents.f_12035_, 1.0F, 1.3F);
    }
}
