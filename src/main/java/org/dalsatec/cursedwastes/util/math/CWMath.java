package org.dalsatec.cursedwastes.util.math;

/**
 * Float versions of the java.lang.Math calls the models and items use. Angles are in radians
 * unless the name says degrees.
 */
public class CWMath {

    public static float sin(float pRadians) {
        return (float) Math.sin(pRadians);
    }

    public static float cos(float pRadians) {
        return (float) Math.cos(pRadians);
    }

    /**
     * Degrees to radians, e.g. rad(90) ≈ 1.5708.
     */
    public static float rad(float pDegrees) {
        return (float) Math.toRadians(pDegrees);
    }

    /**
     * Takes a double so results of Mth.m_14136_ can be passed as they are.
     */
    public static float toDegrees(double pRadians) {
        return (float) Math.toDegrees(pRadians);
    }
}
