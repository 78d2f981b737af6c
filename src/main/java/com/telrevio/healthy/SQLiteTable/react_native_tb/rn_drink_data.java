package com.telrevio.healthy.SQLiteTable.react_native_tb;

import org.litepal.crud.DataSupport;

/**
 * Table of the app's local store (LitePal): the cups of water a user drank on one day (0 to 12);
 * _uploaded is 0 until the server has the row.
 */
public class rn_drink_data extends DataSupport {
    private int id;
    private int _uploaded;
    private String uid;
    private String record_date;
    private int cup_drink;

    public int getId() {
        return id;
    }

    public int get_uploaded() {
        return _uploaded;
    }

    public void set_uploaded(int _uploaded) {
        this._uploaded = _uploaded;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getRecord_date() {
        return record_date;
    }

    public void setRecord_date(String record_date) {
        this.record_date = record_date;
    }

    public int getCup_drink() {
        return cup_drink;
    }

    public void setCup_drink(int cup_drink) {
        this.cup_drink = cup_drink;
    }
}
