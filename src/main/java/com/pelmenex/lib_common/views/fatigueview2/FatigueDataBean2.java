package com.pelmenex.lib_common.views.fatigueview2;

/**
 * One day of the stress chart: its highest and lowest value, its label (M/d), where the data came
 * from, the day's readings as JSON, and its neighbours in the chart.
 */
public class FatigueDataBean2 {
    public int max;
    public int min;
    public String date;
    public String data_from;
    public String json_details;
    public FatigueDataBean2 left_data;
    public FatigueDataBean2 right_data;

    public FatigueDataBean2(int max, int min, String date, String data_from) {
        this.max = max;
        this.min = min;
        this.date = date;
        this.data_from = data_from;
    }
}
