/*
 * Scans for nearby wristbands over Bluetooth, lists the ones that match the requested device class
 * sorted by signal strength, and binds the one the user taps. Lifecycle callbacks, clicks and
 * dialog results post state codes to mHandler, which dispatches to startSearch, startBindDevice,
 * bindDeviceSuccess or the error page. Scan results and connection events arrive through
 * mReceiver, which is registered in onCreate and unregistered in onDestroy. devs is shared by the
 * receiver, the adapter and the item click listener, and mState records the bind stage so onStart
 * skips rescanning during a bind and replays a failure. A scan starts 1 second after startScan and
 * is stopped 10 seconds later by mScanTimeoutRunnable.
 */
package com.telrevio.healthy.activity.device;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Point;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.telrevio.healthy.R;
import com.telrevio.healthy.activity.common.BaseActivity;
import com.telrevio.healthy.activity.my.DeviceList2Activity;
import com.telrevio.healthy.club.utils.WeakHandler;
import com.telrevio.healthy.common.MelsaviaApplication;
import com.telrevio.healthy.gps_4.eventbus.DeviceBindStatus;
import com.telrevio.healthy.http_mode.ModeItems;
import com.telrevio.healthy.moldel.UserConfig;
import com.telrevio.healthy.receiver.BluetoothCallbackReceiver;
import com.telrevio.healthy.util.BleReceiverHelper;
import com.telrevio.healthy.util.BluetoothUtil;
import com.telrevio.healthy.util.LogUtil;
import com.telrevio.healthy.util.PrefUtil;
import com.telrevio.healthy.util.Util;
import com.telrevio.healthy.view.SearchLoadingView;
import com.telrevio.healthy.view.ShadowWindow;
import com.socks.library.KLog;
import com.melsavia.blemidautumn.bean.WristBand;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import net.bravevel.app.util.ComViewHolder;
import net.bravevel.app.util.CommonRecyAdapter;
import net.bravevel.app.view.RecycleViewDivider;

/**
 *
 * scan腕带相关界面的整合
 *
 * 该界面主要功能包括，
 *      1. 在该界面中，通过自动扫描腕带
 *      2. 显示扫描到的腕带信息
 *      3. 使用连接提示窗口, 出现在用户连接设备的时候，显示连接时的腕带名称
 */

public class SearchDeviceActivity extends BaseActivity {

    /**
     * Intent extra key for the filter read into keySearch; canShowName splits that filter on
     * commas.
     */
    public static final String Key = "key";

    /**
     * Intent extra key for the device class id, read with a default of 0; with 0, onScanResult
     * returns before adding any device.
     */
    public static final String Key_ClassID = "classid";

    /* 运行时权限请求 */
    public static final int REQUEST_BLUETOOTH_PERMISSION = 0xff;//设置全局权限回调
    /**
     * Request codes for startActivityForResult; onActivityResult branches on them.
     */
    private static final int REQUEST_CONNECT_ERROR = 0x7b;//失败连接后到错误指引界面回调
    private static final int REQUEST_CONNECT_DEVICE = 0x14d;//连接设备前开启蓝牙回调

    /**
     * Message codes for mHandler; STATE_START_BIND, STATE_BIND_FAILED and STATE_BIND_SUCCESS are
     * also stored in mState.
     */
    public static final int STATE_START_SEARCH = 6;//开始搜索，搜索完成前保持这个状态
    public static final int STATE_BIND_SUCCESS = 1;//连接成功{首次绑定成功}，再次启动app不会进入该状态
    public static final int STATE_START_BIND = 2;//开始连接，连接完成前保持这个状态
    public static final int STATE_RESEARCH = 4;
    public static final int STATE_BIND_FAILED = 7;//连接时失败
    public static final int STATE_SEARCH_SUCCESS = 5;

    /**
     * 没有打开蓝牙
     */
    private static final int STATE_NO_BLUETOOTH = 8;


    @BindView(R.id.rv_device_list)
    RecyclerView rvDeviceList;
    @BindView(R.id.sv_loading)
    SearchLoadingView mSvLoading;

    /**
     * items holds the category names shown in the model chooser, in the same order as data, so a
     * chosen index maps straight back to data.get(which); both stay null when the stored JSON
     * throws JsonSyntaxException.
     */
    private CharSequence items[] ;
    private List <ModeItems.DataBean> data ;
    private Context mContext;
    private int type=100 ;
    private CommonRecyAdapter<WristBand> mDeviceAdapter;
    /**
     * Devices accepted by mReceiver; it backs the adapter and is cleared at the start of each
     * scan.
     */
    private List<WristBand> devs = new ArrayList<WristBand>();
    /**
     * Set at the first accepted device so the list is revealed and the animation started once per
     * scan; startScan resets it.
     */
    private boolean showList=false;
    /**
     * The tapped device, used for the dialog text, for connect(1), and for saving name and address
     * to UserConfig on success.
     */
    private WristBand mWristBand;
    Comparator<WristBand> mComparator=new Comparator<WristBand>() {
        @Override
        public int compare(WristBand lhs, WristBand rhs) {
            // Orders by absolute RSSI, smallest first, so the strongest signal is on top: -45 (45)
            // comes before -80 (80).
            return Integer.valueOf(Math.abs(lhs.getRssi())).compareTo( Math.abs(rhs.getRssi()));
        }
    };
    private BluetoothCallbackReceiver mReceiver = new BluetoothCallbackReceiver(){
        // Time of the last sort and redraw, used to throttle refreshes to one per second.
        private long mLastAddTime;
        private long mNowTime;
        private int mSize;

        @Override
        public void onScanResult(WristBand dev) {
            super.onScanResult(dev);
            // Duplicates are skipped through devs.contains, which depends on WristBand's equals.
            if (!devs.contains(dev)) {
                LogUtil.d("dev name :" + dev.getName()+" dev  = "+dev.hashCode() + "  dev@ =" + dev);
                // With no class id the method returns here, so the refresh and reveal steps below
                // are skipped for this device too.
                if(key_calssId==0)return;
                int sdkTypeByDeviceName = DeviceList2Activity.getSDKTypeByDeviceName(key_calssId, dev.getName());
                // A non-negative SDK type means the name belongs to the requested class; the type
                // and display alias are stored on the device.
                if (sdkTypeByDeviceName>=0){
                    dev.setSdkType(sdkTypeByDeviceName);
                    dev.setAlias(Util.getShowName(dev.getName()));
                    devs.add(dev);
                }else {
                    // Non-matching names are kept only if they contain this marker, with SDK type
                    // -1 so a tap makes the user pick a model.
                    if(dev.getName().contains("XXX")){
                        dev.setSdkType(-1);
                        dev.setAlias(Util.getShowName(dev.getName()));
                        devs.add(dev);
                    }
                }
            }

            mNowTime = System.currentTimeMillis();
            // Sort and redraw only when more than 1000 ms have passed since the last redraw and
            // the size differs from mSize; results at 0.4 s and 0.9 s after a redraw are added
            // silently and one at 1.2 s triggers the redraw.
            if (mNowTime-mLastAddTime> 1000 && devs.size() != mSize){
                Collections.sort(devs, mComparator);
                mDeviceAdapter.notifyDataSetChanged();
                mLastAddTime = mNowTime;
            }
            // The first accepted device of a scan reveals the list and starts the loading view's
            // scroll animation.
            if(devs.size()>0&&!showList){
                showList = true;
                rvDeviceList.setVisibility(View.VISIBLE);
                mSvLoading.startScrollAnimation();
            }
        }

        @Override
        public void connectStatue(boolean isConnect) {
            super.connectStatue(isConnect);
            mIsConnect = isConnect;
            if (isConnect){
                LogUtil.d("connectStatue 连接成功");
            }else {
                LogUtil.d("connectStatue 连接失败");
                // A disconnect counts as a failed bind only after connect(1) issued the
                // connection; connect(2) clears mClickConnect so a user cancel does not open the
                // error page.
                if (mClickConnect){
                    mHandler.sendEmptyMessage(STATE_BIND_FAILED);
                }
            }
        }

        @Override
        public void onBluetoothInit() {
            super.onBluetoothInit();
            // Treated as a successful bind only when BluetoothUtil reports a connection; the
            // tapped device is saved before the success message is posted.
            if (BluetoothUtil.isConnected()) {
                if(mWristBand!=null){
                    UserConfig.getInstance().setDerviceName(mWristBand.getName());
                    UserConfig.getInstance().setDerviceAddress(mWristBand.getAddress());
                    UserConfig.getInstance().save(SearchDeviceActivity.this);
                }
                mHandler.sendEmptyMessage(STATE_BIND_SUCCESS);
            }
        }
    };

    /**
     * All states are handled here on the main thread; every case returns false.
     */
    private WeakHandler mHandler = new WeakHandler(new Handler.Callback() {

        @Override
        public boolean handleMessage(Message msg) {
            LogUtil.d("msg "+msg.what);
            // Delayed messages such as the 1 second start-search can arrive after the page is
            // destroyed, so they are dropped.
            if (isDestroyed()) {
                return false;
            }
            switch (msg.what) {
                case STATE_START_SEARCH:
                    startSearch();
                    break;

                case STATE_START_BIND:
                    startBindDevice();
                    break;

                case STATE_BIND_SUCCESS:
                    bindDeviceSuccess();
                    break;
                // Posted when the scan times out: with no devices the no-result view is shown,
                // otherwise the loading view is hidden so the list is visible.
                case STATE_SEARCH_SUCCESS: //扫描成功
                    if (devs.size()==0){
                        refreshSearchUI(false);
                    }else {
                        mSvLoading.hide();
                    }
                    break;
                case STATE_NO_BLUETOOTH://没有打开蓝牙
                    refreshSearchUI(false);
                    break;

                case STATE_BIND_FAILED://连接失败
                    // If the page is not in the foreground, the failure is kept in mState and
                    // onStart or onResume replays it when the page returns.
                    if (mIsOnResume){
                        startToErrorActivity();
                    }else {
                        mState = STATE_BIND_FAILED;
                    }
                    break;
            }
            return false;
        }
    });

    /**
     * Created on the first connect and reused afterwards.
     */
    private ShadowWindow mShadowWindow;
    /**
     * Starts at 0 and holds STATE_START_BIND, STATE_BIND_FAILED, STATE_BIND_SUCCESS or -100 after
     * the error page opens; written to the saved instance state.
     */
    private int mState;
    /**
     * True between a connect(1) that passed the Bluetooth check and the next connect(2).
     */
    private boolean mClickConnect;
    private boolean mIsConnect;
    /**
     * Needs mWristBand to be set, since its alias goes into the tip text.
     */
    private void showConnectDialog(){
        if (mShadowWindow == null) {
            mShadowWindow = new ShadowWindow(this);
            mShadowWindow.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialogInterface) {
                    // Cancelling the window while a bind is in progress disconnects the device.
                    if ((mState == STATE_START_BIND)) {
                        connect(2);
                    }
                }
            });
        }
        mShadowWindow.setTvConnectTip(getString(R.string.searching_devices_dialog_message, mWristBand.getAlias()));
        mShadowWindow.show(mSvLoading);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views are bound before initData attaches the adapter, the adapter exists before
        // initListener sets its click listener, and the receiver is registered last so its
        // callbacks find the adapter ready.
        initView();
        initData();
        initListener();
        BleReceiverHelper.registerBleReceiver(this, mReceiver);
    }


    private void initView(){
        setContentView(R.layout.activity_search_device2);
        mContext = this;
        ButterKnife.bind(this);
        setLeftBackTo();
        setTitleText(R.string.pelmenex_find);
        final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvDeviceList.setLayoutManager(linearLayoutManager);
        rvDeviceList.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.HORIZONTAL));
        // The model list comes from JSON stored in preferences.
        String datas = PrefUtil.getString(this, "app_sdk_update_content");
        try {
            data = (new Gson().fromJson(datas, ModeItems.class)).getData();
            items = new CharSequence[data.size()];
            // Fills items in the order of data so the chooser index matches.
            int index = 0;
            for (ModeItems.DataBean dataBean : data) {
                items[index] = dataBean.getCategoryname();
                ++index;
            }
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }
    }

    private boolean isShadowWindowShow(){
        return mShadowWindow!=null&&mShadowWindow.isShowing();
    }

    private void initData(){
        // Filter and class id come from the launching intent.
        keySearch = this.getIntent().getStringExtra(Key);
        key_calssId = this.getIntent().getIntExtra(Key_ClassID , 0 );
        KLog.e("key_calssId "+key_calssId);
        mDeviceAdapter=new CommonRecyAdapter<WristBand>(this,devs,R.layout.view_device_list_item,0,R.layout.view_device_list_footer){
            @Override
            protected ComViewHolder setComViewHolder(View v, int viewType) {
                // View type 0 is a device row; any other type is the footer with the search-again
                // button.
                if (viewType==0) {
                    return new DeviceViewHolder(v);
                } else {
                    Point outSize = new Point();
                    //取得屏幕高度
                    SearchDeviceActivity.this.getWindowManager().getDefaultDisplay().getSize(outSize);
                    // Footer height is 5/7 of the screen height: 1920 px gives 1920*5/7 = 1371 px
                    // after integer division.
                    ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,  outSize.y*5/7);
                    DeviceFooterViewHolder deviceFooterViewHolder = new DeviceFooterViewHolder(v);
                    v.setLayoutParams(layoutParams);
                    deviceFooterViewHolder.btSearchAgain.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                            // Search again goes through the handler so it takes the same path as
                            // the first search.
                            mHandler.sendEmptyMessage(STATE_START_SEARCH);

                        }
                    });
                    return deviceFooterViewHolder;
                }
            }

            @Override
            public void onBindItem(RecyclerView.ViewHolder holder, int realPosition, WristBand data) {
                super.onBindItem(holder, realPosition, data);
                if (holder instanceof DeviceViewHolder) {
                    DeviceViewHolder viewHolder = (DeviceViewHolder) holder;
                    // Rows show the alias set in onScanResult.
                    viewHolder.deviceName.setText(data.getAlias());
                }
            }

        };
        rvDeviceList.setAdapter(mDeviceAdapter);
    }

    @Override
    public void back() {
        // Back while the connect window is shown cancels the connection instead of leaving the
        // page.
        if(isShadowWindowShow()){
            hideShadowWindow();
            //取消连接
            connect(2);
        }else {
            super.back();
        }
    }

    private void initListener(){

        mDeviceAdapter.setOnItemClickListener(new ComViewHolder.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View view) {
                // Set before either branch so the chooser and connect(1) both work on the tapped
                // device.
                SearchDeviceActivity.this.mWristBand = devs.get(position);
                // SDK type -1 means the model is unknown, so the user picks one from items and
                // that sdktype is applied to the device and the service before binding.
                if(devs.get(position).getSdkType()==-1){
                    final AlertDialog dialog = new AlertDialog.Builder(SearchDeviceActivity.this)
                            .setTitle("选择手环型号")
                            .setSingleChoiceItems(items, -1, new DialogInterface.OnClickListener()
                            {

                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // which indexes data because items was built in the same
                                    // order.
                                    KLog.e(" "+data.get(which).getCategoryname() + "  " + which + "   " + data.get(which).getSdktype());
                                    SearchDeviceActivity.this.mWristBand.setSdkType(data.get(which).getSdktype());
                                    MelsaviaApplication.getInstance().getmService().setSDKType(mContext,data.get(which).getSdktype());
                                    mHandler.sendEmptyMessage(STATE_START_BIND);
                                    dialog.dismiss();
                                }

                            })
                            .create();
                    dialog.show();

                }else {
                    // A known model goes straight to binding with the device's own SDK type.
                    MelsaviaApplication.getInstance().getmService().setSDKType(mContext,devs.get(position).getSdkType());
                    mHandler.sendEmptyMessage(STATE_START_BIND);
                }
            }
        });
    }


    /**
     * keySearch is read only by canShowName.
     */
    private String keySearch;
    private int key_calssId;

    /**
     * 过滤扫描到的腕带
     */
    private boolean canShowName(String keySearch, String name) {
        // An empty filter or a name shorter than 7 passes. Otherwise the last 5 characters are
        // dropped and the last two of the rest are compared with each comma-separated entry:
        // "ABCDEFGHIJ" gives "ABCDE" and then "DE".
        if (TextUtils.isEmpty(keySearch)){
            return true;
        }
        if (name.length()<7){
            KLog.e("name length < 7 ");
            return true;
        }
        String regex_name = name.substring(0, name.length() - 5);
        String real_name = "" + regex_name.charAt(regex_name.length() - 2) + regex_name.charAt(regex_name.length() - 1);
        KLog.d("keySearch  "+keySearch + "  " + name+" regex_name "+real_name);
        String[] split = keySearch.split(",");
        for (int i = 0; i < split.length; i++) {
            if (TextUtils.equals(real_name, split[i])) {
                return true;
            }
        }
        return false;
    }



    private void startScan() {

        // Resets the reveal flag and the UI, then clears the list at once.
        showList =  false;
        refreshSearchUI(true);
        mSvLoading.show();
        // The list is cleared again after the 1 second delay because results can still arrive
        // before the new scan starts.
        devs.clear();
        mDeviceAdapter.notifyDataSetChanged();

        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (isDestroyed()){
                    return;
                }
                devs.clear();
                mDeviceAdapter.notifyDataSetChanged();
                BluetoothUtil.startScan();
                // The timeout stops the scan after 10 seconds and posts STATE_SEARCH_SUCCESS.
                mHandler.postDelayed(mScanTimeoutRunnable, 10 * 1000);
            }
        }, 1000);
    }



    /**
     * Cleared by startSearch, so only the first onStart waits 1 second before searching.
     */
    private boolean mIsFirstStartScan = true; //是否第一次scan
    @Override
    protected void onStart() {
        super.onStart();
        mIsOnResume = true;
        LogUtil.d_no("state : "+mState);
        if (BluetoothUtil.checkBluetooth(this, REQUEST_BLUETOOTH_PERMISSION)) {
            // While binding or after a failure, returning to the page does not restart the scan; a
            // stored failure is replayed to open the error page.
            if (mState != STATE_BIND_FAILED && mState != STATE_START_BIND) {

                if (mIsFirstStartScan) {  // 第一次开始扫描，把页面停留1秒
                    mHandler.sendEmptyMessageDelayed(STATE_START_SEARCH, 1000);
                } else {
                    mHandler.sendEmptyMessage(STATE_START_SEARCH);
                }
            }
            if (mState == STATE_BIND_FAILED){
                mHandler.sendEmptyMessage(STATE_BIND_FAILED);
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onStart sets mIsOnResume, so this replay runs only when the page resumes after onPause
        // without passing through onStart.
        if (!mIsOnResume && mState == STATE_BIND_FAILED) {
            mHandler.sendEmptyMessage(STATE_BIND_FAILED);
        }
        mIsOnResume = true;
            // With a live connection and a saved device name and address, the page goes straight
            // to DeviceActivity.
            if (BluetoothUtil.isConnected()&&!TextUtils.isEmpty(UserConfig.getInstance().getDerviceName())&&!TextUtils.isEmpty(UserConfig.getInstance().getDerviceAddress())) {
                startToDeviceActivity();
            }

    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("state", mState);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Failures arriving while paused are stored in mState instead of opening the error page.
        mIsOnResume = false;
    }

    private boolean mIsOnResume;

    /**
     * 检查蓝牙
     */
    private void checkBluetoothPermission(int requestCode) {
        // Asks the system to turn Bluetooth on only when it is off.
        if (!MelsaviaApplication.getInstance().isEnabledBluetooth(this)) {
            Intent intent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
            startActivityForResult(intent, requestCode);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        KLog.i("============================onActivityResult=========================================");
        if (requestCode == REQUEST_BLUETOOTH_PERMISSION) {
            if (resultCode == RESULT_OK) {
                mHandler.sendEmptyMessage(STATE_START_SEARCH);
            } else {
                mHandler.sendEmptyMessage(STATE_NO_BLUETOOTH);
            }
        } else if (requestCode == REQUEST_CONNECT_ERROR) {
            // RESULT_OK from the error page means reconnect; mState is set to STATE_START_BIND
            // first so onStart does not rescan and a cancel disconnects.
            if(resultCode==RESULT_OK){
                LogUtil.d_no("重连操作");
                LogUtil.d("重连操作");
                mState = STATE_START_BIND;
                mHandler.sendEmptyMessage(STATE_START_BIND);
            }
        } else if (requestCode == REQUEST_CONNECT_DEVICE) {
            if (resultCode == RESULT_OK){
                mState = STATE_START_BIND;
                mHandler.sendEmptyMessage(STATE_START_BIND);
            }else {
                // Without Bluetooth the connect window is closed and a toast explains why.
                hideShadowWindow();
                MelsaviaApplication.showToastShort(R.string.no_bluetooth_can_not_connect);
            }
        }
    }


    /**
     * 停止搜索
     *
     */
    private void stopScan() {
        // Removing the pending timeout stops a stopped scan from posting STATE_SEARCH_SUCCESS
        // later.
        mHandler.removeCallbacks(mScanTimeoutRunnable);
        BluetoothUtil.stopScan();
    }

    @Override
    protected void onDestroy() {
        // Stops scanning, closes the window and unregisters the receiver so no callbacks reach the
        // destroyed page.
        stopScan();
        super.onDestroy();
        hideShadowWindow();
        BleReceiverHelper.unregisterBleReceiver(this, mReceiver);
    }

    Runnable mScanTimeoutRunnable = new Runnable() {
        @Override
        public void run() {
          if (!isDestroyed()) {
              stopScan();
              mHandler.sendEmptyMessage(STATE_SEARCH_SUCCESS);
          }
        }
    };

    private void hideShadowWindow(){
        if (mShadowWindow != null) {
            mShadowWindow.dismiss();
        }
    }
    /**
     * Starts true, so the first refreshSearchUI(true) changes nothing; only a change repaints:
     * true then false shows the no-result view, then true shows the searching view.
     */
    private boolean mLastBluetoothState = true; //内存中保存一份，避免不必要的界面刷新

    private void refreshSearchUI(boolean isHaveBluetooth) {
        if (mLastBluetoothState!=isHaveBluetooth) {
            this.mLastBluetoothState = isHaveBluetooth;
            if (isHaveBluetooth) {
                mSvLoading.show();
                mSvLoading.hideView(SearchLoadingView.INDEX_BUTTON_1);
                mSvLoading.hideView(SearchLoadingView.INDEX_TEXT_2);
                mSvLoading.setText(SearchLoadingView.INDEX_TEXT_1, R.string.pelmenex_searching);
                mSvLoading.setGif(R.drawable.loading_run);
            } else {
                mSvLoading.show();
                mSvLoading.showView(SearchLoadingView.INDEX_BUTTON_1);
                mSvLoading.showView(SearchLoadingView.INDEX_TEXT_2);
                mSvLoading.setImage(R.drawable.loading_no_result);
                mSvLoading.setTipText(R.string.pelmenex_search_error);
                // The retry button checks Bluetooth again before posting a new search.
                mSvLoading.setOnButtonClickListener(new SearchLoadingView.OnButtonClickListener() {
                    @Override
                    public void onClick(View view, int index, int nowState) {
                        if (index == SearchLoadingView.INDEX_BUTTON_1 && BluetoothUtil.checkBluetooth(SearchDeviceActivity.this, REQUEST_BLUETOOTH_PERMISSION)) {
                            mHandler.sendEmptyMessage(STATE_START_SEARCH);
                        }
                    }
                });
            }
        }
    }

    // 在连接错误界面用户选择 重新连接时，会回调到本地界面的onActivityResult
    private void startToErrorActivity() {
        // -100 matches no state, so on return onStart scans again and the failure is not replayed.
        mState = -100;
        hideShadowWindow();
        Intent intent = new Intent(this, ConnectErrorActivity.class);
        startActivityForResult(intent, REQUEST_CONNECT_ERROR);
    }


    private void startSearch() {
        mIsFirstStartScan = false;
        if (BluetoothUtil.checkBluetooth(this, REQUEST_BLUETOOTH_PERMISSION)) {
            // flag stays false during a search; startToDeviceActivity sets it to true.
            MelsaviaApplication.flag = false;
            // Stops any running scan and drops any connection first; after scan(2) the isScanning
            // check in searchWristband lets a new scan start.
            if (BluetoothUtil.isScanning()){
                scan(2);
            }
            if (BluetoothUtil.isConnected()) {
                connect(2);
            }
            searchWristband();
        }

    }

    private void bindDeviceSuccess() {
        mState = STATE_BIND_SUCCESS;
        EventBus.getDefault().post(new DeviceBindStatus(true));
        KLog.e("bindDeviceSuccess");
        // Broadcast that finishes other pages listening for it before navigating.
        mContext.sendBroadcast(new Intent("com.telrevio.healthy.FINISH_ACTIVITY_BY_BROADCASTRECEIVER"));
        if ("YY".equalsIgnoreCase(UserConfig.getInstance().getConnectOk())) {
            startToDeviceActivity();
        } else {
            startToDeviceActivity();
        }
        // Connect flag 2 is saved, then STATE_RESEARCH is posted to the handler.
        UserConfig.getInstance().setSpalistConnectflag(2);
        UserConfig.getInstance().save(mContext);
        mHandler.sendEmptyMessage(STATE_RESEARCH);
    }


    private void startToDeviceActivity(){
        MelsaviaApplication.flag = true;
        // Navigates only while the app is in the foreground; otherwise the page stays and
        // onResume's connection check opens DeviceActivity on return.
        if (!MelsaviaApplication.isBackground) {
            Intent intent = new Intent(mContext, DeviceActivity.class);
            mContext.sendBroadcast(new Intent("com.kunket.ACTION_MAINACTIVITY_FINISH"));
            startActivity(intent);
            finish();
        }
    }

    private void startBindDevice(){
        // The scan is stopped before the window shows and the connect starts, and mState marks the
        // bind so a cancel disconnects.
        mState = STATE_START_BIND;
        stopScan();
        showConnectDialog();
        mSvLoading.hide();
        connect(1);
    }

    private void searchWristband() {
        if (!BluetoothUtil.isScanning()) {
            KLog.d("searchWristband");
            // Clears the previous device in BluetoothUtil before scanning.
            BluetoothUtil.setWristBand(null);
            scan(1);
        }
    }

    /**
     * 控制扫描
     *          开始扫描
     *          结束扫描
     */
    private void scan(int type) {
        // 1 starts a scan, 2 stops it; other values do nothing.
        switch (type) {
            case 1:
                startScan();
                break;
            case 2:
                stopScan();
                break;
        }
    }

    /**
     * 控制连接
     *          1 连接
     *          2 断开
     */
    private void connect(int type) {
        switch (type) {
            case 1:
                LogUtil.d("BluetoothConnectTask :connect");
                // If the check fails nothing is connected and mClickConnect is unchanged; the
                // request code selects the REQUEST_CONNECT_DEVICE branch of onActivityResult.
                if (BluetoothUtil.checkBluetooth(this, REQUEST_CONNECT_DEVICE)) {
                    BluetoothUtil.setWristBand(mWristBand);
                    BluetoothUtil.connectNoAddress();
                    mClickConnect = true;
                }
                break;
            case 2:
                LogUtil.d("BluetoothConnectTask :disconnect");
                // Cleared before disconnecting so the resulting disconnect callback is not taken
                // as a failed bind.
                mClickConnect = false;
                BluetoothUtil.disconnect();
                break;
        }
    }


    /**
     * Footer holder whose button starts a new search.
     */
    private static class DeviceFooterViewHolder extends ComViewHolder {
        public final Button btSearchAgain;

        public DeviceFooterViewHolder(View itemView) {
            super(itemView);
            btSearchAgain = (Button) itemView.findViewById(R.id.bt_search_again);
        }
    }

    private static class DeviceViewHolder extends ComViewHolder {
        public final TextView deviceName;


        public DeviceViewHolder(View itemView) {
            super(itemView);
            deviceName = (TextView) itemView.findViewById(R.id.device_name);

        }
    }
}
