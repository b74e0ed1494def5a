/*
 * Pushes a moving entity sideways each tick when m_20096_ holds, swaying in a sine-shaped zigzag
 * that changes side after each sway, then runs the base effect tick. The phase counter and
 * direction live on the effect instance, so every entity ticked through this instance shares them.
 */
package org.dalsatec.cursedwastes.server.mob_effect;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.phys.Vec3;

import org.jetbrains.annotations.NotNull;
import org.dalsatec.cursedwastes.util.CWUtils;

public class LossOfCoordinationEffect extends MobEffect {

    private int tickZigzag = 0;
    private boolean leftZigzag = true;

    public LossOfCoordinationEffect(MobEffectCategory category, int color) {
        super(category, color);
    }

    @Override
    public void m_6742_(@NotNull LivingEntity entity, int amplifier) {
        // tickZigzag climbs from 0 to 30, then the next call resets it and flips the side, so each
        // sway lasts 31 calls.
        if (tickZigzag >= 30) {
            tickZigzag = 0;
            leftZigzag = !leftZigzag;
        } else {
            tickZigzag++;
        }

        if (entity.m_20096_() && CWUtils.isEntityMoving(entity, 0.1F)) {
            Vec3 lookAngle = entity.m_20154_().m_82541_();

            // This is the horizontal perpendicular of the look vector, with 0.08 added to z before
            // normalizing; for a look of (1,0,0) it is (0,0,1.08), which normalizes to (0,0,1).
            Vec3 perpendicular = new Vec3(-lookAngle.f_82481_, 0, (lookAngle.f_82479_ + 0.08f)).m_82541_();

            // sin(pi*t/30) is 0 at t=0 and t=30 and peaks at t=15, giving a push between 0 and
            // 0.07.
            double zigzagMagnitude = 0.07 * Math.sin((Math.PI * tickZigzag) / 30);

            Vec3 zigzagVector = perpendicular.m_82490_(leftZigzag ? zigzagMagnitude : -zigzagMagnitude);

            entity.m_5997_(zigzagVector.f_82479_, 0, zigzagVector.f_82481_);
        }

        super.m_6742_(entity, amplifier);
    }

    @Override
    public boolean m_6584_(int duration, int amplifier) {
        return true;
    }

}
