package com.telrevio.healthy.activity.family;

/**
 * One sport row of a family member's day in FamilyDataActivity: name, start and end time in
 * seconds.
 */
public class FamilySportItem {

    private String sport_name;
    private int start_time;
    private int end_time;

    public String getSport_name() {
        return sport_name;
    }

    public void setSport_name(String sport_name) {
        this.sport_name = sport_name;
    }

    public int getStart_time() {
        return start_time;
    }

    public void setStart_time(int start_time) {
        this.start_time = start_time;
    }

    public int getEnd_time() {
        return end_time;
    }

    public void setEnd_time(int end_time) {
        this.end_time = end_time;
    }
}
