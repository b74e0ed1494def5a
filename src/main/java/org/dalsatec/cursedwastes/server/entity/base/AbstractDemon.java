/*
 * Gives demon mobs three synced NBT values (a soul flag, a remaining-life counter and a
 * limited-life switch), plus an owner kept both as a cached LivingEntity and as a UUID. The
 * constructor installs SmartGroundNavigation and seeds the life counter from getMaxLifeTime, which
 * subclasses override. The values are registered in m_8097_, saved in m_7380_ and restored in
 * m_7378_. The owner UUID travels with them under the "Owner" key and is turned back into an
 * entity lazily, on a ServerLevel, in m_269323_. m_8119_ counts life down, and m_6469_, m_21040_,
 * m_6785_ and m_6667_ apply soul and owner rules to damage, targeting, despawning and death.
 */
package org.dalsatec.cursedwastes.server.entity.base;

import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.OwnableEntity;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.targeting.TargetingConditions;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.NotNull;
import org.dalsatec.cursedwastes.core.init.CWParticleTypes;
import org.dalsatec.cursedwastes.server.entity.ai.ISmartMob;
import org.dalsatec.cursedwastes.server.entity.ai.ai_system.TaskManager;
import org.dalsatec.cursedwastes.server.entity.ai.control.SmartGroundNavigation;
import org.dalsatec.cursedwastes.util.compound.EntityNBT;
import org.dalsatec.cursedwastes.util.compound.NBTType;

/**
 <p>Base class for all demonic entities.</p>
 This class defines the basic behavior of demons, including their life cycle, ownership, and special abilities.
 Demons can be shadowed souls or limited-life entities that disappear after a certain time.
 */
public class AbstractDemon extends PathfinderMob implements ISmartMob, OwnableEntity {
    public static final EntityNBT<Boolean> IS_SOUL = new EntityNBT<>(AbstractDemon.class, "IsShadow", NBTType.BOOLEAN, false);
    public static final EntityNBT<Integer> LIFE_TIME = new EntityNBT<>(AbstractDemon.class, "LifeTime", NBTType.INTEGER, 0);
    public static final EntityNBT<Boolean> LIMITED_LIFE = new EntityNBT<>(AbstractDemon.class, "LimitedLife", NBTType.BOOLEAN, false);
    /**
     * Cached owner entity. It can be null while ownerUUID is set, until m_269323_ resolves it on a
     * ServerLevel.
     */
    @Nullable private LivingEntity owner;
    @Nullable public UUID ownerUUID;

    public AbstractDemon(EntityType<? extends PathfinderMob> entityType, Level level) {
        super(entityType, level);
        this.f_21344_ = new SmartGroundNavigation(this, 1);

        // getMaxLifeTime is dispatched to the subclass here, so a head starts at 1200 rather than
        // the base value of 1.
        LIFE_TIME.set(this, getMaxLifeTime());
    }

    @Override
    public TaskManager getTaskManager() {
        // No instance is cached: each call returns a new TaskManager bound to this demon.
        return new TaskManager(this);
    }


    @Override
    protected void m_8097_() {
        super.m_8097_();
        IS_SOUL.define(this);
        LIFE_TIME.define(this);
        LIMITED_LIFE.define(this);
    }

    @Override
    public void m_7380_(@NotNull CompoundTag compound) {
        super.m_7380_(compound);
        IS_SOUL.write(this, compound);
        LIFE_TIME.write(this, compound);
        // The key is written only when an owner UUID exists. When the key is absent, m_7378_
        // leaves ownerUUID as it was.
        if (this.ownerUUID != null) compound.m_128362_("Owner", this.ownerUUID);
        LIMITED_LIFE.write(this, compound);
    }

    @Override
    public void m_7378_(@NotNull CompoundTag compound) {
        super.m_7378_(compound);
        IS_SOUL.read(this, compound);
        LIFE_TIME.read(this, compound);
        if (compound.m_128403_("Owner")) this.ownerUUID = compound.m_128342_("Owner");
        LIMITED_LIFE.read(this, compound);
    }

    @Override
    @Nullable
    public LivingEntity m_269323_() {
        if (this.m_9236_() instanceof ServerLevel serverLevel) {
            // After a successful lookup the cached entity is returned without consulting the UUID.
            // If the UUID matches no LivingEntity, the lookup is tried again on the next call.
            if (this.owner == null && this.ownerUUID != null) {
                Entity entity = serverLevel.m_8791_(this.ownerUUID);
                if (entity instanceof LivingEntity living) {
                    this.owner = living;
                }
            }
        }
        return this.owner;
    }
    public void setOwner(@Nullable LivingEntity newOwner){
        this.owner = newOwner;
        // Keeps the cached entity and the UUID in step; passing null clears both.
        this.ownerUUID = newOwner == null ? null : newOwner.m_20148_();
    }
    @Nullable
    public UUID m_21805_() {
        return this.ownerUUID;
    }

    protected int getMaxLifeTime() {
        return 1;
    }

    @Override
    public void m_8119_() {
        super.m_8119_();

        if (!this.m_9236_().f_46443_)
            if (LIMITED_LIFE.get(this)) {
                // Counts down by one per call while the value is positive. With the base maximum
                // of 1, a limited-life demon goes from 1 to 0 on one call and gets smoke and
                // m_146870_ on the next.
                if (LIFE_TIME.get(this) > 0) {
                    LIFE_TIME.set(this, LIFE_TIME.get(this) - 1);
                } else {
                    this.summonSmoke();
                    this.m_146870_();
                }
            }
    }

    public void summonSmoke() {
        if (!this.m_9236_().m_5776_())
            if (this.m_9236_() instanceof ServerLevel serverLevel) {
                float width = this.m_20205_();
                float height = this.m_20206_();
                // The count scales with the box size: a width of 0.6 and a height of 1.8 give
                // 0.6*1.8*13 = 14.04, truncated to 14.
                int particleCount = (int) (width * height * 13);
                serverLevel.m_8767_(CWParticleTypes.DARK_CLOUD.get(),
                        this.m_20185_(), this.m_20186_() + height / 2f, this.m_20189_(),
                        particleCount,
                        width / 2f, height / 4f, width / 2f,
                        0.0D);
            }
    }

    @Override
    public boolean m_6469_(@NotNull DamageSource source, float amount) {
        Entity directEntity = source.m_7640_();

        // A soul takes only 1 damage from any source, unless the direct attacker's m_21205_ stack
        // is Items.f_42000_. In that case smoke is spawned, m_146870_ runs, and the full amount
        // still goes to the parent.
        if (IS_SOUL.get(this)) {
            if (directEntity instanceof LivingEntity attacker) {
                if (attacker.m_21205_().m_150930_(Items.f_42000_)) {
                    summonSmoke();
                    this.m_146870_();
                    return super.m_6469_(source, amount);
                }
            }
            return super.m_6469_(source, 1);
        } else return super.m_6469_(source, amount);
    }

    @Override
    public boolean m_21040_(@NotNull LivingEntity target, @NotNull TargetingConditions condition) {
        // Refuses any target that reports the same owner. Both sides may return null, so an
        // ownerless demon also skips ownerless ownable targets.
        if (target instanceof OwnableEntity ownable)
            if (ownable.m_269323_() == this.m_269323_())
                return false;

        return super.m_21040_(target, condition);
    }


    @Override
    public boolean m_6785_(double distanceToClosestPlayer) {
        // Returns false only when the owner is a Player. An unowned demon, or one owned by a
        // non-player, returns true.
        return !(this.m_269323_() instanceof Player);
    }

    @Override
    public void m_6667_(@NotNull DamageSource source) {
        // Smoke is spawned only for souls, and before the parent's death handling runs.
        if (IS_SOUL.get(this)) this.summonSmoke();
        super.m_6667_(source);
    }
}
