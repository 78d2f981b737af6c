/*
 * loadData builds a HeartShowData synchronously: six zones from the user's age, a 1440-slot minute
 * list filled from the day's hourly rows, minute counts per zone and in total, and then the
 * month's data days for the calendar. getChartViewData and getHeartSportStatistic read that minute
 * list afterwards. onDestroy nulls mView, after which loadData does nothing.
 */
package com.pelmenex.sport_module.ui.heart;

import com.pelmenex.data_link.heart.HeartShowData;
import com.pelmenex.data_link.heart.HeartStatusData;
import com.pelmenex.lib_common.date.DateUtil;
import com.pelmenex.lib_common.views.chartView.ChartEntity;
import com.pelmenex.sport_module.ui.heart.bean.HRStatisticBean;
import com.pelmenex.sport_module.ui.repository.HeartDataRepository;
import com.telrevio.healthy.SQLiteTable.TB_v3_heartRate_data_hours;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Loads a day of the band's heart rate from the local store: the minute values, the minutes in
 * each zone and the days of the month with data. Zones are fractions of 220 minus the age: type 1
 * below 50 %, then 50-60, 60-70, 70-80, 80-90 and 90-100 %.
 */
public class HeartPresenter implements HeartContract.HeartPresenter1 {
    private static final float[] ZONES = {0f, 0.5f, 0.6f, 0.7f, 0.8f, 0.9f, 1f};
    private HeartContract.HeartView mView;
    private final HeartDataRepository mRepository;

    public HeartPresenter(HeartContract.HeartView view, HeartDataRepository repository) {
        mView = view;
        mRepository = repository;
    }

    @Override
    public void loadData(DateUtil dateUtil) {
        if (mView == null) {
            return;
        }
        mView.showLoading();
        HeartShowData data = new HeartShowData();
        data.dateUtil = dateUtil;
        data.data_from = "";
        // With age 20, max is 200 and types 1 to 6 span 0-100, 100-120, 120-140, 140-160, 160-180
        // and 180-200; the ends are truncated to int.
        int max = 220 - mRepository.userAge();
        for (int type = 1; type < ZONES.length; type++) {
            data.sportHeartMap.put(type, new HeartShowData.SportHeart(type, (int) (max * ZONES[type - 1]), (int) (max * ZONES[type])));
        }
        // Pre-filling 24*60 zeros lets each row write at hours*60 + minute with set, and leaves
        // minutes without a reading at 0.
        for (int i = 0; i < 24 * 60; i++) {
            data.detail_data.add(0);
        }
        for (TB_v3_heartRate_data_hours row : mRepository.getDayHours(dateUtil)) {
            // Rows come in hour order, so the source of the last row is the one kept.
            data.data_from = row.getData_from();
            List<Integer> minutes = mRepository.minutes(row);
            // At most 60 values per row are used; null and non-positive values are skipped and
            // counted in no zone.
            for (int i = 0; i < minutes.size() && i < 60; i++) {
                int value = minutes.get(i) == null ? 0 : minutes.get(i);
                if (value <= 0) {
                    continue;
                }
                data.detail_data.set(row.getHours() * 60 + i, value);
                data.sportTimes++;
                int type = 1;
                // A value equal to a zone's end moves up: with max 200, both 120 and 130 land in
                // type 3. Type 6 takes everything from 180 up, including values above max.
                while (type < 6 && value >= data.sportHeartMap.get(type).range_end) {
                    type++;
                }
                data.sportHeartMap.get(type).activity++;
            }
        }
        mView.showDatas(data);
        Map<String, HeartStatusData.ContentBean> days = new LinkedHashMap<>();
        for (int day : mRepository.getMonthDays(dateUtil)) {
            DateUtil date = new DateUtil(dateUtil.getYear(), dateUtil.getMonth(), day);
            days.put(date.getY_M_D(), new HeartStatusData.ContentBean((int) date.getUnixTimestamp()));
        }
        mView.updateCalendar(days);
        mView.dismissLoading();
    }

    /** One point a minute with a reading; the timestamp in seconds. */
    @Override
    public List<ChartEntity> getChartViewData(HeartShowData showData) {
        List<ChartEntity> list = new ArrayList<>();
        long zero = showData.dateUtil.getZeroTime() / 1000;
        for (int i = 0; i < showData.detail_data.size(); i++) {
            if (showData.detail_data.get(i) > 0) {
                // Minute i of the day becomes midnight in seconds plus i*60.
                list.add(new ChartEntity(zero + i * 60L, showData.detail_data.get(i)));
            }
        }
        return list;
    }

    @Override
    public HRStatisticBean getHeartSportStatistic(HeartShowData showData) {
        int sum = 0, count = 0, min = Integer.MAX_VALUE, max = 0;
        for (int value : showData.detail_data) {
            if (value > 0) {
                sum += value;
                count++;
                min = Math.min(min, value);
                max = Math.max(max, value);
            }
        }
        // The average is rounded, so 70 and 71 give 71; a day with no reading yields all zeros
        // instead of MAX_VALUE as the minimum.
        return count == 0 ? new HRStatisticBean(0, 0, 0) : new HRStatisticBean(Math.round((float) sum / count), min, max);
    }

    @Override
    public void onDestroy() {
        mView = null;
    }
}
