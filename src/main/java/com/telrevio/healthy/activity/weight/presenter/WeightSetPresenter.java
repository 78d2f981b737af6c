/*
 * Backs the scale settings screen: it mirrors the scale's connection state into the view, sends
 * the chosen unit to the scale and stores it, and disconnects the saved device. The BLE receiver
 * is registered in onCreate and unregistered in onDestroy. onCreate also shows the current state
 * at once, so the view has a state before any broadcast arrives.
 */
package com.telrevio.healthy.activity.weight.presenter;

import android.content.Context;

import com.telrevio.healthy.activity.weight.WeightSetContract;
import com.telrevio.healthy.activity.weight.common.SimplePresenter;
import com.telrevio.healthy.activity.weight.model.WeightUserConfig;
import com.telrevio.healthy.bluetooth.BaseBleReceiver;
import com.telrevio.healthy.bluetooth.ScalesHelper;
import com.telrevio.healthy.bluetooth.WeightBleService;
import com.telrevio.healthy.bluetooth.data.ScalesDataHelper;
import com.telrevio.healthy.util.BleHelper;
import com.telrevio.healthy.util.LogUtil;

public class WeightSetPresenter extends SimplePresenter implements WeightSetContract.Presenter {
    private BaseBleReceiver mReceiver = new BaseBleReceiver() {
        @Override
        protected void connectStatue(boolean isConnect) {
            super.connectStatue(isConnect);
            // Every connect status broadcast goes straight to the view as a boolean.
            mSetView.showConnectStateView(isConnect);
        }
    };

    private final WeightSetContract.View mSetView;

    public WeightSetPresenter(Context context, WeightSetContract.View baseView) {
        super(context, baseView);
        mSetView = baseView;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        BleHelper.registerReceiver(mContext, mReceiver, WeightBleService.getIntentFilter());
        mSetView.showConnectStateView(ScalesHelper.getInstance().isConnected());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        BleHelper.unregisterReceiver(mContext, mReceiver);
    }

    @Override
    public void updateUnit(int unit) {
        // Units 0, 1 and 2 are sent as they are; any other value sends 2 to the scale but is still
        // saved as given, so 5 writes 2 and stores 5.
        switch (unit){
            case 0:
                ScalesHelper.getInstance().write(ScalesDataHelper.getInstance().setHardwareSetting((byte) 0));
                break;
            case 1:
                ScalesHelper.getInstance().write(ScalesDataHelper.getInstance().setHardwareSetting((byte) 1));
                break;
            case 2:
                ScalesHelper.getInstance().write(ScalesDataHelper.getInstance().setHardwareSetting((byte) 2));
                break;
            default:
                ScalesHelper.getInstance().write(ScalesDataHelper.getInstance().setHardwareSetting((byte) 2));
                break;
        }
        // The stored unit is what WeightPresenter writes to the scale after each new connection.
        WeightUserConfig.getInstance().setUnitType(unit);
        WeightUserConfig.getInstance().save();
    }

    @Override
    public void unBindDevice() {
        LogUtil.d_no("unbind");

        // Disconnects the scale at the saved address, then closes the settings view.
        ScalesHelper.getInstance().disconnect(WeightUserConfig.getInstance().getDeviceAddress());
        mSetView.close();
    }
}
