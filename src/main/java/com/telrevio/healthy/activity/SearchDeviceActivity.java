/*
 * Shows a fixed list of wearable models and starts device binding from a scanned QR code. Tapping
 * a row, or the top header, opens SearchConnectActivity with a "model" extra: the row's model
 * string, or "all" for the header. The title-bar scan action opens CaptureActivity when Bluetooth
 * is on. A qualifying scan result is stored in qrCode and posted to a handler, which calls
 * bindDevice. bindDevice creates or reuses a BindDeviceManager, shows a loading dialog, and
 * mBindDeviceResult updates or dismisses that dialog by result code. A finish broadcast closes the
 * screen, and onDestroy unregisters the receivers that were registered.
 */
package com.telrevio.healthy.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.telrevio.healthy.R;
import com.telrevio.healthy.activity.common.BaseActivity;
import com.telrevio.healthy.activity.common.TitleBar;
import com.telrevio.healthy.adapter.SearchDeviceAdapter;
import com.telrevio.healthy.common.MelsaviaApplication;
import com.telrevio.healthy.moldel.UserConfig;
import com.telrevio.healthy.moldel.adapter.SearchDevice;
import com.telrevio.healthy.util.LogUtil;
import com.telrevio.healthy.widgets.dialog.LoadingDialog;
import com.telrevio.healthy.zxing.BindDevice.BindDeviceManager;
import com.telrevio.healthy.zxing.activity.CaptureActivity;
import com.melsavia.blemidautumn.bean.WristBand;

import java.util.ArrayList;
import java.util.List;

public class SearchDeviceActivity extends BaseActivity {
    private Context mContext;
    private TitleBar titleBar;
    private ListView mListView;
    /**
     * Rows in display order; the click listener indexes this list directly by position, so
     * reordering the adds changes which model each row sends.
     */
    private List<SearchDevice> mList;
    private SearchDeviceAdapter mAdapter;
    private TextView bindText, bindStatus;

    private BindDeviceManager mBindDeviceManager;
    /**
     * A new dialog is assigned on every bindDevice call; mBindDeviceResult sets its message and
     * dismisses it.
     */
    private LoadingDialog         bindDlg;    //绑定设备
    private TextView              clickurl;
    /**
     * Scratch reference while building the list; each block assigns a fresh object, so rows
     * already added to mList are not changed by later setters.
     */
    private SearchDevice searchDevice;


    private RelativeLayout topRl;
    /**
     * Registered in initView and unregistered in onDestroy; the two calls must stay paired.
     */
    private FinishBroadcastReceiver mReceiver;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_device);
        mContext=this;
        setTitleText(R.string.title_device_list);
        setLeftBackTo();
        // initView must run after setContentView because it looks up views from that layout.
        initView();
    }

    private void initView() {
        titleBar = (TitleBar) findViewById(R.id.base_title_bar);
        /** 添加扫描二维码到标题栏*/
        titleBar.addAction(new TitleBar.ImageAction(R.drawable.scan_icon) {
            @Override
            public void performAction(View view) {
                // Scanning is refused with a toast while Bluetooth is off, since a scanned code
                // goes on to a Bluetooth bind.
                if(!MelsaviaApplication.getInstance().isEnabledBluetooth(mContext)){
                    Toast.makeText(mContext, getResources().getString(R.string.qrcode_no_open_ble), Toast.LENGTH_SHORT).show();
                }else {
                    Intent intent3 = new Intent(mContext, CaptureActivity.class);
                    intent3.putExtra("qrcode", 0);
                    // onActivityResult tests resultCode, not this request code, for the value 100.
                    startActivityForResult(intent3, 100);
                }
            }
        });
        // Registered on the context rather than through LocalBroadcastManager, so any broadcast
        // with this action, wherever it comes from, finishes the screen.
        mReceiver=new FinishBroadcastReceiver();
        IntentFilter filter=new IntentFilter();
        filter.addAction("com.telrevio.healthy.FINISH_ACTIVITY_BY_BROADCASTRECEIVER");
        mContext.registerReceiver(mReceiver,filter);
        // The adapter holds this same list, so rows added below appear once notifyDataSetChanged
        // runs.
        mList = new ArrayList<>();
        mAdapter = new SearchDeviceAdapter(mContext, mList);
        bindText = (TextView) findViewById(R.id.bind_status);
        mListView = (ListView) findViewById(R.id.device_manager_list);
        bindText = (TextView) findViewById(R.id.bind_status);
        clickurl = (TextView) findViewById(R.id.but_url);

        mListView.setAdapter(mAdapter);

        // Each block builds one row; the string given to setModel is what SearchConnectActivity
        // later receives as the "model" extra.
        searchDevice = new SearchDevice();
        searchDevice.setDeviceName(getString(R.string.i3hr_name));
        searchDevice.setDeviceInfo(getString(R.string.RIOR_info_detial));
        searchDevice.setIcon(getResources().getDrawable(R.drawable.i6hr_list));
        searchDevice.setModel("i6hr");
        mList.add(searchDevice);


        searchDevice = new SearchDevice();
        searchDevice.setDeviceName(getString(R.string.i6pro_name));
        searchDevice.setDeviceInfo(getString(R.string.i6pro_info_detial));
        searchDevice.setIcon(getResources().getDrawable(R.drawable.i6_pro_list));
        searchDevice.setBackground("background");
        searchDevice.setModel("i6pro");
        mList.add(searchDevice);

        searchDevice = new SearchDevice();
        searchDevice.setDeviceName(getString(R.string.i7_name));
        searchDevice.setDeviceInfo(getString(R.string.i7_info_detial));
        searchDevice.setIcon(getResources().getDrawable(R.drawable.i7_list));
        searchDevice.setModel("i7");
        mList.add(searchDevice);

        searchDevice = new SearchDevice();
        searchDevice.setDeviceName(getString(R.string.i5plus_name));
        searchDevice.setDeviceInfo(getString(R.string.i5plus_info_detial));
        searchDevice.setIcon(getResources().getDrawable(R.drawable.i5_plus_list));
        searchDevice.setBackground("background");
        searchDevice.setModel("i5plus");
        mList.add(searchDevice);

        searchDevice = new SearchDevice();
        searchDevice.setDeviceName(getString(R.string.i5pro_name));
        searchDevice.setDeviceInfo(getString(R.string.i5pro_info_detial));
        searchDevice.setIcon(getResources().getDrawable(R.drawable.i5_pro_list));
        searchDevice.setModel("i5pro");
        mList.add(searchDevice);

        searchDevice = new SearchDevice();
        searchDevice.setDeviceName(getString(R.string.RIOR_name));
        searchDevice.setDeviceInfo(getString(R.string.RIOR_info_detial));
        searchDevice.setIcon(getResources().getDrawable(R.drawable.ror_list));
        searchDevice.setModel("rior");
        mList.add(searchDevice);

        searchDevice = new SearchDevice();
        searchDevice.setDeviceName(getString(R.string.v6_name));
        searchDevice.setDeviceInfo(getString(R.string.v6_info_detial));
        searchDevice.setIcon(getResources().getDrawable(R.drawable.v6_list));
        searchDevice.setModel("v6");
        mList.add(searchDevice);

        searchDevice = new SearchDevice();
        searchDevice.setDeviceName(getString(R.string.i6nh_name));
        searchDevice.setDeviceInfo(getString(R.string.RIOR_info_detial));
        searchDevice.setIcon(getResources().getDrawable(R.drawable.i6hr_list));
        searchDevice.setModel("i6nh");
        mList.add(searchDevice);

        // Called once, after all eight rows are added, to refresh the list in a single pass.
        mAdapter.notifyDataSetChanged();
        mListView.setOnItemClickListener(listener);

        clickurl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hands the shop link to whatever app handles the VIEW action.
                Intent intent = new Intent("android.intent.action.VIEW");
                intent.setData(Uri.parse("https://shop.example/shop/view_shop.htm"));
                startActivity(intent);
            }
        });
        topRl = (RelativeLayout) findViewById(R.id.list_top);
        topRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(mContext,SearchConnectActivity.class);
                // "all" is sent in place of a single model string when the header is tapped.
                intent.putExtra("model","all");
                startActivity(intent);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters only when bindDevice created the manager and the handler was non-null, which
        // is the same condition under which it was registered.
        if (mBindDeviceManager != null) {
            if (mBindDeviceManager.getSearchDeviceCallbackHandler() != null) {
                LocalBroadcastManager localBroadcastManager = LocalBroadcastManager.getInstance(mContext);
                localBroadcastManager.unregisterReceiver(mBindDeviceManager.getSearchDeviceCallbackHandler());
            }
        }

     // Pairs with the registerReceiver call in initView.
     mContext.unregisterReceiver(mReceiver);
    }

    private AdapterView.OnItemClickListener listener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            Intent intent=new Intent(mContext,SearchConnectActivity.class);
            // For example, tapping the third row (position 2) sends "i7".
            intent.putExtra("model",mList.get(position).getModel());
            startActivity(intent);
        }
    };

    private View.OnClickListener onClickListenerBtnRightText = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if(!MelsaviaApplication.getInstance().isEnabledBluetooth(mContext)){
                Toast.makeText(mContext, getResources().getString(R.string.qrcode_no_open_ble), Toast.LENGTH_SHORT).show();
            }else {
                Intent intent3 = new Intent(mContext, CaptureActivity.class);
                intent3.putExtra("qrcode", 0);
                startActivityForResult(intent3, 100);
            }
        }
    };

    private String qrCode;
    /**
     * The only message id handled by mHandlerQrCode.
     */
    private final int Msg_QrCode_BindDevice = 0x00;	//绑定设备

    /**
     * Defers binding to a later message on the handler's looper. The code to bind is read from the
     * qrCode field when the message runs, not when it was sent.
     */
    private Handler mHandlerQrCode = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case Msg_QrCode_BindDevice:

                    bindDevice(qrCode);
                    break;

            }
        };
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a result code of 100 is treated as a scan result; any other result is ignored.
        if (resultCode == 100) { //处理扫描结果
            // getExtras is assumed to be non-null whenever resultCode is 100.
            qrCode = data.getExtras().getString("result");
            // TextUtils.isEmpty also covers null, so a null or empty code is only logged.
            if (qrCode == null || TextUtils.isEmpty(qrCode)) {
                LogUtil.d("QRCODE", "返回");
            } else {
                int resultMode = data.getExtras().getInt("resultmode");
                LogUtil.d("QRCODE", "result = " + qrCode + ", resultMode = " + resultMode);
                // Only resultmode 1 starts a bind; any other mode is logged and goes no further.
                if (resultMode == 1) {
                    mHandlerQrCode.sendEmptyMessage(Msg_QrCode_BindDevice);
                }
            }
        }
    }
    private BindDeviceManager.BindDeviceResult mBindDeviceResult = new BindDeviceManager.BindDeviceResult() {
        @Override
        public void onResult(int resultCode, WristBand wristBand) {
            // Code 0 reports progress and keeps the dialog open. Codes 1, 2 and 3 close the
            // dialog. Only 1 also finishes the screen.
            switch (resultCode) {
                case 0:
                    // The message names the wristband when one is supplied, and falls back to a
                    // generic binding message otherwise.
                    if (wristBand != null) {
                        bindDlg.setMessage(getString(R.string.searching_devices_dialog_message, wristBand.getName()));
                    } else {
                        bindDlg.setMessage(getResources().getString(R.string.qrcode_binding));
                    }
                    break;
                case 1: {//bind success
                    bindDlg.setMessage(getResources().getString(R.string.qrcode_bind_success));
                    bindDlg.dismiss();
                    // bindSuccess runs before finish, while the activity is still available to
                    // pass in.
                    BindDeviceManager.bindSuccess(mContext, SearchDeviceActivity.this);
                    finish();
                }
                break;
                case 2: {
                    bindDlg.dismiss();
                    // The stored device address and name are both blanked and then saved together,
                    // so the persisted config no longer names a device after this failure.
                    UserConfig.getInstance().setDerviceAddress("");
                    UserConfig.getInstance().setDerviceName("");
                    UserConfig.getInstance().save(SearchDeviceActivity.this);
                    Toast.makeText(mContext, getResources().getString(R.string.qrcode_scane_faile), Toast.LENGTH_SHORT).show();
                }
                break;
                case 3://bind device fail
                    bindDlg.dismiss();
                    Toast.makeText(mContext, getResources().getString(R.string.qrcode_bind_faile), Toast.LENGTH_SHORT).show();
                    break;
            }
        }
    };

    private void bindDevice(String qrCode) {
        // The first scan constructs the manager with the code. Later scans reuse it through
        // startBindDevice, so its callback receiver is registered with LocalBroadcastManager at
        // most once.
        if (mBindDeviceManager == null) {
            mBindDeviceManager = new BindDeviceManager(mContext, qrCode, mBindDeviceResult);
            if (mBindDeviceManager.getSearchDeviceCallbackHandler() != null) {
                LocalBroadcastManager localBroadcastManager = LocalBroadcastManager.getInstance(mContext);
                localBroadcastManager.registerReceiver(mBindDeviceManager.getSearchDeviceCallbackHandler(), MelsaviaApplication.getIntentFilter());
            }
        } else {
            mBindDeviceManager.startBindDevice(qrCode);
        }
        // Each call replaces bindDlg with a new dialog, and the result callback works on the
        // newest one.
        bindDlg = new LoadingDialog(mContext);
        bindDlg.show();
        bindDlg.setMessage(getResources().getString(R.string.qrcode_scaning));
    }
    private class FinishBroadcastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action=intent.getAction();
            // Only this action finishes the screen; the filter registered in initView also lists
            // only this action.
            if (action.equals("com.telrevio.healthy.FINISH_ACTIVITY_BY_BROADCASTRECEIVER")){
                finish();
            }
        }
    }
}
