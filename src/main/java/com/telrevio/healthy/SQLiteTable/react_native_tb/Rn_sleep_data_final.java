/*
 * LitePal model for one finished sleep session that keeps several values as text: uid, start time,
 * end time and the sleep segment are all Strings. Beside them it stores int durations for deep,
 * light and weak sleep, a feel_type and action evaluation, the data source and an upload flag.
 * Every accessor passes values straight through, with no null handling and no check that the
 * durations fit the start and end times.
 */
package com.telrevio.healthy.SQLiteTable.react_native_tb;

import org.litepal.annotation.Column;
import org.litepal.crud.DataSupport;

public class Rn_sleep_data_final extends DataSupport {
    /**
     * User id as a String, unlike the long uid of the home tables, so matching rows across them
     * needs a conversion.
     */
    private String uid;
    private String start_time;
    private String end_time;
    /**
     * Segment data kept as a single String; no code here parses or validates it.
     */
    private String sleep_segment;
    private String data_from;
    private int deep_sleep_time;
    private int light_sleep_time;
    private int weak_sleep_time;
    /**
     * nullable = false makes LitePal create a NOT NULL column; the Java int itself is never null
     * and starts at 0.
     */
    @Column(nullable = false)
    private int _uploaded;
    private String action;
    private int feel_type;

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

    public String getStart_time() {
        return start_time;
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }

    public String getEnd_time() {
        return end_time;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    public String getSleep_segment() {
        return sleep_segment;
    }

    public void setSleep_segment(String sleep_segment) {
        this.sleep_segment = sleep_segment;
    }

    public String getData_from() {
        return data_from;
    }

    public void setData_from(String data_from) {
        this.data_from = data_from;
    }

    public int getDeep_sleep_time() {
        return deep_sleep_time;
    }

    public void setDeep_sleep_time(int deep_sleep_time) {
        this.deep_sleep_time = deep_sleep_time;
    }

    public int getLight_sleep_time() {
        return light_sleep_time;
    }

    public void setLight_sleep_time(int light_sleep_time) {
        this.light_sleep_time = light_sleep_time;
    }

    public int getWeak_sleep_time() {
        return weak_sleep_time;
    }

    public void setWeak_sleep_time(int weak_sleep_time) {
        this.weak_sleep_time = weak_sleep_time;
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public int getFeel_type() {
        return feel_type;
    }

    public void setFeel_type(int feel_type) {
        this.feel_type = feel_type;
    }

    /**
     * Prints every field except sleep_segment, so the segment data never appears in this text.
     */
    @Override
    public String toString() {
        return "Rn_sleep_data_final{" +
                "_uploaded=" + _uploaded +
                ", uid='" + uid + '\'' +
                ", start_time='" + start_time + '\'' +
                ", end_time='" + end_time + '\'' +
                ", data_from='" + data_from + '\'' +
                ", deep_sleep_time=" + deep_sleep_time +
                ", light_sleep_time=" + light_sleep_time +
                ", weak_sleep_time=" + weak_sleep_time +
                ", action='" + action + '\'' +
                ", feel_type=" + feel_type +
                '}';
    }
}
