/*
 * Shows a month calendar and, for the chosen day, one list that holds that day's schedules
 * followed by its alarms, and lets the user add, edit, toggle and delete entries on a connected
 * wristband. Every change goes through the shared ScheduleManager singleton. Edits happen in
 * EditScheduleActivity, and its results come back through static fields on ScheduleUtil that
 * onActivityResult applies. The selected year, month, day and weekday, together with
 * mScheduleTypes, are the state that the list queries, click handlers and edit intents all read. A
 * queue-result callback registered with the manager turns device write outcomes into dialogs,
 * toasts or list refreshes, and EventBus events refresh the list and the alarm switches.
 */
package com.telrevio.healthy.activity.device;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.telrevio.healthy.R;
import com.telrevio.healthy.SQLiteTable.TB_Alarmstatue;
import com.telrevio.healthy.SQLiteTable.TB_schedulestatue;
import com.telrevio.healthy.activity.EditScheduleActivity;
import com.telrevio.healthy.activity.common.BaseActivity;
import com.telrevio.healthy.activity.common.TitleBar;
import com.telrevio.healthy.adapter.NewScheduleAdapter;
import com.telrevio.healthy.biz.V3_alarmData_biz.V3_alarmData_biz;
import com.telrevio.healthy.biz.V3_scheduleData_biz.V3_scheduleData_biz;
import com.telrevio.healthy.club.utils.WeakHandler;
import com.telrevio.healthy.common.MelsaviaApplication;
import com.telrevio.healthy.gps_4.eventbus.HomeMoveUpdateHealthyScore;
import com.telrevio.healthy.homepage_4.ToastUtil;
import com.telrevio.healthy.homepage_4.utils.BaseUtils;
import com.telrevio.healthy.manager.ScheduleManager;
import com.telrevio.healthy.manager.ScheduleWriteQueueManager;
import com.telrevio.healthy.moldel.ScheduleType;
import com.telrevio.healthy.moldel.UserConfig;
import com.telrevio.healthy.moldel.eventbus.BleConnectStatue;
import com.telrevio.healthy.util.BluetoothUtil;
import com.telrevio.healthy.util.LogUtil;
import com.telrevio.healthy.util.ScheduleUtil;
import com.telrevio.healthy.view.Calendar.Model.Month;
import com.telrevio.healthy.view.Calendar.View.ZCalenderView;
import com.telrevio.healthy.widgets.dialog.ScheduleAlarmDlg;
import com.telrevio.healthy.widgets.dialog_42.AddScheduleDialog;
import com.telrevio.healthy.zg.ZGBaseUtils;
import com.socks.library.KLog;
import com.umeng.analytics.MobclickAgent;
import com.melsavia.blemidautumn.bluetooth.SuperBleSDK;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * The static MelsaviaApplication.isRunScheduleActivity flag is true only between onCreate/onResume
 * and onPause, and the queue callback below drops every result while it is false.
 */
public class ScheduleActivity extends BaseActivity {

    /**
     * TAG labels log lines; TAG_1 is the page name given to the analytics page start and end
     * calls, so both calls receive the same value.
     */
    private final String TAG = "Schedule";
    private final String TAG_1 = "日程页面";
    @BindView(R.id.calendarView)
    ZCalenderView mCalendarView;
    @BindView(R.id.tv_add)
    TextView mTvAdd;
    @BindView(R.id.lv_schedule)
    RecyclerView mLvSchedule;
    @BindView(R.id.scroller)
    ScrollView mScroller;
    private Context mContext;
    /**
     * mCurMonth and mSelectIndex mirror the calendar view's current month model and selected cell
     * index, and are replaced on each date selection.
     */
    private Month mCurMonth;
    private int selectedYear;
    /**
     * selectedMonth is 1-based (January is 1), while Calendar and the Month model are 0-based;
     * every conversion adds 1.
     */
    private int selectedMonth;
    private int selectedDay;
    /**
     * The initial value comes from Calendar.DAY_OF_WEEK minus 1, so Sunday is 0 and Saturday is 6;
     * later values come from the calendar view's day model, and the value is passed to the alarm
     * query.
     */
    private int selectedWeek;
    private int mSelectIndex;
    private boolean isShowWeekView;
    private Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * The adapter is built on this same list object, and updateList refills it in place, so item
     * positions from the adapter index straight into it: schedules first, then alarms.
     */
    private List<ScheduleType> mScheduleTypes = new ArrayList<>();
    private ScheduleManager mScheduleManager;
    private V3_alarmData_biz mV3_alarmData_biz;
    private AddScheduleDialog mAddScheduleDialog;
    private NewScheduleAdapter scheduleAdapter;
    /**
     * Opens the editor for a tapped row, choosing the request mode and id by the row's item type.
     */
    private NewScheduleAdapter.OnItemClickListener mOnItemClickListenerScheduleList = new NewScheduleAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(View view, int position) {
            // Positions below zero, such as RecyclerView.NO_POSITION (-1), are ignored so that
            // get() is never called with a negative index.
            if (position >= 0) {
                ScheduleType scheduleType = mScheduleTypes.get(position);
                int type = scheduleType.getItemType();
                LogUtil.d(TAG, "idx = " + position + ",type = " + type);
                switch (type) {
                    case ScheduleType.TYPE_SCHEDULE:
                        // Editing a schedule needs both a connection and device schedule support;
                        // an alarm only needs a connection.
                        if (isCheckCanOpeate(true)) {
                            startEditScheduleActivity(EditScheduleActivity.SCHEDULE_EDIT_REQUEST_SCHEDULE_EDIT, ((TB_schedulestatue) scheduleType).getId(), true);
                        }
                        break;
                    case ScheduleType.TYPE_ALARM:
                        if (isCheckCanOpeate(false)) {
                            TB_Alarmstatue alarmstatue = (TB_Alarmstatue) scheduleType;
                            // Expired alarms open nothing and only show a toast; the early return
                            // skips the editor.
                            if (ScheduleUtil.checkAlarmExpired(alarmstatue)) {
                                ToastUtil.showToast(getString(R.string.alarm_can_not_be_modified));
                                return;
                            }
                            // Alarms are identified by their index (getAc_Idx) and schedules by
                            // getId; the true argument shows the delete button in the editor.
                            startEditScheduleActivity(EditScheduleActivity.SCHEDULE_EDIT_REQUEST_ALARM_EDIT, ((TB_Alarmstatue) scheduleType).getAc_Idx(), true);
                        }
                        break;
                }
            }
        }
    };
    /**
     * Forwards an alarm switch change to the manager, opening or closing the alarm with the given
     * index, without refreshing the list here.
     */
    private NewScheduleAdapter.OnToggleButtonClick mOnToggleButtonClick = new NewScheduleAdapter.OnToggleButtonClick() {
        /**
         * @param isCheck
         * @param id      alarm id
         */
        @Override
        public void onResult(boolean isCheck, int id) {
            LogUtil.d(TAG, "onBindViewHolder 点击闹钟开关: id = " + id + ", isCheck = " + isCheck);
            if (isCheck) {
                mScheduleManager.openAlarm(id);
            } else {
                mScheduleManager.closeAlarm(id);
            }
        }
    };

    private int mFirstItem;
    private int mFirstItemTop;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // initView must run after super.onCreate and before the EventBus registration, so that
        // event handlers that touch mCalendarView and the adapter find them set up.
        super.onCreate(savedInstanceState);
        initView();
        EventBus.getDefault().register(this);
    }

    private void initView() {
        setContentView(R.layout.activity_schedule_new);
        // Posting the scroll lets it run later on the view's message queue instead of immediately
        // during setup, so the page starts at the top once laid out.
        mScroller.post(new Runnable() {
            @Override
            public void run() {
                mScroller.scrollTo(0, 0);
            }
        });

        mContext = this;
        // Set here and again in onResume; onPause clears it, which silences mQueueManagerResult
        // while the page is in the background.
        MelsaviaApplication.isRunScheduleActivity = true;
        mScheduleManager = ScheduleManager.getInstance();
        // ScheduleManager is a singleton, so the callback is installed here and re-installed in
        // onResume to make this activity the receiver whenever it is in the foreground.
        mScheduleManager.setQueueManagerResult(mQueueManagerResult);
        // Loads the stored device info before the support and change-device checks in
        // loadCheckUpdateDlg and isCheckCanOpeate read it.
        mScheduleManager.readDeviceInfoFromTB();

        setTitleText(R.string.schedule_schedule_title_edit);
        setLeftBackTo();
        // The title-bar menu opens the schedule list screen for the currently selected date.
        titleBar.addAction(new TitleBar.ImageAction(R.drawable.schedule_menu) {
            @Override
            public void performAction(View view) {
                Intent intent = new Intent(ScheduleActivity.this, ScheduleListActivity.class);
                intent.putExtra("selectedYear", selectedYear);
                intent.putExtra("selectedMonth", selectedMonth);
                intent.putExtra("selectedDay", selectedDay);
                startActivity(intent);
            }
        });

        // Retrieve current date from the Calendar
        // The month is 0-based
        Calendar cal = Calendar.getInstance();
        // Worked example: for March, Calendar.MONTH is 2, so selectedMonth becomes 3; on a Sunday
        // DAY_OF_WEEK is 1, so selectedWeek becomes 0.
        selectedYear = cal.get(Calendar.YEAR);
        selectedMonth = cal.get(Calendar.MONTH) + 1;
        selectedDay = cal.get(Calendar.DAY_OF_MONTH);
        selectedWeek = cal.get(Calendar.DAY_OF_WEEK) - 1;

        // Reads the calendar view's own current month and selection so that the fields agree with
        // what it shows before any tap.
        mCurMonth = mCalendarView.getCurMonth();
        mSelectIndex = mCalendarView.getCurSelectIndex();

        // On each tapped day, the month, index and derived date fields are replaced and the list
        // is rebuilt for that day through updateList.
        mCalendarView.setOnDateSelectListener(new ZCalenderView.OnDateSelectListener() {
            @Override
            public void onDateSelect(View view, Month month, int selectIndex) {
                mCurMonth = month;
                mSelectIndex = selectIndex;
                // The month is 0-based
                selectedYear = mCurMonth.getYear();
                selectedMonth = mCurMonth.getMonth() + 1;
                // getMonthDay(selectIndex) returns the tapped cell's day model, which gives both
                // the day of the month and the weekday.
                selectedDay = mCurMonth.getMonthDay(selectIndex).getmDay();
                selectedWeek = mCurMonth.getMonthDay(selectIndex).getmDayOfWeek();
                updateCalendarTitle();
                updateList();
            }
        });

        isShowWeekView = false;
        // initData runs after the selected date fields are set, because it queries the manager
        // with them.
        initData();

        // Schedule Bluetooth service
        if (!mScheduleManager.getScheduleBluetoothDataParseBiz()) {
            mScheduleManager.newScheduleBluetoothDataParseBiz();
            if (mScheduleManager.getScheduleBluetoothDataParse() != null)
                LocalBroadcastManager.getInstance(this).registerReceiver(mScheduleManager.getScheduleBluetoothDataParse(), MelsaviaApplication.getIntentFilter());
        }

        // On non-ZG devices the settable limit is fixed at 4 and the three status dialogs are
        // built before loadCheckUpdateDlg, which may show them; showChangeDeviceDlg has no null
        // check and depends on this order.
        if (!SuperBleSDK.isZG(this)) {
            V3_scheduleData_biz.getInstance(this).setMaxSetableNum(4);
            initReadDeviceInfoDlg();
            initExceptioneDlg();
            initChangeDeviceDlg();
            loadCheckUpdateDlg();
        }
        // After a band change, alarms and schedules are pushed once and the change flag is
        // cleared; when not connected the flag stays set, so the push is tried again the next time
        // the page is created.
        if (mScheduleManager.isChangeDeviceSchedule(true)) {
            if (BluetoothUtil.isConnected()) {
                KLog.e("更换手环 同步一次闹钟日程");
                ZGBaseUtils.updateAlarmAndSchedule(this);
                mScheduleManager.updateIsChangeDeviceSchedule();
            }
        }
        String.valueOf(UserConfig.getInstance(mContext).getNewUID());
        new ArrayList<>();
        // Kept as a field and created with this activity's context.
        mV3_alarmData_biz = new V3_alarmData_biz(mContext);
    }

    @Override
    protected void onStart() {
        LogUtil.d(TAG, "onStart");
        super.onStart();
    }

    @Override
    protected void onResume() {
        LogUtil.d(TAG, "onResume");

        // Re-arms the foreground flag and callback that onPause disabled, so queue results reach
        // this screen again.
        MelsaviaApplication.isRunScheduleActivity = true;
        mScheduleManager.setQueueManagerResult(mQueueManagerResult);
        super.onResume();
        //statics activity
        MobclickAgent.onPageStart(TAG_1); //手动统计页面
        MobclickAgent.onResume(this);          //统计时长
    }

    @Override
    protected void onPause() {
        LogUtil.d(TAG, "onPause");
        // Cleared before super.onPause so that queue results arriving from now on are ignored.
        MelsaviaApplication.isRunScheduleActivity = false;
        super.onPause();
        //statics activity
        MobclickAgent.onPageEnd(TAG_1);
        MobclickAgent.onPause(this);          //统计时长
    }

    @Override
    protected void onDestroy() {
        LogUtil.d(TAG, "onDestroy");
        // Unregisters from EventBus, drops pending list-refresh messages so updateList does not
        // run after destruction, and stops the timer thread's loop.
        EventBus.getDefault().unregister(this);
        mUpdateTogglebtn.removeCallbacksAndMessages(null);
        stopBlueToothShowerTimer();
        super.onDestroy();
    }

    /**
     * EventBus delivers this on the main thread; only the "Update_Notify_Clock" event type with
     * its schedule-update flag set redraws the calendar and list.
     */
    public void onEventMainThread(HomeMoveUpdateHealthyScore event) {
        if (TextUtils.equals(event.type, "Update_Notify_Clock") && event.shcedule_update) {
            mCalendarView.updateView();
            updateList();
        }
    }

    /**
     * State 1 disables the alarm switches; any other state enables them only when BluetoothUtil
     * also reports a connection.
     */
    public void onEventMainThread(BleConnectStatue event) {
        if (event.getNewState() == 1) {
            if (scheduleAdapter != null) {
                scheduleAdapter.setToggleBtn(false);
                scheduleAdapter.notifyDataSetChanged();
            }
        } else {
            if (BluetoothUtil.isConnected()) {
                scheduleAdapter.setToggleBtn(true);
                scheduleAdapter.notifyDataSetChanged();
            }
        }
    }

    private void initData() {
        // Inactive schedules are cleared before the first query, then the list is filled with the
        // day's schedules followed by its alarms; the click and menu handlers rely on that order
        // only through the item type.
        mScheduleManager.clearNoActiviteSchedule();
        mScheduleTypes.addAll(mScheduleManager.getSelectedDayScheduleData(selectedYear, selectedMonth, selectedDay));
        mScheduleTypes.addAll(mScheduleManager.getSelectedDayAlarmData(selectedYear, selectedMonth, selectedDay, selectedWeek));
        // The adapter is created once and keeps the mScheduleTypes reference for the life of the
        // activity.
        if (scheduleAdapter == null) {
            scheduleAdapter = new NewScheduleAdapter(mContext, mScheduleTypes, mOnToggleButtonClick);
        }
        mLvSchedule.setAdapter(scheduleAdapter);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mLvSchedule.setLayoutManager(layoutManager);
        scheduleAdapter.setOnItemClickListener(mOnItemClickListenerScheduleList);
        // The row menu deletes the entry: alarms by index, schedules by object. It then redraws
        // the calendar marks and diffs the list.
        scheduleAdapter.setOnMenuClickListener(new NewScheduleAdapter.OnMenuClickListener() {
            @Override
            public void onMenuClick(View view, int position) {
                LogUtil.d("position : " + position);
                if (position >= 0) {
                    ScheduleType scheduleType = mScheduleTypes.get(position);
                    // 1 = 闹钟
                    if (scheduleType.getItemType() == ScheduleType.TYPE_ALARM) {
                        mScheduleManager.deleteAlarm(((TB_Alarmstatue) scheduleType).getAc_Idx());
                    } else {
                        mScheduleManager.deleteSchedule(((TB_schedulestatue) scheduleType));
                    }
                    mCalendarView.updateView();
                    updateList();
                }
            }
        });

        mTvAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showAddDialog();
            }
        });
        // A full refresh is needed here because the list was filled before the adapter was
        // attached.
        scheduleAdapter.notifyDataSetChanged();
        updateCalendarTitle();
    }

    /**
     * Adding needs a live connection. The dialog is built once, kept, and reused on later taps;
     * each button choice runs its action and then dismisses it.
     */
    private void showAddDialog() {
        if (!BluetoothUtil.isConnected()) {
            MelsaviaApplication.showToastShort(R.string.connect_wrist);
            return;
        }
        if (null == mAddScheduleDialog) {
            mAddScheduleDialog = new AddScheduleDialog(this);
            mAddScheduleDialog.setCanceledOnTouchOutside(false);
            mAddScheduleDialog.setOnButtonClickListener(new AddScheduleDialog.OnButtonClickListener() {
                @Override
                public void onButtonClick(View view, int index) {
                    if (index == AddScheduleDialog.INDEX_ADD_ALARM) {
                        addAlarm();
                    } else if (index == AddScheduleDialog.INDEX_ADD_SCHEDULE) {
                        addSchedule();
                    }
                    mAddScheduleDialog.dismiss();
                }
            });
        }
        mAddScheduleDialog.show();
    }

    /**
     * A schedule needs a connection and device support, and its date must not be before today.
     * After that, isAddSchedule's result picks the outcome: 0 opens the editor, and 1 and 2 report
     * the overall or per-day limit.
     */
    private void addSchedule() {
        if (isCheckCanOpeate(true)) {
            Calendar curCal = Calendar.getInstance();

            if (ScheduleUtil.isBeforeToday(selectedYear, selectedMonth, selectedDay, curCal)) {
                Toast.makeText(mContext, R.string.schedule_msg_schedule_before_today, Toast.LENGTH_SHORT).show();
            } else {
                int isadd = mScheduleManager.isAddSchedule(selectedYear, selectedMonth, selectedDay);
                // On ZG devices a result of 3 shows the four-item toast; on other devices a 3
                // matches none of the branches below and no message is shown.
                if (ZGBaseUtils.isZG() && isadd == 3) {
                    ToastUtil.showToast("最多只能添加4个日程");
                } else {
                    if (isadd == 0) {
                        startEditScheduleActivity(EditScheduleActivity.SCHEDULE_EDIT_REQUEST_SCHEDULE_ADD, EditScheduleActivity.SCHEDULE_EDIT_NULL_ID, false);
                    } else if (1 == isadd) {
                        // The limit message places the manager's maximum count between two string
                        // resources, so translations must provide both halves.
                        Toast.makeText(mContext, getString(R.string.schedule_msg_effect_max1) + mScheduleManager.getMaxSetableNum() + getString(R.string.schedule_msg_effect_max2), Toast.LENGTH_SHORT).show();
                    } else if (2 == isadd) {
                        Toast.makeText(mContext, getString(R.string.schedule_msg_perday_max1) + mScheduleManager.getPerdaySetableNum() + getString(R.string.schedule_msg_perday_max2), Toast.LENGTH_SHORT).show();
                    }
                }
            }
        }
    }

    /**
     * isAddAlarm returns a free alarm id or -1 when none is left; the toast text for -1 depends on
     * whether the maximum alarm count is 4.
     */
    private void addAlarm() {
        if (isCheckCanOpeate(false)) {
            int alarmID = mScheduleManager.isAddAlarm();
            if (alarmID == -1) {
                if (BaseUtils.getMaxAlarmNum() == 4) {
                    Toast.makeText(mContext, R.string.schedule_msg_alarm_out4, Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(mContext, R.string.schedule_msg_alarm_out, Toast.LENGTH_SHORT).show();
                }
            } else {
                startEditScheduleActivity(EditScheduleActivity.SCHEDULE_EDIT_REQUEST_ALARM_ADD, alarmID, false);
            }
        }
    }

    /**
     * Passes the request mode, entry id, delete-button flag and selected date as extras; request
     * code 50 is fixed, and onActivityResult branches only on resultCode.
     */
    private void startEditScheduleActivity(int requestMode, int id, boolean isShowBtnDelete) {
        Intent intent = new Intent(mContext, EditScheduleActivity.class);
        intent.putExtra("requestmode", requestMode);
        intent.putExtra("ID", id);
        intent.putExtra("ishasdelete", isShowBtnDelete);
        intent.putExtra("calyear", selectedYear);
        intent.putExtra("calmonth", selectedMonth);
        intent.putExtra("calday", selectedDay);
        startActivityForResult(intent, 50);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Each result code applies an edit from static fields of ScheduleUtil rather than from the
        // data Intent, so those fields must hold the edited values when this runs. Every branch
        // then redraws the calendar and diffs the list.
        if (EditScheduleActivity.SCHEDULE_EDIT_RESULT_SCHEDULESAVE_ADD == resultCode) {
            mScheduleManager.addSchedule(ScheduleUtil.dataYear, ScheduleUtil.dataMonth, ScheduleUtil.dataDay, ScheduleUtil.dataHour, ScheduleUtil.dataMinute, ScheduleUtil.dataItem, ScheduleUtil.dataRemind);
            mCalendarView.updateView();
            updateList();
        } else if (EditScheduleActivity.SCHEDULE_EDIT_RESULT_SCHEDULESAVE_EDIT == resultCode) {
            mScheduleManager.editSchedule(ScheduleUtil.dataID, ScheduleUtil.dataYear, ScheduleUtil.dataMonth, ScheduleUtil.dataDay, ScheduleUtil.dataHour, ScheduleUtil.dataMinute, ScheduleUtil.dataItem, ScheduleUtil.dataRemind);
            mCalendarView.updateView();
            updateList();
        } else if (EditScheduleActivity.SCHEDULE_EDIT_RESULT_ALARM_SAVE_ADD == resultCode) {
            // Alarms carry a weekday byte (dataByteWeek) instead of a date; the edit path also
            // passes the open state.
            mScheduleManager.addAlarm(ScheduleUtil.dataID, ScheduleUtil.dataByteWeek, ScheduleUtil.dataHour, ScheduleUtil.dataMinute, ScheduleUtil.dataItem, ScheduleUtil.dataRemind);
            mCalendarView.updateView();
            updateList();
        } else if (EditScheduleActivity.SCHEDULE_EDIT_RESULT_ALARM_SAVE_EDIT == resultCode) {
            mScheduleManager.editAlarm(ScheduleUtil.dataID, ScheduleUtil.dataByteWeek, ScheduleUtil.dataHour, ScheduleUtil.dataMinute, ScheduleUtil.dataItem, ScheduleUtil.dataRemind, ScheduleUtil.dataIsOpen);
            mCalendarView.updateView();
            updateList();
        } else if (EditScheduleActivity.SCHEDULE_EDIT_RESULT_SCHEDULESAVE_EDIT_DELETE == resultCode) {
            mScheduleManager.deleteSchedule(ScheduleUtil.tbScheduleStatue);
            mCalendarView.updateView();
            updateList();
        } else if (EditScheduleActivity.SCHEDULE_EDIT_RESULT_ALARMSAVE_EDIT_DELETE == resultCode) {
            mScheduleManager.deleteAlarm(ScheduleUtil.dataID);
            mCalendarView.updateView();
            updateList();
        }
        // Unknown result codes, including a cancelled editor, change nothing and only reach super.
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * The adapter shares mScheduleTypes, so the old contents are copied first; without the copy
     * the diff would compare the new list with itself and report no change. Worked example: old
     * [S1, A1] and new [S1] dispatch one removal at position 1.
     */
    private void updateList() {
        LogUtil.d_no("alarm : " + mScheduleTypes.toString());
        List<ScheduleType> list = new ArrayList<>();
        list.addAll(mScheduleTypes);
        mScheduleTypes.clear();
        List<TB_schedulestatue> selectedDayScheduleData = mScheduleManager.getSelectedDayScheduleData(selectedYear, selectedMonth, selectedDay);
        mScheduleTypes.addAll(selectedDayScheduleData);
        List<TB_Alarmstatue> selectedDayAlarmData = mScheduleManager.getSelectedDayAlarmData(selectedYear, selectedMonth, selectedDay, selectedWeek);
        mScheduleTypes.addAll(selectedDayAlarmData);
        // The diff runs with move detection enabled and is skipped while no adapter exists.
        if (scheduleAdapter != null) {
            DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(new ScheduleDiffCallback(list, mScheduleTypes), true);
            diffResult.dispatchUpdatesTo(scheduleAdapter);
        }
    }

    private void updateCalendarTitle() {
    }

    /**
     * The connection is always checked, and its toast is shown when it fails; the support check,
     * with its own toast, runs only when asked and only after a connection, so at most one toast
     * appears.
     */
    private boolean isCheckCanOpeate(boolean isCheckspportSchedule) {
        return (isConnectDevice(true))
                && ((isCheckspportSchedule) ? isSupportSchedule(true) : true);
    }

    /**
     * When isShowMsg is false the check is silent, as loadCheckUpdateDlg uses it.
     */
    private boolean isConnectDevice(boolean isShowMsg) {
        if (BluetoothUtil.isConnected()) {
            return true;
        } else {
            if (isShowMsg)
                Toast.makeText(mContext, getString(R.string.schedule_msg_no_connect), Toast.LENGTH_SHORT).show();
            return false;
        }
    }

    private boolean isWritableFree() {
        if (mScheduleManager.getIsBusyWriting()) {
            Toast.makeText(mContext, getString(R.string.schedule_msg_bluetooth_writing), Toast.LENGTH_SHORT).show();
            return false;
        } else
            return true;
    }

    /**
     * Reports the manager's stored support flag and, when asked, shows a toast when it is false.
     */
    private boolean isSupportSchedule(boolean isShowMsg) {
        if (mScheduleManager.getIsSupportSchedule()) {
            return true;
        } else {
            if (isShowMsg)
                Toast.makeText(mContext, getString(R.string.schedule_msg_no_support), Toast.LENGTH_SHORT).show();
            return false;
        }
    }

    // 读取设备信息对话框
    private ScheduleAlarmDlg readDeviceInfoDlg;

    /**
     * Update starts a device-info read: a 0 return shows the progress message, and anything else
     * shows the disconnected text. Back clears the manager's busy-write flag and closes the page.
     */
    private void initReadDeviceInfoDlg() {
        LogUtil.d(TAG, "initReadDeviceInfoDlg");
        readDeviceInfoDlg = new ScheduleAlarmDlg(mContext);
        readDeviceInfoDlg.setOnScheduleUpdateClickListener(new ScheduleAlarmDlg.OnScheduleUpdateClickListener() {
            @Override
            public void onClick(int id) {
                switch (id) {
                    case R.id.schedule_update_btn_update:
                        if (mScheduleManager.startReadDeviceInfo() == 0) {
                            readDeviceInfoDlg.setMessage(R.string.schedule_msg_check_support);
                            readDeviceInfoDlg.setProcessBar(true);
                        } else {
                            readDeviceInfoDlg.setMessage(R.string.schedule_msg_bluetooth_break);
                            readDeviceInfoDlg.setProcessBar(false);
                        }
                        break;
                    case R.id.schedule_update_btn_backtomian:
                        mScheduleManager.clearBusyWrite();
                        finish();
                        break;
                }
            }
        });
    }

    /**
     * Guarded because the dialog exists only on non-ZG devices; it is shown before its bar and
     * message are set.
     */
    private void showReadDeviceInfoDlg(String msg, boolean isProcess) {
        LogUtil.d(TAG, "showReadDeviceInfoDlg");
        if (null == readDeviceInfoDlg)
            return;
        readDeviceInfoDlg.showDlg();
        readDeviceInfoDlg.setProcessBar(isProcess);
        readDeviceInfoDlg.setMessage(msg);
    }

    /**
     * Dismisses only a dialog that exists and is visible, so a second call does nothing.
     */
    private void dismissReadDeviceInfoDlg() {
        if (null == readDeviceInfoDlg)
            return;

        if (readDeviceInfoDlg.isShowing()) {
            readDeviceInfoDlg.dismissDlg();
        }
    }

    // 日程/闹钟更换
    private ScheduleAlarmDlg changeDeviceDlg;

    /**
     * This dialog's back callback simply closes the page.
     */
    private void initChangeDeviceDlg() {
        LogUtil.d(TAG, "initChangeDeviceDlg");
        changeDeviceDlg = new ScheduleAlarmDlg(mContext, true, new ScheduleAlarmDlg.AlarmDlgBackListener() {
            @Override
            public void onBack() {
                finish();
            }
        });
    }

    /**
     * The message shows the manager's remaining Bluetooth time. Both buttons are hidden, so the
     * dialog closes only through a queue result or the back callback. Setting isChangeDevice sends
     * later queue results to the change-device path, and the countdown timer runs only when the
     * time is above zero.
     */
    private void showChangeDeviceDlg() {
        LogUtil.d(TAG, "showChangeDeviceDlg");
        changeDeviceDlg.showDlg();
        changeDeviceDlg.setProcessBar(true);
        changeDeviceDlg.setMessage(getString(R.string.schedule_msg_change_device, mScheduleManager.getBluedToothTime()));
        changeDeviceDlg.visualBtnUpdate(false);
        changeDeviceDlg.visualBtnBack(false);
        isChangeDevice = true;
        if (mScheduleManager.getBluedToothTime() > 0) {
            startBlueToothShowerTimer();
        }
    }

    /**
     * Clears isChangeDevice and stops the timer even when the dialog was not showing, so queue
     * results go back to routing by state.
     */
    private void hideChangeDeviceDlg() {
        if (null == changeDeviceDlg)
            return;

        if (changeDeviceDlg.isShowing()) {
            changeDeviceDlg.dismissDlg();
        }
        isChangeDevice = false;
        stopBlueToothShowerTimer();
    }

    /**
     * While true, every queue result closes the change-device dialog instead of opening the info
     * or exception dialogs.
     */
    private boolean isChangeDevice = false;
    // 蓝牙等待显示定时器
    private WeakHandler mHandlerUpdateBlueToothShow = new WeakHandler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (null != changeDeviceDlg && changeDeviceDlg.isShowing()) {
                changeDeviceDlg.setMessage(getString(R.string.schedule_msg_change_device, mScheduleManager.getBluedToothTime()));
            }
            return false;
        }
    });
    /**
     * Volatile because the timer thread polls it while the UI side clears it.
     */
    private volatile boolean isBlueToothShower = false;
    private int secBlueToothShowerCur = 0;
    private int secBlueToothShowerMax = 10;// 10 * 0.1 = 1sec

    /**
     * Sleeps 100 ms per pass and counts passes; every tenth pass resets the count and sends one
     * refresh message. Exceptions are logged and the loop keeps going until the flag is cleared,
     * which can take up to one more sleep.
     */
    class BlueToothShowerTimer implements Runnable {
        @Override
        public void run() {
            while (isBlueToothShower) {
                try {
                    Thread.sleep(100);
                    secBlueToothShowerCur++;
                    if (secBlueToothShowerCur >= secBlueToothShowerMax) {
                        secBlueToothShowerCur = 0;
                        mHandlerUpdateBlueToothShow.sendEmptyMessage(0);
                    }
                } catch (Exception e) {
                    LogUtil.d(TAG, "ReceiveTimer Exception:" + e.toString());
                }
            }
        }
    }

    /**
     * The counter is reset so the first refresh comes a full second after start; each call starts
     * a new thread.
     */
    private void startBlueToothShowerTimer() {
        isBlueToothShower = true;
        secBlueToothShowerCur = 0;
        new Thread(new BlueToothShowerTimer()).start();
    }

    private void stopBlueToothShowerTimer() {
        isBlueToothShower = false;
    }

    // 异常再更新
    private ScheduleAlarmDlg exceptioneDlg;

    /**
     * Retry calls SyncDataAfterErr: a 0 return shows the writing-in-progress message with a bar,
     * and anything else shows the disconnected text. Back clears the busy-write flag and closes
     * the page.
     */
    private void initExceptioneDlg() {
        exceptioneDlg = new ScheduleAlarmDlg(mContext);
        exceptioneDlg.setOnScheduleUpdateClickListener(new ScheduleAlarmDlg.OnScheduleUpdateClickListener() {
            @Override
            public void onClick(int id) {
                switch (id) {
                    case R.id.schedule_update_btn_update:
                        if (mScheduleManager.SyncDataAfterErr() == 0) {
                            exceptioneDlg.setMessage(R.string.schedule_msg_data_writing);
                            exceptioneDlg.setProcessBar(true);
                        } else {
                            exceptioneDlg.setMessage(R.string.schedule_msg_bluetooth_break);
                            exceptioneDlg.setProcessBar(false);
                        }
                        break;
                    case R.id.schedule_update_btn_backtomian:
                        mScheduleManager.clearBusyWrite();
                        finish();
                        break;
                }
            }
        });
    }

    /**
     * Guarded like showReadDeviceInfoDlg, because the dialog exists only on non-ZG devices.
     */
    private void showExceptionDlg(String msg, boolean isProcess) {
        LogUtil.d(TAG, "showExceptionDlg");
        if (null == exceptioneDlg)
            return;
        exceptioneDlg.showDlg();
        exceptioneDlg.setProcessBar(isProcess);
        exceptioneDlg.setMessage(msg);
    }

    private void dismissExceptionDlg() {
        if (null == exceptioneDlg)
            return;

        if (exceptioneDlg.isShowing()) {
            exceptioneDlg.dismissDlg();
        }
    }

    /**
     * The checks run in order: no connection does nothing; no support clears the change-device
     * flag; an unfinished sync after an error reopens the change-device dialog; a changed device
     * opens it and starts a sync; otherwise the exception dialog appears only when the last data
     * needs updating. A successful device-info read runs this again.
     */
    private void loadCheckUpdateDlg() {
        LogUtil.d(TAG, "loadCheckUpdateDlg");

        if (!isConnectDevice(false)) {
            LogUtil.d(TAG, "蓝牙没有连接！");
        } else {
            if (!isSupportSchedule(false)) {
                LogUtil.d(TAG, "不支持此设备");
                mScheduleManager.clearIsChangeDeviceSchedule();
            } else {
                LogUtil.d(TAG, "支持此设备");
                if (mScheduleManager.getIsSyncDataAfterErr()) {
                    LogUtil.d(TAG, "上一次数据同步继续进行");
                    showChangeDeviceDlg();// 继续进行
                } else {
                    if (mScheduleManager.isChangeDeviceSchedule(true)) {
                        LogUtil.d(TAG, "更换了设备");
                        showChangeDeviceDlg();
                        // The sync's return value is ignored here; its outcome arrives later
                        // through mQueueManagerResult, and isChangeDevice sends it to the
                        // change-device path.
                        mScheduleManager.SyncDataAfterErr();
                    } else {
                        LogUtil.d(TAG, "没有更换设备");
                        if (mScheduleManager.isNoNeedUpdateLastScheduleData()) {
                            LogUtil.d(TAG, "不需要同步数据，打开数据更新对话框:" + mScheduleManager.isNoNeedUpdateLastScheduleData());
                        } else {
                            LogUtil.d(TAG, "需要同步数据，打开数据更新对话框:" + mScheduleManager.isNoNeedUpdateLastScheduleData());
                            String text = getString(R.string.schedule_msg_last_data_except);
                            showExceptionDlg(text, false);
                        }
                    }
                }
            }
        }
    }

    /**
     * The result picks the message (0 success, 1 write failure, 2 disconnect, 3 timeout, as
     * logged). During a device change every result just closes that dialog. Otherwise state 4 goes
     * to the device-info dialog and other states to the exception dialog, except that a disconnect
     * with state 0 or 1 only flips the alarm switches.
     */
    private ScheduleWriteQueueManager.QueueManagerResult mQueueManagerResult = new ScheduleWriteQueueManager.QueueManagerResult() {
        @Override
        public void onResult(int result, int state) {
            LogUtil.d(TAG, "QueueManagerResult");
            // 页面不在运行时，不处理
            if (!MelsaviaApplication.isRunScheduleActivity)
                return;
            if (2 == result) {
                LogUtil.d(TAG, "QueueManagerResult 蓝牙断开");
                if (isChangeDevice) {
                    hideChangeDeviceDlg();
                    Toast.makeText(mContext, R.string.schedule_msg_bluetooth_break, Toast.LENGTH_SHORT).show();
                } else {
                    if (state == 4) {
                        LogUtil.d(TAG, "ReadDeviceInfoDlg");
                        showReadDeviceInfoDlg(getString(R.string.schedule_msg_bluetooth_break), false);
                    } else {
                        if (state == 1) {
                            LogUtil.d(TAG, "蓝牙断开");
                            scheduleAdapter.setToggleBtn(false);
                            // The refresh is sent through mUpdateTogglebtn, so updateList runs on
                            // that handler's thread rather than on the callback's caller.
                            mUpdateTogglebtn.sendMessage(mUpdateTogglebtn.obtainMessage());
                        }
                        else if (state == 0) {
                            LogUtil.d(TAG, "蓝牙连接");
                            scheduleAdapter.setToggleBtn(true);
                            mUpdateTogglebtn.sendMessage(mUpdateTogglebtn.obtainMessage());
                        }
                        else {
                            LogUtil.d(TAG, "ExceptionDlg");
                            showExceptionDlg(getString(R.string.schedule_msg_bluetooth_break), false);
                        }
                    }
                }
            } else if (3 == result) {
                LogUtil.d(TAG, "QueueManagerResult 接收超时");
                if (isChangeDevice) {
                    hideChangeDeviceDlg();
                    Toast.makeText(mContext, R.string.schedule_msg_bluetooth_outtime1, Toast.LENGTH_SHORT).show();
                } else {
                    if (state == 4) {
                        LogUtil.d(TAG, "ReadDeviceInfoDlg");
                        showReadDeviceInfoDlg(getString(R.string.schedule_msg_bluetooth_outtime2), false);
                    } else {
                        LogUtil.d(TAG, "ExceptionDlg");
                        showExceptionDlg(getString(R.string.schedule_msg_bluetooth_outtime2), false);
                    }
                }
            } else if (1 == result) {
                LogUtil.d(TAG, "QueueManagerResult 失败");
                if (isChangeDevice) {
                    hideChangeDeviceDlg();
                    Toast.makeText(mContext, R.string.schedule_msg_bluetooth_write_fail, Toast.LENGTH_SHORT).show();
                } else {
                    if (state == 4) {
                        LogUtil.d(TAG, "ReadDeviceInfoDlg");
                        showReadDeviceInfoDlg(getString(R.string.schedule_msg_bluetooth_write_fail) + "     ", false);
                    } else {
                        LogUtil.d(TAG, "ExceptionDlg");
                        showExceptionDlg(getString(R.string.schedule_msg_bluetooth_write_fail) + "     ", false);
                    }
                }
            } else if (0 == result) {
                LogUtil.d(TAG, "QueueManagerResult 成功");
                if (isChangeDevice) {
                    hideChangeDeviceDlg();
                    // A successful write during a device change also marks the change as handled,
                    // so loadCheckUpdateDlg will not report it again.
                    mScheduleManager.updateIsChangeDeviceSchedule();
                } else {
                    if (state == 4) {
                        LogUtil.d(TAG, "ReadDeviceInfoDlg");
                        dismissReadDeviceInfoDlg();
                        // After a successful device-info read, the whole check runs again to
                        // decide whether a change-device or exception dialog is needed next.
                        loadCheckUpdateDlg();
                    } else {
                        LogUtil.d(TAG, "ExceptionDlg");
                        dismissExceptionDlg();
                    }
                }
            }
        }
    };

    /**
     * Created with no Looper argument during activity construction, so it is bound to the main
     * thread; each message rebuilds the list through the diff, and onDestroy removes any pending
     * ones.
     */
    private Handler mUpdateTogglebtn = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            updateList();
        }
    };
}
