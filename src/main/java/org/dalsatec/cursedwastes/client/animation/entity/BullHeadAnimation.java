/*
 * Holds one animation definition in a static constant, built once when the class is first loaded
 * and shared by every user of BULL_HEAD_ATTACK.
 */
package org.dalsatec.cursedwastes.client.animation.entity;

import net.minecraft.client.animation.AnimationChannel;
import net.minecraft.client.animation.AnimationDefinition;
import net.minecraft.client.animation.Keyframe;
import net.minecraft.client.animation.KeyframeAnimations;

/**
 * Bull head butt: the "head" bone pitches back, then forward, and returns within the 15 ticks
 * BullHeadEntity replays it at.
 */
public class BullHeadAnimation {
    /**
     * The keyframes sit a quarter second apart: the first axis goes from 0 to -25 at 0.25, swings
     * past rest to 20 at 0.5, and is back at 0 at 0.75, so the bone ends where it began.
     */
    public static final AnimationDefinition BULL_HEAD_ATTACK = AnimationDefinition.Builder.m_232275_(0.75F)
            .m_232279_("head", new AnimationChannel(AnimationChannel.Targets.f_232251_,
                    new Keyframe(0.0F, KeyframeAnimations.m_253186_(0.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232230_),
                    new Keyframe(0.25F, KeyframeAnimations.m_253186_(-25.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232230_),
                    new Keyframe(0.5F, KeyframeAnimations.m_253186_(20.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232230_),
                    new Keyframe(0.75F, KeyframeAnimations.m_253186_(0.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232230_)
            ))
            .m_232282_();
}
