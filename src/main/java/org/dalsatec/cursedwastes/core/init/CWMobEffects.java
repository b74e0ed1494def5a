/*
 * Registers three mob effects, each built in a supplier from a category and a colour int that
 * comes from a java.awt.Color.
 */
package org.dalsatec.cursedwastes.core.init;

import java.awt.Color;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

import org.dalsatec.cursedwastes.server.mob_effect.InsanityMobEffect;
import org.dalsatec.cursedwastes.server.mob_effect.LossOfCoordinationEffect;
import org.dalsatec.cursedwastes.server.mob_effect.PoisonResistanceEffect;

public class CWMobEffects {

    public static final DeferredRegister<MobEffect> MOB_EFFECTS = DeferredRegister.create(ForgeRegistries.MOB_EFFECTS, "cursedwastes");

    /**
     * The colour argument is java.awt.Color's hashCode, which is its packed ARGB value with alpha
     * 255. For example, Color(173, 245, 97) gives 0xFFADF561, a negative int because the top alpha
     * byte is set.
     */
    public static final RegistryObject<MobEffect> POISON_RESISTANCE = MOB_EFFECTS.register("poison_resistance",
            () -> new PoisonResistanceEffect(MobEffectCategory.BENEFICIAL, new Color(173, 245, 97).hashCode()));
    /**
     * Marked HARMFUL, like INSANITY below; Color(255, 231, 158) packs to 0xFFFFE79E.
     */
    public static final RegistryObject<MobEffect> LOSS_OF_COORDINATION = MOB_EFFECTS.register("loss_of_coordination",
            () -> new LossOfCoordinationEffect(MobEffectCategory.HARMFUL, new Color(255, 231, 158).hashCode()));
    /**
     * Color(23, 23, 23) packs to 0xFF171717, the darkest of the three colours.
     */
    public static final RegistryObject<MobEffect> INSANITY = MOB_EFFECTS.register("insanity",
            () -> new InsanityMobEffect(MobEffectCategory.HARMFUL, new Color(23, 23, 23).hashCode()));
}
