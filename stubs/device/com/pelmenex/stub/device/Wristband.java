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
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

import static org.robolectric.Shadows.shadowOf;

/**
 * Stand-in for the BLE wristband (not the real device): under Robolectric's Bluetooth shadows it
 * shows up in a scan under its name and MAC, accepts a GATT connection, offers the band's service
 * (write characteristic, indicate characteristic with its CCC descriptor), and answers the band
 * protocol's frames (0x21 0xFF header length payload) with replies 0x23 0xFF header length payload,
 * cut into 20-byte notifications: firmware/device info (0x00), battery (0x01), time set (0x10) and
 * time read (0x11), the sports it can show (0x1A), and drops the link once unbound (0x05); it keeps every frame the phone writes (received). It keeps its own records (sport and sleep, heart rate, hourly heart rate) and
 * answers the data sync: what it holds (0x08: per kind its count, first and last address, then
 * its count of today, 0x29), the
 * records of a kind (0x28 from an address on, or one record again; 0x51; 0x53), each kind ended by
 * a record dated FF FF FF. It knows the GATT identifiers of the SDK (com.pelmenex.android_pelmenex_ble.common.Constants).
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
    /** Stored records by kind, each the payload after its address (date first). */
    private final List<byte[]> records28 = new ArrayList<>();
    private final List<byte[]> records51 = new ArrayList<>();
    private final List<byte[]> records53 = new ArrayList<>();
    private final Handler main = new Handler(Looper.getMainLooper());
    /** Every frame the phone wrote, in order. */
    private final List<byte[]> received = Collections.synchronizedList(new ArrayList<byte[]>());
    private BluetoothDevice device;
    /** The connected phone's GATT, its callback and the indicate characteristic, once connected. */
    private BluetoothGatt gatt;
    private BluetoothGattCallback phone;
    private BluetoothGattCharacteristic indicate;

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

    /** A key pressed on the band (header 0x40): 1 the camera shutter, 2 find the phone. */
    public void press(final int code) {
        main.post(() -> {
            indicate.setValue(reply(0x40, new byte[]{(byte) code}));
            phone.onCharacteristicChanged(gatt, indicate);
        });
    }

    /** The frames the phone wrote so far whose header byte is header. */
    public List<byte[]> received(int header) {
        List<byte[]> out = new ArrayList<>();
        synchronized (received) {
            for (byte[] frame : received) {
                if (frame.length > 2 && (frame[2] & 0xff) == header) {
                    out.add(frame);
                }
            }
        }
        return out;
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
        this.gatt = gatt;
        this.phone = app;
        this.indicate = indicate;
        shadowOf(gatt).setGattCallback(new BluetoothGattCallback() {
            @Override
            public void onConnectionStateChange(BluetoothGatt g, int status, int newState) {
                app.onConnectionStateChange(g, status, newState);
            }

            @Override
            public void onServicesDiscovered(BluetoothGatt g, int status) {
                // after discoverServices() has returned, as a real stack answers
                main.post(() -> app.onServicesDiscovered(g, status));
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
                if (frame != null) {
                    received.add(frame.clone());
                }
                app.onCharacteristicWrite(g, c, status);
                final List<byte[]> replies = answer(frame);
                main.post(() -> {
                    for (byte[] reply : replies) {
                        for (int i = 0; i < reply.length; i += 20) {
                            indicate.setValue(Arrays.copyOfRange(reply, i, Math.min(reply.length, i + 20)));
                            app.onCharacteristicChanged(gatt, indicate);
                        }
                    }
                });
            }
        });
        // the band takes the connection
        main.post(() -> gatt.connect());
    }

    /** A sport record of day: sport type, start and end minute, steps, calories in tenths, metres, count, active minutes. */
    public void addSport(Calendar day, int type, int start, int end, int steps, int calorieTenths, int distance, int count, int active) {
        ByteArrayOutputStream out = date(day, type);
        le(out, start, 2);
        le(out, end, 2);
        le(out, calorieTenths, 2);
        le(out, steps, 4);
        le(out, distance, 4);
        le(out, count, 2);
        out.write(active);
        records28.add(out.toByteArray());
    }

    /** A sleep record of day: start and end minute, type (3 deep, 4 light) and its minutes. */
    public void addSleep(Calendar day, int start, int end, int sleepType, int minutes) {
        ByteArrayOutputStream out = date(day, 0);
        le(out, start, 2);
        le(out, end, 2);
        out.write(sleepType);
        le(out, minutes, 2);
        records28.add(out.toByteArray());
    }

    /**
     * A heart-rate record of day: sport type, start and end minute, energy in tenths, then five
     * zones of minutes, energy in tenths and heart rate.
     */
    public void addHeartRate(Calendar day, int type, int start, int end, int energy, int[] zoneMinutes, int[] zoneEnergy, int[] zoneRate) {
        ByteArrayOutputStream out = date(day, type);
        le(out, start, 2);
        le(out, end, 2);
        le(out, energy, 2);
        for (int v : zoneMinutes) le(out, v, 2);
        for (int v : zoneEnergy) le(out, v, 2);
        for (int v : zoneRate) out.write(v);
        records51.add(out.toByteArray());
    }

    /** The heart rate of each minute of one hour of day. */
    public void addHeartRateHour(Calendar day, int hour, int[] perMinute) {
        ByteArrayOutputStream out = date(day, hour);
        for (int i = 0; i < 60; i++) {
            out.write(i < perMinute.length ? perMinute[i] : 0);
        }
        records53.add(out.toByteArray());
    }

    private static ByteArrayOutputStream date(Calendar day, int kindByte) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(day.get(Calendar.YEAR) - 2000);
        out.write(day.get(Calendar.MONTH));
        out.write(day.get(Calendar.DAY_OF_MONTH) - 1);
        out.write(kindByte);
        return out;
    }

    private static void le(ByteArrayOutputStream out, int value, int bytes) {
        for (int i = 0; i < bytes; i++) {
            out.write((value >> (8 * i)) & 0xff);
        }
    }

    /** Record number address (1 = first) of a kind, framed under header. */
    private static byte[] record(int header, int address, byte[] body) {
        byte[] payload = new byte[body.length + 2];
        payload[0] = (byte) address;
        payload[1] = (byte) (address >> 8);
        System.arraycopy(body, 0, payload, 2, body.length);
        return reply(header, payload);
    }

    /**
     * The records of a kind from address first on, then its end record (address FF FF, dated FF FF
     * FF, as long as the kind's records: size is their length after the address).
     */
    private static List<byte[]> records(int header, List<byte[]> list, int first, int size) {
        List<byte[]> out = new ArrayList<>();
        for (int a = Math.max(1, first); a <= list.size(); a++) {
            out.add(record(header, a, list.get(a - 1)));
        }
        byte[] end = new byte[size];
        Arrays.fill(end, 0, 4, (byte) 0xFF);
        out.add(record(header, 0xFFFF, end));
        return out;
    }

    private static void entry(ByteArrayOutputStream out, int kind, List<byte[]> list) {
        out.write(kind);
        le(out, list.size(), 2);
        le(out, list.isEmpty() ? 0 : 1, 2);
        le(out, list.size(), 2);
    }

    /** The band's replies to one frame from the phone (none when it sends none). */
    List<byte[]> answer(byte[] frame) {
        if (frame == null || frame.length < 4 || frame[0] != 0x21) {
            return Collections.emptyList();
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
                return Collections.singletonList(reply(0x00, out.toByteArray()));
            }
            case 0x1A: // the sports it can show: how many at most, then each sport type
                return Collections.singletonList(reply(0x1A, new byte[]{5, 1, 2, 4, 9}));
            case 0x01: // battery in percent
                return Collections.singletonList(reply(0x01, new byte[]{(byte) battery}));
            case 0x10: // set time
                if (payload.length >= 6) {
                    time = Arrays.copyOf(payload, 6);
                }
                return Collections.singletonList(reply(0x10, new byte[0]));
            case 0x11: // read time
                return Collections.singletonList(reply(0x11, time.clone()));
            case 0x05: // unbound: the band forgets the phone and drops the link
                main.post(() -> shadowOf(gatt).notifyDisconnection(mac));
                return Collections.emptyList();
            case 0x08: { // sync info: kind, count, first and last address
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                entry(out, 0x28, records28);
                entry(out, 0x51, records51);
                entry(out, 0x53, records53);
                return Arrays.asList(reply(0x08, out.toByteArray()), today());
            }
            case 0x28: { // 1: every record from an address on, 2: the record at an address again
                int address = payload.length >= 3 ? (payload[1] & 0xff) | (payload[2] & 0xff) << 8 : 1;
                if (payload.length >= 1 && payload[0] == 2) {
                    return address >= 1 && address <= records28.size()
                            ? Collections.singletonList(record(0x28, address, records28.get(address - 1)))
                            : Collections.<byte[]>emptyList();
                }
                return records(0x28, records28, address, 21);
            }
            case 0x51:
                return records(0x51, records51, 1, 35);
            case 0x53:
                return records(0x53, records53, 1, 64);
            default:
                return Collections.emptyList();
        }
    }

    /**
     * The band's own count of today (0x29, as sent at the sync info): steps (type 1), calories in
     * tenths, metres and count summed over today's sport records.
     */
    private byte[] today() {
        int[] sum = new int[4];
        byte[] day = date(Calendar.getInstance(), 0).toByteArray();
        for (byte[] r : records28) {
            if (r[3] != 0 && r[0] == day[0] && r[1] == day[1] && r[2] == day[2]) {
                sum[0] += value(r, 10, 4);
                sum[1] += value(r, 8, 2);
                sum[2] += value(r, 14, 4);
                sum[3] += value(r, 18, 2);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        le(out, 0, 2);
        out.write(day, 0, 3);
        out.write(1);
        le(out, sum[0], 4);
        le(out, sum[1], 4);
        le(out, sum[2], 4);
        le(out, sum[3], 2);
        return reply(0x29, out.toByteArray());
    }

    private static int value(byte[] r, int at, int bytes) {
        int v = 0;
        for (int i = 0; i < bytes; i++) {
            v |= (r[at + i] & 0xff) << (8 * i);
        }
        return v;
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
