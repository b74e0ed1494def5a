/*
 * Holds one animation definition in a static constant, built once on class load and shared by
 * every user of LIZARD_HEAD_SHOOT.
 */
package org.dalsatec.cursedwastes.client.animation.entity;

import net.minecraft.client.animation.AnimationChannel;
import net.minecraft.client.animation.AnimationDefinition;
import net.minecraft.client.animation.Keyframe;
import net.minecraft.client.animation.KeyframeAnimations;

/**
 * Lizard spit: the "lower_jaw" bone opens and closes over the 20 ticks of the shoot timeout.
 */
public class LizardHeadAnimation {
    /**
     * The jaw reaches 35 a quarter of the way in, at 0.25, then takes the remaining 0.75 to fall
     * back to 0, so it opens fast and closes slowly only through the uneven keyframe spacing.
     */
    public static final AnimationDefinition LIZARD_HEAD_SHOOT = AnimationDefinition.Builder.m_232275_(1.0F)
            .m_232279_("lower_jaw", new AnimationChannel(AnimationChannel.Targets.f_232251_,
                    new Keyframe(0.0F, KeyframeAnimations.m_253186_(0.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232230_),
                    new Keyframe(0.25F, KeyframeAnimations.m_253186_(35.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232230_),
                    new Keyframe(1.0F, KeyframeAnimations.m_253186_(0.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232230_)
            ))
            .m_232282_();
}
