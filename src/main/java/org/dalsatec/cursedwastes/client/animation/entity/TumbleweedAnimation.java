/*
 * Holds one animation definition in a static constant, built once on class load and shared by
 * every user of TUMBLEWEED_ROTATE.
 */
package org.dalsatec.cursedwastes.client.animation.entity;

import net.minecraft.client.animation.AnimationChannel;
import net.minecraft.client.animation.AnimationDefinition;
import net.minecraft.client.animation.Keyframe;
import net.minecraft.client.animation.KeyframeAnimations;

/**
 * Rolling: the "tumbleweed" bone turns a full circle on X each second and loops.
 */
public class TumbleweedAnimation {
    /**
     * The end value of 360 is the same angle as the start value of 0, so when the timeline wraps
     * from 1.0 back to 0.0 the bone shows no jump.
     */
    public static final AnimationDefinition TUMBLEWEED_ROTATE = AnimationDefinition.Builder.m_232275_(1.0F).m_232274_()
            .m_232279_("tumbleweed", new AnimationChannel(AnimationChannel.Targets.f_232251_,
                    new Keyframe(0.0F, KeyframeAnimations.m_253186_(0.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232230_),
                    new Keyframe(1.0F, KeyframeAnimations.m_253186_(360.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232230_)
            ))
            .m_232282_();
}
