/*
 * Shows and edits the vibration mode and vibration count for each alert kind: phone, clock,
 * schedule, SMS, sedentary and, when DownloadSetting reports support, heart warning. Current
 * values are read from the UserConfig singleton. Tapping a mode row opens ShakeModeActivity for a
 * result, and processIntent then relabels that row and stores the chosen mode. Tapping a count row
 * opens one shared ShakeNumDialog; the tapped row and its type wait in mCurrView and mCurrType
 * until onConfirm stores the number. Both paths call UserConfig save, and leaving the screen by
 * either back route hands the settings to ZGBaseUtils or WriteDataUtils, chosen by isZG.
 */
package com.telrevio.healthy.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telrevio.healthy.R;
import com.telrevio.healthy.activity.common.BaseActivity;
import com.telrevio.healthy.moldel.UserConfig;
import com.telrevio.healthy.util.DownloadSetting;
import com.telrevio.healthy.util.LogUtil;
import com.telrevio.healthy.util.WriteDataUtils;
import com.telrevio.healthy.view.SelectinfoView;
import com.telrevio.healthy.widgets.dialog.ShakeNumDialog;
import com.telrevio.healthy.zg.ZGBaseUtils;

public class ShakeSettingActivity extends BaseActivity
        implements ShakeNumDialog.OnConfirmListener {

    /**
     * Request code passed to startActivityForResult in selectMode; onActivityResult only handles
     * results carrying this code.
     */
    private static final int REQUEST_MODE = 0x7b;
    
    @BindView(R.id.setting_clock_shake_mode)
    SelectinfoView settingClockShakeMode;
    @BindView(R.id.setting_phone_shake_num)
    SelectinfoView settingPhoneShakeNum;
    @BindView(R.id.setting_sedentary_shake_num)
    SelectinfoView settingSedentaryShakeNum;
    @BindView(R.id.setting_clock_shake_num)
    SelectinfoView settingClockShakeNum;
    @BindView(R.id.setting_sms_shake_num)
    SelectinfoView settingSmsShakeNum;
    @BindView(R.id.setting_phone_shake_mode)
    SelectinfoView settingPhoneShakeMode;
    @BindView(R.id.setting_schedule_shake_mode)
    SelectinfoView settingScheduleShakeMode;
    @BindView(R.id.setting_sms_shake_mode)
    SelectinfoView settingSmsShakeMode;

    @BindView(R.id.setting_schedule_shake_num)
    SelectinfoView settingScheduleShakeNum;

    @BindView(R.id.setting_sedentary_shake_mode)
    SelectinfoView settingSedentaryShakeMode;
    @BindView(R.id.setting_warming_shake_num)
    SelectinfoView settingWarmingShakeNum;
    @BindView(R.id.setting_warming_shake_mode)
    SelectinfoView settingWarmingShakeMode;
    @BindView(R.id.heart_warming)
    LinearLayout heartWarming;

    @BindView(R.id.hide_layout)
    LinearLayout hideLayout;

    private ShakeNumDialog mShakeNumDialog;

    /**
     * Extra keys shared by the outgoing intent in selectMode and the result intent read in
     * processIntent.
     */
    public static final String ID = "id";
    public static final String TYPE = "type";
    public static final String POSITION = "position";
    public static final String SHAKE_NUM = "shake_num";
    public static final String POSITION_NAME = "position_name";

    /**
     * 手机震动类型
     */
    public static final int TYPE_PHONE = 0x01;
    /**
     * 闹钟震动类型
     */
    public static final int TYPE_CLOCK = 0x02;
    /**
     * 日程震动类型
     */
    public static final int TYPE_SCHEDULE = 0x03;
    /**
     * 短信震动类型
     */
    public static final int TYPE_SMS = 0x04;
    /**
     * 久坐震动类型
     */
    public static final int TYPE_SEDENTARY = 0x05;
    /**
     * 心跳预警
     */
    public static final int TYPE_HEART_WARMING = 0x06;
    /**
     * Maps a mode code to its display name, so a stored mode such as the value from
     * getPhoneShakeMode can be shown as text.
     */
    private SparseArray<String> mModeMap;
    /**
     * Row whose count dialog is open; onConfirm writes the new label here.
     */
    private SelectinfoView mCurrView;
    /**
     * One of the TYPE_ constants, set in showNumDialog and used by onConfirm to pick which
     * UserConfig setter receives the count.
     */
    private int mCurrType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    private void initView() {
        setContentView(R.layout.activity_shake_setting);
        ButterKnife.bind(this);
        setTitleText(R.string.activity_dervicesetting_shake);
        setLeftBackTo();
        // Pairs codes with names by index: if the code array held 3, 5, 7 and the names were A, B,
        // C, a stored mode of 5 would show B. The int array needs at least as many entries as the
        // name array, or the loop goes out of bounds.
        mModeMap = new SparseArray<>();
        String[] shakeModeName = getResources().getStringArray(R.array.shake_mode_name);
        int[] shakeMode;
        // Only the code array changes with isZG; the same name list is used in both cases.
        if (ZGBaseUtils.isZG()) {
            shakeMode = getResources().getIntArray(R.array.shake_mode_zg);
        } else {
            shakeMode = getResources().getIntArray(R.array.shake_mode);
        }
        for (int i = 0; i < shakeModeName.length; i++) {
            mModeMap.put(shakeMode[i], shakeModeName[i]);
        }
        settingPhoneShakeMode.setMessageText(
                mModeMap.get(UserConfig.getInstance().getPhoneShakeMode()));
        settingClockShakeMode.setMessageText(
                mModeMap.get(UserConfig.getInstance().getClockShakeMode()));
        settingScheduleShakeMode.setMessageText(
                mModeMap.get(UserConfig.getInstance().getScheduleShakeMode()));
        settingSmsShakeMode.setMessageText(
                mModeMap.get(UserConfig.getInstance().getSmsShakeMode()));
        settingSedentaryShakeMode.setMessageText(
                mModeMap.get(UserConfig.getInstance().getSedentaryShakeMode()));

        // Each count row is formatted through the activity_times string with the stored count as
        // its argument.
        settingPhoneShakeNum.setMessageText(getString(R.string.activity_times,
                UserConfig.getInstance().getPhoneShakeNum()));
        settingClockShakeNum.setMessageText(getString(R.string.activity_times,
                UserConfig.getInstance().getClockShakeNum()));
        settingSmsShakeNum.setMessageText(getString(R.string.activity_times,
                UserConfig.getInstance().getSmsShakeNum()));
        settingScheduleShakeNum.setMessageText(getString(R.string.activity_times,
                UserConfig.getInstance().getScheduleShakeNum()));
        settingSedentaryShakeNum.setMessageText(getString(R.string.activity_times,
                UserConfig.getInstance().getSedentaryShakeNum()));

        // The heart warning rows are filled in only when supported; otherwise this method leaves
        // heartWarming's visibility unchanged.
        if (DownloadSetting.isSupportHeartWarming()) {
            heartWarming.setVisibility(View.VISIBLE);
            //心跳预警
            settingWarmingShakeMode.setMessageText(
                    mModeMap.get(UserConfig.getInstance().getHeartWarmingMode()));
            settingWarmingShakeNum.setMessageText(getString(R.string.activity_times,
                    UserConfig.getInstance().getHeartWarmingNum()));
        }

        // On ZG the rows inside hideLayout are hidden; on other devices they are shown.
        if (ZGBaseUtils.isZG()) {
            hideLayout.setVisibility(View.GONE);
        } else {
            hideLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Mode rows go to selectMode with the stored mode and count for that alert kind, and count
     * rows go to showNumDialog with the stored count. The clicked view id is forwarded so that
     * processIntent can find the same row again.
     */
    @OnClick({R.id.setting_phone_shake_mode, R.id.setting_phone_shake_num, R.id.setting_clock_shake_mode, R.id.setting_clock_shake_num, R.id.setting_schedule_shake_mode, R.id.setting_schedule_shake_num, R.id.setting_sedentary_shake_mode, R.id.setting_sedentary_shake_num, R.id.setting_warming_shake_mode, R.id.setting_warming_shake_num, R.id.setting_sms_shake_mode, R.id.setting_sms_shake_num})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.setting_phone_shake_mode:
                selectMode(view.getId(), TYPE_PHONE, UserConfig.getInstance().getPhoneShakeMode(),
                        UserConfig.getInstance().getPhoneShakeNum());
                break;
            case R.id.setting_phone_shake_num:
                showNumDialog(view, TYPE_PHONE, UserConfig.getInstance().getPhoneShakeNum());
                break;
            case R.id.setting_clock_shake_mode:
                selectMode(view.getId(), TYPE_CLOCK, UserConfig.getInstance().getClockShakeMode(),
                        UserConfig.getInstance().getClockShakeNum());
                break;
            case R.id.setting_clock_shake_num:
                showNumDialog(view, TYPE_CLOCK, UserConfig.getInstance().getClockShakeNum());
                break;
            case R.id.setting_schedule_shake_mode:
                selectMode(view.getId(), TYPE_SCHEDULE,
                        UserConfig.getInstance().getScheduleShakeMode(),
                        UserConfig.getInstance().getScheduleShakeNum());
                break;
            case R.id.setting_schedule_shake_num:
                showNumDialog(view, TYPE_SCHEDULE, UserConfig.getInstance().getScheduleShakeNum());
                break;
            case R.id.setting_sedentary_shake_mode:
                selectMode(view.getId(), TYPE_SEDENTARY,
                        UserConfig.getInstance().getSedentaryShakeMode(),
                        UserConfig.getInstance().getSedentaryShakeNum());
                break;
            case R.id.setting_sedentary_shake_num:
                showNumDialog(view, TYPE_SEDENTARY, UserConfig.getInstance().getSedentaryShakeNum());
                break;
            case R.id.setting_warming_shake_mode:
                selectMode(view.getId(), TYPE_HEART_WARMING,
                        UserConfig.getInstance().getHeartWarmingMode(),
                        UserConfig.getInstance().getHeartWarmingNum());
                break;
            case R.id.setting_warming_shake_num:
                showNumDialog(view, TYPE_HEART_WARMING, UserConfig.getInstance().getHeartWarmingNum());
                break;
            case R.id.setting_sms_shake_mode:
                selectMode(view.getId(), TYPE_SMS, UserConfig.getInstance().getSmsShakeMode(),
                        UserConfig.getInstance().getSmsShakeNum());
                break;
            case R.id.setting_sms_shake_num:
                showNumDialog(view, TYPE_SMS, UserConfig.getInstance().getSmsShakeNum());
                break;
        }
    }

    /**
     * The dialog is built once and reused on later taps, with this activity as its confirm
     * listener. mCurrView and mCurrType are set before show because onConfirm relies on them, and
     * setCurrPosition preselects the current count.
     */
    private void showNumDialog(View view, int type, int num) {
        LogUtil.d("type = " + type + " num = " + num);
        mCurrView = (SelectinfoView) view;
        mCurrType = type;
        if (mShakeNumDialog == null) {
            mShakeNumDialog = new ShakeNumDialog(this);
            mShakeNumDialog.setOnConfirmListener(this);
        }
        mShakeNumDialog.setCurrPosition(num);
        mShakeNumDialog.show();
    }

    /**
     * Sends the row id, alert type, current mode (as POSITION) and current count to
     * ShakeModeActivity; the reply arrives in onActivityResult.
     */
    private void selectMode(int id, int type, int position, int num) {
        LogUtil.d("type = " + type + " num = " + num + " position = " + position);
        Intent intent = new Intent(this, ShakeModeActivity.class);
        intent.putExtra(ID, id);
        intent.putExtra(TYPE, type);
        intent.putExtra(POSITION, position);
        intent.putExtra(SHAKE_NUM, num);
        startActivityForResult(intent, REQUEST_MODE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled result or any other request code is ignored, so nothing is stored.
        if (requestCode == REQUEST_MODE && resultCode == RESULT_OK) {
            processIntent(data);
        }
    }

    /**
     * The toolbar back and the system back key reach separate methods, so both push the settings
     * before closing.
     */
    @Override
    public void back() {
        if (ZGBaseUtils.isZG()) {
            ZGBaseUtils.setShakeModel(this);
        } else {
            WriteDataUtils.writeShakeModeToWrist(getApplicationContext());
        }
        super.back();
    }

    @Override
    public void onBackPressed() {
        if (ZGBaseUtils.isZG()) {
            ZGBaseUtils.setShakeModel(this);
        } else {
            WriteDataUtils.writeShakeModeToWrist(getApplicationContext());
        }
        super.onBackPressed();
    }

    private void processIntent(Intent data) {
        data.getStringExtra(POSITION_NAME);
        // With no ID extra the id stays -1 and no row is relabelled. With no TYPE extra the type
        // is -1, which matches no case below, but save is still called.
        int id = data.getIntExtra(ID, -1);
        int type = data.getIntExtra(TYPE, -1);
        // A missing POSITION falls back to mode code 0.
        int position = data.getIntExtra(POSITION, 0);

        if (id != -1) {
            // POSITION holds a mode code, not a list index, so it is looked up in mModeMap to get
            // the display name.
            String mode = mModeMap.get(position);
            SelectinfoView selectinfoView = (SelectinfoView) findViewById(id);
            selectinfoView.setMessageText(mode);
        }

        switch (type) {
            case TYPE_PHONE:
                UserConfig.getInstance().setPhoneShakeMode(position);
                break;
            case TYPE_CLOCK:
                UserConfig.getInstance().setClockShakeMode(position);
                break;
            case TYPE_SCHEDULE:
                UserConfig.getInstance().setScheduleShakeMode(position);
                break;
            case TYPE_SMS:
                UserConfig.getInstance().setSmsShakeMode(position);
                break;
            case TYPE_SEDENTARY:
                UserConfig.getInstance().setSedentaryShakeMode(position);
                break;
            case TYPE_HEART_WARMING:
                UserConfig.getInstance().setHeartWarmingMode(position);
                break;
        }
        UserConfig.getInstance().save(this);
    }

    @Override
    public void onConfirm(int num) {
        mShakeNumDialog.dismiss();
        mCurrView.setMessageText(getString(R.string.activity_times, num));
        switch (mCurrType) {
            case TYPE_PHONE:
                UserConfig.getInstance().setPhoneShakeNum(num);
                break;
            case TYPE_CLOCK:
                UserConfig.getInstance().setClockShakeNum(num);
                break;
            case TYPE_SCHEDULE:
                UserConfig.getInstance().setScheduleShakeNum(num);
                break;
            case TYPE_SMS:
                UserConfig.getInstance().setSmsShakeNum(num);
                break;
            case TYPE_SEDENTARY:
                UserConfig.getInstance().setSedentaryShakeNum(num);
                break;
            case TYPE_HEART_WARMING:
                UserConfig.getInstance().setHeartWarmingNum(num);
                break;
        }
        UserConfig.getInstance().save(this);
    }
}
