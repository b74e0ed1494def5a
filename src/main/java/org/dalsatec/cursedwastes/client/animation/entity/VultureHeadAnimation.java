/*
 * Defines one keyframed head animation as a static constant, built once through the
 * AnimationDefinition builder chain from literal keyframe arrays. Two channels both target the
 * bone named "head". They differ in target constant (f_232250_ and f_232251_) and in the vector
 * factory (m_253126_ and m_253186_). The first channel stays at zero, and the second drives a
 * repeating tilt-and-sway pattern. There are no methods or instance state, so all behaviour lives
 * in the keyframe data, and changing a pose means editing the matching arrays below.
 */
package org.dalsatec.cursedwastes.client.animation.entity;

import net.minecraft.client.animation.AnimationChannel;
import net.minecraft.client.animation.AnimationDefinition;
import net.minecraft.client.animation.Keyframe;
import net.minecraft.client.animation.KeyframeAnimations;

/**
 * The static field is the only member, so the first access to VULTURE_HEAD_SCREAM runs class
 * initialization and builds the definition once, and later reads share that object. Every keyframe
 * in both channels uses the same interpolation constant f_232230_. Both channels end with all-zero
 * values at 5.0, which is earlier than the 6.343333f passed to the builder.
 */
public class VultureHeadAnimation {
	/**
	 * The first argument of each Keyframe is its timestamp. The first "head" channel has only two
	 * all-zero keyframes, at 0 and 5.0, so it holds zero throughout. The second channel rises to
	 * (-15, 0, 0) by about 0.168, then repeats six steps spaced about 0.0833 apart. In each pass
	 * its second component goes 12.07, -28.88, 19.29, -4.83, 14.48 and back to 0 at 0.7083, 1.2083
	 * and every 0.5 after that, through 4.7083, giving nine passes in all. It then holds (-15, 0,
	 * 0) until about 4.79 and returns to zero at 5.0.
	 */
	public static final AnimationDefinition VULTURE_HEAD_SCREAM = AnimationDefinition.Builder.m_232275_(6.343333f)
			.m_232279_("head", new AnimationChannel(AnimationChannel.Targets.f_232250_, new Keyframe[]{
					new Keyframe(0.0f, KeyframeAnimations.m_253126_(0.0f, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232230_),
					new Keyframe(5.0f, KeyframeAnimations.m_253126_(0.0f, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232230_)
			}))
			.m_232279_("head", new AnimationChannel(AnimationChannel.Targets.f_232251_, new Keyframe[]{
					new Keyframe(0.0f, KeyframeAnimations.m_253186_(0.0f, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232230_),
					new Keyframe(0.16766666f, KeyframeAnimations.m_253186_(-15.0f, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232230_),
					new Keyframe(0.2916767f, KeyframeAnimations.m_253186_(-15.35f, 12.07f, -3.28f), AnimationChannel.Interpolations.f_232230_),
					new Keyframe(0.375f, KeyframeAnimations.m_253186_(-17.19f, -28.88f, 8.5f), AnimationChannel.Interpolations.f_232230_),
					new Keyframe(0.4583433f, KeyframeAnimations.m_253186_(-15.92f, 19.29f, -5.38f), AnimationChannel.Interpolations.f_232230_),
					new Keyframe(0.5416766f, KeyframeAnimations.m_253186_(-15.05f, -4.83f, 1.3f), AnimationChannel.Interpolations.f_232230_),
					new Keyframe(0.625f, KeyframeAnimations.m_253186_(-15.5f, 14.48f, -3.97f), AnimationChannel.Interpolations.f_232230_),
					new Keyframe(0.7083434f, KeyframeAnimations.m_253186_(-15.0f, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232230_),
					new Keyframe(0.7916766f, KeyframeAnimations.m_253186_(-15.35f, 12.07f, -3.28f), AnimationChannel.Interpolations.f_232230_),
					new Keyframe(0.875f, KeyframeAnimations.m_253186_(-17.19f, -28.88f, 8.5f), AnimationChannel.Interpolations.f_232230_),
					new Keyframe(0.9583434f, KeyframeAnimations.m_253186_(-15.92f, 19.29f, -5.38f), AnimationChannel.Interpolations.f_232230_),
					new Keyframe(1.0416766f, KeyframeAnimations.m_253186_(-15.05f, -4.83f, 1.3f), AnimationChannel.Interpolations.f_232230_),
					new Keyframe(1.125f, KeyframeAnimations.m_253186_(-15.5f, 14.48f, -3.97f), AnimationChannel.Interpolations.f_232230_),
					new Keyframe(1.2083433f, KeyframeAnimations.m_253186_(-15.0f, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232230_),
					new Keyframe(1.2916766f, KeyframeAnimations.m_253186_(-15.35f, 12.07f, -3.28f), AnimationChannel.Interpolations.f_232230_),
					new Keyframe(1.375f, KeyframeAnimations.m_253186_(-17.19f, -28.88f, 8.5f), AnimationChannel.Interpolations.f_232230_),
					new Keyframe(1.4583433f, KeyframeAnimations.m_253186_(-15.92f, 19.29f, -5.38f), AnimationChannel.Interpolations.f_232230_),
					new Keyframe(1.5416766f, KeyframeAnimations.m_253186_(-15.05f, -4.83f, 1.3f), AnimationChannel.Interpolations.f_232230_),
					new Keyframe(1.625f, KeyframeAnimations.m_253186_(-15.5f, 14.48f, -3.97f), AnimationChannel.Interpolations.f_232230_),
					new Keyframe(1.7083433f, KeyframeAnimations.m_253186_(-15.0f, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232230_),
					new Keyframe(1.7916766f, KeyframeAnimations.m_253186_(-15.35f, 12.07f, -3.28f), AnimationChannel.Interpolations.f_232230_),
					new Keyframe(1.875f, KeyframeAnimations.m_253186_(-17.19f, -28.88f, 8.5f), AnimationChannel.Interpolations.f_232230_),
					new Keyframe(1.9583433f, KeyframeAnimations.m_253186_(-15.92f, 19.29f, -5.38f), AnimationChannel.Interpolations.f_232230_),
					new Keyframe(2.0416765f, KeyframeAnimations.m_253186_(-15.05f, -4.83f, 1.3f), AnimationChannel.Interpolations.f_232230_),
					new Keyframe(2.125f, KeyframeAnimations.m_253186_(-15.5f, 14.48f, -3.97f), AnimationChannel.Interpolations.f_232230_),
					new Keyframe(2.2083435f, KeyframeAnimations.m_253186_(-15.0f, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232230_),
					new Keyframe(2.2916765f, KeyframeAnimations.m_253186_(-15.35f, 12.07f, -3.28f), AnimationChannel.Interpolations.f_232230_),
					new Keyframe(2.375f, KeyframeAnimations.m_253186_(-17.19f, -28.88f, 8.5f), AnimationChannel.Interpolations.f_232230_),
					new Keyframe(2.4583435f, KeyframeAnimations.m_253186_(-15.92f, 19.29f, -5.38f), AnimationChannel.Interpolations.f_232230_),
					new Keyframe(2.5416765f, KeyframeAnimations.m_253186_(-15.05f, -4.83f, 1.3f), AnimationChannel.Interpolations.f_232230_),
					new Keyframe(2.625f, KeyframeAnimations.m_253186_(-15.5f, 14.48f, -3.97f), AnimationChannel.Interpolations.f_232230_),
					new Keyframe(2.7083435f, KeyframeAnimations.m_253186_(-15.0f, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232230_),
					new Keyframe(2.7916765f, KeyframeAnimations.m_253186_(-15.35f, 12.07f, -3.28f), AnimationChannel.Interpolations.f_232230_),
					new Keyframe(2.875f, KeyframeAnimations.m_253186_(-17.19f, -28.88f, 8.5f), AnimationChannel.Interpolations.f_232230_),
					new Keyframe(2.9583435f, KeyframeAnimations.m_253186_(-15.92f, 19.29f, -5.38f), AnimationChannel.Interpolations.f_232230_),
					new Keyframe(3.0416765f, KeyframeAnimations.m_253186_(-15.05f, -4.83f, 1.3f), AnimationChannel.Interpolations.f_232230_),
					new Keyframe(3.125f, KeyframeAnimations.m_253186_(-15.5f, 14.48f, -3.97f), AnimationChannel.Interpolations.f_232230_),
					new Keyframe(3.2083435f, KeyframeAnimations.m_253186_(-15.0f, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232230_),
					new Keyframe(3.2916765f, KeyframeAnimations.m_253186_(-15.35f, 12.07f, -3.28f), AnimationChannel.Interpolations.f_232230_),
					new Keyframe(3.375f, KeyframeAnimations.m_253186_(-17.19f, -28.88f, 8.5f), AnimationChannel.Interpolations.f_232230_),
					new Keyframe(3.4583435f, KeyframeAnimations.m_253186_(-15.92f, 19.29f, -5.38f), AnimationChannel.Interpolations.f_232230_),
					new Keyframe(3.5416765f, KeyframeAnimations.m_253186_(-15.05f, -4.83f, 1.3f), AnimationChannel.Interpolations.f_232230_),
					new Keyframe(3.625f, KeyframeAnimations.m_253186_(-15.5f, 14.48f, -3.97f), AnimationChannel.Interpolations.f_232230_),
					new Keyframe(3.7083435f, KeyframeAnimations.m_253186_(-15.0f, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232230_),
					new Keyframe(3.7916765f, KeyframeAnimations.m_253186_(-15.35f, 12.07f, -3.28f), AnimationChannel.Interpolations.f_232230_),
					new Keyframe(3.875f, KeyframeAnimations.m_253186_(-17.19f, -28.88f, 8.5f), AnimationChannel.Interpolations.f_232230_),
					new Keyframe(3.9583435f, KeyframeAnimations.m_253186_(-15.92f, 19.29f, -5.38f), AnimationChannel.Interpolations.f_232230_),
					new Keyframe(4.041677f, KeyframeAnimations.m_253186_(-15.05f, -4.83f, 1.3f), AnimationChannel.Interpolations.f_232230_),
					new Keyframe(4.125f, KeyframeAnimations.m_253186_(-15.5f, 14.48f, -3.97f), AnimationChannel.Interpolations.f_232230_),
					new Keyframe(4.208343f, KeyframeAnimations.m_253186_(-15.0f, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232230_),
					new Keyframe(4.291677f, KeyframeAnimations.m_253186_(-15.35f, 12.07f, -3.28f), AnimationChannel.Interpolations.f_232230_),
					new Keyframe(4.375f, KeyframeAnimations.m_253186_(-17.19f, -28.88f, 8.5f), AnimationChannel.Interpolations.f_232230_),
					new Keyframe(4.458343f, KeyframeAnimations.m_253186_(-15.92f, 19.29f, -5.38f), AnimationChannel.Interpolations.f_232230_),
					new Keyframe(4.541677f, KeyframeAnimations.m_253186_(-15.05f, -4.83f, 1.3f), AnimationChannel.Interpolations.f_232230_),
					new Keyframe(4.625f, KeyframeAnimations.m_253186_(-15.5f, 14.48f, -3.97f), AnimationChannel.Interpolations.f_232230_),
					new Keyframe(4.708343f, KeyframeAnimations.m_253186_(-15.0f, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232230_),
					new Keyframe(4.791677f, KeyframeAnimations.m_253186_(-15.0f, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232230_),
					new Keyframe(5.0f, KeyframeAnimations.m_253186_(0.0f, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232230_)
			}))
			.m_232282_();
}
