package com.telrevio.healthy.util;

/**
 * Weight units of the scale screens: 0 kg, 1 pound, 2 jin. Weights are stored in kg.
 */
public class UnitUtil {
    public static final float KG_TO_LB = 2.2046226f;
    public static final float KG_TO_JIN = 2f;

    /** The factor from kg to the unit; kg for an unknown code. */
    public static float getUnitScale(int unit) {
        switch (unit) {
            case 1:
                return KG_TO_LB;
            case 2:
                return KG_TO_JIN;
            default:
                return 1f;
        }
    }

    public static float transformUnit(float weightKg, int unit) {
        return weightKg * getUnitScale(unit);
    }
}
