/*
 * Wraps a single rn_Walking_data record in the public field tb_step, which is null until assigned.
 */
package com.telrevio.healthy.homepage_4.entity;

import com.telrevio.healthy.SQLiteTable.react_native_tb.rn_Walking_data;

public class StepBean {
    public rn_Walking_data tb_step;

    @Override
    public String toString() {
        return "StepBean{" +
                "tb_step=" + tb_step +
                '}';
    }
}
