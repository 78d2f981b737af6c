/*
 * Holds one set of activity figures, with step and count as ints and activity and distance as
 * floats. Setters fill it, and toJson writes it through Gson with the field names as keys.
 */
package com.telrevio.healthy.moldel.version_3;

public class Detail_data {
    /**
     * Activity and distance are floats, so their fractional parts carry into the JSON.
     */
    private float activity;
    private int count;
    private float distance;
    private int step;

    public float getActivity() {
        return activity;
    }

    public void setActivity(float activity) {
        this.activity = activity;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public float getDistance() {
        return distance;
    }

    public void setDistance(float distance) {
        this.distance = distance;
    }

    public int getStep() {
        return step;
    }

    public void setStep(int step) {
        this.step = step;
    }

    public String toJson() {
        return new com.google.gson.Gson().toJson(this);
    }
}
