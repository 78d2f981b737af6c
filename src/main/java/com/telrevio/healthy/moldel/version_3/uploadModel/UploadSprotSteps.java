/*
 * Extends Result for toJson and parse, and API.postBindWxStep sends it to wechat/steps. Because
 * day and steps are ints they are always written, as 0 when unset, while a null openId is left
 * out.
 */
package com.telrevio.healthy.moldel.version_3.uploadModel;

import com.telrevio.healthy.moldel.version_3.Result;

/**
 * Request body of a WeChat sport step upload.
 */
public class UploadSprotSteps extends Result {
    private String openId;
    private int day;
    private int steps;

    public String getOpenId() {
        return openId;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public int getDay() {
        return day;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public int getSteps() {
        return steps;
    }

    public void setSteps(int steps) {
        this.steps = steps;
    }
}
