/*
 * Runs the settings screen: one click handler routes each row to another screen, a toggle, a
 * dialog, a service check, or logout. Settings live in the UserConfig, V3_userConfig and
 * WeightUserConfig singletons, and the code calls save explicitly after changing them. The
 * log-upload and clear-cache dialogs are built once, reused on later taps, and dismissed in
 * onDestroy.
 */
package com.telrevio.healthy.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import androidx.appcompat.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import com.bumptech.glide.Glide;
import com.telrevio.healthy.R;
import com.telrevio.healthy.activity.common.BaseActivity;
import com.telrevio.healthy.activity.weight.model.WeightUserConfig;
import com.telrevio.healthy.common.UI;
import com.telrevio.healthy.common.MelsaviaApplication;
import com.telrevio.healthy.homepage_4.utils.BaseUtils;
import com.telrevio.healthy.moldel.DailySport;
import com.telrevio.healthy.moldel.UserConfig;
import com.telrevio.healthy.moldel.version_3.CurrData_0x29;
import com.telrevio.healthy.moldel.version_3.userconfig.V3_userConfig;
import com.telrevio.healthy.push.PushUtils;
import com.telrevio.healthy.service.UploadLogService;
import com.telrevio.healthy.util.BluetoothUtil;
import com.telrevio.healthy.util.Util;
import com.telrevio.healthy.view.SelectinfoView;
import com.youzan.sdk.YouzanSDK;

import de.greenrobot.event.EventBus;

import net.bravevel.app.AppManager;
import net.bravevel.app.factory.ThreadPoolExecutorProxyFactory;
import net.bravevel.app.util.TDevice;

import org.kymjs.kjframe.KJBitmap;

/**
 * Registers itself as the click listener on every row and the exit button, and branches on the
 * clicked view's id.
 */
public class SettingActivity extends BaseActivity implements View.OnClickListener{

    private Context                   mContext;
    /**
     * Built on first use by showClearCacheDialog and reused afterwards. It is null until the user
     * first opens it.
     */
    private AlertDialog               mClearDialog;
    /**
     * Built on first use by showUpdateDialog. Its message is reset on every show, while its
     * buttons are fixed when it is built.
     */
    private AlertDialog               mUpdateDialog;
    private SelectinfoView            mSettingUploadLog;
    private SelectinfoView            mSettingCheckService;
    private SelectinfoView            mSettingsModifyPassword;
    private SelectinfoView            mSettingsSyncData;
    private int num;
    SelectinfoView settingAccountBinding,settingsClearCache,settingsHelp,settingsAbout,settingsNotification;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        mContext = this;
        setLeftBackTo();
        setTitleText(R.string.my_setting);
        // Reads the "num" extra, defaulting to 0 when the caller passes none.
        num=getIntent().getIntExtra("num",0);
        initView();
    }
    private void initView() {
        //账户绑定
        settingAccountBinding=(SelectinfoView)findViewById(R.id.setting_account_binding);
        //清理缓存
        settingsClearCache=(SelectinfoView)findViewById(R.id.settings_clear_cache);
        //帮助
        settingsHelp=(SelectinfoView)findViewById(R.id.settings_help);
        //关于
        settingsAbout=(SelectinfoView)findViewById(R.id.settings_about);
        //通知
        settingsNotification=(SelectinfoView)findViewById(R.id.settings_notification);
        //日志上传
        mSettingUploadLog = (SelectinfoView) findViewById(R.id.settings_uploadLog);
        //检测服务
        mSettingCheckService = (SelectinfoView) findViewById(R.id.settings_check_service);
        //修改密码
        mSettingsModifyPassword = (SelectinfoView) findViewById(R.id.settings_modify_password);
        //同步数据
        mSettingsSyncData = (SelectinfoView) findViewById(R.id.settings_sync_data);
        //退出当前帐号
         Button myExitBtn=(Button)findViewById(R.id.my_exit_btn);
        settingAccountBinding.setOnClickListener(this);
        settingsClearCache.setOnClickListener(this);
        settingsHelp.setOnClickListener(this);
        settingsAbout.setOnClickListener(this);
        settingsNotification.setOnClickListener(this);
        mSettingUploadLog.setOnClickListener(this);
        mSettingCheckService.setOnClickListener(this);
        mSettingsModifyPassword.setOnClickListener(this);
        mSettingsSyncData.setOnClickListener(this);
        myExitBtn.setOnClickListener(this);
        // The notification row's label is set from the stored show flag, so it reflects the saved
        // state each time the screen opens.
        if(V3_userConfig.getInstance(mContext).isShow_flag()){
            settingsNotification.setMessageText(getString(R.string.open));
        }else {
            settingsNotification.setMessageText(getString(R.string.close));
        }
        // Hides the password row when the stored login type equals "qq", ignoring case. A null or
        // empty login type leaves the row visible.
        if(!TextUtils.isEmpty(V3_userConfig.getInstance(mContext).getLoginType())&&
                (V3_userConfig.getInstance(mContext).getLoginType().equalsIgnoreCase("qq")||
                        V3_userConfig.getInstance(mContext).getLoginType().equalsIgnoreCase("qq"))){
            mSettingsModifyPassword.setVisibility(View.GONE);
        }else{
            mSettingsModifyPassword.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Each dialog is only dismissed if it was ever built. A dialog still showing when the
        // activity is destroyed would otherwise leak its window.
        if (mClearDialog != null) {
            mClearDialog.dismiss();
        }
        if (mUpdateDialog != null) {
            mUpdateDialog.dismiss();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.setting_account_binding:
                //账户绑定
                Intent accountIntent=new Intent(mContext,BindSettingActivity.class);
                startActivity(accountIntent);
                break;
            case R.id.settings_clear_cache:
                //清理缓存
                showClearCacheDialog();
                break;
            case R.id.settings_notification:
                //推送
                if(V3_userConfig.getInstance(mContext).isShow_flag()){
                    V3_userConfig.getInstance(mContext).setShow_flag(false);
                    settingsNotification.setMessageText(getString(R.string.close));
                }else{
                    V3_userConfig.getInstance(mContext).setShow_flag(true);
                    settingsNotification.setMessageText(getString(R.string.open));
                }
                V3_userConfig.getInstance(mContext).save(mContext);
                //发消息通知首页更新步数显示
                EventBus.getDefault().post(new CurrData_0x29(UserConfig.getInstance().getDailyStep(),
                        UserConfig.getInstance().getDailycalory()));
                break;
            case R.id.settings_modify_password:
                //修改密码
                Intent modifyIntent=new Intent(mContext,ModifyPasswordActivity.class);
                startActivity(modifyIntent);
                break;
            case R.id.settings_help:
                //帮助
                Intent helpIntent=new Intent(mContext,HelpActivity.class);
                startActivity(helpIntent);
                break;
            case R.id.settings_sync_data:
                //同步数据
                Intent syncIntent=new Intent(mContext,SyncMarketDataActivity.class);
                startActivity(syncIntent);
                break;
            case R.id.settings_uploadLog:
                showUpdateDialog();
                break;
            case R.id.settings_check_service:
                // The return value is treated as a status code: 2 shows the "running" toast, 4
                // shows the notification-permission toast, and any other value shows "not
                // running".
                int type = Util.ensureCollectorRunning();
                if (type == 2) {

                    MelsaviaApplication.showToast(R.string.message_service_run);
                } else if (type == 4) {
                    MelsaviaApplication.showToast(R.string.notification_permission);
                } else {

                    MelsaviaApplication.showToast(R.string.message_service_not_run);
                }
                break;
            case R.id.settings_about:
                //关于我们
                Intent aboutIntent=new Intent(mContext,AboutUsActivity.class);
                startActivity(aboutIntent);
                break;
            case R.id.my_exit_btn:
                //退出当前账号
                BluetoothUtil.unbindDevice(false);
                //如果用户退出了，清空当前存储的步数
                BaseUtils.initSPStep(getApplicationContext());
                KJBitmap kjBitmap=new KJBitmap();
                kjBitmap.cleanCache();
                UI.startSignin(this);
                AppManager.getAppManager().finishAllActivity();
                // The uid goes back to 0, text fields become empty, and daily totals become "0"
                // for steps and "0.0" for distance and calories. The QQ and WeChat open ids and
                // the icon are set to null rather than empty.
                UserConfig.getInstance(mContext).setNewUID(0);
                UserConfig.getInstance(mContext).setUserName("");
                UserConfig.getInstance(mContext).setBitmap("");
                UserConfig.getInstance(mContext).setPassword("");
                UserConfig.getInstance(mContext).setPhotoURL("");
                UserConfig.getInstance(mContext).setTypes("");
                UserConfig.getInstance(mContext).setDailyStep("0");
                UserConfig.getInstance(mContext).setDailydistance("0.0");
                UserConfig.getInstance(mContext).setDailycalory("0.0");
                UserConfig.getInstance(mContext).setDerviceAddress("");
                UserConfig.getInstance(mContext).setDerviceName("");
                UserConfig.getInstance(mContext).setUserName("");
                UserConfig.getInstance(mContext).setDeviceModel("");
                UserConfig.getInstance(mContext).setQqOpenId(null);
                V3_userConfig.getInstance(mContext).setWxLoingOrBind(5);
                V3_userConfig.getInstance(mContext).setWechatOpenId(null);
                V3_userConfig.getInstance().setWxbindAddress("");
                V3_userConfig.getInstance().setLastDeviceAddress("");
                V3_userConfig.getInstance(mContext).setIcon(null);
                V3_userConfig.getInstance().setNewProtocol(false);
                V3_userConfig.getInstance(mContext).setLogin(false);
                // The login name is captured here and written back below when it is non-empty, so
                // it survives the logout reset.
                String user = V3_userConfig.getInstance(mContext).getLoginName();
                //退出时，重置体重用户信息的上次获取时间
                WeightUserConfig.getInstance().setLastGetUserTime(0);
                V3_userConfig.getInstance().setErrorIndex(0);
                WeightUserConfig.getInstance().save();
                //退出登录，运动列表数据清空
                DailySport dailySport = new DailySport();
                // Replaces the stored sport list with the JSON form of a newly constructed
                // DailySport.
                UserConfig.getInstance(mContext).setDailySport(dailySport.toJson());
                //退出登录，保留login_name
                if (!TextUtils.isEmpty(user)) {
                    V3_userConfig.getInstance(mContext).setLoginName(user);
                }
                //每次退出登录后，恢复绑定状态
                V3_userConfig.getInstance().setDiscuzBind(0);
                // Persists all the fields changed above on both configs. The Youzan SDK and push
                // service are signed out afterwards, and this screen closes.
                UserConfig.getInstance(mContext).save(mContext);
                V3_userConfig.getInstance(mContext).save(mContext);
                YouzanSDK.userLogout(mContext);
                PushUtils.logout(this);
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * Shows the log-upload confirmation. The message is chosen on every call: uploadLog_tip2 when
     * TDevice.getNetworkType() returns 1, otherwise uploadLog_tip.
     */
    private void showUpdateDialog() {
        if (mUpdateDialog == null) {
            AlertDialog.Builder aBuilder = new AlertDialog.Builder(this);
            aBuilder.setTitle(R.string.prompt)
                    .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int whichButton) {
                            dialog.dismiss();
                        }
                    })
                    .setPositiveButton(R.string.club_common_confirm, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int whichButton) {
                            dialog.dismiss();
                            // Confirming starts UploadLogService with the extra today_log set to
                            // true. Cancelling only closes the dialog.
                            Intent serviceIntent = new Intent(SettingActivity.this, UploadLogService.class);
                            serviceIntent.putExtra("today_log", true);
                            startService(serviceIntent);
                        }
                    });
            mUpdateDialog = aBuilder.create();
        }
        if (TDevice.getNetworkType() == 1){
            mUpdateDialog.setMessage(getString(R.string.uploadLog_tip2));
        }else {
            mUpdateDialog.setMessage(getString(R.string.uploadLog_tip));
        }
        mUpdateDialog.show();
    }

    /**
     * Shows the cache-clearing confirmation. Confirming clears Glide's disk and memory caches and
     * resets the stored club logo time.
     */
    private void showClearCacheDialog() {
        if (mClearDialog == null) {
            AlertDialog.Builder aBuilder = new AlertDialog.Builder(this);
            aBuilder.setTitle(R.string.prompt);
            aBuilder.setMessage(R.string.clean_cache_mes);
            aBuilder.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int whichButton) {
                    dialog.dismiss();
                }
            });
            aBuilder.setPositiveButton(R.string.club_common_confirm, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int whichButton) {
                    // Glide's disk cache has to be cleared off the main thread, so it is handed to
                    // the shared thread pool. The memory cache is cleared on the main thread right
                    // after.
                    ThreadPoolExecutorProxyFactory.getThreadPoolExecutorProxy().execute(new Runnable() {
                        @Override
                        public void run() {
                            Glide.get(getApplicationContext()).clearDiskCache();
                        }
                    });
                    Glide.get(getApplicationContext()).clearMemory();
                    // Sets the stored club logo time to "0" and saves it.
                    V3_userConfig.getInstance(mContext).setClubLogoTime(String.valueOf(0));
                    V3_userConfig.getInstance(mContext).save(mContext);
                    dialog.dismiss();
                }
            });
            mClearDialog = aBuilder.create();
        }
        mClearDialog.show();
    }
}
