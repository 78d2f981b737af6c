/*
 * Holds the record's values behind getters alone: no method here assigns a field, so a new
 * instance reads 0 (or 0.0f for the floats) in every field.
 */
package com.melsavia.blemidautumn.heart.model.melsavia;

/**
 * A decoded heart-rate record of one activity: sport type, start and end minute, energy, and the
 * minutes, calories and average heart rate in each of the five heart-rate zones.
 */
public class DataDetailHeart {
    private int type;
    private int start_time;
    private int end_time;
    private float energy;
    /**
     * The digit in each name is the zone number, 1 to 5; rNTime, rNcalorie and rNHr with the same
     * N describe the same zone.
     */
    private int r1Time, r2Time, r3Time, r4Time, r5Time;
    /**
     * Zone calories are floats like energy, while zone times and heart rates are whole numbers.
     */
    private float r1calorie, r2calorie, r3calorie, r4calorie, r5calorie;
    private int r1Hr, r2Hr, r3Hr, r4Hr, r5Hr;

    public int getType() {
        return type;
    }

    public int getStart_time() {
        return start_time;
    }

    public int getEnd_time() {
        return end_time;
    }

    public float getEnergy() {
        return energy;
    }

    /**
     * Each getter returns its field unchanged, with no unit conversion.
     */
    public int getR1Time() {
        return r1Time;
    }

    public int getR2Time() {
        return r2Time;
    }

    public int getR3Time() {
        return r3Time;
    }

    public int getR4Time() {
        return r4Time;
    }

    public int getR5Time() {
        return r5Time;
    }

    public float getR1calorie() {
        return r1calorie;
    }

    public float getR2calorie() {
        return r2calorie;
    }

    public float getR3calorie() {
        return r3calorie;
    }

    public float getR4calorie() {
        return r4calorie;
    }

    public float getR5calorie() {
        return r5calorie;
    }

    public int getR1Hr() {
        return r1Hr;
    }

    public int getR2Hr() {
        return r2Hr;
    }

    public int getR3Hr() {
        return r3Hr;
    }

    public int getR4Hr() {
        return r4Hr;
    }

    public int getR5Hr() {
        return r5Hr;
    }
}
