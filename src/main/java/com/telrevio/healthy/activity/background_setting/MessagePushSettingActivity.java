/*
 * Screen that tells the user how to keep push messages arriving, with instructions and shortcuts
 * that depend on the phone brand. onCreate binds the views, creates the main-thread handler and
 * fills three instruction texts for the detected brand, SDK level and model. Each of the three
 * setting rows posts a numbered message to MyHandler. The handler maps message and brand to a
 * system app screen and launches it on a background executor through goManager. When that launch
 * throws, the code falls back to opening the package's launcher activity.
 */
package com.telrevio.healthy.activity.background_setting;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telrevio.healthy.R;
import com.telrevio.healthy.activity.common.BaseActivity;
import com.telrevio.healthy.gps_4.utils.ExecutorUtils;
import com.telrevio.healthy.homepage_4.ToastUtil;
import com.telrevio.healthy.moldel.version_3.userconfig.V3_userConfig;
import com.telrevio.healthy.util.Util;
import com.telrevio.healthy.view.SelectinfoView;
import com.socks.library.KLog;

import java.util.List;

/**
 *  消息推送跳转至后台设置界面
 */
public class MessagePushSettingActivity extends BaseActivity {

    /**
     * These three rows are bound together with their click listeners, and every click ends in
     * onClick.
     */
    @BindView(R.id.setting_background_app)
    SelectinfoView settingBackgroundApp;
    @BindView(R.id.setting_power_saving)
    SelectinfoView settingPowerSaving;
    @BindView(R.id.setting_power_on)
    SelectinfoView settingPowerOn;
    /**
     * Instruction texts filled by initView according to the brand flag.
     */
    @BindView(R.id.app_background_setting)
    TextView appBackgroundSetting;
    @BindView(R.id.app_power_saving_set)
    TextView appPowerSavingSet;
    @BindView(R.id.app_turn_on_set)
    TextView appTurnOnSet;
    /**
     * Created in onCreate on the main thread; clicks are turned into messages for it rather than
     * starting activities directly.
     */
    private MyHandler handler;
    private Context mContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_push_setting);
        // Binding must follow setContentView and come before initView, because initView writes
        // into the bound text views.
        ButterKnife.bind(this);
        setTitleText("推送稳定性设置");
        setLeftBackTo();
        handler = new MyHandler();
        mContext = this;
        initView();
    }

    private void initView() {
        // Opening this screen records a background-setting flag of 1 in the user config and saves
        // it immediately.
        V3_userConfig.getInstance().setMessageBackgroundSetting(1);
        V3_userConfig.getInstance().save(mContext);

        // getBrandFlag returns 1 for xiaomi, 2 for huawei or honor, 3 for oppo, 4 for vivo and 8
        // otherwise; MyHandler uses the same mapping.
        int index = getBrandFlag();
        switch (index){
            case 1:
                appBackgroundSetting.setText(getString(R.string.mi_setting_1));
                appPowerSavingSet.setText(getString(R.string.mi_setting_2));
                appTurnOnSet.setText(getString(R.string.mi_setting_3));
                break;
            case 2:
                // SDK 24 is the cut-off between the two sets of instruction strings for this
                // brand.
                if (Util.getPhoneSdkVersion()>=24){
                    appBackgroundSetting.setText(getString(R.string.huawei_setting_miui7_1));
                    appPowerSavingSet.setText(getString(R.string.huawei_setting_miui7_2));
                    appTurnOnSet.setText(getString(R.string.huawei_setting_miui7_3));
                }else{
                    appBackgroundSetting.setText(getString(R.string.huawei_setting_miui4_1));
                    appPowerSavingSet.setText(getString(R.string.huawei_setting_miui4_1));
                    appTurnOnSet.setText(getString(R.string.huawei_setting_miui4_2));
                }
                break;
            case 3:

                // The match is a case-sensitive substring test on the model string, so only models
                // containing exactly "oppor9" take this branch.
                if (Util.getModel().contains("oppor9")){
                    appBackgroundSetting.setText(getString(R.string.oppo_setting_r9_1));
                    appPowerSavingSet.setText(getString(R.string.oppo_setting_r9_2));
                    appTurnOnSet.setText(getString(R.string.oppo_setting_r9_3));
                } else{
                    appBackgroundSetting.setText(getString(R.string.oppo_setting_color21_1));
                    appPowerSavingSet.setText(getString(R.string.oppo_setting_color21_2));
                    appTurnOnSet.setText(getString(R.string.oppo_setting_color21_3));
                }
                break;
            case 4:
                appBackgroundSetting.setText(getString(R.string.vivo_setting_1));
                appPowerSavingSet.setText(getString(R.string.vivo_setting_2));
                appTurnOnSet.setText(getString(R.string.vivo_setting_3));
                break;
            // Any brand not listed above gets the generic instructions.
            default:
                appBackgroundSetting.setText(getString(R.string.other_setting_1));
                appPowerSavingSet.setText(getString(R.string.other_setting_2));
                appTurnOnSet.setText(getString(R.string.other_setting_3));
                break;
        }
    }

    @OnClick({R.id.setting_background_app, R.id.setting_power_saving, R.id.setting_power_on})
    public void onClick(View view) {
        try {
            switch (view.getId()) {
                case R.id.setting_background_app:
                    // Only the first two rows log the brand, SDK level and model before posting.
                    final String ad = "手机的品牌:" + Util.getPhoneBrand() + "Sdk的版本" + Util.getPhoneSdkVersion() + "model" + Util.getModel();
                    KLog.i(ad);
                    // Message codes 1, 2 and 3 select the background-app, power-saving and startup
                    // branches in MyHandler.
                    handler.sendEmptyMessage(1);
                    break;
                case R.id.setting_power_saving:
                    final String ad1 = "手机的品牌:" + Util.getPhoneBrand() + "Sdk的版本" + Util.getPhoneSdkVersion() + "model" + Util.getModel();
                    KLog.i(ad1);
                    handler.sendEmptyMessage(2);
                    break;
                case R.id.setting_power_on:
                    handler.sendEmptyMessage(3);
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The comparison is exact and case-sensitive; for example, a brand string of "Xiaomi" would
     * fall to the default and give 8.
     */
    private int getBrandFlag() {
        //xiaomi  huawei honor  oppo  vivo
        int flag;
        switch (Util.getPhoneBrand()) {
            case "xiaomi":
                flag = 1;
                break;
            case "huawei":
            case "honor":
                flag = 2;
                break;
            case "oppo":
                flag = 3;
                break;
            case "vivo":
                flag = 4;
                break;
            default:
                // 8 makes MyHandler show a toast pointing the user to the written instructions.
                flag = 8;
                break;
        }
        return flag;
    }

    /**
     * Starts the given component on an executor thread. Any exception, such as the target activity
     * not existing on this device, falls back to opening the package's launcher activity.
     */
    private void goManager(final String packageName, final String className) {
        ExecutorUtils.getExecutorService().execute(new Runnable() {
            @Override
            public void run() {
                try {
                    // Because the component is set explicitly, this action string does not take
                    // part in choosing the target.
                    Intent intent = new Intent("com.telrevio.healthy");
                    // NEW_TASK is set because the intent is started from a worker thread, not from
                    // a UI callback.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    ComponentName comp = new ComponentName(packageName, className);
                    intent.setComponent(comp);
                    startActivity(intent);
                } catch (Exception e) {
                    doStartApplicationWithPackageName(packageName);
                    e.printStackTrace();
                }
            }
        });

    }


    /**
     * Opens a package's launcher activity. If the package is not installed, it returns quietly. If
     * the package has no launcher activity, next() throws NoSuchElementException, the outer catch
     * swallows it, and nothing opens.
     */
    private void doStartApplicationWithPackageName(String packagename) {

        // 通过包名获取此APP的信息
        try {
            PackageInfo packageinfo = null;
            try {
                // NameNotFoundException is caught here, so an absent package leaves packageinfo
                // null and is handled by the check below.
                packageinfo = getPackageManager().getPackageInfo(packagename, 0);
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
            if (packageinfo == null) {
                return;
            }

            // 创建一个类别为CATEGORY_LAUNCHER的该包名的Intent
            Intent resolveIntent = new Intent(Intent.ACTION_MAIN, null);
            resolveIntent.addCategory(Intent.CATEGORY_LAUNCHER);
            resolveIntent.setPackage(packageinfo.packageName);

            // 通过getPackageManager()的queryIntentActivities方法遍历
            List<ResolveInfo> resolveinfoList = getPackageManager()
                    .queryIntentActivities(resolveIntent, 0);
            // Only the first launcher activity found is used.
            ResolveInfo resolveinfo = resolveinfoList.iterator().next();
            if (resolveinfo != null) {
                // packagename = 参数packname
                String packageName = resolveinfo.activityInfo.packageName;
                // 这个就是我们要找的该APP的LAUNCHER的Activity[组织形式：packagename.mainActivityname]
                String className = resolveinfo.activityInfo.name;
                // LAUNCHER Intent
                Intent intent = new Intent(Intent.ACTION_MAIN);
                intent.addCategory(Intent.CATEGORY_LAUNCHER);

                // 设置ComponentName参数1:packagename参数2:MainActivity路径
                ComponentName cn = new ComponentName(packageName, className);

                intent.setComponent(cn);
                startActivity(intent);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs on the main thread, since it was created in onCreate. It reads the brand flag again for
     * every message and picks a system screen from the message code combined with the brand.
     */
    private class MyHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            int index = getBrandFlag();
            // The toast is shown before the switch; none of the branches below handle flag 8, so
            // nothing is launched for other brands.
            if (index == 8) {
                ToastUtil.showToast("手机暂不支持跳转，可以参考下面文字进行设置");
            }
            switch (msg.what) {
                case 1:
                    // Background-app row: each brand gets its permission or security manager
                    // screen.
                    if (index == 1) {
                        goManager("com.miui.securitycenter", "com.miui.permcenter.MainAcitivty");
                    } else if (index == 2) {
                        if (Util.getPhoneSdkVersion() >= 24){
                            goManager("com.huawei.systemmanager", "com.huawei.permissionmanager.ui.MainActivity");
                        } else{
                            goManager("com.huawei.systemmanager", "com.huawei.permissionmanager.ui.MainActivity");
                        }
                    }else if(index == 3){
                        // r9 models use the coloros safecenter package, and other oppo models use
                        // the color safecenter package.
                        if (Util.getModel().contains("oppor9")){
                            goManager("com.coloros.safecenter",
                                    "com.coloros.safecenter.permission.singlepage.PermissionSinglePageActivity");
                        }else{
                            goManager("com.color.safecenter",
                                    "com.color.safecenter.permission.PermissionManagerActivity");
                        }

                    }else if(index == 4){
                      // For vivo the security app is opened at its launcher on the executor,
                      // rather than at a specific screen.
                      ExecutorUtils.getExecutorService().execute(new Runnable() {
                          @Override
                          public void run() {
                              doStartApplicationWithPackageName("com.iqoo.secure");
                          }
                      });

                    }
                    break;
                // Power-saving row: each brand gets its power or process-protection screen.
                case 2:
                    if (index == 1) {
                        goManager("com.android.settings.MiuiSettings", "com.miui.powerkeeper.ui.PowerHideModeActivity");
                    } else if (index == 2) {
                        if (Util.getPhoneSdkVersion() >= 24){
                            goManager("com.huawei.systemmanager",
                                    "com.huawei.systemmanager.optimize.process.ProtectActivity");
                        }else{
                            goManager("com.huawei.systemmanager", "com.huawei.permissionmanager.ui.MainActivity");
                        }
                    }else if(index == 3){
                        if (Util.getModel().contains("oppor9")){
                            // This call runs directly on the main thread, unlike the
                            // executor-based launches in the other branches.
                            doStartApplicationWithPackageName("com.color.safecenter");
                        }else{
                            goManager("com.color.safecenter",
                                    "com.color.purebackground.PureBackgroundSettingActivity");
                        }

                    }else if(index == 4){
                        ExecutorUtils.getExecutorService().execute(new Runnable() {
                            @Override
                            public void run() {
                                doStartApplicationWithPackageName("com.iqoo.secure");
                            }
                        });

                    }
                    break;
                // Startup row: each brand gets its startup-manager screen; xiaomi reuses the same
                // screen as the background row.
                case 3:
                    if (index == 1) {
                        goManager("com.miui.securitycenter", "com.miui.permcenter.MainAcitivty");
                    } else if (index == 2) {
                        if (Util.getPhoneSdkVersion() >= 24){
                            goManager("com.huawei.systemmanager",
                                    "com.huawei.systemmanager.startupmgr.ui.StartupNormalAppListActivity");
                        }else{
                            goManager("com.huawei.systemmanager",
                                    "com.huawei.systemmanager.optimize.process.ProtectActivity");
                        }


                    }else if(index == 3){
                        if (Util.getModel().contains("oppor9")){

                            goManager("com.coloros.safecenter",
                                    "com.coloros.safecenter.startupapp.StartupAppListActivity");
                        }else{
                            goManager("com.color.safecenter",
                                    "com.color.safecenter.permission.startup.StartupAppListActivity");
                        }

                    }else if(index == 4){
                        ExecutorUtils.getExecutorService().execute(new Runnable() {
                            @Override
                            public void run() {
                                doStartApplicationWithPackageName("com.iqoo.secure");
                            }
                        });

                    }
                    break;
                default:
                    break;
            }
        }

    }
}
