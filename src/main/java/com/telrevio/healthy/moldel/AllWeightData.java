/*
 * Holds one weight figure for a uid with a plain getter and setter; an unset weight reads as 0.
 */
package com.telrevio.healthy.moldel;

/**
 * The weight section of a user's data.
 */
public class AllWeightData {
    private long uid;
    private float weight;

    public long getUid() {
        return uid;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    public float getWeight() {
        return weight;
    }

    public void setWeight(float weight) {
        this.weight = weight;
    }
}
