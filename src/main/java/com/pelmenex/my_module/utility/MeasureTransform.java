/*
 * Float conversions between cm and feet and between kg and pounds; each pair multiplies one way
 * and divides the other way by the same constant.
 */
package com.pelmenex.my_module.utility;

/**
 * Metric and imperial measures: 1 ft = 30.48 cm, 1 lb = 0.45359237 kg.
 */
public class MeasureTransform {
    private static final float CM_PER_FOOT = 30.48f;
    private static final float KG_PER_LB = 0.45359237f;

    public static float feet2Cm(float feet) {
        return feet * CM_PER_FOOT;
    }

    public static float cm2Feet(float cm) {
        return cm / CM_PER_FOOT;
    }

    public static float lbs2Kg(float lbs) {
        return lbs * KG_PER_LB;
    }

    /**
     * For example, 70 kg / 0.45359237 gives about 154.32 lb.
     */
    public static float kg2Lbs(float kg) {
        return kg / KG_PER_LB;
    }
}
