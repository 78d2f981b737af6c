/*
 * EventBus event for a change to one day's health plan: index is the weekday value the change was
 * saved under, and type says which figure changed.
 */
package com.telrevio.healthy.activity.motify_target.eventbus;

public class HealthPlanFragmentRefresh {
    /**
     * Values for type; ChangeHealthPlanSportActivity posts TYPE_KCAL after saving a sport.
     */
    public static final int TYPE_KCAL = 1;
    public static final int TYPE_STEP = 2;
    public int index;
    public int type;//1kcal,2step

    public HealthPlanFragmentRefresh(int index, int type) {
        this.index = index;
        this.type = type;
    }

    @Override
    public String toString() {
        return "HealthPlanFragmentRefresh{" +
                "index=" + index +
                ", type=" + type +
                '}';
    }
}
