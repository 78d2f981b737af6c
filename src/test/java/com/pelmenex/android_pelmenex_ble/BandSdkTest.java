/*
 * Runs the band SDK through a whole link with a Wristband from com.pelmenex.stub.device that
 * powers on and advertises inside Robolectric's Bluetooth shadows. The first test listens both
 * through a BaseBleReceiver registered by BleReceiverHelper and through WristBandDevice's
 * CallbackHandler, so the battery and device-information replies are checked on both paths. The
 * second test wraps the GATT callback so that a descriptor write is answered only on a later
 * main-looper turn. It then checks that a characteristic write requested behind an indication
 * still ends in one write broadcast. Both tests alternate main-looper idling with real sleeps
 * while the SDK's task queue works.
 */
package com.pelmenex.android_pelmenex_ble;

import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothStatusCodes;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Looper;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.pelmenex.android_pelmenex_ble.bluetooth.CallbackHandler;
import com.pelmenex.android_pelmenex_ble.bluetooth.ProcessDataImpl;
import com.pelmenex.android_pelmenex_ble.bluetooth.WristBandDevice;
import com.pelmenex.android_pelmenex_ble.bluetooth.task.NewAgreementBackgroundThreadManager;
import com.pelmenex.android_pelmenex_ble.bluetooth.task.WriteOneDataTask;
import com.pelmenex.android_pelmenex_ble.bluetooth2.AndroidBle;
import com.pelmenex.android_pelmenex_ble.bluetooth2.BaseBleReceiver;
import com.pelmenex.android_pelmenex_ble.bluetooth2.BleGattCharacteristic;
import com.pelmenex.android_pelmenex_ble.bluetooth2.BleGattService;
import com.pelmenex.android_pelmenex_ble.bluetooth2.BleService;
import com.pelmenex.android_pelmenex_ble.model.WristBand;
import com.pelmenex.android_pelmenex_ble.utils.BleReceiverHelper;
import com.pelmenex.android_pelmenex_ble.utils.Util;
import com.telrevio.healthy.biz.BluetoothDataParseBiz;
import com.pelmenex.stub.device.Wristband;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The band SDK (BleService / AndroidBle) against the stand-in wristband: scan, connect, discover,
 * then battery and device information through the SDK's broadcasts.
 */
@RunWith(RobolectricTestRunner.class)
public class BandSdkTest {

    private BaseBleReceiver receiver;

    /** The band device is process-wide: its replies go back to the app's parse biz for later tests, unlinked. */
    @After
    public void appHandlesTheBandAgain() {
        // Teardown order: the test receiver goes first so the disconnect below adds nothing to a
        // finished test's lists, then the link, then any write tasks still queued, so none of them
        // runs into the next test.
        BleReceiverHelper.unregisterBleReceiver(RuntimeEnvironment.getApplication(), receiver);
        AndroidBle.getInstance().disconnect();
        NewAgreementBackgroundThreadManager.getInstance().clearQueue();
        // The first test puts its own CallbackHandler on the process-wide WristBandDevice, and
        // @After runs even when a test fails midway, so the parse biz always gets the handler
        // back.
        WristBandDevice.getInstance(RuntimeEnvironment.getApplication())
                .setCallbackHandler(BluetoothDataParseBiz.getInstance(RuntimeEnvironment.getApplication()));
    }

    /**
     * Scan, discovery, connect, then the two post-connect requests, with each reply checked on
     * both the broadcast path and the CallbackHandler path.
     */
    @Test
    public void scanConnectAndReadBatteryAndFirmware() throws Exception {
        final Application app = RuntimeEnvironment.getApplication();
        // Display name, address, model name, four firmware bytes and battery level 87; the checks
        // below find each of these again in the found device and the replies.
        Wristband band = new Wristband(app, "I7PR-5A11", "C4:7C:8D:6A:11:22", "I7PR", new byte[]{1, 2, 3, 4}, 87);
        band.powerOn();
        // Creates BleService and runs its onCreate before any AndroidBle call.
        Robolectric.setupService(BleService.class);

        // Filled from callbacks, so they are final lists rather than counters.
        final List<WristBand> found = new ArrayList<>();
        final List<Boolean> states = new ArrayList<>();
        final List<byte[]> replies = new ArrayList<>();
        receiver = new BaseBleReceiver() {
            @Override
            protected void onWristBandFindNewAgreement(WristBand dev) {
                found.add(dev);
            }

            @Override
            protected void connectStatue(boolean isConnect) {
                states.add(isConnect);
            }

            // The SDK broadcasts this when the link is ready for writes. Both requests go through
            // the same task queue, so the checks below pick each reply by its type byte rather
            // than by arrival order.
            @Override
            protected void onCharacteristicWriteData() {
                // what the app asks right after connecting
                NewAgreementBackgroundThreadManager.getInstance().addTask(new WriteOneDataTask(app, ProcessDataImpl.getPower()));
                NewAgreementBackgroundThreadManager.getInstance().addTask(new WriteOneDataTask(app, ProcessDataImpl.getFmVersionInfo()));
            }

            @Override
            protected void dataFromWristband(int action, byte[] datas) {
                // the application's own receivers ask for more once connected (the battery too): keep
                // the first reply of each kind asked here
                if ((datas[2] == 0x01 || datas[2] == 0x00) && (replies.isEmpty() || replies.get(0)[2] != datas[2])) {
                    replies.add(datas);
                }
            }
        };
        // Registered before the scan starts so that the discovery broadcast is not missed.
        BleReceiverHelper.registerBleReceiver(app, receiver);
        // the older screens hear the same replies through WristBandDevice's CallbackHandler (the
        // app's parse biz takes it at its first sync: it comes first here)
        BluetoothDataParseBiz.getInstance(app);
        final List<Integer> handled = new ArrayList<>();
        // Replaces whatever handler the parse biz installed a line earlier, so this handler is the
        // one in place when the replies arrive.
        WristBandDevice.getInstance(app).setCallbackHandler(new CallbackHandler() {
            @Override
            public void dataFromWristband(int dataType, byte[] datas) {
                // This path gets the reply type as its own argument, while the receiver above
                // reads it from byte 2.
                if (dataType == 0x01 || dataType == 0x00) {
                    handled.add(dataType);
                }
            }
        });

        AndroidBle ble = AndroidBle.getInstance();
        // The scan is started before the band advertises at -60 dBm, and idle then delivers the
        // discovery broadcast; exactly one device must be found.
        ble.startScan();
        band.advertise(-60);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, found.size());
        assertEquals("I7PR-5A11", found.get(0).getName());
        assertEquals("C4:7C:8D:6A:11:22", found.get(0).getAddress());

        // Connects to the discovered device rather than one built by hand, so the name and address
        // read from the advertisement are the ones used.
        ble.setWristBand(found.get(0));
        ble.connect();
        // At most 200 rounds of 100 ms of looper time plus 50 ms of real sleep, which is about 10
        // s of wall time, ending early once two replies are kept.
        for (int i = 0; i < 200 && replies.size() < 2; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(50);
        }
        assertTrue(ble.isConnected());
        // Exactly one connect broadcast and no disconnect in between.
        assertEquals(Arrays.asList(true), states);
        assertEquals(2, replies.size());
        // The reply order is not fixed, so the battery reply is whichever one has type 0x01.
        byte[] power = replies.get(0)[2] == 0x01 ? replies.get(0) : replies.get(1);
        assertEquals(0x01, power[2]);
        // Byte 4 carries the level the Wristband was built with.
        assertEquals(87, power[4]);
        byte[] info = power == replies.get(0) ? replies.get(1) : replies.get(0);
        assertEquals(0x00, info[2]);
        // Byte 3 is the payload length, which is the frame length less the four header bytes.
        assertEquals(info.length - 4, info[3]);
        // Bytes 6 to 9 carry the model name and bytes 12 to 15 the firmware bytes. bytesToString
        // writes each byte as two hex digits followed by a space.
        assertEquals("I7PR", Util.ascii2String(Arrays.copyOfRange(info, 6, 10)));
        assertEquals("01 02 03 04 ", Util.bytesToString(Arrays.copyOfRange(info, 12, 16)));
        shadowOf(Looper.getMainLooper()).idle();
        // A final idle runs whatever is still queued on the main looper before checking that the
        // CallbackHandler path saw both reply types.
        assertTrue(handled.contains(0x01) && handled.contains(0x00));
    }

    @Test
    public void aWriteQueuedAfterAnIndicationWaitsForTheDescriptorWrite() throws Exception {
        final Application app = RuntimeEnvironment.getApplication();
        String mac = "C4:7C:8D:6A:11:22";
        // Only powered on, never advertised: the WristBand is built directly with the address, so
        // no scan is needed.
        new Wristband(app, "I7PR-5A11", mac, "I7PR", new byte[]{1, 2, 3, 4}, 87).powerOn();
        Robolectric.setupService(BleService.class);
        AndroidBle ble = AndroidBle.getInstance();
        ble.setWristBand(new WristBand("I7PR-5A11", mac, -60));
        ble.connect();
        // Waits until the link is up and the post-connect task queue is empty, so those tasks
        // cannot mix with the two requests below.
        for (int i = 0; i < 200 && (!ble.isConnected() || NewAgreementBackgroundThreadManager.getInstance().getQueueSize() > 0); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(50);
        }
        // as a real stack: the descriptor write is answered later, and no write is taken until then
        List<BluetoothGatt> gatts = shadowOf(BluetoothAdapter.getDefaultAdapter().getRemoteDevice(mac)).getBluetoothGatts();
        // The callback the last GATT of this device was opened with, which is the one the connect
        // above created; the wrapper forwards only descriptor writes and characteristic writes to
        // it.
        final BluetoothGattCallback band = shadowOf(gatts.get(gatts.size() - 1)).getGattCallback();
        shadowOf(gatts.get(gatts.size() - 1)).setGattCallback(new BluetoothGattCallback() {
            @Override
            public void onDescriptorWrite(final BluetoothGatt g, final BluetoothGattDescriptor d, final int status) {
                // While the descriptor write is unanswered, characteristic writes return busy. The
                // post defers both the return to success and the answer to a later looper turn, so
                // a write sent before that turn would meet the busy result.
                shadowOf(g).setWriteCharacteristicResult(BluetoothStatusCodes.ERROR_GATT_WRITE_REQUEST_BUSY);
                new Handler(Looper.getMainLooper()).post(() -> {
                    shadowOf(g).setWriteCharacteristicResult(BluetoothStatusCodes.SUCCESS);
                    band.onDescriptorWrite(g, d, status);
                });
            }

            @Override
            public void onCharacteristicWrite(BluetoothGatt g, BluetoothGattCharacteristic c, int status) {
                // Forwarded so the SDK sees the write complete and can broadcast
                // BLE_CHARACTERISTIC_WRITE.
                band.onCharacteristicWrite(g, c, status);
            }
        });
        final List<String> events = new ArrayList<>();
        // Listens for both the failure and the write action, so that either outcome shows up in
        // events.
        IntentFilter filter = new IntentFilter(BleService.BLE_REQUEST_FAILED);
        filter.addAction(BleService.BLE_CHARACTERISTIC_WRITE);
        LocalBroadcastManager.getInstance(app).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                events.add(intent.getAction());
            }
        }, filter);

        BleGattService service = ble.getService(mac, Wristband.SERVICE);
        BleGattCharacteristic write = service.getCharacteristic(Wristband.WRITE);
        // The battery request frame is set on the underlying characteristic before the write is
        // requested.
        write.getGattCharacteristicA().setValue(ProcessDataImpl.getPower());
        // Both requests must be accepted at once. Idle then runs the deferred descriptor answer
        // and the held write, and the result must be exactly one write broadcast and no failure.
        assertTrue(ble.requestIndication(mac, service.getCharacteristic(Wristband.INDICATE)));
        assertTrue(ble.requestWriteCharacteristic(mac, write, "battery"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList(BleService.BLE_CHARACTERISTIC_WRITE), events);
    }
}
