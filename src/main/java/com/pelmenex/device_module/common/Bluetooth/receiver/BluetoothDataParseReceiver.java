package com.pelmenex.device_module.common.Bluetooth.receiver;

import android.content.Context;

import com.pelmenex.android_pelmenex_ble.bluetooth.WristBandDevice;
import com.pelmenex.android_pelmenex_ble.bluetooth.task.NewAgreementBackgroundThreadManager;
import com.pelmenex.android_pelmenex_ble.bluetooth.task.WriteOneDataTask;
import com.pelmenex.awlog.AwLog;
import com.pelmenex.device_module.common.utils.ContextUtil;

/**
 * The app-wide band data receiver (registered locally by MyApplication): once the band's write
 * characteristic is found it sets the band's clock and asks for its device information and
 * battery, as a 3B band is initialised; the replies arrive here as data.
 */
public class BluetoothDataParseReceiver extends BluetoothCallbackReceiver {
    private static final String TAG = "BluetoothDataParse";

    @Override
    public void onDiscoverCharacter(String characterUuid) {
        Context context = ContextUtil.app;
        if (context == null) {
            return;
        }
        WristBandDevice device = WristBandDevice.getInstance(context);
        NewAgreementBackgroundThreadManager manager = NewAgreementBackgroundThreadManager.getInstance();
        manager.addTask(new WriteOneDataTask(context, device.writeWristBandDateNew()));
        manager.addTask(new WriteOneDataTask(context, device.getFmVersionInfo()));
        manager.addTask(new WriteOneDataTask(context, device.getPower()));
    }

    @Override
    public void onDataArrived(Context context, int ble_sdk_type, int dataType, String data) {
        AwLog.i(TAG, "type " + dataType + ": " + data);
    }

    @Override
    public void connectStatue(boolean isConnect) {
        AwLog.i(TAG, "connected: " + isConnect);
    }
}
