/*
 * Lists today's reminders. onCreate records today's date, loads the schedule manager's stored
 * device data, and then builds the list. updateList fetches the day's schedule entries and adds
 * one view-model per schedule entry (type 3), then one per alarm (type 2). It passes those models
 * and both source lists to a new MyRemindAdapter. mListAlarm is left empty here, so the alarm loop
 * adds nothing.
 */
package com.telrevio.healthy.activity;

import android.content.Context;
import android.os.Bundle;
import android.widget.ListView;

import com.telrevio.healthy.R;
import com.telrevio.healthy.SQLiteTable.TB_Alarmstatue;
import com.telrevio.healthy.SQLiteTable.TB_schedulestatue;
import com.telrevio.healthy.activity.common.BaseActivity;
import com.telrevio.healthy.adapter.MyRemindAdapter;
import com.telrevio.healthy.manager.ScheduleManager;
import com.telrevio.healthy.moldel.adapter.ScheduleViewModel;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class MyRemindAcitivity extends BaseActivity {
    private ListView listScheduleView;
    private Context mContext;
    private ScheduleManager mScheduleManager;

    private int selectedYear;
    private int selectedMonth;
    private int selectedDay;
    private int selectedWeek;

    private MyRemindAdapter myRemindAdapter;
    private List<ScheduleViewModel> listScheduleViewModel;

    private List<TB_schedulestatue> mListSchedule;
    private List<TB_Alarmstatue> mListAlarm;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_remind);
        mContext = this;
        setLeftBackTo();
        setTitleText(R.string.my_clock_remind);
        initView();
        initData();
    }

    private void initView() {
        listScheduleView = (ListView) findViewById(R.id.my_remind);
    }

    private void initData() {
        Calendar cal = Calendar.getInstance();
        selectedYear = cal.get(Calendar.YEAR);
        // Calendar.MONTH counts from 0, so adding 1 gives 1 to 12; March becomes 3, the form
        // getSelectedDayScheduleData receives.
        selectedMonth = cal.get(Calendar.MONTH) + 1;
        selectedDay = cal.get(Calendar.DAY_OF_MONTH);
        // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so subtracting 1 gives 0 for
        // Sunday through 6.
        selectedWeek = cal.get(Calendar.DAY_OF_WEEK) - 1;
        mScheduleManager = ScheduleManager.getInstance();
        // Loads stored data into the manager before updateList queries it for the day.
        mScheduleManager.readDeviceInfoFromTB();
        listScheduleViewModel = new ArrayList<>();
        mListSchedule = new ArrayList<>();
        mListAlarm = new ArrayList<>();
        updateList();

    }

    private void updateList() {
        mListAlarm.clear();
        mListSchedule.clear();
        mListAlarm = new ArrayList<TB_Alarmstatue>();
        mListSchedule = new ArrayList<TB_schedulestatue>();
        // This replaces the empty list created just above with the manager's result for the
        // selected date.
        mListSchedule = mScheduleManager.getSelectedDayScheduleData(selectedYear, selectedMonth, selectedDay);
        listScheduleViewModel = new ArrayList<ScheduleViewModel>();
        int size = mListSchedule.size();
        // view type 3: schedule entry
        for (int i = 0; i < size; i++) {
            // Models are added schedules first, then alarms, in the same order as the lists handed
            // to the adapter.
            listScheduleViewModel.add(new ScheduleViewModel(3));
        }
        size = mListAlarm.size();
        // view type 2: alarm entry
        for (int i = 0; i < size; i++) {
            listScheduleViewModel.add(new ScheduleViewModel(2));
        }
        // A new adapter is built on every call instead of updating the old one.
        myRemindAdapter = new MyRemindAdapter(mContext, listScheduleViewModel, mListSchedule, mListAlarm);
        listScheduleView.setAdapter(myRemindAdapter);
        myRemindAdapter.notifyDataSetInvalidated();
    }
}
