package quarero.redo.ble8.util;

import android.bluetooth.BluetoothDevice;

/**
 * A device seen in a BLE scan, with the signal strength it was seen at.
 */
public class ScannedDevice {
	private BluetoothDevice mDevice;
	private int mRssi;

	public ScannedDevice(BluetoothDevice device, int rssi) {
		mDevice = device;
		mRssi = rssi;
	}

	public BluetoothDevice getDevice() {
		return mDevice;
	}

	public int getRssi() {
		return mRssi;
	}

	/**
	 * The advertised name, or the address when the device gives none.
	 */
	public String getDisplayName() {
		String name = mDevice.getName();
		return name == null || name.length() == 0 ? mDevice.getAddress() : name;
	}
}
