package com.pelmenex.stub.device;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;

import com.holtek.libHTBodyfat.HTPeopleGeneral;

import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.UUID;

import static org.robolectric.Shadows.shadowOf;

/**
 * Stand-in for the BLE body scale (not the real device): under Robolectric's Bluetooth shadows it
 * shows up in a scan under its name and MAC, accepts a GATT connection, offers the scale's service
 * (ffb0: write ffb1, indicate ffb2 with its CCC descriptor) and speaks the scale protocol (frames
 * 0x31 0xFF header length payload from the phone, 0x33 0xFF header length payload back): time set
 * (0x10), unit set (0x18), the stored weighings on request (0x24, ctrl 1: all of them) and, when
 * someone steps on, the weighing under way (0x25: the weight first, the same record again with the
 * heart rate). A weighing is record number, time on the scale's clock (year-2000, month-1, day-1,
 * hour, minute, second), weight in 0.1 kg, impedance, heart rate (numbers low byte first).
 * It also offers the older scale service (fff0: user info written to fff1, readings notified on
 * fff4): once a phone has written its user (0xFE 0x00 gender group height age unit checksum), a
 * weighing goes out there instead, as one 17-byte reading: type 0xCF, user, gender and age,
 * height, weight, fat %, bone, muscle %, visceral fat, water %, kcal, body age (two-byte numbers
 * high byte first, kg and % in tenths), the body composition worked out from the impedance (none
 * without one).
 */
public class Scale {
    public static final UUID SERVICE = UUID.fromString("0000ffb0-0000-1000-8000-00805f9b34fb");
    public static final UUID WRITE = UUID.fromString("0000ffb1-0000-1000-8000-00805f9b34fb");
    public static final UUID INDICATE = UUID.fromString("0000ffb2-0000-1000-8000-00805f9b34fb");
    public static final UUID CCC = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");
    public static final UUID OLD_SERVICE = UUID.fromString("0000fff0-0000-1000-8000-00805f9b34fb");
    public static final UUID OLD_USER = UUID.fromString("0000fff1-0000-1000-8000-00805f9b34fb");
    public static final UUID OLD_DATA = UUID.fromString("0000fff4-0000-1000-8000-00805f9b34fb");

    private final Context context;
    private final String name;
    private final String mac;
    private final Handler main = new Handler(Looper.getMainLooper());
    private final List<byte[]> stored = new ArrayList<>();
    /** Scale clock as last set by the phone: year-2000, month-1, day-1, hour, minute, second. */
    private byte[] time = new byte[6];
    private int unit;
    private int nextId = 1;
    private BluetoothDevice device;
    private BluetoothGatt gatt;
    private BluetoothGattCharacteristic indicate;
    private BluetoothGattCharacteristic oldData;
    /** The user the phone wrote to the older service (null until it does). */
    private byte[] user;
    private BluetoothGattCallback app;

    public Scale(Context context, String name, String mac) {
        this.context = context;
        this.name = name;
        this.mac = mac;
    }

    /** Switches the phone's Bluetooth on and brings the scale in range. */
    public void powerOn() {
        shadowOf(context.getPackageManager()).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true);
        BluetoothAdapter adapter = adapter();
        shadowOf(adapter).setEnabled(true);
        device = adapter.getRemoteDevice(mac);
        shadowOf(device).setName(name);
        shadowOf(device).setGattConnectionInterceptor(g -> accept(g));
    }

    private BluetoothAdapter adapter() {
        return ((BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter();
    }

    /** One advertisement, seen by every running scan of the old and the newer scan API. */
    public void advertise(int rssi) {
        byte[] nameBytes = name.getBytes(Charset.forName("US-ASCII"));
        byte[] record = new byte[nameBytes.length + 2];
        record[0] = (byte) (nameBytes.length + 1);
        record[1] = 0x09;
        System.arraycopy(nameBytes, 0, record, 2, nameBytes.length);
        for (BluetoothAdapter.LeScanCallback callback : shadowOf(adapter()).getLeScanCallbacks()) {
            callback.onLeScan(device, rssi, record);
        }
        ScanResult result = new ScanResult(device, ScanRecord.parseFromBytes(record), rssi, System.nanoTime());
        for (ScanCallback callback : shadowOf(adapter().getBluetoothLeScanner()).getScanCallbacks()) {
            callback.onScanResult(ScanSettings.CALLBACK_TYPE_ALL_MATCHES, result);
        }
    }

    public byte[] getTime() {
        return time.clone();
    }

    public int getUnit() {
        return unit;
    }

    /** A weighing kept in the scale's memory (made while no phone was connected). */
    public void store(Calendar when, float kg, int impedance, int heart) {
        stored.add(weighing(nextId++, when, kg, impedance, heart));
    }

    /**
     * Someone steps on while the phone is connected: the weighing goes out at once (0x25), then
     * again with the heart rate once it is measured, 5 s later (when heart is above 0).
     */
    public void weigh(Calendar when, float kg, int impedance, int heart) {
        int id = nextId++;
        stored.add(weighing(id, when, kg, impedance, heart));
        if (user != null) {
            send(oldData, reading(kg, impedance), 0);
            return;
        }
        send(indicate, frame(0x25, weighing(id, when, kg, impedance, 0)), 0);
        if (heart > 0) {
            send(indicate, frame(0x25, weighing(id, when, kg, impedance, heart)), 5000);
        }
    }

    /** One reading of the older service for the user the phone wrote. */
    private byte[] reading(float kg, int impedance) {
        int gender = user[2], height = user[4] & 0xff, age = user[5] & 0xff;
        HTPeopleGeneral body = new HTPeopleGeneral(kg, height, gender, age, impedance);
        if (impedance > 0) {
            body.getBodyfatParameters();
        }
        int[] tenths = {Math.round(kg * 10), Math.round(body.htBodyfatPercentage * 10),
                Math.round(body.htMuscleKg / kg * 1000), Math.round(body.htWaterPercentage * 10)};
        return new byte[]{(byte) 0xCF, 0, (byte) (gender << 7 | age), (byte) height,
                (byte) (tenths[0] >> 8), (byte) tenths[0], (byte) (tenths[1] >> 8), (byte) tenths[1],
                (byte) Math.round(body.htBoneKg * 10), (byte) (tenths[2] >> 8), (byte) tenths[2],
                (byte) body.htVFAL, (byte) (tenths[3] >> 8), (byte) tenths[3],
                (byte) (body.htBMR >> 8), (byte) body.htBMR, (byte) body.htBodyAge};
    }

    private static byte[] weighing(int id, Calendar when, float kg, int impedance, int heart) {
        int tenths = Math.round(kg * 10);
        return new byte[]{(byte) id, (byte) (id >> 8),
                (byte) (when.get(Calendar.YEAR) - 2000), (byte) when.get(Calendar.MONTH),
                (byte) (when.get(Calendar.DAY_OF_MONTH) - 1), (byte) when.get(Calendar.HOUR_OF_DAY),
                (byte) when.get(Calendar.MINUTE), (byte) when.get(Calendar.SECOND),
                (byte) tenths, (byte) (tenths >> 8), (byte) impedance, (byte) (impedance >> 8), (byte) heart};
    }

    private void send(final BluetoothGattCharacteristic characteristic, final byte[] frame, long delayMillis) {
        main.postDelayed(() -> {
            if (app != null) {
                characteristic.setValue(frame);
                app.onCharacteristicChanged(gatt, characteristic);
            }
        }, delayMillis);
    }

    private void accept(final BluetoothGatt g) {
        gatt = g;
        BluetoothGattService service = new BluetoothGattService(SERVICE, BluetoothGattService.SERVICE_TYPE_PRIMARY);
        indicate = new BluetoothGattCharacteristic(INDICATE,
                BluetoothGattCharacteristic.PROPERTY_INDICATE, BluetoothGattCharacteristic.PERMISSION_READ);
        indicate.addDescriptor(new BluetoothGattDescriptor(CCC,
                BluetoothGattDescriptor.PERMISSION_READ | BluetoothGattDescriptor.PERMISSION_WRITE));
        BluetoothGattCharacteristic write = new BluetoothGattCharacteristic(WRITE,
                BluetoothGattCharacteristic.PROPERTY_WRITE | BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE,
                BluetoothGattCharacteristic.PERMISSION_WRITE);
        service.addCharacteristic(indicate);
        service.addCharacteristic(write);
        shadowOf(g).addDiscoverableService(service);
        shadowOf(g).allowCharacteristicNotification(indicate);
        BluetoothGattService old = new BluetoothGattService(OLD_SERVICE, BluetoothGattService.SERVICE_TYPE_PRIMARY);
        oldData = new BluetoothGattCharacteristic(OLD_DATA,
                BluetoothGattCharacteristic.PROPERTY_NOTIFY, BluetoothGattCharacteristic.PERMISSION_READ);
        oldData.addDescriptor(new BluetoothGattDescriptor(CCC,
                BluetoothGattDescriptor.PERMISSION_READ | BluetoothGattDescriptor.PERMISSION_WRITE));
        old.addCharacteristic(new BluetoothGattCharacteristic(OLD_USER,
                BluetoothGattCharacteristic.PROPERTY_WRITE, BluetoothGattCharacteristic.PERMISSION_WRITE));
        old.addCharacteristic(oldData);
        shadowOf(g).addDiscoverableService(old);
        shadowOf(g).allowCharacteristicNotification(oldData);
        final BluetoothGattCallback phone = shadowOf(g).getGattCallback();
        shadowOf(g).setGattCallback(new BluetoothGattCallback() {
            @Override
            public void onConnectionStateChange(BluetoothGatt gg, int status, int newState) {
                app = phone;
                phone.onConnectionStateChange(gg, status, newState);
            }

            @Override
            public void onServicesDiscovered(BluetoothGatt gg, int status) {
                phone.onServicesDiscovered(gg, status);
            }

            @Override
            public void onDescriptorWrite(BluetoothGatt gg, BluetoothGattDescriptor descriptor, int status) {
                phone.onDescriptorWrite(gg, descriptor, status);
            }

            @Override
            public void onCharacteristicWrite(BluetoothGatt gg, BluetoothGattCharacteristic c, int status) {
                byte[] frame = c.getValue();
                if (OLD_USER.equals(c.getUuid()) && frame != null && frame.length == 8) {
                    user = frame.clone();
                }
                phone.onCharacteristicWrite(gg, c, status);
                for (byte[] reply : answer(frame)) {
                    send(indicate, reply, 0);
                }
            }
        });
        // the scale takes the connection
        main.post(() -> g.connect());
    }

    /** The scale's replies to one frame from the phone (none when it sends none). */
    List<byte[]> answer(byte[] frame) {
        List<byte[]> out = new ArrayList<>();
        if (frame == null || frame.length < 4 || frame[0] != 0x31) {
            return out;
        }
        int header = frame[2] & 0xff;
        byte[] payload = Arrays.copyOfRange(frame, 4, Math.min(frame.length, 4 + (frame[3] & 0xff)));
        switch (header) {
            case 0x10: // set time
                if (payload.length >= 6) {
                    time = Arrays.copyOf(payload, 6);
                }
                out.add(frame(0x10, new byte[0]));
                break;
            case 0x18: // set unit: 0 kg, 1 pound, 2 jin
                if (payload.length >= 1) {
                    unit = payload[0];
                }
                out.add(frame(0x18, new byte[0]));
                break;
            case 0x24: // stored weighings
                for (byte[] w : stored) {
                    out.add(frame(0x24, w));
                }
                break;
            default:
                break;
        }
        return out;
    }

    private static byte[] frame(int header, byte[] payload) {
        byte[] out = new byte[payload.length + 4];
        out[0] = 0x33;
        out[1] = (byte) 0xFF;
        out[2] = (byte) header;
        out[3] = (byte) payload.length;
        System.arraycopy(payload, 0, out, 4, payload.length);
        return out;
    }
}
