package com.telrevio.healthy.moldel.version_3.uploadModel;

/**
 * Data of the app's screens and requests, as its callers read and write it.
 */
public class UploadSprotSteps {
    private int day;
    private String openId;
    private int steps;

    public int getDay() {
        return day;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public String getOpenId() {
        return openId;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public int getSteps() {
        return steps;
    }

    public void setSteps(int steps) {
        this.steps = steps;
    }
}
