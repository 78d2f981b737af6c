/*
 * Lists Bluetooth LE devices found while this screen is in front, and opens SettingActivity for a
 * result both on the first run and from the settings button. onCreate builds the device list and
 * its adapter. onResume starts the LE scan, and onPause stops it, so a scan runs only between the
 * two. Each scan result is posted to the UI thread and handed to DeviceAdapter.update.
 */
package quarero.redo.ble8.readwrite2;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.telrevio.healthy.R;

import java.util.ArrayList;

import quarero.redo.ble8.util.ScannedDevice;

/**
 * Scans for scales and lists them, strongest first. On the first run the settings open at once;
 * the settings button opens them again.
 */
public class ScanActivity extends Activity implements View.OnClickListener {
	/**
	 * Request code for both ways of opening SettingActivity.
	 */
	private static final int REQUEST_SETTING = 1;
	private BluetoothAdapter mBluetoothAdapter;
	private DeviceAdapter mDeviceAdapter;

	/**
	 * One callback object is kept so that stopLeScan in onPause can name the same callback that
	 * startLeScan registered.
	 */
	private BluetoothAdapter.LeScanCallback mLeScanCallback = new BluetoothAdapter.LeScanCallback() {
		@Override
		public void onLeScan(final BluetoothDevice device, final int rssi, final byte[] scanRecord) {
			// Scan results can arrive on a thread other than the UI thread, and the adapter backs
			// a ListView, so each update is moved onto the UI thread.
			runOnUiThread(new Runnable() {
				@Override
				public void run() {
					mDeviceAdapter.update(device, rssi, scanRecord);
				}
			});
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.quarero_activity_scan);
		// getAdapter can return null on a device without Bluetooth, which is why onResume and
		// onPause both check the field before using it.
		mBluetoothAdapter = ((BluetoothManager) getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter();
		mDeviceAdapter = new DeviceAdapter(this, R.layout.quarero_item_device, new ArrayList<ScannedDevice>());
		((ListView) findViewById(R.id.quarero_list_device)).setAdapter(mDeviceAdapter);
		findViewById(R.id.quarero_btn_setting).setOnClickListener(this);
		// The "isFirstRun" flag in the "share" preferences defaults to true, so on a fresh install
		// the settings open before the list is used.
		if (getSharedPreferences("share", MODE_PRIVATE).getBoolean("isFirstRun", true)) {
			startActivityForResult(new Intent(this, SettingActivity.class), REQUEST_SETTING);
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// No scan starts while Bluetooth is off; the list then stays as it is until a later resume
		// finds Bluetooth on.
		if (mBluetoothAdapter != null && mBluetoothAdapter.isEnabled()) {
			mBluetoothAdapter.startLeScan(mLeScanCallback);
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Called even when onResume started no scan because Bluetooth was off.
		if (mBluetoothAdapter != null) {
			mBluetoothAdapter.stopLeScan(mLeScanCallback);
		}
	}

	@Override
	public void onClick(View view) {
		startActivityForResult(new Intent(this, SettingActivity.class), REQUEST_SETTING);
	}
}
