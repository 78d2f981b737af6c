/*
 * Finds a Bluetooth LE weighing scale by its advertised name, connects to it over GATT and turns
 * its notification frames into weight readings for one listener. On API 21 and up, scanning goes
 * through MyScanCallback. Below that it uses the adapter's LeScanCallback. Either way, a match is
 * reported through onElectrronicScaleFind. After connectScale, the GATT callbacks run a fixed
 * chain: connect, then service discovery 3 s later, then caching of the main service's
 * characteristics and a user-profile write 2 s later, then enabling of notifications once that
 * write succeeds. The gatt, characteristics, electronicScale and isConnected fields are shared
 * across these callbacks, and one Handler schedules the delayed steps.
 */
package com.telrevio.healthy.dialog;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanResult;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;

import com.pelmenex.android_pelmenex_ble.model.WristBand;
import com.pelmenex.android_pelmenex_ble.utils.BluetoothUtils;
import com.pelmenex.android_pelmenex_ble.utils.Util;
import com.telrevio.healthy.SQLiteTable.TB_personal;
import com.telrevio.healthy.biz.editprofileBiz.EditProfileBiz;
import com.telrevio.healthy.moldel.ElectronicScale;
import com.telrevio.healthy.moldel.ScaleOnceData;
import com.telrevio.healthy.moldel.UserConfig;
import com.telrevio.healthy.util.Constants;
import com.telrevio.healthy.util.LogUtil;
import com.telrevio.healthy.util.TimeUtil;
import com.socks.library.KLog;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class ElectronicScaleDevice extends BluetoothGattCallback implements BluetoothAdapter.LeScanCallback {

	private final String TAG = getClass().getSimpleName();
	/**
	 * Static and set to true here; it gates the verbose Log and KLog output throughout the class.
	 */
	private static boolean flag = true;
	private Context context;

	private boolean insertFlag = true;

	private ElectronicScale electronicScale;
	/**
	 * Holds the most recent data frame as lowercase hex, two digits per byte; each new frame
	 * overwrites it.
	 */
	private String deviceResponse;

	private String mBluetoothDeviceAddress;
	/**
	 * The automatic scan stop fires 100 * 1000 = 100,000 ms (100 s) after the latest startLeScan
	 * call.
	 */
	private final int SCAN_PERIOD = 100 * 1000;
	private BluetoothDevice device;
	private BluetoothAdapter adapter;
	private BluetoothGatt gatt;
	/**
	 * Starts empty, so getCharacteristic returns null and isConnected() returns false until
	 * onServicesDiscovered replaces this list with the scale service's characteristics.
	 */
	private List<BluetoothGattCharacteristic> characteristics = new ArrayList<>();
	private OnElectronicScaleListener scaleListener;
	private boolean isConnected = false;
	private boolean isScanning = false;
 	private boolean isLit = false;
 	private Handler mHandler = new Handler();
	private BluetoothLeScanner mBluetoothLeScanner;
	private MyScanCallback callback;
	/**
	 * Identifies the posted stop runnable, so removeCallbacksAndMessages cancels only that pending
	 * stop and no other work on mHandler.
	 */
	private final Object mScanStopToken = new Object();

	/**
	 * The shared instance is created on the first call and bound to the application context. It
	 * starts with no listener, so callers attach one through setScaleListener.
	 */
	public static ElectronicScaleDevice getInstance(Context conetxt) {
		if (null == instance) {
			instance = new ElectronicScaleDevice(conetxt.getApplicationContext());
		}

		return instance;
	}

	private static ElectronicScaleDevice instance;

	public ElectronicScaleDevice(Context context) {
		this(context, null);
	}

	/**
	 * MyScanCallback is created only on API 21 and up, the same test startLeScan and stopLeScan
	 * use to pick a scanner.
	 */
	public ElectronicScaleDevice(Context context, OnElectronicScaleListener scaleListener) {

		BluetoothManager manager = (BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE);
		this.adapter = manager.getAdapter();
		this.scaleListener = scaleListener;
		this.context = context;
		if (hasLollipop()) {
			callback = new MyScanCallback();
		}
 	}

	/**
	 * Scan callback for the API 21+ path; it alone persists a matched scale's name and address to
	 * UserConfig.
	 */
	@TargetApi(Build.VERSION_CODES.LOLLIPOP) 
	private class MyScanCallback extends ScanCallback {
		@Override
		public void onScanResult(int callbackType, ScanResult result) {
			super.onScanResult(callbackType, result);
			try {
				if (flag) {
					KLog.e(TAG, "+++ ON LE SCAN +++");
				}

				if (flag) {
					KLog.i(TAG, String.format("5.0后扫描手环设备：%s（%s）" + result.getRssi(), result.getDevice().getName(), result.getDevice().getAddress()));
				}

				// Devices that report no name are named from the advertisement's local-name field
				// by isDevNameNULl, or get its placeholder name.
				WristBand wristband;
				if (TextUtils.isEmpty(result.getDevice().getName())) {
					wristband = new WristBand(isDevNameNULl(result.getScanRecord().getBytes()), result.getDevice().getAddress(), result.getRssi());
				} else {
					wristband = new WristBand(result.getDevice().getName(), result.getDevice().getAddress(), result.getRssi());
				}
				KLog.e(wristband);
				// Only names containing "Ecertnoc" or "Scale" count, and the match is stored,
				// reported and saved only while a listener is set.
				if (wristband.getName().contains("Ecertnoc") || wristband.getName().contains("Scale")) {
					KLog.e("    " + wristband);
					if (scaleListener != null) {
						electronicScale = new ElectronicScale(wristband.getName(), wristband.getAddress());
						scaleListener.onElectrronicScaleFind(electronicScale);
						UserConfig.getInstance(context).setWeightName(wristband.getName());
						UserConfig.getInstance(context).setWeightAddress(wristband.getAddress());
						UserConfig.getInstance(context).save(context);
					}
				}
			} catch (Exception e) {
				// An exception from one result is printed and dropped, so later scan results still
				// arrive.
				e.printStackTrace();
			}
		}

		@Override
		public void onBatchScanResults(List<ScanResult> results) {
			super.onBatchScanResults(results);
		}

		@Override
		public void onScanFailed(int errorCode) {
			super.onScanFailed(errorCode);
		}
	}

	/**
	 * Does nothing while Bluetooth is off; otherwise it sets isScanning before the platform scan
	 * starts.
	 */
	public void startLeScan() {

		if (BluetoothUtils.isEnabledBluetooth(context)) {

			if (flag) {
				Log.e(TAG, "+++ START LE SCAN +++");
			}
			// Every call cancels any earlier pending stop and schedules a stop after SCAN_PERIOD
			// (100 s).
			mHandler.removeCallbacksAndMessages(mScanStopToken);
			mHandler.postAtTime(new Runnable() {
				@Override
				public void run() {
					stopLeScan();
				}
			}, mScanStopToken, SystemClock.uptimeMillis() + SCAN_PERIOD);
			isScanning = true;
			if (hasLollipop()) {
				mBluetoothLeScanner = adapter.getBluetoothLeScanner();
				// The scanner is kept in mBluetoothLeScanner because stopLeScan reuses it; on API
				// 21+ a stop therefore needs an earlier start.
				mBluetoothLeScanner.startScan(callback);
			} else {
				adapter.startLeScan(this);
			}
		}

 	}

	/**
	 * API 21 is the first level with BluetoothLeScanner and ScanCallback.
	 */
	public static boolean hasLollipop() {
		return android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP;
	}

	/**
	 * Leaves the scheduled timed stop in place; if it fires later, it only calls this method
	 * again.
	 */
	public void stopLeScan() {
		if (BluetoothUtils.isEnabledBluetooth(context)) {
			if (flag) {
				Log.e(TAG, "+++ STOP LE SCAN +++");
			}
			isScanning = false;
			if (hasLollipop()) {
				mBluetoothLeScanner.stopScan(callback);

			} else {
				adapter.stopLeScan(this);

			}
		}
 	}

	public boolean isScanning() {
		return isScanning;
	}

	@SuppressLint("NewApi")
	@Override
	public void onLeScan(BluetoothDevice device, int rssi, byte[] scanRecord) {
		if (flag) {
			Log.e(TAG, "+++ ON LE SCAN +++");
		}
		LogUtil.i(device.getName());

		if (isElectronicScale(device)) {
			if (flag) {
				Log.i(TAG, String.format("体重秤设备：%s（%s）", device.getName(), device.getAddress()));
			}

			electronicScale = new ElectronicScale(device.getName(), device.getAddress());
			if (scaleListener != null) {
				scaleListener.onElectrronicScaleFind(electronicScale);
			}
		}
	}

	private boolean isElectronicScale(BluetoothDevice device) {
		return device != null && device.getName() != null && (device.getName().contains("Scale") || device.getName().contains("Ecertnoci"));
	}

	/**
	 * Uppercase hex with two characters per byte; for example {0x0A, (byte) 0xFE} gives "0AFE",
	 * because a negative byte is formatted as its unsigned value.
	 */
	public String bytesToString(byte[] bytes) {
		StringBuilder stringBuilder = new StringBuilder(bytes.length);
		for (byte byteChar : bytes) {
			stringBuilder.append(String.format("%02X", byteChar));
		}
		return stringBuilder.toString();
	}

	public boolean isConnected() {
		// True only when a client exists, a scale is known, discovery has filled the
		// characteristic list, and the connection callback has set isConnected.
		return gatt != null && electronicScale != null && characteristics.size() != 0 ? isConnected : false;
	}


	/**
	 * Builds the 8-byte profile frame: 0xfe, 0x00, gender, g (always 0), height, age, unit (always
	 * 1), and a check byte that XORs those five values.
	 */
	private byte[] getUserInfo() {
		byte[] bytes = new byte[8];
		TB_personal tbPersonal = EditProfileBiz.getInstance().queryPersonalByuid(UserConfig.getInstance().getNewUID());
		String birthday = tbPersonal.getBirthday();
		String []ages = birthday.split("-");
		int year = Integer.parseInt(TimeUtil.getDateYear());
		// Age is the current year minus the part of the birthday before its first "-", so month
		// and day are ignored.
		int age = year - Integer.parseInt(ages[0]);
		int g = 0;
		int gender = 1;
		// Height is truncated to an int and then stored in one byte, so values above 255 wrap.
		int height = (int) tbPersonal.getHeight();
		int weightunit = 1;
		// Gender stays 1 when none is stored; otherwise it is 1 only when the stored value equals
		// the compared literal, and 0 for anything else.
		if (UserConfig.getInstance(context).getGender() != null){
			if (UserConfig.getInstance(context).getGender().equals("男"))
				gender = 1;
			else 
				gender = 0;
		}
		// Example: gender 1, g 0, unit 1, height 170, age 30 gives 1^0^1 = 0, then 0^170 = 170,
		// then 170^30 = 180 (0xB4).
		int workout = gender ^ g ^ weightunit ^ height ^ age;
		bytes[0] = (byte) 0xfe;
		bytes[1] = (byte) 0x00;
		bytes[2] = (byte) gender;
		bytes[3] = (byte) g;
		bytes[4] = (byte) height;
		bytes[5] = (byte) age;
		bytes[6] = (byte) weightunit;
		bytes[7] = (byte) workout;
		return bytes;
	}

	/**
	 * electronicScale must already be set, by a scan or by setLeDeviceScale, because its name is
	 * read first; any exception is printed and no connection is attempted.
	 */
	public synchronized void connectScale(String addrs) {
		try {
			KLog.i(TAG, "==============+++ CONNECT 设备:" + electronicScale.getName()+ "=="+"="+addrs);
			if (isScanning) {
				stopLeScan();
			}
			mBluetoothDeviceAddress = addrs;
			BluetoothDevice device = adapter.getRemoteDevice(addrs);
			// Closes the previous client before opening a new one, so that only one GATT
			// connection is held at a time.
			if (gatt != null) {
				gatt.close();
			}
			// autoConnect is false, so the attempt is direct, and its result arrives in
			// onConnectionStateChange.
			gatt = device.connectGatt(context, false, this);
 		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void disconnect() {
		if (gatt != null) {
			gatt.disconnect();
			// Dropping the reference makes isConnected() false and stops the delayed profile write
			// from running.
			gatt = null;
		}
	}

	/**
	 * Enables local notification on the data characteristic, then writes the standard
	 * enable-notification value to its descriptor. It runs after the profile write succeeds and
	 * needs the characteristic from discovery.
	 */
	public void setCharacteristicNotify() {
		BluetoothGattCharacteristic characteristic = getCharacteristic(Constants.BAND_CHARACTERISTIC_SCALE_DATA);
		gatt.setCharacteristicNotification(characteristic, true);
		BluetoothGattDescriptor descriptor = characteristic.getDescriptor(Constants.CHARACTERISTIC_UPDATE_NOTIFICATION_DESCRIPTOR_UUID);
		descriptor.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
		gatt.writeDescriptor(descriptor);
 	}

	public boolean isWristBandLit() {
		return isLit;
 	}

	/**
	 * Linear search over the cached characteristics; it returns the first UUID match, or null
	 * before discovery.
	 */
	public BluetoothGattCharacteristic getCharacteristic(UUID uuid) {
		for (BluetoothGattCharacteristic item : characteristics) {
			if (item.getUuid().equals(uuid)) {
				return item;
			}
		}
		return null;
	}

	/**
	 * Only queues the write; a true return means the request was accepted, and the outcome arrives
	 * in onCharacteristicWrite.
	 */
	public void writeCharacteristic(UUID uuid, byte[] data) {
		BluetoothGattCharacteristic mCharacteristic = getCharacteristic(uuid);
		if (mCharacteristic != null) {
			mCharacteristic.setValue(data);
			if (gatt.writeCharacteristic(mCharacteristic)) {
				if (flag) {
					Log.i(TAG, "将数据" + bytesToString(data) + "写入特征（UUID:" + uuid.toString() + "）成功，等待回调响应...");
				}
			} else {
				if (flag) {
					Log.e(TAG, "写入失败！UUID：" + uuid.toString() + "，数据为：" + bytesToString(data));
				}
			}
		} else {
			if (flag) {
				Log.w(TAG, "找不到（UUID" + uuid.toString() + "）特征，写入失败");
			}
		}
	}

	public void readCharacteristic(UUID uuid) {
		BluetoothGattCharacteristic mCharacteristic = getCharacteristic(uuid);
		if (mCharacteristic != null) {
			if (gatt.readCharacteristic(mCharacteristic)) {
				if (flag) {
					Log.i(TAG, "读取特征（UUID:" + uuid.toString() + "）成功，等待回调响应...");
				}
			} else {
				if (flag) {
					Log.e(TAG, "读取失败！UUID：" + uuid.toString());
				}
			}
		} else {
			if (flag) {
				Log.w(TAG, "找不到（UUID" + uuid.toString() + "）特征");
			}
		}
	}

	@Override
	public void onConnectionStateChange(final BluetoothGatt gatt, int status, int newState) {
		if (flag) {
			Log.e(TAG, "+++ ON CONNECTION STATE CHANGE +++");
		}
		switch (status) {
			case BluetoothGatt.GATT_SUCCESS:
				switch (newState) {
					case BluetoothProfile.STATE_CONNECTED:
						if (flag) {
							Log.i(TAG, String.format("连接%s：（%s）成功", electronicScale.getName(), electronicScale.getAddress()));
						}
						// Adopts the callback's client, so later reads, writes and the isConnected
						// check use the connection that actually succeeded.
						this.gatt = gatt;
						// Discovery is deferred by 3 s. The listener and isConnected are updated
						// at once, before any services are known.
						mHandler.postDelayed(new Runnable() {
							@Override
							public void run() {
								gatt.discoverServices();
							}
						}, 3000);

						if (scaleListener != null) {
							scaleListener.onElectronicScaleConnected();
						}
						isConnected = true;
						break;
					case BluetoothProfile.STATE_DISCONNECTED:
						if (flag) {
							Log.i(TAG, String.format("断开%s：（%s）成功", electronicScale.getName(), electronicScale.getAddress()));
						}

						if (scaleListener != null) {
							scaleListener.onElectronicScaleDisconnected();
						}

						isConnected = false;
						gatt.close();
						break;
				}
				break;
			// A non-success status clears the connection, closes the client and notifies the listener.
			default:
				isConnected = false;
				if (this.gatt == gatt) {
					this.gatt = null;
				}
				gatt.close();
				if (scaleListener != null) {
					scaleListener.onElectronicScaleDisconnected();
				}
				break;
		}
	}

	@Override
	public void onServicesDiscovered(BluetoothGatt gatt, int status) {
		if (flag) {
			Log.e(TAG, "+++ ON SERVICES DISCOVERED +++");
		}
		if (status == BluetoothGatt.GATT_SUCCESS) {
			if (flag) {
				Log.i(TAG, String.format("%s：（%s）发现并连接服务成功", electronicScale.getName(), electronicScale.getAddress()));
			}

			// A scale without the main service is disconnected, because none of the later steps
			// can work on it.
			BluetoothGattService service = gatt.getService(Constants.BAND_CHARACTERISTIC_SCALE_SERVICE_MAIN);
			if (service == null) {
				gatt.disconnect();
				return;
			}
			// Replacing the list is what lets getCharacteristic, writeCharacteristic and
			// isConnected() see the scale's characteristics.
			characteristics = service.getCharacteristics();

			if (scaleListener != null) {
				scaleListener.onElectronicScaleServicesDiscovered();
			}

			for (int i = 0; i < characteristics.size(); i++) {
				if (characteristics.get(i).getUuid().equals(Constants.BAND_CHARACTERISTIC_SCALE_SETTING)) {
					Log.i(TAG, "发现特征值:" + Constants.BAND_CHARACTERISTIC_SCALE_SETTING);

					// The profile write runs 2 s later and is skipped if disconnect() has cleared
					// the client in the meantime.
					mHandler.postDelayed(new Runnable() {
						@Override
						public void run() {
							if (ElectronicScaleDevice.this.gatt != null) {
								writeCharacteristic(Constants.BAND_CHARACTERISTIC_SCALE_SETTING, getUserInfo());
							}
						}
					}, 2 * 1000);
				}
			}
		} else {
			// A failed discovery gives up and disconnects.
			gatt.disconnect();
			if (flag) {
				Log.w(TAG, String.format("%s：（%s）发现并连接服务失败，状态%d，断开连接", electronicScale.getName(), electronicScale.getAddress(), status));
			}
		}
	}

	@Override
	public void onCharacteristicRead(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
 	}

	/**
	 * Writes the descriptor under BAND_DES_UUID. Enabling uses the indication value when the
	 * characteristic can indicate, and the notification value otherwise; disabling writes two zero
	 * bytes. Returns false without an adapter or client, and otherwise whether the descriptor
	 * write was queued.
	 */
	public boolean setCharacteristicNotification(
			BluetoothGattCharacteristic characteristic, boolean enabled) {
		boolean rst;
		if (adapter == null || gatt == null) {
			rst = false;
			LogUtil.w(TAG, "BluetoothAdapter not initialized");
		} else {
			gatt.setCharacteristicNotification(characteristic, enabled);
			BluetoothGattDescriptor descriptor = characteristic.getDescriptor(Constants.BAND_DES_UUID);
			if ((characteristic.getProperties() & BluetoothGattCharacteristic.PROPERTY_INDICATE) != 0) {
				descriptor.setValue(enabled ? BluetoothGattDescriptor.ENABLE_INDICATION_VALUE : new byte[2]);
			} else if ((characteristic.getProperties() & BluetoothGattCharacteristic.PROPERTY_NOTIFY) != 0) {
				descriptor.setValue(enabled ? BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE : new byte[2]);
			} else {
				descriptor.setValue(enabled ? BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE : new byte[2]);
			}
			rst = gatt.writeDescriptor(descriptor);
			if (rst) {
				LogUtil.i(TAG, "特征（UUID:" + characteristic.getUuid().toString() + "）设置成notify成功，等待回调响应...");
			}
		}

		return rst;
	}


	@Override
	public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
		if (flag) {
			Log.e(TAG, "+++ ON CHARACTERISTIC WRITE +++");
		}
		if (status == BluetoothGatt.GATT_SUCCESS) {
			// Only a successful profile write advances the chain, by turning on weight
			// notifications; other writes and any failed write end here.
			if (Constants.BAND_CHARACTERISTIC_SCALE_SETTING.equals(characteristic.getUuid())) {
				if (flag) {
					Log.i(TAG, "写入用户信息成功！");
				}
				setCharacteristicNotify();
			}
		}
	}

	@Override
	public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {

 		// Only frames from the scale-data characteristic are handled; any other characteristic is
 		// ignored.
 		if (Constants.BAND_CHARACTERISTIC_SCALE_DATA.equals(characteristic.getUuid())) {
			byte[] value = characteristic.getValue();
			StringBuilder response_bytes = new StringBuilder("");
			for (int i = 0; i < value.length; i++) {
				// Masking with 0xFF treats the byte as unsigned, and single digits are
				// zero-padded: 0x0A becomes "0a" and 0xCF becomes "cf".
				int v = value[i] & 0xFF;
				String hv = Integer.toHexString(v);
				if (hv.length() < 2) {
					response_bytes.append(0);
				}
				response_bytes.append(hv);
			}
			deviceResponse = response_bytes.toString();
			System.out.println("终端回复数据:" + deviceResponse);
			// Those three exact frames are skipped. Every other frame is parsed only if its
			// lowercase hex text contains "cf" at a byte boundary.
			if (!("fd31000000000031".equals(deviceResponse))
					&& !("fd31000000000033".equals(deviceResponse))
					&& !("af03080000000000000000000000".equals(deviceResponse))
					&& deviceResponse.matches("(..)*cf.*")) {
				// Parsing uses the raw bytes, not the hex text; the hex text is used only for the
				// filter above.
				ScaleOnceData onceData = ScaleOnceData.parse(value, context);
				if (scaleListener != null)
					scaleListener.onElectronicScaleWeightData(onceData);
				LogUtil.d("=====体重秤上报", bytesToString(value));
				LogUtil.d(TAG, "=====体重秤上报" + onceData.toString());
			}
		}
	}

	public ElectronicScale getLeDeviceScale() {

		return electronicScale;
	}

	public void setLeDeviceScale(ElectronicScale mElectronicScale) {
		electronicScale = mElectronicScale;
	}

	/**
	 * Events arrive in this order: find, connected, services discovered, then weight data. A
	 * disconnect can arrive at any stage after connectScale.
	 */
	public interface OnElectronicScaleListener {
		void onElectrronicScaleFind(ElectronicScale electronicScale);

		void onElectronicScaleConnected();

		void onElectronicScaleDisconnected();

		void onElectronicScaleServicesDiscovered();

		void onElectronicScaleWeightData(ScaleOnceData scaleData);

 	}

	/**
	 * Replaces the single listener. While it is null, events are dropped, and API 21+ scan matches
	 * are not saved.
	 */
	public void setScaleListener(OnElectronicScaleListener listener) {
 		this.scaleListener = listener;
	}

	/*
	 * @param scanReord 判断是否有设备名
	 */
	private String isDevNameNULl(byte[] scanReord) {
 		// Walks the advertisement structures (a length byte, a type byte, then length - 1 data
 		// bytes) and returns the first local name found, or this placeholder.
 		String name = "Bracelet-XXXX";
		for (int i = 0; i < scanReord.length; i++) {
			int len = scanReord[i];
			// Stops on a zero or negative length (bytes from 0x80 up are negative) or when a
			// structure would run past the end of the record.
			if (len <= 0x00 || i + len >= scanReord.length) {
				break;
			}
			int type = scanReord[i + 1];
			byte data[] = new byte[len - 1];
			for (int j = 0; j < len - 1; j++) {
				data[j] = scanReord[i + 2 + j];
			}
			  	byte data1[] = new byte[len - 1];
				int idx = 0;
				// even-length fields get their bytes swapped in pairs
				while (idx < data.length) {
					// Only even-length fields are swapped. For example, data {0x41, 0x42} becomes
					// {0x42, 0x41}, while an odd-length field is copied unchanged.
					if((data1.length > 0) && (data1.length%2 == 0)){
						data1[idx] = data[idx + 1];
						data1[idx + 1] = data[idx];
						idx += 2;
					}else{
						data1[idx] = data[idx];
						idx++;
					}
				}
			   	// Moves i to the last byte of this structure; the loop's i++ then lands on the
			   	// next length byte.
			   	i = i + len;
			System.out.println("len=" + len + ";type:" + type + " hex:" + bytesToString(data1));
			// Type 0x09 is the Bluetooth Complete Local Name field; the loop ends at the first one
			// found.
			if (type == 0x09) {
				name = Util.ascii2String(data1);
 				break;
			}
		}
 		return name;
	}
}
