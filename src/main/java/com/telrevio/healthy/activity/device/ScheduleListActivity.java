/*
 * Shows a two-tab pager, alarms first and schedules second, and lets the user add either kind
 * through a dialog. onCreate reads the selected date from the intent, builds the pager and
 * adapter, fills the fragment list, then wires the add button. Each add checks the Bluetooth
 * connection and, for schedules, device support and limits, then starts EditScheduleActivity for a
 * result. On return, the saved values are read from static fields on ScheduleUtil rather than from
 * the result Intent. The matching ScheduleManager call is made by result code, and both pages are
 * refreshed.
 */
package com.telrevio.healthy.activity.device;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import com.google.android.material.tabs.TabLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.telrevio.healthy.R;
import com.telrevio.healthy.activity.EditScheduleActivity;
import com.telrevio.healthy.activity.common.BaseActivity;
import com.telrevio.healthy.common.MelsaviaApplication;
import com.telrevio.healthy.fragment.AlarmFragment;
import com.telrevio.healthy.fragment.BaseScheduleFragment;
import com.telrevio.healthy.fragment.ScheduleFragment;
import com.telrevio.healthy.homepage_4.ToastUtil;
import com.telrevio.healthy.homepage_4.utils.BaseUtils;
import com.telrevio.healthy.manager.ScheduleManager;
import com.telrevio.healthy.util.BluetoothUtil;
import com.telrevio.healthy.util.ScheduleUtil;
import com.telrevio.healthy.view.NoSlideViewPager;
import com.telrevio.healthy.widgets.dialog_42.AddScheduleDialog;
import com.telrevio.healthy.zg.ZGBaseUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class ScheduleListActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.tab_title)
    TabLayout mTabTitle;
    @BindView(R.id.vp)
    NoSlideViewPager mVp;
    @BindView(R.id.tv_add)
    TextView mTvAdd;

    /**
     * Intent extra keys for the date being viewed; init defaults any missing one to 0.
     */
    public static final String SELECTED_YEAR = "selectedYear";
    public static final String SELECTED_MONTH = "selectedMonth";
    public static final String SELECTED_DAY = "selectedDay";
    public static final String SELECTED_WEEK = "selectedWeek";
    /**
     * Order matters: index 0 is the alarm page and index 1 the schedule page. updateList, mTitles
     * and initTab all assume this order.
     */
    private List<BaseScheduleFragment> mFragmentList =new ArrayList<>();
    private ScheduleAdapter mScheduleAdapter;
    private ScheduleManager mScheduleManager;
    private AddScheduleDialog mAddScheduleDialog;
    private Context mContext;
    /**
     * Every editor launch uses this one request code; onActivityResult dispatches on resultCode
     * alone.
     */
    public static final int REQUEST_ADD = 50;
    private int selectedYear,selectedMonth,selectedDay,selectedWeek;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Order matters: initView creates the adapter that initData then notifies, and
        // initListener needs mTvAdd to be ready.
        init();
        initView();
        initData();
        initListener();
    }

    private void init() {
        selectedYear = getIntent().getIntExtra(SELECTED_YEAR, 0);
        selectedMonth = getIntent().getIntExtra(SELECTED_MONTH, 0);
        selectedDay = getIntent().getIntExtra(SELECTED_DAY, 0);
        selectedWeek = getIntent().getIntExtra(SELECTED_WEEK, 0);
    }

    private void initView() {
        setContentView(R.layout.activity_schedule_list);
        mContext=this;
        setTitleText(R.string.my_remind);
        setLeftBackTo();
        mScheduleAdapter = new ScheduleAdapter(getSupportFragmentManager());
        mVp.setAdapter(mScheduleAdapter);
        // TabLayout now follows the adapter and builds tabs from getPageTitle; those plain tabs
        // are swapped for custom views later in initTab.
        mTabTitle.setupWithViewPager(mVp);
    }

    /**
     * Title resource per page position, in the same alarm-then-schedule order as mFragmentList.
     */
    private int [] mTitles=new int[]{R.string.schedule_record_alarm,R.string.schedule_record_schedule};
    private void initTab(){
        // Clears the title-only tabs made by setupWithViewPager so that only the two custom tabs
        // remain. Tab order must follow page order.
        mTabTitle.removeAllTabs();
        final View view1=View.inflate(this, R.layout.view_schedule_tab,null);
        TextView tv=(TextView)view1.findViewById(R.id.tv);
        ImageView iv=(ImageView)view1.findViewById(R.id.iv);
        tv.setText(R.string.schedule_record_alarm);
        iv.setImageResource(R.drawable.alarm_icon);
        mTabTitle.addTab(mTabTitle.newTab().setCustomView(view1));

        final View view2=View.inflate(this, R.layout.view_schedule_tab,null);
        TextView tv1=(TextView)view2.findViewById(R.id.tv);
        ImageView iv1=(ImageView)view2.findViewById(R.id.iv);
        tv1.setText(R.string.schedule_record_schedule);
        iv1.setImageResource(R.drawable.schedule_icon);
        mTabTitle.addTab(mTabTitle.newTab().setCustomView(view2));
    }
    private void initData() {
        mScheduleManager = ScheduleManager.getInstance();
        mFragmentList.add(new AlarmFragment());
        mFragmentList.add(new ScheduleFragment());
        // The list went from 0 to 2 entries after the adapter was attached, so the pager must be
        // told. initTab runs after this because TabLayout rebuilds its tabs from page titles when
        // the adapter changes.
        mScheduleAdapter.notifyDataSetChanged();
        initTab();
    }

    private void initListener() {
        mTvAdd.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_add:
                showAddDialog();
                break;
        }
    }

    private void showAddDialog() {
        // Refuses to open the dialog while disconnected; addAlarm and addSchedule check the
        // connection again after a choice.
        if(!BluetoothUtil.isConnected()){
            MelsaviaApplication.showToastShort(R.string.connect_wrist);
           return;
        }
        // The dialog and its listener are created once and reused on each later tap.
        if (mAddScheduleDialog == null) {
            mAddScheduleDialog = new AddScheduleDialog(this);
            mAddScheduleDialog.setCanceledOnTouchOutside(false);
            mAddScheduleDialog.setOnButtonClickListener(new AddScheduleDialog.OnButtonClickListener() {
                @Override
                public void onButtonClick(View view, int which) {
                    // 2 = add alarm, 3 = add schedule
                    if (which == AddScheduleDialog.INDEX_ADD_ALARM) {
                        addAlarm();
                    } else if (which == AddScheduleDialog.INDEX_ADD_SCHEDULE) {
                        addSchedule();
                    }
                    // The dialog closes after any button, including ones that are not add actions.
                    mAddScheduleDialog.dismiss();
                }
            });
        }
        mAddScheduleDialog.show();
    }

    private void addSchedule() {
        // Schedules need a connection and device schedule support; a failing check shows its own
        // toast.
        if (isCheckCanOpeate(true)) {
            Calendar curCal = Calendar.getInstance();
            // Rejects dates earlier than the current day, using the device clock.
            if (ScheduleUtil.isBeforeToday(selectedYear, selectedMonth, selectedDay, curCal)) {
                Toast.makeText(mContext, R.string.schedule_msg_schedule_before_today, Toast.LENGTH_SHORT).show();
            } else {
                // The manager's answer picks the branch. 0 opens the editor with a null id. 1 and
                // 2 show a limit message built as a prefix, a number from the manager and a
                // suffix. 3 on ZG builds shows a fixed toast. Any other value does nothing.
                int isadd = mScheduleManager.isAddSchedule(selectedYear, selectedMonth, selectedDay);
                if(ZGBaseUtils.isZG()&&isadd==3){
                    ToastUtil.showToast("最多只能添加4个日程");
                }else if(ZGBaseUtils.isZG()&&isadd==3){
                    ToastUtil.showToast("最多只能添加4个日程");
                }else if (isadd == 0) {
                    startEditScheduleActivity(EditScheduleActivity.SCHEDULE_EDIT_REQUEST_SCHEDULE_ADD, EditScheduleActivity.SCHEDULE_EDIT_NULL_ID, false);
                } else if (1 == isadd) {
                    Toast.makeText(mContext, getString(R.string.schedule_msg_effect_max1)
                            + mScheduleManager.getMaxSetableNum() + getString(R.string.schedule_msg_effect_max2), Toast.LENGTH_SHORT).show();
                } else if (2 == isadd) {
                    Toast.makeText(mContext, getString(R.string.schedule_msg_perday_max1)
                            + mScheduleManager.getPerdaySetableNum() + getString(R.string.schedule_msg_perday_max2), Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    private void addAlarm() {
        // Alarms need only a connection, not schedule support.
        if (isCheckCanOpeate(false)) {
            // Gives a free alarm slot id, or -1 when none is left; the id is handed to the editor
            // as the new alarm's ID.
            int alarmID = mScheduleManager.isAddAlarm();
            if (alarmID == -1) {
                // Picks the full-list message according to the device's maximum alarm count, with
                // its own text when that maximum is 4.
                if(BaseUtils.getMaxAlarmNum() == 4){
                    Toast.makeText(mContext,  R.string.schedule_msg_alarm_out4, Toast.LENGTH_SHORT).show();
                }else {
                    Toast.makeText(mContext,  R.string.schedule_msg_alarm_out, Toast.LENGTH_SHORT).show();
                }

            } else {
                startEditScheduleActivity(EditScheduleActivity.SCHEDULE_EDIT_REQUEST_ALARM_ADD, alarmID, false);
            }
        }
    }

    /**
     * These extra keys must match what EditScheduleActivity reads. The selected date is always
     * passed, even for alarms, and both add paths hide the delete button.
     */
    private void startEditScheduleActivity(int requestMode, int id, boolean isShowBtnDelete) {
        Intent intent = new Intent(mContext, EditScheduleActivity.class);
        intent.putExtra("requestmode", requestMode);
        intent.putExtra("ID", id);
        intent.putExtra("ishasdelete", isShowBtnDelete);
        intent.putExtra("calyear", selectedYear);
        intent.putExtra("calmonth", selectedMonth);
        intent.putExtra("calday", selectedDay);
        startActivityForResult(intent, REQUEST_ADD);
    }

    private boolean isCheckCanOpeate(boolean isCheckspportSchedule) {
        // Short-circuits: the connection is checked first. Support is checked only when asked for.
        // For example, connected but unsupported with the flag true returns false and shows only
        // the no-support toast.
        return isConnectDevice(true) && (!isCheckspportSchedule || isSupportSchedule(true));
    }

    private boolean isSupportSchedule(boolean isShowMsg) {
        boolean result = false;
        if (mScheduleManager.getIsSupportSchedule()) {
            result = true;
        } else if (isShowMsg) {
            Toast.makeText(this, getString(R.string.schedule_msg_no_support), Toast.LENGTH_SHORT).show();
        }
        return result;
    }

    private boolean isConnectDevice(boolean isShowMsg) {
        boolean result = false;
        if (BluetoothUtil.isConnected() == false) {
            if (isShowMsg) {
                Toast.makeText(this, getString(R.string.schedule_msg_no_connect), Toast.LENGTH_SHORT).show();
            }
        } else {
            result = true;
        }
        return result;
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Each save or delete result calls one ScheduleManager method with the values the editor
        // left in ScheduleUtil's static fields, then refreshes the pages. Any other result code,
        // such as a cancel, changes nothing.
        if (EditScheduleActivity.SCHEDULE_EDIT_RESULT_SCHEDULESAVE_ADD == resultCode) {
            mScheduleManager.addSchedule(ScheduleUtil.dataYear, ScheduleUtil.dataMonth, ScheduleUtil.dataDay, ScheduleUtil.dataHour, ScheduleUtil.dataMinute, ScheduleUtil.dataItem, ScheduleUtil.dataRemind);
            updateList();
        } else if (EditScheduleActivity.SCHEDULE_EDIT_RESULT_SCHEDULESAVE_EDIT == resultCode) {
            mScheduleManager.editSchedule(ScheduleUtil.dataID, ScheduleUtil.dataYear, ScheduleUtil.dataMonth, ScheduleUtil.dataDay, ScheduleUtil.dataHour, ScheduleUtil.dataMinute,
                    ScheduleUtil.dataItem, ScheduleUtil.dataRemind);
            updateList();
        } else if (EditScheduleActivity.SCHEDULE_EDIT_RESULT_ALARM_SAVE_ADD == resultCode) {
            mScheduleManager.addAlarm(ScheduleUtil.dataID, ScheduleUtil.dataByteWeek, ScheduleUtil.dataHour, ScheduleUtil.dataMinute, ScheduleUtil.dataItem, ScheduleUtil.dataRemind);
            updateList();
        } else if (EditScheduleActivity.SCHEDULE_EDIT_RESULT_ALARM_SAVE_EDIT == resultCode) {
            mScheduleManager.editAlarm(ScheduleUtil.dataID, ScheduleUtil.dataByteWeek, ScheduleUtil.dataHour, ScheduleUtil.dataMinute, ScheduleUtil.dataItem, ScheduleUtil.dataRemind, ScheduleUtil.dataIsOpen);
            updateList();
        } else if (EditScheduleActivity.SCHEDULE_EDIT_RESULT_SCHEDULESAVE_EDIT_DELETE == resultCode) {
            mScheduleManager.deleteSchedule(ScheduleUtil.tbScheduleStatue);
            updateList();
        } else if (EditScheduleActivity.SCHEDULE_EDIT_RESULT_ALARMSAVE_EDIT_DELETE == resultCode) {
            // An alarm delete needs only dataID; a schedule delete passes the whole stored record.
            mScheduleManager.deleteAlarm(ScheduleUtil.dataID);
            updateList();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
    private void updateList() {
        // Both pages are refreshed whichever kind changed; the fixed indexes depend on
        // mFragmentList holding exactly two entries.
        mFragmentList.get(0).refreshData();
        mFragmentList.get(1).refreshData();
    }
    @Override
    protected void onDestroy() {
        // Dismisses a still-open dialog so its window does not outlive the activity.
        if(mAddScheduleDialog!=null){
            mAddScheduleDialog.dismiss();
        }
        super.onDestroy();
    }
    /**
     * Pager adapter whose pages are the fragments held in mFragmentList.
     */
    private class ScheduleAdapter extends FragmentPagerAdapter {

        public ScheduleAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // FragmentPagerAdapter calls this only when the FragmentManager has no fragment for
            // the position yet.
            return mFragmentList.get(position);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // After re-creation the pager may hand back a restored fragment; keep the list pointing at it.
            Fragment fragment = (Fragment) super.instantiateItem(container, position);
            mFragmentList.set(position, (BaseScheduleFragment) fragment);
            return fragment;
        }

        @Override
        public int getCount() {
            return mFragmentList.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Indexes mTitles directly, so position must stay below its length of 2.
            return getString(mTitles[position]);
        }
    }
}
