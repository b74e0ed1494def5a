/*
 * Defines a flying demon head whose scream, while its screaming counter is positive, damages
 * living entities in a small box around it once every 20 counts. The scream also plays a looping
 * animation on the client. The counter is an EntityNBT that is defined in synced data, saved and
 * loaded with the entity, and lowered by one per tick here; this class only counts it down.
 * entityCanBeHurtByScream filters victims by an immunity tag and by owner, so heads and tamed
 * animals sharing this head's owner are spared.
 */
package org.dalsatec.cursedwastes.server.entity.mob;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.AnimationState;
import net.minecraft.world.entity.EntitySelector;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.monster.warden.Warden;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;

import org.jetbrains.annotations.Contract;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.dalsatec.cursedwastes.core.init.CWTags;
import org.dalsatec.cursedwastes.server.entity.ai.goal.VultureHeadFlyAroundMob;
import org.dalsatec.cursedwastes.server.entity.base.AbstractDemonHead;
import org.dalsatec.cursedwastes.util.compound.EntityNBT;
import org.dalsatec.cursedwastes.util.compound.NBTType;

public class VultureHeadEntity extends AbstractDemonHead {
    /**
     * Scream countdown; while above 0 it drives both the damage in the per-tick method and the
     * client animation.
     */
    public static final EntityNBT<Integer> SCREAMING_TICK = new EntityNBT<>(VultureHeadEntity.class, "ScreamingTick", NBTType.INTEGER, 0);
    public final AnimationState screamingAnimationState = new AnimationState();
    public int screamingAnimationTimeout = 0;

    public VultureHeadEntity(EntityType<? extends AbstractDemonHead> pEntityType, Level pLevel) {
        super(pEntityType, pLevel);
    }

    public static AttributeSupplier.@NotNull Builder createAttributes() {
        return AbstractDemonHead.m_21183_()
                .m_22268_(Attributes.f_22276_, 9.0)
                .m_22268_(Attributes.f_22277_, 48.0)
                .m_22268_(Attributes.f_22281_, 9.0)
                .m_22268_(Attributes.f_22279_, 0.9F)
                .m_22268_(Attributes.f_22282_, 0.4F)
                .m_22268_(Attributes.f_22284_, 0.2F);
    }

    @Override
    protected void m_8099_() {
        // Fly-around goal at priority 1 with speed modifier 1.0, added before the parent's goals.
        this.f_21345_.m_25352_(1, new VultureHeadFlyAroundMob(this, 1.0));
        super.m_8099_();
    }

    private void setupAnimations() {
        if (this.m_9236_().f_46443_) {
            // Starts the scream animation when screaming and the 100-tick timeout has lapsed, so a
            // long scream restarts it every 100 ticks; it stops once the counter reaches 0.
            if (SCREAMING_TICK.get(this) > 0  && this.screamingAnimationTimeout <= 0) {
                this.screamingAnimationTimeout = 100;
                this.screamingAnimationState.m_216977_(this.f_19797_);
            } else {
                this.screamingAnimationTimeout--;
            }

            if (SCREAMING_TICK.get(this) <= 0) {
                this.screamingAnimationState.m_216973_();
            }
        }
    }


    @Override
    protected void m_8097_() {
        super.m_8097_();
        SCREAMING_TICK.define(this);
    }

    @Override
    public void m_7380_(@NotNull CompoundTag pCompound) {
        super.m_7380_(pCompound);
        // Written after the parent's data, so the countdown survives a reload in the middle of a
        // scream.
        SCREAMING_TICK.write(this, pCompound);
    }

    @Override
    public void m_7378_(@NotNull CompoundTag pCompound) {
        super.m_7378_(pCompound);
        SCREAMING_TICK.read(this, pCompound);
    }

    @Contract("null->false")
    public boolean entityCanBeHurtByScream(@Nullable LivingEntity pTarget) {
        // Rules apply in order. Tagged immune types are spared. Tamed animals with the same owner
        // are spared. A demon head is spared if it owns itself or shares this head's owner.
        // Anything else is hurt unless it is this head's owner.
        if (pTarget != null && pTarget.m_6095_().m_204039_(CWTags.EntityTypes.TAG_SCREAM_IMMUNE)) return false;
        if (pTarget instanceof TamableAnimal animal && animal.m_269323_() == this.m_269323_()) return false;
        if (pTarget instanceof AbstractDemonHead head) {
            if (head.m_269323_() == pTarget) return false;
            return this.m_269323_() != head.m_269323_();
        }
        return this.m_269323_() != pTarget;
    }

    @Override
    public void m_8119_() {
        if (SCREAMING_TICK.get(this) > 0) {
            // Box of half-size 2.5 centred on the head's position point, so it reaches 2.5 blocks
            // along each axis.
            AABB aabb = new AABB(this.m_20182_(), this.m_20182_()).m_82400_(2.5);

            // The scream deals damage once per second to entities around the head
            this.m_9236_().m_6443_(LivingEntity.class, aabb, EntitySelector.f_20402_)
            .forEach(entity -> {
                // The count is tested before the decrement below, so a scream started at 100 hits
                // at 100, 80, 60, 40 and 20, five times in all.
                if (SCREAMING_TICK.get(this) % 20 == 0 && this.entityCanBeHurtByScream(entity)) {
                    // Wardens take a flat 10. Others take 5 divided by their distance, so 2.5 at
                    // distance 2 and 10 at distance 0.5; nearer targets take more.
                    entity.m_6469_(this.m_269291_().m_269333_(this), entity instanceof Warden ? 10f : 5f / this.m_20270_(entity));
                }
            });
            SCREAMING_TICK.set(this, SCREAMING_TICK.get(this) - 1);
        }

        setupAnimations();
        super.m_8119_();
    }
}
