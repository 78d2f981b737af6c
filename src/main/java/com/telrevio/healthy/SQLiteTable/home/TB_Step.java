/*
 * LitePal model for a step-count sample. It holds the uid, the calendar day split into year, month
 * and day, a cumulative recordStep with its recordTime and distance, and calorie, an upload flag,
 * a run distance, a data source and helper counts such as pre_Step and valueStep. The
 * eight-argument constructor fills the identity, the day and the totals in one call; every other
 * field is set afterwards through its setter. Saving and loading come from the inherited
 * DataSupport methods.
 */
package com.telrevio.healthy.SQLiteTable.home;

import org.litepal.crud.DataSupport;

public class TB_Step extends DataSupport {


    /**
     * Calorie value as a float, stored as set; no other field is derived from it in this class.
     */
    private float calorie;//卡路里
    private int id;
    private int upload;


    private long uid;
    private long phoneStartTime;
    private int valueStep;

    public float getRun_distance() {
        return run_distance;
    }

    public void setRun_distance(float run_distance) {
        this.run_distance = run_distance;
    }

    /**
     * Run distance, kept apart from disatnce below; nothing in this class derives one from the
     * other.
     */
    private float run_distance;

    public int getDataModel() {
        return dataModel;
    }

    public void setDataModel(int dataModel) {
        this.dataModel = dataModel;
    }

    /**
     * Filled by the constructor from its isNew argument; the class gives the int no meaning beyond
     * storing it.
     */
    private int dataModel;
    private int year;
    private int month;
    private int day;
    private int recordStep;
    private long recordTime;
    /**
     * Distance for the record, spelled disatnce in the field, its accessors, the constructor and
     * toString. A rename must touch all of them, and it would change the column name LitePal
     * derives from the field.
     */
    private float disatnce;
    private int pre_Step;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public float getCalorie() {
        return calorie;
    }

    public void setCalorie(float calorie) {
        this.calorie = calorie;
    }

    public int getUpload() {
        return upload;
    }

    public void setUpload(int upload) {
        this.upload = upload;
    }

    public long getUid() {
        return uid;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    public long getPhoneStartTime() {
        return phoneStartTime;
    }

    public void setPhoneStartTime(long phoneStartTime) {
        this.phoneStartTime = phoneStartTime;
    }

    public int getValueStep() {
        return valueStep;
    }

    public void setValueStep(int valueStep) {
        this.valueStep = valueStep;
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

    public int getRecordStep() {
        return recordStep;
    }

    public void setRecordStep(int recordStep) {
        this.recordStep = recordStep;
    }

    public long getRecordTime() {
        return recordTime;
    }

    public void setRecordTime(long recordTime) {
        this.recordTime = recordTime;
    }

    public float getDisatnce() {
        return disatnce;
    }

    public void setDisatnce(float disatnce) {
        this.disatnce = disatnce;
    }

    public int getPre_Step() {
        return pre_Step;
    }

    public void setPre_Step(int pre_Step) {
        this.pre_Step = pre_Step;
    }

    /**
     * Data source text, spelled data_form here unlike data_from in the other models, and returned
     * as stored, null included.
     */
    private String data_form;

    public String getData_form() {
        return data_form;
    }

    public void setData_form(String data_form) {
        this.data_form = data_form;
    }

    /**
     * Java drops the implicit no-argument constructor once another one is declared, so this one
     * keeps plain new TB_Step() and reflective creation of empty instances possible.
     */
    public TB_Step() {
    }

    /**
     * Maps sumStep to recordStep and isNew to dataModel. For example, new TB_Step(7, 1, y, m, d,
     * 3000, t, 2.1f) gives recordStep 3000, dataModel 1 and disatnce 2.1. Calorie, upload,
     * valueStep, pre_Step and phoneStartTime stay 0, and data_form stays null.
     */
    public TB_Step(long uid, int isNew, int year, int month, int day, int sumStep, long recordTime, float disatnce) {
        this.uid = uid;
        this.dataModel = isNew;
        this.year = year;
        this.month = month;
        this.day = day;
        this.recordStep = sumStep;
        this.recordTime = recordTime;
        this.disatnce = disatnce;
    }

    /**
     * Prints every field except id and calorie.
     */
    @Override
    public String toString() {
        return "TB_Step{" +
                "uid=" + uid +
                ", dataModel=" + dataModel +
                ", year=" + year +
                ", month=" + month +
                ", day=" + day +
                ", recordStep=" + recordStep +
                ", recordTime=" + recordTime +
                ", disatnce=" + disatnce +
                ", pre_Step=" + pre_Step +
                ", valueStep=" + valueStep +
                ", data_form='" + data_form + '\'' +
                ", run_distance=" + run_distance +
                ", phoneStartTime=" + phoneStartTime +
                ", upload=" + upload +
                '}';
    }
}
