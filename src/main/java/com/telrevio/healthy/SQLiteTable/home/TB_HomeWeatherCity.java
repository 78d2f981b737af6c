/*
 * Declares a LitePal-mapped row of nine fields, seven of them Strings and two longs, each a column
 * behind a getter and setter, with DataSupport supplying save, update, delete and the queries.
 */
package com.telrevio.healthy.SQLiteTable.home;

import org.litepal.crud.DataSupport;

/**
 * Table of the app's local store (LitePal): one row per record, a column per field.
 */
public class TB_HomeWeatherCity extends DataSupport {
    private String acode;
    private String airQuality;
    private String city;
    /**
     * pm25 and temperature are Strings, so comparing or ordering them by column is textual: "9"
     * orders after "12".
     */
    private String pm25;
    private String temperature;
    /**
     * A long column, 0 when never set.
     */
    private long uid;
    /**
     * Stored beside updateTimeStr but independent of it; setUpdateTime does not refresh the
     * String, so both setters are needed to keep them matching.
     */
    private long updateTime;
    private String updateTimeStr;
    private String weathermsg;

    public String getAcode() {
        return acode;
    }

    public void setAcode(String acode) {
        this.acode = acode;
    }

    public String getAirQuality() {
        return airQuality;
    }

    public void setAirQuality(String airQuality) {
        this.airQuality = airQuality;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getPm25() {
        return pm25;
    }

    public void setPm25(String pm25) {
        this.pm25 = pm25;
    }

    public String getTemperature() {
        return temperature;
    }

    public void setTemperature(String temperature) {
        this.temperature = temperature;
    }

    public long getUid() {
        return uid;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public String getUpdateTimeStr() {
        return updateTimeStr;
    }

    public void setUpdateTimeStr(String updateTimeStr) {
        this.updateTimeStr = updateTimeStr;
    }

    public String getWeathermsg() {
        return weathermsg;
    }

    public void setWeathermsg(String weathermsg) {
        this.weathermsg = weathermsg;
    }
}
