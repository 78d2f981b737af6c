/*
 * Declares a LitePal-mapped row of twelve fields, each a column behind a getter and setter: four
 * Json-suffixed Strings, five ints, two more Strings and a long uid.
 */
package com.telrevio.healthy.SQLiteTable.home;

import org.litepal.crud.DataSupport;

/**
 * Table of the app's local store (LitePal): one row per record, a column per field.
 */
public class TB_Plan_Target extends DataSupport {
    /**
     * The Json-suffixed fields store raw text; nothing here parses or checks it.
     */
    private String breakfastJson;
    /**
     * Both day ints default to 0; an update that writes 0 back is skipped by LitePal unless
     * setToDefault names the field.
     */
    private int dayAbsorb;
    private int dayConsume;
    private String dinnerJson;
    private String extraJson;
    private String lunchJson;
    /**
     * Same rule for this int: resetting it to 0 through update needs
     * setToDefault("open_health_status").
     */
    private int open_health_status;
    private int step_target;
    /**
     * targetWeight and weightSpeed are Strings, so a number in them must be parsed by the reader,
     * and ordering by either column is textual.
     */
    private String targetWeight;
    private int type;
    /**
     * A long column, 0 when never set.
     */
    private long uid;
    private String weightSpeed;

    public String getBreakfastJson() {
        return breakfastJson;
    }

    public void setBreakfastJson(String breakfastJson) {
        this.breakfastJson = breakfastJson;
    }

    public int getDayAbsorb() {
        return dayAbsorb;
    }

    public void setDayAbsorb(int dayAbsorb) {
        this.dayAbsorb = dayAbsorb;
    }

    public int getDayConsume() {
        return dayConsume;
    }

    public void setDayConsume(int dayConsume) {
        this.dayConsume = dayConsume;
    }

    public String getDinnerJson() {
        return dinnerJson;
    }

    public void setDinnerJson(String dinnerJson) {
        this.dinnerJson = dinnerJson;
    }

    public String getExtraJson() {
        return extraJson;
    }

    public void setExtraJson(String extraJson) {
        this.extraJson = extraJson;
    }

    public String getLunchJson() {
        return lunchJson;
    }

    public void setLunchJson(String lunchJson) {
        this.lunchJson = lunchJson;
    }

    public int getOpen_health_status() {
        return open_health_status;
    }

    public void setOpen_health_status(int open_health_status) {
        this.open_health_status = open_health_status;
    }

    public int getStep_target() {
        return step_target;
    }

    public void setStep_target(int step_target) {
        this.step_target = step_target;
    }

    public String getTargetWeight() {
        return targetWeight;
    }

    public void setTargetWeight(String targetWeight) {
        this.targetWeight = targetWeight;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public long getUid() {
        return uid;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    public String getWeightSpeed() {
        return weightSpeed;
    }

    public void setWeightSpeed(String weightSpeed) {
        this.weightSpeed = weightSpeed;
    }
}
