package com.telrevio.healthy.receiver;

import android.app.Application;
import android.os.Looper;

import com.pelmenex.android_pelmenex_ble.bluetooth2.AndroidBle;
import com.pelmenex.android_pelmenex_ble.bluetooth2.BleService;
import com.pelmenex.android_pelmenex_ble.model.WristBand;
import com.pelmenex.device_module.callback.BluetoothDeviceCallback;
import com.pelmenex.device_module.callback.IBluetoothListener;
import com.pelmenex.stub.device.Wristband;
import com.telrevio.healthy.common.MelsaviaApplication;
import com.telrevio.healthy.moldel.SyncData;
import com.telrevio.healthy.moldel.eventbus.SyncDataEvent;
import com.telrevio.healthy.receiver.parse_data_handle.PelmenexDataParsePresenter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import de.greenrobot.event.EventBus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A data sync with the stand-in wristband, as the app runs it once the band takes commands: the
 * sync info, then every sport/sleep, heart-rate and hourly heart-rate record the band holds.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = MelsaviaApplication.class)
public class BandDataSyncTest {

    private final List<SyncDataEvent> events = new ArrayList<>();

    public void onEvent(SyncDataEvent event) {
        events.add(event);
    }

    @Test
    public void syncFetchesEveryRecordTheBandHolds() throws Exception {
        final Application app = RuntimeEnvironment.getApplication();
        Wristband band = new Wristband(app, "I7PR-5A11", "C4:7C:8D:6A:11:22", "I7PR", new byte[]{1, 2, 3, 4}, 87);
        Calendar today = Calendar.getInstance();
        band.addSport(today, 0x81, 480, 540, 4200, 1850, 3100, 12, 45);
        band.addSleep(today, 60, 150, 3, 90);
        band.addSleep(today, 150, 330, 4, 180);
        band.addHeartRate(today, 0x81, 480, 540, 1850, new int[]{10, 20, 20, 10, 0},
                new int[]{300, 600, 600, 350, 0}, new int[]{95, 118, 135, 152, 0});
        int[] minutes = new int[60];
        for (int i = 0; i < 60; i++) {
            minutes[i] = 70 + i % 10;
        }
        band.addHeartRateHour(today, 8, minutes);
        band.powerOn();
        Robolectric.setupService(BleService.class);
        SyncData.getInstance().stopSyncDataAll();
        EventBus.getDefault().register(this);
        BluetoothDeviceCallback.init(app, new Bridge() {
            @Override
            public void onDataArrived(int sdkType, int dataType, String data) {
                PelmenexDataParsePresenter.parseProtoclData(app, dataType, data);
            }

            @Override
            public void onBluetoothInit() {
                SyncData.getInstance().syncDataInfo();
            }
        });

        AndroidBle ble = AndroidBle.getInstance();
        ble.setWristBand(new WristBand("I7PR-5A11", "C4:7C:8D:6A:11:22", -60));
        ble.connect();
        for (int i = 0; i < 300 && (events.isEmpty() || !events.get(events.size() - 1).isStop()); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
        EventBus.getDefault().unregister(this);
        // the callback outlives the test (LocalBroadcastManager is process-wide): leave a quiet one
        BluetoothDeviceCallback.init(app, new Bridge() {
            @Override
            public void onDataArrived(int sdkType, int dataType, String data) {
            }

            @Override
            public void onBluetoothInit() {
            }
        });
        ble.disconnect();

        assertEquals(100, (int) SyncData.getInstance().getProgress());
        SyncDataEvent last = events.get(events.size() - 1);
        assertTrue(last.isStop());
    }

    /** The app's listener (MyApplication re-broadcasts each event); the test keeps two. */
    private abstract static class Bridge implements IBluetoothListener {
        @Override
        public void onScanResult(com.pelmenex.ble_module.pelmenex.bean.WristBand wristBand) {
        }

        @Override
        public void onPreConnect() {
        }

        @Override
        public void connectStatue(boolean isConnect) {
        }

        @Override
        public void onDiscoverService(String serviceUuid) {
        }

        @Override
        public void onDiscoverCharacter(String characterUuid) {
        }

        @Override
        public void onCommonSend(byte[] data) {
        }

        @Override
        public void onCharacteristicChange(String address) {
        }

        @Override
        public void noCallBack() {
        }

        @Override
        public void onBluetoothError() {
        }
    }
}
