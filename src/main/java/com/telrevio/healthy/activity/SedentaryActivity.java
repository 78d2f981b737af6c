/*
 * Manages a sedentary (long-sitting) reminder: its on/off state, an hour window, a week-repeat set
 * and a do-not-disturb flag. Each choice is saved in UserConfig and pushed to a Bluetooth device.
 * initView seeds defaults and wires the switches, while the time dialog and the week-repeat screen
 * report back through onConfirmListener and onActivityResult. sendDataToPedomater runs when the
 * main switch flips and on back press. It folds the week-repeat text into weekBits, then either
 * sends the ZG long-sit alarm or queues one or two setSedentary writes, and sets result 50 with
 * the on/off state. A broadcast receiver, registered in onCreate and unregistered in onDestroy,
 * keeps the latest sedentary payload in data.
 */
package com.telrevio.healthy.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.telrevio.healthy.R;
import com.telrevio.healthy.SQLiteTable.zg.ZG_BaseInfo;
import com.telrevio.healthy.activity.common.BaseActivity;
import com.telrevio.healthy.common.MelsaviaApplication;
import com.telrevio.healthy.homepage_4.ToastUtil;
import com.telrevio.healthy.moldel.UserConfig;
import com.telrevio.healthy.receiver.parse_data_handle.ZGDataParsePresenter;
import com.telrevio.healthy.util.BluetoothUtil;
import com.telrevio.healthy.view.SelectinfoView;
import com.telrevio.healthy.widgets.ShSwitchView;
import com.telrevio.healthy.widgets.dialog.SedentaryDialog;
import com.telrevio.healthy.zg.ZGBaseUtils;
import com.socks.library.KLog;
import com.melsavia.blemidautumn.bluetooth.SuperBleSDK;
import com.melsavia.blemidautumn.task.BackgroundThreadManager;

public class SedentaryActivity extends BaseActivity {

    /**
     * Request code for the week-repeat screen; onActivityResult acts only on results tagged with
     * it.
     */
    private static final int REQUEST_CODE = 100;
    @BindView(R.id.settings_sedentary)
    RelativeLayout sedentary;
    private Context mContext;
    @BindView(R.id.setting_time_start)
    SelectinfoView timeSetting;
    @BindView(R.id.sedentary_week_repeat_setting)
    SelectinfoView weekRepeat;
    /**
     * Created on the first click of the time row and reused after that.
     */
    private SedentaryDialog mDialog;

    private TextView sedentaryTv;
    private ShSwitchView sedentarySwitch;
    @BindView(R.id.sedentary_week_repeat_dont_disturb_tv)
    TextView dontDisturbTv;
    @BindView(R.id.sedentary_week_repeat_dont_disturb_sv)
    ShSwitchView dontDisturbSv;

    /**
     * Week mask sent as the second setSedentary byte while the alert is on; getDataByte ORs day
     * bits into it and onActivityResult replaces it outright.
     */
    private byte weekBits = (byte)0x80;
    /**
     * Latest 18-byte payload from the ACTION_SEDENTARY_DATA broadcast, zero-filled until one
     * arrives.
     */
    private byte[] data = new byte[]{0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0};

    /**
     * Receives the dialog's start and end strings and reads only the first two characters of each
     * as the hour, so both must begin with two digits: "08:00" gives 8.
     */
    private SedentaryDialog.OnSedentaryConfirmListener onConfirmListener = new SedentaryDialog.OnSedentaryConfirmListener() {

        @Override
        public void OnConfirm(String start, String end) {

            int start_time = Integer.parseInt(start.substring(0, 2));
            int endTime = Integer.parseInt(end.substring(0, 2));
            // Equal or reversed hours are refused without saving: start "18:00" and end "08:00"
            // give 8 <= 18, so a toast and return.
            if (endTime <= start_time) {
                ToastUtil.showToast("选择时间不合法");
                return;
            }
            timeSetting.setMessageText(start + "-" + end);
            getUserConfig().setSedentaryTime(start + "-" + end);
            getUserConfig().setStartHour(start_time);
            getUserConfig().setEndHour(endTime);
            getUserConfig().save(mContext);
            // The switch is turned on only when both the time range and the week-repeat text are
            // non-empty.
            if(!TextUtils.isEmpty(getUserConfig().getSedentaryTime()) && !TextUtils.isEmpty(getUserConfig().getStrWeekrepeat())) {
                sedentarySwitch.setOn(true);
            } else {
                sedentarySwitch.setOn(false);
            }
        }
    };
    /**
     * Handles only the ACTION_SEDENTARY_DATA action; a missing byte-array extra falls back to an
     * all-zero 18-byte array, so data is never null.
     */
    private BroadcastReceiver mReceiver = new BroadcastReceiver(){
        @Override
        public void onReceive(Context context, Intent intent) {
            if(intent.getAction().equals("com.telrevio.healthy.ACTION_SEDENTARY_DATA")){
                byte[] sendtary = intent.getByteArrayExtra("sedentaryData");
                if(sendtary==null) {
                    data = new byte[]{0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0};
                }else{
                    data = sendtary;
                }
            }
        }
    };
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sedentary);
        mContext = this;
        setTitleText(R.string.activity_dervicesetting_sendtary);
        setLeftBackTo();
        IntentFilter filter = new IntentFilter("com.telrevio.healthy.ACTION_SEDENTARY_DATA");
        // Registered before initView so updates that arrive while the screen is open are captured;
        // the matching unregisterReceiver is in onDestroy.
        registerReceiver(mReceiver,filter);
        initView();
        initData();

    }

    @Override
    protected UserConfig getUserConfig() {
        return UserConfig.getInstance(this);
    }

    @Override
    public void back() {
        onBackPressed();
    }

    private void initView() {

        // Week repeat defaults to the working-day string, which getDataByte later turns into the
        // Monday–Friday bits.
        if (getUserConfig().getStrWeekrepeat() == null) {
            getUserConfig().setStrWeekrepeat(getResources().getString(R.string.activity_weekrepeat_working_day));
            getUserConfig().save(mContext);
        }
        // ZG devices take their window from the stored "key_sit_long_time" entry, and only when
        // its content is non-empty. If either hour lookup returns -1, both hours fall back to 8
        // and 18.
        if (ZGBaseUtils.isZG()) {
            ZG_BaseInfo baseInfo = ZGDataParsePresenter.getZGBaseInfoByKey("key_sit_long_time");
            if (baseInfo != null && !TextUtils.isEmpty(baseInfo.getContent())) {
                getUserConfig().setSedentaryTime(baseInfo.getContent());

                int startHoutByKey = ZGBaseUtils.getStartHourByKey("key_sit_long_time");
                int endHourByKey = ZGBaseUtils.getEndHourByKey("key_sit_long_time");
                KLog.e(startHoutByKey + "  " + endHourByKey);
                if (startHoutByKey == -1 || endHourByKey == -1) {
                    startHoutByKey = 8;
                    endHourByKey = 18;
                }
                getUserConfig().setStartHour(startHoutByKey);
                getUserConfig().setEndHour(endHourByKey);
                getUserConfig().save(mContext);
            }
        } else {
            // Other devices get 08:00-18:00 only when no time has been saved yet.
            if(getUserConfig().getSedentaryTime() == null) {
                getUserConfig().setSedentaryTime("08:00-18:00");
                getUserConfig().setStartHour(8);
                getUserConfig().setEndHour(18);
                getUserConfig().save(mContext);
            }
        }

        weekRepeat.setMessageText(getUserConfig().getStrWeekrepeat());
        timeSetting.setMessageText(getUserConfig().getSedentaryTime());

        // 久坐提醒模块
        sedentaryTv = (TextView) sedentary.findViewById(R.id.check_text);
        sedentaryTv.setText(getString(R.string.sedentary_alert));
        sedentarySwitch = (ShSwitchView) sedentary.findViewById(R.id.check_switch_view);
        // Each toggle saves the flag and at once resends the whole configuration to the device.
        sedentarySwitch.setOnSwitchStateChangeListener(new ShSwitchView.OnSwitchStateChangeListener() {
            @Override
            public void onSwitchStateChange(boolean isOn) {
                KLog.d("toggle : " + isOn);
                getUserConfig().setSendaryOpenorclose(isOn);
                getUserConfig().save(SedentaryActivity.this);
                sendDataToPedomater();
            }
        });
        // Restores the saved on/off state once the listener is attached.
        sedentarySwitch.setOnNoCallBack(getUserConfig().isSendaryOpenorclose());
        // UI设置
        SpannableString spanned = new SpannableString(getString(R.string.activity_weekrepeat_dont_disturb));
        // The span starts at index 5, so the string must have at least five characters; the text
        // from there to the end is drawn at 13dp in gray.
        spanned.setSpan(new AbsoluteSizeSpan(13, true), 5, spanned.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spanned.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.gray)), 5, spanned.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        dontDisturbTv.setText(spanned);
        // Switch设置
        dontDisturbSv.setOn(getUserConfig().isDisturb());
        // This switch only saves its flag. The flag reaches the device on the next
        // sendDataToPedomater call, where it selects the split write or ZG alarm_status 2.
        dontDisturbSv.setOnSwitchStateChangeListener(new ShSwitchView.OnSwitchStateChangeListener() {
            @Override
            public void onSwitchStateChange(boolean isOn) {
                UserConfig.getInstance().setDisturb(isOn);
                UserConfig.getInstance().save(SedentaryActivity.this);
            }
        });
        // ZG devices hide the week-repeat row.
        if (ZGBaseUtils.isZG()) {
            weekRepeat.setVisibility(View.GONE);
        }
    }

    private void initData() {
        // Only warns: the screen stays usable, and settings are still saved while the device is
        // disconnected.
        if (!BluetoothUtil.isConnected()) {
            Toast.makeText(mContext, R.string.devices_unconnect, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Used for do-not-disturb on non-ZG devices. A window that covers 12 to 14 is sent as two
     * commands, first byte 0 for startHour to 12 and first byte 1 for 14 to endHour, so 8-18
     * becomes 8-12 and 14-18. Any other window is sent as one command after edges inside 12-14 are
     * moved out of that gap.
     */
    protected void writeDataToPedomater() {
        byte[] data = new byte[7];
        int startHour = getUserConfig().getStartHour();
        int endHour = getUserConfig().getEndHour();

        byte[] oneData;

        if (startHour <= 12 && endHour >= 14) {
            data[0] = (byte) 0;
            // The week mask is sent only while the alert is on; a zero mask is sent when it is
            // off.
            if (getUserConfig().isSendaryOpenorclose()) {
                data[1] = weekBits;
            } else {
                data[1] = (byte) 0;
            }

            data[2] = (byte) startHour;
            data[3] = (byte) 12;
            data[4] = (byte) 60;
            data[5] = (byte) (50 % 256);
            data[6] = (byte) (0 / 256);

            // Passes the first five bytes plus a fixed 50 to setSedentary; the resulting command
            // is queued on the background write manager rather than written inline.
            oneData = SuperBleSDK.getSDKSendBluetoothCmdImpl(this).setSedentary(data[0], data[1], data[2], data[3], data[4], 50);

            BackgroundThreadManager.getInstance().addWriteData(this, oneData);

            // The second command has first byte 1 and covers hours 14 to endHour.
            data[0] = (byte) 1;
            if (getUserConfig().isSendaryOpenorclose()) {
                data[1] = weekBits;
            } else {
                data[1] = (byte) 0;
            }
            data[2] = (byte) 14;
            data[3] = (byte) endHour;
            data[4] = (byte) 60;
            data[5] = (byte) (50 % 256);
            data[6] = (byte) (0 / 256);

            oneData = SuperBleSDK.getSDKSendBluetoothCmdImpl(this).setSedentary(data[0], data[1], data[2], data[3], data[4], 50);

            BackgroundThreadManager.getInstance().addWriteData(this, oneData);

        } else {
            // Start 13 becomes 14, so 13-18 sends 14-18; end 13 becomes 12, so 9-13 sends 9-12.
            if (startHour > 12 && startHour <= 14) {
                startHour = 14;
            }
            if (endHour >= 12 && endHour < 14) {
                endHour = 12;
            }
            data[0] = (byte) 0;
            if (getUserConfig().isSendaryOpenorclose()) {
                data[1] = weekBits;
            } else {
                data[1] = (byte) 0;
            }

            data[2] = (byte) startHour;
            data[3] = (byte) endHour;
            data[4] = (byte) 60;
            data[5] = (byte) (50 % 256);
            data[6] = (byte) (0 / 256);
            oneData = SuperBleSDK.getSDKSendBluetoothCmdImpl(this).setSedentary(data[0], data[1], data[2], data[3], data[4], 50);

            BackgroundThreadManager.getInstance().addWriteData(this, oneData);
        }
    }
    /**
     * Single-window write used when do-not-disturb is off: one command with first byte 0 and the
     * saved start and end hours unchanged.
     */
    private void writeSendtary(){

        byte[] data = new byte[7];
        byte[] oneData;
        data[0] = (byte) 0;
        if (getUserConfig().isSendaryOpenorclose()) {
            data[1] = weekBits;
        } else {
            data[1] = (byte) 0;
        }
        KLog.d("writeDataToPedomater bb:"+weekBits);

        data[2] = (byte) getUserConfig().getStartHour();
        data[3] = (byte) getUserConfig().getEndHour();
        data[4] = (byte) 60;
        data[5] = (byte) (50 % 256);
        data[6] = (byte) (0 / 256);

        oneData = SuperBleSDK.getSDKSendBluetoothCmdImpl(this).setSedentary(data[0], data[1], data[2], data[3], data[4], 50);

        BackgroundThreadManager.getInstance().addWriteData(this, oneData);


    }

    @Override
    public void onBackPressed() {
        KLog.d("onBackPressed");
        // Sends before super.onBackPressed so that the setResult inside sendDataToPedomater is in
        // place before the activity finishes.
        sendDataToPedomater();
        super.onBackPressed();
    }

    private void sendDataToPedomater() {
        // The week bits are refreshed first because both non-ZG write paths read weekBits.
        getDataByte();
        if (ZGBaseUtils.isZG()) {
            // alarm_status is 0 when the alert is off, 1 when it is on, and 2 when it is on with
            // do-not-disturb.
            int alarm_status = 0;
            if (getUserConfig().isSendaryOpenorclose()) {
                alarm_status = 1;

                if (UserConfig.getInstance().isDisturb()) {
                    alarm_status = 2;
                }
            }
            int startHour = getUserConfig().getStartHour();
            int endHour = (byte) getUserConfig().getEndHour();
            KLog.e("alarm_status " + alarm_status + "  startHour " + startHour + "  endHour " + endHour);
            // Updates the "key_sit_long_time" entry, the same key initView reads for ZG devices,
            // before the alarm is sent.
            ZGBaseUtils.updateSendKeyTime(this, "key_sit_long_time", startHour, endHour);
            SuperBleSDK.getSDKSendBluetoothCmdImpl(this).setLongSitAlarm(this,
                    alarm_status, startHour, endHour);
        } else {
            // Non-ZG devices get a write only when newAPI is set; otherwise only the result below
            // is set.
            if (MelsaviaApplication.newAPI) {//写入久坐提醒
                if (UserConfig.getInstance().isDisturb()) {
                    writeDataToPedomater();
                }else {
                    writeSendtary();
                }
            }
        }
        // Result code 50 with the extra "openOrClose" reports the switch state to the caller after
        // every send.
        Intent intent = new Intent();
        intent.putExtra("openOrClose", getUserConfig().isSendaryOpenorclose());
        setResult(50, intent);
    }

    /**
     * Searches the saved week-repeat text for each localized day name and ORs that day's bit into
     * weekBits: Sunday 0x01, Monday 0x40 down to Friday 0x04, Saturday 0x02. Bits are only added
     * here, so they build up across calls until onActivityResult replaces the mask.
     */
    private void getDataByte() {
        if (getUserConfig().getStrWeekrepeat().contains(getString(R.string.activity_weekrepeat_sun))) {
            weekBits |= (byte) 0x01;
        }
        if (getUserConfig().getStrWeekrepeat().contains(getString(R.string.activity_weekrepeat_mon))) {
            weekBits |= (byte) 0x40;
        }
        if (getUserConfig().getStrWeekrepeat().contains(getString(R.string.activity_weekrepeat_tue))) {
            weekBits |= (byte) 0x20;
        }
        if (getUserConfig().getStrWeekrepeat().contains(getString(R.string.activity_weekrepeat_wes))) {
            weekBits |= (byte) 0x10;
        }
        if (getUserConfig().getStrWeekrepeat().contains(getString(R.string.activity_weekrepeat_thir))) {
            weekBits |= (byte) 0x08;
        }
        if (getUserConfig().getStrWeekrepeat().contains(getString(R.string.activity_weekrepeat_fir))) {
            weekBits |= (byte) 0x04;
        }
        if (getUserConfig().getStrWeekrepeat().contains(getString(R.string.activity_weekrepeat_working_day))) {
            // The sum is 0x40+0x20+0x10+0x08+0x04 = 0x7C, the same five weekday bits that are set
            // one by one above.
            weekBits |= (byte) 0x40 + (byte) 0x20 + (byte) 0x10 + (byte) 0x08 + (byte) 0x04;
        }
        if (getUserConfig().getStrWeekrepeat().contains(getString(R.string.activity_weekrepeat_sat))) {
            weekBits |= (byte) 0x02;
        }
    }

    @OnClick(R.id.setting_time_start)
    public void settingTime(View v) {
        // The first open sets the dialog's hours; later opens only move its selections to the
        // hours now saved.
        if (mDialog == null) {
            mDialog = new SedentaryDialog(mContext);
            mDialog.setOnSedentaryConfirmListener(onConfirmListener);
            mDialog.setStartHour(getUserConfig().getStartHour());
            mDialog.setEndHour(getUserConfig().getEndHour());
        } else {
            mDialog.setStartSelection(getUserConfig().getStartHour());
            mDialog.setEndSelection(getUserConfig().getEndHour());
        }

        mDialog.show();
    }

    @OnClick(R.id.sedentary_week_repeat_setting)
    public void settingSedentaryRepeat(View v) {
        // The result comes back in onActivityResult under REQUEST_CODE.
        Intent intent = new Intent(mContext, WeekRepeat_activity.class);
        startActivityForResult(intent, REQUEST_CODE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == REQUEST_CODE) {
            // Result code 20 carries the display text in "week" and the mask in "weekByte"; a
            // missing mask becomes -1, which has all eight bits set.
            if (20 == resultCode) {
                weekRepeat.setMessageText(data.getStringExtra("week"));
                weekBits = data.getByteExtra("weekByte", (byte) -1);// week repeat

                getUserConfig().setStrWeekrepeat(data.getStringExtra("week"));
                getUserConfig().setRepeatWeek(weekBits);
                getUserConfig().save(this);
                KLog.d("onActivityResult bb :"+weekBits);
                // Same rule as the time dialog: the switch turns on only when the time and the
                // week text are both non-empty.
                if(!TextUtils.isEmpty(getUserConfig().getSedentaryTime()) && !TextUtils.isEmpty(getUserConfig().getStrWeekrepeat())) {
                    sedentarySwitch.setOn(true);
                } else {
                    sedentarySwitch.setOn(false);
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Dismissed so that a showing dialog does not outlive the activity's window.
        if (mDialog != null) {
            mDialog.dismiss();
        }
        unregisterReceiver(mReceiver);
        super.onDestroy();
    }

}
