/*
 * Reads the signed-in user's TB_apg_history rows from the LitePal store on the calling thread and
 * publishes the results through three LiveData fields. showPoint builds the month's calendar marks
 * and then calls showDataList for the chosen day, which maps each row into an ApgData. Both
 * queries filter time_stamp by a half-open range.
 */
package com.pelmenex.sport_module.ui.apg.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.pelmenex.data_link.apg.ApgData;
import com.pelmenex.data_link.apg.TB_apg_history;
import com.pelmenex.data_link.user_pre.UserConfig;
import com.pelmenex.lib_common.date.DateUtil;
import com.pelmenex.sport_module.view.calendar.HistoryCalendar;

import org.litepal.crud.DataSupport;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The APG page's data from the local store: the month's days with measurements (calendar points)
 * and one day's measurements, newest first.
 */
public class ApgViewModel extends ViewModel {
    private final MutableLiveData<Boolean> showLoadingDialog = new MutableLiveData<>();
    private final MutableLiveData<Map<String, HistoryCalendar.ShowLeveTag>> calendarPoint = new MutableLiveData<>();
    private final MutableLiveData<List<ApgData>> dataList = new MutableLiveData<>();

    public MutableLiveData<Boolean> getShowLoadingDialogLiveData() {
        return showLoadingDialog;
    }

    public MutableLiveData<Map<String, HistoryCalendar.ShowLeveTag>> getCalendarPointLiveData() {
        return calendarPoint;
    }

    public MutableLiveData<List<ApgData>> getDataListLiveData() {
        return dataList;
    }

    private static String uid() {
        return String.valueOf(UserConfig.getInstance().getNewUID());
    }

    /** Marks the month's days with measurements, then shows the given day. */
    public void showPoint(int year, int month, int day) {
        // setValue must run on the main thread; because the query is synchronous, active observers
        // see true and then false within this one call.
        showLoadingDialog.setValue(true);
        DateUtil first = new DateUtil(year, month, 1);
        DateUtil next = new DateUtil(year, month, 1);
        // Adding the month's day count to day 1 gives day 1 of the next month, e.g. 30 days for a
        // 30-day month, so the range covers the whole month and none of the next.
        next.addDay(first.getDaysOfThisMonth());
        Map<String, HistoryCalendar.ShowLeveTag> points = new LinkedHashMap<>();
        for (TB_apg_history row : DataSupport.where("uid=? and time_stamp>=? and time_stamp<?", uid(),
                "" + first.getUnixTimestamp(), "" + next.getUnixTimestamp()).find(TB_apg_history.class)) {
            DateUtil date = new DateUtil(row.getTime_stamp(), true);
            HistoryCalendar.ShowLeveTag tag = new HistoryCalendar.ShowLeveTag();
            tag.color = 0xFFD4572E;
            tag.unix_time = (int) (date.getZeroTime() / 1000);
            // Keyed by yyyy-MM-dd, so several measurements on one day leave a single mark;
            // unix_time is that day's midnight in seconds.
            points.put(date.getY_M_D(), tag);
        }
        calendarPoint.setValue(points);
        showLoadingDialog.setValue(false);
        showDataList(new DateUtil(year, month, day).getY_M_D());
    }

    /** The day's measurements (day as yyyy-MM-dd), newest first. */
    public void showDataList(String date) {
        // Expects exactly yyyy-MM-dd; a string with fewer than two dashes or with non-digit parts
        // throws from the array index or from parseInt.
        String[] ymd = date.split("-");
        DateUtil day = new DateUtil(Integer.parseInt(ymd[0]), Integer.parseInt(ymd[1]), Integer.parseInt(ymd[2]));
        long start = day.getZeroTime() / 1000;
        List<ApgData> list = new ArrayList<>();
        // start and start + 86400 bound one day in seconds; ordering by time_stamp desc puts the
        // newest measurement first.
        for (TB_apg_history row : DataSupport.where("uid=? and time_stamp>=? and time_stamp<?", uid(),
                "" + start, "" + (start + 86400)).order("time_stamp desc").find(TB_apg_history.class)) {
            ApgData data = new ApgData();
            data.setTimestamp(row.getTime_stamp());
            DateUtil time = new DateUtil(row.getTime_stamp(), true);
            data.setMeasureDate(time.getY_M_D());
            data.setMeasureTime(time.getHHmmDate());
            data.setDeviceName(row.getData_from());
            data.setValue(row.getValue());
            data.setBpm(row.getBpm());
            data.setVascularAge(row.getVascular_age());
            list.add(data);
        }
        // Always publishes, so a day without rows replaces the list with an empty one.
        dataList.setValue(list);
    }
}
