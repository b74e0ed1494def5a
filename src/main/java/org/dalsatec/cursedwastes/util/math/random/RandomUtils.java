/*
 * Provides static random helpers that build on a single chance roll: a bounded draw is made only
 * if the roll passes, and an offset around a position is a draw that always runs.
 */
package org.dalsatec.cursedwastes.util.math.random;

import net.minecraft.util.RandomSource;

import org.jetbrains.annotations.NotNull;

public class RandomUtils {
    public static boolean withChance(@NotNull RandomSource pRandom, double pChance){
        return pRandom.m_188500_() < pChance;
    }

    // Returns -1 when the chance roll fails
    public static int randomInRangeWithChance(@NotNull RandomSource pRandom, int pMin, int pMax, double pChance) {
        if(withChance(pRandom, pChance)){
            // The bound is the span size, pMax - pMin + 1. For example, 3 to 5 gives 3, and the
            // result is shifted up by pMin.
            return pRandom.m_188503_(pMax - pMin + 1) + pMin;
        }
        return -1;
    }

    public static int generateRandomOffset(double pStartPos, int pRange, RandomSource pRandom){
        // The cast truncates toward zero, so 10.7 with range 4 gives 6 to 14, and -3.7 gives -7 to
        // 1.
        return randomInRangeWithChance(pRandom, (int)pStartPos - pRange, (int)pStartPos + pRange, 1.0);
    }
}
