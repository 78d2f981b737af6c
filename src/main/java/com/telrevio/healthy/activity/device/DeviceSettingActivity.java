/*
 * Runs the wristband settings screen. Each switch or row writes a value into the UserConfig
 * singleton, saves it, and pushes it to the band. When ZGBaseUtils.isZG() is true it goes through
 * ZGBaseUtils; otherwise it goes through a SuperBleSDK command or
 * WriteDataUtils.wristDataToDevice, which resends the whole config. Which rows appear depends on
 * the TB_Device_setting list stored for the current uid and model, which setChoiceItem parses.
 * When no such row exists, a firmware-information request is sent, and a later DeviceInfo event on
 * EventBus runs setChoiceItem again. The heart-rate warning presets are fractions of 220 minus
 * user_age. The automatic heart-rate hours live in V3_userConfig and are edited with a two-level
 * hour picker.
 */
package com.telrevio.healthy.activity.device;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.constraintlayout.widget.ConstraintLayout;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bigkoo.pickerview.OptionsPickerView;
import com.bigkoo.pickerview.listener.CustomListener;
import com.google.gson.Gson;
import com.telrevio.healthy.R;
import com.telrevio.healthy.SQLiteTable.TB_Device_setting;
import com.telrevio.healthy.SQLiteTable.TB_personal;
import com.telrevio.healthy.SQLiteTable.zg.ZG_BaseInfo;
import com.telrevio.healthy.activity.ShakeSettingActivity;
import com.telrevio.healthy.activity.V6_dialog_activity;
import com.telrevio.healthy.activity.common.BaseActivity;
import com.telrevio.healthy.common.UI;
import com.telrevio.healthy.common.MelsaviaApplication;
import com.telrevio.healthy.homepage_4.ToastUtil;
import com.telrevio.healthy.moldel.FMdeviceInfo;
import com.telrevio.healthy.moldel.UserConfig;
import com.telrevio.healthy.moldel.eventbus.DeviceInfo;
import com.telrevio.healthy.moldel.version_3.userconfig.V3_userConfig;
import com.telrevio.healthy.network.reqpojo.device.SettingSwitch;
import com.telrevio.healthy.network.respPojo.returnmessage.device.FwUpdateReturnDetail;
import com.telrevio.healthy.receiver.parse_data_handle.ZGDataParsePresenter;
import com.telrevio.healthy.util.BluetoothUtil;
import com.telrevio.healthy.util.ByteUtil;
import com.telrevio.healthy.util.JsonUtil;
import com.telrevio.healthy.util.JsonUtils;
import com.telrevio.healthy.util.WriteDataUtils;
import com.telrevio.healthy.view.SelectinfoView;
import com.telrevio.healthy.view.SwitchItemView;
import com.telrevio.healthy.widgets.ShSwitchView;
import com.telrevio.healthy.widgets.dialog.HeartWaringDialog;
import com.telrevio.healthy.widgets.dialog.LanguageDialog;
import com.telrevio.healthy.widgets.dialog.SedentaryDialog;
import com.telrevio.healthy.widgets.dialog.SedentaryPickerView;
import com.telrevio.healthy.widgets.dialog.UpgradeDialog;
import com.telrevio.healthy.zg.ZGBaseUtils;
import com.socks.library.KLog;
import com.melsavia.blemidautumn.bluetooth.SuperBleSDK;
import com.melsavia.blemidautumn.bluetooth.model.ZGHardwareInfo;
import com.melsavia.blemidautumn.task.BackgroundThreadManager;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.litepal.crud.DataSupport;

public class DeviceSettingActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Switches between 12- and 24-hour display through deviceStateTime. setChoiceItem makes it
     * visible when the device lists support type 3.
     */
    @BindView(R.id.device_statue_time)
    SelectinfoView mDeviceStatueTime;

    /**
     * Back-light hours row. It opens the shared SedentaryDialog in TYPE_BACK_LIGHT mode and is
     * made visible for support type 5.
     */
    @BindView(R.id.settings_light)
    SelectinfoView mSettingsLight;

    /**
     * Opens ShakeSettingActivity. It is made visible for support type 12.
     */
    @BindView(R.id.settings_shake)
    SelectinfoView mSettingsShake;

    /**
     * Toggles the inverse-colour flag. It is made visible for support type 6.
     */
    @BindView(R.id.device_statue_inverse_color)
    SelectinfoView mDeviceStatueInverseColor;
    /**
     * Shows the current warning range as "low-high". Tapping it opens HeartWaringDialog, whose
     * confirm listener checks the range and stores it.
     */
    @BindView(R.id.device_heart_warming_section)
    SelectinfoView deviceHeartWarmingSection;

    /**
     * Holds the four preset buttons and the range row. It is visible only while the heart warning
     * is on, and it is hidden at the end of initView when viewflag is false.
     */
    @BindView(R.id.device_heart_warming_layout)
    LinearLayout deviceHeartWarmingLayout;
    /**
     * Hidden together with the warning panel when the device list has no support type 13.
     */
    @BindView(R.id.text_warming)
    TextView textWarming;
    /**
     * Toggles metric or imperial units. It is made visible for support type 2.
     */
    @BindView(R.id.device_englis_unit)
    SelectinfoView mDeviceEnglisUnit;

    /**
     * Shows the firmware version. Its dot is shown only when the activity was started with
     * fm_update set to 1. It is the only row onClick accepts while Bluetooth is disconnected.
     */
    @BindView(R.id.device_update)
    SelectinfoView mDeviceUpdate;

    /**
     * Language row. It is made visible for support type 7, and its label depends on that entry's
     * value.
     */
    @BindView(R.id.device_statue_english)
    SelectinfoView mDeviceStatueEnglish;

    @BindView(R.id.v6_direction)
    SelectinfoView mV6Direction;
    /**
     * Wrist-light hours row. It is visible only when the device lists support type 10 (which sets
     * gustureView) and the gesture switch is on.
     */
    @BindView(R.id.sv_wrist_light)
    SelectinfoView mSvWristLight;

    /**
     * Preset zone 1, which covers 80 to 90 percent of 220 minus user_age.
     */
    @BindView(R.id.btn_device_warming_1)
    TextView btnDeviceWarming1;

    /**
     * Preset zone 2, which covers 70 to 80 percent of 220 minus user_age.
     */
    @BindView(R.id.btn_device_warming_2)
    TextView btnDeviceWarming2;
    /**
     * Preset zone 3, which covers 60 to 70 percent of 220 minus user_age. It is also the default
     * when no range is saved.
     */
    @BindView(R.id.btn_device_warming_3)
    TextView btnDeviceWarming3;
    /**
     * Preset zone 4, which covers 50 to 60 percent of 220 minus user_age.
     */
    @BindView(R.id.btn_device_warming_4)
    TextView btnDeviceWarming4;

    /**
     * Toggles between right and left wrist. It is made visible for support type 27.
     */
    @BindView(R.id.wearing_manner)
    SelectinfoView wearingManner;


    /**
     * Set to this at the start of initView. The listeners use it for config saves and device
     * writes.
     */
    private Context mContext;
    /**
     * An included row. Its label, tip and switch are looked up by the shared ids check_text,
     * check_text_tip and check_switch_view. It is made visible for support type 4.
     */
    private View mSleepView;
    private TextView mSleepCheckText;
    private TextView mSleepCheckTextTip;
    private ShSwitchView mSleepCheckToggle;

    /**
     * Included gesture row, made visible for support type 1.
     */
    private View mGesturesView;
    private TextView mGesturesCheckText;
    private TextView mGesturesCheckTextTip;
    private ShSwitchView mGesturesCheckToggle;

    /**
     * Included light row, made visible for support type 0.
     */
    private View mDeviceLight;
    private TextView mLightCheckText;
    private TextView mLightCheckTextTip;
    private ShSwitchView mLightCheckToggle;
    /**
     * Label inside staticHeartLayout, set to a fixed caption in initView.
     */
    private TextView tv_title;
    /**
     * Shows the automatic heart-rate hours as "start:00-end:00". The picker rewrites it, and
     * setNotifyTime then parses it back into hours.
     */
    private TextView tv_time;
    /**
     * Automatic heart-rate hours row. It is shown only on ZG devices with auto heart on, and
     * tapping it opens the hour picker.
     */
    ConstraintLayout staticHeartLayout;

    /**
     * Automatic heart-rate switch, made visible for support type 11.
     */
    @BindView(R.id.siw_heart)
    SwitchItemView mSiwHeart;
    /**
     * Switch saved as the auto-distinguish flag, made visible for support type 24.
     */
    @BindView(R.id.distinguish)
    SwitchItemView distinguish;

    /**
     * Included row whose switch turns the heart-rate warning on and off. It is made visible for
     * support type 13.
     */
    private View mHeartWarming;
    private TextView mHeartWarmingView;
    private TextView mHeartWarmingTip;

    private ProgressDialog mWaitDialog;

    private ShSwitchView mHeartWarmingCheckToggle;

    /**
     * Set true by setChoiceItem only when support type 13 is listed. The end of initView reads it
     * to decide whether to hide the warning panel.
     */
    private boolean viewflag = false;
    /**
     * Created lazily by settingLight and reused for both back light and wrist light.
     * mTimeDialogType tells the shared confirm listener which setting the result belongs to.
     */
    private SedentaryDialog mDialog;


    /**
     * Value of mTimeDialogType for the back-light dialog.
     */
    public static final int TYPE_BACK_LIGHT = 1;
    /**
     * Value of mTimeDialogType for the wrist-light dialog.
     */
    public static final int TYPE_WRIST_LIGHT = 2;
    private int mTimeDialogType;
    /**
     * Created on first use in showLanguageChoice and reused afterwards. onDestroy dismisses it.
     */
    private LanguageDialog mLanguageDialog;
    /**
     * Non-ZG device info, parsed with Gson from the JSON held in UserConfig the first time it is
     * needed. It supplies the version text and gates checkVersion.
     */
    private FMdeviceInfo fMdeviceInfo;
    /**
     * Language index last chosen in the dialog, or -1 before any choice. Choosing the same index
     * again does nothing, so the dialog stays open.
     */
    private int lastType = -1;
    /**
     * Current year minus birth year plus one, filled in initListener. It stays 0 when no personal
     * row or birthday is found, and the presets then use 220 as the base.
     */
    private int user_age;
    /**
     * Set by setChoiceItem when support type 10 is listed. The wrist-light row is shown on
     * gesture-on only if this is true.
     */
    private boolean gustureView = false;
    /**
     * Read from the "fm_update" intent extra, defaulting to 0. Only the value 1 shows the update
     * dot.
     */
    private int fm_update;
    /**
     * Parses both bounds as integers and rejects any range where start plus 10 exceeds end. For
     * example, 120-125 is refused with a toast and 120-130 is accepted. An accepted range is
     * shown, stored as "start-end", saved, and passed to selectBg, which highlights the matching
     * preset and sends the range to the band.
     */
    private HeartWaringDialog.OnSedentaryConfirmListener onHeartWarningConfirmListener = new HeartWaringDialog.OnSedentaryConfirmListener() {
        @Override
        public void OnConfirm(String start, String end) {
            KLog.i("start" + start + "end" + end);
            int iStart=Integer.parseInt(start);
            int iEnd=Integer.parseInt(end);
            if ((iStart+10)>iEnd){
                ToastUtil.showToast(getString(R.string.setting_bracelet_heart_warning_8));
            }else {
                deviceHeartWarmingSection.setMessageText(start + "-" + end);
                // Stored as "low-high". The warning switch and the range dialog later split this
                // string on "-".
                UserConfig.getInstance().setRange(start + "-" + end);
                UserConfig.getInstance().save(mContext);
                selectBg(iStart,iEnd);
            }

        }
    };
    /**
     * Shared by both light modes. Each time string must start with a two-digit hour such as "08",
     * because only its first two characters are parsed.
     */
    private SedentaryDialog.OnSedentaryConfirmListener onConfirmListener = new SedentaryDialog.OnSedentaryConfirmListener() {
        @Override
        public void OnConfirm(String start, String end) {
            // Back light has no start-before-end check. An end hour of 24 is saved as 0, so
            // "20:00" to "24:00" stores start 20 and end 0.
            if (mTimeDialogType == TYPE_BACK_LIGHT) {
                mSettingsLight.setMessageText(start + "-" + end);
                UserConfig.getInstance().setBackLightTime(start + "-" + end);
                UserConfig.getInstance().setBackLightStartTime(Integer.parseInt(start.substring(0, 2)));
                int endTime = Integer.parseInt(end.substring(0, 2));
                if (endTime == 24) endTime = 0;
                UserConfig.getInstance().setBackLightEndTime(endTime);
                UserConfig.getInstance().save(mContext);
                WriteDataUtils.wristDataToDevice(mContext);
            } else {

                // Wrist light needs a start hour strictly below the end hour. For example, 22 to
                // 06 is refused with a toast and nothing is saved.
                int start_min = Integer.parseInt(start.substring(0, 2));
                int endTime = Integer.parseInt(end.substring(0, 2));

                if (start_min >= endTime) {
                    ToastUtil.showToast("时间选择不合法");
                } else {
                    mSvWristLight.setMessageText(start + "-" + end);
                    UserConfig.getInstance().setWristLightTime(start + "-" + end);
                    UserConfig.getInstance().setWristLightStartTime(start_min);
                    // Only non-ZG devices turn an end hour of 24 into 0. ZG devices keep 24 and
                    // receive it through setGesture.
                    if (!ZGBaseUtils.isZG()) {
                        if (endTime == 24) endTime = 0;
                    }
                    UserConfig.getInstance().setWristLightEndTime(endTime);
                    UserConfig.getInstance().save(mContext);
                    // ZG devices get gesture mode 1 with the new hours. Other devices get the
                    // whole config again.
                    if (ZGBaseUtils.isZG()) {
                        ZGBaseUtils.setGesture(mContext, 1, UserConfig.getInstance().getWristLightStartTime(), UserConfig.getInstance().getWristLightEndTime());
                    } else {
                        WriteDataUtils.wristDataToDevice(mContext);
                    }
                }
            }
        }
    };

    /**
     * initView runs before initListener. That means user_age and the preset click listeners exist
     * only once both have returned.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        initListener();
        // With no saved range, this click goes through onClick's zone-3 branch, which stores,
        // saves and sends the age-based preset. If Bluetooth is disconnected, onClick only shows a
        // toast and nothing is stored.
        if (TextUtils.isEmpty(UserConfig.getInstance().getRange())) {
            btnDeviceWarming3.performClick();
        }
    }

    /**
     * Inflates the layout, fills texts from UserConfig and V3_userConfig, and decides row
     * visibility. setChoiceItem must run before setDeviceState and the viewflag check, because it
     * sets gustureView and viewflag, which both of those read.
     */
    private void initView() {
        mContext = this;
        setContentView(R.layout.activity_device_setting);
        setLeftBackTo();
        setTitleText(R.string.wristband_setting);

        // The included rows reuse the same child ids, so each lookup is scoped to its row's view
        // rather than the activity.
        mSleepView = findViewById(R.id.device_statue_sleep);
        mSleepCheckText = (TextView) mSleepView.findViewById(R.id.check_text);
        mSleepCheckTextTip = (TextView) mSleepView.findViewById(R.id.check_text_tip);
        mSleepCheckToggle = (ShSwitchView) mSleepView.findViewById(R.id.check_switch_view);

        mGesturesView = findViewById(R.id.device_statue_gestures);
        mGesturesCheckText = (TextView) mGesturesView.findViewById(R.id.check_text);
        mGesturesCheckTextTip = (TextView) mGesturesView.findViewById(R.id.check_text_tip);
        mGesturesCheckToggle = (ShSwitchView) mGesturesView.findViewById(R.id.check_switch_view);

        mDeviceLight = findViewById(R.id.device_statue_light);
        mLightCheckText = (TextView) mDeviceLight.findViewById(R.id.check_text);
        mLightCheckTextTip = (TextView) mDeviceLight.findViewById(R.id.check_text_tip);
        mLightCheckToggle = (ShSwitchView) mDeviceLight.findViewById(R.id.check_switch_view);

        mSleepCheckText.setText(R.string.activity_dervicesetting_auto_sleep);
        mSleepCheckText.setTextColor(getResources().getColor(R.color.device_text));
        mSleepCheckTextTip.setVisibility(View.VISIBLE);
        mSleepCheckTextTip.setText(R.string.auto_sleep_tip);
        mGesturesCheckText.setText(R.string.activity_dervicesetting_grsture);
        mGesturesCheckTextTip.setText(R.string.gestures_tip);
        mLightCheckText.setText(R.string.activity_dervicesetting_light);

        mHeartWarming = findViewById(R.id.device_heart_warming);
        mHeartWarmingView = (TextView) mHeartWarming.findViewById(R.id.check_text);
        mHeartWarmingTip = (TextView) mHeartWarming.findViewById(R.id.check_text_tip);
        mHeartWarmingCheckToggle = (ShSwitchView) mHeartWarming.findViewById(R.id.check_switch_view);
        mHeartWarmingView.setText(R.string.setting_bracelet_heart_warning_1);
        mGesturesCheckText.setTextColor(getResources().getColor(R.color.device_text));
        mGesturesCheckTextTip.setVisibility(View.VISIBLE);

        mSiwHeart.setTextColor(getColorRes(R.color.device_text));
        staticHeartLayout = (ConstraintLayout) findViewById(R.id.settings_static_heart);
        tv_title = (TextView) staticHeartLayout.findViewById(R.id.check_text);
        tv_title.setText("自动心率时间");
        tv_time = (TextView) staticHeartLayout.findViewById(R.id.tv_time);
        // The hours come without leading zeros. For example, start 8 and end 20 show "8:00-20:00",
        // while the picker writes "08:00-20:00".
        tv_time.setText(V3_userConfig.getInstance().getAutoHeartStartTime() +":00" + "-" + V3_userConfig.getInstance().getAutoHeartEndTime() +":00");

        UserConfig.getInstance(mContext).getDerviceName();
        setChoiceItem();
        setDeviceState();
        if (ZGBaseUtils.isZG()) {
            ZG_BaseInfo info = ZGDataParsePresenter.getZGBaseInfoByKey("key_hardinfo");
            try {
                if (info != null) {
                    ZGHardwareInfo zgHardwareInfo = JsonUtils.fromJson(info.getContent(),ZGHardwareInfo.class);
                    int high = ByteUtil.hiword(zgHardwareInfo.getDev_version());
                    int low = ByteUtil.loword(zgHardwareInfo.getDev_version());
                    KLog.i("dev_version" + "1.0." + high + "." + low);
                    mDeviceUpdate.setMessageText("1.0." + high + "." + low);
                } else {
                    byte[] data = SuperBleSDK.getSDKSendBluetoothCmdImpl(mContext).getHardwareFeatures();
                    BackgroundThreadManager.getInstance().addWriteData(mContext, data);
                }
            } catch (Exception e) {
                mDeviceUpdate.setMessageText("1.0.0.0");
                e.printStackTrace();
            }
        } else {
            if (fMdeviceInfo == null && !TextUtils.isEmpty(UserConfig.getInstance(mContext).getDevicesInfo()))
                fMdeviceInfo = jsonToFMdeviceInfo(UserConfig.getInstance(mContext).getDevicesInfo());
            if (fMdeviceInfo != null)
                mDeviceUpdate.setMessageText(fMdeviceInfo.getSwversion());
            else
                mDeviceUpdate.setMessageText("1.0.0.0");
        }
        if (TextUtils.isEmpty(UserConfig.getInstance().getRange())) {
            btnDeviceWarming3.performClick();
            // initListener, which fills user_age from the birthday, runs after initView. So
            // user_age is still 0 here; onCreate then applies the age-based zone-3 preset.
            int l3 = (int) ((220 - user_age) * 0.6f);
            int h3 = (int) ((220 - user_age) * 0.7f);
            deviceHeartWarmingSection.setMessageText(l3 + "-" + h3);

        } else {
            // The saved "low-high" string is shown exactly as stored.
            deviceHeartWarmingSection.setMessageText(UserConfig.getInstance().getRange());
        }
        // Without support type 13 the warning panel and its label stay hidden, even if the saved
        // warning flag is on.
        if (!viewflag) {
            deviceHeartWarmingLayout.setVisibility(View.GONE);
            textWarming.setVisibility(View.GONE);
        }
        // Only the dot changes here; the row stays clickable either way.
        fm_update = getIntent().getIntExtra("fm_update", 0);
        if (fm_update == 1) {
            mDeviceUpdate.setDotVisible(true);
        } else {
            mDeviceUpdate.setDotVisible(false);
        }

    }



    /**
     * Computes user_age, registers for EventBus, and attaches every click and switch listener.
     * Most switch listeners return early with a toast when Bluetooth is disconnected, so the
     * config is not saved in that case.
     */
    private void initListener() {


        try {
            /**
             * 心率准确获取
             */
            TB_personal personal = DataSupport.where("uid=?", String.valueOf(UserConfig.getInstance().getNewUID())).findFirst(TB_personal.class);
            if (personal != null) {
                if (personal.getBirthday() != null) {
                    String[] birthdayStr = personal.getBirthday().split("-");
                    if (birthdayStr.length > 0) {
                        Calendar calendar = Calendar.getInstance();
                        int value = 1;
                        user_age = calendar.get(Calendar.YEAR) - Integer.parseInt(birthdayStr[0]) + value;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Lets onEventMainThread(DeviceInfo) receive events. It is paired with the unregister call
        // in onDestroy.
        EventBus.getDefault().register(this);
        mSettingsLight.setOnClickListener(this);
        mSettingsShake.setOnClickListener(this);
        mDeviceEnglisUnit.setOnClickListener(this);
        mDeviceStatueEnglish.setOnClickListener(this);
        mDeviceStatueInverseColor.setOnClickListener(this);
        mDeviceStatueTime.setOnClickListener(this);
        mDeviceUpdate.setOnClickListener(this);
        mV6Direction.setOnClickListener(this);
        mSvWristLight.setOnClickListener(this);

        // The four preset buttons and the range row share onClick with the other rows, so they
        // also get its Bluetooth check.
        btnDeviceWarming1.setOnClickListener(this);
        btnDeviceWarming2.setOnClickListener(this);
        btnDeviceWarming3.setOnClickListener(this);
        btnDeviceWarming4.setOnClickListener(this);
        deviceHeartWarmingSection.setOnClickListener(this);
        wearingManner.setOnClickListener(this);


        // Saves the gesture flag first, then sends it. ZG devices get gesture mode 1 or 0 together
        // with the stored wrist-light hours; other devices get the whole config.
        mGesturesCheckToggle.setOnSwitchStateChangeListener(new ShSwitchView.OnSwitchStateChangeListener() {
            @Override
            public void onSwitchStateChange(boolean isOn) {
                if (!BluetoothUtil.isConnected()) {
                    MelsaviaApplication.showToast(R.string.wristband_disconnected_tip);
                    return;
                }
                UserConfig.getInstance(mContext).setGesture(isOn);
                UserConfig.getInstance(mContext).save(mContext);
                if (ZGBaseUtils.isZG()) {
                    if (isOn)
                        ZGBaseUtils.setGesture(mContext, 1, UserConfig.getInstance().getWristLightStartTime(), UserConfig.getInstance().getWristLightEndTime());
                    else
                        ZGBaseUtils.setGesture(mContext, 0, UserConfig.getInstance().getWristLightStartTime(), UserConfig.getInstance().getWristLightEndTime());
                } else {
                    WriteDataUtils.wristDataToDevice(mContext);
                }

                // Turning gestures on shows the wrist-light row only when the device lists support
                // type 10. Turning them off always hides it.
                if (isOn) {
                    if (gustureView) {
                        mSvWristLight.setVisibility(View.VISIBLE);
                        mSvWristLight.setMessageText(UserConfig.getInstance().getWristLightTime());
                    }

                } else {
                    mSvWristLight.setVisibility(View.GONE);
                }

            }
        });

        // Saves the auto-sleep flag and resends the whole config.
        mSleepCheckToggle.setOnSwitchStateChangeListener(new ShSwitchView.OnSwitchStateChangeListener() {
            @Override
            public void onSwitchStateChange(boolean isOn) {
                if (!BluetoothUtil.isConnected()) {
                    MelsaviaApplication.showToast(R.string.wristband_disconnected_tip);
                    return;
                }
                UserConfig.getInstance(mContext).setAutoSleep(isOn);
                UserConfig.getInstance(mContext).save(mContext);
                WriteDataUtils.wristDataToDevice(mContext);
            }
        });
        // Saves the light flag and resends the whole config.
        mLightCheckToggle.setOnSwitchStateChangeListener(new ShSwitchView.OnSwitchStateChangeListener() {
            @Override
            public void onSwitchStateChange(boolean isOn) {
                if (!BluetoothUtil.isConnected()) {
                    MelsaviaApplication.showToast(R.string.wristband_disconnected_tip);
                    return;
                }
                UserConfig.getInstance(mContext).setLight(isOn);
                UserConfig.getInstance(mContext).save(mContext);
                WriteDataUtils.wristDataToDevice(mContext);
            }
        });
        // ZG devices send auto heart mode 1 or 0 with the V3_userConfig hours, and the hours row
        // stays visible either way. Non-ZG devices resend the whole config and hide the hours row.
        mSiwHeart.setOnSwitchStateChangeListener(new SwitchItemView.OnSwitchStateChangeListener() {
            @Override
            public void onSwitchStateChange(View view, boolean isOn) {
                if (!BluetoothUtil.isConnected()) {
                    MelsaviaApplication.showToast(R.string.wristband_disconnected_tip);
                    return;
                }
                UserConfig.getInstance(mContext).setAutoHeart(isOn);
                UserConfig.getInstance(mContext).save(mContext);
                if (ZGBaseUtils.isZG()) {
                    staticHeartLayout.setVisibility(View.VISIBLE);
                    if (isOn)
                        ZGBaseUtils.setAutoHeart(mContext, 1, V3_userConfig.getInstance().getAutoHeartStartTime(), V3_userConfig.getInstance().getAutoHeartEndTime());
                    else
                        ZGBaseUtils.setAutoHeart(mContext, 0, V3_userConfig.getInstance().getAutoHeartStartTime(), V3_userConfig.getInstance().getAutoHeartEndTime());

                } else {
                    WriteDataUtils.wristDataToDevice(mContext);
                    staticHeartLayout.setVisibility(View.GONE);
                }
                // A disabled view does not deliver taps to its click listener. With auto heart
                // off, the hours row can therefore still be visible on ZG devices but the picker
                // cannot be opened.
                if (isOn) {
                    staticHeartLayout.setEnabled(true);
                } else {
                    staticHeartLayout.setEnabled(false);
                }
            }
        });
        // Shows or hides the preset panel and sets the warning flag. It then sends the range on or
        // off and saves in every branch at the end. Unlike the other switches, it has no
        // connection check.
        mHeartWarmingCheckToggle.setOnSwitchStateChangeListener(new ShSwitchView.OnSwitchStateChangeListener() {
            @Override
            public void onSwitchStateChange(boolean isOn) {
                KLog.i("onSwitchStateChange", "" + isOn);
                if (isOn) {
                    deviceHeartWarmingLayout.setVisibility(View.VISIBLE);
                    UserConfig.getInstance().setHertWarming(true);
                    // With no saved range, the zone-3 bounds are computed from the age. At age 30
                    // that gives 114-133, and setHeartRateWarming receives the high bound before
                    // the low one.
                    if (TextUtils.isEmpty(UserConfig.getInstance().getRange())) {
                        btnDeviceWarming3.performClick();
                        int l3 = (int) ((220 - user_age) * 0.6f);
                        int h3 = (int) ((220 - user_age) * 0.7f);
                        deviceHeartWarmingSection.setMessageText(l3 + "-" + h3);
                        byte[] data = SuperBleSDK.getSDKSendBluetoothCmdImpl(mContext).setHeartRateWarming(true, h3, l3, 30, 2);
                        BackgroundThreadManager.getInstance().addWriteData(MelsaviaApplication.getInstance(), data);
                    } else {
                        try {
                            deviceHeartWarmingSection.setMessageText(UserConfig.getInstance().getRange());
                            // The saved "low-high" string is split and used only when it has
                            // exactly two parts. For example, "114-133" sends high 133 and low
                            // 114. ZG devices use setHeartAlarm mode 2; other devices use
                            // setHeartRateWarming.
                            String[] arrayRange = UserConfig.getInstance().getRange().split("-");
                            if (arrayRange.length == 2) {
                                if (ZGBaseUtils.isZG())
                                    ZGBaseUtils.setHeartAlarm(mContext, 2, Integer.parseInt(arrayRange[1]), Integer.parseInt(arrayRange[0]));
                                else {
                                    byte[] data = SuperBleSDK.getSDKSendBluetoothCmdImpl(mContext).setHeartRateWarming(true, Integer.parseInt(arrayRange[1]), Integer.parseInt(arrayRange[0]), 30, 2);
                                    BackgroundThreadManager.getInstance().addWriteData(MelsaviaApplication.getInstance(), data);
                                }

                            }
                        } catch (NumberFormatException e) {
                            e.printStackTrace();
                        }
                    }
                } else {
                    deviceHeartWarmingLayout.setVisibility(View.GONE);
                    UserConfig.getInstance().setHertWarming(false);
                    // ZG devices are switched off with setHeartAlarm mode 0, still passing the
                    // stored bounds. A range that does not split into two parts sends nothing.
                    if (ZGBaseUtils.isZG()) {
                        try {
                            String[] arrayRange = UserConfig.getInstance().getRange().split("-");
                            if (arrayRange.length == 2) {
                                ZGBaseUtils.setHeartAlarm(mContext, 0, Integer.parseInt(arrayRange[1]), Integer.parseInt(arrayRange[0]));
                            }
                        } catch (NumberFormatException e) {
                            e.printStackTrace();
                        }
                    } else {
                        // Non-ZG devices are switched off with every numeric argument set to 0.
                        byte[] data = SuperBleSDK.getSDKSendBluetoothCmdImpl(mContext).setHeartRateWarming(false, 0, 0, 0, 0);
                        BackgroundThreadManager.getInstance().addWriteData(MelsaviaApplication.getInstance(), data);
                    }
                }
                UserConfig.getInstance().save(mContext);
            }
        });

        // Saves the auto-distinguish flag and resends the whole config.
        distinguish.setOnSwitchStateChangeListener(new SwitchItemView.OnSwitchStateChangeListener() {
            @Override
            public void onSwitchStateChange(View view, boolean isOn) {
                if (!BluetoothUtil.isConnected()) {
                    MelsaviaApplication.showToast(R.string.wristband_disconnected_tip);
                    return;
                }
                UserConfig.getInstance(mContext).setAutoDistinguish(isOn);
                UserConfig.getInstance(mContext).save(mContext);
                WriteDataUtils.wristDataToDevice(mContext);
            }
        });

        // Opens the two-wheel hour picker. The chosen text goes into tv_time and is then applied
        // by setNotifyTime.
        staticHeartLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                showNotifyDialog(tv_time);
            }
        });


    }

    /**
     * 设置界面显示数据
     */
    private void setDeviceState() {
        // Copies saved config values into the switches and row texts. It relies on setChoiceItem
        // having already run, because the wrist-light branch reads gustureView.
        mSettingsLight.setMessageText(UserConfig.getInstance().getBackLightTime());
        mSleepCheckToggle.setOn(UserConfig.getInstance(mContext).isAutoSleep());
        mGesturesCheckToggle.setOn(UserConfig.getInstance(mContext).isGesture());
        mLightCheckToggle.setOn(UserConfig.getInstance(mContext).isLight());
        mHeartWarmingCheckToggle.setOn(UserConfig.getInstance().isHertWarming());
        distinguish.setOn(UserConfig.getInstance().isAutoDistinguish());
        mSiwHeart.setOn(UserConfig.getInstance().isAutoHeart());
        // The auto-heart hours row is shown here only for ZG devices with auto heart on; otherwise
        // the layout default is kept.
        if (ZGBaseUtils.isZG() && UserConfig.getInstance().isAutoHeart()) {
            staticHeartLayout.setVisibility(View.VISIBLE);
        }
        if (UserConfig.getInstance().isHertWarming()) {
            deviceHeartWarmingLayout.setVisibility(View.VISIBLE);
        } else {
            deviceHeartWarmingLayout.setVisibility(View.GONE);
        }
        if (UserConfig.getInstance().isIs24Hours()) {
            mDeviceStatueTime.setMessageText(getString(R.string.is_24_hour));
        } else {
            mDeviceStatueTime.setMessageText(getString(R.string.is_12_hour));
        }
        if (UserConfig.getInstance().isEnglishUnit()) {
            mDeviceEnglisUnit.setMessageText(getString(R.string.is_englis_unit));
        } else {
            mDeviceEnglisUnit.setMessageText(getString(R.string.is_chinese_unit));
        }
        if (UserConfig.getInstance().isInverseColor()) {
            mDeviceStatueInverseColor.setMessageText(getString(R.string.is_white_Color));
        } else {
            mDeviceStatueInverseColor.setMessageText(getString(R.string.is_black_Color));
        }
        // Without a stored device-setting row the wrist-light row is hidden. With one, the row is
        // shown only when gestures are on and gustureView is set.
        TB_Device_setting device_setting = DataSupport.where("uid=? and model=?", String.valueOf(UserConfig.getInstance().getNewUID()),
                UserConfig.getInstance().getDeviceModel()).findFirst(TB_Device_setting.class);
        if (device_setting == null) {
            mSvWristLight.setVisibility(View.GONE);
        } else {
            if (UserConfig.getInstance(mContext).isGesture()) {
                if (gustureView) {
                    mSvWristLight.setVisibility(View.VISIBLE);
                    mSvWristLight.setMessageText(UserConfig.getInstance().getWristLightTime());
                }
            } else {
                mSvWristLight.setVisibility(View.GONE);
            }
        }

        wearingManner.setMessageText(UserConfig.getInstance().isWearingManner_right() ? getString(R.string.right) : getString(R.string.left));
    }

    /**
     * Looks up the stored capability list for the current uid and device model. When none exists
     * it requests firmware information and leaves rows as laid out; a later DeviceInfo event calls
     * this method again.
     */
    private void setChoiceItem() {
        TB_Device_setting device_setting = DataSupport.where("uid=? and model=?", String.valueOf(UserConfig.getInstance().getNewUID()),
                UserConfig.getInstance().getDeviceModel()).findFirst(TB_Device_setting.class);
        if (device_setting == null) {
            if (ZGBaseUtils.isZG())
                ZGBaseUtils.getFirmwareInformation(this);
            else {
                // Non-ZG devices queue the firmware-information command and immediately show a
                // toast asking the user to retry later.
                byte[] data7 = SuperBleSDK.getSDKSendBluetoothCmdImpl(this).getFirmwareInformation();
                BackgroundThreadManager.getInstance().addWriteData(this, data7);
                ToastUtil.showToast("读取设备信息失败,请稍后再试");
            }
        } else {
            // Show each setting item the device reports as supported
            List<SettingSwitch> list = JsonUtil.getListJson(device_setting.getSetting(), SettingSwitch.class);
            for (int i = 0; i < list.size(); i++) {
                SettingSwitch setting = list.get(i);
                int supportType = setting.getType();
                // The entry's value is read only for support type 7 (language).
                int value = setting.getValueInt();
                switch (supportType) {
                    case 0:
                        mDeviceLight.setVisibility(View.VISIBLE);
                        break;
                    case 1:
                        mGesturesView.setVisibility(View.VISIBLE);
                        break;
                    case 2:
                        mDeviceEnglisUnit.setVisibility(View.VISIBLE);
                        break;
                    case 3:
                        mDeviceStatueTime.setVisibility(View.VISIBLE);
                        break;
                    case 4:
                        mSleepView.setVisibility(View.VISIBLE);
                        break;
                    case 5:
                        mSettingsLight.setVisibility(View.VISIBLE);
                        break;
                    case 6:
                        mDeviceStatueInverseColor.setVisibility(View.VISIBLE);
                        break;
                    case 7:
                        mDeviceStatueEnglish.setVisibility(View.VISIBLE);
                        // Value 3 means a two-language device. The label reads is_chinese while
                        // isEnglish is true, matching the way deviceStateEnglish toggles it.
                        if (value == 3) {
                            if (UserConfig.getInstance().isEnglish()) {
                                mDeviceStatueEnglish.setMessageText(getString(R.string.is_chinese));
                            } else {
                                mDeviceStatueEnglish.setMessageText(getString(R.string.is_english));
                            }
                        } else if (value >= 262147) {
                            int languageType = UserConfig.getInstance().getLanguageType();
                            if (languageType == 0) {
                                mDeviceStatueEnglish.setMessageText(getString(R.string.is_chinese));
                            } else if (languageType == 1) {
                                mDeviceStatueEnglish.setMessageText(getString(R.string.is_english));
                            } else if (languageType == 2) {
                                mDeviceStatueEnglish.setMessageText(getString(R.string.is_simple));
                            }

                        }

                        break;
                    // Shows the wrist-light row whatever the gesture switch says. setDeviceState
                    // and onEventMainThread hide it again when gestures are off.
                    case 10:
                        gustureView = true;
                        mSvWristLight.setVisibility(View.VISIBLE);
                        mSvWristLight.setMessageText(UserConfig.getInstance().getWristLightTime());
                        break;
                    case 11:
                        mSiwHeart.setVisibility(View.VISIBLE);
                        break;
                    case 12:
                        mSettingsShake.setVisibility(View.VISIBLE);
                        break;
                    case 13:
                        // Marks that the device supports heart warnings and shows the panel.
                        // onEventMainThread hides the panel again if the warning flag is off.
                        viewflag = true;
                        mHeartWarming.setVisibility(View.VISIBLE);
                        deviceHeartWarmingLayout.setVisibility(View.VISIBLE);
                        break;
                    case 20:
                        mDeviceUpdate.setVisibility(View.VISIBLE);
                        break;
                    case 24:
                        distinguish.setVisibility(View.VISIBLE);
                        break;
                    case 27:
                        wearingManner.setVisibility(View.VISIBLE);
                        break;
                    // Support types not handled here leave the screen unchanged.
                    default:
                        break;
                }
            }
        }
    }

    @Override
    public void onClick(View v) {

        // While disconnected, only the update row goes on to checkVersion. Every other row shows a
        // toast and stops before any setting is changed.
        if (!BluetoothUtil.isConnected()) {
            if (v.getId() !=R.id.device_update){
                MelsaviaApplication.showToast(R.string.wristband_disconnected_tip);
                return;
            }
        }
        switch (v.getId()) {
            case R.id.settings_shake:
                settingShake();

                break;
            case R.id.settings_light://点亮屏幕
                settingLight(TYPE_BACK_LIGHT);
                break;
            case R.id.device_statue_time:// 时间设置
                deviceStateTime();
                break;
            case R.id.device_statue_english://语言设置
                deviceStateEnglish();
                break;
            case R.id.device_englis_unit://公英制设置
                deviceEnglishUnit();
                break;
            case R.id.device_statue_inverse_color://颜色设置
                deviceStateInverseColor();
                break;

            case R.id.sv_wrist_light://腕灯时长
                settingLight(TYPE_WRIST_LIGHT);

                break;
            // The dialog is shown first and then preset from the saved range. The range parts are
            // passed as the dialog's start and end values only when there are at least two of
            // them.
            case R.id.device_heart_warming_section:
                final HeartWaringDialog dialog = new HeartWaringDialog(mContext);
                dialog.setTitle(getString(R.string.setting_bracelet_heart_warning_7));
                dialog.setOnSedentaryConfirmListener(onHeartWarningConfirmListener);
                dialog.show();
                String range = UserConfig.getInstance().getRange();
                if (range != null) {
                    String[] rangeArray = range.split("-");
                    if (rangeArray.length > 1) {
                        dialog.setStartHour(Integer.parseInt(rangeArray[0]));
                        dialog.setEndHour(Integer.parseInt(rangeArray[1]));
                    }
                }

                break;

            // At age 30 zone 1 is 152-171. The range is stored before setHeartWarningZone saves
            // and sends it.
            case R.id.btn_device_warming_1:
                int l1 = (int) ((220 - user_age) * 0.8f);
                int h1 = (int) ((220 - user_age) * 0.9f);
                deviceHeartWarmingSection.setMessageText(l1 + "-" + h1);
                UserConfig.getInstance().setRange(l1 + "-" + h1);
                setHeartWarningZone(1, l1, h1);

                break;
            // At age 30 zone 2 is 133-152. The high bound of one zone equals the low bound of the
            // next.
            case R.id.btn_device_warming_2:
                int l2 = (int) ((220 - user_age) * 0.7f);
                int h2 = (int) ((220 - user_age) * 0.8f);
                deviceHeartWarmingSection.setMessageText(l2 + "-" + h2);
                UserConfig.getInstance().setRange(l2 + "-" + h2);
                setHeartWarningZone(2, l2, h2);
                break;
            // At age 30 zone 3 is 114-133, the same values the warning switch uses when no range
            // is saved.
            case R.id.btn_device_warming_3:
                int l3 = (int) ((220 - user_age) * 0.6f);
                int h3 = (int) ((220 - user_age) * 0.7f);
                deviceHeartWarmingSection.setMessageText(l3 + "-" + h3);
                UserConfig.getInstance().setRange(l3 + "-" + h3);
                setHeartWarningZone(3, l3, h3);
                break;
            // At age 30 zone 4 is 95-114.
            case R.id.btn_device_warming_4:
                int l4 = (int) ((220 - user_age) * 0.5f);
                int h4 = (int) ((220 - user_age) * 0.6f);
                deviceHeartWarmingSection.setMessageText(l4 + "-" + h4);
                UserConfig.getInstance().setRange(l4 + "-" + h4);
                setHeartWarningZone(4, l4, h4);
                break;

            case R.id.v6_direction:
                Intent intent = new Intent(mContext, V6_dialog_activity.class);
                startActivity(intent);

                break;
            case R.id.wearing_manner:

                settingWearingManner();

                break;

            case R.id.device_update:
                deviceUpdate();
                break;

            default:
                break;
        }
    }

    /**
     * Clears all four preset buttons, then highlights the one matching type 1 to 4. Type 5, passed
     * by selectBg for straddling ranges, leaves all four plain. The caller must already have
     * stored the range, because this method saves the config and then sends high and low to the
     * band.
     */
    private void setHeartWarningZone(int type, int l, int h) {
        btnDeviceWarming1.setBackground(null);
        btnDeviceWarming2.setBackground(null);
        btnDeviceWarming3.setBackground(null);
        btnDeviceWarming4.setBackground(null);
        btnDeviceWarming1.setTextColor(getResources().getColor(R.color.reveal_color));
        btnDeviceWarming2.setTextColor(getResources().getColor(R.color.reveal_color));
        btnDeviceWarming3.setTextColor(getResources().getColor(R.color.reveal_color));
        btnDeviceWarming4.setTextColor(getResources().getColor(R.color.reveal_color));
        if (type == 1) {
            btnDeviceWarming1.setTextColor(getResources().getColor(R.color.white));
            btnDeviceWarming1.setBackgroundResource(R.drawable.logining_selector);
        } else if (type == 2) {
            btnDeviceWarming2.setTextColor(getResources().getColor(R.color.white));
            btnDeviceWarming2.setBackgroundResource(R.drawable.logining_selector);
        } else if (type == 3) {
            btnDeviceWarming3.setBackgroundResource(R.drawable.logining_selector);
            btnDeviceWarming3.setTextColor(getResources().getColor(R.color.white));
        } else if (type == 4) {
            btnDeviceWarming4.setBackgroundResource(R.drawable.logining_selector);
            btnDeviceWarming4.setTextColor(getResources().getColor(R.color.white));
        }
        UserConfig.getInstance().save(mContext);
        // ZG devices get setHeartAlarm mode 2. Other devices get setHeartRateWarming turned on,
        // with the high bound passed before the low one.
        if (ZGBaseUtils.isZG())
            ZGBaseUtils.setHeartAlarm(mContext, 2, h, l);
        else {
            byte[] data = SuperBleSDK.getSDKSendBluetoothCmdImpl(mContext).setHeartRateWarming(true, h, l, 30, 2);
            BackgroundThreadManager.getInstance().addWriteData(MelsaviaApplication.getInstance(), data);
        }

    }


    /**
     * Flips the 24-hour flag, updates the label and saves. ZG devices are then sent display mode 0
     * for 24-hour or 1 for 12-hour; other devices get the whole config.
     */
    private void deviceStateTime() {
        if (UserConfig.getInstance(mContext).isIs24Hours()) {
            mDeviceStatueTime.setMessageText(getString(R.string.is_12_hour));
            UserConfig.getInstance(mContext).setIs24Hours(false);
        } else {
            mDeviceStatueTime.setMessageText(getString(R.string.is_24_hour));
            UserConfig.getInstance(mContext).setIs24Hours(true);
        }
        UserConfig.getInstance(mContext).save(mContext);
        if (ZGBaseUtils.isZG()) {
            if (UserConfig.getInstance(mContext).isIs24Hours()) {
                ZGBaseUtils.setTimeDisplay(mContext, 0);
            } else {
                ZGBaseUtils.setTimeDisplay(mContext, 1);
            }
        } else
            WriteDataUtils.wristDataToDevice(mContext);
    }

    /**
     * Flips the inverse-colour flag and saves. Both device kinds get the whole config through
     * wristDataToDevice.
     */
    private void deviceStateInverseColor() {
        if (UserConfig.getInstance().isInverseColor()) {
            mDeviceStatueInverseColor.setMessageText(getString(R.string.is_black_Color));
            UserConfig.getInstance(mContext).setIsInverseColor(false);
        } else {
            mDeviceStatueInverseColor.setMessageText(getString(R.string.is_white_Color));
            UserConfig.getInstance(mContext).setIsInverseColor(true);
        }
        UserConfig.getInstance(mContext).save(mContext);
        WriteDataUtils.wristDataToDevice(mContext);
    }


    private void deviceUpdate() {
        checkVersion();

    }

    /**
     * Devices with the newer language protocol open the choice dialog. Others flip isEnglish; ZG
     * devices are then sent language 1 when isEnglish is true and 0 otherwise.
     */
    private void deviceStateEnglish() {
        if (WriteDataUtils.isNewLanguage()) {
            showLanguageChoice();
        } else {
            if (UserConfig.getInstance().isEnglish()) {
                mDeviceStatueEnglish.setMessageText(getString(R.string.is_english));
                UserConfig.getInstance().setIsEnglish(false);
            } else {
                mDeviceStatueEnglish.setMessageText(getString(R.string.is_chinese));
                UserConfig.getInstance().setIsEnglish(true);
            }
            UserConfig.getInstance().save(this);
            if (ZGBaseUtils.isZG()) {
                if (UserConfig.getInstance().isEnglish()) {
                    ZGBaseUtils.setLanguage(mContext, 1);
                } else {
                    ZGBaseUtils.setLanguage(mContext, 0);
                }
            } else
                WriteDataUtils.wristDataToDevice(this);
        }

    }

    /**
     * Flips the unit flag and saves. Only non-ZG devices are sent the change.
     */
    private void deviceEnglishUnit() {
        if (UserConfig.getInstance().isEnglishUnit()) {
            mDeviceEnglisUnit.setMessageText(getString(R.string.is_chinese_unit));
            UserConfig.getInstance().setEnglishUnit(false);
        } else {
            mDeviceEnglisUnit.setMessageText(getString(R.string.is_englis_unit));
            UserConfig.getInstance().setEnglishUnit(true);
        }
        UserConfig.getInstance(mContext).save(mContext);
        if (!ZGBaseUtils.isZG())
            WriteDataUtils.wristDataToDevice(mContext);
    }

    private void settingShake() {
        Intent intent = new Intent(this, ShakeSettingActivity.class);
        startActivity(intent);

    }

    /**
     * mTimeDialogType must be set before the dialog confirms, because the shared listener branches
     * on it. The dialog is always built with the BACKLIGHT picker type. Title and selections are
     * applied after show, so each mode reopens with its own saved hours.
     */
    private void settingLight(int type) {
        mTimeDialogType = type;

        if (mDialog == null) {
            mDialog = new SedentaryDialog(mContext, SedentaryPickerView.TypeSedentary.BACKLIGHT);
            mDialog.setOnSedentaryConfirmListener(onConfirmListener);
        }
        mDialog.show();

        if (type == TYPE_BACK_LIGHT) {
            mDialog.setDialogTitle(getString(R.string.activity_dervicesetting_back_light));
            mDialog.setStartSelection(UserConfig.getInstance().getBackLightStartTime());
            mDialog.setEndSelection(UserConfig.getInstance().getBackLightEndTime());
        } else {
            mDialog.setDialogTitle(getString(R.string.wrist_light_time));
            mDialog.setStartSelection(UserConfig.getInstance().getWristLightStartTime());
            mDialog.setEndSelection(UserConfig.getInstance().getWristLightEndTime());
        }
    }

    /**
     * Flips the wrist side, saves, updates the label and resends the whole config on either device
     * kind.
     */
    private void settingWearingManner() {
        UserConfig.getInstance().setWearingManner_right(!UserConfig.getInstance().isWearingManner_right());
        UserConfig.getInstance().save(this);
        wearingManner.setMessageText(UserConfig.getInstance().isWearingManner_right() ? getString(R.string.right) : getString(R.string.left));
        WriteDataUtils.wristDataToDevice(this);
    }

    /**
     * Picks the preset whose zone holds the whole custom range, with every zone built from 220
     * minus the age. For age 20 the bounds are 100, 120, 140, 160 and 180. 125-135 falls in zone 3
     * (120 to below 140), and 165-180 falls in zone 1, the only zone with an inclusive upper
     * bound. 115-125 straddles two zones, so type 5 leaves no preset highlighted. In every case
     * setHeartWarningZone then saves and sends the range.
     */
    private void selectBg(int iStart, int iEnd) {
        int h1 = (int) ((220 - user_age) * 0.9f);
        int h2 = (int) ((220 - user_age) * 0.8f);
        int h3 = (int) ((220 - user_age) * 0.7f);
        int h4 = (int) ((220 - user_age) * 0.6f);
        int h5 = (int) ((220 - user_age) * 0.5f);
        if (iStart>= h5&&iEnd<h4){
            setHeartWarningZone(4, iStart, iEnd);
        }else if (iStart>= h4&&iEnd<h3){
            setHeartWarningZone(3, iStart, iEnd);
        }else if (iStart>= h3&&iEnd<h2){
            setHeartWarningZone(2, iStart, iEnd);
        }else if (iStart>= h2&&iEnd<=h1){
            setHeartWarningZone(1, iStart, iEnd);
        }else {
            setHeartWarningZone(5, iStart, iEnd);
        }
    }

    /**
     * Builds the dialog once. A choice of 0, 1 or 2 updates the label, saves languageType and
     * resends the config. The dialog closes only when the chosen index differs from lastType.
     * Because lastType starts at -1 for each activity, the first choice is always applied.
     */
    private void showLanguageChoice() {
        if (mLanguageDialog == null) {
            mLanguageDialog = new LanguageDialog(this);
            mLanguageDialog.setOnItemClickListener(new LanguageDialog.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int type) {
                    if (lastType == -1 || lastType != type) {
                        lastType = type;
                        switch (type) {
                            case 0:
                                mDeviceStatueEnglish.setMessageText(getString(R.string.is_chinese));
                                UserConfig.getInstance().setLanguageType(type);
                                UserConfig.getInstance().save(mContext);
                                WriteDataUtils.wristDataToDevice(mContext);
                                break;
                            case 1:
                                mDeviceStatueEnglish.setMessageText(getString(R.string.is_english));
                                UserConfig.getInstance().setLanguageType(type);
                                UserConfig.getInstance().save(mContext);
                                WriteDataUtils.wristDataToDevice(mContext);
                                break;
                            case 2:
                                mDeviceStatueEnglish.setMessageText(getString(R.string.is_simple));
                                UserConfig.getInstance().setLanguageType(type);
                                UserConfig.getInstance().save(mContext);
                                WriteDataUtils.wristDataToDevice(mContext);
                                break;
                            default:
                                break;
                        }
                        mLanguageDialog.dismiss();
                    }
                }
            });

        }
        mLanguageDialog.show();

    }

    /**
     * 检查升级
     */
    private void checkVersion() {
        // With no connection and no saved device address, the hardware screen opens straight away.
        // Otherwise non-ZG devices need device info first: if neither a parsed object nor stored
        // JSON exists, a toast shows and nothing opens.
        if (!BluetoothUtil.isConnected() && TextUtils.isEmpty(UserConfig.getInstance().getDerviceAddress())) {
            UI.startHardwareActivity(this);
        } else {
            if (!ZGBaseUtils.isZG()) {
                if (fMdeviceInfo == null && !TextUtils.isEmpty(UserConfig.getInstance(mContext).getDevicesInfo()))
                    fMdeviceInfo = jsonToFMdeviceInfo(UserConfig.getInstance(mContext).getDevicesInfo());
                else if (fMdeviceInfo == null) {
                    MelsaviaApplication.showToast(getString(R.string.wait_data_update));
                    return;
                }
            }
            UI.startHardwareActivity(this);


        }
    }


    private void showUpdateDialog(FwUpdateReturnDetail body) {
        String model = fMdeviceInfo.getModel();
        if (model.contains("I7S")) {
            if (model.contains("I7S2")) {
                if (body.getDownload_link().contains("HW2.3")) {
                    MelsaviaApplication.showToast(R.string.activity_updatecontent_null);
                    return;
                }
            } else {
                if (body.getDownload_link().contains("HW3.0")) {
                    MelsaviaApplication.showToast(R.string.activity_updatecontent_null);
                    return;
                }

            }
        }
        UpgradeDialog dialog = new UpgradeDialog(mContext);
        dialog.show();
        dialog.setUpdateText("" + body.getFw_version(), "" + body.getFw_version(), "" + body.getUpdate_information(),
                "" + body.getFw_version(), body.getDownload_link());
    }


    /**
     * Parses the stored device-info JSON with Gson. Callers check for empty text before calling.
     */
    private FMdeviceInfo jsonToFMdeviceInfo(String jsonString) {
        Gson gson = new Gson();
        return gson.fromJson(jsonString, FMdeviceInfo.class);

    }

    /**
     * Runs when a DeviceInfo event is posted. It rebuilds visibility with setChoiceItem, then
     * hides the wrist-light row and warning panel if their flags are off, since setChoiceItem
     * shows them unconditionally.
     */
    @SuppressWarnings("unused")
    public void onEventMainThread(DeviceInfo event) {
        KLog.i("收到获取设备信息的事件");
        setChoiceItem();
        if (!UserConfig.getInstance(mContext).isGesture()) mSvWristLight.setVisibility(View.GONE);
        if (!UserConfig.getInstance().isHertWarming()) deviceHeartWarmingLayout.setVisibility(View.GONE);
    }

    /**
     * Dismisses any dialog that was created and unregisters from EventBus, matching the register
     * call in initListener.
     */
    @Override
    protected void onDestroy() {
        if (mLanguageDialog != null) {
            mLanguageDialog.dismiss();
        }
        if (mDialog != null) {
            mDialog.dismiss();
        }
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }


    /**
     * Rebuilt each time the picker opens. The custom layout's buttons refer to it to return data
     * and dismiss.
     */
    private OptionsPickerView showNotifyDialog;

    /**
     * The first wheel lists 24 start hours, "00:00" to "23:00". For each start hour i, the second
     * wheel lists i+1 up to "24:00", so the end is always after the start. For example, start 22
     * offers "23:00" and "24:00". The second-wheel position is the end hour minus start plus one:
     * stored hours 8 to 20 open at positions 8 and 11.
     */
    private void showNotifyDialog(TextView tv_time) {

        List<String> hours_start = new ArrayList<>();
        List<List<String>> hours_ends = new ArrayList<>();
        for (int i = 0; i < 24; i++) {

            if (i < 10) {
                hours_start.add("0" + i + ":00");
            } else {
                hours_start.add(i + ":00");
            }
            List<String> hours_end = new ArrayList<String>();
            // The end list runs up to 24 inclusive, so the last start hour, 23, still has one end
            // option.
            for (int j = i + 1; j <= 24; j++) {
                if (j < 10) {
                    hours_end.add("0" + j + ":00");
                } else {
                    hours_end.add(j + ":00");
                }
            }
            hours_ends.add(hours_end);
        }

        showNotifyDialog = new OptionsPickerView.Builder(DeviceSettingActivity.this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // option2 indexes the end list belonging to options1. For example, 8 and 11
                // produce "08:00-20:00".
                tv_time.setText(hours_start.get(options1) + "-" + hours_ends.get(options1).get(option2));
                setNotifyTime(tv_time);

            }
        }).setLayoutRes(R.layout.item_time_set_dialog, new CustomListener() {

            @Override
            public void customLayout(View v) {

                v.findViewById(R.id.bt_cancel).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showNotifyDialog.dismiss();
                    }
                });
                v.findViewById(R.id.bt_ok).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // returnData passes the current wheel positions to the select listener
                        // above, which writes tv_time and applies it.
                        showNotifyDialog.returnData();
                        showNotifyDialog.dismiss();

                    }
                });
                // The custom layout's title view is optional. Any failure to find or cast it is
                // only logged.
                try {
                    ((TextView) v.findViewById(R.id.tv_title)).setText("设置自动心率时间");
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        })

                .setTextColorOut(0xFF666666)
                .setDividerColor(0xFF444444)
                .setBgColor(0xFF252A2D)
                .setLineSpacingMultiplier(2f)
                .setTextColorCenter(getResources().getColor(R.color.app_base_color_50))
                .setContentTextSize(20)
                .setItemsVisible(5)
                .setSelectOptions(V3_userConfig.getInstance().getAutoHeartStartTime(), V3_userConfig.getInstance().getAutoHeartEndTime() - (V3_userConfig.getInstance().getAutoHeartStartTime() + 1))
                .setOutSideCancelable(true)
                .showLeftLine(true)
                .build();
        // The lists are attached after build and before show, so the initial selection indexes
        // into them.
        showNotifyDialog.setPicker(hours_start, hours_ends);
        showNotifyDialog.show();//弹出自定义时间

    }


    /**
     * Parses "HH:00-HH:00" back into hours; "08:00-20:00" gives 8 and 20. The hours are saved in
     * V3_userConfig and sent with ZGBaseUtils.setAutoHeart in mode 1. A non-numeric hour is caught
     * and leaves the config unchanged.
     */
    private void setNotifyTime(TextView tv_time) {
        try {
            String text = tv_time.getText().toString().trim();

            String[] split1 = text.split("-");
            String hours_start = split1[0];
            String hours_end = split1[1];

            int startHour = Integer.parseInt(hours_start.split(":")[0]);
            int endHour = Integer.parseInt(hours_end.split(":")[0]);

            V3_userConfig.getInstance().setAutoHeartStartTime(startHour);
            V3_userConfig.getInstance().setAutoHeartEndTime(endHour);
            V3_userConfig.getInstance().save();
            ZGBaseUtils.setAutoHeart(mContext, 1, startHour, endHour);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }

    }

}
