/*
 * Lets the user pick and bind a Bluetooth LE wristband. A scan feeds found bands into the list,
 * and a tap saves the band's name and address to the user config and asks the shared
 * WristBandDevice singleton to connect. A later write callback posts message 0, which finishes the
 * flow. Listener callbacks are relayed through runOnUiThread, and the MyHandler message codes
 * drive all view changes. This activity registers itself as the singleton's listener on each
 * access and clears it in onDestroy. The launching intent's activity_name extra decides whether
 * success just closes this screen or opens MainActivity.
 */
package com.telrevio.healthy.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.DialogInterface.OnCancelListener;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelmenex.android_pelmenex_ble.bluetooth.IBleConnectStatueListener;
import com.pelmenex.android_pelmenex_ble.bluetooth.IBleScanListener;
import com.pelmenex.android_pelmenex_ble.bluetooth.WristBandDevice;
import com.pelmenex.android_pelmenex_ble.model.WristBand;
import com.telrevio.healthy.MainActivity;
import com.telrevio.healthy.activity.common.BaseActivity;
import com.telrevio.healthy.R;
import com.telrevio.healthy.adapter.DeviceSearchAdapter;
import com.telrevio.healthy.common.MelsaviaApplication;
import com.telrevio.healthy.moldel.UserConfig;
import com.telrevio.healthy.util.Util;
import com.telrevio.healthy.view.ProgressWheel;
import com.telrevio.healthy.widgets.dialog.LoadingDialog;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;

import java.util.ArrayList;
import java.util.List;

public class DeviceManagerActivity extends BaseActivity implements
        IBleScanListener, IBleConnectStatueListener {

    @ViewInject(R.id.dervice_manager_list)
    private ListView deviceList;
    @ViewInject(R.id.progress_bar_loading)
    private ProgressWheel progressLoading;
    @ViewInject(R.id.button_back_menu)
    private Button backTomenu;
    @ViewInject(R.id.device_statue_layout)
    private RelativeLayout statueLayout;
    @ViewInject(R.id.device_name_connect)
    private TextView deviceName;
    @ViewInject(R.id.device_statue)
    private TextView deviceStatue;

    private DeviceSearchAdapter mAdapter;
    /**
     * Backing list for mAdapter. It is changed only on the UI thread (scan results via
     * runOnUiThread, clearing in message 6), and each change is followed by notifyDataSetChanged.
     */
    private List<WristBand> devs = new ArrayList<WristBand>();
    private Context mContext;
    private MyHandler mHandler;
    /**
     * The most recent connect dialog, if any; message 0 and onDestroy dismiss it.
     */
    private LoadingDialog dialog;
    private BluetoothBrocastReceiver mReceiver;
    /**
     * Value of the activity_name extra, 0 when absent; 1 makes a successful connection just finish
     * this screen instead of opening MainActivity.
     */
    private int flag ;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_device_manager);
        mContext = this;
        // Injection must follow setContentView so the @ViewInject fields resolve, and must precede
        // initView, which uses them.
        ViewUtils.inject(this);
        // Created on the main thread with no explicit Looper, so every message below is handled on
        // the UI thread.
        mHandler = new MyHandler();

        setTitleText(R.string.search_devices_title);
        initView();
        initData();
        // Stops the spinner after ten seconds, whatever the scan state.
        mHandler.sendEmptyMessageDelayed(4, 10 * 1000);
        MelsaviaApplication.connectStatue = false;
        mReceiver = new BluetoothBrocastReceiver();
        IntentFilter mIntentFilter = new IntentFilter();
        mIntentFilter
                .addAction("com.telrevio.healthy.ACTION_BLUETOOTH_RESTART");
        registerReceiver(mReceiver, mIntentFilter);

        flag = getIntent().getIntExtra("activity_name", 0);
    }

    @OnClick(R.id.button_back_menu)
    public void toMenu(View v) {
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first back press finishes; auto-repeat events from a held key go to the default
        // handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            finish();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    private void initData() {
        mAdapter = new DeviceSearchAdapter(mContext, devs);
        deviceList.setAdapter(mAdapter);
        deviceList.setOnItemClickListener(listener);
    }

    private OnItemClickListener listener = new OnItemClickListener() {

        @Override
        public void onItemClick(AdapterView<?> arg0, View arg1, int position,
                                long arg3) {
            // Stop the spinner and persist the chosen band as the bound device; message 2 then
            // shows the dialog and connects.
            mHandler.sendEmptyMessage(4);
            getUserConfig().setDerviceName(devs.get(position).getName());
            getUserConfig().setDerviceAddress(
                    devs.get(position).getAddress());
            getUserConfig().save(mContext);
            // Any existing link is dropped before the singleton is pointed at the picked band.
            if (getWristBand().isConnected()) {
                getWristBand().disconnect();
            }
            getWristBand().setLeDevice(devs.get(position));
            mHandler.sendEmptyMessage(2);
        }
    };
    private void initView() {
        // Three outcomes: without Bluetooth support the screen closes; with Bluetooth off, the
        // system is asked to enable it under request code 255, handled in onActivityResult;
        // otherwise the current state is shown.
        if (!MelsaviaApplication.getInstance().isSupportedBluetooth(mContext)) {
            finish();
        } else if (!MelsaviaApplication.getInstance().isEnabledBluetooth(mContext)) {
            Intent intent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
            startActivityForResult(intent, 0x000000ff);
        } else {
            // The status row appears only when a band is connected and its name matches the saved
            // name, ignoring case.
            if (getWristBand().isConnected()&&getWristBand().getLeDevice().getName().equalsIgnoreCase(getUserConfig().getDerviceName())) {
                statueLayout.setVisibility(View.VISIBLE);
                deviceName.setText(getUserConfig().getDerviceName());
                deviceStatue.setText(R.string.connect_ok);
            }
            // The wheel's caption depends only on whether a band is connected, not on which one.
            if (getWristBand().isConnected()) {
                progressLoading
                        .setText(getString(R.string.serach_device_unbind));
            } else {
                progressLoading.setText(getString(R.string.serach_device_start));
            }
        }
    }

    @OnClick(R.id.progress_bar_loading)
    public void progressLoading(View v) {
        // Tapping the wheel restarts the search through message 6.
        mHandler.sendEmptyMessage(6);
    }

    /**
     * Message codes: 0 connected, 2 connect to the chosen device, 3 rescan in the background,
     * 4 stop the spinner, 5 start the spinner, 6 restart the search.
     */
    @SuppressLint("HandlerLeak")
    private class MyHandler extends Handler {

        @Override
        public void handleMessage(Message msg) {

            super.handleMessage(msg);

            // Message 0 is posted by onCharacteristicWriteData.
            if (msg.what == 0) {
                progressLoading.setText(getString(R.string.serach_device_unbind));
                // Saved names containing v6 open the system Bluetooth settings instead, and the
                // result comes back as request code 30.
                if (getUserConfig().getDerviceName().contains("v6")) {
                    Intent intent = new Intent(Settings.ACTION_BLUETOOTH_SETTINGS);
                    startActivityForResult(intent, 30);
                } else {
                    // Both outcomes of the YY comparison take the same steps: set the application
                    // flag, then either finish when flag is 1 or, with the app in the foreground,
                    // broadcast the finish action, start MainActivity and finish.
                    if(UserConfig.getInstance(mContext).getConnectOk().equalsIgnoreCase("YY")){
                        MelsaviaApplication.flag = true;
                        if(flag ==1){
                            finish();
                        }else {
                            // When the app is in the background nothing is launched and this
                            // screen stays open.
                            if(!Util.isApplicationBroughtToBackground(mContext)){
                                Intent intent = new Intent(mContext, MainActivity.class);
                                mContext.sendBroadcast(new Intent("com.kunket.ACTION_MAINACTIVITY_FINISH"));
                                mContext.startActivity(intent);
                                finish();
                            }
                        }
                    }else {
                        MelsaviaApplication.flag = true;
                        if(flag ==1){
                            finish();
                        }else {
                            if(!Util.isApplicationBroughtToBackground(mContext)){
                                Intent intent = new Intent(mContext, MainActivity.class);
                                mContext.sendBroadcast(new Intent("com.kunket.ACTION_MAINACTIVITY_FINISH"));
                                mContext.startActivity(intent);
                                finish();
                            }
                        }
                    }
                }
                // finish() only schedules teardown, so these steps still run: the dialog closes,
                // the connect flag is saved as 2 and the spinner stops.
                if (dialog != null) {
                    dialog.dismiss();
                }
                getUserConfig().setSpalistConnectflag(2);
                getUserConfig().save(mContext);
                mHandler.sendEmptyMessage(4);
                progressLoading.setText(getString(R.string.serach_over));
            } else if (msg.what == 2) {
                String message = getString(
                        R.string.searching_devices_dialog_message,
                        getUserConfig().getDerviceName());
                String title = "";
                // A new dialog replaces the field; shownDialog captures this instance so the
                // ten-second auto-dismiss closes it even if the field is reassigned later.
                dialog = new LoadingDialog(mContext);
                dialog.setTitle(title);
                dialog.setCanceledOnTouchOutside(true);
                dialog.setMessage(message);
                dialog.setOnCancelListener(new OnCancelListener() {

                    @Override
                    public void onCancel(DialogInterface dialog) {
                    }
                });
                dialog.show();

                final LoadingDialog shownDialog = dialog;
                mHandler.postDelayed(new Runnable() {

                    @Override
                    public void run() {
                        shownDialog.dismiss();
                    }
                }, 10 * 1000);

                // The half-second pause runs on the UI thread before connect is called.
                try {
                    Thread.sleep(500);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                getWristBand().connect();
                progressLoading.setText(getString(R.string.serach_over));
            } else if (msg.what == 3) {
                // The rescan work runs on a new thread that prepares its own Looper. It posts 5
                // back for the spinner and drops any current link before searching.
                new Thread() {
                    @Override
                    public void run() {
                        Looper.prepare();
                        mHandler.sendEmptyMessage(5);
                        MelsaviaApplication.flag = false;
                        if (WristBandDevice.getInstance(mContext).isConnected()) {
                            WristBandDevice.getInstance(mContext).stopLeScan();
                            WristBandDevice.getInstance(mContext).disconnect();
                        }
                        searchWristband();
                    }
                }.start();
                Looper.loop();
            } else if (msg.what == 4) {
                progressLoading.stopSpinning();
            } else if (msg.what == 5) {
                progressLoading.spin();
                progressLoading
                        .setText(getString(R.string.serach_device_searching));
            } else if (msg.what == 6) {
                // Order matters: the list is emptied and redrawn, scanning and any link are
                // stopped, and only then does searchWristband start a scan, since it does nothing
                // while a scan is active.
                MelsaviaApplication.flag = false;
                mHandler.sendEmptyMessage(4);
                devs.clear();
                mAdapter.notifyDataSetChanged();
                if (WristBandDevice.getInstance(mContext).isScanning()) {
                    WristBandDevice.getInstance(mContext).stopLeScan();
                }
                if (WristBandDevice.getInstance(mContext).isConnected()) {
                    WristBandDevice.getInstance(mContext).disconnect();
                }
                searchWristband();
                mHandler.sendEmptyMessage(5);
                // The old status row is hidden because the connection was just dropped.
                statueLayout.setVisibility(View.GONE);
            }
        }

    }
    /**
     * Clearing the LE device means a new pick is needed before connecting; an active scan is left
     * running untouched.
     */
    private void searchWristband() {
        if (!getWristBand().isScanning()) {
            getWristBand().setLeDevice(null);
            getWristBand().startLeScan();
        }
    }

    /**
     * Re-registers this activity as both scan and connect listener on every access, so the
     * listener is in place before each use of the singleton from here.
     */
    private WristBandDevice getWristBand() {
        WristBandDevice.getInstance(DeviceManagerActivity.this)
                .setBleConnectAndScanListener(DeviceManagerActivity.this, this);
        return WristBandDevice.getInstance(mContext);
    }

    @Override
    protected void onDestroy() {
        // Pending messages and runnables are removed first so none touch views after teardown.
        // Then scanning stops, the listener is cleared so the singleton keeps no reference to this
        // activity, and the receiver registered in onCreate is removed.
        mHandler.removeCallbacksAndMessages(null);
        WristBandDevice band = WristBandDevice.getInstance(mContext);
        if (band.isScanning()) {
            band.stopLeScan();
        }
        band.setBleConnectAndScanListener(null, null);
        if (dialog != null) {
            dialog.dismiss();
        }
        if (mReceiver != null) {
            mContext.unregisterReceiver(mReceiver);
        }
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request codes 255 and 254 stop scanning and drop any link, ignoring failures; 254 with
        // RESULT_OK also starts a new scan.
        if (requestCode == 0x000000ff || requestCode == 0x000000fe) {
            try {
                getWristBand().stopLeScan();
                getWristBand().disconnect();
            } catch (Exception e) {

            }
        }
        if (resultCode == Activity.RESULT_OK && requestCode == 0x000000fe) {
            getWristBand().startLeScan();
        }
        // Code 30 is the return from the Bluetooth settings opened in message 0. Either outcome of
        // the YY check broadcasts the finish action, launches MainActivity in a new task and
        // closes this screen.
        if (requestCode == 30) {

            if (UserConfig.getInstance(mContext).getConnectOk().equalsIgnoreCase("YY")) {
                MelsaviaApplication.flag = true;
                Intent intent = new Intent(mContext, MainActivity.class);
                mContext.sendBroadcast(new Intent("com.kunket.ACTION_MAINACTIVITY_FINISH"));
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                mContext.startActivity(intent);
                finish();
            } else {
                MelsaviaApplication.flag = true;
                Intent intent = new Intent(mContext, MainActivity.class);
                mContext.sendBroadcast(new Intent("com.kunket.ACTION_MAINACTIVITY_FINISH"));
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                mContext.startActivity(intent);
                finish();
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onCharacteristicWriteData() {
        // The callback is relayed to the UI thread and posted as message 0.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mHandler.sendEmptyMessage(0);
            }
        });
    }

    private class BluetoothBrocastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("com.telrevio.healthy.ACTION_BLUETOOTH_RESTART")) {
            }
        }
    }

    @Override
    public void connectStatue(boolean isConnect) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Same check as initView: the row appears only for a connected band whose name
                // matches the saved one, and nothing here hides it on disconnect.
                if (getWristBand().isConnected()&&getWristBand().getLeDevice().getName().equalsIgnoreCase(getUserConfig().getDerviceName())) {
                    statueLayout.setVisibility(View.VISIBLE);
                    deviceName.setText(getUserConfig().getDerviceName());
                    deviceStatue.setText(R.string.connect_ok);
                }
            }
        });

    }

    @Override
    public void onWristBandFindNewAgreement(final WristBand dev) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Duplicates are skipped by List.contains, which compares through
                // WristBand.equals, so a band reported again leaves the list unchanged.
                if (!devs.contains(dev)) {
                    devs.add(dev);
                    mAdapter.notifyDataSetChanged();
                }
            }
        });
    }
}
