/*
 * Turns one night's sleep records into chart segments and minute totals for DChartView.
 * getSleepDetial walks the records in order and converts each day plus minute-of-day pair to epoch
 * milliseconds. Deep and light records become segments sized by their activity minutes, and the
 * type-2 record acts as the end marker whose end time anchors awake segments built from later
 * type-1 records. It then scans every minute between the first start and the last end, and turns
 * minutes that no segment covers into extra awake segments. getSleepTotalTime is a separate,
 * simpler sum of activity minutes.
 */
package com.telrevio.healthy.homepage_4.utils;

import com.telrevio.healthy.SQLiteTable.TB_v3_sleep_data;
import com.telrevio.healthy.homepage_4.customview.DChartView;
import com.telrevio.healthy.moldel.DateUtil;
import com.socks.library.KLog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 可在此处拓展处理sleep的工具类
 */
public class TB_v3_sleep_data_Utils {

    /**
     * 获取想要的sleep 详细
     *
     * @param sleepList 从数据表中查询的所有符合条件的TB_v3_sleep_data 数据
     * @return 这个Map中存储是的所有的数据
     * List<DChartView.SleepData> lists            睡眠及清醒时间段
     * long startMin                               开始睡眠时间
     * long endMin                                 结束睡眠时间
     * int totalSleepTime                          总睡眠时间
     * int deepSleepTime                           深睡时间
     * int lightSleepTime                          浅睡时间
     * int noSleepTime                             清醒时间
     */
    public static Map<String, Object> getSleepDetial(List<TB_v3_sleep_data> sleepList) {
        Map<String, Object> map = new HashMap<>();
        int deepSleepTime = 0;
        int lightSleepTotal = 0;
        int noSleepTotal = 0;
        int totalSleepTime = 0;
        // On an empty list the loop never runs, so the result holds startMin -1 and endMin 0.
        long startMin = -1;
        long endMin = 0;
        long startJudge = 0;
        long endJudge = 0;

        ArrayList<DChartView.SleepData> lists_sleep = new ArrayList<>();
        ArrayList<DChartView.SleepData> lists_no_sleep = new ArrayList<>();
        Calendar date = Calendar.getInstance();
        // -2 means no end-marker record has been seen yet. After one is seen it holds that
        // record's index, and only records after it can yield awake segments.
        int end_flage = -2;

        long recordStartTime;
        long recordEndTime = 0;
        Boolean isStartTimeFound = false;

        for (int i = 0; i < sleepList.size(); i++) {
            int startTime = sleepList.get(i).getStart_time();
            int endTime = sleepList.get(i).getEnd_time();
            int sleepType = sleepList.get(i).getSleep_type();
            int activity = sleepList.get(i).getActivity();
            int year = sleepList.get(i).getYear();
            int month = sleepList.get(i).getMonth();
            int day = sleepList.get(i).getDay();
            // clear() drops the time fields left by the previous record so each day starts exactly
            // at local midnight; Calendar months are zero-based, hence month - 1.
            date.clear();
            date.set(year, month - 1, day, 0, 0, 0);
            // Record times are minute-of-day offsets from that midnight, so startTime 1380 gives
            // 23:00 that day. Non-marker records end activity minutes after their start.
            long start_time4 = date.getTimeInMillis() + startTime * 60 * 1000;
            long end_time4 = start_time4 + (activity * 60 * 1000);

            // The end marker carries its own end minute. When it is below the start, e.g. start
            // 1380 and end 420, one day (86,400,000 ms) is added so the end lands at 07:00 the
            // next morning.
            if (sleepType == 2) {
                end_time4 = date.getTimeInMillis() + endTime * 60 * 1000;
                if (startTime > endTime) {
                    end_time4 = end_time4 + 24 * 60 * 60 * 1000;
                }
            }

            // The first record fixes the chart start, so the list is expected in time order.
            if (i == 0) {
                startMin = start_time4;
                startJudge = (year * 365 + month * 31 + day) * 24 * 60 + startTime;
            }

            // Deep records (type 3) are drawn as chart type 3 and light records (type 4) as chart
            // type 2; only these two feed the sleep totals.
            if (sleepType == 3) {// 深睡
                lists_sleep.add(new DChartView.SleepData(start_time4, end_time4, 3));
                deepSleepTime = deepSleepTime + activity;
            } else if (sleepType == 4) {//浅睡
                lists_sleep.add(new DChartView.SleepData(start_time4, end_time4, 2));
                lightSleepTotal = lightSleepTotal + activity;
            }
            // The last record's end becomes the chart end, and for a trailing marker that end may
            // already be shifted to the next day.
            if (i == sleepList.size() - 1) {
                endMin = end_time4;
                if (endJudge < (year * 365 + month * 31 + day) * 24 * 60 + endTime) {
                    endJudge = (year * 365 + month * 31 + day) * 24 * 60 + endTime;
                }
            }

            if (sleepType == 2) {//结束标志
                if (!isStartTimeFound) {
                    if (startJudge < (year * 365 + month * 31 + day) * 24 * 60 + startTime) {
                        startJudge = (year * 365 + month * 31 + day) * 24 * 60 + startTime;
                    }
                    isStartTimeFound = true;
                }
                // Here equal start and end minutes also count as crossing midnight, and the
                // marker's end is rebuilt from DateUtil's midnight of the record day or the
                // following day.
                if (startTime >= endTime) {
                    if (endJudge < (year * 365 + month * 31 + day + 1) * 24 * 60 + endTime) {
                        endJudge = (year * 365 + month * 31 + day + 1) * 24 * 60 + endTime;
                    }
                    DateUtil nextDayUtil = new DateUtil(year, month, day);
                    nextDayUtil.addDay(1);
                    recordEndTime = nextDayUtil.getZeroTime1() + endTime * 60 * 1000;
                } else {
                    if (endJudge < (year * 365 + month * 31 + day) * 24 * 60 + endTime) {
                        endJudge = (year * 365 + month * 31 + day) * 24 * 60 + endTime;
                    }
                    DateUtil nextDayUtil = new DateUtil(year, month, day);
                    recordEndTime = nextDayUtil.getZeroTime1() + endTime * 60 * 1000;
                }
                end_flage = i;
            }
            // Each type-1 record after the marker becomes an awake segment from the marker's end
            // to that record's start. recordEndTime is not advanced, so several such records all
            // start from the same point, and a start at or before it is only logged and skipped.
            if (end_flage != -2 && i >= end_flage + 1) {
                if (sleepType == 1) {
                    recordStartTime = recordEndTime;
                    if (recordStartTime >= start_time4) {
                        KLog.e("清醒时间数据 开始大于结束");
                    } else {
                        KLog.e("清醒中 " + sleepType + " startTime " + DataTimeUtils.getTime1(recordStartTime) + "  endTiome " + DataTimeUtils.getTime1(start_time4));
                        lists_no_sleep.add(new DChartView.SleepData(recordStartTime, start_time4, 1));
                        // Awake time is counted in whole minutes, truncated by integer division.
                        noSleepTotal += (start_time4 - recordStartTime) / 60000;
                    }
                }
            }
        }

        // Total sleep is deep plus light only; awake time is reported separately under
        // noSleepTime.
        totalSleepTime = deepSleepTime + lightSleepTotal;
        map.put("totalSleepTime", totalSleepTime);
        map.put("deepSleepTime", deepSleepTime);
        map.put("lightSleepTime", lightSleepTotal);
        map.put("startMin", startMin);
        map.put("endMin", endMin);

        // Awake segments are appended after the deep and light ones, so the list is grouped by
        // kind and not sorted by time.
        lists_sleep.addAll(lists_no_sleep);

        //用于处理数据中漏掉的部分
        try {
            // Works in whole epoch minutes. length is the minute count from first start to last
            // end, and filling is skipped only when it is exactly one more than the counted sleep
            // plus awake minutes.
            long begin = startMin / 1000 / 60;
            long end = endMin / 1000 / 60;
            int length = (int) (end - begin);

            int min_has = totalSleepTime + noSleepTotal;
            if (length - 1 != min_has) {
                // times starts with every minute number in the span. Each segment zeroes the
                // minutes it covers and subtracts its duration from length, so what remains in
                // length is the uncovered minute count.
                long[] times = new long[length];
                for (int i = 0; i < end - begin; i++) {
                    times[i] = begin + i;
                }
                for (DChartView.SleepData sleepData : lists_sleep) {
                    for (long j = sleepData.startTime / 60000; j < sleepData.endTime / 60000; j++) {
                        times[(int) (j - begin)] = 0;
                    }
                    length -= (sleepData.endTime - sleepData.startTime) / 60000;
                }
                // Example: a span from minute 1000 to 1010 (length 10) with segments covering
                // 1000–1004 and 1007–1010 leaves 10 - 4 - 3 = 3, and minutes 1004 to 1006 stay
                // non-zero, giving one type1 segment from minute 1004 to 1007.
                if (length != 0) {
                    KLog.e("漏掉时间min " + length);
                    noSleepTotal += length;
                    List<DChartView.SleepData> sleepDatas_1 = new ArrayList();
                    DChartView.SleepData sleepData = null;
                    // A run of consecutive uncovered minutes forms one segment. A break starts a
                    // new one, and each minute moves the end to that minute's end.
                    for (int i = 0; i < times.length; i++) {
                        if (times[i] != 0) {
                            if (i == 0) {
                                sleepData = new DChartView.SleepData(times[i] * 1000 * 60, (times[i] + 1) * 1000 * 60, DChartView.SleepData.type1);
                            } else if (times[i - 1] + 1 != times[i]) {
                                if (sleepData == null) {
                                    sleepData = new DChartView.SleepData(times[i] * 1000 * 60, (times[i] + 1) * 1000 * 60, DChartView.SleepData.type1);
                                } else {
                                    sleepDatas_1.add(sleepData);
                                    sleepData = new DChartView.SleepData(times[i] * 1000 * 60, (times[i] + 1) * 1000 * 60, DChartView.SleepData.type1);
                                }
                            } else {
                                if (sleepData != null) {
                                    sleepData.setEndTime((times[i] + 1) * 1000 * 60);
                                }
                            }
                        }
                    }

                    // The last open run is only flushed here, after the loop.
                    if (sleepData != null) {
                        sleepDatas_1.add(sleepData);
                    }
                    KLog.e("补入漏掉时间段 " + sleepDatas_1);
                    lists_sleep.addAll(sleepDatas_1);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        map.put("noSleepTime", noSleepTotal);
        map.put("lists", lists_sleep);
        return map;
    }


    /**
     * 获取总的睡眠时间
     *
     * @param sleepList 睡眠数据
     * @return 总睡眠时间
     */
    public static int getSleepTotalTime(List<TB_v3_sleep_data> sleepList) {
        // Unlike getSleepDetial, type 0 records also count here, and only activity minutes are
        // summed, with no awake or gap handling.
        int totalTime = 0;
        for (int i = 0; i < sleepList.size(); i++) {
            if (sleepList.get(i).getSleep_type() == 3 || sleepList.get(i).getSleep_type() == 4 || sleepList.get(i).getSleep_type() == 0) {
                totalTime += sleepList.get(i).getActivity();
            }
        }
        return totalTime;

    }
}
