/*
 * Plain data holder that pairs a uid and record_date with four plan values: diet_plan and
 * sport_plan as floats, and cup_plan and step_plan as ints. It has no constructor and no checks,
 * so any field left unset stays at zero.
 */
package com.telrevio.healthy.homepage_4.entity.transfor;

public class T_Target {

    /**
     * uid and record_date are longs, so they hold values beyond the int range without overflow.
     */
    private long uid;
    private long record_date;
    private float diet_plan;
    private int cup_plan;
    private int step_plan;
    private float sport_plan;

    public long getUid() {
        return uid;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    public long getRecord_date() {
        return record_date;
    }

    public void setRecord_date(long record_date) {
        this.record_date = record_date;
    }

    public float getDiet_plan() {
        return diet_plan;
    }

    public void setDiet_plan(float diet_plan) {
        this.diet_plan = diet_plan;
    }

    public int getCup_plan() {
        return cup_plan;
    }

    public void setCup_plan(int cup_plan) {
        this.cup_plan = cup_plan;
    }

    public int getStep_plan() {
        return step_plan;
    }

    public void setStep_plan(int step_plan) {
        this.step_plan = step_plan;
    }

    public float getSport_plan() {
        return sport_plan;
    }

    public void setSport_plan(float sport_plan) {
        this.sport_plan = sport_plan;
    }
}
