/*
 * Plain data holder for one record: a uid, start and end times, a data_from string, two float
 * totals, a feel_type, an action string and an ordered list of Sleep_Data segments, each holding
 * st, et and type ints. Every value is only stored and returned through its accessor pair. No
 * method checks ranges or order, so callers must keep start_time and end_time consistent
 * themselves.
 */
package com.telrevio.healthy.homepage_4.entity.transfor;

import java.util.ArrayList;
import java.util.List;

public class T_Sleep {

    private long uid;
    private long start_time;
    private long end_time;
    private String data_from;
    private float light_time;
    private float deep_time;
    /**
     * Starts as an empty list, so getSleep_segment returns a usable list until setSleep_segment
     * replaces it; the setter stores the given reference as is, including null.
     */
    private List<Sleep_Data> sleep_segment = new ArrayList<Sleep_Data>();
    /**
     * feel_type and action are public as well as having accessors, so other code can change them
     * without going through the setters.
     */
    public int feel_type;

    public String getData_from() {
        return data_from;
    }

    public void setData_from(String data_from) {
        this.data_from = data_from;
    }

    public int getFeel_type() {
        return feel_type;
    }

    public void setFeel_type(int feel_type) {
        this.feel_type = feel_type;
    }

    public String action;

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public long getUid() {
        return uid;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    public long getStart_time() {
        return start_time;
    }

    public void setStart_time(long start_time) {
        this.start_time = start_time;
    }

    public long getEnd_time() {
        return end_time;
    }

    public void setEnd_time(long end_time) {
        this.end_time = end_time;
    }

    public float getLight_time() {
        return light_time;
    }

    public void setLight_time(float light_time) {
        this.light_time = light_time;
    }

    public float getDeep_time() {
        return deep_time;
    }

    public void setDeep_time(float deep_time) {
        this.deep_time = deep_time;
    }

    public List<Sleep_Data> getSleep_segment() {
        return sleep_segment;
    }

    public void setSleep_segment(List<Sleep_Data> sleep_segment) {
        this.sleep_segment = sleep_segment;
    }

    @Override
    public String toString() {
        return "T_Sleep{" +
                "uid=" + uid +
                ", start_time=" + start_time +
                ", end_time=" + end_time +
                ", light_time=" + light_time +
                ", deep_time=" + deep_time +
                ", sleep_segment=" + sleep_segment +
                ", data_from='" + data_from + '\'' +
                '}';
    }

    /**
     * Segment entry; st and et are ints and are never checked against the parent's long start_time
     * and end_time.
     */
    public static class Sleep_Data {

        private int st;
        private int et;
        private int type;

        public int getSt() {
            return st;
        }

        public void setSt(int st) {
            this.st = st;
        }

        public int getEt() {
            return et;
        }

        public void setEt(int et) {
            this.et = et;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }


        @Override
        public String toString() {
            return "Sleep_Data{" +
                    "st=" + st +
                    ", type=" + type +
                    '}';
        }

    }
}
