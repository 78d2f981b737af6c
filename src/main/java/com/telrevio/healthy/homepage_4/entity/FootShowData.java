/*
 * Holds the walking card's numbers: a step count against a step target, run and total distance,
 * the data source and a record date. Every field is public except record_date, which is reached
 * only through its getter and setter.
 */
package com.telrevio.healthy.homepage_4.entity;

/***
 * 这个数据类是 步行这里需要显示的数据类型
 */

public class FootShowData {
    private int record_date;
    public float run_disatnce;    //跑步距离
    public float sum_distance;                        //所有行走距离
    public int value;                                //步数
    /**
     * The default goal of 10000 steps holds until setTarget_value changes it, so a fresh object
     * shows 0 of 10000.
     */
    public int target_value = 10000;    //目标步数
    public String dataFrom;

    public float getRun_disatnce() {
        return run_disatnce;
    }

    public void setRun_disatnce(float run_disatnce) {
        this.run_disatnce = run_disatnce;
    }

    public float getSum_distance() {
        return sum_distance;
    }

    public void setSum_distance(float sum_distance) {
        this.sum_distance = sum_distance;
    }

    public int getValue() {
        return value;
    }

    public void setValue(int value) {
        this.value = value;
    }

    public int getTarget_value() {
        return target_value;
    }

    public void setTarget_value(int target_value) {
        this.target_value = target_value;
    }

    public String getDataFrom() {
        return dataFrom;
    }

    public void setDataFrom(String dataFrom) {
        this.dataFrom = dataFrom;
    }


    public int getRecord_date() {
        return record_date;
    }

    public void setRecord_date(int record_date) {
        this.record_date = record_date;
    }


    /**
     * record_date is not part of this text, so it will not appear where this object is logged.
     */
    @Override
    public String toString() {
        return "FootShowData{" +
                "run_disatnce=" + run_disatnce +
                ", sum_distance=" + sum_distance +
                ", value=" + value +
                ", target_value=" + target_value +
                ", dataFrom='" + dataFrom + '\'' +
                '}';
    }
}
