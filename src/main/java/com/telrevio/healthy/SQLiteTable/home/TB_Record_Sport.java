/*
 * LitePal model for one recorded sport entry. It holds the owning uid, the calendar day split into
 * year, month and day, start and end times, calorie, steps, distance and a target, plus a set of
 * sport-definition values stored with the record. The target setter and the setters for the
 * sport-definition fields return this, so they can be chained. The remaining setters return void
 * and must be called one by one. Only getData_from does more than pass a value through. Saving and
 * loading come from the inherited DataSupport methods.
 */
package com.telrevio.healthy.SQLiteTable.home;

import android.text.TextUtils;

import org.litepal.crud.DataSupport;

public class TB_Record_Sport extends DataSupport {
    private int id;
    private int year;
    private int month;
    private int day;

    private long uid;
    /**
     * Calorie total for the entry as a float; the class does no unit conversion and only keeps
     * what the caller sets.
     */
    private float calorie;//卡路里
    private int activity;
    private String type_name;
    private long start_time;
    private long end_time;

    /**
     * Target exercise amount; its setter returns this, so it can sit in the same chain as the
     * sport-definition setters.
     */
    private int target;//目标运动量

    /**
     * Source of the record; read it through getData_from, which turns null or empty into an empty
     * string.
     */
    private String data_from;

    private int sport_type;
    private int count;

    private int steps;
    private float distance;
    /**
     * Upload flag that starts at 0; set_upload is the only code in this class that changes it.
     */
    private int _upload = 0;

    /**
     * Sport-definition values: the code, uee with unit1, uuetimes with unit2, the long name, the
     * entered value and the sport unit. Each is stored as given, and none is checked against the
     * others.
     */
    private String sportCode;
    private double uee;
    private String unit1;
    private double uuetimes;
    private String unit2;

    private String long_name;
    private String enter_value;
    private String sportUnit;

    private String solutionid;

    public String getSportUnit() {
        return sportUnit;
    }

    /**
     * Chainable setter that returns this, so record.setSportCode(c).setSportUnit(u).setTarget(t)
     * fills three fields in one expression.
     */
    public TB_Record_Sport setSportUnit(String sportUnit) {
        this.sportUnit = sportUnit;
        return this;
    }

    public String getSportCode() {
        return sportCode;
    }

    public TB_Record_Sport setSportCode(String sportCode) {
        this.sportCode = sportCode;
        return this;
    }

    public int get_upload() {
        return _upload;
    }

    /**
     * Returns void, so unlike the sport-definition setters it cannot be placed inside a chain.
     */
    public void set_upload(int _upload) {
        this._upload = _upload;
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

    public String getData_from() {
        // Never returns null: TextUtils.isEmpty is true for both null and "", so either comes back
        // as "", and any other text is returned unchanged. The stored field itself is left
        // untouched, so toString can still show null.
        return TextUtils.isEmpty(data_from) ? "" : data_from;
    }

    public void setData_from(String data_from) {
        this.data_from = data_from;
    }

    public int getSport_type() {
        return sport_type;
    }

    public void setSport_type(int sport_type) {
        this.sport_type = sport_type;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getSteps() {
        return steps;
    }

    public void setSteps(int steps) {
        this.steps = steps;
    }

    public float getDistance() {
        return distance;
    }

    public void setDistance(float distance) {
        this.distance = distance;
    }

    public String getSolutionid() {
        return solutionid;
    }

    public void setSolutionid(String solutionid) {
        this.solutionid = solutionid;
    }

    public long getUid() {
        return uid;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public int getMonth() {
        return month;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public int getDay() {
        return day;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public int getTarget() {
        return target;
    }

    public TB_Record_Sport setTarget(int target) {
        this.target = target;
        return this;
    }

    public float getCalorie() {
        return calorie;
    }

    public void setCalorie(float calorie) {
        this.calorie = calorie;
    }

    public int getActivity() {
        return activity;
    }

    public void setActivity(int activity) {
        this.activity = activity;
    }

    public String getType_name() {
        return type_name;
    }

    public void setType_name(String type_name) {
        this.type_name = type_name;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public double getUee() {
        return uee;
    }

    public TB_Record_Sport setUee(double uee) {
        this.uee = uee;
        return this;
    }

    public String getUnit1() {
        return unit1;
    }

    public TB_Record_Sport setUnit1(String unit1) {
        this.unit1 = unit1;
        return this;
    }

    public double getUuetimes() {
        return uuetimes;
    }

    public TB_Record_Sport setUuetimes(double uuetimes) {
        this.uuetimes = uuetimes;
        return this;
    }

    public String getUnit2() {
        return unit2;
    }

    public TB_Record_Sport setUnit2(String unit2) {
        this.unit2 = unit2;
        return this;
    }

    public String getLong_name() {
        return long_name;
    }

    public TB_Record_Sport setLong_name(String long_name) {
        this.long_name = long_name;
        return this;
    }

    public String getEnter_value() {
        return enter_value;
    }

    public TB_Record_Sport setEnter_value(String enter_value) {
        this.enter_value = enter_value;
        return this;
    }

    @Override
    public String toString() {
        // One-line dump of every field. data_from is read raw here, not through its getter, so a
        // null source prints as data_from='null'. enter_value is printed without the quotes the
        // other strings get.
        return "TB_Record_Sport{" +
                "id=" + id +
                ", year=" + year +
                ", month=" + month +
                ", day=" + day +
                ", uid=" + uid +
                ", calorie=" + calorie +
                ", activity=" + activity +
                ", type_name='" + type_name + '\'' +
                ", start_time=" + start_time +
                ", end_time=" + end_time +
                ", target=" + target +
                ", data_from='" + data_from + '\'' +
                ", sport_type=" + sport_type +
                ", count=" + count +
                ", steps=" + steps +
                ", distance=" + distance +
                ", _upload=" + _upload +
                ", sportCode='" + sportCode + '\'' +
                ", uee=" + uee +
                ", unit1='" + unit1 + '\'' +
                ", unit2='" + unit2 + '\'' +
                ", uuetimes=" + uuetimes +
                ", long_name='" + long_name + '\'' +
                ", enter_value=" + enter_value +
                ", sportUnit='" + sportUnit + '\'' +
                ", solutionid='" + solutionid + '\'' +
                '}';
    }
}
