/*
 * Pairs a TB_weight_1 record and an Rn_weight_data record with the user's weight as a float for
 * display. An isToday flag starts true, so a new instance counts as today's data until a caller
 * sets it false.
 */
package com.telrevio.healthy.homepage_4.entity;

import com.telrevio.healthy.SQLiteTable.TB_weight_1;
import com.telrevio.healthy.SQLiteTable.react_native_tb.Rn_weight_data;

public class WeightShowData {
    public TB_weight_1 tb_weight;
 public Rn_weight_data rn_weight_data;
    public float user_weight;

    /** 是否为今日的体重数据 */
    public boolean isToday=true;

    @Override
    public String toString() {
        return "WeightShowData{" +
                ", tb_weight=" + tb_weight +
                ", user_weight=" + user_weight +
                '}';
    }
}
