/*
 * Defines a flying demon-head mob that adds one shooting goal before its base class's goals. It
 * plays a shoot animation when it receives entity event 45. The event sets a 20-tick client
 * countdown; the first client tick that sees 20 starts the animation, and each tick lowers the
 * count toward zero. Its attribute values are the same as BullHeadEntity's.
 */
package org.dalsatec.cursedwastes.server.entity.mob;

import net.minecraft.world.entity.AnimationState;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.NotNull;
import org.dalsatec.cursedwastes.server.entity.ai.goal.FlyAroundAndShootAtMob;
import org.dalsatec.cursedwastes.server.entity.base.AbstractDemonHead;

public class LizardHeadEntity extends AbstractDemonHead {

    // -------------------------------------------------------------------------
    // Animations
    // -------------------------------------------------------------------------
    public final AnimationState shootAnimationState = new AnimationState();
    /**
     * Reaching zero does not stop shootAnimationState. Only a new event 45, which sets the count
     * back to 20, starts the animation again at the current tick.
     */
    public int shootAnimationTimeout = 0;

    // Values
    private int shootAnimationTick;


    public LizardHeadEntity(EntityType<? extends AbstractDemonHead> pEntityType, Level pLevel) {
        super(pEntityType, pLevel);

    }


    // -------------------------------------------------------------------------
    // Entity Attributes & AI
    // -------------------------------------------------------------------------
    public static AttributeSupplier.@NotNull Builder createAttributes() {
        return AbstractDemonHead.m_21183_()
            .m_22268_(Attributes.f_22276_, 9.0D)
            .m_22268_(Attributes.f_22277_, 48.0D)
            .m_22268_(Attributes.f_22281_, 9.0D)
            .m_22268_(Attributes.f_22279_, 0.9F)
            .m_22268_(Attributes.f_22282_, 0.4F)
            .m_22268_(Attributes.f_22284_, 0.2F);
    }

    @Override
    protected void m_8099_() {

        // Priority 1: Shoot at the player
        this.f_21345_.m_25352_(1, new FlyAroundAndShootAtMob(this, 1.5D));

        super.m_8099_();
    }


    // -------------------------------------------------------------------------
    // Animations
    // -------------------------------------------------------------------------
    private void setupAnimations() {
        if(m_9236_().f_46443_) {
            // For example, event 45 sets 20; the next call starts the animation and lowers the
            // count to 19, and 19 more calls bring it to 0.
            if(this.shootAnimationTimeout == 20)
                this.shootAnimationState.m_216977_(this.f_19797_);

            if(this.shootAnimationTimeout > 0)
                --this.shootAnimationTimeout;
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
            // Any other id goes to the base handler, so base events keep working.
            case 45 -> this.shootAnimationTimeout = 20;
            default -> super.m_7822_(pId);
        }
    }


    // -------------------------------------------------------------------------
    // Event Methods
    // -------------------------------------------------------------------------
    @Override
    public void m_8119_() {
        // The animation update runs before the base tick.
        setupAnimations();
        super.m_8119_();
    }
}
