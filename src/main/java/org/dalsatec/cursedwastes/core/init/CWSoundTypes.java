/*
 * Defines three block sound sets. Each passes volume 1, pitch 1 and five suppliers in break, step,
 * place, hit, fall order, so each registered event is looked up only when a sound is requested,
 * not when this class loads.
 */
package org.dalsatec.cursedwastes.core.init;

import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.level.block.SoundType;
import net.minecraftforge.common.util.ForgeSoundType;

public class CWSoundTypes {
    public static final SoundType LIMESTONE_SOUNDS = new ForgeSoundType(1f, 1f,
            () -> CWSoundEvents.LIMESTONE_BREAK.get(),
            () -> CWSoundEvents.LIMESTONE_STEP.get(),
            () -> CWSoundEvents.LIMESTONE_PLACE.get(),
            () -> CWSoundEvents.LIMESTONE_HIT.get(),
            () -> CWSoundEvents.LIMESTONE_FALL.get());

    /**
     * Step and fall share one vanilla SoundEvents constant; only break, place and hit come from
     * this mod's events.
     */
    public static final SoundType DARK_MATTER_BLOCK_SOUNDS = new ForgeSoundType(1f, 1f,
            () -> CWSoundEvents.DARK_MATTER_BLOCK_BREAK.get(),
            () -> SoundEvents.f_215739_,
            () -> CWSoundEvents.DARK_MATTER_BLOCK_PLACE.get(),
            () -> CWSoundEvents.DARK_MATTER_BLOCK_HIT.get(),
            () -> SoundEvents.f_215739_);

    /**
     * Same split as above, with a different vanilla constant for step and fall.
     */
    public static final SoundType DEAD_DIRT_SOUNDS = new ForgeSoundType(1f, 1f,
            () -> CWSoundEvents.DEAD_DIRT_BREAK.get(),
            () -> SoundEvents.f_144210_,
            () -> CWSoundEvents.DEAD_DIRT_PLACE.get(),
            () -> CWSoundEvents.DEAD_DIRT_HIT.get(),
            () -> SoundEvents.f_144210_);
}
