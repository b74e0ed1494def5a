// Stand-in of the host (Minecraft/Forge/Brigadier) for the mod to build and run against.
package net.minecraft.util;

public class Mth {
    /**
     * Exact Math.sin here; Minecraft's Mth reads sine and cosine from a precomputed table, so
     * results can differ slightly.
     */
    public static float m_14031_(float value) {
        return (float) Math.sin(value);
    }
    public static float m_14089_(float value) {
        return (float) Math.cos(value);
    }
    public static int m_14107_(double value) {
        return (int) Math.floor(value);
    }
    public static int m_14045_(int value, int min, int max) {
        return Math.min(Math.max(value, min), max);
    }
    public static float m_14036_(float value, float min, float max) {
        return value < min ? min : Math.min(value, max);
    }
    public static double m_14008_(double value, double min, double max) {
        return value < min ? min : Math.min(value, max);
    }
    /**
     * Exact Math.atan2 here; Minecraft's version is an approximation.
     */
    public static double m_14136_(double y, double x) {
        return Math.atan2(y, x);
    }
    public static float m_14179_(float delta, float start, float end) {
        return start + delta * (end - start);
    }
    public static double m_14139_(double delta, double start, double end) {
        return start + delta * (end - start);
    }
    public static float m_14177_(float degrees) {
        float f = degrees % 360.0F;
        if (f >= 180.0F) f -= 360.0F;
        if (f < -180.0F) f += 360.0F;
        return f;
    }
    public static float m_14189_(float delta, float start, float end) {
        return start + delta * m_14177_(end - start);
    }
    public static float m_216283_(RandomSource random, float min, float max) {
        return random.m_188501_() * (max - min) + min;
    }
}
