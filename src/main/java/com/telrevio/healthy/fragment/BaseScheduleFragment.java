/*
 * Shows alarms or schedules, chosen by the subclass's getType(), in a vertical RecyclerView, and
 * handles toggling, deleting and editing them. onCreateView builds the list, wires the adapter
 * callbacks and loads data from the ScheduleManager singleton. Each reload compares the old and
 * new contents of the shared mScheduleTypes list and sends the differences to the adapter. A
 * delete reloads the list at once. An edit first checks the Bluetooth connection and, for
 * schedules, device support, then opens EditScheduleActivity through the host activity.
 */
package com.telrevio.healthy.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.telrevio.healthy.R;
import com.telrevio.healthy.SQLiteTable.TB_Alarmstatue;
import com.telrevio.healthy.SQLiteTable.TB_schedulestatue;
import com.telrevio.healthy.activity.EditScheduleActivity;
import com.telrevio.healthy.activity.device.ScheduleDiffCallback;
import com.telrevio.healthy.adapter.NewScheduleAdapter;
import com.telrevio.healthy.homepage_4.ToastUtil;
import com.telrevio.healthy.manager.ScheduleManager;
import com.telrevio.healthy.moldel.ScheduleType;
import com.telrevio.healthy.util.BluetoothUtil;
import com.telrevio.healthy.util.LogUtil;
import com.telrevio.healthy.util.ScheduleUtil;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseScheduleFragment extends Fragment {

    public static final int TYPE_ALARM = 1;
    public static final int TYPE_SCHEDULE = 2;

    private RecyclerView mListView;
    private NewScheduleAdapter mAdapter;
    private Activity mContext;
    /**
     * Backing list handed to the adapter; initData replaces its contents in place instead of
     * assigning a new list.
     */
    private List<ScheduleType> mScheduleTypes = new ArrayList<>();
    /**
     * Date of the schedule most recently opened for editing. Alarm edits do not update it, so they
     * pass on the last schedule's date, or 0 if no schedule was opened.
     */
    private int selectedYear;
    private int selectedMonth;
    private int selectedDay;
    private ScheduleManager mScheduleManager;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The list view is created in code with no layout file. initListView must run before
        // initData, because initData uses the manager and adapter that initListView sets up.
        mListView = new RecyclerView(getActivity());
        initListView();
        initData();
        return mListView;
    }


    private void initListView() {
        mContext = getActivity();
        mScheduleManager = ScheduleManager.getInstance();
        mAdapter = new NewScheduleAdapter(mContext, mScheduleTypes, mOnToggleButtonClick);
        // Only the schedule type turns on the adapter's time-complete setting.
        mAdapter.setTimeComplete(getType() == TYPE_SCHEDULE);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);

        mListView.setLayoutManager(linearLayoutManager);

        mListView.setAdapter(mAdapter);

        // 编辑时程表/闹钟的点击事件
        mAdapter.setOnItemClickListener(mOnItemClickListenerScheduleList);
        mAdapter.setOnMenuClickListener(new NewScheduleAdapter.OnMenuClickListener() {
            @Override
            public void onMenuClick(View v, int position) {

                // A negative position is ignored. Otherwise item type 1 is deleted as an alarm by
                // its Ac_Idx, and any other type is deleted as a schedule object.
                if (position >= 0) {
                    ScheduleType scheduleType = mScheduleTypes.get(position);
                    if (scheduleType.getItemType() == 1) {
                        TB_Alarmstatue statue = (TB_Alarmstatue) scheduleType;
                        mScheduleManager.deleteAlarm(statue.getAc_Idx());
                    } else {
                        mScheduleManager.deleteSchedule((TB_schedulestatue) mScheduleTypes.get(position));
                    }
                    // Reload from the manager so the removed row disappears through the diff.
                    refreshData();
                }
            }
        });
    }

    private void initData() {
        // Copy the current rows before clearing, so DiffUtil can compare the old list against the
        // new one; with detectMoves true, reordered rows animate as moves. If getType() returns
        // neither constant, the list is left as it is and the diff is empty.
        List<ScheduleType> oldList = new ArrayList<>(mScheduleTypes.size());
        oldList.addAll(mScheduleTypes);
        if (getType() == TYPE_SCHEDULE) {
            mScheduleTypes.clear();
            mScheduleTypes.addAll(mScheduleManager.getAllScheduleData());
        } else if (getType() == TYPE_ALARM) {
            mScheduleTypes.clear();
            mScheduleTypes.addAll(mScheduleManager.getAllAlarmData());
        }
        DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(new ScheduleDiffCallback(oldList, mScheduleTypes), true);
        diffResult.dispatchUpdatesTo(mAdapter);
    }

    /**
     * Public reload for outside callers. It is skipped when the fragment has no activity.
     */
    public void refreshData() {
        if (getActivity() != null) {
            initData();
        }
    }

    /**
     * Alarms only need a live connection; schedules also need device support. The checks
     * short-circuit, so at most one toast shows, and the connection check runs first.
     */
    private boolean isCheckCanOpeate(boolean isCheckspportSchedule) { // 检查是否能进行操作（是否连接，是否支持时程表）
        return isConnectDevice(true) && (!isCheckspportSchedule || isSupportSchedule(true));
    }

    private boolean isConnectDevice(boolean isShowMsg) { // 检查连接状态
        if (!BluetoothUtil.isConnected()) {
            if (isShowMsg) {
                Toast.makeText(mContext, getString(R.string.schedule_msg_no_connect), Toast.LENGTH_SHORT).show();
            }
            return false;
        }
        return true;

    }

    private boolean isSupportSchedule(boolean isShowMsg) { // 检查设备是否支持时程表

        boolean isSupportSchedule = mScheduleManager.getIsSupportSchedule();
        if (!isSupportSchedule) {
            if (isShowMsg) {
                Toast.makeText(mContext, getString(R.string.schedule_msg_no_support), Toast.LENGTH_SHORT).show();
            }
            return false;
        }
        return true;
    }

    private NewScheduleAdapter.OnToggleButtonClick mOnToggleButtonClick = new NewScheduleAdapter.OnToggleButtonClick() {
        @Override
        public void onResult(boolean isCheck, int id) {
            // The switch only affects alarms: the id goes to openAlarm or closeAlarm, and the list
            // is not reloaded afterwards.
            LogUtil.d("点击闹钟开关: id = " + id + ", isCheck = " + isCheck);
            if (isCheck) {
                mScheduleManager.openAlarm(id);
            } else {
                mScheduleManager.closeAlarm(id);
            }
        }
    };


    private NewScheduleAdapter.OnItemClickListener mOnItemClickListenerScheduleList = new NewScheduleAdapter.OnItemClickListener() {

        @Override
        public void onItemClick(View view, int posiont) {
            // Item type 0 is a schedule and 1 is an alarm; any other type does nothing on click.
            ScheduleType type = mScheduleTypes.get(posiont);
            switch (type.getItemType()) {
                case 0: // 【时程表界面】编辑时程表的点击事件
                    if (isCheckCanOpeate(true)) {
                        TB_schedulestatue schedule = (TB_schedulestatue) type;
                        selectedYear = schedule.getYear();
                        selectedMonth = schedule.getMonth();
                        selectedDay = schedule.getDay();
                        // 跳转到编辑页面
                        startEditScheduleActivity(EditScheduleActivity.SCHEDULE_EDIT_REQUEST_SCHEDULE_EDIT, schedule.getId(), true);
                    }
                    break;
                case 1: // 【闹钟界面】编辑闹钟的点击事件
                    if (isCheckCanOpeate(false)) {
                        TB_Alarmstatue statue = (TB_Alarmstatue) type;
                        // An expired alarm cannot be edited, so a toast is shown instead of
                        // opening the editor.
                        if (ScheduleUtil.checkAlarmExpired(statue)) {
                            ToastUtil.showToast(getString(R.string.alarm_can_not_be_modified));
                        } else {
                            startEditScheduleActivity(EditScheduleActivity.SCHEDULE_EDIT_REQUEST_ALARM_EDIT, statue.getAc_Idx(), true);
                        }
                    }
                    break;
            }
        }
    };

    /**
     * Puts the mode, item id, delete-button flag and stored date into the intent as extras. It
     * starts with request code 50 on the host activity, so the result arrives in the activity's
     * onActivityResult, not in this fragment.
     */
    private void startEditScheduleActivity(int requestMode, int id, boolean isShowBtnDelete) {
        Intent in = new Intent(mContext, EditScheduleActivity.class);
        in.putExtra("requestmode", requestMode);
        in.putExtra("ID", id);
        in.putExtra("ishasdelete", isShowBtnDelete);
        in.putExtra("calyear", selectedYear);
        in.putExtra("calmonth", selectedMonth);
        in.putExtra("calday", selectedDay);
        mContext.startActivityForResult(in, 50);
    }

    /**
     * Subclasses return TYPE_ALARM or TYPE_SCHEDULE to choose which data is loaded and which click
     * rules apply.
     */
    protected abstract int getType();
}
