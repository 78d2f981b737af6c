/*
 * Drives the weight screen: it tracks the scale's BLE connection, scans for nearby scales and
 * picks one, and loads a weight record into the view. Connection changes arrive two ways, as
 * broadcasts to the BLE receiver and as EventBus events, and both push a connection state to the
 * view. A scan collects devices whose names contain "S02", ordered by signal strength. A delayed
 * runnable then connects, lists the devices or reports none. Each record load carries a timestamp
 * tag, and only the callback whose tag matches the latest request updates the view, so slower
 * earlier requests are dropped.
 */
package com.telrevio.healthy.activity.weight.presenter;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.widget.Toast;

import com.pelmenex.android_pelmenex_ble.model.WristBand;
import com.telrevio.healthy.R;
import com.telrevio.healthy.SQLiteTable.TB_Family;
import com.telrevio.healthy.SQLiteTable.weight.TB_Weight;
import com.telrevio.healthy.activity.weight.WeightContract;
import com.telrevio.healthy.activity.weight.common.SimplePresenter;
import com.telrevio.healthy.activity.weight.model.WeightDataServer;
import com.telrevio.healthy.activity.weight.model.WeightItem;
import com.telrevio.healthy.activity.weight.model.WeightUserConfig;
import com.telrevio.healthy.activity.weight.view.WeightUserActivity;
import com.telrevio.healthy.bluetooth.BaseBleReceiver;
import com.telrevio.healthy.bluetooth.ScalesHelper;
import com.telrevio.healthy.bluetooth.WeightBleService;
import com.telrevio.healthy.bluetooth.data.ScalesDataHelper;
import com.telrevio.healthy.gps_4.eventbus.HomeMoveUpdateHealthyScore;
import com.telrevio.healthy.moldel.DateUtil;
import com.telrevio.healthy.moldel.UserConfig;
import com.telrevio.healthy.moldel.WeightUserChangeEvent;
import com.telrevio.healthy.moldel.eventbus.ScalesConnectEvent;
import com.telrevio.healthy.moldel.eventbus.UnitEvent;
import com.telrevio.healthy.moldel.eventbus.WeightDataEvent;
import com.telrevio.healthy.util.BleHelper;
import com.telrevio.healthy.util.BluetoothUtil;
import com.telrevio.healthy.util.LogUtil;
import com.telrevio.healthy.util.Util;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class WeightPresenter extends SimplePresenter implements WeightContract.Presenter {
    /**
     * Request code for opening WeightUserActivity; onActivityResult only forwards to the
     * superclass, so this class acts on no result itself.
     */
    private static final int REQUEST_USER = 123;
    /**
     * Milliseconds to wait after a scan starts before mScanResultRunnable judges what was found; a
     * second matching device ends the wait early.
     */
    public static final int SCAN_DELAY_MILLIS = 8000;

    /**
     * Bound to the main looper, so the delayed scan check and the post-connect writes run on the
     * UI thread and may touch the view.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper());

    /**
     * Record currently shown, set by updateDataByTbWeight; null when no record was found. Incoming
     * weight events are compared against it.
     */
    private TB_Weight mNoWTbWeight;
    /**
     * Tag of the latest list request: a millisecond timestamp as a string; callbacks carrying any
     * other tag are ignored.
     */
    private String mListTag;
    /**
     * Tag of the latest load by date, used the same way as mListTag so only the newest request's
     * answer reaches the view.
     */
    private String mLastDataTag;

    private WeightContract.View mWeightView;
    private List<WristBand> mWristBands = new ArrayList<>();
    /**
     * True for a user-started scan and false for the automatic one from initData; only a
     * user-started scan reports "no result".
     */
    private boolean mClickConnect;
    /**
     * Set by connect and cleared on the next connect status broadcast, whichever way it goes.
     */
    private boolean mIsConnecting;


    /**
     * On a disconnect, mIsConnecting tells a failed connect attempt apart from a lost connection.
     * Each gets its own toast, and both leave the view in STATE_DISCONNECTED.
     */
    private BaseBleReceiver mReceiver = new BaseBleReceiver() {
        @Override
        protected void connectStatue(boolean isConnect) {
            super.connectStatue(isConnect);
            if (isConnect) {
                mIsConnecting = false;
            } else {
                if (mIsConnecting) {
                    Toast.makeText(WeightPresenter.this.mContext, R.string.connect_weight_error, Toast.LENGTH_SHORT).show();
                    mIsConnecting = false;
                }else{
                    Toast.makeText(WeightPresenter.this.mContext, R.string.weight_disconnect, Toast.LENGTH_SHORT).show();
                }

                mWeightView.showConnectStateView(WeightContract.View.STATE_DISCONNECTED);
            }
        }

        @Override
        protected void onWristBandFindNewAgreement(WristBand dev) {
            super.onWristBandFindNewAgreement(dev);
            LogUtil.d_no(dev.toString());
            // Devices already in the list and names without "S02" are skipped.
            if (!mWristBands.contains(dev) && dev.getName().contains("S02")) {
                mWristBands.add(dev);
                // Sorts by absolute RSSI ascending, so a device at -40 comes before one at -70;
                // the strongest signal is at index 0.
                Collections.sort(mWristBands, new Comparator<WristBand>() {
                    @Override
                    public int compare(WristBand wristBand, WristBand t1) {
                        return Integer.valueOf(Math.abs(wristBand.getRssi())).compareTo(Integer.valueOf(Math.abs(t1.getRssi())));
                    }
                });
                int num = mWristBands.size();
                // A second match makes waiting pointless. The pending scan result is cancelled and
                // the device choice (STATE_MUCH_SCAN_RESULT) is shown at once.
                if (num > 1) {
                    mHandler.removeCallbacks(mScanResultRunnable);
                    mWeightView.showConnectStateView(WeightContract.View.STATE_MUCH_SCAN_RESULT);
                }
            }
        }

        @Override
        protected void onCharacteristicWriteData() {
            super.onCharacteristicWriteData();
        }
    };
    /**
     * Runs SCAN_DELAY_MILLIS after a scan starts. With no device, STATE_NO_SCAN_RESULT is shown only
     * for a user-started scan. With exactly one device it connects automatically, and with more it
     * shows the list.
     */
    private Runnable mScanResultRunnable = new Runnable() {
        @Override
        public void run() {
            if (mWristBands.size() == 0) {
                if (mClickConnect)
                    mWeightView.showConnectStateView(WeightContract.View.STATE_NO_SCAN_RESULT);
            } else if (mWristBands.size() == 1) {
                connect(mWristBands.get(0));
            } else if (mWristBands.size() > 1) {
                mWeightView.showConnectStateView(WeightContract.View.STATE_MUCH_SCAN_RESULT);
            }
        }
    };

    public WeightPresenter(Context context, WeightContract.View baseView) {
        super(context, baseView);
        mWeightView = baseView;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        initData();
        EventBus.getDefault().register(this);
        BleHelper.registerReceiver(mContext, mReceiver, WeightBleService.getIntentFilter());
        WeightDataServer.getInstance().uploadMyHistoryData();
    }

    private void initData() {
        // Checks the connection of the device address saved by connect, not of whichever device is
        // currently set.
        boolean isConnected = ScalesHelper.getInstance().isConnected(WeightUserConfig.getInstance().getDeviceAddress());
        if (isConnected) {
            mWeightView.showConnectStateView(WeightContract.View.STATE_CONNECTED);
        } else {
            mWeightView.showConnectStateView(WeightContract.View.STATE_DISCONNECTED);
            // Automatic scan: the view is not switched to STATE_SCAN, and finding nothing shows
            // nothing.
            scanOrConnect(false);
        }
        // Loads the record for the current time, so the data area fills even before any scale
        // connects.
        updateDataByDate(new DateUtil());
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        BleHelper.unregisterReceiver(mContext, mReceiver);
        // Cancels the pending scan check so it cannot reach the view after the screen is gone.
        mHandler.removeCallbacks(mScanResultRunnable);
        stopScan();
    }

    private void stopScan() {
        ScalesHelper.getInstance().stopScan();
    }

    @Override
    public void scanOrConnect() {
        scanOrConnect(true);
    }

    private void scanOrConnect(boolean needUpdateUI) {
        mClickConnect = needUpdateUI;
        // Cleared so devices from an earlier scan do not count toward this scan's result.
        mWristBands.clear();
        // With Bluetooth off no scan starts and no result check is posted; the view only gets
        // STATE_NO_SUPPORT_BLUETOOTH.
        if (!BluetoothUtil.isEnabledBluetooth()) {
            mWeightView.showConnectStateView(WeightContract.View.STATE_NO_SUPPORT_BLUETOOTH);
        } else {
            startScan();
            if (needUpdateUI)
                mWeightView.showConnectStateView(WeightContract.View.STATE_SCAN);
        }
    }

    private void startScan() {
        ScalesHelper.getInstance().startScan();
        // Removing before posting keeps at most one pending check, so a repeated scan restarts the
        // 8000 ms window instead of firing twice.
        mHandler.removeCallbacks(mScanResultRunnable);
        mHandler.postDelayed(mScanResultRunnable, SCAN_DELAY_MILLIS);
    }

    public void onEventMainThread(final WeightDataEvent event) {
        final TB_Weight tb_weight = event.getTB_weight();
        LogUtil.d_no("access event :" + event.getType());
        // A TYPE_HEART event for the record already shown only refreshes its heart data. Every other
        // event goes through the date check below.
        if (event.getType() == WeightDataEvent.TYPE_HEART && mNoWTbWeight != null && mNoWTbWeight.getDataId() == tb_weight.getDataId()) {
            updateDataOnlyHeart(tb_weight);
        } else if (event.getType() != WeightDataEvent.TYPE_HISTORY || mNoWTbWeight == null
                || Util.checkIsSameDay(mNoWTbWeight.getTimeStamp(), tb_weight.getTimeStamp()) && mNoWTbWeight.getTimeStamp() >= tb_weight.getTimeStamp()) {
            // a received record is handled only if it is not newer than the current one of the same day
            if (tb_weight.getProcessType() == 1) {
                mWeightView.showUnArchivedData(tb_weight, event.getUserList(), event.isMe());
            } else if (tb_weight.getProcessType() == 2
                    || tb_weight.getProcessType() == 3
                    || tb_weight.getProcessType() == 4) {
                mWeightView.showErrorType(tb_weight.getErrorType());
                updateDataByTbWeight(tb_weight);

                //判断今天的体重称量数据，如果有则越过今天去更新健康度分数

                if (tb_weight.getFamilyUid() == UserConfig.getInstance().getNewUID()  && DateUtils.isToday(tb_weight.getTimeStamp()*1000l)) {
                    EventBus.getDefault().post(new HomeMoveUpdateHealthyScore("Update_Home_Weight"));
                }
            }
        }


    }

    private void updateDataOnlyHeart(TB_Weight tb_weight) {
        mWeightView.updateTbWeightHeart(tb_weight);
    }


    private void updateDataByTbWeight(final TB_Weight tb_weight) {
        mNoWTbWeight = tb_weight;
        // A fresh tag is set before the request, so any list still in flight for an older record
        // is dropped when it returns.
        mListTag = System.currentTimeMillis() + "";
        WeightDataServer.getInstance().createListItem(tb_weight, new WeightDataServer.CallBack<List<WeightItem>>() {
            @Override
            public void onSuccess(List<WeightItem> data, String tag) {
                if (TextUtils.equals(mListTag, tag)) {
                    // A null record is passed through with a weight change of 0.0f.
                    mWeightView.showData(tb_weight, data, tb_weight != null ? tb_weight.getWeightChange() : 0.0f);
                }
            }

            @Override
            public void onFailure(Throwable error, String tag) {

            }
        }, mListTag);
    }

    public void onEventMainThread(ScalesConnectEvent event) {
        // State 0 means connected and 1 disconnected; other values change nothing.
        if (event.getState() == 0) {
            mWeightView.showConnectStateView(WeightContract.View.STATE_CONNECTED);
            LogUtil.d_no("Connect success");
            // After 2000 ms three commands are written in order: device time, the stored unit
            // type, then the data sync request.
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    ScalesHelper.getInstance().write(ScalesDataHelper.getInstance().setDeviceTime());
                    ScalesHelper.getInstance().write(ScalesDataHelper.getInstance().setHardwareSetting((byte) WeightUserConfig.getInstance().getUnitType()));
                    ScalesHelper.getInstance().write(ScalesDataHelper.getInstance().syncData24((byte) 1, 0));
                }
            }, 2000);

        } else if (event.getState() == 1) {
            mWeightView.showConnectStateView(WeightContract.View.STATE_DISCONNECTED);
        }
    }

    public void onEventMainThread(UnitEvent event) {
        mWeightView.updateUnit();
    }

    //从用户配置回来之后
    public void onEventMainThread(WeightUserChangeEvent event) {
        // Reruns the full start-up path: connection check, automatic scan if disconnected, and a
        // reload for the current time.
        initData();
    }

    @Override
    public List<WristBand> getDeviceList() {
        // Returns the live list, which the next scan clears and refills.
        return mWristBands;
    }

    @Override
    public void connect(WristBand item) {
        mIsConnecting = true;
        mWeightView.showConnectStateView(WeightContract.View.STATE_CONNECTING);
        // The address and name are saved before connecting, so initData's connection check uses
        // this device from then on.
        WeightUserConfig.getInstance().setDeviceAddress(item.getAddress());
        WeightUserConfig.getInstance().setDeviceName(item.getName());
        WeightUserConfig.getInstance().save();
        ScalesHelper.getInstance().setDevice(item);
        ScalesHelper.getInstance().connect();
    }

    @Override
    public void updateDataByDate(DateUtil date) {
        LogUtil.d_no("update : " + date.getMMdd_HHmmDate() + " timeStamp : " + date.getUnixTimestamp());
        mLastDataTag = System.currentTimeMillis() + "";
        // Looks up records for the uid stored in WeightUserConfig.
        WeightDataServer.getInstance().getLastWeightByDate(WeightUserConfig.getInstance().getUid(), date.getUnixTimestamp(), new WeightDataServer.CallBack<TB_Weight>() {
            @Override
            public void onSuccess(TB_Weight data, String tag) {
                if (TextUtils.equals(mLastDataTag, tag)) {
                    updateDataByTbWeight(data);
                }
            }

            @Override
            public void onFailure(Throwable error, String tag) {
                if (TextUtils.equals(mLastDataTag, tag)) {
                    // A failed load shows an empty state through the same path as a null record.
                    updateDataByTbWeight(null);
                }
            }
        }, mLastDataTag);
    }

    @Override
    public void onIconClick() {
        Intent intent = new Intent(mContext, WeightUserActivity.class);
        mWeightView.startActivityForResult(intent, REQUEST_USER);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void processDataToUser(TB_Family tbFamily, TB_Weight tbWeight) {
        // The family member is stored as the current weight user before the record is saved under
        // that member with TYPE_NOW.
        WeightUserConfig.getInstance().setUserData(tbFamily);
        WeightDataServer.getInstance().saveDataByUser(tbWeight, tbFamily, WeightDataEvent.TYPE_NOW);
    }
}
