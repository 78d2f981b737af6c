/*
 * Drives a firmware upgrade of the connected band from a single screen. onCreate pauses data sync,
 * loads the stored device info and makes sure the Melsavia storage folder exists. initView then
 * starts checkFmVersion, whose server reply feeds message 6 on Myhandler, then uploadMacInfo, then
 * the file download reported to MyCallbackHandler. Tapping the progress ring sends message 1,
 * which puts the band into upgrade mode, and message 2 five seconds later, which starts a BLE
 * scan. The scan callback, or mScanTimeOutRunnable after 15 seconds, hands a file path and address
 * to a DFU service, whose broadcasts reach updateProgressBar. The fields model, fMdeviceInfo,
 * isScanning and bootloaderFlag are shared by these steps.
 */
package com.telrevio.healthy.activity;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import androidx.annotation.NonNull;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.appcompat.app.AlertDialog;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.telrevio.healthy.R;
import com.telrevio.healthy.SQLiteTable.TB_FM_download;
import com.telrevio.healthy.activity.common.BaseActivity;
import com.telrevio.healthy.biz.FirmwareUpgradeBiz.FirmwareUpgradeParamsBiz;
import com.telrevio.healthy.biz.dwonloadBiz.CallbackHandler;
import com.telrevio.healthy.biz.dwonloadBiz.DownloadService;
import com.telrevio.healthy.biz.dwonloadBiz.DownloadServiceBiz;
import com.telrevio.healthy.common.FileUtils;
import com.telrevio.healthy.common.TimeService;
import com.telrevio.healthy.common.MelsaviaApplication;
import com.telrevio.healthy.dialog.NewDfuService;
import com.telrevio.healthy.firmwareDFU.DfuService;
import com.telrevio.healthy.gps_4.eventbus.DeviceStatus;
import com.telrevio.healthy.moldel.FMdeviceInfo;
import com.telrevio.healthy.moldel.SyncData;
import com.telrevio.healthy.moldel.UserConfig;
import com.telrevio.healthy.moldel.eventbus.DeviceInfo;
import com.telrevio.healthy.moldel.version_3.uploadModel.Upgrade;
import com.telrevio.healthy.moldel.version_3.userconfig.V3_userConfig;
import com.telrevio.healthy.network.apiServer.APIFactory;
import com.telrevio.healthy.network.reqpojo.device.FwUpdate;
import com.telrevio.healthy.network.respPojo.returnmessage.RetCode;
import com.telrevio.healthy.network.respPojo.returnmessage.device.FwUpdateReturnMessage;
import com.telrevio.healthy.scanner.ScannerServiceParser;
import com.telrevio.healthy.task.v3_task.BackgroundThreadManager_upOrdown;
import com.telrevio.healthy.task.v3_task.DownloadUpgradeTask;
import com.telrevio.healthy.util.BluetoothUtil;
import com.telrevio.healthy.util.Constants;
import com.telrevio.healthy.util.JsonUtil;
import com.telrevio.healthy.util.LogUtil;
import com.telrevio.healthy.util.SdCardUtil;
import com.telrevio.healthy.util.Util;
import com.telrevio.healthy.view.TasksCompletedView;
import com.telrevio.healthy.widgets.dialog.BottomDialog;
import com.socks.library.KLog;
import com.melsavia.blemidautumn.bluetooth.SuperBleSDK;
import com.melsavia.blemidautumn.task.BackgroundThreadManager;
import com.melsavia.blemidautumn.task.BleWriteDataTask;
import com.melsavia.blemidautumn.utils.BluetoothUtils;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 固件升级
 */
public class HardwareUpdateActivity extends BaseActivity implements DownloadUpgradeTask.Callback {
    /**
     * Delay in milliseconds before mScanTimeOutRunnable runs after startScan. The scan therefore
     * gets 15 seconds to find the band before the activity connects directly to an address derived
     * from the stored fm_mac.
     */
    private static final long SCAN_DURATION = 15000;
    private TasksCompletedView mProgressBar;
    private String deviceAddress;
    private Context mContext;
    private BluetoothAdapter mBluetoothAdapter;
    private Myhandler mHandler;
    /**
     * Set to true only when the scan callback starts the bootloader.hex transfer. Every other DFU
     * start in connect and the scan callback resets it to false, and btn3listener reads it.
     */
    private boolean bootloaderFlag = false;
    /**
     * True between startScan and stopScan. Handler messages 2 and 3 read it to stop a running scan
     * before starting a new one.
     */
    private boolean isScanning = false;
    private static final int TYPE_HEX = 20;
    private static final int TYPE_IMG = 30;
    private static final int TYPE_ZIP = 10;
    private FMdeviceInfo fMdeviceInfo;
    private TextView error_message;
    private MyCallbackHandler myCallbackHandler;
    /**
     * Holds the last character of the advertised device name once the scan callback has found it
     * to be a digit. Until then it keeps its default of "3".
     */
    private String version = "3";
    /**
     * Set to 2 by sendMessage once the server's upgrade reply has ret code 0.
     */
    private int flag = 1;
    private int serviceVersion;
    /**
     * Built on the first call to showErrorDialog and reused on later calls. onDestroy dismisses it
     * if it is still showing.
     */
    private AlertDialog mDialog;
    /**
     * NORMAL is passed as getNewMac's type, so it selects the increment of the last MAC byte. The
     * value 2 of NORMAL_MAC_NULL equals the type that selects the decrement.
     */
    public static final int    NORMAL = 1;
    public static final int    NORMAL_MAC_NULL = 2;


    /**
     * The three retry labels share one action: queue a DownloadUpgradeTask once Bluetooth is on.
     * The file-error label only shows a toast.
     */
    private View.OnClickListener listener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.click_file_error:
                    Toast.makeText(HardwareUpdateActivity.this, R.string.activity_fmupdate_info, Toast.LENGTH_SHORT).show();
                    break;
                case R.id.click_download_error:
                        // With Bluetooth off, the system is asked to enable it with request code
                        // 0xff. onActivityResult acts only on code 50, so the user has to tap
                        // again after enabling.
                        if (!BluetoothUtils.isEnabledBluetooth(HardwareUpdateActivity.this)) {
                            MelsaviaApplication.showToast(R.string.bluetooth_tip);
                            Intent enableBT = new Intent("android.bluetooth.adapter.action.REQUEST_ENABLE");
                            startActivityForResult(enableBT, 0xff);
                        }else {
                            // The task is keyed by the user's UID. Its server reply comes back
                            // through sendMessage, which stores the MAC and starts the firmware
                            // download.
                            DownloadUpgradeTask task = new DownloadUpgradeTask(String.valueOf(UserConfig.getInstance(mContext).getNewUID()));
                            task.setCallback(HardwareUpdateActivity.this);
                            BackgroundThreadManager_upOrdown.getInstance().addTask(task);
                        }
                    break;
                case R.id.click_updata_error:
                        if (!BluetoothUtils.isEnabledBluetooth(HardwareUpdateActivity.this)) {
                            MelsaviaApplication.showToast(R.string.bluetooth_tip);
                            Intent enableBT = new Intent("android.bluetooth.adapter.action.REQUEST_ENABLE");
                            startActivityForResult(enableBT, 0xff);
                        }else {
                            DownloadUpgradeTask task = new DownloadUpgradeTask(String.valueOf(UserConfig.getInstance(mContext).getNewUID()));
                            task.setCallback(HardwareUpdateActivity.this);
                            BackgroundThreadManager_upOrdown.getInstance().addTask(task);
                        }
                    break;

                case R.id.click_restart_error:
                        if (!BluetoothUtils.isEnabledBluetooth(HardwareUpdateActivity.this)) {
                            MelsaviaApplication.showToast(R.string.bluetooth_tip);
                            Intent enableBT = new Intent("android.bluetooth.adapter.action.REQUEST_ENABLE");
                            startActivityForResult(enableBT, 0xff);
                        }else {
                            DownloadUpgradeTask task = new DownloadUpgradeTask(String.valueOf(UserConfig.getInstance(mContext).getNewUID()));
                            task.setCallback(HardwareUpdateActivity.this);
                            BackgroundThreadManager_upOrdown.getInstance().addTask(task);
                        }
                    break;
                default:
                    break;
            }
        }
    };

    @TargetApi(Build.VERSION_CODES.KITKAT)
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration is needed for onEventMainThread to receive DeviceInfo events.
        // DeviceStatus(1) here is paired with DeviceStatus(2) in onDestroy, and sync is stopped so
        // upgrade commands are not queued behind sync traffic.
        EventBus.getDefault().register(this);
        EventBus.getDefault().post(new DeviceStatus(1));
        SyncData.getInstance().stopSyncDataAll();

        setContentView(R.layout.activity_hardware);
        setTitleText(R.string.firmwareupdate_version_update);
        setLeftBackTo();
        mContext = this;
        // The last device address is cleared and saved only when it is non-empty, so no save
        // happens when nothing changes.
        if(!TextUtils.isEmpty(V3_userConfig.getInstance().getLastDeviceAddress())){
            V3_userConfig.getInstance().setLastDeviceAddress("");
            V3_userConfig.getInstance().save(this);
        }
        myCallbackHandler = new MyCallbackHandler();
        // Device info comes from the stored JSON first. Otherwise, if the band is connected, a
        // firmware-information command is queued and an empty FMdeviceInfo is used until
        // onEventMainThread refreshes it. If neither applies, fMdeviceInfo stays null and getModel
        // yields "".
        if (!TextUtils.isEmpty(UserConfig.getInstance(mContext).getDevicesInfo())) {
            fMdeviceInfo = jsonToFMdeviceInfo(UserConfig.getInstance(mContext).getDevicesInfo());
        } else if (BluetoothUtil.isConnected()) {
            byte[] data5 = SuperBleSDK.getSDKSendBluetoothCmdImpl(mContext).getFirmwareInformation();
            BleWriteDataTask task6 = new BleWriteDataTask(mContext, data5);
            BackgroundThreadManager.getInstance().addTask(task6);
            fMdeviceInfo = new FMdeviceInfo();
        }

        mHandler = new Myhandler();
        final BluetoothManager bluetoothManager =
                (BluetoothManager) mContext.getSystemService(Context.BLUETOOTH_SERVICE);
        // This adapter is the one startScan, stopScan and handler message 5 use to start and stop
        // the LE scan.
        mBluetoothAdapter = bluetoothManager.getAdapter();
        MelsaviaApplication.flag = false;

        // sd卡存在且Zeroner目录不存在时创建目录
        if (FileUtils.checkSaveLocationExists() && !FileUtils.checkFileExists("Melsavia")) {
                boolean flag = FileUtils.createDirectory("Melsavia");
                if (!flag) {// 创建失败时，尝试其他存储卷
                    String[] sdPath = FileUtils.getVolumePaths(mContext);
                    // 当获取到的sd卡多余一个时
                    if (sdPath.length > 1) {
                        for (int i = 0; i < sdPath.length; i++) {
                            if (sdPath[i] != null) {
                                try {
                                    File file1 = new File(sdPath[i] + "/Melsavia");
                                    if (Environment.getStorageState(file1).equals(
                                            Environment.MEDIA_MOUNTED)) {
                                        FileUtils.mkdirFile(sdPath[i] + "/Melsavia/android.txt");
                                    }
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    }
                }
        }else {
            //Zeroner上位机路径
            String path = SdCardUtil.getSDCardPath();
            boolean flag = FileUtils.checkFilePathExists(path + File.separator + "Melsavia");
            LogUtil.file("是否存在sd卡文件" +flag);
            if (!flag) {
                LogUtil.file("创建存在sd卡文件"+flag);
                try {
                    FileUtils.mkdirFile(path + "/Melsavia/android.txt");
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        //外部SD卡的路劲
        String path = SdCardUtil.getSDCardPath();
        boolean flag = FileUtils.checkFilePathExists(path + File.separator + "Melsavia");
        LogUtil.file("是否存在sd卡文件" +flag);
        if (!flag) {
            LogUtil.file("创建存在sd卡文件"+flag);
            try {
                FileUtils.mkdirFile(path + "/Melsavia/android.txt");
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        // initView must run before error_message is used below, because it does the view lookup.
        // It also fires the server version check.
        initView();
        if(flag){
            error_message.setText(R.string.dfu_version_file_create_success);
        }else{
            error_message.setText(R.string.activity_fmupdate_info);
        }

        // The DFU progress and error broadcasts arrive on this local receiver. onDestroy
        // unregisters it.
        LocalBroadcastManager manager = LocalBroadcastManager.getInstance(this);
        manager.registerReceiver(mDfuUpdateReceiver, makeDfuUpdateIntentFilter());
    }

    private void initView() {
        // mProgressBar is looked up before checkFmVersion runs, because that method writes status
        // text to it.
        mProgressBar = (TasksCompletedView) findViewById(R.id.tasks_view);

        TextView pelmenexName = (TextView) findViewById(R.id.pelmenex_watch_name);
        TextView power = (TextView) findViewById(R.id.pelmenex_power);
        TextView pelmenex_model = (TextView) findViewById(R.id.pelmenex_model);
        TextView pelmenex_date = (TextView) findViewById(R.id.pelmenex_date);
        TextView pelmenex_barcode = (TextView) findViewById(R.id.pelmenex_barcode);
        TextView pelmenex_version_code = (TextView) findViewById(R.id.pelmenex_version_code);
        error_message = (TextView)findViewById(R.id.error_message_push);
        mProgressBar.setOnClickListener(btn3listener);
        // The ring starts out not clickable. It becomes clickable when the download finishes, when
        // MyCallbackHandler.onSuccess runs, or when a DFU transfer is started.
        mProgressBar.setClickable(false);

        checkFmVersion();

        pelmenexName.setText(R.string.pelmenex_watch_name);
        power.setText(getString(R.string.pelmenex_power));
        pelmenex_model.setText(getString(R.string.pelmenex_model));
        pelmenex_barcode.setText(getString(R.string.pelmenex_product_barcode));
        pelmenex_date.setText(getString(R.string.pelmenex_product_date));
        // The firmware version line is filled only when both the device info and its software
        // version are non-null. Otherwise the layout's default text stays.
        if (fMdeviceInfo != null) {
            if(fMdeviceInfo.getSwversion() != null)
            pelmenex_version_code.setText(getString(R.string.pelmenex_fm_version, fMdeviceInfo.getSwversion()));
        }

        TextView fileError = (TextView) findViewById(R.id.click_file_error);
        TextView downError = (TextView) findViewById(R.id.click_download_error);
        TextView updateError = (TextView) findViewById(R.id.click_updata_error);
        TextView updateOverError = (TextView) findViewById(R.id.click_restart_error);
        fileError.setOnClickListener(listener);
        downError.setOnClickListener(listener);
        updateError.setOnClickListener(listener);
        updateOverError.setOnClickListener(listener);
    }

    /**
     * Click handler for the progress ring, which starts the on-device part of the upgrade.
     */
    private View.OnClickListener btn3listener = new View.OnClickListener() {
        @Override
        public void onClick(View arg0) {
            // A connected band with an empty stored power value gets only a low-power toast.
            // Otherwise message 1 switches the band into upgrade mode at once, and message 2
            // starts scanning 5000 ms later.
            if (BluetoothUtil.isConnected() && TextUtils.isEmpty(UserConfig.getInstance(mContext).getPower())) {
                Toast.makeText(mContext, R.string.dfu_prower_low, Toast.LENGTH_SHORT).show();
            } else {
                mHandler.sendEmptyMessage(1);
                mHandler.sendEmptyMessageDelayed(2, 5000);
                if (bootloaderFlag) {
                    mHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                        }
                    }, 5000);
                }
            }

        }
    };

    // 非dialog平台：mac最后一个字节加一(type 1)或减一(type 2)，在00和FF之间循环
    private String getNewMac(String mac,int type) {
        // Dialog models return the address unchanged, not even uppercased. Example, type 1:
        // "aa:bb:cc:dd:ee:0a" gives 10, then 11, then "b" padded to "0b", so the result is
        // "AA:BB:CC:DD:EE:0B". Any other type leaves the number as it is but still pads and
        // uppercases it.
        if (!isDialog()) {
            String oneMac = mac.substring(0, mac.lastIndexOf(":") + 1);
            // Integer.parseInt throws NumberFormatException if the part after the last colon is
            // not hex.
            int newTwoMac = Integer.parseInt(mac.substring(mac.lastIndexOf(":") + 1, mac.length()), 16);
            if(type == 1){
                if (newTwoMac == 255) {
                    newTwoMac = 0;
                } else {
                    newTwoMac = newTwoMac + 1;
                }
            }else if(type == 2){
                if (newTwoMac == 0) {
                    newTwoMac = 255;
                } else {
                    newTwoMac = newTwoMac - 1;
                }
            }
            String last = Integer.toHexString(newTwoMac);
            String newMac = oneMac + (last.length() == 1 ? "0" + last : last);
            LogUtil.file("旧mac====>" + mac + "新mac" + newMac);
            mac = newMac;
            mac = mac.toUpperCase();
        }
        return mac;
    }

    private boolean isDialog(){
        // Dialog platform models are recognised by substring. An empty model matches none of the
        // three and so counts as non-dialog.
        return getModel().contains("I6HR") || getModel().contains("I6NH") ||getModel().contains("I6PB");
    }

    // 上传mac地址
    private void uploadMacInfo() {
        try {
            // A missing "firmware" or "download_link" key throws JSONException. The catch at the
            // end only prints it, so no download starts.
            JSONObject fwVersionInfoObject = new JSONObject(UserConfig.getInstance(mContext).getFmVersionInfo());
            final String url = fwVersionInfoObject.getJSONObject("firmware").getString("download_link");
            String model = getModel();
            // A non-empty fm_mac was stored by checkFmVersion or sendMessage. An empty one sends
            // the code to the server-lookup path in the else branch.
            if(!TextUtils.isEmpty(V3_userConfig.getInstance(mContext).getFm_mac())){
                // On non-dialog models the stored address is raised by one, so a stored
                // "...:EE:FF" is recorded as "...:EE:00".
                String newmac = getNewMac(V3_userConfig.getInstance(mContext).getFm_mac(),1);
            TB_FM_download fm = new TB_FM_download();
            fm.setMac(newmac);
            fm.setUrl(url);
            LogUtil.file("保存的固件下载地址",url);
            // An existing row for this MAC gets its URL updated. Otherwise a new row is saved, but
            // only when both the MAC and the URL are non-null.
            if (newmac != null && FirmwareUpgradeParamsBiz.getInstance().queryMacExists(newmac)) {
                FirmwareUpgradeParamsBiz.getInstance().uploadMacUrl(fm);
            } else if (newmac != null && url != null) {
                fm.save();
            }
            // The request body sits under the "body" key and carries the UID, the derived MAC, the
            // URL and the model.
            HashMap<String, Object> params = new HashMap<>();
            Upgrade upgrade = new Upgrade();
            upgrade.setUid(UserConfig.getInstance(mContext).getNewUID());
            upgrade.setMac(newmac);
            upgrade.setUrl(url);
            upgrade.setModel(model);
            params.put("body", upgrade);
            Call<RetCode> call = APIFactory.getInstance().postUpgradeInfo(params);
            call.enqueue(new retrofit2.Callback<RetCode>() {
                @Override
                public void onResponse(Call<RetCode> call, Response<RetCode> response) {
                    // Replies that arrive after the activity is destroyed are dropped. Ret code 0
                    // starts the download, and any other result opens the retry dialog.
                    if(!isDestroyed()) {
                    if (response != null && response.body() != null && response.body().getRetCode() == 0) {
                        HardwareUpdateActivity.this.downloadUpgradle(url);
                    } else {
                        showErrorDialog();

                    }
                    }
                }

                @Override
                    public void onFailure(Call<RetCode> call, Throwable t) {
                        MelsaviaApplication.showToast(R.string.message_network_error);
                    }
                });
            }else{
                // Without a stored firmware MAC, the upgrade record is fetched from the server
                // instead. The reply arrives in sendMessage.
                LogUtil.file("固件mac地址为空，不是用的最新APP升级的，用老APP");
                DownloadUpgradeTask task = new DownloadUpgradeTask(String.valueOf(UserConfig.getInstance(mContext).getNewUID()));
                task.setCallback(this);
                BackgroundThreadManager_upOrdown.getInstance().addTask(task);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * The dialog is built once. OK dismisses it and calls uploadMacInfo again, so each failure can
     * be retried. Cancel dismisses it and closes the activity.
     */
    private void showErrorDialog(){
        if(mDialog == null){
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle(R.string.prompt);
            builder.setMessage(R.string.upload_upgrade_error);
            builder.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    uploadMacInfo();
                    dialog.dismiss();
                }
            });
            builder.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    HardwareUpdateActivity.this.finish();
                }
            });
            mDialog = builder.create();
        }
        mDialog.show();
    }
    private void downloadUpgradle(String url) {
        String fileName = createFileName();

        // The callback handler is registered before the service starts, so that progress reaches
        // MyCallbackHandler. Type 1, the URL and the local file name go in as extras.
        DownloadServiceBiz.getInstance().setmHandler(myCallbackHandler);
        Intent intent = new Intent(mContext, DownloadService.class);
        intent.putExtra("type", 1);
        intent.putExtra("path", url);
        intent.putExtra("fileName", fileName);
        startService(intent);
    }

    @NonNull
    private String createFileName() {
        String model = getModel();
        String fileName;
        if (isNortical(model)) {
            fileName = model + "p.hex";
        } else if (isDialog()) {
            fileName = model + "p.img";
        } else {
            fileName = model + "p.zip";
        }
        return fileName;
    }

    private boolean isNortical(String model) {
        // Picks the models whose firmware file uses the .hex suffix, matched by substring.
        return model.contains("I5+") || model.contains("I3MI");
    }

    //http下载
    @Override
    public void sendMessage(String s) {
        if (s != null && (JsonUtil.getRetCode(s) == 0)) {
            try {
                flag = 2;
                JSONObject json = new JSONObject(s);
                String url = json.getString("url");
                // The server's model overwrites the cached model field before getNewMac runs, so
                // isDialog and createFileName use the reply's model.
                model = json.getString("model");
                if (model != null) {
                    // The address is lowered by one on non-dialog models, the inverse of
                    // uploadMacInfo's increment. "...:01" becomes "...:00", and "...:00" becomes
                    // "...:FF".
                    V3_userConfig.getInstance(mContext).setFm_mac(getNewMac(json.getString("mac"),2));
                    V3_userConfig.getInstance(mContext).save(mContext);

                    String fileName = createFileName();

                    // Starts the download with the same extras and handler order as
                    // downloadUpgradle.
                    DownloadServiceBiz.getInstance().setmHandler(myCallbackHandler);
                    Intent intent = new Intent(mContext, DownloadService.class);
                    intent.putExtra("type", 1);
                    intent.putExtra("path", url);
                    intent.putExtra("fileName", fileName);
                    startService(intent);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * Runs on the main thread for each DeviceInfo event and reloads fMdeviceInfo from the stored
     * JSON when that is non-empty. The cached model field is left as it is.
     */
    public void onEventMainThread(DeviceInfo deviceInfo) {
        KLog.i("收到获取设备信息的事件");
        if (!TextUtils.isEmpty(UserConfig.getInstance(mContext).getDevicesInfo())) {
            fMdeviceInfo = jsonToFMdeviceInfo(UserConfig.getInstance(mContext).getDevicesInfo());
        }
    }

    // 从蓝牙设置界面返回(requestCode 50)
    @Override
    protected void onActivityResult(int requestCode, int result, Intent data) {
        super.onActivityResult(requestCode, result, data);
        // Request code 50 comes from the Bluetooth settings screen opened by handler message 4.
        // Returning from it shows the dfu_app_error text.
        if(requestCode == 50){
            error_message.setText(R.string.dfu_app_error);
        }
    }



    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // On Back: the application flag is set, bootloader.hex is deleted, TimeService is
        // restarted and scanning stops. The key still goes to super, so the activity closes as
        // usual.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            MelsaviaApplication.flag = true;
            FileUtils.deleteFile("/Melsavia/bootloader.hex");
            Intent timeIntent = new Intent(mContext, TimeService.class);
            startService(timeIntent);
            stopScan();
        }
        return super.onKeyDown(keyCode, event);
    }


    private void checkFmVersion() {
        // A server query happens only while a band is connected. Otherwise the ring is locked and
        // shows the fifth-step text.
        if (BluetoothUtil.isConnected()) {
            int model = Util.device_model(getModel());
            // A device model code of 100 goes straight to the activity_hasNew text, with no
            // request.
            if (model == 100) {
                mProgressBar.setProgressText(getString(R.string.activity_hasNew));
            } else {
                mProgressBar.setProgressText(getString(R.string.dfu_version_check));
                FwUpdate fm = new FwUpdate();
                fm.setApp(3);
                fm.setPlatform("Nordic");
                fm.setApp_version(2);
                fm.setDevice_model(model);
                fm.setDevice_type(Util.device_type(UserConfig.getInstance().getDerviceName()));
                fm.setApp_platform(1);
                fm.setModule(1);
                // The skip value follows Constants.Debug.update_unlimited: 1 gives 1, 2 gives 2,
                // and any other value gives 0.
                if (Constants.Debug.update_unlimited == 1) {
                    fm.setSkip(1);
                } else if (Constants.Debug.update_unlimited == 2) {
                    fm.setSkip(2);
                } else {
                    fm.setSkip(0);
                }
                // fMdeviceInfo is non-null here whenever onCreate found stored info or a connected
                // band.
                fm.setFw_version(fMdeviceInfo.getSwversion());
                Map<String, Object> requestParams = new HashMap<>();
                requestParams.put("body", fm);

                Call<FwUpdateReturnMessage> call = APIFactory.getInstance().postFwUpgrade(requestParams);

                call.enqueue(new retrofit2.Callback<FwUpdateReturnMessage>() {
                    @Override
                    public void onResponse(Call<FwUpdateReturnMessage> call, Response<FwUpdateReturnMessage> response) {
                // Nothing is touched once the activity is destroyed. A successful HTTP status is
                // required before the body is read.
                if(response != null && !isDestroyed()){
                        FwUpdateReturnMessage body = response.body();
                        if (response.isSuccessful()) {
                            if (body.getRetCode() == 0) {
                                // With ret code 0, the current device address becomes fm_mac and
                                // the reply is stored as version info. Message 6 then continues on
                                // the handler thread.
                                V3_userConfig.getInstance().setFm_mac(UserConfig.getInstance().getDerviceAddress());
                                V3_userConfig.getInstance().save(HardwareUpdateActivity.this);

                                UserConfig.getInstance(mContext).setFmVersionInfo(body.toJson());
                                UserConfig.getInstance(mContext).save(mContext);
                                mHandler.sendEmptyMessage(6);
                            } else {
                                // Ret code 60001 shows the activity_hasNew text. Any other code is
                                // shown raw in a toast.
                                if (body.getRetCode() == 60001) {
                                    mProgressBar.setProgressText(getString(R.string.activity_hasNew));
                                } else {
                                    Toast.makeText(mContext, "error code=" + body.getRetCode(), Toast.LENGTH_SHORT).show();
                                }
                                call.cancel();
                            }
                        } else {
                            // A non-2xx HTTP status also shows activity_hasNew, plus a toast with
                            // the status code.
                            mProgressBar.setProgressText(getString(R.string.activity_hasNew));
                            Toast.makeText(mContext, "error code=" + response.code(), Toast.LENGTH_SHORT).show();
                            call.cancel();
                        }
                }
                    }

                    @Override
                    public void onFailure(Call<FwUpdateReturnMessage> call, Throwable t) {
                        // On network failure the call is cancelled. The error text and toast
                        // appear only if the activity is still alive.
                        call.cancel();
                        if (!isDestroyed()) {
                            mProgressBar.setProgressText(getString(R.string.activity_update_error));
                            MelsaviaApplication.showToast(R.string.message_network_error);
                        }
                    }
                });
            }
        } else {
            mProgressBar.setClickable(false);
            mProgressBar.setProgressText(getString(R.string.pelmenex_five_step));
            LogUtil.file("进入DFU状态去了，不能向服务器请求数据");
        }

    }


    /**
     * Gson maps the stored device-info JSON onto FMdeviceInfo. Callers pass only non-empty
     * strings.
     */
    private FMdeviceInfo jsonToFMdeviceInfo(String jsonString) {
        Gson gson = new Gson();
        return gson.fromJson(jsonString, FMdeviceInfo.class);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Lists the three DFU broadcast actions. The receiver acts on progress and error; log
     * broadcasts match neither branch.
     */
    private static IntentFilter makeDfuUpdateIntentFilter() {
        final IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("no.nordicsemi.android.dfu.broadcast.BROADCAST_PROGRESS");
        intentFilter.addAction("no.nordicsemi.android.dfu.broadcast.BROADCAST_ERROR");
        intentFilter.addAction("no.nordicsemi.android.dfu.broadcast.BROADCAST_LOG");
        return intentFilter;
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    private BroadcastReceiver mDfuUpdateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(final Context context, final Intent intent) {
            final String action = intent.getAction();
            // DFU is in progress or an error occurred
            if ("no.nordicsemi.android.dfu.broadcast.BROADCAST_PROGRESS".equals(action)) {
                // Progress defaults to 0, and the part numbers default to 1 when the extras are
                // absent.
                final int progress = intent.getIntExtra("no.nordicsemi.android.dfu.extra.EXTRA_DATA", 0);
                final int currentPart = intent.getIntExtra("no.nordicsemi.android.dfu.extra.EXTRA_PART_CURRENT", 1);
                final int totalParts = intent.getIntExtra("no.nordicsemi.android.dfu.extra.EXTRA_PARTS_TOTAL", 1);
                updateProgressBar(progress, currentPart, totalParts, false);
            } else if ("no.nordicsemi.android.dfu.broadcast.BROADCAST_ERROR".equals(action)) {
                final int error = intent.getIntExtra("no.nordicsemi.android.dfu.extra.EXTRA_DATA", 0);
                // For errors, the error code travels in the progress slot, with zero parts and the
                // error flag set.
                updateProgressBar(error, 0, 0, true);
            }
        }
    };

    /**
     * One int is both a state code and a percentage. Negative values pick a status text, and
     * values from the switch's default pass through the error check. An error code equal to one of
     * the listed negatives is shown as that state.
     */
    private void updateProgressBar(int progress, int currentPart, int totalParts, boolean error) {
        switch (progress) {
            case -7:
                break;
            case -6:
                mProgressBar.setProgressText(getString(R.string.activity_update_over));
                // State -6 shows the finished text and deletes the downloaded firmware file for
                // the current model.
                deleteFile();
                break;
            case -5:
                mProgressBar.setProgressText(getString(R.string.dfu_status_disconnecting));
                break;
            case -4:
                mProgressBar.setProgressText(getString(R.string.dfu_status_validating));
                break;
            case -2:
                mProgressBar.setProgressText(getString(R.string.dfu_status_starting));
                break;
            case -1:
                // State -1 also stops the scan, so no new device match starts another transfer.
                stopScan();
                mProgressBar.setProgressText(getString(R.string.dfu_status_connecting));
                break;
            default:
                if (error) {
                    Toast.makeText(HardwareUpdateActivity.this, R.string.activity_fmupdate_bluetootherror, Toast.LENGTH_SHORT).show();
                    break;
                }
                mProgressBar.setProgress(progress);
                // 99 is treated as done: the ring jumps to 100, the upgrade flag is cleared and
                // saved, and 10 seconds later the ring locks and a toast appears.
                if (progress == 99) {
                    mProgressBar.setProgress(100);
                    mProgressBar.setCircleColor(false);
                    mProgressBar.setProgressText(getString(R.string.activity_update_over));
                    V3_userConfig.getInstance(mContext).setIsUpdate(false);
                    V3_userConfig.getInstance(mContext).save(mContext);
                    mHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            mProgressBar.setClickable(false);
                            Toast.makeText(mContext, R.string.dfu_app_error, Toast.LENGTH_LONG).show();
                        }
                    }, 10000);
                    // The stored device address is set back to fm_mac, the address checkFmVersion
                    // or sendMessage stored.
                    UserConfig.getInstance(mContext).setDerviceAddress(V3_userConfig.getInstance(mContext).getFm_mac());
                    UserConfig.getInstance(mContext).save(mContext);
                }
                break;
        }
    }

    /**
     * Resets the UI and shows the aborted message.
     */
    public void onUploadCanceled() {
        clearUI();
        showToast(R.string.dfu_aborted);
    }


    private void onTransferCompleted() {
        clearUI();
        showToast(R.string.dfu_success);
    }

    private void clearUI() {

    }

    private void showToast(int messageResId) {
        Toast.makeText(this, messageResId, Toast.LENGTH_SHORT).show();
    }


    /**
     * Builds the same model-based name as createFile, relative to /Melsavia, and deletes that
     * file.
     */
    private void deleteFile() {
        String model = getModel();

        if (isNortical(model)) {
            FileUtils.deleteFile("/Melsavia/" + getModel() + "p.hex");
        } else if (isDialog()) {
            FileUtils.deleteFile("/Melsavia/" + getModel() + "p.img");
        } else {
            FileUtils.deleteFile("/Melsavia/" + getModel() + "p.zip");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The dialog is dismissed first so it is not left showing on a finishing activity.
        if(mDialog != null && mDialog.isShowing()){
            mDialog.dismiss();
        }
        // Drops the callback handler registered for downloads, then removes pending handler work
        // and stops scanning and the download service.
        DownloadServiceBiz.getInstance().setmHandler(null);
        mHandler.removeCallbacks(mScanTimeOutRunnable);
        mHandler.removeCallbacksAndMessages(null);
        stopScan();
        Intent intent = new Intent(mContext, DownloadService.class);
        stopService(intent);
        // DeviceStatus(2) ends the state that onCreate's DeviceStatus(1) opened. The activity then
        // unregisters from EventBus and the local broadcast manager.
        EventBus.getDefault().post(new DeviceStatus(2));
        EventBus.getDefault().unregister(this);
        LocalBroadcastManager manager = LocalBroadcastManager.getInstance(this);
        manager.unregisterReceiver(mDfuUpdateReceiver);
    }

    public boolean isScanning() {
        return isScanning;
    }

    /**
     * Fallback when the scan finds nothing within SCAN_DURATION. It does nothing if the activity
     * is destroyed or fm_mac is empty. Otherwise it connects to fm_mac plus one (unchanged on
     * dialog models).
     */
    Runnable mScanTimeOutRunnable = new Runnable() {
        @Override
        public void run() {
            String fm_mac = V3_userConfig.getInstance(mContext).getFm_mac();
            if (isDestroyed() || TextUtils.isEmpty(fm_mac)) {
                return;
            }
            String newMac = getNewMac(fm_mac,NORMAL);
            LogUtil.file("没有搜索到手环,直连蓝牙地址 : " + newMac);
            connect(newMac);
        }
    };

    private void startScan() {
        // Any scan already running through BluetoothUtil is stopped first, so the two scans do not
        // overlap.
        if(BluetoothUtil.isScanning()){
            BluetoothUtil.stopScan();
        }
        LogUtil.file("固件升级 startScan");
        mBluetoothAdapter.startLeScan(mLEScanCallback);
        // The timeout is posted for each start. Message 5 and onDestroy remove it.
        mHandler.postDelayed(mScanTimeOutRunnable, SCAN_DURATION);
        isScanning = true;
    }

    /**
     * Starts the DFU transfer to a known address without a scan result. Dialog models use
     * NewDfuService with a BluetoothDevice extra, and others use DfuService with file type 0.
     */
    private void connect(String deviceAddress) {
        if (isDialog()) {
            LogUtil.file("==============I6HR===========");
            mProgressBar.setClickable(true);
            mHandler.sendEmptyMessage(5);
            mProgressBar.setmRingColor(Color.rgb(46, 201, 114));
            final Intent updateIntent = new Intent(HardwareUpdateActivity.this, NewDfuService.class);
            File fir = createFile();
            final Uri fileStreamUri = Uri.fromFile(fir);
            updateIntent.putExtra("no.nordicsemi.android.dfu.extra.EXTRA_DEVICE_ADDRESS", deviceAddress);
            LogUtil.file("I6HR搜索的MAC=================>application：" + deviceAddress);
            updateIntent.putExtra("no.nordicsemi.android.dfu.extra.EXTRA_DEVICE_NAME", UserConfig.getInstance().getDerviceName());

            updateIntent.putExtra("no.nordicsemi.android.dfu.extra.EXTRA_DEVICE_ADDRESS", deviceAddress);
            updateIntent.putExtra("no.nordicsemi.android.dfu.extra.EXTRA_FILE_PATH", fir.getPath());
            BluetoothManager bluetoothManager = (BluetoothManager) MelsaviaApplication.getInstance().getSystemService(Context.BLUETOOTH_SERVICE);
            BluetoothAdapter mBluetoothAdapter1 = bluetoothManager.getAdapter();
            // getRemoteDevice throws IllegalArgumentException for an address that is not a valid
            // Bluetooth address.
            BluetoothDevice device = mBluetoothAdapter1.getRemoteDevice(deviceAddress);
            updateIntent.putExtra("EXTRA_DEVICE",device);
            startService(updateIntent);
            bootloaderFlag = false;
            stopScan();
        } else {
            LogUtil.file("==============非dialog平台===========");
            mProgressBar.setClickable(true);
            mHandler.sendEmptyMessage(5);
            mProgressBar.setmRingColor(Color.rgb(46, 201, 114));
            final Intent updateIntent = new Intent(HardwareUpdateActivity.this, DfuService.class);
            File fir = createFile();
            final Uri fileStreamUri = Uri.fromFile(fir);
            updateIntent.putExtra("no.nordicsemi.android.dfu.extra.EXTRA_DEVICE_ADDRESS", deviceAddress);
            updateIntent.putExtra("no.nordicsemi.android.dfu.extra.EXTRA_DEVICE_NAME", UserConfig.getInstance().getDerviceName());
            updateIntent.putExtra("no.nordicsemi.android.dfu.extra.EXTRA_DEVICE_ADDRESS", deviceAddress);
            updateIntent.putExtra("no.nordicsemi.android.dfu.extra.EXTRA_FILE_PATH", fir.getPath());
            updateIntent.putExtra("no.nordicsemi.android.dfu.extra.EXTRA_FILE_TYPE", 0);
            startService(updateIntent);
            bootloaderFlag = false;
            stopScan();
        }
    }

    /**
     * Picks the band out of the scan results and starts the matching DFU service. In each branch,
     * message 5 first removes the timeout and stops the scan.
     */
    private BluetoothAdapter.LeScanCallback mLEScanCallback = new BluetoothAdapter.LeScanCallback() {
        @Override
        public void onLeScan(BluetoothDevice device, int rssi, byte[] scanRecord) {
            try {
                String s = device.getName();
                String deviceAddress = device.getAddress();
                LogUtil.d_no("mac",device.getAddress() + "  = = " +
                        V3_userConfig.getInstance().getFm_mac() );
                    // Dialog models match only by exact, case-sensitive equality with the stored
                    // fm_mac.
                    if (isDialog() && device.getAddress().equals(V3_userConfig.getInstance().getFm_mac())) {
                        //dialog 平台
                            LogUtil.file("==============I6HR===========");

                            mProgressBar.setClickable(true);
                            mHandler.sendEmptyMessage(5);
                            mProgressBar.setmRingColor(Color.rgb(46, 201, 114));
                            final Intent updateIntent = new Intent(HardwareUpdateActivity.this, NewDfuService.class);

                            File fir = createFile();
                            final Uri fileStreamUri = Uri.fromFile(fir);

                            updateIntent.putExtra("no.nordicsemi.android.dfu.extra.EXTRA_DEVICE_ADDRESS", device.getAddress());
                            LogUtil.file("I6HR搜索的MAC=================>application：" + device.getAddress());
                            updateIntent.putExtra("no.nordicsemi.android.dfu.extra.EXTRA_DEVICE_NAME", device.getName());
                            updateIntent.putExtra("no.nordicsemi.android.dfu.extra.EXTRA_DEVICE_ADDRESS", deviceAddress);
                            updateIntent.putExtra("no.nordicsemi.android.dfu.extra.EXTRA_FILE_PATH", fir.getPath());
                            updateIntent.putExtra("EXTRA_DEVICE",device);
                            startService(updateIntent);
                            bootloaderFlag = false;
                            stopScan();
                    } else {
                        // Other devices need a name and advertising data that ScannerServiceParser
                        // accepts for the update service.
                        if (s != null && ScannerServiceParser.decodeDeviceAdvData(scanRecord, Constants.UPDATE_SERVICE_MAIN_)) {
                                // The last character of the name is tested. For a name "Band7" it
                                // gives "7".
                                String strVersion = s.substring(s.length() - 1, s.length());
                                if (isNumber(strVersion)) {
                                    //nordic平台
                                    version = strVersion;

                                    // A digit below serviceVersion sends the fixed bootloader.hex
                                    // with file type 2 and a yellow ring. Otherwise the model's
                                    // application file goes with type 0 and a green ring.
                                    if (Integer.parseInt(version) < serviceVersion) {
                                        LogUtil.file("==============8个长度bootloader===========");

                                        mProgressBar.setClickable(true);
                                        mHandler.sendEmptyMessage(5);
                                        mProgressBar.setmRingColor(Color.YELLOW);
                                        final Intent updateIntent = new Intent(HardwareUpdateActivity.this, DfuService.class);
                                        //8个长度bootloader
                                        File fir = new File(Environment.getExternalStorageDirectory(), "/Melsavia/bootloader.hex");

                                        final Uri fileStreamUri = Uri.fromFile(fir);

                                        updateIntent.putExtra("no.nordicsemi.android.dfu.extra.EXTRA_DEVICE_ADDRESS", device.getAddress());
                                        LogUtil.file("搜索的MAC=================>bootloader：" + device.getAddress());
                                        updateIntent.putExtra("no.nordicsemi.android.dfu.extra.EXTRA_DEVICE_NAME", device.getName());
                                        updateIntent.putExtra("no.nordicsemi.android.dfu.extra.EXTRA_MIME_TYPE", "application/octet-stream");
                                        updateIntent.putExtra("no.nordicsemi.android.dfu.extra.EXTRA_FILE_PATH", fir.getPath());
                                        updateIntent.putExtra("no.nordicsemi.android.dfu.extra.EXTRA_FILE_TYPE", 2);
                                        startService(updateIntent);
                                        bootloaderFlag = true;
                                        stopScan();
                                    } else {
                                        //8个长度application
                                        LogUtil.file("==============8个长度application===========");
                                        mProgressBar.setClickable(true);
                                        mHandler.sendEmptyMessage(5);
                                        mProgressBar.setmRingColor(Color.rgb(46, 201, 114));
                                        final Intent updateIntent = new Intent(HardwareUpdateActivity.this, DfuService.class);
                                        File fir = createFile();
                                        final Uri fileStreamUri = Uri.fromFile(fir);

                                        updateIntent.putExtra("no.nordicsemi.android.dfu.extra.EXTRA_DEVICE_ADDRESS", device.getAddress());
                                        LogUtil.file("搜索的MAC=================>application：" + device.getAddress());
                                        updateIntent.putExtra("no.nordicsemi.android.dfu.extra.EXTRA_DEVICE_NAME", device.getName());
                                        updateIntent.putExtra("no.nordicsemi.android.dfu.extra.EXTRA_DEVICE_ADDRESS", deviceAddress);
                                        updateIntent.putExtra("no.nordicsemi.android.dfu.extra.EXTRA_FILE_PATH", fir.getPath());
                                        updateIntent.putExtra("no.nordicsemi.android.dfu.extra.EXTRA_FILE_TYPE", 0);


                                        startService(updateIntent);
                                        bootloaderFlag = false;
                                        stopScan();
                                    }
                                } else {
                                    //名字末位不是数字，升级application
                                    LogUtil.file("==============不是字母8个长度application===========");
                                    mProgressBar.setClickable(true);
                                    mHandler.sendEmptyMessage(5);
                                    mProgressBar.setmRingColor(Color.rgb(46, 201, 114));
                                    final Intent updateIntent = new Intent(HardwareUpdateActivity.this, DfuService.class);
                                    File fir = createFile();
                                    final Uri fileStreamUri = Uri.fromFile(fir);

                                    updateIntent.putExtra("no.nordicsemi.android.dfu.extra.EXTRA_DEVICE_ADDRESS", device.getAddress());
                                    LogUtil.file("搜索的MAC=================>application：" + device.getAddress());
                                    updateIntent.putExtra("no.nordicsemi.android.dfu.extra.EXTRA_DEVICE_NAME", device.getName());
                                    updateIntent.putExtra("no.nordicsemi.android.dfu.extra.EXTRA_DEVICE_ADDRESS", deviceAddress);
                                    updateIntent.putExtra("no.nordicsemi.android.dfu.extra.EXTRA_FILE_PATH", fir.getPath());
                                    updateIntent.putExtra("no.nordicsemi.android.dfu.extra.EXTRA_FILE_TYPE", 0);


                                    startService(updateIntent);
                                    bootloaderFlag = false;
                                    stopScan();
                                }


                        }else if(ScannerServiceParser.decodeDeviceAdvData(scanRecord, Constants.UPDATE_SERVICE_MAIN_)){
                            //名字为空，升级application
                            LogUtil.file("==============名字为空个长度application===========");
                            mProgressBar.setClickable(true);
                            mHandler.sendEmptyMessage(5);
                            mProgressBar.setmRingColor(Color.rgb(46, 201, 114));
                            final Intent updateIntent = new Intent(HardwareUpdateActivity.this, DfuService.class);
                            File fir = createFile();
                            final Uri fileStreamUri = Uri.fromFile(fir);

                            updateIntent.putExtra("no.nordicsemi.android.dfu.extra.EXTRA_DEVICE_ADDRESS", device.getAddress());
                            LogUtil.file("搜索的MAC=================>application：" + device.getAddress());
                            updateIntent.putExtra("no.nordicsemi.android.dfu.extra.EXTRA_DEVICE_NAME", device.getName());
                            updateIntent.putExtra("no.nordicsemi.android.dfu.extra.EXTRA_DEVICE_ADDRESS", deviceAddress);
                            updateIntent.putExtra("no.nordicsemi.android.dfu.extra.EXTRA_FILE_PATH", fir.getPath());
                            updateIntent.putExtra("no.nordicsemi.android.dfu.extra.EXTRA_FILE_TYPE", 0);


                            startService(updateIntent);
                            bootloaderFlag = false;
                            stopScan();

                        }
                    }
            } catch (Exception e) {
                e.printStackTrace();
                mHandler.sendEmptyMessage(5);
                LogUtil.file("Invalid data in Advertisement packet=+异常抛出 " + e.toString());
            }
        }

    };

    @NonNull
    private File createFile() {
        String model = getModel();
        File fir;
        if (isNortical(model)) {
            fir = new File(Environment.getExternalStorageDirectory(), "/Melsavia/" + model + "p.hex");
        } else if (isDialog()) {
            fir = new File(Environment.getExternalStorageDirectory(), "/Melsavia/" + model + "p.img");
        } else {
            fir = new File(Environment.getExternalStorageDirectory(), "/Melsavia/" + model + "p.zip");
        }
        return fir;
    }

    private String model;

    private String getModel() {
        // The model is cached once non-empty. It comes from fMdeviceInfo, loading that from stored
        // JSON if needed, and falls back to "" so later contains() calls get a non-null value.
        if (TextUtils.isEmpty(model)) {
            if(fMdeviceInfo == null) {
                if (!TextUtils.isEmpty(UserConfig.getInstance(mContext).getDevicesInfo())) {
                    fMdeviceInfo = jsonToFMdeviceInfo(UserConfig.getInstance(mContext).getDevicesInfo());
                }
            }
            if(fMdeviceInfo != null) {
                if (!TextUtils.isEmpty(fMdeviceInfo.getModel())) {
                    model = fMdeviceInfo.getModel();
                }
            }
            if(TextUtils.isEmpty(model)){
                model = "";
            }
        }
        return model;
    }

    private boolean isNumber(String str) {
        // Callers pass one character, so only a single digit 0 to 9 matches here.
        String reg = "^[0-9]+(.[0-9]*)?$";
        Pattern pattern = Pattern.compile(reg);
        Matcher match = pattern.matcher(str);
        if (match.matches() == false) {
            return false;
        } else {
            return true;
        }
    }

    @SuppressLint("HandlerLeak")
    private class Myhandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                // Message 1, non-dialog: with a connected band, the BLE queue and sync are cleared
                // and the upgrade command is written. Dialog models are instead unbound.
                if(!isDialog()) {
                    LogUtil.file("非i6hr写入升级指令");
                    if (BluetoothUtil.isConnected()) {//写入升级指令
                        BackgroundThreadManager.getInstance().clearQueue();
                        SyncData.getInstance().stopSyncDataAll();
                        byte[] data = SuperBleSDK.getSDKSendBluetoothCmdImpl(mContext).setUpgrade();
                        BleWriteDataTask task = new BleWriteDataTask(mContext, data,1);
                        BackgroundThreadManager.getInstance().addTask(task);
                    }
                }else{
                    LogUtil.file("i6hr 断开连接");
                    BluetoothUtil.unbindDevice(false);
                }
                // The stored addresses are cleared, the is-update flag is saved as true and
                // TimeService is stopped while the band is in upgrade mode.
                V3_userConfig.getInstance().setLastDeviceAddress(null);
                UserConfig.getInstance(mContext).setDerviceAddress(null);
                UserConfig.getInstance(mContext).save(mContext);
                mProgressBar.setProgressText(getString(R.string.activity_update_loading));
                mProgressBar.setClickable(false);
                MelsaviaApplication.flag = false;
                V3_userConfig.getInstance(mContext).setIsUpdate(true);
                V3_userConfig.getInstance(mContext).save(mContext);
                Intent timeService = new Intent(HardwareUpdateActivity.this,TimeService.class);
                stopService(timeService);

            } else if(msg.what == 2) {
                // Message 2 restarts the scan. Message 3 does the same and also makes the ring
                // clickable.
                if (HardwareUpdateActivity.this.isScanning()) {
                    stopScan();
                }
                startScan();
            }else if (msg.what == 3) {
                if (HardwareUpdateActivity.this.isScanning()) {
                    stopScan();
                }
                startScan();
                mProgressBar.setClickable(true);
            }else if(msg.what == 4){
                // Message 4 offers to open the system Bluetooth settings with request code 50,
                // which onActivityResult handles.
                BottomDialog bottomDialog = new BottomDialog(mContext);
                bottomDialog.setTitle(R.string.dfm_fm_title);
                bottomDialog.setMessage(getString(R.string.activity_fmupdate_bluetootherror));
                bottomDialog.setButton1(getString(R.string.cancel));
                bottomDialog.setButton2(getString(R.string.ok), new View.OnClickListener() {
                    @Override
                    public void onClick(View arg0) {
                        Intent intent = new Intent(android.provider.Settings.ACTION_BLUETOOTH_SETTINGS);  //  直接进入手机中的蓝牙设置界面
                        startActivityForResult(intent, 50);
                    }
                });
                bottomDialog.show();
            }else if(msg.what == 5){
                // Message 5 removes the scan timeout and calls stopLeScan three times.
                mHandler.removeCallbacks(mScanTimeOutRunnable);
                for(int i = 0;i<3;i++)
                mBluetoothAdapter.stopLeScan(mLEScanCallback);
            }else if(msg.what == 6){
                // Message 6 continues to uploadMacInfo only when the stored version info contains
                // "firmware". Otherwise it shows the already-latest text.
                if(JsonUtil.isFound("firmware",UserConfig.getInstance(mContext).getFmVersionInfo())){
                    uploadMacInfo();
                }else{
                    mProgressBar.setProgressText(getString(R.string.dfu_version_more));
                }

            }
        }
    }

    /**
     * Receives download progress from the download service once registered through
     * DownloadServiceBiz.
     */
    private class MyCallbackHandler extends CallbackHandler {
        @Override
        public void onLoading(long curr, long total) {
            super.onLoading(curr, total);
            LogUtil.d_no("总文件大小："+total+"=======================当前:"+curr);
            if (curr == 0) {
                LogUtil.file("总文件大小："+total+"=======================当前:"+curr);
            }
            error_message.setText(String.format(getString(R.string.dfu_curr_and_total), "" +curr,""+total));
            mProgressBar.setProgress(0);
            mProgressBar.setProgressText(getString(R.string.dfu_version_download_loading));
            mProgressBar.setClickable(false);
            if (curr == total) {
                LogUtil.file("总文件大小："+total+"=======================当前:"+curr);
                //下载完成
                mProgressBar.setClickable(true);
                error_message.setText(R.string.dfu_version_download_over);
                mProgressBar.setProgressText(getString(R.string.dfu_version_download_over));
            }
        }

        @Override
        public void onSuccess() {
            super.onSuccess();
            mProgressBar.setProgressText(getString(R.string.activity_update_text));
            mProgressBar.setClickable(true);
            Intent intent = new Intent(mContext, DownloadService.class);
            stopService(intent);
        }

        @Override
        public void onFailure(String strFail) {
            super.onFailure(strFail);
            LogUtil.file("错误信息"+strFail);
            mProgressBar.setProgressText(getString(R.string.activity_update_error));
            mProgressBar.setClickable(false);
            Intent intent = new Intent(mContext, DownloadService.class);
            stopService(intent);
        }
    }

    /**
     * Stops the LE scan this activity started and clears isScanning. It runs on Back, on destroy,
     * at DFU state -1 and after each transfer start.
     */
    private void stopScan() {
        LogUtil.file("固件升级 stopScan");
        mBluetoothAdapter.stopLeScan(mLEScanCallback);
        isScanning = false;
    }
    /**
     * 字节转十六进制字符串
     *
     * @param bytes 待转换的字节数组
     * @return 十六进制字符串
     */
    public String bytesToString(byte[] bytes) {
        StringBuilder stringBuilder = new StringBuilder(bytes.length);
        for (byte byteChar : bytes)
            stringBuilder.append(String.format("%02X", byteChar));
        return stringBuilder.toString();
    }
}
