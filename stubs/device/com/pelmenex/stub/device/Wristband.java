package com.pelmenex.stub.device;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.bluetooth.le.ScanResult;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.nio.charset.Charset;
import java.util.Arrays;
import java.util.UUID;

import static org.robolectric.Shadows.shadowOf;

/**
 * Stand-in for the BLE wristband (not the real device): under Robolectric's Bluetooth shadows it
 * shows up in a scan under its name and MAC, accepts a GATT connection, offers the band's service
 * (write characteristic, indicate characteristic with its CCC descriptor), and answers the band
 * protocol's frames (0x21 0xFF header length payload) with replies 0x23 0xFF header length payload,
 * cut into 20-byte notifications: firmware/device info (0x00), battery (0x01), time set (0x10) and
 * time read (0x11). It knows the GATT identifiers of the SDK (com.pelmenex.android_pelmenex_ble.common.Constants).
 */
public class Wristband {
    public static final UUID SERVICE = UUID.fromString("0000ff20-0000-1000-8000-00805f9b34fb");
    public static final UUID WRITE = UUID.fromString("0000ff21-0000-1000-8000-00805f9b34fb");
    public static final UUID INDICATE = UUID.fromString("0000ff23-0000-1000-8000-00805f9b34fb");
    public static final UUID CCC = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");

    private final Context context;
    private final String name;
    private final String mac;
    private final String model;
    private final byte[] version;
    private int battery;
    /** Band clock as last set by the phone: year-2000, month-1, day-1, hour, minute, second. */
    private byte[] time = new byte[6];
    private final Handler main = new Handler(Looper.getMainLooper());
    private BluetoothDevice device;

    public Wristband(Context context, String name, String mac, String model, byte[] version, int battery) {
        this.context = context;
        this.name = name;
        this.mac = mac;
        this.model = model;
        this.version = version;
        this.battery = battery;
    }

    /** Switches the phone's Bluetooth on and brings the band in range. */
    public void powerOn() {
        shadowOf(context.getPackageManager()).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true);
        BluetoothAdapter adapter = adapter();
        shadowOf(adapter).setEnabled(true);
        device = adapter.getRemoteDevice(mac);
        shadowOf(device).setName(name);
        shadowOf(device).setGattConnectionInterceptor(gatt -> accept(gatt));
    }

    private BluetoothAdapter adapter() {
        return ((BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter();
    }

    /** One advertisement, seen by every running scan (old and new scan API). */
    public void advertise(int rssi) {
        byte[] nameBytes = name.getBytes(Charset.forName("US-ASCII"));
        byte[] record = new byte[nameBytes.length + 2];
        record[0] = (byte) (nameBytes.length + 1);
        record[1] = 0x09;
        System.arraycopy(nameBytes, 0, record, 2, nameBytes.length);
        BluetoothAdapter adapter = adapter();
        for (BluetoothAdapter.LeScanCallback callback : shadowOf(adapter).getLeScanCallbacks()) {
            callback.onLeScan(device, rssi, record);
        }
        if (adapter.getBluetoothLeScanner() != null) {
            shadowOf(adapter.getBluetoothLeScanner()).addScanResult(new ScanResult(device, null, rssi, 0L));
        }
    }

    public int getBattery() {
        return battery;
    }

    public void setBattery(int battery) {
        this.battery = battery;
    }

    public byte[] getTime() {
        return time.clone();
    }

    private void accept(final BluetoothGatt gatt) {
        BluetoothGattService service = new BluetoothGattService(SERVICE, BluetoothGattService.SERVICE_TYPE_PRIMARY);
        final BluetoothGattCharacteristic indicate = new BluetoothGattCharacteristic(INDICATE,
                BluetoothGattCharacteristic.PROPERTY_INDICATE, BluetoothGattCharacteristic.PERMISSION_READ);
        indicate.addDescriptor(new BluetoothGattDescriptor(CCC,
                BluetoothGattDescriptor.PERMISSION_READ | BluetoothGattDescriptor.PERMISSION_WRITE));
        BluetoothGattCharacteristic write = new BluetoothGattCharacteristic(WRITE,
                BluetoothGattCharacteristic.PROPERTY_WRITE | BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE,
                BluetoothGattCharacteristic.PERMISSION_WRITE);
        service.addCharacteristic(indicate);
        service.addCharacteristic(write);
        shadowOf(gatt).addDiscoverableService(service);
        shadowOf(gatt).allowCharacteristicNotification(indicate);
        final BluetoothGattCallback app = shadowOf(gatt).getGattCallback();
        shadowOf(gatt).setGattCallback(new BluetoothGattCallback() {
            @Override
            public void onConnectionStateChange(BluetoothGatt g, int status, int newState) {
                app.onConnectionStateChange(g, status, newState);
            }

            @Override
            public void onServicesDiscovered(BluetoothGatt g, int status) {
                app.onServicesDiscovered(g, status);
            }

            @Override
            public void onDescriptorWrite(BluetoothGatt g, BluetoothGattDescriptor descriptor, int status) {
                app.onDescriptorWrite(g, descriptor, status);
            }

            @Override
            public void onCharacteristicRead(BluetoothGatt g, BluetoothGattCharacteristic c, int status) {
                app.onCharacteristicRead(g, c, status);
            }

            @Override
            public void onCharacteristicWrite(BluetoothGatt g, BluetoothGattCharacteristic c, int status) {
                final byte[] frame = c.getValue();
                app.onCharacteristicWrite(g, c, status);
                final byte[] reply = answer(frame);
                if (reply == null) {
                    return;
                }
                main.post(() -> {
                    for (int i = 0; i < reply.length; i += 20) {
                        indicate.setValue(Arrays.copyOfRange(reply, i, Math.min(reply.length, i + 20)));
                        app.onCharacteristicChanged(gatt, indicate);
                    }
                });
            }
        });
        // the band takes the connection
        main.post(() -> gatt.connect());
    }

    /** The band's reply to one frame from the phone, or null when it sends none. */
    byte[] answer(byte[] frame) {
        if (frame == null || frame.length < 4 || frame[0] != 0x21) {
            return null;
        }
        int header = frame[2] & 0xff;
        int length = frame[3] & 0xff;
        byte[] payload = Arrays.copyOfRange(frame, 4, Math.min(frame.length, 4 + length));
        switch (header) {
            case 0x00: { // device information: 2 reserved, model (4 ASCII), OAD mode, version, address
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                out.write(0);
                out.write(0);
                byte[] m = Arrays.copyOf(model.getBytes(Charset.forName("US-ASCII")), 4);
                out.write(m, 0, 4);
                out.write(0);
                out.write(1);
                out.write(version, 0, 4);
                for (String part : mac.split(":")) {
                    out.write(Integer.parseInt(part, 16));
                }
                return reply(0x00, out.toByteArray());
            }
            case 0x01: // battery in percent
                return reply(0x01, new byte[]{(byte) battery});
            case 0x10: // set time
                if (payload.length >= 6) {
                    time = Arrays.copyOf(payload, 6);
                }
                return reply(0x10, new byte[0]);
            case 0x11: // read time
                return reply(0x11, time.clone());
            default:
                return null;
        }
    }

    private static byte[] reply(int header, byte[] payload) {
        byte[] out = new byte[payload.length + 4];
        out[0] = 0x23;
        out[1] = (byte) 0xFF;
        out[2] = (byte) header;
        out[3] = (byte) payload.length;
        System.arraycopy(payload, 0, out, 4, payload.length);
        return out;
    }
}
