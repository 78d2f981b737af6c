/*
 * Settings screen that chooses which phone events are forwarded: calls, SMS, several messaging
 * apps, other apps' notifications and screen-off sending. initView finds the rows, labels them and
 * reads the starting switch states from UserConfig and the MelsaviaApplication static flags. It
 * also calls initListener, whose listeners write each switch change straight back to UserConfig
 * and save it; some also update the static flags or send values through ZGBaseUtils. When
 * SuperBleSDK.isZG is true, showSettingTime adds hour-window rows for calls and notifications,
 * edited with the picker from showNotifyDialog. onResume ties several switches to whether this
 * package holds notification-listener access, and back(), also reached by the back key, sends the
 * notification switch state before leaving.
 */
package com.telrevio.healthy.activity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.AppOpsManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.provider.Settings;
import androidx.constraintlayout.widget.ConstraintLayout;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.OptionsPickerView;
import com.bigkoo.pickerview.listener.CustomListener;
import com.google.gson.Gson;
import com.telrevio.healthy.R;
import com.telrevio.healthy.SQLiteTable.zg.ZG_BaseInfo;
import com.telrevio.healthy.activity.background_setting.MessagePushSettingActivity;
import com.telrevio.healthy.activity.common.BaseActivity;
import com.telrevio.healthy.common.MelsaviaApplication;
import com.telrevio.healthy.moldel.AppInfo;
import com.telrevio.healthy.moldel.FMdeviceInfo;
import com.telrevio.healthy.moldel.UserConfig;
import com.telrevio.healthy.moldel.version_3.userconfig.V3_userConfig;
import com.telrevio.healthy.receiver.parse_data_handle.ZGDataParsePresenter;
import com.telrevio.healthy.util.LogUtil;
import com.telrevio.healthy.util.Util;
import com.telrevio.healthy.view.SelectinfoView;
import com.telrevio.healthy.view.WeekrepeatView;
import com.telrevio.healthy.widgets.ShSwitchView;
import com.telrevio.healthy.widgets.dialog_42.MessageSetDialog;
import com.telrevio.healthy.zg.ZGBaseUtils;
import com.socks.library.KLog;
import com.umeng.analytics.MobclickAgent;
import com.melsavia.blemidautumn.bluetooth.SuperBleSDK;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 消息推送界面
 */
public class MessagePushActivity extends BaseActivity {
    /**
     * Each RelativeLayout row holds its own check_text label and check_switch_view switch.
     * initView looks these up inside that row, so the same child ids repeat across rows.
     */
    private RelativeLayout phoneRl, smsRl, qqRl, wbRl, wxRl, dingTalkRl, settings_msg, screen, notificationR1;
    private ConstraintLayout settings_phone_time, to_notification_manager_time;
    private ShSwitchView mPhoneSv, smsSv, qqSv, wbSv, wxSv, dingTalkSv, setMsgSv, screenSv, notificationSv;
    /**
     * Row showing the chosen SMS app as "name-package". It is enabled only while smsSv is on and
     * hidden whenever smsSv is off.
     */
    private WeekrepeatView setApkMms;
    private AppOpsManager appOpsManager;
    /**
     * Filled by addPackage from Util.getSmsApps and Util.getSmsAppsTwo each time the SMS switch
     * turns on.
     */
    private String[] packageNames, packageNamesTwo;
    private SelectinfoView setting_background;
    private Context mContext;
    private LinearLayout mAddMessagePush;
    /**
     * Assigned only in showSettingTime. The picker callback compares its target TextView against
     * these by reference to decide which time to send.
     */
    private TextView tv_time_phone,tv_time_notify;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_push);
        mContext = this;
        setTitleText(R.string.activity_message_text);
        setLeftBackTo();
        initView();

    }

    @SuppressLint("SetJavaScriptEnabled")
    private void initView() {

        //自定义推送应用
        mAddMessagePush = (LinearLayout) findViewById(R.id.add_message_push);

        setApkMms = (WeekrepeatView) findViewById(R.id.set_apk_mms);
        phoneRl = (RelativeLayout) findViewById(R.id.settings_phone);
        settings_phone_time = (ConstraintLayout) findViewById(R.id.settings_phone_time);
        // Labels stay local; only the switches are kept as fields, because the listeners and
        // onResume use them.
        TextView phoneTv = (TextView) phoneRl.findViewById(R.id.check_text);
        mPhoneSv = (ShSwitchView) phoneRl.findViewById(R.id.check_switch_view);
        smsRl = (RelativeLayout) findViewById(R.id.settings_message);
        TextView smsTv = (TextView) smsRl.findViewById(R.id.check_text);
        smsSv = (ShSwitchView) smsRl.findViewById(R.id.check_switch_view);
        qqRl = (RelativeLayout) findViewById(R.id.settings_qq);
        TextView qqTv = (TextView) qqRl.findViewById(R.id.check_text);
        qqSv = (ShSwitchView) qqRl.findViewById(R.id.check_switch_view);
        wxRl = (RelativeLayout) findViewById(R.id.settings_wechat);
        TextView wxTv = (TextView) wxRl.findViewById(R.id.check_text);
        wxSv = (ShSwitchView) wxRl.findViewById(R.id.check_switch_view);
        wbRl = (RelativeLayout) findViewById(R.id.settings_weibo);
        TextView wbTv = (TextView) wbRl.findViewById(R.id.check_text);
        wbSv = (ShSwitchView) wbRl.findViewById(R.id.check_switch_view);
        dingTalkRl = (RelativeLayout) findViewById(R.id.settings_dingtalk);
        TextView dingTalkTv = (TextView) dingTalkRl.findViewById(R.id.check_text);
        dingTalkSv = (ShSwitchView) dingTalkRl.findViewById(R.id.check_switch_view);

        settings_msg = (RelativeLayout) findViewById(R.id.settings_msg);
        TextView setMsgTv = (TextView) settings_msg.findViewById(R.id.check_text);
        setMsgSv = (ShSwitchView) settings_msg.findViewById(R.id.check_switch_view);
        // When ZGBaseUtils.isZG() is true, the settings_msg row takes over from smsRl, which is
        // hidden. Its switch only sets and saves the sms-open flag in UserConfig, without the SMS
        // app lookup that smsSv runs.
        if (ZGBaseUtils.isZG()) {
            settings_msg.setVisibility(View.VISIBLE);
            setMsgTv.setText(getString(R.string.activity_dervicesetting_message));
            smsRl.setVisibility(View.GONE);

            setMsgSv.setOnSwitchStateChangeListener(new ShSwitchView.OnSwitchStateChangeListener() {
                @Override
                public void onSwitchStateChange(boolean isOn) {
                    getUserConfig().setSmsOpen(isOn);
                    getUserConfig().save(MelsaviaApplication.getInstance());
                }
            });
            // The starting state comes from UserConfig here, whereas smsSv starts from
            // MelsaviaApplication.smsAlert.
            setMsgSv.setOn(getUserConfig().isSmsOpen());
        }
        screen = (RelativeLayout) findViewById(R.id.setting_screen_open);
        TextView screenText = (TextView) screen.findViewById(R.id.check_text);
        screenSv = (ShSwitchView) screen.findViewById(R.id.check_switch_view);

        setting_background = (SelectinfoView) findViewById(R.id.setting_background);

        //通知栏消息管理
        notificationR1 = (RelativeLayout) findViewById(R.id.to_notification_manager);
        to_notification_manager_time = (ConstraintLayout) findViewById(R.id.to_notification_manager_time);
        TextView notificationTV = (TextView) notificationR1.findViewById(R.id.check_text);
        notificationSv = (ShSwitchView) notificationR1.findViewById(R.id.check_switch_view);


        phoneTv.setText(getString(R.string.activity_dervicesetting_phone));
        smsTv.setText(getString(R.string.activity_dervicesetting_message));
        qqTv.setText(getString(R.string.activity_dervicesetting_qq));
        wxTv.setText(getString(R.string.activity_dervicesetting_wenxin));
        wbTv.setText(getString(R.string.weibo_message));
        dingTalkTv.setText(getString(R.string.dingtalk_message));
        notificationTV.setText(getString(R.string.notification_message));
        screenText.setText(R.string.notification_message_1);
        // smsSv starts from the static flag, but a null or empty stored app name forces both the
        // switch and the flag off. SMS alerts therefore never show as on without a saved app.
        smsSv.setOn(MelsaviaApplication.smsAlert);

        if (getUserConfig().getApkName() != null && !getUserConfig().getApkName().equals("")) {
            setApkMms.setDescription(getUserConfig().getApkName() + "-" + getUserConfig().getApkPackage());
        } else {
            smsSv.setOn(false);
            MelsaviaApplication.smsAlert = false;
        }

        // setApkMms follows smsSv: it is hidden and disabled when the switch is off. When the
        // switch is on, the row keeps whatever visibility the layout gives it.
        if (!smsSv.isOn()) {
            setApkMms.setVisibility(View.GONE);
        }
        setApkMms.setEnabled(smsSv.isOn());
        //应用监听
        initListener();
        // The call switch is restored with setOnNoCallBack from the static phoneAlert flag, after
        // initListener has attached its listener.
        mPhoneSv.setOnNoCallBack(MelsaviaApplication.phoneAlert);


        // The four app switches are restored from UserConfig after initListener has run. screenSv
        // is restored with setOnNoCallBack, like mPhoneSv.
        qqSv.setOn(getUserConfig().isQqOpen());
        wxSv.setOn(getUserConfig().isWeiChatOpen());
        wbSv.setOn(getUserConfig().isweiBoOpen());
        dingTalkSv.setOn(getUserConfig().isDingTalkOpen());
        screenSv.setOnNoCallBack(getUserConfig().isScreenOn());
        // The stored device info is JSON parsed by Gson, and a null result skips the check. The
        // custom push row is shown only when the model text contains "5+".
        FMdeviceInfo fMdeviceInfo = jsonToFMdeviceInfo(UserConfig.getInstance(mContext).getDevicesInfo());
        if (fMdeviceInfo != null) {
            String UIModel = fMdeviceInfo.getModel();
            if (UIModel.contains("5+")) {
                mAddMessagePush.setVisibility(View.VISIBLE);
            }
        }

        // The time-window rows are hidden by default and shown only when SuperBleSDK.isZG reports
        // true for this context.
        if (SuperBleSDK.isZG(this)) {
            showSettingTime();
        }

    }

    /**
     * Shows both hour-window rows and loads their saved text from the ZG_BaseInfo entries
     * "key_phone_call_time" and "key_push_alert_time". An absent entry or empty content leaves the
     * layout's default text. A click opens the picker only while the matching switch, mPhoneSv or
     * notificationSv, is on.
     */
    private void showSettingTime() {
        to_notification_manager_time.setVisibility(View.VISIBLE);
        settings_phone_time.setVisibility(View.VISIBLE);

        tv_time_notify = (TextView) to_notification_manager_time.findViewById(R.id.tv_time);
        tv_time_phone = (TextView) settings_phone_time.findViewById(R.id.tv_time);

        tv_time_notify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (notificationSv.isOn()) {
                    showNotifyDialog(tv_time_notify);
                }
            }
        });

        tv_time_phone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mPhoneSv.isOn()) {
                    showNotifyDialog(tv_time_phone);
                }
            }
        });

        // Any exception while reading the stored times is printed, and the rows keep their default
        // text.
        try {
            ZG_BaseInfo zgBaseInfoByKey_call = ZGDataParsePresenter.getZGBaseInfoByKey("key_phone_call_time");
            ZG_BaseInfo zgBaseInfoByKey_notify = ZGDataParsePresenter.getZGBaseInfoByKey("key_push_alert_time");
            if (zgBaseInfoByKey_call != null) {
                if (!TextUtils.isEmpty(zgBaseInfoByKey_call.getContent())) {
                    tv_time_phone.setText("" + zgBaseInfoByKey_call.getContent());
                }
            }
            if (zgBaseInfoByKey_notify != null) {
                if (!TextUtils.isEmpty(zgBaseInfoByKey_notify.getContent())) {
                    tv_time_notify.setText("" + zgBaseInfoByKey_notify.getContent());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Kept as a field so the cancel and OK buttons in the custom layout, wired while the builder
     * runs, can reach the picker once it is built. Each opening replaces it.
     */
    private OptionsPickerView showNotifyDialog;

    /**
     * Builds a two-wheel hour picker whose second wheel depends on the first. For start hour i,
     * the end list runs from hour i+1 to "24:00", so the chosen end is always later than the
     * start.
     */
    private void showNotifyDialog(final TextView tv_time) {
        final List<String> hours_start = new ArrayList<>();
        final List<List<String>> hours_ends = new ArrayList<>();

        int start = 0, end = 0, real_end = 0;
        try {
            // The current text "HH:mm-HH:mm" is parsed into start and end hours. On any parse
            // failure both stay 0.
            String time = tv_time.getText().toString().trim();
            String[] split = time.split("-");
            String s1 = split[0];
            String s2 = split[1];
            String[] s = s1.split(":");
            String[] ss = s2.split(":");
            start = Integer.parseInt(s[0]);
            end = Integer.parseInt(ss[0]);

        } catch (Exception e) {
            e.printStackTrace();
        }
        // A bound of 23 gives start hours 0 to 22, "00:00" through "22:00". Hour 23 is left out,
        // so every start keeps at least one later end, up to 24.
        for (int i = 0; i < 23; i++) {
            if (i < 10) {
                hours_start.add("0" + i + ":" + "00");
            } else {
                hours_start.add(i + ":" + "00");
            }

            List<String> hours_end = new ArrayList<>();
            // real_end is the index of the current end hour within the list for the current start.
            // For "08:00-22:00", start 8 and end 22 give real_end = 22 - 9 = 13, and
            // hours_ends.get(8).get(13) is "22:00". If parsing failed, j never equals 0, so
            // real_end stays 0 and the picker opens on 00:00-01:00.
            for (int j = i + 1; j <= 24; j++) {
                if (i == start && j == end) {
                    real_end = j - (i + 1);
                }
                // Hours below 10 get a leading zero so every entry reads "HH:00".
                if (j < 10) {
                    hours_end.add("0" + j + ":" + "00");
                } else {
                    hours_end.add(j + ":" + "00");
                }
            }
            hours_ends.add(hours_end);
        }
        KLog.e("  " + start + "  " + real_end);

        // The builder chain ends with setSelectOptions(start, real_end), which passes the wheel
        // positions computed above so the picker opens on the current window.
        showNotifyDialog = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // The chosen pair is written back as "start-end"; for example, options1 8 and
                // option2 13 give "08:00-22:00". The value is sent to the device only if the
                // matching switch is still on.
                tv_time.setText(hours_start.get(options1) + "-" + hours_ends.get(options1).get(option2));
                try {
                    if (tv_time == tv_time_phone) {
                        if (mPhoneSv.isOn()) {
                            setPhoneTime(tv_time);
                        }
                    } else if (tv_time == tv_time_notify) {
                        if (notificationSv.isOn()) {
                            setNotifyTime(tv_time);
                        }
                    }
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }
        })
                .setLayoutRes(R.layout.item_time_set_dialog, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        final View tv1 = v.findViewById(R.id.bt_cancel);
                        tv1.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                showNotifyDialog.dismiss();
                            }
                        });
                        View tv3 = v.findViewById(R.id.bt_ok);
                        tv3.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                showNotifyDialog.returnData();
                                showNotifyDialog.dismiss();
                            }
                        });
                    }
                })
                .setTextColorOut(0xff666666)
                .setDividerColor(0xff444444)
                .setBgColor(0xff252a2d)
                .setLineSpacingMultiplier(2f)
                .setTextColorCenter(getResources().getColor(R.color.app_base_color_50))
                .setContentTextSize(20)
                .setItemsVisible(5)
                .setSelectOptions(0)
                .setOutSideCancelable(true)
                .setSelectOptions(start, real_end)
                .showLeftLine(true)
                .build();
        // hours_ends is indexed by start position, giving each start hour its own list of end
        // hours.
        showNotifyDialog.setPicker(hours_start, hours_ends);
        showNotifyDialog.show();
    }

    /**
     * Parses the "HH:mm-HH:mm" text back into hours, so "08:00-22:00" gives 8 and 22, and passes
     * them to ZGBaseUtils.setPhoneAlertTime. A non-numeric hour is caught, and nothing is sent.
     */
    private void setPhoneTime(TextView tv_time) {
        try {
            String time = tv_time.getText().toString().trim();
            String[] split = time.split("-");
            String s1 = split[0];
            String s2 = split[1];
            String[] s = s1.split(":");
            String[] ss = s2.split(":");
            int start = Integer.parseInt(s[0]);
            int end = Integer.parseInt(ss[0]);
            ZGBaseUtils.setPhoneAlertTime(this, start, end);

        } catch (NumberFormatException e) {
            e.printStackTrace();
        }

    }

    /**
     * Uses the same parsing as setPhoneTime but sends the hours through
     * ZGBaseUtils.setNotifyMsgTime.
     */
    private void setNotifyTime(TextView tv_time) {
        try {
            String time = tv_time.getText().toString().trim();
            String[] split = time.split("-");
            String s1 = split[0];
            String s2 = split[1];
            String[] s = s1.split(":");
            String[] ss = s2.split(":");
            int start = Integer.parseInt(s[0]);
            int end = Integer.parseInt(ss[0]);
            ZGBaseUtils.setNotifyMsgTime(this, start, end);

        } catch (NumberFormatException e) {
            e.printStackTrace();
        }

    }


    /*
     * 应用监听
     */
    private void initListener() {

        // Each listener saves its change at once, so leaving the screen needs no extra save step.
        // Turning SMS on first runs addPackage, which may store a detected SMS app, and then shows
        // the app row. The static smsAlert flag and UserConfig are both updated so they stay in
        // step.
        smsSv.setOnSwitchStateChangeListener(new ShSwitchView.OnSwitchStateChangeListener() {
            @Override
            public void onSwitchStateChange(boolean isOn) {
                if (isOn) {
                    addPackage();
                    setApkMms.setVisibility(View.VISIBLE);
                } else {
                    setApkMms.setVisibility(View.GONE);
                }
                MelsaviaApplication.smsAlert = isOn;
                getUserConfig().setSmsOpen(isOn);
                getUserConfig().save(MelsaviaApplication.getInstance());
                setApkMms.setEnabled(isOn);
            }
        });

        // A call switch change updates three places together: UserConfig phoneNotification, the
        // static flag and phoneAlert fields, and the value 1 or 0 sent through
        // ZGBaseUtils.setPhoneCallStatus.
        mPhoneSv.setOnSwitchStateChangeListener(new ShSwitchView.OnSwitchStateChangeListener() {
            @Override
            public void onSwitchStateChange(boolean isOn) {
                if (isOn) {
                    getUserConfig().setPhoneNotification(true);
                    getUserConfig().save(mContext);
                    MelsaviaApplication.flag = true;
                    MelsaviaApplication.phoneAlert = true;
                    ZGBaseUtils.setPhoneCallStatus(MessagePushActivity.this, 1);
                } else {
                    getUserConfig().setPhoneNotification(false);
                    getUserConfig().save(mContext);
                    MelsaviaApplication.flag = false;
                    MelsaviaApplication.phoneAlert = false;
                    ZGBaseUtils.setPhoneCallStatus(MessagePushActivity.this, 0);

                }
            }
        });

        // When on, the switch stores its fixed package name; when off, it stores the literal "com"
        // instead. The open flag follows the switch. The wxSv, wbSv and dingTalkSv listeners below
        // use the same pattern.
        qqSv.setOnSwitchStateChangeListener(new ShSwitchView.OnSwitchStateChangeListener() {
            @Override
            public void onSwitchStateChange(boolean isOn) {
                if (isOn) {
                    getUserConfig().setQqOpen(true);
                    getUserConfig().setQqPackageName("com.tencent.mobileqq");
                    getUserConfig().save(mContext);
                } else {
                    getUserConfig().setQqOpen(false);
                    getUserConfig().setQqPackageName("com");
                    getUserConfig().save(mContext);
                }
            }
        });

        wxSv.setOnSwitchStateChangeListener(new ShSwitchView.OnSwitchStateChangeListener() {
            @Override
            public void onSwitchStateChange(boolean isOn) {
                LogUtil.d("wxSv + :" + isOn);
                if (isOn) {
                    getUserConfig().setWeiChatOpen(true);
                    getUserConfig().setWeiChatPackageName("com.tencent.mm");
                    getUserConfig().save(mContext);
                } else {
                    getUserConfig().setWeiChatOpen(false);
                    getUserConfig().setWeiChatPackageName("com");
                    getUserConfig().save(mContext);
                }
            }
        });

        wbSv.setOnSwitchStateChangeListener(new ShSwitchView.OnSwitchStateChangeListener() {
            @Override
            public void onSwitchStateChange(boolean isOn) {
                if (isOn) {
                    getUserConfig().setWeiBoPackageName("com.sina.weibo");
                } else {
                    getUserConfig().setWeiBoPackageName("com");
                }
                getUserConfig().setIsweiBoOpen(isOn);
                getUserConfig().save(mContext);
            }
        });

        dingTalkSv.setOnSwitchStateChangeListener(new ShSwitchView.OnSwitchStateChangeListener() {
            @Override
            public void onSwitchStateChange(boolean isOn) {
                if (isOn) {
                    getUserConfig().setDingTalkPackageName("com.alibaba.android.rimet");
                } else {
                    getUserConfig().setDingTalkPackageName("com");
                }
                getUserConfig().setDingTalkOpen(isOn);
                getUserConfig().save(mContext);
            }
        });

        // The new switch value is ignored: any change opens the system notification-listener
        // settings. onResume later sets the switch from the real access state.
        notificationSv.setOnSwitchStateChangeListener(new ShSwitchView.OnSwitchStateChangeListener() {
            @Override
            public void onSwitchStateChange(boolean isOn) {
                openNotificationAccess();
            }
        });

        setApkMms.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        //自定义推送应用
        mAddMessagePush.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This row is shown only for models whose text contains "5+".
                Intent intent = new Intent(mContext, PackageAllpushActivity.class);
                startActivity(intent);
            }
        });
        setting_background.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(mContext, MessagePushSettingActivity.class));
            }
        });

        //灭屏发消息
        screenSv.setOnSwitchStateChangeListener(new ShSwitchView.OnSwitchStateChangeListener() {
            // Only turning the switch on records the "screen_msg_flag" analytics event. Both
            // directions update and save the UserConfig obtained from getInstance() with no
            // context.
            @Override
            public void onSwitchStateChange(boolean isOn) {
                if (isOn) {
                    MobclickAgent.onEvent(mContext, "screen_msg_flag");
                    UserConfig.getInstance().setScreenOn(true);
                } else {
                    UserConfig.getInstance().setScreenOn(false);
                }
                UserConfig.getInstance().save(mContext);
            }
        });



    }

    /**
     * Gson maps the JSON string onto FMdeviceInfo; null input yields null, which initView checks.
     */
    private FMdeviceInfo jsonToFMdeviceInfo(String string) {
        Gson gson = new Gson();
        return gson.fromJson(string, FMdeviceInfo.class);
    }

    /**
     * Every listener calls this afresh instead of caching the config, so each one reads the
     * UserConfig instance for this context.
     */
    @Override
    protected UserConfig getUserConfig() {
        return UserConfig.getInstance(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Without notification-listener access, the four app switches and setMsgSv are disabled.
        // Granting access in settings and returning re-enables them here.
        if (!isEnabled(this)) {
            qqSv.setEnabled(false);
            wxSv.setEnabled(false);
            wbSv.setEnabled(false);
            dingTalkSv.setEnabled(false);
            setMsgSv.setEnabled(false);
        } else {
            qqSv.setEnabled(true);
            wxSv.setEnabled(true);
            wbSv.setEnabled(true);
            dingTalkSv.setEnabled(true);
            setMsgSv.setEnabled(true);
        }
        // notificationSv is set from isEnabled with setOnNoCallBack, so its state here follows the
        // real permission rather than the last tap.
        if (!isEnabled(this)) {
            notificationSv.setOnNoCallBack(false);
        } else {
            notificationSv.setOnNoCallBack(true);
        }
    }

    @SuppressLint("NewApi")
    private void showConfirmDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(getString(R.string.notification_push_open))
                .setTitle(getString(R.string.notification_push_title))
                .setIconAttribute(android.R.attr.alertDialogIcon)
                .setCancelable(true)
                .setPositiveButton(android.R.string.ok,
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog,
                                                int id) {
                                openNotificationAccess();
                            }
                        })
                .setNegativeButton(android.R.string.cancel,
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog,
                                                int id) {
                                // 如果取消被点击了,那么什么都不做
                            }
                        });
        AlertDialog alert = builder.create();
        alert.show();
    }

    /**
     * The settings action and the Settings.Secure key are written as literal strings here.
     */
    private static final String ACTION_NOTIFICATION_LISTENER_SETTINGS =
            "android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS";
    private static final String ENABLED_NOTIFICATION_LISTENERS = "enabled_notification_listeners";

    /**
     * 是否有使用通知的权限
     *
     * @param context
     * @return
     */
    public static boolean isEnabled(Context context) {

        // 获取允许获取通知栏信息应用列表
        String pkgName = context.getPackageName();
        // The secure setting holds colon-separated flattened component names of the form
        // "package/class". The result is true as soon as any entry parses to a component in this
        // app's package. It is false when the setting is null, empty or has no such entry.
        final String flat = Settings.Secure.getString(context.getContentResolver(),
                ENABLED_NOTIFICATION_LISTENERS);
        if (!TextUtils.isEmpty(flat)) {
            final String[] names = flat.split(":");
            for (int i = 0; i < names.length; i++) {
                final ComponentName cn = ComponentName.unflattenFromString(names[i]);
                if (cn != null) {
                    if (TextUtils.equals(pkgName, cn.getPackageName())) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * noRefreshDataOnStart is set to true before leaving for system settings and set back to false
     * in back(). If starting the settings screen throws, the exception is logged and the
     * no_support_for_this_phone toast is shown.
     */
    private void openNotificationAccess() {
        try {
            MelsaviaApplication.getInstance().noRefreshDataOnStart = true;
            startActivity(new Intent(ACTION_NOTIFICATION_LISTENER_SETTINGS));
        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.e(e.toString());
            MelsaviaApplication.showToast(R.string.no_support_for_this_phone);
        }
    }

    /**
     * resultCode 60 carries the "apkName" and "apkPackage" extras, which are shown as
     * "name-package" and saved. Any other result leaves a saved app in place. With no saved name,
     * though, the SMS switch and its static flag are turned off and the app row is disabled.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        System.out.println("resultCode===" + resultCode);
        if (resultCode == 60) {
            setApkMms.setDescription(data.getStringExtra("apkName") + "-" + data.getStringExtra("apkPackage"));
            getUserConfig().setApkName(data.getStringExtra("apkName"));
            getUserConfig().setApkPackage(data.getStringExtra("apkPackage"));
            getUserConfig().save(mContext);
        } else {
            if (getUserConfig().getApkName() == null || getUserConfig().getApkName().equals("")) {
                smsSv.setOn(false);
                MelsaviaApplication.smsAlert = false;
                setApkMms.setEnabled(false);
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /*
     * 短信app添加
     */
    private void addPackage() {
        // Looks for installed system apps whose package appears in either SMS package list,
        // matched as text inside each Arrays.toString result; for example, "[a.b, c.d]" contains
        // "a.b". Each such app whose label passes Util.isSmsApp is shown and saved in turn, so the
        // last match in the installed list wins. With no match, the saved app is left unchanged.
        packageNames = Util.getSmsApps(this);
        packageNamesTwo = Util.getSmsAppsTwo(this);
        AppInfo tmpInfo;
        PackageManager packageManager = getPackageManager();
        List<PackageInfo> packageInfos = packageManager.getInstalledPackages(PackageManager.GET_PERMISSIONS);
        for (int i = 0; i < packageInfos.size(); i++) {
            PackageInfo packageInfo = packageInfos.get(i);
            if ((Arrays.toString(packageNames).contains(packageInfo.packageName) || Arrays.toString(packageNamesTwo).contains(packageInfo.packageName)) && (packageInfo.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) > 0) {
                tmpInfo = new AppInfo();
                tmpInfo.setAppName(packageInfo.applicationInfo.loadLabel(packageManager).toString());
                tmpInfo.setPackageName(packageInfo.packageName);
                tmpInfo.setVersionName(packageInfo.versionName);
                tmpInfo.setVersionCode(packageInfo.versionCode);
                tmpInfo.setAppIcon(packageInfo.applicationInfo.loadIcon(packageManager));
                if (Util.isSmsApp(tmpInfo.getAppName())) {
                    setApkMms.setDescription(tmpInfo.getAppName() + "-" + tmpInfo.getPackageName());
                    getUserConfig().setApkName(tmpInfo.getAppName());
                    getUserConfig().setApkPackage(tmpInfo.getPackageName());
                    getUserConfig().save(mContext);
                }
            }
        }
    }

    /**
     * 监听Back键按下事件
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Only the key-down of back is consumed and turned into back(). Other events, including
        // the back key-up, go to the default dispatch.
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
                back();
                return true;
            }
        }
        return super.dispatchKeyEvent(event);
    }

    /**
     * Sends notificationSv's state as 1 or 0 through ZGBaseUtils.setMsgNotificationSwitch and
     * resets noRefreshDataOnStart. When messageBackgroundSetting is 0, the screen stays open
     * behind MessageSetDialog. Choice 1 cancels the dialog and finishes; choice 2 opens
     * MessagePushSettingActivity and keeps this screen. Otherwise, or if anything throws, the base
     * back() runs.
     */
    @Override
    public void back() {
        try {
            MelsaviaApplication.getInstance().noRefreshDataOnStart = false;
            if (notificationSv.isOn()) {
                ZGBaseUtils.setMsgNotificationSwitch(getApplicationContext(), 1);
            } else {
                ZGBaseUtils.setMsgNotificationSwitch(getApplicationContext(), 0);
            }
            if (V3_userConfig.getInstance().getMessageBackgroundSetting() == 0) {
                final MessageSetDialog dialog = new MessageSetDialog(mContext);
                dialog.setOnButtonClickListener(new MessageSetDialog.OnButtonClickListener() {

                    @Override
                    public void onButtonClick(View view, int which) {
                        if (which == 1) {
                            dialog.cancel();
                            finish();
                        } else if (which == 2) {
                            startActivity(new Intent(mContext, MessagePushSettingActivity.class));
                            dialog.dismiss();
                        }
                    }
                });
                dialog.show();
            } else {
                super.back();
            }

        } catch (Exception e) {
            e.printStackTrace();
            super.back();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
