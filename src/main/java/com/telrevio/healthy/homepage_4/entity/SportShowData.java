/*
 * Sport summary for display: a list of Rn_sport_data records, a value holding the calories burned,
 * and a target.
 */
package com.telrevio.healthy.homepage_4.entity;

import com.telrevio.healthy.SQLiteTable.react_native_tb.Rn_sport_data;

import java.util.List;

public class SportShowData {
    // 运动个数
    public List<Rn_sport_data> sports;
    // 消耗热量
    public int value;

    /**
     * Every new instance starts with a target of 1000 until a caller overwrites it.
     */
    public int target=1000;

    @Override
    public String toString() {
        return "SportShowData{" +
                "sports=" + sports +
                ", target=" + target +
                ", value=" + value +
                '}';
    }
}
