/*
 * Keeps one static calendar pop-up controller per process, and init replaces it with a new one. A
 * page first configures it: round colour, tag flag, callback, tags and selected date. These
 * settings are kept in fields and pushed into the HistoryCalendar each time showCalendar inflates
 * a fresh layout and opens it in a PopupWindow below an anchor. Updates made once a pop-up has
 * been built go straight to its views. A day tap stores the selection, closes the pop-up and only
 * then reports the date to the callback; destory dismisses a showing pop-up and clears the static
 * field only if it still points here.
 */
package com.pelmenex.sport_module.view.calendar;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.pelmenex.lib_common.date.DateUtil;
import com.pelmenex.sport_module.databinding.SportModuleSleepCalendarLayoutBinding;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The data pages' calendar: a pop-up month under the date title, with the days that have data
 * marked; picking a day calls the page back and closes the pop-up. One at a time, shared by the
 * open page (init creates it, destory drops it).
 */
public class CalendarShowHanlder {

    public interface CallBack {
        void onResult(int year, int month, int day);
    }

    /**
     * Null before init and after destory, and getCalendarShowHanlder returns it as it is, so
     * callers get null in those states.
     */
    private static CalendarShowHanlder instance;
    /**
     * Used to inflate a new layout on each showCalendar call. It is held for the whole life of the
     * instance.
     */
    private final Context context;
    /**
     * Grows across updateTags calls. Keys are added or replaced but never removed, so days from
     * earlier loads stay marked.
     */
    private final Map<String, HistoryCalendar.ShowLeveTag> tags = new LinkedHashMap<>();
    private int roundColor;
    private boolean leveTag;
    private CallBack callBack;
    private PopupWindow popup;
    /**
     * Binding of the most recently built pop-up; null until showCalendar first runs, and the
     * update methods skip all view work while it is null. It stays set after the pop-up closes.
     */
    private SportModuleSleepCalendarLayoutBinding binding;
    /**
     * Last selected date. A selectYear of 0 means nothing has been selected yet, and showCalendar
     * checks that before pre-selecting.
     */
    private int selectYear;
    private int selectMonth;
    private int selectDay;

    private CalendarShowHanlder(Context context) {
        this.context = context;
    }

    public static void init(Context context) {
        instance = new CalendarShowHanlder(context);
    }

    public static CalendarShowHanlder getCalendarShowHanlder() {
        return instance;
    }

    public void setRoundColor(int roundColor) {
        this.roundColor = roundColor;
    }

    /** Whether days with data are marked. */
    public void setLeveTag(boolean leveTag) {
        this.leveTag = leveTag;
    }

    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }

    /** The days with data, yyyy-MM-dd. */
    public void updateTags(Map<String, HistoryCalendar.ShowLeveTag> dates) {
        // A key already in the LinkedHashMap keeps its position but takes the new tag. New keys go
        // at the end.
        tags.putAll(dates);
        if (binding != null) {
            binding.calendarView.setTags(tags, leveTag);
        }
    }

    /** The days with data (yyyy-MM-dd), as the data pages hand them over. */
    public void updateSleepStatus(Context context, Map<String, HistoryCalendar.ShowLeveTag> dates) {
        updateTags(dates);
    }

    /** The arrow to the next month is offered only while the shown month is before the month of today. */
    public void updateButtonStatus(DateUtil dateUtil) {
        if (binding != null) {
            DateUtil today = new DateUtil();
            // Compares whole-month counts of year*12+month. For example, shown year 10 month 12
            // gives 132 and today's year 11 month 1 gives 133, so the right arrow shows; in
            // today's month the counts are equal and it is hidden. INVISIBLE keeps the arrow's
            // space in the layout.
            boolean before = binding.calendarView.getYear() * 12 + binding.calendarView.getMonth() < today.getYear() * 12 + today.getMonth();
            binding.calendarRight.setVisibility(before ? View.VISIBLE : View.INVISIBLE);
        }
    }

    public void updateSelectDate(int year, int month, int day) {
        selectYear = year;
        selectMonth = month;
        selectDay = day;
        // Without a pop-up the date is only stored, and showCalendar applies it the next time it
        // opens.
        if (binding != null) {
            binding.calendarView.setSelectDate(year, month, day);
            showTitle();
        }
    }

    public void showCalendar(View anchor) {
        // Each call creates a new binding and a new PopupWindow, replacing both fields. An earlier
        // pop-up is not dismissed at this point.
        binding = SportModuleSleepCalendarLayoutBinding.inflate(LayoutInflater.from(context));
        binding.calendarLoading.setVisibility(View.GONE);
        binding.calendarView.setRoundColor(roundColor);
        binding.calendarView.setTags(tags, leveTag);
        // Only when a date has been stored. Otherwise the view keeps the month of today that its
        // constructor set.
        if (selectYear > 0) {
            binding.calendarView.setSelectDate(selectYear, selectMonth, selectDay);
        }
        binding.calendarView.setOnDayClickListener(new HistoryCalendar.OnDayClickListener() {
            @Override
            public void onDayClick(int year, int month, int day) {
                // Storing the selection first means a reopened pop-up shows it. The callback runs
                // last, once the pop-up is closed.
                updateSelectDate(year, month, day);
                popup.dismiss();
                if (callBack != null) {
                    callBack.onResult(year, month, day);
                }
            }
        });
        binding.calendarLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                moveMonth(-1);
            }
        });
        binding.calendarRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                moveMonth(1);
            }
        });
        showTitle();
        // Focusable, full width and as tall as its content, opened directly below the anchor.
        popup = new PopupWindow(binding.getRoot(), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popup.setBackgroundDrawable(new ColorDrawable(0xFFFFFFFF));
        popup.showAsDropDown(anchor);
    }

    private void moveMonth(int step) {
        // Counts months from zero so the year carries over. Year 10 month 1 with step -1 gives
        // 119, which becomes year 9 month 12; year 10 month 12 with step +1 gives 132, which
        // becomes year 11 month 1.
        int months = binding.calendarView.getYear() * 12 + binding.calendarView.getMonth() - 1 + step;
        binding.calendarView.setMonth(months / 12, months % 12 + 1);
        showTitle();
    }

    /**
     * Reads the binding without a null check, so it must only run once a pop-up has been built. It
     * also refreshes the right arrow through updateButtonStatus.
     */
    private void showTitle() {
        binding.calendarYear.setText(String.valueOf(binding.calendarView.getYear()));
        binding.calendarTitle.setText(String.valueOf(binding.calendarView.getMonth()));
        updateButtonStatus(new DateUtil());
    }

    public void destory() {
        if (popup != null && popup.isShowing()) {
            popup.dismiss();
        }
        // A later init may already have replaced the static instance. Clearing it only when it is
        // still this object avoids dropping the newer one.
        if (instance == this) {
            instance = null;
        }
    }
}
