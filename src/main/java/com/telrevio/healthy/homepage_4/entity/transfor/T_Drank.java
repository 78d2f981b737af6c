package com.telrevio.healthy.homepage_4.entity.transfor;

/**
 * One day of water cups of the home data upload and download (record_date in seconds).
 */
public class T_Drank {
    private long uid;
    private int cup_drink;
    private long record_date;

    public long getUid() {
        return uid;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    public int getCup_drink() {
        return cup_drink;
    }

    public void setCup_drink(int cup_drink) {
        this.cup_drink = cup_drink;
    }

    public long getRecord_date() {
        return record_date;
    }

    public void setRecord_date(long record_date) {
        this.record_date = record_date;
    }
}
