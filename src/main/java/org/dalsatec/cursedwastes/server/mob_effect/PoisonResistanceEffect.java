package org.dalsatec.cursedwastes.server.mob_effect;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;

/**
 * Holds no logic of its own: LivingEntityMixin refuses poison to any entity that has it.
 */
public class PoisonResistanceEffect extends MobEffect {

    public PoisonResistanceEffect(MobEffectCategory category, int color) {
        super(category, color);
    }
}
