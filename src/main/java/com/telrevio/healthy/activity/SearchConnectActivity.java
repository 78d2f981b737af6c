/*
 * Lets the user scan for Bluetooth wristbands, pick one from a list and bind to it, then moves on
 * to NewDeviceStateActivity once a link is up. The screen's states run through message codes on
 * mHandler. STATE_START_SEARCH clears the list, stops any scan, drops any link and starts a new
 * scan. Results arrive through mReceiver.onScanResult, which filters them by the model's type and
 * keeps devs sorted by signal strength; STATE_SEARCH_SUCCESS then shows either the list or a
 * no-device view. Tapping a row saves the band's address, drops any old link and sends
 * STATE_START_BIND, which shows a dialog, arms a 15 s mTimeoutRunnable and connects; connectStatue
 * reports success or failure, and a link seen by onBluetoothInit leads to STATE_BIND_SUCCESS. The
 * fields devs, flag, mIgnoreNextDisconnect and connectCount are shared by the receiver callbacks,
 * the handler and the list listener.
 */
package com.telrevio.healthy.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telrevio.healthy.R;
import com.telrevio.healthy.activity.common.BaseActivity;
import com.telrevio.healthy.adapter.DeviceSearchAdapter;
import com.telrevio.healthy.club.utils.WeakHandler;
import com.telrevio.healthy.common.MelsaviaApplication;
import com.telrevio.healthy.gps_4.eventbus.DeviceBindStatus;
import com.telrevio.healthy.gps_4.eventbus.DeviceStatus;
import com.telrevio.healthy.homepage_4.utils.BaseUtils;
import com.telrevio.healthy.manager.AlarmManager;
import com.telrevio.healthy.moldel.UserConfig;
import com.telrevio.healthy.moldel.version_3.userconfig.V3_userConfig;
import com.telrevio.healthy.receiver.BluetoothCallbackReceiver;
import com.telrevio.healthy.receiver.SettingBrocastReceiver;
import com.telrevio.healthy.util.BluetoothUtil;
import com.telrevio.healthy.util.LogUtil;
import com.telrevio.healthy.util.Util;
import com.telrevio.healthy.widgets.dialog.LoadingDialog;
import com.socks.library.KLog;
import com.melsavia.blemidautumn.bean.WristBand;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public class SearchConnectActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Message codes handled by mHandler; the handler also acts on the bare codes 3, 7 and 10,
     * which have no constant here.
     */
    public static final int STATE_BIND_SUCCESS = 0;
    public static final int STATE_START_BIND = 2;
    public static final int STATE_RESEARCH = 4;
    public static final int STATE_SEARCH_SUCCESS = 5;
    public static final int STATE_START_SEARCH = 6;
    private DeviceSearchAdapter mAdapter;
    private Context mContext;
    /**
     * Last value reported by connectStatue, including reports that are otherwise ignored.
     */
    private boolean mIsConnect;
    /**
     * Set when a row is tapped while a link is up, so the disconnect report from the old band is
     * swallowed instead of being treated as a failed bind of the new one.
     */
    private boolean mIgnoreNextDisconnect;
    private ListView deviceList;
    /**
     * Backing list of mAdapter, cleared at each new search; onScanResult skips a band already
     * present according to WristBand.equals.
     */
    private ArrayList<WristBand> devs = new ArrayList<WristBand>();
    /**
     * Band picked from the list; showConnectDialog reads its name, so STATE_START_BIND must follow
     * a tap that set it.
     */
    private WristBand mWristBand;
    /**
     * Created on first use by showConnectDialog and reused for later binds.
     */
    private LoadingDialog dialog;
    private Intent intent;
    /**
     * Taken from the "model" intent extra; setNormalImage and setNoFindImage call methods on it,
     * so the extra must be present.
     */
    private String model;
    private ImageView image;
    private RelativeLayout listLayout;
    private LinearLayout infolayout;
    private TextView scanAgain;
    private Button searchAgainBtn;
    /**
     * Failed binds counted by mTimeoutRunnable for this activity instance; the fourth failure and
     * each later one add a second toast, since the check is connectCount > 3.
     */
    private int connectCount;
    /**
     * True while a search still waits for its first accepted result; onScanResult clears it after
     * scheduling STATE_SEARCH_SUCCESS once, and setSearching sets it back.
     */
    private boolean flag = true;
    /**
     * While this is 100, onScanResult accepts every band; initView replaces it with
     * Util.up_toServer(model), and then a band is kept only if its name maps to the same value.
     */
    private int type = 100;
    /**
     * code to post/handler the permission request
     */
    private static final int MY_PERMISSIONS_REQUEST_ACCESS_COARSE_LOCATION = 123;

    /**
     * Posts DeviceStatus(1) and clears SettingBrocastReceiver.needConnect for as long as this
     * screen lives; onDestroy sets needConnect back to true.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_connect);
        mContext = this;
        setTitleText(R.string.title_device_search);
        setLeftBackTo();
        EventBus.getDefault().post(new DeviceStatus(1));
        SettingBrocastReceiver.needConnect = false;
        initView();

    }

    @Override
    protected void onStart() {
        super.onStart();
        // Request code 255 is one of the two codes onActivityResult answers by stopping the scan
        // and dropping the link.
        BluetoothUtil.checkBluetooth(this,255);
    }

    @Override
    public void onResume() {
        super.onResume();
        checkLocationPermission();
        // When a link is already up and both a device name and address are stored, no search is
        // run and the user goes straight to the device screen.
        if (BluetoothUtil.isConnected() && (!TextUtils.isEmpty(UserConfig.getInstance().getDerviceName())
                && !TextUtils.isEmpty(UserConfig.getInstance().getDerviceAddress()))) {
            startToDeviceActivity();
            return;
        }
        // Otherwise every resume starts a fresh search, which clears the list and drops any current link.
        mHandler.sendEmptyMessage(STATE_START_SEARCH);
    }

    /**
     * Android needs a location permission to deliver Bluetooth LE scan results on many versions,
     * so the request is made on each resume while the permission is missing.
     */
    private void checkLocationPermission() {

        if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {

            //向系统申请权限
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.ACCESS_COARSE_LOCATION},
                    MY_PERMISSIONS_REQUEST_ACCESS_COARSE_LOCATION);
            LogUtil.d("Permission :请求ACCESS_COARSE_LOCATION权限");
            // The rationale flag is only logged; the request above has already been sent either
            // way.
            boolean show = ActivityCompat.shouldShowRequestPermissionRationale(this,
                    Manifest.permission.ACCESS_COARSE_LOCATION);
            LogUtil.d("Permission :判断是否需要 向用户解释，为什么要申请该权限  " + show);
        } else {
            LogUtil.d("Permission :已经有权限");

        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == MY_PERMISSIONS_REQUEST_ACCESS_COARSE_LOCATION) {

            // An empty grantResults array, as happens when the request is cancelled, is logged as
            // a denial; neither outcome starts or stops a search here.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // 权限被授予
                LogUtil.d("Permission :位置权限被授予");
            } else {
                //权限被拒绝
                LogUtil.d("Permission :位置权限未被授予");
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes a bind dialog still on screen so it does not outlive the window.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        if (BaseUtils.isBand(this)) {
            EventBus.getDefault().post(new DeviceStatus());
        }
        // Stops any running scan, but the link to a bound band is left as it is.
        scan(2);
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mReceiver);
        LogUtil.d("onDestroy");
        SettingBrocastReceiver.needConnect = true;
    }

    private void initView() {
        // The receiver must be registered before any scan starts so that scan and connection
        // callbacks reach this screen; onDestroy unregisters it.
        LocalBroadcastManager.getInstance(this).registerReceiver(mReceiver, MelsaviaApplication.getIntentFilter());
        image = (ImageView) findViewById(R.id.device_model_image);
        deviceList = (ListView) findViewById(R.id.dervice_manager_list);
        listLayout = (RelativeLayout) findViewById(R.id.dervice_list);
        infolayout = (LinearLayout) findViewById(R.id.info_msg);
        scanAgain = (TextView) findViewById(R.id.scan_again);
        searchAgainBtn = (Button) findViewById(R.id.search_again);
        searchAgainBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BluetoothUtil.checkBluetooth(SearchConnectActivity.this,255);
                searchAgainBtn.setVisibility(View.GONE);
                mHandler.sendEmptyMessage(STATE_START_SEARCH);
            }
        });
        searchAgainBtn.setVisibility(View.GONE);
        mAdapter = new DeviceSearchAdapter(mContext, devs);
        // After 10 s the label switches to its clickable search-again state, whether or not any
        // band was found.
        mHandler.sendEmptyMessageDelayed(STATE_RESEARCH, 10000);
        intent = getIntent();
        model = intent.getStringExtra("model");
        setNormalImage();
        type = Util.up_toServer(model);
        deviceList.setAdapter(mAdapter);
        deviceList.setOnItemClickListener(listener);
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Picks the picture for the model; matching is case-insensitive except for i6hr and i6nh,
     * which share one picture, and an unknown model leaves the image unchanged.
     */
    private void setNormalImage() {
        if (model.equalsIgnoreCase("i7")) {
            image.setBackgroundResource(R.drawable.i7_normal);
        } else if (model.equalsIgnoreCase("i5plus")) {
            image.setBackgroundResource(R.drawable.i5plus_normal);
        } else if (model.equalsIgnoreCase("i5pro")) {
            image.setBackgroundResource(R.drawable.i5_pro_normal);
        } else if (model.equalsIgnoreCase("v6")) {
            image.setBackgroundResource(R.drawable.v6_normal);
        } else if (model.equalsIgnoreCase("i6pro")) {
            image.setBackgroundResource(R.drawable.i6_pro_normal);
        } else if (model.equalsIgnoreCase("rior")) {
            image.setBackgroundResource(R.drawable.riro);
        } else if (model.equalsIgnoreCase("all")) {
            image.setBackgroundResource(R.drawable.all);
        } else if ((model.equals("i6hr"))) {
            image.setBackgroundResource(R.drawable.i6hr_normal);
        } else if ((model.equals("i6nh"))) {
            image.setBackgroundResource(R.drawable.i6hr_normal);
        }

    }

    /**
     * If a scan is still running, the list is cleared but no new scan is started, so callers that
     * want a fresh scan stop the old one first, as STATE_START_SEARCH does.
     */
    private void searchWristband() {
        devs.clear();
        mAdapter.notifyDataSetChanged();
        if (!BluetoothUtil.isScanning()) {
            KLog.d("searchWristband");
            BluetoothUtil.setWristBand(null);
            scan(1);
        }
    }


    /**
     * Codes 255 and 254 both stop the scan and drop the link, and 254 with RESULT_OK then starts a
     * new scan; any exception is caught so that the later checks still run.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 255 || requestCode == 254){
            try {
                scan(2);
                connect(2);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (resultCode == Activity.RESULT_OK && requestCode == 254) {
            scan(1);
        }
        // Request code 30 leads to the device screen.
        if (requestCode == 30) {
            if (UserConfig.getInstance(mContext).getConnectOk().equalsIgnoreCase("YY")) {
                startToDeviceActivity();
            } else {
                startToDeviceActivity();
            }
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            default:
                break;
        }
    }


    /**
     * Sends the finish broadcast as a normal, not local, broadcast, opens NewDeviceStateActivity
     * and finishes this screen, after which onDestroy stops the scan and restores needConnect.
     */
    private void startToDeviceActivity() {
        MelsaviaApplication.flag = true;
        Intent intent = new Intent(mContext, NewDeviceStateActivity.class);
        mContext.sendBroadcast(new Intent("com.kunket.ACTION_MAINACTIVITY_FINISH"));
        mContext.startActivity(intent);
        finish();
    }

    /**
     * mWristBand must be set before this runs. The cancel listener is attached once, when the
     * dialog is first built: it disconnects if a link is up and otherwise unbinds the device.
     */
    private void showConnectDialog() {
        String title = "";
        String message = getString(R.string.searching_devices_dialog_message, mWristBand.getName());

        if (dialog == null) {
            dialog = new LoadingDialog(mContext);
            dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    if (BluetoothUtil.isConnected()) {
                        connect(2);
                    } else {
                        BluetoothUtil.unbindDevice();
                    }
                    dialog.dismiss();
                    LogUtil.d_no("cancel");
                }
            });
        }
        // A touch outside the dialog cancels it, which runs the cancel listener; mTimeoutRunnable
        // stays posted and still runs its check when it fires.
        dialog.setCanceledOnTouchOutside(true); // 点击dialog外可取消


        dialog.setTitle(title);
        dialog.setMessage(message);
        dialog.show();

    }

    /**
     * Resets the label for a new search: flag goes back to true so the next result schedules
     * STATE_SEARCH_SUCCESS, the label stops taking clicks, and STATE_RESEARCH makes it clickable
     * again 3 s later.
     */
    private void setSearching() {
        scanAgain.setText(R.string.search_your_device);
        scanAgain.setTextColor(getResources().getColor(R.color.home_popupwindow_text));
        flag = true;
        scanAgain.setOnClickListener(null);
        scanAgain.setFocusable(true);
        scanAgain.requestFocus();
        mHandler.sendEmptyMessageDelayed(STATE_RESEARCH, 3000);
    }

    /**
     * Same mapping as setNormalImage, except that v6 keeps its normal picture and "all" uses the
     * i7 no-find picture.
     */
    private void setNoFindImage() {

        if (model.equalsIgnoreCase("i7")) {
            image.setBackgroundResource(R.drawable.i7_no_find);
        } else if (model.equalsIgnoreCase("i5plus")) {
            image.setBackgroundResource(R.drawable.i5plus_no_find);
        } else if (model.equalsIgnoreCase("i5pro")) {
            image.setBackgroundResource(R.drawable.i5_pro_no_find);
        } else if (model.equalsIgnoreCase("v6")) {
            image.setBackgroundResource(R.drawable.v6_normal);
        } else if (model.equalsIgnoreCase("i6pro")) {
            image.setBackgroundResource(R.drawable.i6_pro_no_find);
        } else if (model.equalsIgnoreCase("rior")) {
            image.setBackgroundResource(R.drawable.riro_no_find);
        } else if (model.equalsIgnoreCase("all")) {
            image.setBackgroundResource(R.drawable.i7_no_find);
        } else if ((model.equals("i6hr"))) {
            image.setBackgroundResource(R.drawable.i6hr_no_find);
        } else if ((model.equals("i6nh"))) {
            image.setBackgroundResource(R.drawable.i6hr_no_find);
        }
    }

    /**
     * 1 starts a scan and 2 stops it; any other value does nothing.
     */
    private void scan(int type) {
        switch (type) {
            case 1:
                BluetoothUtil.startScan();
                break;
            case 2:
                BluetoothUtil.stopScan();
                break;
        }
    }

    /**
     * 1 calls connectNoAddress, and the list listener calls BluetoothUtil.setWristBand just before
     * STATE_START_BIND reaches this call; 2 disconnects.
     */
    private void connect(int type) {
        switch (type) {
            case 1:
                LogUtil.d("BluetoothConnectTask :connect");
                BluetoothUtil.connectNoAddress();
                break;
            case 2:
                LogUtil.d("BluetoothConnectTask :disconnect");
                BluetoothUtil.disconnect();
                break;
        }
    }


    private BluetoothCallbackReceiver mReceiver = new BluetoothCallbackReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            super.onReceive(context, intent);

        }

        @Override
        public void onScanResult(WristBand dev) {
            super.onScanResult(dev);
            // Each advertisement is logged with the band's hash code, which shows whether repeats
            // arrive as equal objects.
            LogUtil.d_no("dev name :" + dev.getName() + " dev  = " + dev.hashCode() + "  dev@ =" + dev);
            if (!devs.contains(dev)) {
                if (type == 100) {
                    devs.add(dev);
                    // Sorts by the absolute RSSI, smallest first; since RSSI is negative dBm, a
                    // band at -45 (45) is listed before one at -70 (70), so stronger signals come
                    // first.
                    Collections.sort(devs, new Comparator<WristBand>() {
                        @Override
                        public int compare(WristBand wristBand, WristBand t1) {
                            return Integer.valueOf(Math.abs(wristBand.getRssi())).compareTo(Integer.valueOf(Math.abs(t1.getRssi())));
                        }
                    });
                    mAdapter.notifyDataSetChanged();
                } else {
                    if (Util.up_toServer(dev.getName()) == type) {
                        devs.add(dev);
                        Collections.sort(devs, new Comparator<WristBand>() {
                            @Override
                            public int compare(WristBand wristBand, WristBand t1) {
                                return Integer.valueOf(Math.abs(wristBand.getRssi())).compareTo(Integer.valueOf(Math.abs(t1.getRssi())));
                            }
                        });
                        mAdapter.notifyDataSetChanged();
                    }
                }
            }
            // The first accepted result of a search schedules STATE_SEARCH_SUCCESS 3 s later,
            // giving nearby bands time to be collected before the list is shown; later results
            // keep adding to it.
            if (devs.size() > 0 && flag) {
                mHandler.sendEmptyMessageDelayed(STATE_SEARCH_SUCCESS, 3000);
                flag = false;
            }
        }

        @Override
        public void onBluetoothInit() {
            super.onBluetoothInit();
            if (BluetoothUtil.isConnected()) {
                // A link already up when Bluetooth initialises is treated as a finished bind.
                mHandler.sendEmptyMessageDelayed(STATE_BIND_SUCCESS, 0);
            }
        }


        @Override
        public void connectStatue(boolean isConnect) {
            super.connectStatue(isConnect);
            // Stored before the ignore check, so even the swallowed report updates mIsConnect.
            mIsConnect = isConnect;
            if (!isConnect && mIgnoreNextDisconnect) {
                // The previous band's link going down after a new band was chosen.
                mIgnoreNextDisconnect = false;
                return;
            }
            // Any other status report cancels the pending timeout. On failure the timeout body runs at
            // once, so the dialog closes and the failure is counted without waiting 15 s.
            mHandler.removeCallbacks(mTimeoutRunnable);
            if (isConnect) {
                // Clearing the flag here means a later drop of the new band counts as a failure
                // again.
                mIgnoreNextDisconnect = false;
                LogUtil.d("connectStatue 连接成功");
            } else {
                LogUtil.d("connectStatue 连接失败");
                mTimeoutRunnable.run();
            }
        }


    };
    /**
     * Handles a tap on a listed band by saving its address, stopping the scan, dropping any old
     * link and starting the bind.
     */
    private AdapterView.OnItemClickListener listener = new AdapterView.OnItemClickListener() {

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // Puts the label into its clickable search-again state while the bind runs.
            mHandler.sendEmptyMessage(STATE_RESEARCH);
            mWristBand = devs.get(position);
            // When the chosen address differs from the stored WX bind address, the ticker is
            // cleared and the stored address emptied before saving.
            if (!TextUtils.equals(V3_userConfig.getInstance().getWxbindAddress(), mWristBand.getAddress())) {//换绑定设备
                V3_userConfig.getInstance(mContext).setTicker(null);//清空微信bind
                V3_userConfig.getInstance().setWxbindAddress("");
                V3_userConfig.getInstance(mContext).save(mContext);
            }
            V3_userConfig.getInstance(mContext).setFm_mac(mWristBand.getAddress());
            V3_userConfig.getInstance(mContext).save(mContext);
            UserConfig.getInstance().save(mContext);
            if (BluetoothUtil.isScanning()) {
                scan(2);
            }
            // The ignore flag must be set before the disconnect so that the disconnect report
            // arriving afterwards is not counted against the new band.
            if (BluetoothUtil.isConnected()) {
                mIgnoreNextDisconnect = true;
                connect(2);
            }
            BluetoothUtil.setWristBand(mWristBand);
            mHandler.sendEmptyMessage(SearchConnectActivity.STATE_START_BIND);
        }
    };
    /**
     * Runs 15 s after STATE_START_BIND, or at once from connectStatue on failure. It returns early
     * if the activity is destroyed or no dialog was ever built, and counts a failure only when no
     * link is up at the moment it runs.
     */
    Runnable mTimeoutRunnable = new Runnable() {

        @Override
        public void run() {
            if (isDestroyed()) {
                return;
            }
            if (dialog == null) {
                return;
            }
            dialog.dismiss();
            if (!BluetoothUtil.isConnected()) {
                connectCount++;
                MelsaviaApplication.showToast(R.string.qrcode_bind_faile);
                if (connectCount > 3) {
                    MelsaviaApplication.showToast(R.string.searching_devices_error_too_much_times);
                }
            }
        }
    };
    private WeakHandler mHandler = new WeakHandler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            KLog.e("msg " + msg.what);
            // Posts DeviceBindStatus(true), schedules code 10 in 5 s, sends the finish broadcast,
            // then opens the device screen unless the app is in the background, closes the dialog
            // and saves connect flag 2.
            if (msg.what == STATE_BIND_SUCCESS) {
                EventBus.getDefault().post(new DeviceBindStatus(true));
                mHandler.sendEmptyMessageDelayed(10,5000);
                mContext.sendBroadcast(new Intent("com.telrevio.healthy.FINISH_ACTIVITY_BY_BROADCASTRECEIVER"));
                if (UserConfig.getInstance(mContext).getConnectOk().equalsIgnoreCase("YY")) {
                    // If the app has gone to the background, the screen stays open and only the
                    // saved settings change.
                    if (!Util.isApplicationBroughtToBackground(mContext))
                        startToDeviceActivity();
                } else {
                    if (!Util.isApplicationBroughtToBackground(mContext))
                        startToDeviceActivity();
                }
                if (dialog != null)
                    dialog.dismiss();
                UserConfig.getInstance().setSpalistConnectflag(2);

                UserConfig.getInstance().save(mContext);
                mHandler.sendEmptyMessage(STATE_RESEARCH);

            } else if (msg.what == STATE_START_BIND) {
                showConnectDialog();
                // Removing any earlier timeout first keeps at most one pending, so repeated taps
                // do not stack 15 s checks.
                mHandler.removeCallbacks(mTimeoutRunnable);
                mHandler.postDelayed(mTimeoutRunnable, 15000);
                connect(1);
            } else if (msg.what == 3) {
                mHandler.sendEmptyMessage(STATE_SEARCH_SUCCESS);
                MelsaviaApplication.flag = false;
                if (BluetoothUtil.isConnected()) {
                    scan(2);
                    connect(2);
                }
                searchWristband();
            } else if (msg.what == STATE_RESEARCH) {//再次搜索
                scanAgain.setText(R.string.onece_again);
                scanAgain.setTextColor(getResources().getColor(R.color.home_tab_text_color));
                scanAgain.setGravity(Gravity.CENTER_HORIZONTAL);
                searchAgainBtn.setVisibility(View.GONE);

                scanAgain.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        BluetoothUtil.checkBluetooth(SearchConnectActivity.this,255);
                        setSearching();
                        setNormalImage();
                        mHandler.sendEmptyMessage(STATE_START_SEARCH);
                    }
                });
            } else if (msg.what == STATE_SEARCH_SUCCESS) {
                // With no bands found, the label, the search-again button and the no-find picture
                // are shown; otherwise the list slides in with the pop-up animation and the label
                // becomes clickable.
                infolayout.setVisibility(View.GONE);
                if (devs.size() == 0) {
                    scanAgain.setText(R.string.search_no_device);
                    scanAgain.setTextColor(getResources().getColor(R.color.home_popupwindow_text));
                    scanAgain.setGravity(Gravity.CENTER_HORIZONTAL);
                    searchAgainBtn.setVisibility(View.VISIBLE);
                    setNoFindImage();
                } else {
                    scanAgain.setText(R.string.onece_again);
                    scanAgain.setTextColor(getResources().getColor(R.color.home_tab_text_color));
                    scanAgain.setGravity(Gravity.CENTER_HORIZONTAL);
                    searchAgainBtn.setVisibility(View.GONE);
                    scanAgain.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            BluetoothUtil.checkBluetooth(SearchConnectActivity.this,255);

                            setSearching();
                            mHandler.sendEmptyMessage(STATE_START_SEARCH);
                        }
                    });
                    listLayout.setVisibility(View.VISIBLE);
                    listLayout.setAnimation(AnimationUtils.loadAnimation(mContext, R.anim.pop_up));
                }
            } else if (msg.what == STATE_START_SEARCH) {//搜索
                // Clears the flag that startToDeviceActivity sets. The scan is stopped before
                // searchWristband because that method starts a scan only when none is running.
                MelsaviaApplication.flag = false;
                devs.clear();
                mAdapter.notifyDataSetChanged();
                if (BluetoothUtil.isScanning()) {
                    scan(2);
                }
                if (BluetoothUtil.isConnected()) {
                    connect(2);
                }
                searchWristband();
            } else if (msg.what == 7) {//搜索结束
                if (devs.size() == 0) {
                    scanAgain.setText(R.string.search_no_device);
                    scanAgain.setTextColor(getResources().getColor(R.color.home_popupwindow_text));
                    scanAgain.setGravity(Gravity.CENTER_HORIZONTAL);
                    searchAgainBtn.setVisibility(View.VISIBLE);
                    setNoFindImage();
                } else {
                    scanAgain.setText(R.string.onece_again);
                    scanAgain.setTextColor(getResources().getColor(R.color.home_tab_text_color));
                    scanAgain.setGravity(Gravity.CENTER_HORIZONTAL);
                    searchAgainBtn.setVisibility(View.GONE);
                    scanAgain.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            BluetoothUtil.checkBluetooth(SearchConnectActivity.this,255);

                            setSearching();
                            mHandler.sendEmptyMessage(STATE_START_SEARCH);
                        }
                    });
                }
            } else if (msg.what == 10){
                KLog.e("绑定成功 10");
                // Code 10 arrives 5 s after a bind success and refreshes the alarms for the newly
                // bound band.
                AlarmManager.updateAlarmFirst(mContext);
            }
            return false;
        }
    });


    @Override
    public void onBackPressed() {
        // super.onBackPressed finishes the activity first; the scan is stopped afterwards, and
        // onDestroy stops it again.
        super.onBackPressed();
        if (BluetoothUtil.isScanning()) {
            scan(2);
        }
    }

    @Override
    public void back() {
        // Stops the scan before the base class handles the back action.
        if (BluetoothUtil.isScanning()) {
            scan(2);
        }
        super.back();
    }

}
