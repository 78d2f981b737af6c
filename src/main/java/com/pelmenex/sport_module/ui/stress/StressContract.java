package com.pelmenex.sport_module.ui.stress;

import android.content.Context;

import com.pelmenex.lib_common.date.DateUtil;
import com.pelmenex.lib_common.views.fatigueview2.FatigueDataBean2;

import java.util.List;
import java.util.Map;

/**
 * Contract of the stress pages: the view shows a day's chart and marks the days with data in the
 * calendar; the presenter loads a day's readings.
 */
public interface StressContract {

    interface FatigueView {
        void setPresenter(FatiguePresenter1 presenter);

        Context getContext();

        /** The chosen day's chart beans (empty: no data that day). */
        void showDatas(List<FatigueDataBean2> fatigueDatas, boolean isStart);

        void showDataOver();

        void showLoading();

        void dismissLoading();

        /** The days with data (yyyy-MM-dd to Unix seconds), to mark in the calendar. */
        void updateCalendar(Map<String, Integer> dates);
    }

    interface FatiguePresenter1 {
        void start(boolean needReload);

        void loadFatigueDatas(DateUtil date);

        void onDestroy();
    }
}
