/*
 * Declares one wide LitePal-mapped row of sixty fields, each a column behind a getter and setter,
 * with DataSupport supplying save, update, delete and the queries. Many quantities appear twice
 * under different names and types, such as distance and mDistance, and no setter here updates any
 * field but its own. Fields left unset keep Java defaults, 0 for numbers and null for Strings, and
 * those defaults are what a save writes.
 */
package com.telrevio.healthy.SQLiteTable.react_native_tb;

import org.litepal.crud.DataSupport;

/**
 * Table of the app's local store (LitePal): one row per record, a column per field.
 */
public class Rn_heart_rate extends DataSupport {
    /**
     * The underscore prefix carries into get_uploaded and set_uploaded; like every int here,
     * writing it back to 0 through update or updateAll is skipped by LitePal unless
     * setToDefault("_uploaded") is called.
     */
    private int _uploaded;
    private String action;
    private int activity;
    /**
     * avgPace and mAvgPace are two String columns; setting one leaves the other unchanged.
     */
    private String avgPace;
    /**
     * bmi and weight are floats while body_age, bodyfat, bone and bone_weight are Strings, so the
     * String ones need parsing before arithmetic.
     */
    private float bmi;
    private String body_age;
    private String bodyfat;
    private String bone;
    private String bone_weight;
    private String cadence;
    /**
     * calorie is an int column and mCalorie a String one; a value moved between them needs
     * conversion, e.g. Integer.parseInt on the String, which throws on null or "12.5".
     */
    private int calorie;
    private int count;
    private String cup_drink;
    private String data_from;
    private int day;
    /**
     * deep_sleep_time and light_sleep_time are longs, 0 when never set.
     */
    private long deep_sleep_time;
    private String detail;
    private String detail_data;
    /**
     * A float, whereas mDistance and walk_distance are Strings; the three are stored separately.
     */
    private float distance;
    /**
     * A String, so it compares as text: "10:00" sorts before "9:00".
     */
    private String duration;
    /**
     * end_time and start_time are Strings apart from the timeStart/timeEnd and mTimeStart/mTimeEnd
     * pairs; each of the six is set only through its own setter.
     */
    private String end_time;
    /**
     * fat and muscle are ints while bodyfat and muscule are Strings; none of them is derived from
     * another here.
     */
    private int fat;
    private int feel_type;
    private int hour;
    private long light_sleep_time;
    private String mAvgPace;
    private String mCalorie;
    private String mDistance;
    /**
     * month, day, hour and year are plain ints with no range check; a month of 13 is stored as
     * readily as 12.
     */
    private int month;
    /**
     * A long column, 0 when never set.
     */
    private long mSimulatorTime;
    /**
     * mSportsType, sport_type and sports_type are three separate int columns; nothing here keeps
     * them equal.
     */
    private int mSportsType;
    private String mTimeEnd;
    private String mTimeStart;
    /**
     * mUID is a long while uid further down is a String, so filling both from one value needs a
     * conversion, e.g. String.valueOf(mUID).
     */
    private long mUID;
    private int muscle;
    private String muscule;
    /**
     * r, t, v, x and y are String columns set and read only through their one-letter accessors
     * (getR, setR and so on).
     */
    private String r;
    /**
     * record_date is a String, so ordering by it is textual.
     */
    private String record_date;
    /**
     * scale_calo is a String here, while the weight table keeps it as an int.
     */
    private String scale_calo;
    /**
     * sleep_segment, detail and detail_data hold whatever text is set; nothing here parses them.
     */
    private String sleep_segment;
    private String sport_name;
    private int sport_type;
    private int sports_type;
    private String start_time;
    /**
     * step and steps are two int columns; setting one leaves the other as it was.
     */
    private int step;
    private int steps;
    private String t;
    /**
     * A long column, 0 when never set.
     */
    private long time_stamp;
    private String timeEnd;
    private String timeStart;
    /**
     * Stored as given; nothing here checks its format.
     */
    private String track_url;
    private int type;
    /**
     * A String, while the other tables shown keep uid as a long, so queries on it must pass text.
     */
    private String uid;
    private String v;
    private String walk_distance;
    /**
     * An int, whereas cup_drink is a String.
     */
    private int water;
    private float weight;
    private String x;
    private String y;
    private int year;

    public int get_uploaded() {
        return _uploaded;
    }

    public void set_uploaded(int _uploaded) {
        this._uploaded = _uploaded;
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public int getActivity() {
        return activity;
    }

    public void setActivity(int activity) {
        this.activity = activity;
    }

    public String getAvgPace() {
        return avgPace;
    }

    public void setAvgPace(String avgPace) {
        this.avgPace = avgPace;
    }

    public float getBmi() {
        return bmi;
    }

    public void setBmi(float bmi) {
        this.bmi = bmi;
    }

    public String getBody_age() {
        return body_age;
    }

    public void setBody_age(String body_age) {
        this.body_age = body_age;
    }

    public String getBodyfat() {
        return bodyfat;
    }

    public void setBodyfat(String bodyfat) {
        this.bodyfat = bodyfat;
    }

    public String getBone() {
        return bone;
    }

    public void setBone(String bone) {
        this.bone = bone;
    }

    public String getBone_weight() {
        return bone_weight;
    }

    public void setBone_weight(String bone_weight) {
        this.bone_weight = bone_weight;
    }

    public String getCadence() {
        return cadence;
    }

    public void setCadence(String cadence) {
        this.cadence = cadence;
    }

    public int getCalorie() {
        return calorie;
    }

    public void setCalorie(int calorie) {
        this.calorie = calorie;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public String getCup_drink() {
        return cup_drink;
    }

    public void setCup_drink(String cup_drink) {
        this.cup_drink = cup_drink;
    }

    public String getData_from() {
        return data_from;
    }

    public void setData_from(String data_from) {
        this.data_from = data_from;
    }

    public int getDay() {
        return day;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public long getDeep_sleep_time() {
        return deep_sleep_time;
    }

    public void setDeep_sleep_time(long deep_sleep_time) {
        this.deep_sleep_time = deep_sleep_time;
    }

    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public String getDetail_data() {
        return detail_data;
    }

    public void setDetail_data(String detail_data) {
        this.detail_data = detail_data;
    }

    public float getDistance() {
        return distance;
    }

    public void setDistance(float distance) {
        this.distance = distance;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public String getEnd_time() {
        return end_time;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    public int getFat() {
        return fat;
    }

    public void setFat(int fat) {
        this.fat = fat;
    }

    public int getFeel_type() {
        return feel_type;
    }

    public void setFeel_type(int feel_type) {
        this.feel_type = feel_type;
    }

    public int getHour() {
        return hour;
    }

    public void setHour(int hour) {
        this.hour = hour;
    }

    public long getLight_sleep_time() {
        return light_sleep_time;
    }

    public void setLight_sleep_time(long light_sleep_time) {
        this.light_sleep_time = light_sleep_time;
    }

    /**
     * The accessor names keep the lower-case m after get or set (getmAvgPace, setmAvgPace), which
     * is how each m-prefixed field is reached.
     */
    public String getmAvgPace() {
        return mAvgPace;
    }

    public void setmAvgPace(String mAvgPace) {
        this.mAvgPace = mAvgPace;
    }

    public String getmCalorie() {
        return mCalorie;
    }

    public void setmCalorie(String mCalorie) {
        this.mCalorie = mCalorie;
    }

    public String getmDistance() {
        return mDistance;
    }

    public void setmDistance(String mDistance) {
        this.mDistance = mDistance;
    }

    public int getMonth() {
        return month;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public long getmSimulatorTime() {
        return mSimulatorTime;
    }

    public void setmSimulatorTime(long mSimulatorTime) {
        this.mSimulatorTime = mSimulatorTime;
    }

    public int getmSportsType() {
        return mSportsType;
    }

    public void setmSportsType(int mSportsType) {
        this.mSportsType = mSportsType;
    }

    public String getmTimeEnd() {
        return mTimeEnd;
    }

    public void setmTimeEnd(String mTimeEnd) {
        this.mTimeEnd = mTimeEnd;
    }

    public String getmTimeStart() {
        return mTimeStart;
    }

    public void setmTimeStart(String mTimeStart) {
        this.mTimeStart = mTimeStart;
    }

    public long getmUID() {
        return mUID;
    }

    public void setmUID(long mUID) {
        this.mUID = mUID;
    }

    public int getMuscle() {
        return muscle;
    }

    public void setMuscle(int muscle) {
        this.muscle = muscle;
    }

    public String getMuscule() {
        return muscule;
    }

    public void setMuscule(String muscule) {
        this.muscule = muscule;
    }

    public String getR() {
        return r;
    }

    public void setR(String r) {
        this.r = r;
    }

    public String getRecord_date() {
        return record_date;
    }

    public void setRecord_date(String record_date) {
        this.record_date = record_date;
    }

    public String getScale_calo() {
        return scale_calo;
    }

    public void setScale_calo(String scale_calo) {
        this.scale_calo = scale_calo;
    }

    public String getSleep_segment() {
        return sleep_segment;
    }

    public void setSleep_segment(String sleep_segment) {
        this.sleep_segment = sleep_segment;
    }

    public String getSport_name() {
        return sport_name;
    }

    public void setSport_name(String sport_name) {
        this.sport_name = sport_name;
    }

    public int getSport_type() {
        return sport_type;
    }

    public void setSport_type(int sport_type) {
        this.sport_type = sport_type;
    }

    public int getSports_type() {
        return sports_type;
    }

    public void setSports_type(int sports_type) {
        this.sports_type = sports_type;
    }

    public String getStart_time() {
        return start_time;
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }

    public int getStep() {
        return step;
    }

    public void setStep(int step) {
        this.step = step;
    }

    public int getSteps() {
        return steps;
    }

    public void setSteps(int steps) {
        this.steps = steps;
    }

    public String getT() {
        return t;
    }

    public void setT(String t) {
        this.t = t;
    }

    public long getTime_stamp() {
        return time_stamp;
    }

    public void setTime_stamp(long time_stamp) {
        this.time_stamp = time_stamp;
    }

    public String getTimeEnd() {
        return timeEnd;
    }

    public void setTimeEnd(String timeEnd) {
        this.timeEnd = timeEnd;
    }

    public String getTimeStart() {
        return timeStart;
    }

    public void setTimeStart(String timeStart) {
        this.timeStart = timeStart;
    }

    public String getTrack_url() {
        return track_url;
    }

    public void setTrack_url(String track_url) {
        this.track_url = track_url;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getV() {
        return v;
    }

    public void setV(String v) {
        this.v = v;
    }

    public String getWalk_distance() {
        return walk_distance;
    }

    public void setWalk_distance(String walk_distance) {
        this.walk_distance = walk_distance;
    }

    public int getWater() {
        return water;
    }

    public void setWater(int water) {
        this.water = water;
    }

    /**
     * Returns 0.0f for a row never given a weight.
     */
    public float getWeight() {
        return weight;
    }

    public void setWeight(float weight) {
        this.weight = weight;
    }

    public String getX() {
        return x;
    }

    public void setX(String x) {
        this.x = x;
    }

    public String getY() {
        return y;
    }

    public void setY(String y) {
        this.y = y;
    }

    public int getYear() {
        return year;
    }

    /**
     * Last of the accessors; each setter in the class stores its argument unchanged, with no
     * validation.
     */
    public void setYear(int year) {
        this.year = year;
    }
}
