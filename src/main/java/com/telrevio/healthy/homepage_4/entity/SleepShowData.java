/*
 * Bundles one sleep period for display: start and end times as longs, int totals for overall,
 * light, deep and no-sleep time, chart points, status markers and a data_from label. All fields
 * are public and filled by callers. Both lists stay null until assigned.
 */
package com.telrevio.healthy.homepage_4.entity;

import com.telrevio.healthy.homepage_4.customview.DChartView;
import com.telrevio.healthy.moldel.SleepStatusFlag;

import java.util.ArrayList;

public class SleepShowData {
    public long startTime;//开始时间
    public long endTime;
    public int totalSleepTime; //睡眠总时间
    public int lightSleepTime;//睡眠浅
    public int deepSleepTime;//深度睡眠
    public int noSleepTime;//暂无、无睡眠时间

    /**
     * Chart entries use DChartView's own SleepData type, so the data feeds that view directly.
     */
    public ArrayList<DChartView.SleepData> lists;//状态
   public ArrayList<SleepStatusFlag> sleepStatus;//补助的开始和结束位置
    public String data_from;
    @Override
    public String toString() {
        return "SleepShowData{" +
                "totalSleepTime=" + totalSleepTime +
                ", lightSleepTime=" + lightSleepTime +
                ", deepSleepTime=" + deepSleepTime +
                ", noSleepTime=" + noSleepTime +
                ", startTime=" + startTime +
                ", sleepStatus=" + sleepStatus +
                ", endTime=" + endTime +
                ", lists=" + lists +
                ", data_from=" + data_from +
                '}';
    }
}
