/*
 * Runs a wearable's firmware upgrade as a chain of numbered steps. It asks the server for a newer
 * build, records the device address and download link, prepares the storage folder and downloads
 * the image. It then sends the upgrade command over BLE, scans for the device in update mode and
 * hands it to a Nordic DFU service. goToStep starts a step after a short delay, and updateUI
 * redraws that step's text and progress band. Retrofit, the download handler, the BLE receiver,
 * EventBus and the DFU broadcasts each move mNowStep on or mark it failed. FwUpdateInfo stores
 * state and timestamps so a reopened screen can resume.
 */
package com.telrevio.healthy.activity.device;

import android.animation.ValueAnimator;
import android.annotation.TargetApi;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import androidx.annotation.NonNull;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.appcompat.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.google.gson.Gson;
import com.telrevio.healthy.R;
import com.telrevio.healthy.SQLiteTable.TB_Device_setting;
import com.telrevio.healthy.SQLiteTable.TB_FM_download;
import com.telrevio.healthy.SQLiteTable.zg.ZG_BaseInfo;
import com.telrevio.healthy.activity.common.BaseActivity;
import com.telrevio.healthy.biz.FirmwareUpgradeBiz.FirmwareUpgradeParamsBiz;
import com.telrevio.healthy.biz.dwonloadBiz.CallbackHandler;
import com.telrevio.healthy.biz.dwonloadBiz.DownloadService;
import com.telrevio.healthy.biz.dwonloadBiz.DownloadServiceBiz;
import com.telrevio.healthy.common.FileUtils;
import com.telrevio.healthy.common.TimeService;
import com.telrevio.healthy.common.MelsaviaApplication;
import com.telrevio.healthy.dialog.NewDfuService;
import com.telrevio.healthy.firmwareDFU.DfuService;
import com.telrevio.healthy.moldel.FMdeviceInfo;
import com.telrevio.healthy.moldel.FwUpdateInfo;
import com.telrevio.healthy.moldel.SyncData;
import com.telrevio.healthy.moldel.UserConfig;
import com.telrevio.healthy.moldel.eventbus.WakeUpEvent;
import com.telrevio.healthy.moldel.eventbus.ZGFirmwareUpgrade;
import com.telrevio.healthy.moldel.version_3.uploadModel.Upgrade;
import com.telrevio.healthy.moldel.version_3.userconfig.V3_userConfig;
import com.telrevio.healthy.network.apiServer.APIFactory;
import com.telrevio.healthy.network.reqpojo.device.FwUpdate;
import com.telrevio.healthy.network.respPojo.returnmessage.RetCode;
import com.telrevio.healthy.network.respPojo.returnmessage.device.FwUpdateReturnDetail;
import com.telrevio.healthy.network.respPojo.returnmessage.device.FwUpdateReturnMessage;
import com.telrevio.healthy.receiver.BluetoothCallbackReceiver;
import com.telrevio.healthy.receiver.parse_data_handle.ZGDataParsePresenter;
import com.telrevio.healthy.scanner.ScannerServiceParser;
import com.telrevio.healthy.service.HardwareUpdateService;
import com.telrevio.healthy.task.v3_task.BackgroundThreadManager_upOrdown;
import com.telrevio.healthy.task.v3_task.DownloadUpgradeTask;
import com.telrevio.healthy.util.BleReceiverHelper;
import com.telrevio.healthy.util.BluetoothUtil;
import com.telrevio.healthy.util.ByteUtil;
import com.telrevio.healthy.util.Constants;
import com.telrevio.healthy.util.JsonUtil;
import com.telrevio.healthy.util.JsonUtils;
import com.telrevio.healthy.util.LogUtil;
import com.telrevio.healthy.util.SdCardUtil;
import com.telrevio.healthy.util.ServiceUtil;
import com.telrevio.healthy.util.Util;
import com.telrevio.healthy.view.CircleProgressView;
import com.telrevio.healthy.view.RoundImageDrawable;
import com.telrevio.healthy.view.UpdateTextView;
import com.telrevio.healthy.widgets.dialog.UpgradeDialog;
import com.telrevio.healthy.zg.ZGBaseUtils;
import com.socks.library.KLog;
import com.melsavia.blemidautumn.bluetooth.SuperBleSDK;
import com.melsavia.blemidautumn.bluetooth.model.ZGHardwareInfo;
import com.melsavia.blemidautumn.task.BackgroundThreadManager;
import com.melsavia.blemidautumn.task.BleWriteDataTask;

import de.greenrobot.event.EventBus;
import no.nordicsemi.android.dfu.DfuBaseService;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;
import org.litepal.crud.DataSupport;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Implements DownloadUpgradeTask.Callback so that sendMessage receives the server's record of an
 * earlier upgrade. The click listener serves only the redo button.
 */
public class NewHardwareUpdateActivity1 extends BaseActivity implements DownloadUpgradeTask.Callback, View.OnClickListener {
	@BindView(R.id.tv_tip_dec)
	TextView mTvTipDec;
	@BindView(R.id.sv_tip_dec)
	ScrollView mSvTipDec;
	@BindView(R.id.textView4)
	TextView mTextView4;
	@BindView(R.id.tv_tip_title)
	TextView mTvTipTitle;
	@BindView(R.id.tv_update_dec)
	TextView mTvUpdateDec;
	@BindView(R.id.sv_update_container)
	com.telrevio.healthy.androidL.views.ScrollView mSvUpdateContainer;
	@BindView(R.id.rl_container2)
	RelativeLayout mRlContainer2;
	@BindView(R.id.tv_step)
	UpdateTextView mTvStep;
	@BindView(R.id.tv_time_tip)
	TextView mTvTimeTip;
	@BindView(R.id.tv_progress)
	TextView mTvProgress;
	@BindView(R.id.progress)
	CircleProgressView mProgress;
	@BindView(R.id.rl_container)
	RelativeLayout mRlContainer;
	@BindView(R.id.bt_redo)
	Button mBtRedo;
	@BindView(R.id.tv_update_tip)
	TextView mTvUpdateTip;
	@BindView(R.id.title)
	TextView mTitle;

	/**
	 * Intent extra read in init into mUpdateInfo; mUpdateInfo stays null when the caller leaves
	 * the extra out.
	 */
	public static final String UPDATE_INFO = "update_info";
	/**
	 * How long the LE scan runs before mScanTimeOutRunnable gives up on scan results and connects
	 * straight to the derived address.
	 */
	private static final long SCAN_DURATION = 10 * 1000;
	/**
	 * Intent extra; any value other than -1 makes checkUpdateInfo open the screen directly at that
	 * step instead of deciding one itself.
	 */
	public static final String NOW_STEP = "now_step";
	/**
	 * Request code whose result carries extra_yes_or_no: finish when true, search for the device
	 * again when false.
	 */
	private static final int REQUEST_UPDATE_SUCCESS = 331;
	/**
	 * Request code for the system enable-Bluetooth prompt launched by checkBluetooth.
	 */
	private static final int REQUEST_BLUETOOTH = 222;
	/**
	 * Handler on the creating thread's looper. Delayed step starts, the scan and write timeouts
	 * and every updateUI redraw run here, so stopScan and onDestroy remove callbacks from it.
	 */
	private Handler mHandler = new Handler(Looper.myLooper());
	/**
	 * Step numbers kept in mNowStep. Steps 0 to 9 each have their own screen and progress band in
	 * updateUI and their own retry in processNowStep; steps 10 and 11 appear in none of those
	 * switches.
	 */
	public static final int STEP_CHECK_UPDATE = 0;
	public static final int STEP_FIRMWARE_AID = 1;
	public static final int STEP_UPLOAD_USER_INFO = 2;
	public static final int STEP_DOWNLOAD_USER_INFO = 3;
	public static final int STEP_CREATE_FILE_DIR = 4;
	public static final int STEP_DOWNLOAD_HARDWARE = 5;
	public static final int STEP_WRITE_DFU_COMMOND = 6;
	public static final int STEP_SEARCH_DFU_DEVICE = 7;
	public static final int STEP_CONNECT_DFU_DEVICE = 8;
	public static final int STEP_WRITE_HARDWARE_TO_DEVICE = 9;
	public static final int STEP_RECEIVE_USER_FEEDBACK = 10;
	public static final int STEP_END_OR_REPEAT = 11;

	/**
	 * Filled from the UPDATE_INFO extra in init.
	 */
	private FwUpdateReturnDetail mUpdateInfo;
	/**
	 * -1 until a step is chosen. goToStep and updateUI both overwrite it, and processNowStep and
	 * onActivityResult read it to know what to repeat.
	 */
	private int mNowStep;
	private boolean isScanning = false;
	private Activity mContext;
	/**
	 * Time of the last accepted redo tap, for the 500 ms debounce in onClick.
	 */
	private long mLastClickTime;
	/**
	 * Holds the last character of an advertised device name once the scan callback finds it is a
	 * digit.
	 */
	private String version = "3";
	/**
	 * Set when the user confirms leaving; isBack then turns every posted step and redraw into a
	 * no-op.
	 */
	private boolean mIsBacked = false;
	/**
	 * Once true, back() asks for confirmation instead of closing straight away.
	 */
	private boolean mIsStartUpdate = false;
	private boolean mIsOnResume = false;
	/**
	 * Firmware download link, filled by uploadUserInfo or sendMessage and consumed when
	 * STEP_DOWNLOAD_HARDWARE runs.
	 */
	private String mDownloadUrl;
	private boolean mIsUpdateSuccess = false;
	public static final int NORMAL = 1;
	public static final int NORMAL_MAC_NULL = 2;
	/**
	 * Device model cached by getModel and overwritten by sendMessage. It is also the first part of
	 * the firmware file name used by createFile and createFileName.
	 */
	private String model;
	/**
	 * Progress-bar value read at the start of updateTextUI; the animation starts from it.
	 */
	private int mLastProgress;
	/**
	 * Compared with the digit that ends an advertised name; a smaller digit sends the bootloader
	 * image instead of the application.
	 */
	private int serviceVersion;
	/**
	 * A single animator, created once and retargeted with setIntValues on later calls.
	 */
	private ValueAnimator mAnimator;
	/**
	 * Time of the last scan result accepted by judgeRepeat. 0 means the next match is accepted at
	 * once.
	 */
	private long mLastTime = 0;
	private AlertDialog mDialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		EventBus.getDefault().register(this);
		init();
		initView();
		initData();
		initListener();
		checkUpdateInfo();
	}

	private void init() {
		mUpdateInfo = getIntent().getParcelableExtra(UPDATE_INFO);
		// -1 is the marker for "no step passed", tested in checkUpdateInfo.
		mNowStep = getIntent().getIntExtra(NOW_STEP, -1);
		mContext = this;
		mBluetoothAdapter = ((BluetoothManager) getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter();
		// Without an adapter the screen finishes and shows a toast; every later step assumes
		// mBluetoothAdapter is non-null.
		if (mBluetoothAdapter == null) {
			finish();
			MelsaviaApplication.showToast(R.string.no_support_for_bluetooth);
		}
	}

	/**
	 * Returns true only when the adapter is already on. Otherwise it launches the enable prompt
	 * and returns false, and the user's answer comes back in onActivityResult under
	 * REQUEST_BLUETOOTH.
	 */
	private boolean checkBluetooth() {
		boolean isEnable = false;
		if (!mBluetoothAdapter.isEnabled()) {
			Intent enableBtIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
			startActivityForResult(enableBtIntent, REQUEST_BLUETOOTH);
		} else {
			isEnable = true;
		}
		return isEnable;
	}

	private void initView() {
		setContentView(R.layout.activity_new_hardware);
		// Posts WakeUpEvent(0); onDestroy posts WakeUpEvent(1) as the matching event.
		EventBus.getDefault().post(new WakeUpEvent(0));
		setLeftBackTo();
		titleBar.setBackground(null);
		contentLayout.setBackground(null);
		setTitleText(R.string.firmwareupdate_version_update);
		getTitleBar().setTitleColor(getColorRes(R.color.white));
		getTitleBar().setLeftTextColor(getColorRes(R.color.white));
		getTitleBar().setLeftImageResource(R.drawable.back_green);
		getRootView().setBackgroundResource(R.drawable.hardware_bg);
		RoundImageDrawable roundImageDrawable = new RoundImageDrawable();
		roundImageDrawable.setStyle(Paint.Style.STROKE);
		roundImageDrawable.setColor(Color.WHITE);
		// The redo button gets a white outline drawn by RoundImageDrawable in stroke style.
		mBtRedo.setBackground(roundImageDrawable);
		mTvUpdateTip.setText(R.string.dfu_version_check);
	}

	private void initData() {

	}

	private void initListener() {
		// The DFU receiver listens on LocalBroadcastManager and the BLE receiver is registered
		// through BleReceiverHelper; onDestroy unregisters both.
		LocalBroadcastManager broadcastManager = LocalBroadcastManager.getInstance(this);
		broadcastManager.registerReceiver(mDfuUpdateReceiver, makeDfuUpdateIntentFilter());
		BleReceiverHelper.registerBleReceiver(this, bleReceiver);
		mBtRedo.setOnClickListener(this);
	}

	/**
	 * Picks the first screen. A passed step resumes directly; a connected band starts the version
	 * check; otherwise the saved FwUpdateInfo state and age decide between the firmware-aid screen
	 * and a resumed progress view.
	 */
	private void checkUpdateInfo() {
		if (mNowStep != -1) {
			goToStep(mNowStep);
			// A resumed step shows the progress container in place of the intro container and
			// counts as a started update, so back() will ask before leaving.
			mRlContainer.setVisibility(View.VISIBLE);
			mRlContainer2.setVisibility(View.GONE);
			getRootView().setBackgroundColor(getResources().getColor(R.color.hardware_bg_color));
			mIsStartUpdate = true;
		} else {
			if (BluetoothUtil.isConnected()) {
				goToStep(STEP_CHECK_UPDATE);
			} else {
				// saveConnectTime is the shown writer of state 2. An unknown state falls through
				// to the firmware-aid screen.
				int state = FwUpdateInfo.getInstance().getState();
				if (state == 0) {
					goToStep(STEP_FIRMWARE_AID);
				} else if (state == 1) {
					long nowTime = System.currentTimeMillis();
					long lastTime = FwUpdateInfo.getInstance().getLastProgressTime();
					// Example: a progress time 2 minutes old shows the last saved progress again,
					// while one 4 minutes old restarts at firmware aid.
					if (nowTime - lastTime > 3 * 60 * 1000) {
						goToStep(STEP_FIRMWARE_AID);
					} else {
						int lastProgress = FwUpdateInfo.getInstance().getLastProgress();
						// Redraws the bar from the saved percentage without starting any step.
						updateProgressBar(lastProgress, 0, 0, false);
					}
				} else if (state == 2) {
					long nowTime = System.currentTimeMillis();
					long lastTime = FwUpdateInfo.getInstance().getLastProgressTime();
					// The connect stage is only trusted for 60 s after saveConnectTime; after that
					// the screen restarts at firmware aid.
					if (nowTime - lastTime > 60 * 1000) {
						goToStep(STEP_FIRMWARE_AID);
					} else {
						// Only redraws the connect screen; no scan or DFU service is started here.
						updateUI(STEP_CONNECT_DFU_DEVICE, false);
					}
				} else {
					goToStep(STEP_FIRMWARE_AID);
				}
			}
		}
	}

	@Override
	public void back() {
		if (!mIsStartUpdate) {
			finish();
		} else {
			if (mBackTipDialog == null) {
				AlertDialog.Builder builder = new AlertDialog.Builder(this);
				builder.setTitle(R.string.prompt);
				builder.setMessage(R.string.update_back_tip);
				builder.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
					}
				});
				builder.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						// writeDfuCommond clears the device address. When the user leaves while
						// mNowStep is still a pre-DFU step, the address is empty and fm_mac is
						// known, the saved fm_mac is written back as the device address.
						if (TextUtils.isEmpty(UserConfig.getInstance().getDerviceAddress())
								&& !TextUtils.isEmpty(V3_userConfig.getInstance().getFm_mac())
								&& isBeforeDfu()) {
							UserConfig.getInstance().setDerviceAddress(V3_userConfig.getInstance().getFm_mac());
							UserConfig.getInstance().save(MelsaviaApplication.getInstance());
						}
						// Set before finish so runnables already posted on mHandler see isBack as
						// true and skip their work.
						mIsBacked = true;
						finish();
					}
				});
				mBackTipDialog = builder.create();
			}
			mBackTipDialog.show();
		}
	}

	/**
	 * Steps counted as "before the upgrade command": check, upload info, create folder and
	 * download image.
	 */
	private boolean isBeforeDfu() {
		return mNowStep == NewHardwareUpdateActivity1.STEP_CHECK_UPDATE || mNowStep == NewHardwareUpdateActivity1.STEP_CREATE_FILE_DIR
				|| mNowStep == NewHardwareUpdateActivity1.STEP_UPLOAD_USER_INFO || mNowStep == NewHardwareUpdateActivity1.STEP_DOWNLOAD_HARDWARE;
	}

	/**
	 * Does nothing after isBack. Otherwise it records the step at once and runs it 500 ms later on
	 * mHandler, so a quick retry tap sees the new mNowStep straight away.
	 */
	private void goToStep(final int step) {
		if (!isBack()) {
			mNowStep = step;
			// Every step except STEP_CHECK_UPDATE needs Bluetooth on. When it is off,
			// checkBluetooth opens the prompt and this run stops; a RESULT_OK then replays
			// mNowStep through processNowStep. The connect and write steps draw the search screen
			// because, like the search step, they begin with startScan.
			mHandler.postDelayed(new Runnable() {
				public void run() {
					//蓝牙的检测
					if (step == STEP_CHECK_UPDATE || checkBluetooth()) {
						if (step == STEP_CONNECT_DFU_DEVICE || step == STEP_WRITE_HARDWARE_TO_DEVICE) {
							updateUI(STEP_SEARCH_DFU_DEVICE, false);
						} else {
							updateUI(step, false);
						}
						switch (step) {
							case STEP_CHECK_UPDATE:
								checkVersion();
								break;
							// Only draws the firmware-aid screen; its button press moves on to
							// STEP_DOWNLOAD_USER_INFO.
							case STEP_FIRMWARE_AID:
								break;
							case STEP_UPLOAD_USER_INFO:
								uploadUserInfo();
								break;
							case STEP_DOWNLOAD_USER_INFO:
								downloadUserInfo();
								break;
							case STEP_CREATE_FILE_DIR:
								createFileDir();
								break;
							case STEP_DOWNLOAD_HARDWARE:
								downloadUpgradle(mDownloadUrl);
								break;
							case STEP_WRITE_DFU_COMMOND:
								writeDfuCommond();
								break;
							case STEP_SEARCH_DFU_DEVICE:
								startScan();
								break;
							case STEP_CONNECT_DFU_DEVICE:
								startScan();
								break;
							case STEP_WRITE_HARDWARE_TO_DEVICE:
								startScan();
								break;
						}
					}
				}
			}, 500);
		}
	}

	/**
	 * True once the user has confirmed leaving or the activity is destroyed. Every posted step,
	 * redraw and download callback checks it.
	 */
	private boolean isBack() {
		return mIsBacked | isDestroyed();
	}

	//3.下载用户数据
	private void downloadUserInfo() {
		// Runs on BackgroundThreadManager_upOrdown; the server answer comes back through
		// sendMessage.
		DownloadUpgradeTask task = new DownloadUpgradeTask(String.valueOf(UserConfig.getInstance(mContext).getNewUID()));
		task.setCallback(this);
		BackgroundThreadManager_upOrdown.getInstance().addTask(task);
	}

	/**
	 * Starts DFU against a known address without a scan result. Dialog platforms get NewDfuService
	 * with a BluetoothDevice built from the address; others get DfuService with file type 0. Both
	 * branches first cancel the scan timeout and stop scanning so the timeout cannot start a
	 * second connection.
	 */
	private void connect(String deviceAddress) {
		if (isDialog()) {
			LogUtil.file("==============dialog===========");
			mHandler.removeCallbacks(mScanTimeOutRunnable);
			stopScan();
			updateUI(STEP_CONNECT_DFU_DEVICE, false);
			final Intent updateIntent = new Intent(this, NewDfuService.class);
			// The image path comes from createFile; startScan has already checked that this file
			// exists before any connect can happen.
			File fir = createFile();
			Uri uri = Uri.fromFile(fir);
			updateIntent.putExtra("no.nordicsemi.android.dfu.extra.EXTRA_DEVICE_ADDRESS", deviceAddress);
			LogUtil.file("dialog 直连=================>application：" + deviceAddress);
			updateIntent.putExtra("no.nordicsemi.android.dfu.extra.EXTRA_DEVICE_NAME", UserConfig.getInstance().getDerviceName());
			updateIntent.putExtra("no.nordicsemi.android.dfu.extra.EXTRA_DEVICE_ADDRESS", deviceAddress);
			updateIntent.putExtra("no.nordicsemi.android.dfu.extra.EXTRA_FILE_PATH", fir.getPath());
			BluetoothManager bluetoothManager = (BluetoothManager) MelsaviaApplication.getInstance().getSystemService(Context.BLUETOOTH_SERVICE);
			BluetoothDevice device = bluetoothManager.getAdapter().getRemoteDevice(deviceAddress);
			updateIntent.putExtra("EXTRA_DEVICE", device);
			// Writes the connect state before the service starts, so a screen reopened within 60 s
			// returns to the connect stage.
			saveConnectTime();
			startService(updateIntent);
			bootloaderFlag = false;
		} else {
			LogUtil.file("==============非dialog平台===========");
			mHandler.removeCallbacks(mScanTimeOutRunnable);
			stopScan();
			updateUI(STEP_CONNECT_DFU_DEVICE, false);

			final Intent updateIntent = new Intent(this, DfuService.class);
			File fir = createFile();
			Uri uri = Uri.fromFile(fir);
			updateIntent.putExtra("no.nordicsemi.android.dfu.extra.EXTRA_DEVICE_ADDRESS", deviceAddress);
			updateIntent.putExtra("no.nordicsemi.android.dfu.extra.EXTRA_DEVICE_NAME", UserConfig.getInstance().getDerviceName());
			updateIntent.putExtra("no.nordicsemi.android.dfu.extra.EXTRA_DEVICE_ADDRESS", deviceAddress);
			updateIntent.putExtra("no.nordicsemi.android.dfu.extra.EXTRA_FILE_PATH", fir.getPath());
			updateIntent.putExtra("no.nordicsemi.android.dfu.extra.EXTRA_FILE_TYPE", 0);
			saveConnectTime();

			startService(updateIntent);
			bootloaderFlag = false;
		}
	}

	/**
	 * Writes state 2 with the current time, which checkUpdateInfo reads to decide whether the
	 * connect stage is still fresh.
	 */
	private void saveConnectTime() {
		FwUpdateInfo.getInstance().setState(2);
		FwUpdateInfo.getInstance().setLastProgressTime(System.currentTimeMillis());
		FwUpdateInfo.getInstance().save();
	}

	//4.开始搜索设备和连接设备
	private void startScan() {
		if (!isBack()) {
			// With no downloaded image there is nothing to flash, so the flow goes back to
			// fetching the download link from the server.
			if (!checkFile()) {
				goToStep(STEP_DOWNLOAD_USER_INFO);
			} else {
				// Stops the app-wide BLE scan, if one is running, before this screen starts its
				// own.
				if (BluetoothUtil.isScanning()) {
					BluetoothUtil.stopScan();
				}
				Intent intent;
				if (isDialog()) {
					intent = new Intent(this, NewDfuService.class);
				} else {
					intent = new Intent(this, DfuService.class);
				}
				// Stops whichever DFU service matches the platform, left over from an earlier
				// attempt, before scanning again.
				stopService(intent);
				// Passing true starts HardwareUpdateService even when it is already running.
				startHardwareUpdateService(true);
				LogUtil.file("固件升级 startScan   " + Thread.currentThread().getId());
				// Starts the scan and arms the 10 s timeout. Resetting mLastTime lets judgeRepeat
				// accept the first matching device of this scan.
				mBluetoothAdapter.startLeScan(mLEScanCallback);
				mHandler.postDelayed(mScanTimeOutRunnable, SCAN_DURATION);
				isScanning = true;
				mLastTime = 0;
			}
		}
	}

	/**
	 * With mustStart false the service is started only when ServiceUtil reports it is not running.
	 * WakeUpEvent(0) is posted in both cases.
	 */
	private void startHardwareUpdateService(boolean mustStart) {
		if (mustStart || !ServiceUtil.isServiceRunning(this, HardwareUpdateService
				.class.getName())) {
			Intent service = new Intent(this, HardwareUpdateService.class);
			startService(service);
		}
		EventBus.getDefault().post(new WakeUpEvent(0));
	}

	private boolean checkFile() {
		File file = createFile();
		return file.exists();
	}

	/**
	 * The timeout is removed at once, but stopLeScan itself is posted to mHandler and its
	 * exceptions are only logged. isScanning turns false before that posted stop has run.
	 */
	private void stopScan() {
		mHandler.removeCallbacks(mScanTimeOutRunnable);
		mHandler.post(new Runnable() {
			@Override
			public void run() {
				try {
					LogUtil.file("固件升级 stopScan    " + Thread.currentThread().getId());
					if (mLEScanCallback == null) {
						LogUtil.file("固件升级 stopScan    mLEScanCallback==null");
					}
					mBluetoothAdapter.stopLeScan(mLEScanCallback);
				} catch (Exception e) {
					LogUtil.file("固件升级时 停止扫描出错 : " + e.toString());
				}
			}
		});
		isScanning = false;
	}

	//5.写入dfu的指令
	private void writeDfuCommond() {
		// Non-dialog bands that are connected get their sync queue cleared, the upgrade bytes
		// written and auto-reconnect turned off. A 5 s timeout then marks this step failed unless
		// bleReceiver or a ZGFirmwareUpgrade event cancels it first.
		if (BluetoothUtil.isConnected()) {
			if (!isDialog()) {
				LogUtil.file("非i6hr写入升级指令");
				BackgroundThreadManager.getInstance().clearQueue();
				SyncData.getInstance().stopSyncDataAll();
				byte[] data = SuperBleSDK.getSDKSendBluetoothCmdImpl(this).setUpgrade();
				BleWriteDataTask task = new BleWriteDataTask(mContext, data, 1);
				BackgroundThreadManager.getInstance().addTask(task);
				BluetoothUtil.setNeedReconnect(false);
				mHandler.removeCallbacks(mWriteDFUTimeoutRunnable);
				mHandler.postDelayed(mWriteDFUTimeoutRunnable, 5 * 1000);
			} else {
				// Dialog bands are unbound instead of sent a command, and the scan starts 3 s
				// later.
				LogUtil.file("i6hr 断开连接");
				BluetoothUtil.unbindDevice(false);
				mHandler.postDelayed(new Runnable() {
					@Override
					public void run() {
						if (!isDestroyed()) {
							goToStep(STEP_SEARCH_DFU_DEVICE);
						}
					}
				}, 3000);
			}
		} else {
			// With no connection there is nothing to write, so the flow goes to the scan after 1
			// s.
			mHandler.postDelayed(new Runnable() {
				@Override
				public void run() {
					if (!isDestroyed()) {
						goToStep(STEP_SEARCH_DFU_DEVICE);
					}
				}
			}, 1 * 1000);
		}
		// On every branch the saved addresses are cleared, the update flag is set and TimeService
		// is stopped. All of this happens synchronously, before any of the delayed scan steps run.
		V3_userConfig.getInstance().setLastDeviceAddress(null);
		UserConfig.getInstance(mContext).setDerviceAddress(null);
		UserConfig.getInstance(mContext).save(mContext);
		MelsaviaApplication.flag = false;
		V3_userConfig.getInstance(mContext).setIsUpdate(true);
		V3_userConfig.getInstance(mContext).save(mContext);
		Intent service = new Intent(this, TimeService.class);
		stopService(service);
	}

	//2.创建保存bin文件夹
	private void createFileDir() {
		// When the save location exists but has no Melsavia entry, API 19+ tries
		// createFileDirFor19. Otherwise the folder is ensured on the SD card path by creating
		// android.txt inside it.
		if (FileUtils.checkSaveLocationExists() && !FileUtils.checkFileExists
				("Melsavia")) {
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
				createFileDirFor19();
			}
		} else {
			String sdPath = SdCardUtil.getSDCardPath();
			boolean isSDCardExist = FileUtils
					.checkFilePathExists((sdPath + File.separator + "Melsavia"));
			LogUtil.file("是否存在sd卡文件" + isSDCardExist);
			if (!isSDCardExist) {
				LogUtil.file("创建存在sd卡文件");
				try {
					FileUtils.mkdirFile(sdPath + "/Melsavia/android.txt");
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		// The SD-card folder is checked again whatever the branch above did.
		String sdPath = SdCardUtil.getSDCardPath();
		boolean isSDCardExist = FileUtils
				.checkFilePathExists((sdPath + File.separator + "Melsavia"));
		LogUtil.file("是否存在sd卡文件" + isSDCardExist);
		if (!isSDCardExist) {
			LogUtil.file("创建存在sd卡文件" + isSDCardExist);
			try {
				FileUtils.mkdirFile(sdPath + "/Melsavia/android.txt");
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		// isSDCardExist was read before mkdirFile ran. A folder created on this pass therefore
		// still shows the create-folder error, and a retry re-runs this step and finds the folder.
		if (isSDCardExist) {
			goToStep(STEP_DOWNLOAD_HARDWARE);
		} else {
			updateUI(NewHardwareUpdateActivity1.STEP_CREATE_FILE_DIR, true);
		}
	}

	@TargetApi(Build.VERSION_CODES.KITKAT)
	private void createFileDirFor19() {
		boolean flag = FileUtils.createDirectory("Melsavia");
		if (!flag) {
			String[] sdPath = FileUtils.getVolumePaths(mContext);
			if (sdPath.length > 1) {
				for (int i = 0; i < sdPath.length; i++) {
					if (sdPath[i] != null) {
						try {
							if (Environment.getStorageState(new File(sdPath[i]
									+ "/Melsavia"))
									.equals(Environment.MEDIA_MOUNTED)) {
								FileUtils.mkdirFile(sdPath[i] + "/Melsavia/android.txt");
							}
						} catch (IOException e) {
							e.printStackTrace();
						}
					}
				}
			}
		}
	}

	//第一步 检查版本
	private void checkVersion() {
		// getModel must run first. It is what loads fMdeviceInfo from the stored device-info JSON
		// while model is not yet cached, and fMdeviceInfo supplies the firmware version below.
		int model = Util.device_model(getModel());
		// A model code of 100 skips the server request and just shows the activity_hasNew tip.
		if (model == 100) {//过滤掉未知设备
			LogUtil.file("未知固件不升级 : " + model);
			mTvUpdateTip.setText(R.string.activity_hasNew);
		} else {
			FwUpdate fm = new FwUpdate();
			fm.setApp(3);
			fm.setPlatform("Nordic");
			fm.setApp_version(Util.getClientVersionCode(mContext));
			fm.setDevice_model(model);
			fm.setDevice_type(Util.device_type(UserConfig.getInstance().getDerviceName()));
			fm.setApp_platform(1);
			fm.setModule(1);
			// The skip flag copies Constants.Debug.update_unlimited when it is 1 or 2 and is 0 for
			// any other value.
			if (Constants.Debug.update_unlimited == 1){
				fm.setSkip(1);
			}else if (Constants.Debug.update_unlimited == 2){
				fm.setSkip(2);
			}
			else {
				fm.setSkip(0);
			}
			if (ZGBaseUtils.isZG()){
				ZG_BaseInfo content = ZGDataParsePresenter.getZGBaseInfoByKey("key_hardinfo");
				if (content != null){
					try {
						ZGHardwareInfo zgHardwareInfo = JsonUtils.fromJson(content.getContent(), ZGHardwareInfo.class);
						int high = ByteUtil.hiword(zgHardwareInfo.getDev_version());
						int low = ByteUtil.loword(zgHardwareInfo.getDev_version());
						KLog.i("dev_version1.0." + high + "." + low);
						fm.setFw_version("1.0." + high + "." + low);
					} catch (Exception e) {
						fm.setFw_version("1.0.0.0");
						e.printStackTrace();
					}
				}
			}else {
				fm.setFw_version(fMdeviceInfo.getSwversion());
			}
			Map<String, Object> requestParams = new HashMap<>();
			requestParams.put("body", fm);
			Call<FwUpdateReturnMessage> call = APIFactory.getInstance().postFwUpgrade(requestParams);
			call.enqueue(new retrofit2.Callback<FwUpdateReturnMessage>() {
				@Override
				public void onResponse(Call<FwUpdateReturnMessage> call, Response<FwUpdateReturnMessage> response) {
					// Retrofit calls back after the request completes, so views are only touched
					// while the activity is alive.
					if (!isDestroyed()) {
						if (response == null) {
							mTvUpdateTip.setText(R.string.activity_hasNew);
						} else {
							FwUpdateReturnMessage body = response.body();
							if (response.isSuccessful()) {
								// retCode 0 shows the offered build. 60001 shows the
								// activity_hasNew tip, and any other code is shown as a toast.
								if (body.getRetCode() == 0) {
									showUpdateInfo(body);
								} else {
									if (body.getRetCode() == 60001) {
										mTvUpdateTip.setText(R.string.activity_hasNew);
									} else {
										Toast.makeText(NewHardwareUpdateActivity1.this, "error code=" + body.getRetCode(), Toast.LENGTH_SHORT).show();
									}
									call.cancel();
								}
							} else {
								// A non-2xx HTTP response shows the same tip plus a toast with the
								// HTTP status code.
								mTvUpdateTip.setText(R.string.activity_hasNew);
								Toast.makeText(mContext, "error code=" + response.code(), Toast.LENGTH_SHORT).show();
								call.cancel();
							}
						}
					}
				}

				@Override
				public void onFailure(Call<FwUpdateReturnMessage> call, Throwable t) {
					if (!isDestroyed()) {
						mTvUpdateTip.setText(R.string.activity_hasNew);
						call.cancel();
					}
				}
			});
		}
	}

	/**
	 * A reply without a firmware block shows the activity_hasNew tip. Otherwise it shows the
	 * title, notes and button, and saves two things for later steps: the current device address as
	 * fm_mac, and the whole reply JSON, from which uploadUserInfo reads firmware.download_link.
	 */
	private void showUpdateInfo(FwUpdateReturnMessage body) {
		FwUpdateReturnDetail firmware = body.getFirmware();
		if (firmware == null) {
			mTvUpdateTip.setText(R.string.activity_hasNew);
		} else {
			mTitle.setText(getString(R.string.pelmenex_fw_update_title, firmware.getFw_version()));
			mTvUpdateTip.setText(R.string.update_tip);
			mTvUpdateDec.setText(firmware.getUpdate_information());
			mSvUpdateContainer.setVisibility(View.VISIBLE);
			mBtRedo.setVisibility(View.VISIBLE);
			mTitle.setVisibility(View.VISIBLE);
			V3_userConfig.getInstance().setFm_mac(UserConfig.getInstance().getDerviceAddress());
			V3_userConfig.getInstance().save(NewHardwareUpdateActivity1.this);
			UserConfig.getInstance().setFmVersionInfo(body.toJson());
			UserConfig.getInstance().save(mContext);
		}
	}

	//1.获取bin地址
	private void uploadUserInfo() {
		// Marks the update as started before any network work, so back() asks for confirmation
		// from here on.
		mIsStartUpdate = true;
		try {
			// Throws JSONException when the saved reply or its keys are missing; the catch below
			// turns that into the upload-step error.
			mDownloadUrl = new JSONObject(UserConfig.getInstance(mContext).getFmVersionInfo())
					.getJSONObject("firmware").getString("download_link");
			String model = getModel();
			if (!TextUtils.isEmpty(V3_userConfig.getInstance(mContext).getFm_mac())) {
				// The address stored with the link is fm_mac with its last byte plus one
				// (unchanged on dialog platforms), the same derivation the scan timeout and
				// judgeRepeat use.
				String newmac = getNewMac(V3_userConfig.getInstance(mContext).getFm_mac(),NEXT);
				TB_FM_download fm=new TB_FM_download();
				fm.setMac(newmac);
				fm.setUrl(mDownloadUrl);
				LogUtil.file("保存的固件下载地址",mDownloadUrl);
				// An existing local row for this address is updated with the new link; otherwise a
				// row is saved only when both the address and the link are non-null.
				if (newmac != null && FirmwareUpgradeParamsBiz.getInstance().queryMacExists(newmac)) {
					FirmwareUpgradeParamsBiz.getInstance().uploadMacUrl(fm);
				}else if (newmac != null && mDownloadUrl != null) {
					fm.save();
				}
				Map<String, Object> hashMap = new HashMap<>();
				Upgrade upgrade = new Upgrade();
				upgrade.setUid(UserConfig.getInstance(mContext).getNewUID());
				upgrade.setMac(newmac);
				upgrade.setUrl(mDownloadUrl);
				upgrade.setModel(model);
				hashMap.put("body", upgrade);
				Call<RetCode> call = APIFactory.getInstance().postUpgradeInfo(hashMap);
				call.enqueue(new retrofit2.Callback<RetCode>() {
					@Override
					public void onResponse(Call<RetCode> call, Response<RetCode> response) {
						if (!isDestroyed()) {
							// Only a body with retCode 0 moves on to the folder step; a null body,
							// another code or a network failure shows the upload error with the
							// retry button.
							if (response != null && response.body() != null && response.body().getRetCode() == 0) {
								goToStep(STEP_CREATE_FILE_DIR);
							} else {
								updateUI(STEP_UPLOAD_USER_INFO, true);
							}
						}
					}

					@Override
					public void onFailure(Call<RetCode> call, Throwable t) {
						MelsaviaApplication.showToast(R.string.message_network_error);
						updateUI(STEP_UPLOAD_USER_INFO, true);
					}
				});
			} else {
				// With no saved fm_mac the upgrade record is fetched from the server instead, and
				// the flow continues in sendMessage.
				LogUtil.file("固件mac地址为空，不是用的最新APP升级的，用老APP");
				DownloadUpgradeTask task = new DownloadUpgradeTask(String.valueOf(UserConfig.getInstance(mContext).getNewUID()));
				task.setCallback(this);
				BackgroundThreadManager_upOrdown.getInstance().addTask(task);
			}
		} catch (JSONException e) {
			e.printStackTrace();
			updateUI(STEP_UPLOAD_USER_INFO, true);
		}
	}

	/**
	 * Sets mNowStep synchronously and posts the redraw to mHandler, so callers can call it from
	 * any thread. An error shows the retry button and hides the tip title and description.
	 */
	private void updateUI(final int step, final boolean isError) {
		mNowStep = step;
		mHandler.post(new Runnable() {
			@Override
			public void run() {
				if (!isBack()) {
					mBtRedo.setVisibility(isError ? View.VISIBLE : View.GONE);
					mBtRedo.setText(R.string.update_redo);
					mTvTipTitle.setVisibility(!isError ? View.VISIBLE : View.GONE);
					mSvTipDec.setVisibility(!isError ? View.VISIBLE : View.GONE);
					// The switch reads mNowStep, not step, when the post runs, so a later updateUI
					// or goToStep in between decides which screen is drawn.
					switch (mNowStep) {
						case STEP_CHECK_UPDATE:
							mRlContainer.setVisibility(View.GONE);
							mRlContainer2.setVisibility(View.VISIBLE);
							mBtRedo.setText(R.string.old_version_button_1);
							break;
						case STEP_FIRMWARE_AID:
							mRlContainer.setVisibility(View.GONE);
							mRlContainer2.setVisibility(View.VISIBLE);
							mBtRedo.setVisibility(View.VISIBLE);
							mBtRedo.setText(R.string.update_step_firmware_aid);
							mTvUpdateTip.setText(R.string.update_step_firmware_aid_tip);
							break;
						case STEP_UPLOAD_USER_INFO:
							// The first real step switches the background and the visible
							// container, but only when it is not an error.
							if (!isError) {
								getRootView().setBackgroundColor(getResources().getColor(R.color.hardware_bg_color));
								mRlContainer.setVisibility(View.VISIBLE);
								mRlContainer2.setVisibility(View.GONE);
							}
							// Progress bands: upload and download-info 10, folder and image
							// download 20, command 40, search 50, connect and write 60.
							updateTextUI(isError, R.string.update_step_save_user_info, R
											.string.update_time_tip, R.string
											.update_step_save_user_info_error, R
											.string.update_step_save_user_info_error_tip,
									10);

							break;
						case STEP_DOWNLOAD_USER_INFO:
							if (!isError) {
								getRootView().setBackgroundColor(getResources().getColor(R.color.hardware_bg_color));
								mRlContainer.setVisibility(View.VISIBLE);
								mRlContainer2.setVisibility(View.GONE);
							}
							updateTextUI(isError,
									R.string.update_step_download_user_info, R
											.string.update_time_tip, R.string
											.update_step_download_user_info_error, R
											.string.update_step_download_user_info_error_tip,
									10);
							break;
						case STEP_CREATE_FILE_DIR:
							updateTextUI(isError, R.string.update_step_create_file_dir,
									R.string.update_time_tip, R.string
											.update_step_create_file_dir_error, R.string
													.update_step_create_file_dir_error_tip,
									20);
							break;
						case STEP_DOWNLOAD_HARDWARE:
							updateTextUI(isError, R.string.update_step_download_hardware,
									R.string.update_time_tip, R.string
											.update_step_download_hardware_error, R.string
													.update_step_download_hardware_error_tip,
									20);
							break;
						case STEP_WRITE_DFU_COMMOND:
							updateTextUI(isError, R.string.update_step_write_dfu,
									R.string.update_time_tip, R.string
											.update_step_write_dfu_error, R.string
													.update_step_write_dfu_error_tip,
									40);
							break;
						case STEP_SEARCH_DFU_DEVICE:
							updateTextUI(isError, R.string
											.update_step_search_device, R
											.string.update_time_tip, R.string
											.update_step_search_device_error
									, R.string.update_step_search_device_error_tip,
									50);
							break;
						case STEP_CONNECT_DFU_DEVICE:
							if (!isError) {
								getRootView().setBackgroundColor(getResources().getColor(R.color.hardware_bg_color));
								mRlContainer.setVisibility(View.VISIBLE);
								mRlContainer2.setVisibility(View.GONE);
							}
							updateTextUI(isError, R.string
											.update_step_connect_device, R
											.string.update_time_tip, R.string
											.update_step_connect_device_error
									, R.string.update_step_connect_device_error_tip,
									60);
							break;
						case STEP_WRITE_HARDWARE_TO_DEVICE:
							updateTextUI(isError, R.string
											.update_step_write_device, R
											.string.update_time_tip, R.string
											.update_step_write_device_error
									, R.string.update_step_write_device_error_tip, 60);
							break;
						default:
							break;
					}
				}
			}
		});
	}

	/**
	 * The error text stops the step animation. Normal text moves the bar to the band value: when
	 * the bar is already at or past it, it jumps there; otherwise it animates for 500 ms.
	 */
	private void updateTextUI(
			boolean isError, int normalId, int normalId2, int errorId, int errorId2, int progress) {
		if (!isBack()) {
			if (isError) {
				mTvStep.setUpdateText(errorId);
				mTvStep.stop();
				mTvTimeTip.setText(errorId2);
			} else {
				mTvStep.setUpdateText(normalId);
				mTvTimeTip.setText(normalId2);
				mLastProgress = mProgress.getProgress();
				// Example: bar at 50 and band 20 sets 20 at once; bar at 20 and band 50 animates
				// 20 to 50.
				if (mLastProgress >= progress) {
					mTvProgress.setText(getString(R.string.update_progress, progress));
					mProgress.setProgress(progress);
				} else {
					if (mAnimator == null) {
						mAnimator = ValueAnimator.ofInt(mLastProgress, progress);
						mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
							@Override
							public void onAnimationUpdate(ValueAnimator animation) {
								// Animation frames can arrive after the user left, so each frame
								// checks isBack before touching the views.
								if (!isBack()) {
									int nowProgress = (int) animation.getAnimatedValue();
									mTvProgress.setText(getString(R.string.update_progress, nowProgress));
									mProgress.setProgress(nowProgress);
								}
							}
						});
						mAnimator.setDuration(500);
					} else {
						mAnimator.setIntValues(mLastProgress, progress);
					}
					mAnimator.start();
				}
			}
		}
	}

	/**
	 * The callback handler is set on DownloadServiceBiz before the service starts so no progress
	 * is missed. The file name matches createFile, which is what lets startScan find the
	 * downloaded image.
	 */
	private void downloadUpgradle(String downloadUrl) {
		String fileName = createFileName();
		LogUtil.d_no("fileName : " + fileName);
		if (myCallbackHandler == null) {
			myCallbackHandler = new MyCallbackHandler();
		}
		DownloadServiceBiz.getInstance().setmHandler(myCallbackHandler);
		Intent service = new Intent(mContext, DownloadService.class);
		service.putExtra("type", 1);
		service.putExtra("path", downloadUrl);
		service.putExtra("fileName", fileName);
		startService(service);
	}

	/**
	 * 手环型号获取
	 */
	private FMdeviceInfo fMdeviceInfo;

	/**
	 * Cached in model. ZG devices take the model straight from UserConfig; others parse the stored
	 * device-info JSON into fMdeviceInfo. An empty result is stored as "" and is looked up again
	 * on the next call.
	 */
	private String getModel() {
		if (TextUtils.isEmpty(model)) {
			if (ZGBaseUtils.isZG()){
				model = UserConfig.getInstance().getDeviceModel();
			}else {
				if (fMdeviceInfo == null && !TextUtils.isEmpty(UserConfig.getInstance().getDevicesInfo())) {
					fMdeviceInfo = jsonToFMdeviceInfo(UserConfig.getInstance().getDevicesInfo());
				}
				if (fMdeviceInfo != null && !TextUtils.isEmpty(fMdeviceInfo.getModel())) {
					model = fMdeviceInfo.getModel();
				}
				if (TextUtils.isEmpty(model)) {
					model = "";
				}
			}
		}
		return model;
	}

	/**
	 * Directions for getNewMac, shifting the last address byte up or down.
	 */
	private static final int NEXT = 1;// mac末位加一
	private static final int BEFORE = 2;// mac末位减一

	/**
	 * Dialog platforms get the address back unchanged. Otherwise the last colon-separated byte is
	 * parsed as hex and shifted with wrap-around. Example: "AA:BB:CC:DD:EE:FF" with NEXT gives
	 * "AA:BB:CC:DD:EE:00", and "…:00" with BEFORE gives "…:FF".
	 */
	private String getNewMac(String mac, int type) {
		String newmac = mac;
		if (!isDialog()) {
			String oneMac = mac.substring(0, mac.lastIndexOf(":") + 1);
			String twoMac = mac.substring(mac.lastIndexOf(":") + 1, mac.length());
			int newTwoMac = Integer.parseInt(twoMac, 16);
			if (type == NEXT) {
				if (newTwoMac == 0xff) {
					newTwoMac = 0;
				} else {
					newTwoMac += 1;
				}
			} else if (type == BEFORE) {
				if (newTwoMac == 0) {
					newTwoMac = 0xFF;
				} else {
					newTwoMac -= 1;
				}
			}
			// toHexString gives lower-case text with no leading zero, so one digit is padded and
			// the whole address is upper-cased: 0x0f becomes "0F".
			String hex = Integer.toHexString(newTwoMac);
			newmac = oneMac;
			if (hex.length() == 1) {
				hex = "0" + hex;
			}
			newmac += hex;
			LogUtil.file("旧mac====>" + mac + "新mac" + newmac);
			newmac =newmac.toUpperCase();
		}
		return newmac;
	}

	//是否dialog平台
	private boolean isDialog() {
		boolean dialog = false;
		TB_Device_setting device_setting = DataSupport.where("uid=? and model =?",
				String.valueOf(UserConfig.getInstance().getNewUID()), UserConfig.getInstance().getDeviceModel()).findFirst(TB_Device_setting.class);
		if (device_setting != null) {
			int device_platform = device_setting.getDevice_platform();
			if (device_platform == 3) {
				dialog = true;
			}
		}
		return dialog;
	}

	//固件文件后缀
	private String suffix() {
		TB_Device_setting device_setting = DataSupport.where("uid=? and model =?",
				String.valueOf(UserConfig.getInstance().getNewUID()), UserConfig.getInstance().getDeviceModel()).findFirst(TB_Device_setting.class);
		if (device_setting == null) {
			return null;
		} else {
			return device_setting.getSuffix();
		}
	}

	//nordic
	private boolean isNordic(String model) {
		boolean nordic = false;
		TB_Device_setting device_setting = DataSupport.where("uid=? and model =?",
				String.valueOf(UserConfig.getInstance().getNewUID()), UserConfig.getInstance().getDeviceModel()).findFirst(TB_Device_setting.class);
		if (device_setting != null) {
			int device_platform = device_setting.getDevice_platform();
			if (device_platform == 2) {
				nordic = true;
			}
		}
		return nordic;
	}

	/**
	 * 判断字符串是不是数字
	 */
	private boolean isNumber(String str) {
		boolean isInt = false;
		Pattern pattern = Pattern.compile("^[0-9]+(.[0-9]*)?$");
		Matcher match = pattern.matcher(str);
		isInt = match.matches();
		return isInt;
	}

	/**
	 * Receives download events through DownloadServiceBiz. Each event is ignored once isBack is
	 * true.
	 */
	private class MyCallbackHandler extends CallbackHandler {
		private int mProgress;

		@Override
		public void onLoading(long total, long count) {
			super.onLoading(total, count);
			if (!isBack()) {
				// Example: total 50 and count 200 give 25 percent, which maps to 25/10 + 20 = 22
				// on the bar. The download spans the band from 20 to 30.
				mProgress = (int) (100 * total / count);
				mTvStep.setUpdateText(R.string.update_step_download_hardware);
				int progress = (mProgress / 10) + 20;
				NewHardwareUpdateActivity1.this.mProgress.setProgress(progress);
				mTvProgress.setText(getString(R.string.update_progress, progress));
				LogUtil.d_no("总文件大小：" + count + "=======================当前:" + total);
				if (total == 0) {
					LogUtil.file("总文件大小：" + count + "=======================当前:" + total);
				}
				if (total == count) {
					LogUtil.file("总文件大小：" + count + "=======================当前:" + total);
				}
			}
		}

		@Override
		public void onSuccess() {
			// Stops the download service before moving on to sending the upgrade command.
			super.onSuccess();
			if (!isBack()) {
				Intent service = new Intent(mContext, DownloadService.class);
				stopService(service);
				goToStep(STEP_WRITE_DFU_COMMOND);
			}
		}

		@Override
		public void onFailure(String error, int errorno) {
			super.onFailure(error, errorno);
			if (!isBack()) {
				LogUtil.file("错误信息" + error);
				// Error numbers of 400 or more also show a toast with the server code. Any failure
				// stops the service and shows the download retry.
				if (errorno >= 400) {
					MelsaviaApplication.showToast("文件下载地址错误 服务器error : " + errorno);
				}
				Intent service = new Intent(mContext, DownloadService.class);
				stopService(service);
				updateUI(STEP_DOWNLOAD_HARDWARE, true);
			}

		}
	}

	@NonNull
	private String createFileName() {
		return model + "p" + suffix();
	}

	/**
	 * Same name under external storage /Melsavia; downloadUpgradle writes this file and startScan
	 * and connect read it.
	 */
	private File createFile() {
		return new File(Environment.getExternalStorageDirectory(), "/Melsavia/" + model + "p" + suffix());
	}

	@Override
	public void sendMessage(String response) {
		if (TextUtils.isEmpty(response)) {
			updateUI(STEP_DOWNLOAD_USER_INFO, true);
		} else {
			if (JsonUtil.getRetCode(response) == 0) {
				try {
					JSONObject json = new JSONObject(response);
					String url = json.getString("url");
					model = json.getString("model");
					if (model == null) {
						updateUI(STEP_DOWNLOAD_USER_INFO, true);
					} else {
						// The upgrade flow stores address plus one with the link, so BEFORE brings
						// back fm_mac and a later NEXT yields the same target. Example: a stored
						// "…:10" saves fm_mac "…:0F".
						V3_userConfig.getInstance(mContext).setFm_mac(getNewMac(json.getString("mac"), BEFORE));
						V3_userConfig.getInstance(mContext).save(mContext);
						//下载
						mDownloadUrl = url;
						// The link is kept in mDownloadUrl before the folder step, which then
						// leads on to the image download.
						goToStep(STEP_CREATE_FILE_DIR);
					}
				} catch (JSONException e) {
					e.printStackTrace();
					updateUI(STEP_DOWNLOAD_USER_INFO, true);
				}
			} else {
				updateUI(STEP_DOWNLOAD_USER_INFO, true);
			}
		}
	}

	private FMdeviceInfo jsonToFMdeviceInfo(String json) {
		Gson gson = new Gson();
		return gson.fromJson(json, FMdeviceInfo.class);
	}

	@Override
	public void onClick(View v) {
		if (v == mBtRedo) {
			long nowClickTime = System.currentTimeMillis();
			if (nowClickTime - mLastClickTime >= 500) {
				mLastClickTime = nowClickTime;
				processNowStep();
			}

		}
	}

	/**
	 * Retry map for the redo button and for a granted Bluetooth prompt. Connect and write failures
	 * restart from the scan, because the DFU link is only made after a scan or its timeout.
	 */
	private void processNowStep() {
		switch (mNowStep) {
			// On the check screen the button starts the upgrade; on firmware aid it marks the
			// update as started and fetches the server's upgrade record.
			case STEP_CHECK_UPDATE:
				startUpdate();
				break;
			case STEP_FIRMWARE_AID:
				mIsStartUpdate = true;
				goToStep(STEP_DOWNLOAD_USER_INFO);
				break;
			case STEP_UPLOAD_USER_INFO:
				goToStep(STEP_UPLOAD_USER_INFO);
				break;
			case STEP_DOWNLOAD_USER_INFO:
				goToStep(STEP_DOWNLOAD_USER_INFO);
				break;
			case STEP_CREATE_FILE_DIR:
				goToStep(STEP_CREATE_FILE_DIR);
				break;
			case STEP_DOWNLOAD_HARDWARE:
				goToStep(STEP_DOWNLOAD_HARDWARE);
				break;
			case STEP_WRITE_DFU_COMMOND:
				goToStep(STEP_WRITE_DFU_COMMOND);
				break;
			case STEP_SEARCH_DFU_DEVICE:
				goToStep(STEP_SEARCH_DFU_DEVICE);
				break;
			case STEP_CONNECT_DFU_DEVICE:
				goToStep(STEP_SEARCH_DFU_DEVICE);
				break;
			case STEP_WRITE_HARDWARE_TO_DEVICE:
				goToStep(STEP_SEARCH_DFU_DEVICE);
				break;
		}
	}

	/**
	 * The battery value is parsed and a parse failure logged, but the result does not affect
	 * anything. Only Bluetooth being on decides whether the confirm dialog appears.
	 */
	private void startUpdate() {
		if (BluetoothUtil.isConnected() && !TextUtils.isEmpty(UserConfig.getInstance(mContext).getPower())) {
			try {
				Integer.parseInt(UserConfig.getInstance(mContext).getPower());
			} catch (NumberFormatException e) {
				LogUtil.file("获取电量转换异常");
			}
		}
		if (checkBluetooth()) {
			showUpdateConfirmDialog();
		}
	}

	/**
	 * Built once. Confirm starts the upload step; cancel does nothing and the dialog closes.
	 */
	private void showUpdateConfirmDialog() {
		if (mUpgradeDialog == null) {
			mUpgradeDialog = new UpgradeDialog(this);
			mUpgradeDialog.setOnClickListener(new UpgradeDialog.OnClickListener() {
				@Override
				public void onConfirm(View view) {
					goToStep(STEP_UPLOAD_USER_INFO);
				}

				@Override
				public void onCancel(View view) {

				}
			});
		}
		mUpgradeDialog.show();
	}

	private UpgradeDialog mUpgradeDialog;
	private AlertDialog mBackTipDialog;

	/**
	 * Stops the scan and pending timeouts before unregistering. It then clears the download
	 * handler and both receivers so no callback reaches this destroyed screen.
	 */
	@Override
	protected void onDestroy() {
		if (mLEScanCallback == null) {
			LogUtil.file("固件升级 stopScan    mLEScanCallback==null");
		}
		// Pairs with the WakeUpEvent(0) posted in initView and startHardwareUpdateService.
		EventBus.getDefault().post(new WakeUpEvent(1));
		stopScan();
		mTvStep.stop();
		removeProgressTimeoutRunnable();
		mHandler.removeCallbacks(mWriteDFUTimeoutRunnable);
		mHandler.removeCallbacks(mFirmwareAidRunnable);
		EventBus.getDefault().unregister(this);
		super.onDestroy();
		if (mUpgradeDialog != null) {
			mUpgradeDialog.dismiss();
		}
		if (mBackTipDialog != null) {
			mBackTipDialog.dismiss();
		}
		// Clearing the handler means download progress no longer reaches MyCallbackHandler, which
		// belongs to this activity.
		DownloadServiceBiz.getInstance().setmHandler(null);
		LocalBroadcastManager.getInstance(this).unregisterReceiver(mDfuUpdateReceiver);
		BleReceiverHelper.unregisterBleReceiver(this, bleReceiver);
	}

	private MyCallbackHandler myCallbackHandler = null;
	/**
	 * Moves to the firmware-aid screen. updateProgressBar and onDestroy remove it from mHandler,
	 * so a progress broadcast cancels it.
	 */
	Runnable mFirmwareAidRunnable = new Runnable() {
		@Override
		public void run() {
			goToStep(STEP_FIRMWARE_AID);
		}
	};

	/**
	 * The log action is registered, but the receiver handles only progress and error.
	 */
	private IntentFilter makeDfuUpdateIntentFilter() {
		final IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction("no.nordicsemi.android.dfu.broadcast.BROADCAST_PROGRESS");
		intentFilter.addAction("no.nordicsemi.android.dfu.broadcast.BROADCAST_ERROR");
		intentFilter.addAction("no.nordicsemi.android.dfu.broadcast.BROADCAST_LOG");
		return intentFilter;
	}

	@Override
	protected void onResume() {
		super.onResume();
		// mIsOnResume mirrors the resumed state, set here and cleared in onPause.
		mIsOnResume = true;
	}

	@Override
	protected void onPause() {
		super.onPause();
		mIsOnResume = false;
	}

	/**
	 * Handles DFU service progress and errors, as well as resumed progress from checkUpdateInfo.
	 * part and total are passed in but not read.
	 */
	private void updateProgressBar(int progress, int part, int total, boolean error) {
		mIsStartUpdate = true;
		removeProgressTimeoutRunnable();
		if (!isDestroyed()) {
			// The progress container is shown when it is hidden, or when a normal update arrives
			// while a retry button is still visible, so a recovered DFU clears an old error
			// screen.
			if (mRlContainer.getVisibility() != View.VISIBLE || (!error && mBtRedo.getVisibility() == View.VISIBLE)) {
				getRootView().setBackgroundColor(getResources().getColor(R.color.hardware_bg_color));
				mRlContainer.setVisibility(View.VISIBLE);
				mSvTipDec.setVisibility(View.VISIBLE);
				mRlContainer2.setVisibility(View.GONE);
				mBtRedo.setVisibility(View.GONE);
				mHandler.removeCallbacks(mFirmwareAidRunnable);
			}
			if (error) {
				// An error first redraws the current step as failed; the switch below can then
				// replace that with the write-device error.
				updateUI(mNowStep, true);
			}
			switch (progress) {
				case DfuBaseService.PROGRESS_ABORTED:
					break;
				case DfuBaseService.PROGRESS_DISCONNECTING:
					mTvStep.setUpdateText(getString(R.string.dfu_status_disconnecting));
					break;
				case DfuBaseService.PROGRESS_STARTING:
					mTvStep.setUpdateText(getString(R.string.dfu_status_starting));
					break;
				// On completion the downloaded image is deleted and the screen closes.
				case DfuBaseService.PROGRESS_COMPLETED:
					removeProgressTimeoutRunnable();
					mTvStep.setUpdateText(getString(R.string.activity_update_over));
					deleteFile();
					finish();
					break;
				case DfuBaseService.PROGRESS_CONNECTING:
					// When the service reports connecting, any scan still running is stopped.
					stopScan();
					break;

				case DfuBaseService.PROGRESS_VALIDATING:
					mTvStep.setUpdateText(getString(R.string.dfu_status_validating));
					break;
				default:
					if (error) {
						removeProgressTimeoutRunnable();
						updateUI(NewHardwareUpdateActivity1.STEP_WRITE_HARDWARE_TO_DEVICE, true);
					} else {
						// The DFU percentage maps onto the band from 60 to 100: 0 gives 60, 50
						// gives 80 and 100 gives 100 with the finished text.
						int result = (int) (progress * 0.4 + 60);
						mProgress.setProgress(result);
						mTvStep.setUpdateText(R.string.update_step_write_device);
						mTvProgress.setText(getString(R.string.update_progress, result));
						if (progress >= 100) {
							removeProgressTimeoutRunnable();
							mProgress.setProgress(100);
							mTvProgress.setText(getString(R.string.update_progress, 100));
							mTvStep.setUpdateText(getString(R.string.activity_update_over));
						}
					}
					break;
			}
		}
	}

	/**
	 * Runs 10 s after startScan when no device matched. Without a saved fm_mac it does nothing;
	 * otherwise it connects straight to fm_mac plus one, or to fm_mac itself on dialog platforms.
	 */
	Runnable mScanTimeOutRunnable = new Runnable() {
		@Override
		public void run() {
			//重新获取
			String newMac = null;
			String fm_mac = V3_userConfig.getInstance(mContext).getFm_mac();
			if (isDestroyed() || TextUtils.isEmpty(fm_mac)) {
				return;
			}
			newMac = getNewMac(fm_mac, NEXT);
			LogUtil.file("没有搜索到手环,直连蓝牙地址 : " + newMac);
			stopScan();
			connect(newMac);
		}
	};

	/**
	 * Fires 5 s after the upgrade command is written unless bleReceiver or the ZG event cancels
	 * it, and shows the command-step retry.
	 */
	Runnable mWriteDFUTimeoutRunnable = new Runnable() {
		@Override
		public void run() {
			updateUI(NewHardwareUpdateActivity1.STEP_WRITE_DFU_COMMOND, true);
		}
	};

	private BroadcastReceiver mDfuUpdateReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			//dfu升级
			final String action = intent.getAction();
			if ("no.nordicsemi.android.dfu.broadcast.BROADCAST_PROGRESS".equals(action)) {
				// Missing extras default to 0 progress and part 1 of 1.
				final int progress = intent.getIntExtra("no.nordicsemi.android.dfu.extra.EXTRA_DATA", 0);
				final int currentPart = intent.getIntExtra("no.nordicsemi.android.dfu.extra.EXTRA_PART_CURRENT", 1);
				final int totalParts = intent.getIntExtra("no.nordicsemi.android.dfu.extra.EXTRA_PARTS_TOTAL", 1);
				LogUtil.d_no("num : " + progress);
				updateProgressBar(progress, currentPart, totalParts, false);
			} else if ("no.nordicsemi.android.dfu.broadcast.BROADCAST_ERROR".equals(action)) {
				// For errors EXTRA_DATA carries the error value, which updateProgressBar handles
				// in the same switch as progress values.
				final int error = intent.getIntExtra("no.nordicsemi.android.dfu.extra.EXTRA_DATA", 0);
				updateProgressBar(error, 0, 0, true);
			}
		}
	};

	private void removeProgressTimeoutRunnable() {
	}

	private BluetoothAdapter mBluetoothAdapter;
	/**
	 * True only after the bootloader image has been sent to the device.
	 */
	private boolean bootloaderFlag;
	private BluetoothCallbackReceiver bleReceiver = new BluetoothCallbackReceiver() {
		@Override
		public void onCommonSend(byte[] sendValue) {
			super.onCommonSend(sendValue);
			// A sent frame equal to exactly these four bytes is taken as the upgrade command
			// having gone out. The write timeout is cancelled and the scan starts 3 s later.
			if ((sendValue.length == 4) && (sendValue[0] == 33) && (sendValue[1] == -1) && (sendValue[2] == 3) && (sendValue[3] == 0)) {
				LogUtil.file("写入DFU指令成功");
				mHandler.removeCallbacks(mWriteDFUTimeoutRunnable);
				KLog.e(" mHandler.removeCallbacks(mWriteDFUTimeoutRunnable)");
				mHandler.postDelayed(new Runnable() {
					@Override
					public void run() {
						if (!isDestroyed()) {
							goToStep(STEP_SEARCH_DFU_DEVICE);
						}
					}
				}, 3000);
			}
		}
	};

	/**
	 * Deletes by the relative path /Melsavia/<model>p<suffix>, using getModel rather than the
	 * model field directly.
	 */
	private void deleteFile() {
		FileUtils.deleteFile("/Melsavia/" + getModel() + "p" + suffix());
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == REQUEST_BLUETOOTH) {
			if (resultCode == RESULT_OK) {
				processNowStep();
			} else {
				if (mNowStep == NewHardwareUpdateActivity1.STEP_FIRMWARE_AID) {
					updateUI(NewHardwareUpdateActivity1.STEP_FIRMWARE_AID, false);
				}
			}
		} else if (requestCode == REQUEST_UPDATE_SUCCESS) {
			if (data != null) {
				// A missing extra counts as true and closes the screen.
				boolean yesOrNo = data.getBooleanExtra("extra_yes_or_no", true);
				if (yesOrNo) {
					finish();
				} else {
					LogUtil.d_no("重新升级");
					goToStep(NewHardwareUpdateActivity1.STEP_SEARCH_DFU_DEVICE);
				}
			}
		}
	}

	//一分钟内只处理一次目标设备的广播
	private synchronized boolean judgeRepeat(String address) {
		long nowTime = System.currentTimeMillis();
		if (nowTime - mLastTime < 1 * 60 * 1000) {
			//重复
			return true;
		} else {
			mLastTime = nowTime;
			if (TextUtils.isEmpty(address)) {
				return false;
			} else {
				if (address.equals(getNewMac(V3_userConfig.getInstance().getFm_mac(), NEXT))) {
					return false;
				} else {
					mLastTime = 0;
					return true;
				}
			}
		}
	}

	/**
	 * Chooses how to flash a found device. Dialog platforms whose address equals fm_mac get
	 * NewDfuService. Devices advertising the update service get DfuService with the bootloader or
	 * application image. Anything else is ignored. Each accepted path cancels the timeout, stops
	 * the scan and records the connect time.
	 */
	private BluetoothAdapter.LeScanCallback mLEScanCallback = new BluetoothAdapter.LeScanCallback() {
		@Override
		public void onLeScan(BluetoothDevice device, int rssi, byte[] scanRecord) {
			try {
				String name = device.getName();
				KLog.e("------- " + name);
				String address = device.getAddress();
				LogUtil.d_no("mac", device.getAddress() + "  = = " + V3_userConfig.getInstance().getFm_mac());
				// On dialog platforms getNewMac returns fm_mac unchanged, so judgeRepeat accepts
				// this same address.
				if (isDialog() && device.getAddress().equals(V3_userConfig.getInstance().getFm_mac())) {// dialog 升级识别通道
					//去重
					if (judgeRepeat(address)) {
						return;
					}
					LogUtil.file("==============I6HR===========");
					mHandler.removeCallbacks(mScanTimeOutRunnable);
					stopScan();
					updateUI(STEP_CONNECT_DFU_DEVICE, false);
					final Intent updateIntent = new Intent(NewHardwareUpdateActivity1.this, NewDfuService.class);
					File fir = createFile();
					Uri uri = Uri.fromFile(fir);
					updateIntent.putExtra("no.nordicsemi.android.dfu.extra.EXTRA_DEVICE_ADDRESS", address);
					LogUtil.file("I6HR搜索的MAC=================>application：" + address);
					updateIntent.putExtra("no.nordicsemi.android.dfu.extra.EXTRA_DEVICE_NAME", device.getName());
					updateIntent.putExtra("no.nordicsemi.android.dfu.extra.EXTRA_DEVICE_ADDRESS", address);
					updateIntent.putExtra("no.nordicsemi.android.dfu.extra.EXTRA_FILE_PATH", fir.getPath());
					updateIntent.putExtra("EXTRA_DEVICE", device);
					startService(updateIntent);
					startHardwareUpdateService(false);
					saveConnectTime();
					bootloaderFlag = false;
				} else if (name != null && ScannerServiceParser.decodeDeviceAdvData(scanRecord, Constants.UPDATE_SERVICE_MAIN_)) {
					// Only the name's final character is examined: a digit is taken as the
					// version, any other character goes to the application branch.
					String substring = name.substring((name.length() - 1), (name.length()));
					if (isNumber(substring)) {
						version = substring;
						// A digit smaller than serviceVersion sends bootloader.hex as file type 2
						// with a binary MIME type and sets bootloaderFlag; otherwise the
						// downloaded application image is sent as file type 0.
						if (Integer.parseInt(version) < serviceVersion) {//判断版本号进行bootloader升级操作
							if (judgeRepeat(address)) {
								return;
							}
							LogUtil.file("==============8个长度bootloader=========== 1");
							mHandler.removeCallbacks(mScanTimeOutRunnable);
							stopScan();
							updateUI(STEP_CONNECT_DFU_DEVICE, false);
							final Intent updateIntent = new Intent(NewHardwareUpdateActivity1.this, DfuService.class);
							File fir = new File(Environment.getExternalStorageDirectory(), "/Melsavia/" + "bootloader.hex");
							Uri uri = Uri.fromFile(fir);
							updateIntent.putExtra("no.nordicsemi.android.dfu.extra.EXTRA_DEVICE_ADDRESS", address);
							LogUtil.file("搜索的MAC=================>bootloader：" + address);
							updateIntent.putExtra("no.nordicsemi.android.dfu.extra.EXTRA_DEVICE_NAME", device.getName());
							updateIntent.putExtra("no.nordicsemi.android.dfu.extra.EXTRA_MIME_TYPE", "application/octet-stream");
							updateIntent.putExtra("no.nordicsemi.android.dfu.extra.EXTRA_FILE_PATH", fir.getPath());
							updateIntent.putExtra("no.nordicsemi.android.dfu.extra.EXTRA_FILE_TYPE", 2);
							startService(updateIntent);
							startHardwareUpdateService(false);
							saveConnectTime();
							bootloaderFlag = true;
						} else {
							LogUtil.file("==============8个长度application=========== 2 " + device.getAddress());
							if (judgeRepeat(address)) {
								return;
							}
							stopScan();
							mHandler.removeCallbacks(mScanTimeOutRunnable);
							updateUI(STEP_CONNECT_DFU_DEVICE, false);
							final Intent updateIntent = new Intent(NewHardwareUpdateActivity1.this, DfuService.class);
							File fir = createFile();
							Uri uri = Uri.fromFile(fir);
							updateIntent.putExtra("no.nordicsemi.android.dfu.extra.EXTRA_DEVICE_ADDRESS", address);
							LogUtil.file("搜索的MAC=================>application：" + address);
							updateIntent.putExtra("no.nordicsemi.android.dfu.extra.EXTRA_DEVICE_NAME", device.getName());
							updateIntent.putExtra("no.nordicsemi.android.dfu.extra.EXTRA_DEVICE_ADDRESS", address);
							updateIntent.putExtra("no.nordicsemi.android.dfu.extra.EXTRA_FILE_PATH", fir.getPath());
							updateIntent.putExtra("no.nordicsemi.android.dfu.extra.EXTRA_FILE_TYPE", 0);
							startService(updateIntent);
							startHardwareUpdateService(false);
							saveConnectTime();
							bootloaderFlag = false;
						}
					} else {
						// A name ending in a non-digit still gets the application image.
						LogUtil.file("==============不是字母8个长度application=========== 3 " + device.getAddress() + "  " + name);
						if (judgeRepeat(address)) {
							return;
						}
						mHandler.removeCallbacks(mScanTimeOutRunnable);
						stopScan();
						updateUI(STEP_CONNECT_DFU_DEVICE, false);
						final Intent updateIntent = new Intent(NewHardwareUpdateActivity1.this, DfuService.class);
						File fir = createFile();
						Uri uri = Uri.fromFile(fir);
						updateIntent.putExtra("no.nordicsemi.android.dfu.extra.EXTRA_DEVICE_ADDRESS", address);
						LogUtil.file("搜索的MAC=================>application：" + address);
						updateIntent.putExtra("no.nordicsemi.android.dfu.extra.EXTRA_DEVICE_NAME", device.getName());
						updateIntent.putExtra("no.nordicsemi.android.dfu.extra.EXTRA_DEVICE_ADDRESS", address);
						updateIntent.putExtra("no.nordicsemi.android.dfu.extra.EXTRA_FILE_PATH", fir.getPath());
						updateIntent.putExtra("no.nordicsemi.android.dfu.extra.EXTRA_FILE_TYPE", 0);
						startService(updateIntent);
						startHardwareUpdateService(false);
						saveConnectTime();
						bootloaderFlag = false;
					}
				} else if (ScannerServiceParser.decodeDeviceAdvData(scanRecord, Constants.UPDATE_SERVICE_MAIN_)) {
					LogUtil.file("==============名字为空个长度application=========== 4 " + device.getAddress());
					if (judgeRepeat(address)) {
						return;
					}
					mHandler.removeCallbacks(mScanTimeOutRunnable);
					stopScan();
					updateUI(STEP_CONNECT_DFU_DEVICE, false);
					final Intent updateIntent = new Intent(NewHardwareUpdateActivity1.this, DfuService.class);
					File fir = createFile();
					Uri uri = Uri.fromFile(fir);
					updateIntent.putExtra("no.nordicsemi.android.dfu.extra.EXTRA_DEVICE_ADDRESS", address);
					LogUtil.file("搜索的MAC=================>application：" + address);
					updateIntent.putExtra("no.nordicsemi.android.dfu.extra.EXTRA_DEVICE_NAME", device.getName());
					updateIntent.putExtra("no.nordicsemi.android.dfu.extra.EXTRA_DEVICE_ADDRESS", address);
					updateIntent.putExtra("no.nordicsemi.android.dfu.extra.EXTRA_FILE_PATH", fir.getPath());
					updateIntent.putExtra("no.nordicsemi.android.dfu.extra.EXTRA_FILE_TYPE", 0);
					startService(updateIntent);
					startHardwareUpdateService(false);
					saveConnectTime();
					bootloaderFlag = false;
				}
			} catch (Exception e){
				e.printStackTrace();
				mHandler.removeCallbacks(mScanTimeOutRunnable);
				stopScan();
				updateUI(NewHardwareUpdateActivity1.STEP_CONNECT_DFU_DEVICE, true);
				LogUtil.file("Invalid data in Advertisement packet=+异常抛出 "+e.toString());
			}
		}
	};

	/**
	 * ZG devices report the written upgrade command through this EventBus event instead of
	 * bleReceiver. The handling is the same: cancel the write timeout and start the scan after 3
	 * s.
	 */
	public void onEventMainThread(ZGFirmwareUpgrade event) {
		LogUtil.file("写入DFU指令成功");
		LogUtil.e("onEventMainThread+写入DFU指令成功");
		mHandler.removeCallbacks(mWriteDFUTimeoutRunnable);

		mHandler.postDelayed(new Runnable() {
			@Override
			public void run() {
				if (!isDestroyed()) {
					goToStep(STEP_SEARCH_DFU_DEVICE);
				}
			}
		}, 3000);
	}

}
