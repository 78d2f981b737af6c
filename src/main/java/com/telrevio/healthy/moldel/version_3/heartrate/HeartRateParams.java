/*
 * Holds five integer settings as a Result subclass. Each field has a plain getter and setter that
 * store any value given, with no range check.
 */
package com.telrevio.healthy.moldel.version_3.heartrate;

import com.telrevio.healthy.moldel.version_3.Result;

public class HeartRateParams extends Result {

    private static final long serialVersionUID = 1L;
    /**
     * heartrateExist is an int rather than a boolean, like the other fields, and stays 0 until it
     * is set.
     */
    private int heartrateExist;
    //敏感性设置
    private int strong;
    //检测频率
    private int time;
    //体动检测状态
    private int statue;
    //手表支持的功能属性
    private int version;

    public int getHeartrateExist() {
        return heartrateExist;
    }

    public void setHeartrateExist(int heartrateExist) {
        this.heartrateExist = heartrateExist;
    }

    public int getStrong() {
        return strong;
    }

    public void setStrong(int strong) {
        this.strong = strong;
    }

    public int getTime() {
        return time;
    }

    public void setTime(int time) {
        this.time = time;
    }

    public int getStatue() {
        return statue;
    }

    public void setStatue(int statue) {
        this.statue = statue;
    }

    public int getVersion() {
        return version;
    }

    public void setVersion(int version) {
        this.version = version;
    }
}
