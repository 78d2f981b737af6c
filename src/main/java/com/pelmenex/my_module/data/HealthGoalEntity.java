/*
 * A LitePal row of one user's daily goals, saved and found through DataSupport, which maps each
 * private field to a column; id has no accessors here and is left to LitePal, while uid ties a row
 * to its user.
 */
package com.pelmenex.my_module.data;

import org.litepal.crud.DataSupport;

/**
 * The user's daily goals as kept on the phone: steps, target weight (kg) and calories (kcal).
 */
public class HealthGoalEntity extends DataSupport {
    private long id;
    private long uid;
    private int target_step;
    /**
     * Kilograms; float, so a goal such as 62.5 keeps its fraction.
     */
    private float target_weight;
    private int target_calorie;

    public long getUid() {
        return uid;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    public int getTarget_step() {
        return target_step;
    }

    public void setTarget_step(int target_step) {
        this.target_step = target_step;
    }

    public float getTarget_weight() {
        return target_weight;
    }

    public void setTarget_weight(float target_weight) {
        this.target_weight = target_weight;
    }

    public int getTarget_calorie() {
        return target_calorie;
    }

    public void setTarget_calorie(int target_calorie) {
        this.target_calorie = target_calorie;
    }
}
