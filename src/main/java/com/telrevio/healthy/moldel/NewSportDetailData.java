package com.telrevio.healthy.moldel;

/**
 * The detail of one sport session (the detail_data JSON of v3_sport_data): its steps, distance,
 * active minutes and count.
 */
public class NewSportDetailData {
    private int step;
    private float distance;
    private float activity;
    private int count;

    public void setStep(int step) {
        this.step = step;
    }

    public void setDistance(float distance) {
        this.distance = distance;
    }

    public void setActivity(float activity) {
        this.activity = activity;
    }

    public void setCount(int count) {
        this.count = count;
    }

    @Override
    public String toString() {
        return "NewSportDetailData{step=" + step + ", distance=" + distance + ", activity=" + activity + ", count="
                + count + "}";
    }
}
