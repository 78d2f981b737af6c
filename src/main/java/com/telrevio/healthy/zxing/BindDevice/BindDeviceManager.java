/*
 * Binds a wristband scanned from a QR code in two timed phases. The constructor normalizes the
 * address and starts a scan through BluetoothUtil. SearchDeviceCallbackHandler gets scan results;
 * on an address match it reports the find, stops scanning, saves the device to the user configs
 * and connects. Its onBluetoothInit posts a message that BluetoothHandler turns into a
 * bind-success result. Two 10-second timers report search failure (after a second scan) or bind
 * failure unless the flags isFindDevice or isBindDevice are set first. The static bindSuccess
 * handles navigation afterwards.
 */
package com.telrevio.healthy.zxing.BindDevice;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.text.TextUtils;

import com.telrevio.healthy.activity.NewDeviceStateActivity;
import com.telrevio.healthy.common.MelsaviaApplication;
import com.telrevio.healthy.moldel.UserConfig;
import com.telrevio.healthy.moldel.version_3.userconfig.V3_userConfig;
import com.telrevio.healthy.receiver.BluetoothCallbackReceiver;
import com.telrevio.healthy.util.BluetoothUtil;
import com.telrevio.healthy.util.LogUtil;
import com.telrevio.healthy.util.Util;
import com.socks.library.KLog;
import com.melsavia.blemidautumn.bean.WristBand;

/**
 * 绑定设备的过程  ： 开始搜索设备 -》 搜索到设备停止搜索  -》  连接设备  -》  写入建立链接指令  ->  链接成功
 * 改类创建时 自动开始搜索
 */
public class BindDeviceManager {
	private final String TAG = "BindDeviceManager";
	
	private Context mContext;
	private BindDeviceResult mBindDeviceResult;
	
	
	/**
	 * Normalized address, compared with equals against each scan result's address, so letter case
	 * must match.
	 */
	private String deviceAddress;

	/**
	 * Codes passed to BindDeviceResult.onResult; only FIND_SUCCESS carries the device, the others
	 * pass null.
	 */
	public static final int BIND_DEVICE_RESULT_FIND_SUCCESS = 0;        // 通过MID 发现设备
	public static final int BIND_DEVICE_RESULT_BIND_SUCCESS = 1;        // 绑定成功
	public static final int BIND_DEVICE_RESULT_SEARCH_FAIL = 2;         // 发现设备超时，搜索不到
	public static final int BIND_DEVICE_RESULT_BIND_FAIL = 3;           // 绑定超时，绑定不成功

	/**
	 * @param context
	 * @param deviceAddress			设备MID地址
	 * @param bindDeviceResult		绑定结果
	 */
	public BindDeviceManager(Context context, String deviceAddress, BindDeviceResult bindDeviceResult)
	{

		this.mContext = context;
		LogUtil.d(TAG, "原始扫描出来的QR：" + deviceAddress);
		this.deviceAddress = correctQrCode(deviceAddress);
		this.mBindDeviceResult = bindDeviceResult;
		// The no-arg Handlers bind to the calling thread's Looper, so the constructor must run on
		// a thread that has one; scanning begins at once.
		mSearchDeviceCallbackHandler = new SearchDeviceCallbackHandler();
		mBluetoothHandler = new BluetoothHandler();
		searchTimeoutHandler = new Handler();
		bindTimeoutHandler = new Handler();
		scanNum = 1;
		startSearchDevice();
	}

	
	private SearchDeviceCallbackHandler mSearchDeviceCallbackHandler;

	public SearchDeviceCallbackHandler getSearchDeviceCallbackHandler()
	{
		return mSearchDeviceCallbackHandler;
	}

	/**
	 * Restarts the whole flow for a new address; scanNum is reset to 1 so the search again gets
	 * its full two scans.
	 */
	public void startBindDevice(String deviceAddress)
	{
		this.deviceAddress = correctQrCode(deviceAddress);
		scanNum = 1;
		startSearchDevice();
	}
	
	/**
	 * 对二维码进行修正修正
	 * @param srcQrCode 原始MAC地址
	 */
	private String correctQrCode(String srcQrCode)
	{
		String result = "";
		if(	null == srcQrCode
				|| srcQrCode.isEmpty()
				|| srcQrCode.equals(""))
		{
			result = "";
		}
		else
		{
			result = srcQrCode;
			// Prefixes that are not two hex digits fall back to 192, which skips the rewrite below
			// and leaves the code unchanged.
			String midPrefix = srcQrCode.substring(0,Math.min(2,srcQrCode.length()));
			int midPrefixInt = midPrefix.matches("[0-9a-fA-F]{2}") ? Integer.valueOf(midPrefix,16) : 192;
			// Example: "0A…" gives 0x0A = 10 < 192, and 10 | 0xC0 = 0xCA, so the result is "CA…";
			// OR-ing 0xC0 always yields two hex digits.
			if(midPrefixInt < 192)
			{
				midPrefixInt |= 0xc0;
				result = Integer.toHexString(midPrefixInt).toUpperCase() + srcQrCode.substring(2,srcQrCode.length());
			}
			LogUtil.d(TAG,"纠正后的QR：" + result);
		}
		return result;
	}
	
	private UserConfig getUserConfig()
	{
		return UserConfig.getInstance(mContext);
	}


	private final int BULETOOTH_HANDLER_MSG_BIND_SUCCESS = 0;

	private BluetoothHandler mBluetoothHandler;

	@SuppressLint("HandlerLeak")
	private class BluetoothHandler extends Handler
	{
		public BluetoothHandler()
		{

		}

		@Override
		public void handleMessage(Message msg)
		{
			super.handleMessage(msg);

			// The only message this handler acts on; setting isBindDevice first stops the pending
			// bind timeout from also reporting failure.
			if (msg.what == BULETOOTH_HANDLER_MSG_BIND_SUCCESS)
			{
				isBindDevice = true;
				LogUtil.d(TAG, "BluetoothHandler 绑定成功消息");
				if(mBindDeviceResult != null)
				{
					LogUtil.d(TAG, "mBindDeviceResult 回调绑定成功");
					
					mBindDeviceResult.onResult(BIND_DEVICE_RESULT_BIND_SUCCESS,null);
				}
			}
		}
	}

	public class SearchDeviceCallbackHandler extends BluetoothCallbackReceiver
	{
		private SearchDeviceCallbackHandler()
		{

		}

		@Override
		public void onScanResult(WristBand dev) {
			super.onScanResult(dev);
			LogUtil.d(TAG, "设备" + dev.getName() + ":" + dev.getAddress());
			if (dev.getAddress().equals(BindDeviceManager.this.deviceAddress)) {
				LogUtil.d(TAG, "找到设备");
				targetDev = dev;
				// Everything after the match, including stopping the scan and connecting, runs
				// only when a result callback was supplied.
				if (mBindDeviceResult != null) {
					LogUtil.d(TAG, "找到设备: mBindDeviceResult");
					isFindDevice = true;
					mBindDeviceResult.onResult(BIND_DEVICE_RESULT_FIND_SUCCESS, dev);
					stopSearchDevice();
					startBindDevice(targetDev);

				}
			}
		}
		/**
		 * Bluetooth init after connecting is taken as the bind-success signal; it is posted so the
		 * flag and callback run on the handler's thread.
		 */
		@Override
		public void onBluetoothInit()
		{
			super.onBluetoothInit();
			LogUtil.d(TAG, "onCharacteristicWriteData 发送绑定成功消息");
			mBluetoothHandler.sendEmptyMessage(BULETOOTH_HANDLER_MSG_BIND_SUCCESS);
		}
	}

	private Handler searchTimeoutHandler;
	private Handler bindTimeoutHandler;
	
	/**
	 * isFindDevice and scanNum are shared between scan callbacks and the search timer; scanNum 1
	 * means the first scan, 2 the retry.
	 */
	private boolean isFindDevice;
	private int scanNum;

	private void startSearchDevice()
	{
		// When a scan is already running, nothing is started and no timeout is armed.
		if(!BluetoothUtil.isScanning())
		{
			LogUtil.d(TAG, "startSearchDevice: 进入扫描");
			isFindDevice = false;
			BluetoothUtil.setWristBand(null);
			// After 10 s without a find, the first timeout switches scanNum to 2 and rescans; the
			// second reports SEARCH_FAIL and resets scanNum, giving about 20 s in total.
			searchTimeoutHandler.postDelayed(new Runnable() {
				@Override
				public void run() {
					if(mBindDeviceResult != null && !isFindDevice)
					{
						if(2 == scanNum)
						{
							scanNum = 1;
							LogUtil.d(TAG, "扫描失败");
							mBindDeviceResult.onResult(BIND_DEVICE_RESULT_SEARCH_FAIL, null);
						}
						else if(!isFindDevice)
						{
							scanNum = 2;
							startSearchDevice();
						}

					}
				}
			}, 1000 * 10);
			BluetoothUtil.startScan();
		}
		else
		{
			LogUtil.d(TAG, "startSearchDevice: 不进入扫描");
		}

	}

	private void stopSearchDevice()
	{
		LogUtil.d(TAG, "stopSearchDevice");
		BluetoothUtil.stopScan();
	}

	private WristBand targetDev;
	
	/**
	 * Cleared at each bind attempt and set by BluetoothHandler; the bind timeout reads it.
	 */
	private boolean isBindDevice;
	
	/**
	 * 开始绑定，在连接成功后写入数据
	 */
	private void startBindDevice(WristBand dev)
	{
		LogUtil.d(TAG, "startBindDevice");
		isBindDevice = false;

		// A different device invalidates the stored WeChat bind, so its ticker and address are
		// cleared and saved.
		if( !TextUtils.equals(V3_userConfig.getInstance().getWxbindAddress(),dev.getAddress()) ){
			V3_userConfig.getInstance(mContext).setTicker(null);
			V3_userConfig.getInstance().setWxbindAddress("");
			V3_userConfig.getInstance(mContext).save(mContext);
		}
		getUserConfig().setDerviceName(dev.getName());
		getUserConfig().setDerviceTwo(dev.getName());
		getUserConfig().setDerviceAddress(dev.getAddress());
		getUserConfig().save(mContext);

		// Any current connection is dropped before the new wristband is set, so connect() targets
		// the new device.
		if (BluetoothUtil.isConnected()) BluetoothUtil.disconnect();
		BluetoothUtil.setWristBand(dev);



		// This timer is never cancelled; the isBindDevice check alone keeps it from reporting
		// failure after success.
		bindTimeoutHandler.postDelayed(new Runnable() {
			@Override
			public void run() {
				LogUtil.d(TAG, "绑定失败");
				if(mBindDeviceResult != null && !isBindDevice)
				{
					LogUtil.d(TAG, "发送绑定失败回调");
					mBindDeviceResult.onResult(BIND_DEVICE_RESULT_BIND_FAIL,null);
				}
			}
		}, 1000 * 10);

		BluetoothUtil.connect();


	}
	

	public interface BindDeviceResult
	{
		public void onResult(int result, WristBand dev);
	}

	/**
	 * Runs after a successful bind: closes activities listening for the finish broadcast, then
	 * routes by device name.
	 */
	public static void bindSuccess(Context context,Activity activity) {
		context.sendBroadcast(new Intent("com.telrevio.healthy.FINISH_ACTIVITY_BY_BROADCASTRECEIVER"));
		KLog.e("bindSuccess");
		// Device names containing "V6" open the system Bluetooth settings with request code 30
		// instead of the device-state screen.
		if(UserConfig.getInstance(context).getDerviceName().contains("V6")){
			if(activity != null){
				Intent intent = new Intent(Settings.ACTION_BLUETOOTH_SETTINGS);
				activity.startActivityForResult(intent, 30);
			}
		}else{
			// Both connectOk branches act alike and only navigate while the app is in the
			// foreground and an activity is supplied.
			if(UserConfig.getInstance(context).getConnectOk().equalsIgnoreCase("YY"))
			{
				if(!Util.isApplicationBroughtToBackground(context))
				{
					MelsaviaApplication.flag = true;
					context.sendBroadcast(new Intent("com.kunket.ACTION_MAINACTIVITY_FINISH"));
					if(activity != null){
						Intent intent = new Intent(context,NewDeviceStateActivity.class);
						context.startActivity(intent);
						activity.finish();
					}
				}
			}else{
				if(!Util.isApplicationBroughtToBackground(context))
				{
					MelsaviaApplication.flag = true;
					context.sendBroadcast(new Intent("com.kunket.ACTION_MAINACTIVITY_FINISH"));
					if(activity != null)
					{
						Intent intent = new Intent(context,NewDeviceStateActivity.class);
						context.startActivity(intent);
						activity.finish();
					}
				}
			}
		}
		// Runs on every path, including when no navigation happened.
		UserConfig.getInstance(context).setSpalistConnectflag(2);
		UserConfig.getInstance(context).save(context);
	}
}
