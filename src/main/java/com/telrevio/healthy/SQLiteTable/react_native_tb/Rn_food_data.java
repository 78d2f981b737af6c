/*
 * Declares a LitePal-mapped food entry row of fifteen fields, each a column behind a getter and
 * setter, with DataSupport supplying save, update, delete and the queries.
 */
package com.telrevio.healthy.SQLiteTable.react_native_tb;

import org.litepal.crud.DataSupport;

/**
 * Table of the app's local store (LitePal): one row per record, a column per field.
 */
public class Rn_food_data extends DataSupport {
    /**
     * An int, so a fractional value must be converted first: a cast turns 82.6 into 82.
     */
    private int calorie;
    /**
     * collection and upload are plain ints; LitePal's update skips them when set back to 0 unless
     * setToDefault names the field.
     */
    private int collection;
    private int day;
    private String foodid;
    private int month;
    private String name;
    /**
     * A float column, separate from the year, month and day ints.
     */
    private float runtime;
    private int type;
    /**
     * A String here, unlike the long uid of the other tables, so lookups must pass it as text.
     */
    private String uid;
    /**
     * unit, unit1 and unit2 are three independent String columns; none is derived from another.
     */
    private String unit;
    private String unit1;
    private String unit2;
    private int upload;
    /**
     * Stored as a String, so numeric use needs parsing and ordering by this column is textual.
     */
    private String weight;
    private int year;

    public int getCalorie() {
        return calorie;
    }

    public void setCalorie(int calorie) {
        this.calorie = calorie;
    }

    public int getCollection() {
        return collection;
    }

    public void setCollection(int collection) {
        this.collection = collection;
    }

    public int getDay() {
        return day;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public String getFoodid() {
        return foodid;
    }

    public void setFoodid(String foodid) {
        this.foodid = foodid;
    }

    public int getMonth() {
        return month;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public float getRuntime() {
        return runtime;
    }

    public void setRuntime(float runtime) {
        this.runtime = runtime;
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

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getUnit1() {
        return unit1;
    }

    public void setUnit1(String unit1) {
        this.unit1 = unit1;
    }

    public String getUnit2() {
        return unit2;
    }

    public void setUnit2(String unit2) {
        this.unit2 = unit2;
    }

    public int getUpload() {
        return upload;
    }

    public void setUpload(int upload) {
        this.upload = upload;
    }

    public String getWeight() {
        return weight;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }
}
