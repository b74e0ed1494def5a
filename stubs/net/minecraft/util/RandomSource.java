// Stand-in of the host (Minecraft/Forge/Brigadier) for the mod to build and run against.
package net.minecraft.util;

import java.util.Random;

public class RandomSource {
    private final Random random;
    private RandomSource(Random random) {
        this.random = random;
    }
    /**
     * Backed by java.util.Random, not Minecraft's own random generators.
     */
    public static RandomSource m_216327_() {
        return new RandomSource(new Random());
    }
    public int m_188503_(int bound) {
        return random.nextInt(bound);
    }
    public int m_216332_(int min, int max) {
        return min + random.nextInt(max - min + 1);
    }
    public float m_188501_() {
        return random.nextFloat();
    }
    public double m_188500_() {
        return random.nextDouble();
    }
    public boolean m_188499_() {
        return random.nextBoolean();
    }
}
