/*
 * Loads sport activity data for one day or for a date range, builds it on an IO thread and hands
 * it to the view on the main thread. A day request is answered from an in-memory cache when
 * possible. Otherwise the month is fetched through the model's zip28FromServer first, unless that
 * month's calendar points are already cached. A range request fetches the start date's month, then
 * builds one SportAllData per day. Three HashMaps cache results, and a CompositeDisposable holds
 * every subscription. onDestroy clears and nulls all of these, so no request method may be called
 * after it.
 */
package com.pelmenex.sport_module.ui.active.presenter;

import com.blankj.utilcode.util.Utils;
import com.pelmenex.lib_common.date.DateUtil;
import com.pelmenex.sport_module.base.BasePresenterImpl;
import com.pelmenex.sport_module.ui.active.bean.SportAllData;
import com.pelmenex.sport_module.ui.active.bean.SportDetailsData;
import com.pelmenex.sport_module.view.calendar.CalendarShowHanlder;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

/**
 * Description : 获取数据请求类
 */

public class ActiveTodayPresentImpl extends BasePresenterImpl<ActiveTodayContract.ActivityTodayView,
        ActiveTodayModelImpl> implements ActiveTodayContract.ActiveTodayPresenter {
    /**
     * Keyed by the raw start date string passed to getWeekData.
     */
    private HashMap<String, List<SportAllData>> mWeekDataCache = new HashMap<>();
    /**
     * Keyed by "year-month-day" with no zero padding, for example "2024-3-5".
     */
    private HashMap<String, SportAllData> mDayDataCache = new HashMap<>();
    /**
     * Keyed by "year-month", for example "2024-3". The model's updateCalendarPoint receives this
     * map itself.
     */
    private HashMap<String, List<String>> mMonthPointCache = new HashMap<>();

    private CompositeDisposable mDisposables = new CompositeDisposable();

    public ActiveTodayPresentImpl(ActiveTodayContract.ActivityTodayView view) {
        super(view);
        setMyModel(new ActiveTodayModelImpl());
    }

    @Override
    public SportAllData getAllData(long utc, int year, int month, int day, String dateStrStartTime,boolean isToday) {
        // Converts each detail's string resource id to display text using the application context.
        // An id of -1 means no resource and yields an empty string. The streams call this on an IO
        // thread.
        SportAllData data = getMyModel().getAllData(utc, year, month, day,dateStrStartTime,isToday);
        for (SportDetailsData detailsData : data.getDetailsDatas()) {
            if (detailsData.getStr_res() == -1) {
                detailsData.setStrType("");
            } else {
                detailsData.setStrType(Utils.getApp().getString(detailsData.getStr_res()));
            }
        }
        return data;
    }

    @Override
    public void getDayData(long utc, int year, int month, int day,String dateStrStartTime,boolean isToday) {
        startLoading();
        final String monthKey = String.format(Locale.getDefault(), "%d-%d", year, month);
        final String key = "" + year + "-" + month + "-" + day;
        // On a cache hit, the calendar points are refreshed and the cached day is shown
        // synchronously, with no subscription.
        if (mDayDataCache.containsKey(key)) {
            if (isViewNotNull()) {
                stopLoading();
                updateCalendarPoint(year, month);
                getView().refreshUI(mDayDataCache.get(key));
            }
            return;
        }

        Disposable disposable = null;
        // When the month's points are already known, the server call is skipped. just("") only
        // triggers the IO-thread computation.
        if (mMonthPointCache.containsKey(monthKey)) {
            disposable = Observable.just("").observeOn(Schedulers.io())
                    .map(s -> getAllData(utc, year, month, day,dateStrStartTime,isToday))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(data -> {
                        mDayDataCache.put(key, data);
                        if (isViewNotNull()) {
                            stopLoading();
                            getView().refreshUI(data);
                        }
                    });
        } else {
            // The server fetch must finish before updateCalendarPoint runs, which is switched to
            // the main thread because it updates the calendar. Only after that is the day built on
            // IO.
            disposable = getMyModel().zip28FromServer(utc, year, month)
                    .observeOn(AndroidSchedulers.mainThread())
                    .map(s -> {
                        updateCalendarPoint(year, month);
                        return "";
                    })
                    .observeOn(Schedulers.io())
                    .map(s -> getAllData(utc, year, month, day,dateStrStartTime,isToday))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(data -> {
                        mDayDataCache.put(key, data);
                        if (isViewNotNull()) {
                            stopLoading();
                            getView().refreshUI(data);
                        }
                    }, throwable -> {
                        throwable.printStackTrace();
                        stopLoading();
                    });
        }
        // Registered so onDestroy can dispose of pending work before callbacks reach a destroyed
        // view.
        mDisposables.add(disposable);
    }

    @Override
    public void getWeekData(long utc, String dateStrStartTime,String startDateStr,  String endDateStr) {
        try {
            final DateUtil startDate = DateUtil.parse(startDateStr, DateUtil.DateFormater.yyyyMMdd);
            final DateUtil endDate = DateUtil.parse(endDateStr, DateUtil.DateFormater.yyyyMMdd);
            // The cache is used only when start and end fall in the same month. A range that
            // crosses a month boundary is always rebuilt.
            if (mWeekDataCache.containsKey(startDateStr) && startDate.isSameMonth(endDate.getMonth(), endDate.getYear())) {
                if (isViewNotNull()) {
                    getView().refreshUI(mWeekDataCache.get(startDateStr));
                }
                return;
            }
            startLoading();
            int year = startDate.getYear();
            int month = startDate.getMonth();
            // Only the start date's month is fetched, even if the end date lies in the next month.
            Disposable disposable = getMyModel().zip28FromServer(utc, year, month)
                    .observeOn(Schedulers.io())
                    .map(s -> {
                        // The loop is inclusive, so start 1 and end 7 give differDays 6 and seven
                        // entries. addDay mutates startDate in place, so each step is undone to
                        // keep the offset relative to the start.
                        int differDays = DateUtil.differentDaysByMillisecond(startDate.toDate(), endDate.toDate());
                        List<SportAllData> list = new ArrayList<>();
                        for (int day = 0; day <= differDays; day++) {
                            startDate.addDay(day);
                            list.add(getAllData(utc, startDate.getYear(), startDate.getMonth(), startDate.getDay(),dateStrStartTime,false));
                            startDate.addDay(-day);
                        }
                        return list;
                    })
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(list -> {
                        mWeekDataCache.put(startDateStr, list);
                        if (isViewNotNull()) {
                            stopLoading();
                            getView().refreshUI(list);
                        }
                    }, throwable -> {
                        throwable.printStackTrace();
                        stopLoading();
                    });
            mDisposables.add(disposable);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Divides value by avg in float, rounds up at four decimals, then truncates to an int. For
     * example, 7 and 2 give 3.5, then 3.5000, then "3". A zero value returns "0" before dividing.
     * A nonzero value with a zero avg yields Infinity, which BigDecimal.valueOf rejects.
     */
    public String getAvgValueStr(int value ,int avg){
        if (value==0){
            return "0";
        }else{
           return  ""+ BigDecimal.valueOf(( value*1f)/avg).setScale(4,BigDecimal.ROUND_UP).intValue();
        }
    }

    /**
     * 根据月数据来更新日历状态
     */
    private void updateCalendarPoint(int year, int month) {
        // With cached points, the parsed date list goes to the calendar handler singleton if one
        // exists. Otherwise the model computes the points and stores them in mMonthPointCache.
        final String key = String.format(Locale.getDefault(), "%d-%d", year, month);
        if (mMonthPointCache.containsKey(key)) {
            if (CalendarShowHanlder.getCalendarShowHanlder() != null) {
                CalendarShowHanlder.getCalendarShowHanlder().updateSleepStatus(Utils.getApp(), getMyModel().
                        parseDateList(mMonthPointCache.get(key)));
            }
        } else {
            getMyModel().updateCalendarPoint(year, month, mMonthPointCache);
        }
    }

    /**
     * The loading indicator is toggled only while a view is attached.
     */
    private void startLoading() {
        if (isViewNotNull()) {
            getView().netReqLoading(true);
        }
    }

    private void stopLoading() {
        if (isViewNotNull()) {
            getView().netReqLoading(false);
        }
    }

    @Override
    public void onDestroy() {
        // Clearing the disposables cancels in-flight subscriptions, so their callbacks no longer
        // touch the caches that are nulled next. The shared calendar handler is destroyed before
        // the base teardown runs.
        mDayDataCache.clear();
        mWeekDataCache.clear();
        mMonthPointCache.clear();
        mDisposables.clear();

        mDayDataCache = null;
        mWeekDataCache = null;
        mMonthPointCache = null;
        mDisposables = null;
        CalendarShowHanlder calendarShowHanlder = CalendarShowHanlder.getCalendarShowHanlder();
        if (calendarShowHanlder != null){
            calendarShowHanlder.destory();
        }
        super.onDestroy();
    }
}
