/*
 * A mob effect that adds nothing beyond its category and color, except that m_6584_ returns true
 * for every duration and amplifier.
 */
package org.dalsatec.cursedwastes.server.mob_effect;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;

public class InsanityMobEffect extends MobEffect {

    public InsanityMobEffect(MobEffectCategory category, int color) {
        super(category, color);
    }

    @Override
    public boolean m_6584_(int duration, int amplifier) {
        return true;
    }

}
