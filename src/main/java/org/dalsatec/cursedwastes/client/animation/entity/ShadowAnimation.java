/*
 * Defines four keyframe animations as static AnimationDefinition constants: a roar, an attack, and
 * two looping cycles whose last keyframes repeat their first. Each constant is built by one
 * builder chain. The chain starts with m_232275_ and a length in seconds, adds one
 * AnimationChannel per bone name and target with repeated m_232279_ calls, and ends with
 * m_232282_, which yields the stored definition. Each Keyframe pairs a time with a three-component
 * value. Values made by m_253126_ go only with target f_232250_, values made by m_253186_ go only
 * with f_232251_, and every keyframe uses f_232230_.
 */
package org.dalsatec.cursedwastes.client.animation.entity;

import net.minecraft.client.animation.AnimationChannel;
import net.minecraft.client.animation.AnimationDefinition;
import net.minecraft.client.animation.Keyframe;
import net.minecraft.client.animation.KeyframeAnimations;

/**
 * Holds only static final fields and no instance members, so each definition is built once when
 * the class is initialized and then shared by every user. Every channel lists its keyframes in
 * ascending time order. In all four definitions, each channel's last keyframe returns to the value
 * of its first. Keep both properties when adding or moving a keyframe. A bone can carry two
 * channels, one for each target constant. In the later definitions "bone", "bone3" and "bone4" do
 * this by being passed to m_232279_ twice.
 */
public class ShadowAnimation {
    /**
     * Roar: every channel here uses only the f_232251_ target with m_253186_ values, and none uses
     * f_232250_. The length 1.9583433 equals bone9's final keyframe, the latest in the definition,
     * while bone, bone6 and bone7 all finish at 1.75. bone9 also starts late, at 0.125. It then
     * alternates between two fixed triples: (13.83, -3.93, 3.83) at 0.4167667, 0.9583434 and
     * 1.4583433, and (-0.19, 9.43, -4.92) at 0.7083434, 1.2083433 and 1.7083433. bone's first
     * component swings from 12.46 at 0.2916767 down to -24.84 at 1.1676667. bone6 repeats -5 at
     * 0.5834334 and 1.5.
     */
    public static final AnimationDefinition SHADOW_ROAR = AnimationDefinition.Builder.m_232275_(1.9583433F)
            .m_232279_("bone",
                    new AnimationChannel(AnimationChannel.Targets.f_232251_,
                            new Keyframe(0.0F, KeyframeAnimations.m_253186_(0.0F, 0.0F, 0.0F),
                                    AnimationChannel.Interpolations.f_232230_),
                            new Keyframe(0.16766666F, KeyframeAnimations.m_253186_(7.44F, -0.98F, 7.44F),
                                    AnimationChannel.Interpolations.f_232230_),
                            new Keyframe(0.2916767F, KeyframeAnimations.m_253186_(12.46F, 0.64F, 0.11F),
                                    AnimationChannel.Interpolations.f_232230_),
                            new Keyframe(0.375F, KeyframeAnimations.m_253186_(2.26F, 1.28F, -12.91F),
                                    AnimationChannel.Interpolations.f_232230_),
                            new Keyframe(0.5F, KeyframeAnimations.m_253186_(-14.84F, 2.58F, 7.36F),
                                    AnimationChannel.Interpolations.f_232230_),
                            new Keyframe(0.8343334F, KeyframeAnimations.m_253186_(-22.43F, 0.66F, -0.76F),
                                    AnimationChannel.Interpolations.f_232230_),
                            new Keyframe(1.1676667F, KeyframeAnimations.m_253186_(-24.84F, -2.58F, -7.36F),
                                    AnimationChannel.Interpolations.f_232230_),
                            new Keyframe(1.5F, KeyframeAnimations.m_253186_(-7.43F, 0.66F, -0.76F),
                                    AnimationChannel.Interpolations.f_232230_),
                            new Keyframe(1.75F, KeyframeAnimations.m_253186_(0.0F, 0.0F, 0.0F),
                                    AnimationChannel.Interpolations.f_232230_)))
            .m_232279_("bone6",
                    new AnimationChannel(AnimationChannel.Targets.f_232251_,
                            new Keyframe(0.0F, KeyframeAnimations.m_253186_(0.0F, 0.0F, 0.0F),
                                    AnimationChannel.Interpolations.f_232230_),
                            new Keyframe(0.2916767F, KeyframeAnimations.m_253186_(2.5F, 0.0F, 0.0F),
                                    AnimationChannel.Interpolations.f_232230_),
                            new Keyframe(0.5834334F, KeyframeAnimations.m_253186_(-5.0F, 0.0F, 0.0F),
                                    AnimationChannel.Interpolations.f_232230_),
                            new Keyframe(1.5F, KeyframeAnimations.m_253186_(-5.0F, 0.0F, 0.0F),
                                    AnimationChannel.Interpolations.f_232230_),
                            new Keyframe(1.75F, KeyframeAnimations.m_253186_(0.0F, 0.0F, 0.0F),
                                    AnimationChannel.Interpolations.f_232230_)))
            .m_232279_("bone7",
                    new AnimationChannel(AnimationChannel.Targets.f_232251_,
                            new Keyframe(0.0F, KeyframeAnimations.m_253186_(0.0F, 0.0F, 0.0F),
                                    AnimationChannel.Interpolations.f_232230_),
                            new Keyframe(0.2916767F, KeyframeAnimations.m_253186_(-2.5F, 0.0F, 0.0F),
                                    AnimationChannel.Interpolations.f_232230_),
                            new Keyframe(0.5834334F, KeyframeAnimations.m_253186_(45.0F, 0.0F, 0.0F),
                                    AnimationChannel.Interpolations.f_232230_),
                            new Keyframe(0.8343334F, KeyframeAnimations.m_253186_(45.0F, 0.0F, 0.0F),
                                    AnimationChannel.Interpolations.f_232230_),
                            new Keyframe(1.1676667F, KeyframeAnimations.m_253186_(55.0F, 0.0F, 0.0F),
                                    AnimationChannel.Interpolations.f_232230_),
                            new Keyframe(1.5F, KeyframeAnimations.m_253186_(45.0F, 0.0F, 0.0F),
                                    AnimationChannel.Interpolations.f_232230_),
                            new Keyframe(1.75F, KeyframeAnimations.m_253186_(0.0F, 0.0F, 0.0F),
                                    AnimationChannel.Interpolations.f_232230_)))
            .m_232279_("bone9",
                    new AnimationChannel(AnimationChannel.Targets.f_232251_,
                            new Keyframe(0.125F, KeyframeAnimations.m_253186_(0.0F, 0.0F, 0.0F),
                                    AnimationChannel.Interpolations.f_232230_),
                            new Keyframe(0.4167667F, KeyframeAnimations.m_253186_(13.83F, -3.93F, 3.83F),
                                    AnimationChannel.Interpolations.f_232230_),
                            new Keyframe(0.7083434F, KeyframeAnimations.m_253186_(-0.19F, 9.43F, -4.92F),
                                    AnimationChannel.Interpolations.f_232230_),
                            new Keyframe(0.9583434F, KeyframeAnimations.m_253186_(13.83F, -3.93F, 3.83F),
                                    AnimationChannel.Interpolations.f_232230_),
                            new Keyframe(1.2083433F, KeyframeAnimations.m_253186_(-0.19F, 9.43F, -4.92F),
                                    AnimationChannel.Interpolations.f_232230_),
                            new Keyframe(1.4583433F, KeyframeAnimations.m_253186_(13.83F, -3.93F, 3.83F),
                                    AnimationChannel.Interpolations.f_232230_),
                            new Keyframe(1.7083433F, KeyframeAnimations.m_253186_(-0.19F, 9.43F, -4.92F),
                                    AnimationChannel.Interpolations.f_232230_),
                            new Keyframe(1.9583433F, KeyframeAnimations.m_253186_(0.0F, 0.0F, 0.0F),
                                    AnimationChannel.Interpolations.f_232230_)))
            .m_232282_();

    /**
     * Attack: the length is 1.0, but no channel has a keyframe later than 0.6766666, which leaves
     * about 0.323 seconds after the last one. bone gets both a position and a rotation channel
     * sharing the times 0.16766666, 0.25 and 0.6766666. Its position's third component goes 0,
     * then 1, then -1, then back to 0. Its rotation's first component holds -7.5 at both
     * 0.16766666 and 0.25, then climbs through 10 at 0.3433333 to 15 at 0.5. bone7 peaks at 45 by
     * 0.20834334, dips to -7.5 at 0.375 and settles at 0 by 0.5834334, ahead of bone.
     */
    public static final AnimationDefinition SHADOW_ATTACK = AnimationDefinition.Builder.m_232275_(1.0F)
            .m_232279_("bone",
                    new AnimationChannel(AnimationChannel.Targets.f_232250_,
                            new Keyframe(0.0F, KeyframeAnimations.m_253126_(0.0F, 0.0F, 0.0F),
                                    AnimationChannel.Interpolations.f_232230_),
                            new Keyframe(0.16766666F, KeyframeAnimations.m_253126_(0.0F, 0.0F, 1.0F),
                                    AnimationChannel.Interpolations.f_232230_),
                            new Keyframe(0.25F, KeyframeAnimations.m_253126_(0.0F, 0.0F, -1.0F),
                                    AnimationChannel.Interpolations.f_232230_),
                            new Keyframe(0.6766666F, KeyframeAnimations.m_253126_(0.0F, 0.0F, 0.0F),
                                    AnimationChannel.Interpolations.f_232230_)))
            .m_232279_("bone",
                    new AnimationChannel(AnimationChannel.Targets.f_232251_,
                            new Keyframe(0.0F, KeyframeAnimations.m_253186_(0.0F, 0.0F, 0.0F),
                                    AnimationChannel.Interpolations.f_232230_),
                            new Keyframe(0.16766666F, KeyframeAnimations.m_253186_(-7.5F, 0.0F, 0.0F),
                                    AnimationChannel.Interpolations.f_232230_),
                            new Keyframe(0.25F, KeyframeAnimations.m_253186_(-7.5F, 0.0F, 0.0F),
                                    AnimationChannel.Interpolations.f_232230_),
                            new Keyframe(0.3433333F, KeyframeAnimations.m_253186_(10.0F, 0.0F, 0.0F),
                                    AnimationChannel.Interpolations.f_232230_),
                            new Keyframe(0.5F, KeyframeAnimations.m_253186_(15.0F, 0.0F, 0.0F),
                                    AnimationChannel.Interpolations.f_232230_),
                            new Keyframe(0.6766666F, KeyframeAnimations.m_253186_(0.0F, 0.0F, 0.0F),
                                    AnimationChannel.Interpolations.f_232230_)))
            .m_232279_("bone7",
                    new AnimationChannel(AnimationChannel.Targets.f_232251_,
                            new Keyframe(0.0F, KeyframeAnimations.m_253186_(0.0F, 0.0F, 0.0F),
                                    AnimationChannel.Interpolations.f_232230_),
                            new Keyframe(0.20834334F, KeyframeAnimations.m_253186_(45.0F, 0.0F, 0.0F),
                                    AnimationChannel.Interpolations.f_232230_),
                            new Keyframe(0.375F, KeyframeAnimations.m_253186_(-7.5F, 0.0F, 0.0F),
                                    AnimationChannel.Interpolations.f_232230_),
                            new Keyframe(0.5834334F, KeyframeAnimations.m_253186_(0.0F, 0.0F, 0.0F),
                                    AnimationChannel.Interpolations.f_232230_)))
            .m_232282_();
    /**
     * Walk: only this chain and the run chain call m_232274_ right after the length. Here the
     * length 0.9583434 equals every channel's final keyframe time, and each final value repeats
     * the first. bone4 and bone3 run the same position pattern shifted by roughly half the cycle.
     * bone4's second component peaks at 1.25 at time 0.25, and bone3's peaks at 1.25 at 0.7083434.
     * bone's second component dips to -0.25 at 0, 0.5 and 0.9583434. Its rotation rocks the third
     * component through 2.5, 0, -2.5 and 0 before returning to 2.5. bone9 has a single channel
     * peaking at 5 at 0.5.
     */
    public static final AnimationDefinition SHADOW_WALK = AnimationDefinition.Builder.m_232275_(0.9583434F).m_232274_()
            .m_232279_("bone",
                    new AnimationChannel(AnimationChannel.Targets.f_232250_,
                            new Keyframe(0.0F, KeyframeAnimations.m_253126_(0.0F, -0.25F, 0.0F),
                                    AnimationChannel.Interpolations.f_232230_),
                            new Keyframe(0.25F, KeyframeAnimations.m_253126_(0.0F, 0.0F, 0.0F),
                                    AnimationChannel.Interpolations.f_232230_),
                            new Keyframe(0.5F, KeyframeAnimations.m_253126_(0.0F, -0.25F, 0.0F),
                                    AnimationChannel.Interpolations.f_232230_),
                            new Keyframe(0.7083434F, KeyframeAnimations.m_253126_(0.0F, 0.0F, 0.0F),
                                    AnimationChannel.Interpolations.f_232230_),
                            new Keyframe(0.9583434F, KeyframeAnimations.m_253126_(0.0F, -0.25F, 0.0F),
                                    AnimationChannel.Interpolations.f_232230_)))
            .m_232279_("bone",
                    new AnimationChannel(AnimationChannel.Targets.f_232251_,
                            new Keyframe(0.0F, KeyframeAnimations.m_253186_(0.0F, 0.0F, 2.5F),
                                    AnimationChannel.Interpolations.f_232230_),
                            new Keyframe(0.25F, KeyframeAnimations.m_253186_(0.0F, 0.0F, 0.0F),
                                    AnimationChannel.Interpolations.f_232230_),
                            new Keyframe(0.5F, KeyframeAnimations.m_253186_(0.0F, 0.0F, -2.5F),
                                    AnimationChannel.Interpolations.f_232230_),
                            new Keyframe(0.7083434F, KeyframeAnimations.m_253186_(0.0F, 0.0F, 0.0F),
                                    AnimationChannel.Interpolations.f_232230_),
                            new Keyframe(0.9583434F, KeyframeAnimations.m_253186_(0.0F, 0.0F, 2.5F),
                                    AnimationChannel.Interpolations.f_232230_)))
            .m_232279_("bone4",
                    new AnimationChannel(AnimationChannel.Targets.f_232250_,
                            new Keyframe(0.0F, KeyframeAnimations.m_253126_(0.0F, 0.25F, 1.0F),
                                    AnimationChannel.Interpolations.f_232230_),
                            new Keyframe(0.25F, KeyframeAnimations.m_253126_(0.0F, 1.25F, 1.0F),
                                    AnimationChannel.Interpolations.f_232230_),
                            new Keyframe(0.5F, KeyframeAnimations.m_253126_(0.0F, 0.25F, -1.0F),
                                    AnimationChannel.Interpolations.f_232230_),
                            new Keyframe(0.7083434F, KeyframeAnimations.m_253126_(0.0F, 0.0F, 0.0F),
                                    AnimationChannel.Interpolations.f_232230_),
                            new Keyframe(0.9583434F, KeyframeAnimations.m_253126_(0.0F, 0.25F, 1.0F),
                                    AnimationChannel.Interpolations.f_232230_)))
            .m_232279_("bone4",
                    new AnimationChannel(AnimationChannel.Targets.f_232251_,
                            new Keyframe(0.0F, KeyframeAnimations.m_253186_(12.5F, 0.0F, 0.0F),
                                    AnimationChannel.Interpolations.f_232230_),
                            new Keyframe(0.125F, KeyframeAnimations.m_253186_(30.0F, 0.0F, 0.0F),
                                    AnimationChannel.Interpolations.f_232230_),
                            new Keyframe(0.25F, KeyframeAnimations.m_253186_(2.5F, 0.0F, 0.0F),
                                    AnimationChannel.Interpolations.f_232230_),
                            new Keyframe(0.375F, KeyframeAnimations.m_253186_(-30.0F, 0.0F, 0.0F),
                                    AnimationChannel.Interpolations.f_232230_),
                            new Keyframe(0.5F, KeyframeAnimations.m_253186_(-15.0F, 0.0F, 0.0F),
                                    AnimationChannel.Interpolations.f_232230_),
                            new Keyframe(0.7083434F, KeyframeAnimations.m_253186_(0.0F, 0.0F, 0.0F),
                                    AnimationChannel.Interpolations.f_232230_),
                            new Keyframe(0.9583434F, KeyframeAnimations.m_253186_(12.5F, 0.0F, 0.0F),
                                    AnimationChannel.Interpolations.f_232230_)))
            .m_232279_("bone3",
                    new AnimationChannel(AnimationChannel.Targets.f_232250_,
                            new Keyframe(0.0F, KeyframeAnimations.m_253126_(0.0F, 0.25F, -1.0F),
                                    AnimationChannel.Interpolations.f_232230_),
                            new Keyframe(0.25F, KeyframeAnimations.m_253126_(0.0F, 0.0F, 0.0F),
                                    AnimationChannel.Interpolations.f_232230_),
                            new Keyframe(0.5F, KeyframeAnimations.m_253126_(0.0F, 0.25F, 1.0F),
                                    AnimationChannel.Interpolations.f_232230_),
                            new Keyframe(0.7083434F, KeyframeAnimations.m_253126_(0.0F, 1.25F, 1.0F),
                                    AnimationChannel.Interpolations.f_232230_),
                            new Keyframe(0.9583434F, KeyframeAnimations.m_253126_(0.0F, 0.25F, -1.0F),
                                    AnimationChannel.Interpolations.f_232230_)))
            .m_232279_("bone3",
                    new AnimationChannel(AnimationChannel.Targets.f_232251_,
                            new Keyframe(0.0F, KeyframeAnimations.m_253186_(-15.0F, 0.0F, 0.0F),
                                    AnimationChannel.Interpolations.f_232230_),
                            new Keyframe(0.25F, KeyframeAnimations.m_253186_(0.0F, 0.0F, 0.0F),
                                    AnimationChannel.Interpolations.f_232230_),
                            new Keyframe(0.5F, KeyframeAnimations.m_253186_(12.5F, 0.0F, 0.0F),
                                    AnimationChannel.Interpolations.f_232230_),
                            new Keyframe(0.5834334F, KeyframeAnimations.m_253186_(30.0F, 0.0F, 0.0F),
                                    AnimationChannel.Interpolations.f_232230_),
                            new Keyframe(0.7083434F, KeyframeAnimations.m_253186_(2.5F, 0.0F, 0.0F),
                                    AnimationChannel.Interpolations.f_232230_),
                            new Keyframe(0.8343334F, KeyframeAnimations.m_253186_(-30.0F, 0.0F, 0.0F),
                                    AnimationChannel.Interpolations.f_232230_),
                            new Keyframe(0.9583434F, KeyframeAnimations.m_253186_(-15.0F, 0.0F, 0.0F),
                                    AnimationChannel.Interpolations.f_232230_)))
            .m_232279_("bone9",
                    new AnimationChannel(AnimationChannel.Targets.f_232251_,
                            new Keyframe(0.0F, KeyframeAnimations.m_253186_(0.0F, 0.0F, 0.0F),
                                    AnimationChannel.Interpolations.f_232230_),
                            new Keyframe(0.5F, KeyframeAnimations.m_253186_(5.0F, 0.0F, 0.0F),
                                    AnimationChannel.Interpolations.f_232230_),
                            new Keyframe(0.9583434F, KeyframeAnimations.m_253186_(0.0F, 0.0F, 0.0F),
                                    AnimationChannel.Interpolations.f_232230_)))
            .m_232282_();
    /**
     * Run: like the walk, this chain calls m_232274_, and its length 0.5416766 equals every
     * channel's final keyframe time. That is about 0.57 of the walk's 0.9583434. bone4 and bone3
     * mirror each other's first rotation component. bone4 goes from -45 at 0 to 45 at 0.2916767,
     * while bone3 goes from 45 to -45 at those same times. bone and bone8 dip together twice per
     * cycle, at 0.08343333 and 0.375. bone's second position component drops from 0.25 to -0.75
     * while bone8's drops from 1 to 0. bone9 rises from 45 to 67.5 at 0.2916767.
     */
    public static final AnimationDefinition SHADOW_RUN = AnimationDefinition.Builder.m_232275_(0.5416766F).m_232274_()
            .m_232279_("bone",
                    new AnimationChannel(AnimationChannel.Targets.f_232250_,
                            new Keyframe(0.0F, KeyframeAnimations.m_253126_(0.0F, 0.25F, 0.0F),
                                    AnimationChannel.Interpolations.f_232230_),
                            new Keyframe(0.08343333F, KeyframeAnimations.m_253126_(0.0F, -0.75F, 0.0F),
                                    AnimationChannel.Interpolations.f_232230_),
                            new Keyframe(0.2916767F, KeyframeAnimations.m_253126_(0.0F, 0.25F, 0.0F),
                                    AnimationChannel.Interpolations.f_232230_),
                            new Keyframe(0.375F, KeyframeAnimations.m_253126_(0.0F, -0.75F, 0.0F),
                                    AnimationChannel.Interpolations.f_232230_),
                            new Keyframe(0.5416766F, KeyframeAnimations.m_253126_(0.0F, 0.25F, 0.0F),
                                    AnimationChannel.Interpolations.f_232230_)))
            .m_232279_("bone",
                    new AnimationChannel(AnimationChannel.Targets.f_232251_,
                            new Keyframe(0.0F, KeyframeAnimations.m_253186_(0.0F, 0.0F, -5.0F),
                                    AnimationChannel.Interpolations.f_232230_),
                            new Keyframe(0.2916767F, KeyframeAnimations.m_253186_(0.0F, 0.0F, 5.0F),
                                    AnimationChannel.Interpolations.f_232230_),
                            new Keyframe(0.5416766F, KeyframeAnimations.m_253186_(0.0F, 0.0F, -5.0F),
                                    AnimationChannel.Interpolations.f_232230_)))
            .m_232279_("bone4",
                    new AnimationChannel(AnimationChannel.Targets.f_232250_,
                            new Keyframe(0.0F, KeyframeAnimations.m_253126_(0.0F, 0.0F, -1.0F),
                                    AnimationChannel.Interpolations.f_232230_),
                            new Keyframe(0.2916767F, KeyframeAnimations.m_253126_(0.0F, 0.0F, 1.0F),
                                    AnimationChannel.Interpolations.f_232230_),
                            new Keyframe(0.375F, KeyframeAnimations.m_253126_(0.0F, 1.0F, -2.0F),
                                    AnimationChannel.Interpolations.f_232230_),
                            new Keyframe(0.5416766F, KeyframeAnimations.m_253126_(0.0F, 0.0F, -1.0F),
                                    AnimationChannel.Interpolations.f_232230_)))
            .m_232279_("bone4",
                    new AnimationChannel(AnimationChannel.Targets.f_232251_,
                            new Keyframe(0.0F, KeyframeAnimations.m_253186_(-45.0F, 0.0F, 5.0F),
                                    AnimationChannel.Interpolations.f_232230_),
                            new Keyframe(0.2916767F, KeyframeAnimations.m_253186_(45.0F, 0.0F, -5.0F),
                                    AnimationChannel.Interpolations.f_232230_),
                            new Keyframe(0.375F, KeyframeAnimations.m_253186_(52.28F, 0.0F, -3.31F),
                                    AnimationChannel.Interpolations.f_232230_),
                            new Keyframe(0.5416766F, KeyframeAnimations.m_253186_(-45.0F, 0.0F, 5.0F),
                                    AnimationChannel.Interpolations.f_232230_)))
            .m_232279_("bone3",
                    new AnimationChannel(AnimationChannel.Targets.f_232250_,
                            new Keyframe(0.0F, KeyframeAnimations.m_253126_(0.0F, 0.0F, 1.0F),
                                    AnimationChannel.Interpolations.f_232230_),
                            new Keyframe(0.125F, KeyframeAnimations.m_253126_(0.0F, 2.0F, -2.0F),
                                    AnimationChannel.Interpolations.f_232230_),
                            new Keyframe(0.2916767F, KeyframeAnimations.m_253126_(0.0F, 0.0F, -3.0F),
                                    AnimationChannel.Interpolations.f_232230_),
                            new Keyframe(0.5416766F, KeyframeAnimations.m_253126_(0.0F, 0.0F, 1.0F),
                                    AnimationChannel.Interpolations.f_232230_)))
            .m_232279_("bone3",
                    new AnimationChannel(AnimationChannel.Targets.f_232251_,
                            new Keyframe(0.0F, KeyframeAnimations.m_253186_(45.0F, 0.0F, 5.0F),
                                    AnimationChannel.Interpolations.f_232230_),
                            new Keyframe(0.125F, KeyframeAnimations.m_253186_(45.6F, 0.0F, 2.29F),
                                    AnimationChannel.Interpolations.f_232230_),
                            new Keyframe(0.2916767F, KeyframeAnimations.m_253186_(-45.0F, 0.0F, -5.0F),
                                    AnimationChannel.Interpolations.f_232230_),
                            new Keyframe(0.5416766F, KeyframeAnimations.m_253186_(45.0F, 0.0F, 5.0F),
                                    AnimationChannel.Interpolations.f_232230_)))
            .m_232279_("bone8",
                    new AnimationChannel(AnimationChannel.Targets.f_232250_,
                            new Keyframe(0.0F, KeyframeAnimations.m_253126_(0.0F, 1.0F, 0.0F),
                                    AnimationChannel.Interpolations.f_232230_),
                            new Keyframe(0.08343333F, KeyframeAnimations.m_253126_(0.0F, 0.0F, 0.0F),
                                    AnimationChannel.Interpolations.f_232230_),
                            new Keyframe(0.2916767F, KeyframeAnimations.m_253126_(0.0F, 1.0F, 0.0F),
                                    AnimationChannel.Interpolations.f_232230_),
                            new Keyframe(0.375F, KeyframeAnimations.m_253126_(0.0F, 0.0F, 0.0F),
                                    AnimationChannel.Interpolations.f_232230_),
                            new Keyframe(0.5416766F, KeyframeAnimations.m_253126_(0.0F, 1.0F, 0.0F),
                                    AnimationChannel.Interpolations.f_232230_)))
            .m_232279_("bone9",
                    new AnimationChannel(AnimationChannel.Targets.f_232251_,
                            new Keyframe(0.0F, KeyframeAnimations.m_253186_(45.0F, 0.0F, 0.0F),
                                    AnimationChannel.Interpolations.f_232230_),
                            new Keyframe(0.2916767F, KeyframeAnimations.m_253186_(67.5F, 0.0F, 0.0F),
                                    AnimationChannel.Interpolations.f_232230_),
                            new Keyframe(0.5416766F, KeyframeAnimations.m_253186_(45.0F, 0.0F, 0.0F),
                                    AnimationChannel.Interpolations.f_232230_)))
            .m_232282_();
}
