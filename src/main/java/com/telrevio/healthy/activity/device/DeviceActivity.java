/*
 * Shows the bound wristband's state and actions: connection, battery, last sync time, whether a
 * firmware update is available, and entry points to settings, sport plans, reminders, camera and
 * WeChat/QQ sport binding. On creation the screen registers a Bluetooth broadcast receiver and an
 * EventBus subscriber, and it drops both in onDestroy. Connection callbacks drive setDeviceState,
 * which swaps between the action panel and a reconnect view. A sync finished today triggers a
 * firmware query; a positive answer marks the settings button and is passed on to the settings
 * screen. Unbinding clears the stored device identity, then waits up to five seconds for the
 * disconnect before returning to the main screen.
 */
package com.telrevio.healthy.activity.device;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import androidx.gridlayout.widget.GridLayout;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.google.gson.Gson;
import com.telrevio.healthy.R;
import com.telrevio.healthy.SQLiteTable.zg.ZG_BaseInfo;
import com.telrevio.healthy.activity.CameraActivity;
import com.telrevio.healthy.activity.MessagePushActivity;
import com.telrevio.healthy.activity.NewSportPlanActivity;
import com.telrevio.healthy.activity.SedentaryActivity;
import com.telrevio.healthy.activity.common.BaseActivity;
import com.telrevio.healthy.common.BaseUiListener;
import com.telrevio.healthy.common.UI;
import com.telrevio.healthy.common.MelsaviaApplication;
import com.telrevio.healthy.gps_4.eventbus.DeviceBindStatus;
import com.telrevio.healthy.moldel.DateUtil;
import com.telrevio.healthy.moldel.FMdeviceInfo;
import com.telrevio.healthy.moldel.SyncData;
import com.telrevio.healthy.moldel.UserConfig;
import com.telrevio.healthy.moldel.eventbus.BleConnectStatue;
import com.telrevio.healthy.moldel.eventbus.SyncDataEvent;
import com.telrevio.healthy.moldel.version_3.userconfig.V3_userConfig;
import com.telrevio.healthy.network.apiServer.APIFactory;
import com.telrevio.healthy.network.reqpojo.device.FwUpdate;
import com.telrevio.healthy.network.respPojo.returnmessage.device.FwUpdateReturnMessage;
import com.telrevio.healthy.receiver.BluetoothCallbackReceiver;
import com.telrevio.healthy.receiver.parse_data_handle.ZGDataParsePresenter;
import com.telrevio.healthy.util.BleReceiverHelper;
import com.telrevio.healthy.util.BluetoothUtil;
import com.telrevio.healthy.util.ByteUtil;
import com.telrevio.healthy.util.Constants;
import com.telrevio.healthy.util.DownloadSetting;
import com.telrevio.healthy.util.JsonUtils;
import com.telrevio.healthy.util.LogUtil;
import com.telrevio.healthy.util.Util;
import com.telrevio.healthy.view.BottomItemWithIcon;
import com.telrevio.healthy.view.SearchLoadingView;
import com.telrevio.healthy.view.SelectImageInfoView;
import com.telrevio.healthy.widgets.dialog.LoadingDialog;
import com.telrevio.healthy.widgets.dialog.UnbindDeviceDialog;
import com.telrevio.healthy.zg.ZGBaseUtils;
import com.socks.library.KLog;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.Tencent;
import com.umeng.analytics.MobclickAgent;
import com.melsavia.blemidautumn.bluetooth.SuperBleSDK;
import com.melsavia.blemidautumn.bluetooth.model.ZGHardwareInfo;
import com.melsavia.blemidautumn.task.BackgroundThreadManager;
import com.melsavia.blemidautumn.task.BleWriteDataTask;

import de.greenrobot.event.EventBus;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 设备连接状态
 */

public class DeviceActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Also used as the Umeng page name, so onResume and onStop report the same page.
     */
    public static final String TAG = "设备状态";

    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_time)
    TextView mTvTime;
    @BindView(R.id.slv)
    SearchLoadingView mSlv;
    @BindView(R.id.sv_wechat_sport)
    SelectImageInfoView mSvWechatSport;
    @BindView(R.id.sv_qq_sport)
    SelectImageInfoView mSvQqSport;
    @BindView(R.id.sv_help)
    SelectImageInfoView mSvHelp;
    @BindView(R.id.bt_setting)
    Button mBtSetting;
    @BindView(R.id.bt_smart_camera)
    BottomItemWithIcon mBtSmartCamera;

    @BindView(R.id.bt_add_sport)
    BottomItemWithIcon mBtAddSport;
    @BindView(R.id.bt_message_push)
    BottomItemWithIcon mBtMessagePush;
    @BindView(R.id.bt_sedentary_reminder)
    BottomItemWithIcon mBtSedentaryReminder;
    @BindView(R.id.gl_actions)
    GridLayout glActions;
    @BindView(R.id.ll_container)
    LinearLayout mLlContainer;
    @BindView(R.id.bt_update)
    TextView mBtUpdate;
    @BindView(R.id.iv_icon)
    ImageView mIvIcon;
    @BindView(R.id.bt_unbind)
    TextView mBtUnbind;
    @BindView(R.id.tv_power)
    TextView mTvPower;

    /**
     * Main-thread handler that holds the five-second disconnect fallback and the delayed
     * scan-then-connect step of a manual reconnect.
     */
    private Handler mHandler = new Handler();
    /**
     * 腾讯的
     */
    private Tencent mTencent;
    /**
     * 微信
     */
    private IWXAPI api;
    /**
     * QQ 授权回调
     */
    private BaseUiListener mBaseUiListener = new BaseUiListener();
    /**
     * 是否第一次重连（要第一次点击才能重连，所以设为true）
     */
    private boolean mIsFirstReconnect = true;
    /**
     * 提示 正在断开连接
     */
    private LoadingDialog mDisconnectDialog;
    /**
     * 断开超时时间的Runnable
     */
    private Runnable mDisconnectTimeoutRunnable = new Runnable() {
        @Override
        public void run() {
            //断开超时，强制断开
            BluetoothUtil.disconnect(false);
            // Ends the unbind the same way a timely disconnect would, so the screen still closes
            // if the band never reports the disconnect.
            if (mDisconnectDialog != null) {
                mDisconnectDialog.dismiss();
            }
            unbindSuccess();
        }
    };
    /**
     * Parsed lazily from the stored device-info JSON by getModel; for non-ZG devices it supplies
     * the firmware version sent in checkVersion.
     */
    private FMdeviceInfo fMdeviceInfo;
    /**
     * Cached model string; getModel fills it once and returns it on later calls while it is
     * non-empty.
     */
    private String model;
    /**
     * Stays 0 until the firmware server answers with return code 0, then becomes 1 and is passed
     * to the settings screen.
     */
    private int fm_update;
    /**
     * Request code for the sedentary reminder screen.
     */
    private static final int REQUEST_SEDENTARY = 50;
    public static final int REQUEST_DETAIL = 272;
    /**
     * 蓝牙广播接收者
     */
    private BluetoothCallbackReceiver bleReceiver = new BluetoothCallbackReceiver() {
        @Override
        public void connectStatue(boolean isConnect) {
            super.connectStatue(isConnect);
            if (!isConnect) {

                setDeviceState(false);
                // Empty address and name, as unbindDevice leaves them, mark this disconnect as the
                // one the unbind is waiting for: the fallback timer is cancelled, the dialog
                // closed and the screen left. A drop while a device is still stored only switches
                // the UI.
                if (TextUtils.isEmpty(UserConfig.getInstance().getDerviceAddress())
                        && TextUtils.isEmpty(UserConfig.getInstance().getDerviceName())) {
                    mHandler.removeCallbacks(mDisconnectTimeoutRunnable);
                    if (mDisconnectDialog != null) {
                        mDisconnectDialog.dismiss();
                    }
                    unbindSuccess();
                }
            }
        }

        @Override
        public void onBluetoothInit() {
            super.onBluetoothInit();
            // Re-reads the real connection state once Bluetooth is ready, since it may differ from
            // what initView showed.
            setDeviceState(BluetoothUtil.isConnected());
        }
    };
    private UnbindDeviceDialog mUnbindDeviceDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initView must come first: the listeners set in initListener need the bound views, and
        // once the receiver is registered it may call setDeviceState at any time.
        initView();
        initData();
        initListener();
    }


    // ----------------------------------------------------初始化---------------------------------------------------

    private void initView() {
        setContentView(R.layout.activity_device);
        setLeftBackTo();
        setTitleText(R.string.wristband_connect);
        setDeviceState(BluetoothUtil.isConnected());
        mTvName.setText(getString(R.string.wristband_name, Util.getShowName(UserConfig.getInstance().getDerviceName())));
        // For ZG devices the grid is emptied and refilled with only the message push and sedentary
        // buttons, so the other action buttons are no longer shown.
        if (SuperBleSDK.isZG(this)) {
            glActions.removeAllViews();
            glActions.addView(mBtMessagePush);
            glActions.addView(mBtSedentaryReminder);
        }
        updatePower();
        updateSyncDataTimeUI();

    }

    /**
     * Empty stored power shows the no-power text; otherwise the stored value is shown while
     * connected, and "0" while disconnected.
     */
    private void updatePower() {
        if (TextUtils.isEmpty(UserConfig.getInstance().getPower())) {
            mTvPower.setText(getString(R.string.wristband_power_none));
        } else if (BluetoothUtil.isConnected()) {
            mTvPower.setText(getString(R.string.wristband_power, UserConfig.getInstance().getPower()));
        } else {
            mTvPower.setText(getString(R.string.wristband_power, "0"));
        }
    }

    private void updateSyncDataTimeUI() {
        long lastSyncDataTime = V3_userConfig.getInstance().getLastSyncDataTime();
        DateUtil dateUtil = new DateUtil();
        // Anything later than today's start counts as today; for example a sync this morning shows
        // its time and also runs the firmware check. A value of 0 means no sync was ever recorded.
        if (lastSyncDataTime > dateUtil.getZeroTime1()) {//上次同步数据时间是今天，显示同步时间
            mTvTime.setText(getString(R.string.wristband_sync_data_time, new DateUtil(lastSyncDataTime,false).getMMdd_HHmmDate()));
            // The firmware query runs only here, so it needs a sync from today and is repeated
            // each time the sync time is refreshed after such a sync.
            checkVersion();
        } else if (lastSyncDataTime != 0) {//不是今天，显示上次同步时间
            mTvTime.setText(getString(R.string.wristband_sync_data_time, new DateUtil(lastSyncDataTime,false).getMMdd_HHmmDate()));
        } else {
            mTvTime.setText(getString(R.string.wristband_sync_data_none));
        }
    }

    /**
     * 初始化数据
     */
    private void initData() {
        String mAppid = "YOUR_QQ_APP_ID";
        mTencent = Tencent.createInstance(mAppid, getApplicationContext());
        api = WXAPIFactory.createWXAPI(getApplicationContext(), "YOUR_WECHAT_APP_ID", false);
        api.registerApp("YOUR_WECHAT_APP_ID");
    }

    /**
     * 注册监听
     */
    private void initListener() {
        mBtSetting.setOnClickListener(this);
        mBtAddSport.setOnClickListener(this);
        mBtMessagePush.setOnClickListener(this);
        mBtSedentaryReminder.setOnClickListener(this);
        mBtSmartCamera.setOnClickListener(this);
        mBtUnbind.setOnClickListener(this);
        mSvWechatSport.setOnClickListener(this);
        mSvQqSport.setOnClickListener(this);
        mSvHelp.setOnClickListener(this);

        mBtUpdate.setOnClickListener(this);

        // Both registrations are undone in onDestroy; EventBus delivers to the onEventMainThread
        // methods below.
        BleReceiverHelper.registerBleReceiver(this, bleReceiver);
        EventBus.getDefault().register(this);
    }

    // ---------------------------------------------------- 检查固件 ---------------------------------------------------

    private void checkVersion() {
        // Util.device_model turns the model string from getModel into a number; 100 stops the
        // check before any request is built.
        int model = Util.device_model(getModel());
        if (model == 100) {//未知型号
            LogUtil.file("未知固件不升级 : " + model);
            return;
        }
        FwUpdate fm = new FwUpdate();
        fm.setApp(3);
        fm.setPlatform("Nordic");
        fm.setApp_version(Util.getClientVersionCode(this));
        fm.setDevice_model(model);
        fm.setDevice_type(Util.device_type(UserConfig.getInstance().getDerviceName()));
        fm.setApp_platform(1);
        fm.setModule(1);
        // The debug flag is copied into the skip field: 1 gives 1, 2 gives 2, and any other value
        // gives 0.
        if (Constants.Debug.update_unlimited == 1) {
            fm.setSkip(1);
        } else if (Constants.Debug.update_unlimited == 2) {
            fm.setSkip(2);
        } else {
            fm.setSkip(0);
        }

        // ZG devices take the firmware version from stored hardware info; when no such record
        // exists, no version is set on the request.
        if (ZGBaseUtils.isZG()) {
            ZG_BaseInfo info = ZGDataParsePresenter.getZGBaseInfoByKey("key_hardinfo");
            if (info != null) {
                try {
                    ZGHardwareInfo zgHardwareInfo = JsonUtils.fromJson(info.getContent(), ZGHardwareInfo.class);
                    int high = ByteUtil.hiword(zgHardwareInfo.getDev_version());
                    int low = ByteUtil.loword(zgHardwareInfo.getDev_version());
                    KLog.i("dev_version1.0." + high + "." + low);
                    fm.setFw_version("1.0." + high + "." + low);
                } catch (Exception e) {
                    fm.setFw_version("1.0.0.0");
                    e.printStackTrace();
                }
            }


        } else {

            // When the device info is already parsed, its software version is sent; otherwise
            // getModel is called to load it.
            if (fMdeviceInfo == null) {
                getModel();
            } else {
                fm.setFw_version(fMdeviceInfo.getSwversion());
            }
        }

        Map<String, Object> requestParams = new HashMap<>();
        requestParams.put("body", fm);
        // The request runs asynchronously; both callbacks return early once the activity is
        // destroyed so they never touch a dead UI.
        Call<FwUpdateReturnMessage> call = APIFactory.getInstance().postFwUpgrade(requestParams);
        call.enqueue(new retrofit2.Callback<FwUpdateReturnMessage>() {
            @Override
            public void onResponse(Call<FwUpdateReturnMessage> call, Response<FwUpdateReturnMessage> response) {

                if (isDestroyed() || null == response) {
                    return;
                }
                FwUpdateReturnMessage body = response.body();
                if (response.isSuccessful()) {
                    // Return code 0 means an update is available: fm_update becomes 1 and a red
                    // dot drawable, sized to its minimum bounds, is placed at the right of the
                    // settings button.
                    if (0 == body.getRetCode()) {
                        fm_update = 1;
                        Drawable drawable = getResources().getDrawable(R.drawable.background_red_dot);
                        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                        mBtSetting.setCompoundDrawables(null, null, drawable, null);
                    } else {
                        // A non-zero code shows a toast with that code, except 60001, which is
                        // passed over silently.
                        if (60001 != body.getRetCode()) {
                            Toast.makeText(DeviceActivity.this, "error code=" + body.getRetCode(), Toast.LENGTH_SHORT).show();
                        }
                        call.cancel();
                    }

                } else {
                    // A non-2xx HTTP response shows its status code.
                    Toast.makeText(DeviceActivity.this, "error code=" + response.code(), Toast.LENGTH_SHORT).show();
                    call.cancel();
                }
            }

            @Override
            public void onFailure(Call<FwUpdateReturnMessage> call, Throwable t) {
                if (isDestroyed()) {
                    return;
                }
                call.cancel();
            }
        });
    }

    /**
     * For ZG the model comes straight from UserConfig and may stay empty, in which case it is read
     * again on the next call. Otherwise the stored device-info JSON is parsed once into
     * fMdeviceInfo and its model is used, with "" when none is found.
     */
    private String getModel() {
        if (TextUtils.isEmpty(model)) {
            if (ZGBaseUtils.isZG()) {
                model = UserConfig.getInstance().getDeviceModel();
            } else {
                if (fMdeviceInfo == null && !TextUtils.isEmpty(UserConfig.getInstance().getDevicesInfo())) {
                    fMdeviceInfo = jsonToFMdeviceInfo(UserConfig.getInstance().getDevicesInfo());
                }
                if (fMdeviceInfo != null && !TextUtils.isEmpty(fMdeviceInfo.getModel())) {
                    model = fMdeviceInfo.getModel();
                }
                if (TextUtils.isEmpty(model)) {
                    model = "";
                }
            }

        }


        return model;
    }

    /**
     * A new Gson instance parses the JSON into FMdeviceInfo on each call.
     */
    private FMdeviceInfo jsonToFMdeviceInfo(String jsonString) {
        Gson gson = new Gson();
        return gson.fromJson(jsonString, FMdeviceInfo.class);
    }

    //----------------------------------------------------- 状态切换 ---------------------------------------------------

    /**
     * 设置连接状态 - 切换界面
     *
     * @param isConnected
     */
    private void setDeviceState(boolean isConnected) {
        // Returns early while views are not bound, so a receiver callback that arrives before
        // initView changes nothing.
        if (mBtSetting == null) {//还没初始化
            return;
        }
        // Connected shows the settings button and action container and hides the search view and
        // update button; disconnected does the reverse.
        if (isConnected) {
            setTitleText(R.string.connect_ok);
            mBtSetting.setVisibility(View.VISIBLE);
            mLlContainer.setVisibility(View.VISIBLE);
            mSlv.setVisibility(View.GONE);
            mBtUpdate.setVisibility(View.GONE);
        } else {
            setTitleText(R.string.unconnect_statue);
            mBtUpdate.setVisibility(View.VISIBLE);
            mBtSetting.setVisibility(View.GONE);
            mLlContainer.setVisibility(View.GONE);
            mSlv.setVisibility(View.VISIBLE);
            // The listener is set again on each switch to disconnected, and the reconnect view is
            // reset to its idle or connecting look.
            mSlv.setOnButtonClickListener(mOnButtonClickListener);
            updateReconnectUI(false);
        }

    }

    /**
     * 点击了 按钮回调
     */
    SearchLoadingView.OnButtonClickListener mOnButtonClickListener = new SearchLoadingView.OnButtonClickListener() {
        @Override
        public void onClick(View view, int index, int nowState) {
            // Button 1 starts a manual reconnect; text 3 opens the FAQ detail with code "1001".
            if (index == SearchLoadingView.INDEX_BUTTON_1) {
                startReconnect();
            } else if (index == SearchLoadingView.INDEX_TEXT_3) {//为什么无法连接
                Intent intent = new Intent(DeviceActivity.this, FAQDetailActivity.class);
                intent.putExtra("detail_code", "1001");
                intent.putExtra("detail_title", "App在后台的时候经常跟手机断连");
                startActivity(intent);
            }
        }
    };

    /**
     * 开始重连
     */
    private void startReconnect() {
        //没打开蓝牙，就先打开蓝牙（532：打开蓝牙的请求码）
        if (!BluetoothUtil.checkBluetooth(this, BluetoothUtil.REQUEST_BLUETOOTH)) {
            return;
        }

        // The connecting look is shown before any connect call, so it also appears when a
        // connection is already in progress and no new attempt starts.
        updateReconnectUI(true);

        // The first press connects directly to the stored device; later presses only act when no
        // connection is in progress.
        if (mIsFirstReconnect) {
            BluetoothUtil.connect();
            mIsFirstReconnect = false;
        } else if (!BluetoothUtil.isConnecting()) {//如果不是正在连接中，先去搜索
            BluetoothUtil.startScan();
            // Scans for five seconds, then stops scanning and connects; repeated presses can queue
            // several of these runnables.
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    BluetoothUtil.stopScan();
                    BluetoothUtil.connect();
                }
            }, 5000);
        }
    }


    /**
     * 更新UI - 重连
     *
     * @param isConnecting true:正在连接，false:未连接
     */
    private void updateReconnectUI(boolean isConnecting) {
        // Connecting hides the button and the FAQ link and shows the loading GIF with the
        // connecting tip.
        if (isConnecting) {
            mSlv.hideView(SearchLoadingView.INDEX_BUTTON_1);
            mSlv.setGif(R.drawable.loading_run);
            mSlv.setTipText(R.string.wristband_connecting);
            mSlv.hideView(SearchLoadingView.INDEX_TEXT_3);
        } else if (BluetoothUtil.isConnecting()) {
            updateReconnectUI(true);
        } else {
            mSlv.setImage(R.drawable.loading_no_result);
            mSlv.setTipText(R.string.wristband_connect_error);
            mSlv.setButtonText(R.string.wristband_connect_by_hand);
            mSlv.showView(SearchLoadingView.INDEX_BUTTON_1);
            mSlv.setText(SearchLoadingView.INDEX_TEXT_3, getString(R.string.connect_error_click_here));
            mSlv.showView(SearchLoadingView.INDEX_TEXT_3);
        }
    }

    @Override
    public void onClick(View v) {
        // Each case opens a screen or starts a flow; button IDs without a case are ignored.
        switch (v.getId()) {
            case R.id.bt_setting:
                Intent intent = new Intent(this, DeviceSettingActivity.class);
                // Carries the firmware-update flag from checkVersion so the settings screen knows
                // whether an update was found.
                intent.putExtra("fm_update", fm_update);
                startActivity(intent);
                break;
            case R.id.bt_message_push:
                messagePush();
                break;
            case R.id.bt_add_sport:
                addSport();
                break;
            case R.id.bt_smart_camera:
                smartCamera();
                break;
            case R.id.bt_sedentary_reminder:
                sedentaryReminder();
                break;

            case R.id.sv_wechat_sport:
                bindWechatSport();
                break;
            case R.id.sv_qq_sport:
                bindQQSport();
                break;
            case R.id.sv_help:
                startActivity(new Intent(DeviceActivity.this, FAQActivity.class));
                break;
            case R.id.bt_update://升级
                UI.startHardwareActivity(this);
                break;

            case R.id.bt_unbind://解绑设备
                showUnbindDialog();
                break;
        }
    }

    // --------------------------------------------------- 微信和QQ ---------------------------------------------------

    private void bindWechatSport() {
        // Sends a WeChat authorization request with the user-info scope and a fixed state string.
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "com.telrevio.healthy.melsavia_" + 1;
        api.sendReq(req);
        // Value 2 is stored and saved to V3_userConfig right after the request is sent.
        V3_userConfig.getInstance().setWxLoingOrBind(2);
        V3_userConfig.getInstance().save(this);
    }

    private void bindQQSport() {
        // The QQ login result comes back through onActivityResult, which hands it to
        // mBaseUiListener.
        mTencent.login(this, "all", mBaseUiListener);
    }

    private void unbindDevice() {
        // Both unbind calls on BluetoothUtil run before any stored data is cleared.
        BluetoothUtil.unbindDevice(false);
        LogUtil.file("解除绑定");
        BluetoothUtil.unbindDevice();

        // Clearing the stored address and, below, the name is what lets bleReceiver recognize the
        // coming disconnect as the end of this unbind.
        UserConfig.getInstance().setDerviceAddress("");
        V3_userConfig.getInstance().setLastDeviceAddress("");
        V3_userConfig.getInstance().setNewProtocol(false);
        V3_userConfig.getInstance().save(MelsaviaApplication.getInstance());

        UserConfig.getInstance().setDerviceName("");
        UserConfig.getInstance().setTypes("");
        UserConfig.getInstance().setDeviceModel("");
        UserConfig.getInstance().save(DeviceActivity.this);

        // 等待断开连接成功 - 结束页面
        showDisconnectDialog();

        // Posting this event also reaches onEventMainThread here, which refreshes the power text.
        EventBus.getDefault().post(new BleConnectStatue());
    }

    /**
     * 等待断开成功 - 结束页面
     * 5秒后还是没断开，直接强制断开
     */
    private void showDisconnectDialog() {
        // Only a live connection needs the wait; otherwise the unbind finishes at once.
        if (BluetoothUtil.isConnected()){//需要断开
            if (mDisconnectDialog == null) {
                // The dialog is built once and reused; it cannot be cancelled by the back key or
                // by touching outside it, so the user waits for the disconnect or the timeout.
                mDisconnectDialog = new LoadingDialog(DeviceActivity.this, false, getString(R.string.device_disconnecting));
                mDisconnectDialog.setLCancelable(false);
                mDisconnectDialog.setCanceledOnTouchOutside(false);
            }
            mDisconnectDialog.show();

            // Any earlier timeout is removed before a new five-second one is posted, so only one
            // fallback is pending.
            mHandler.removeCallbacks(mDisconnectTimeoutRunnable);
            //延时执行，如果在这段时间内，断开成功会移除
            mHandler.postDelayed(mDisconnectTimeoutRunnable, 5000);
        } else {//不需要断开，解绑成功
            unbindSuccess();
        }
    }

    /**
     * Reached from the immediate path, from bleReceiver on disconnect, or from the timeout; each
     * posts the unbound status, opens the main screen and finishes this one.
     */
    private void unbindSuccess() {
        EventBus.getDefault().post(new DeviceBindStatus(false));
        UI.startMain(this);
        this.finish();
    }

    /**
     * 显示解绑设备对话框
     */
    private void showUnbindDialog() {
        // The dialog and its listener are created on first use and reused; confirming dismisses it
        // before unbinding.
        if (mUnbindDeviceDialog == null) {
            mUnbindDeviceDialog = new UnbindDeviceDialog(this);
            mUnbindDeviceDialog.setOnClickListener(new UnbindDeviceDialog.OnClickListener() {
                @Override
                public void onConfirm(View view) {
                    mUnbindDeviceDialog.dismiss();
                    unbindDevice();
                }

                @Override
                public void onCancel(View view) {
                    mUnbindDeviceDialog.dismiss();
                }
            });
        }
        mUnbindDeviceDialog.show();
    }

    /**
     * 久坐提醒
     */
    private void sedentaryReminder() {
        Intent intent = new Intent(DeviceActivity.this, SedentaryActivity.class);
        startActivityForResult(intent, REQUEST_SEDENTARY);
    }

    /**
     * 智能拍照
     */
    private void smartCamera() {
        // The selfie command bytes come from the SDK and are written on a background task, and the
        // camera screen opens at once without checking the connection.
        byte[] datas = SuperBleSDK.getSDKSendBluetoothCmdImpl(getApplicationContext()).setWristBandSelfie(true);

        BleWriteDataTask task = new BleWriteDataTask(getApplicationContext(), datas);
        BackgroundThreadManager.getInstance().addTask(task);
        Intent intent = new Intent(DeviceActivity.this, CameraActivity.class);
        startActivity(intent);
    }

    /**
     * 消息推送
     */
    private void messagePush() {
        Intent intent = new Intent(this, MessagePushActivity.class);
        startActivity(intent);
    }

    /**
     * 添加运动
     */
    private void addSport() {

        // Needs a live connection and firmware support; the plan screen opens in add mode
        // (addormodify 0) with REQUEST_DETAIL.
        if (BluetoothUtil.isConnected()) {
            if (DownloadSetting.isSupportAddSport()){
                Intent intent = new Intent(DeviceActivity.this, NewSportPlanActivity.class);
                intent.putExtra("addormodify",0);
                startActivityForResult(intent,REQUEST_DETAIL);
            }else {
                MelsaviaApplication.showToast(R.string.no_support_for_this);
            }

        } else {
            Toast.makeText(DeviceActivity.this, getResources().getString(R.string.no_connected), Toast.LENGTH_SHORT).show();
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 腾讯的回调
        if (requestCode == 11101) {
            // Forwards the result to the Tencent SDK with the same listener that was given to
            // login.
            Tencent.onActivityResultData(requestCode, resultCode, data, mBaseUiListener);
        }
        super.onActivityResult(requestCode, resultCode, data);

        // 开启蓝牙返回
        if (requestCode == BluetoothUtil.REQUEST_BLUETOOTH) {
            // When the user agrees to enable Bluetooth, the reconnect that checkBluetooth stopped
            // is started again.
            if (resultCode == RESULT_OK) {//用户同意打开
                startReconnect();
            } else {
                MelsaviaApplication.showToast(R.string.bluetooth_disable);
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Undoes the EventBus and receiver registrations made in initListener and closes the
        // unbind dialog if it exists.
        EventBus.getDefault().unregister(this);
        if (mUnbindDeviceDialog != null) {
            mUnbindDeviceDialog.dismiss();
        }
        BleReceiverHelper.unregisterBleReceiver(this, bleReceiver);
        super.onDestroy();
    }

    /**
     * 更新连接状态
     */
    public void onEventMainThread(BleConnectStatue event) {
        // Sent after unbinding and by other BLE status changes; only the power text is refreshed
        // here.
        updatePower();

    }

    public void onEventMainThread(SyncDataEvent event) {
        // Only a progress whose integer part is exactly 100, or a stop event, refreshes the sync
        // time, which may also run the firmware check.
        if ((int) SyncData.getInstance().getProgress() == 100 || event.isStop() ) {
            updateSyncDataTimeUI();
        }
    }


    @Override
    public void back() {
        // Opens the main screen before the normal back handling closes this one.
        UI.startMain(this);
        super.back();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Umeng page tracking: the page start here is paired with the page end in onStop under the
        // same TAG.
        MobclickAgent.onPageStart(TAG);
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Ends the Umeng page and session that onResume started.
        MobclickAgent.onPageEnd(TAG);
        MobclickAgent.onPause(this);
    }
}
