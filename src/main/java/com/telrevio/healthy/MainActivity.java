/*
 * Hosts the main screen, where a bottom bar of tab buttons swaps five fragments inside
 * R.id.fl_content. Each fragment is created on first use and is then hidden or shown rather than
 * replaced. onCreate binds the views, picks the first tab from the "type" extra, wires the bar and
 * queues message 1 on mHandler. That message refreshes stored config, starts TimeService and,
 * three seconds later, posts a device-status event. The voice button works through touch, long
 * press and a wave dialog whose result opens the voice tab. EventBus events toggle the bar, flag
 * new pushes, drive sleep syncing and show or hide a loading dialog, and fgIndex records which tab
 * is current for the voice and push paths.
 */
package com.telrevio.healthy;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.PixelFormat;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.core.app.NotificationCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.hubert.library.HighLight;
import com.app.hubert.library.NewbieGuide;
import com.bumptech.glide.Glide;
import com.facebook.react.ReactRootView;
import com.telrevio.healthy.SQLiteTable.TB_AppStatistics;
import com.telrevio.healthy.SQLiteTable.react_native_tb.Rn_sleep_data_initial;
import com.telrevio.healthy.activity.common.StatusbarUtils;
import com.telrevio.healthy.activity.login.LoginPresenterImpl;
import com.telrevio.healthy.activity.login.LoginView;
import com.telrevio.healthy.baiduPush.pojo.PassthroughPojo;
import com.telrevio.healthy.biz.statisticsBiz.UserStatisticsBiz;
import com.telrevio.healthy.club.fragment.MyClubFragment;
import com.telrevio.healthy.club.manager.AddApplyforRemindManager;
import com.telrevio.healthy.club.utils.ClubUtil;
import com.telrevio.healthy.club.utils.WeakHandler;
import com.telrevio.healthy.common.TimeService;
import com.telrevio.healthy.common.MelsaviaApplication;
import com.telrevio.healthy.fragment.GroupFragment;
import com.telrevio.healthy.fragment.MyFragment;
import com.telrevio.healthy.fragment.VoiceFragment;
import com.telrevio.healthy.gps_4.eventbus.DShowDialog;
import com.telrevio.healthy.gps_4.eventbus.DeviceStatus;
import com.telrevio.healthy.gps_4.eventbus.HomeMoveUpdateHealthyScore;
import com.telrevio.healthy.homepage_4.data.DataRepositoryHelper;
import com.telrevio.healthy.homepage_4.dokhttp.tools.DFileUtil;
import com.telrevio.healthy.homepage_4.task_home.HomePageFragment1;
import com.telrevio.healthy.homepage_4.task_home.HomePagePresnter;
import com.telrevio.healthy.homepage_4.utils.BaseUtils;
import com.telrevio.healthy.moldel.DateUtil;
import com.telrevio.healthy.moldel.UserConfig;
import com.telrevio.healthy.moldel.eventbus.H5bottomBar;
import com.telrevio.healthy.moldel.version_3.VoicePush;
import com.telrevio.healthy.moldel.version_3.uploadModel.WxBindRequest;
import com.telrevio.healthy.moldel.version_3.userconfig.V3_userConfig;
import com.telrevio.healthy.network.apiServer.APIFactory;
import com.telrevio.healthy.network.respPojo.returnmessage.RetcodeMessage;
import com.telrevio.healthy.push.PushUtils;
import com.telrevio.healthy.receiver.HomeReceiver;
import com.telrevio.healthy.task.DownloadFamilyTask;
import com.telrevio.healthy.task.v3_task.BackgroundThreadManager_upOrdown;
import com.telrevio.healthy.util.BluetoothUtil;
import com.telrevio.healthy.util.DownloadSetting;
import com.telrevio.healthy.util.LogUtil;
import com.telrevio.healthy.util.PermissionsUtils;
import com.telrevio.healthy.util.PrefUtil;
import com.telrevio.healthy.util.Util;
import com.telrevio.healthy.voice.RiorEngine;
import com.telrevio.healthy.voice.VoiceJumper;
import com.telrevio.healthy.voice.events.RiorEngineEvents;
import com.telrevio.healthy.voice.file.RiorUploadUserData;
import com.telrevio.healthy.voice.moldel.OnVoiceWaveResult;
import com.telrevio.healthy.voice.view.NewWaveVoiceDialog;
import com.telrevio.healthy.widgets.ImagBtn;
import com.telrevio.healthy.widgets.dialog.LoadingDialog;
import com.telrevio.healthy.wxapi.WXEntryActivity;
import com.socks.library.KLog;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.pelmenex.data_link.RouteUtils;
import com.umeng.analytics.MobclickAgent;
import com.melsavia.blemidautumn.Constants;

import de.greenrobot.event.EventBus;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;

import net.bravevel.app.AppManager;

import org.litepal.crud.DataSupport;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Registered as the target of RouteUtils.APP_MAIN_ACTIVITY, so route-based navigation can open
 * this screen. The FragmentActivity base supplies the support FragmentManager that every tab uses.
 */
@Route(path = RouteUtils.APP_MAIN_ACTIVITY)
@SuppressLint("DefaultLocale") public class MainActivity extends FragmentActivity implements View.OnClickListener,LoginView{

	public static final String WX_LOGIN_INDEX = "wx";

	public static final String QQ_LOGIN_INDEX = "qq";

	public static final String OTHER_LOGIN_INDEX = "other";

	protected static String TAG = "主页面+MainActivity";
	/**
	 * Set to the class's simple name in onCreate. DShowDialog events are acted on only when their
	 * target equals it.
	 */
	public static String TAG1 = "";
	
	/**
	 * Handles two messages. Message 1 is queued once at the end of onCreate, and message 1 itself
	 * schedules message 2. Message 1 runs only after onCreate has returned, so mContext, the views
	 * and the first fragment are already in place when it runs.
	 */
	WeakHandler mHandler = new WeakHandler(new Handler.Callback() {
		@Override
		public boolean handleMessage(Message msg) {
			if(msg.what == 1){
				deviceName = UserConfig.getInstance(MainActivity.this).getDerviceName();
				deviceAddress = UserConfig.getInstance(MainActivity.this).getDerviceAddress();
				UserConfig.getInstance(mContext).setReflush(true);
				UserConfig.getInstance(mContext).setAppVision(Util.getClientVersionCode(mContext));
				UserConfig.getInstance(mContext).save(mContext);

				if (UserConfig.getInstance(mContext).isSpalish()) {
		            UserConfig.getInstance(mContext).setSpalish(false); // 是否需开 splashActivity
		            UserConfig.getInstance(mContext).save(mContext);
		        }
				try {
					Intent service = new Intent(MainActivity.this,TimeService.class);
					startService(service);
				} catch (Exception e) {
					e.printStackTrace();
				}
				// Message 2 arrives 3000 ms later and posts DeviceStatus(2) once, after the
				// service start above.
				mHandler.sendEmptyMessageDelayed(2, 3000);

				// 转入声音模式
				mApp = new WeakReference<Context>(mContext);
				// Reads the current ringer mode through the audio service and stores it in
				// UserConfig, so the saved mode matches the device state at launch.
				aManager = (AudioManager) mApp.get().getSystemService(Context.AUDIO_SERVICE);
	            UserConfig.getInstance(mContext).setRingModel(aManager.getRingerMode());
	            UserConfig.getInstance(mContext).save(mContext);

				// The connect marker is cleared to the empty string only when both the stored name
				// and the stored address are null. A value in either one stores "YY".
				if (deviceAddress == null && deviceName == null) {
					UserConfig.getInstance(MainActivity.this).setConnectOk("");
					UserConfig.getInstance(mContext).save(mContext);
				}else{
					UserConfig.getInstance(MainActivity.this).setConnectOk("YY");
	                UserConfig.getInstance(mContext).save(mContext);
				}

				MobclickAgent.setDebugMode(false);
		        MobclickAgent.openActivityDurationTrack(false);
				V3_userConfig.getInstance().save(mContext);
				// Copies the two stored debug switches into static flags. The BLE flag drives the
				// imported Constants.Debug fields and the app flag drives the
				// com.telrevio.healthy.util.Constants.Debug fields, and each pair is set both true
				// or both false.
				if (V3_userConfig.getInstance(mContext).isBleFlag()) {
					Constants.Debug.DEBUG = true;
					Constants.Debug.LOG_FLAG = true;
				} else {
					Constants.Debug.DEBUG = false;
					Constants.Debug.LOG_FLAG = false;
				}
				if (V3_userConfig.getInstance(mContext).isAppFlag()) {
					com.telrevio.healthy.util.Constants.Debug.DEBUG = true;
					com.telrevio.healthy.util.Constants.Debug.flag = true;
				} else {
					com.telrevio.healthy.util.Constants.Debug.DEBUG = false;
					com.telrevio.healthy.util.Constants.Debug.flag = false;
				}

				// Runs at most once per calendar day. The stored day string is compared with
				// today's yyyyMMdd string and then overwritten with today's, so later launches
				// that day skip this block. The daily step and calorie values are cleared only
				// when Bluetooth is not connected, but the day is recorded either way.
				if(!V3_userConfig.getInstance().getNotificationSync().equalsIgnoreCase(new DateUtil().getYyyyMMddDate())){
					if(!BluetoothUtil.isConnected()){
						UserConfig.getInstance().setDailyStep(null);
						UserConfig.getInstance().setDailycalory("0");
						UserConfig.getInstance().save(mContext);
					}
					V3_userConfig.getInstance().setNotificationSync(new DateUtil().getYyyyMMddDate());
					V3_userConfig.getInstance().save(mContext);
				}
			}else if(msg.what == 2){
				EventBus.getDefault().post(new DeviceStatus(2));
			}
			return false;
		}
	});
	

	private WeakReference<Context> mApp;
	private String deviceAddress;
	private String deviceName;
	private AudioManager aManager;
	@BindView(R.id.buttom_bar_group) LinearLayout bottomBar;// 底部
	/**
	 * Each tab fragment is created lazily the first time its tab is shown and then kept. A null
	 * field means that tab has never been opened, and hideFragments relies on this.
	 */
	private HomePageFragment1 mHomePageFragment;// 首页
	private MyClubFragment mMyClubFragment;//运动
	private GroupFragment mGroupFragment;//群
	private MyFragment myFragment;//我的
	private VoiceFragment voiceFragment;// 语音
	
	/**
	 * Created only together with a new home fragment. The back-key exit path uses it to stop its
	 * time receiver and skips that step while it is still null.
	 */
	private HomePagePresnter mHomePagePresenter;

	/**
	 * React Native sleep view, added once to the window content as a 1 by 1 pixel child when the
	 * final sleep update event arrives.
	 */
	private ReactRootView rnSleepView;;
	private ViewGroup rootView;

	@BindView(R.id.buttom_voicechat) ImageView btnVoiceChat;//语音
	@BindView(R.id.buttom_chat) ImagBtn chat;//首页
	@BindView(R.id.buttom_club) ImagBtn club;//运动
	@BindView(R.id.buttom_my) ImagBtn my;//我的
	@BindView(R.id.buttom_pelmenex) ImagBtn pelmenex;//智能硬件
	
	@BindView(R.id.new_push_img) View sCircular;//push提示框
	@BindView(R.id.voice_jumper) ImageView jumperImg;

	private FragmentManager fragmentManager;

	/**
	 * Tab ids stored in fgIndex and passed to setTabSelection. fgIndex starts at 10, which matches
	 * none of them, until onCreate selects the first tab.
	 */
	private final int Tab_Type_Main = 0;// 首页
	private final int Tab_Type_Group = 1;
	private final int Tab_Type_Voice = 2;// 语音
	private final int Tab_Type_Club = 3;// 运动
	private final int Tab_Type_My = 4;// 个人

	private NewWaveVoiceDialog mWaveVoiceDialog;

	private boolean isPushComing;
	/**
	 * Value of the "type" launch extra. Any non-empty value opens the club tab instead of the home
	 * tab.
	 */
	private String type;
	/**
	 * Value of the "params" launch extra, or 0 when it is absent.
	 */
	public int loginParams = 0;

	private int fgIndex = 10;
	private int oldTabIndex = 0;

	/**
	 * Set when a push arrives for the voice tab. It is cleared once the voice fragment has been
	 * told, either through its arguments or through setNewPush.
	 */
	private boolean hasNewPush = false;
	/**
	 * True from a long press on the voice button until the matching finger-up hands the recording
	 * to the dialog. A plain tap never sets it, so the finger-up after a tap does nothing.
	 */
	private boolean isLongVoiceChatBtn = false;
	
    //长按监听
	private View.OnLongClickListener mOnVoiceLongClickListener = new View.OnLongClickListener() {
		@Override
		public boolean onLongClick(View v) {
			// A long press on the voice button opens the wave dialog and starts speech capture,
			// creating the dialog if it does not exist yet. Returning true consumes the long
			// press, so the view does not also deliver a click for it.
			switch (v.getId()) {
				case R.id.buttom_voicechat: {
					isLongVoiceChatBtn = true;
					if(fgIndex != 2){
						if(mWaveVoiceDialog == null) {
							mWaveVoiceDialog = new NewWaveVoiceDialog(mContext);
							mWaveVoiceDialog.setOnVoiceWaveResult(mOnVoiceWaveResult);
						}
						mWaveVoiceDialog.show();
						mWaveVoiceDialog.startDlgVoiceToWord();
					}else{
						if(mWaveVoiceDialog == null) {
							mWaveVoiceDialog = new NewWaveVoiceDialog(mContext);
							mWaveVoiceDialog.setOnVoiceWaveResult(mOnVoiceWaveResult);
						}
						mWaveVoiceDialog.show();
						mWaveVoiceDialog.startDlgVoiceToWord();
					}
				}
				break;
				default:
				break;
			}
			return true;
		}
	};
	/**
	 * Sees every touch on the voice button before the view's own click and long-click handling.
	 * Returning false leaves those to the view, so the long-click listener above still fires.
	 */
	private View.OnTouchListener mOnVoiceTouchListener = new View.OnTouchListener() {
		@Override
		public boolean onTouch(View v, MotionEvent event) {
			switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN: {
					// Finger-down switches to the voice tab at once, without the sound cue, and
					// records the starting Y so later moves can be measured against it. It relies
					// on mWaveVoiceDialog having been created in initViewFragment.
					mWaveVoiceDialog.setInitY(event.getY());
					enterVoiceFragment(false);
					break;
				} case MotionEvent.ACTION_UP:{//松手时,判断是否取消
					// Only a release that ends a long press is acted on. If the dialog reports a
					// speed error, the flag stays set and nothing else happens. Otherwise the flag
					// is cleared and the dialog decides from the gesture whether to cancel the
					// recording.
					if (isLongVoiceChatBtn) {
						if (mWaveVoiceDialog != null) {
							if (mWaveVoiceDialog.getSpeedError()) {
								break;
							}
							isLongVoiceChatBtn = false;
							mWaveVoiceDialog.isCancelSound();
						}
					}
				} break;
				// While the dialog is visible, each move's Y is passed on so the dialog can judge
				// whether the finger slid far enough to cancel.
				case MotionEvent.ACTION_MOVE:{
					if (mWaveVoiceDialog.isShowing())
						mWaveVoiceDialog.moveEventWantToCancel(event.getY());
					break;
				} default:
					break;
			}
			return false;
		}
	};
	/**
	 * Receives the recognised speech. The events are stored on the RiorEngine singleton first, and
	 * only then is the voice tab opened with isSound set to true.
	 */
	private OnVoiceWaveResult mOnVoiceWaveResult = new OnVoiceWaveResult() {
		@Override
		public void onResult(RiorEngineEvents riorEngineEvents) {
			ArrayList<String> result = new ArrayList<>();
			result.addAll(riorEngineEvents.getResultText());
			LogUtil.d("WaveVoiceDialog", "text = " + riorEngineEvents.getSrcText());
			RiorEngine.getInstance(MainActivity.this).setWaveRiorEngineEvents(riorEngineEvents);
			enterVoiceFragment(true);
		}
	};

	/**
	 * Wires the bottom bar. The four tab buttons and the voice button's plain click go to onClick,
	 * and the voice button also gets the long-click and touch listeners. The dialog is created
	 * here so the touch listener's finger-down can use it.
	 */
	private void initViewFragment(){
		if(mWaveVoiceDialog == null) {
			mWaveVoiceDialog = new NewWaveVoiceDialog(mContext);
			mWaveVoiceDialog.setOnVoiceWaveResult(mOnVoiceWaveResult);
		}
		
		club.setOnClickListener(this);
		chat.setOnClickListener(this);
		my.setOnClickListener(this);
		pelmenex.setOnClickListener(this);
		
		btnVoiceChat.setOnClickListener(this);
		btnVoiceChat.setOnLongClickListener(mOnVoiceLongClickListener);
		btnVoiceChat.setOnTouchListener(mOnVoiceTouchListener);
	}

	/**
	 * Switches to the voice tab without going through setTabSelection. A first visit creates the
	 * fragment with the pending push flag and the bottom bar's current height as arguments, then
	 * adds it. A later visit shows it only when another tab is current and passes on the push
	 * flag. isSound asks the fragment for its engine sound only when the fragment already existed,
	 * and hasNewPush is cleared at the end either way.
	 */
	private void enterVoiceFragment(boolean isSound) {
		FragmentTransaction transaction;
		btnVoiceChat.setImageResource(R.drawable.voice_table);
		btnVoiceChat.setPadding(0, 0, 0, 0);
		// Stops the bouncing push animation on the voice button, because entering the tab answers
		// the push.
		if(jumper != null){
			jumper.stopAnimations();
		}
		if (voiceFragment == null) {
			voiceFragment = new VoiceFragment();
			Bundle data = new Bundle();
			data.putBoolean("hasPush", hasNewPush);
			data.putInt("barHeight", bottomBar.getHeight());
			voiceFragment.setArguments(data);
			// clearSelection resets the four tab buttons. The voice button's own icon and padding
			// were already switched above.
			clearSelection();
			transaction = fragmentManager.beginTransaction();
			hideFragments(transaction);
			transaction.add(R.id.fl_content, voiceFragment);
			transaction.show(voiceFragment);
			transaction.commit();
			fgIndex = Tab_Type_Voice;
		} else {
			// An fgIndex of 2 is Tab_Type_Voice. When the voice tab is already showing, no
			// transaction is made and only the sound request below can run.
			if(fgIndex != 2){
				clearSelection();
				transaction = fragmentManager.beginTransaction();
				hideFragments(transaction);
				transaction.show(voiceFragment);
				transaction.commit();
				fgIndex = Tab_Type_Voice;
				voiceFragment.setNewPush(hasNewPush);
			}
			if(isSound)voiceFragment.addEngineSund();
		}

		hasNewPush = false;
	}

	@BindView(R.id.textHasAddApplyfor) TextView textHasAddApplyfor;
	
	/**
	 * Handed to each new club fragment so that the fragment can have the club tab selected and
	 * recorded in fgIndex.
	 */
	private MyClubFragment.UpdateTabClub mUpdateTabClub = new MyClubFragment.UpdateTabClub() {
		@Override
		public void updateTab(){
			fgIndex = Tab_Type_Club;
			setTabSelection(fgIndex);
		}
	};
	
	WeakHandler mHandlerUpdateAddApplyfor = new WeakHandler(new Handler.Callback() {
		@Override
		public boolean handleMessage(Message message) {
			setTextHasAddApplyfor(isHasAddApplyfor);
			return false;
		}
	});
	
	private boolean isHasAddApplyfor = false;
	private void setTextHasAddApplyfor(boolean isHas){
		if(isHas){
			textHasAddApplyfor.setText("");
			textHasAddApplyfor.setVisibility(View.VISIBLE);
		}else {
			textHasAddApplyfor.setVisibility(View.GONE);
		}
		
		if(mMyClubFragment != null){
			mMyClubFragment.sendSetTextHasAddApplyforMsg();
		}
	}
	
			
	private AddApplyforRemindManager.AddApplyforRemindManagerListener mAddApplyforRemindManagerListener = new AddApplyforRemindManager.AddApplyforRemindManagerListener() {
		@Override
		public void onHasAddApplyFor(boolean isHas) {
			LogUtil.d(TAG, "onHasAddApplyFor :"+isHas);
			if(textHasAddApplyfor != null){
				isHasAddApplyfor = isHas;
				mHandlerUpdateAddApplyfor.sendEmptyMessage(0);
			}
		}
	};

	/**
	 * Each tab button stores its tab id in fgIndex before switching, so the voice and push paths
	 * can tell which tab is current. The voice button's plain click falls to default and does
	 * nothing here, because the touch and long-click listeners do its work.
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.buttom_chat:
			fgIndex = Tab_Type_Main;
            setTabSelection(fgIndex);
			break;
		case R.id.buttom_pelmenex:   //智能 铁三角
			fgIndex = Tab_Type_Group;
			setTabSelection(fgIndex);
			break;
		case R.id.buttom_club:  // 运动 --> 智能 健康俱乐部 社区
			fgIndex = Tab_Type_Club;
			setTabSelection(fgIndex);
			break;
		case R.id.buttom_my:    //我的
			fgIndex = Tab_Type_My;
			setTabSelection(fgIndex);
			break;
		default:
			break;
		}
	}

	/**
	 * 设置tab的选择
	 *
	 * @param index
	 */
	private void setTabSelection(int index) {
		// Every switch starts from a blank state. All four icons are reset and every created
		// fragment is hidden in the same transaction, then only the chosen tab is highlighted and
		// its fragment added or shown. For example, the first tap on Tab_Type_My adds a new
		// MyFragment while hiding the home fragment created at launch.
		clearSelection();
		FragmentTransaction transaction = fragmentManager.beginTransaction();
		hideFragments(transaction);
		switch (index) {
			case Tab_Type_Main:
				// Highlighting a normal tab also returns the voice button to its idle icon, with
				// 25 dp top and 2 dp bottom padding. This undoes the zero padding set by
				// enterVoiceFragment.
				chat.setImageIcon(R.drawable.home_down);
				chat.setTextColor(getResources().getColor(R.color.home_tab_text_color));
				btnVoiceChat.setImageResource(R.drawable.vol_nor);
				btnVoiceChat.setPadding(0, Util.dip2px(this,25), 0, Util.dip2px(this,2));
				// Only the home tab is also rebuilt when its old fragment is no longer added. A
				// new presenter is then built around the new fragment and the task repository.
				if (mHomePageFragment == null || !mHomePageFragment.isAdded()) {
					mHomePageFragment = HomePageFragment1.newInstance("",
							"");
					transaction.add(R.id.fl_content, mHomePageFragment);
					// 实例化对象
					mHomePagePresenter = new HomePagePresnter(mHomePageFragment,
							DataRepositoryHelper.provideTasksRepository(getApplicationContext()));

				} else {
					transaction.show(mHomePageFragment);
				}
				break;
			case Tab_Type_Voice:
				KLog.e("voiceFragment " + voiceFragment);
				// Reached from onResume when a push is waiting. A new voice fragment gets inType 0
				// along with the push flag and the bar height, while an existing one is always
				// told there is a new push. The red dot is then hidden and the flag cleared, and
				// no bar button is highlighted.
				if (voiceFragment == null) {
					voiceFragment = new VoiceFragment();
					Bundle data = new Bundle();
					data.putInt("inType", 0);
					data.putBoolean("hasPush", hasNewPush);
					data.putInt("barHeight", bottomBar.getHeight());
					voiceFragment.setArguments(data);
					transaction.add(R.id.fl_content, voiceFragment);
				} else {
					voiceFragment.setNewPush(true);
					transaction.show(voiceFragment);
				}
				sCircular.setVisibility(View.INVISIBLE);
				hasNewPush = false;
				break;
			case Tab_Type_Group:
				pelmenex.setImageIcon(R.drawable.pelmenex_down);
				pelmenex.setTextColor(getResources().getColor(R.color.home_tab_text_color));
				btnVoiceChat.setImageResource(R.drawable.vol_nor);
				btnVoiceChat.setPadding(0, Util.dip2px(this,25), 0, Util.dip2px(this,2));
				if (mGroupFragment == null) {
					mGroupFragment = new GroupFragment();
					transaction.add(R.id.fl_content, mGroupFragment);
				} else {
					transaction.show(mGroupFragment);
				}
				break;
			case Tab_Type_Club:
				club.setImageIcon(R.drawable.healthy_down);
				club.setTextColor(getResources().getColor(R.color.home_tab_text_color));
				btnVoiceChat.setImageResource(R.drawable.vol_nor);
				btnVoiceChat.setPadding(0, Util.dip2px(this,25), 0, Util.dip2px(this,2));
				if (mMyClubFragment == null) {
					mMyClubFragment = new MyClubFragment();
					mMyClubFragment.setUpdateTabClub(mUpdateTabClub);
					transaction.add(R.id.fl_content, mMyClubFragment);
				} else {
					transaction.show(mMyClubFragment);
				}
				break;
			case Tab_Type_My:
				my.setImageIcon(R.drawable.my_down);
				my.setTextColor(getResources().getColor(R.color.home_tab_text_color));
				btnVoiceChat.setImageResource(R.drawable.vol_nor);
				btnVoiceChat.setPadding(0, Util.dip2px(this,25), 0, Util.dip2px(this,2));
				if (myFragment == null) {
					myFragment = new MyFragment();
					transaction.add(R.id.fl_content, myFragment);
				} else {
					transaction.show(myFragment);
				}
				break;
			default:
				break;
		}
		// Once the state is saved, commitAllowingStateLoss is used instead, and this tab change may
		// then be lost from saved state.
		try {
			if (fragmentManager.isStateSaved()) {
				transaction.commitAllowingStateLoss();
			} else {
				transaction.commit();
			}
		} catch (Exception e) {
			e.printStackTrace();
			transaction.commitAllowingStateLoss();
		}
	}

	/**
	 * Hides every tab fragment that has been created.
	 */
	private void hideFragments(FragmentTransaction transaction) {
		
		if (mHomePageFragment != null) {
			transaction.hide(mHomePageFragment);
		}if (myFragment != null) {
			transaction.hide(myFragment);
		}if (voiceFragment != null) {
			transaction.hide(voiceFragment);
		}if (mMyClubFragment != null) {
			transaction.hide(mMyClubFragment);
		}if (mGroupFragment != null) {
			transaction.hide(mGroupFragment);
		}

	}

	/**
	 * 重置底部按钮状态
	 */
	private void clearSelection() {
		// Leaves the voice button untouched, because each branch of setTabSelection and
		// enterVoiceFragment sets it.
		club.setImageIcon(R.drawable.healthy_nor);
		club.setTextColor(getResources().getColor(R.color.common_fragment_tab_whilt));
		chat.setImageIcon(R.drawable.home_nor);
		chat.setTextColor(getResources().getColor(R.color.common_fragment_tab_whilt));
		my.setImageIcon(R.drawable.my_nor);
		my.setTextColor(getResources().getColor(R.color.common_fragment_tab_whilt));
		pelmenex.setImageIcon(R.drawable.pelmenex_nor);
		pelmenex.setTextColor(getResources().getColor(R.color.common_fragment_tab_whilt));
	}

	private Context mContext;
	private LoginPresenterImpl loginPresenterImpl;
	private LoadingDialog loadingDialog;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		getWindow().setFormat(PixelFormat.TRANSLUCENT);
		mFirstTime = System.currentTimeMillis();

		if (savedInstanceState != null) {
			KLog.e("挂了开始");
		}

		// Passing null instead of savedInstanceState stops the fragment manager from restoring old
		// tab fragments after recreation. This keeps the fragment fields, all null at this point,
		// in step with what the manager holds, and the saved state is only logged.
		super.onCreate(null);

		AppManager.getAppManager().addActivity(this);

		// The light theme is applied after super.onCreate but before setContentView, which the
		// inflated layout needs in order to use it.
		if(!MelsaviaApplication.getNightModeSwitch())
			setTheme(R.style.AppBaseTheme_Light);

		setContentView(R.layout.layout_main);
		// Views must be bound here, before setTabSelection and initViewFragment touch the bar
		// buttons.
		ButterKnife.bind(this);
		StatusbarUtils.hideStatusBar(this);

		loadingDialog = new LoadingDialog(this, false,getResources().getString(R.string.home_data_sync));
		TAG1 = getClass().getSimpleName();
		
		// Must be set before the first setTabSelection call below.
		fragmentManager = getSupportFragmentManager();

		//注册EventBus
		EventBus.getDefault().register(this);

		Intent intent = getIntent();
		loginParams = intent.getIntExtra("params", 0);
		type = intent.getStringExtra("type");

		// mContext is needed by the login presenter, initViewFragment's dialog and message 1 of
		// the handler.
		mContext = this;
		loginPresenterImpl = new LoginPresenterImpl(mContext,this);

		// A null or empty type opens the home tab, and any other value opens the club tab.
		if (type == null || type.equals("")) {
			fgIndex = Tab_Type_Main;
            setTabSelection(fgIndex);
		}else {
			setTabSelection(Tab_Type_Club);
			fgIndex = Tab_Type_Club;
		}
		
		initViewFragment();
		
		// Queued rather than run directly, so mHandler's config work runs after onCreate returns.
		mHandler.sendEmptyMessage(1);

		PushUtils.DownloadPushMsg();
		PushUtils.initRegister(this);
		
		V3_userConfig.getInstance(mContext).setIsUpdate(false);
		V3_userConfig.getInstance(mContext).save(mContext);

		// With no saved device address, DeviceStatus(1) is posted right away. Message 2 still
		// posts DeviceStatus(2) later in every case.
		if(UserConfig.getInstance().getDerviceAddress()==null){
			EventBus.getDefault().post(new DeviceStatus(1));
		}


		RiorUploadUserData.getInstance(this).deleteFile();
		Log.d("testmain", "" + Thread.currentThread().getId());

		getPushData();
		WXEntryActivity.uploadStepsToService(getApplicationContext(), true);
		btnVoiceChat.setImageResource(R.drawable.vol_nor);
		registerWechat();
		// The alias download runs only when the stored request time is earlier than the current
		// Unix timestamp.
		if (V3_userConfig.getInstance().getRequestDeviceNameList() < new DateUtil().getUnixTimestamp())
			DownloadSetting.downloadAlias(0);
		// The club tab's page finds the user's club under "isClubMember", which this stores.
		ClubUtil.initClubMember(mContext);

		//保存统计使用app 的次数

		TB_AppStatistics tb_appStatistics = new TB_AppStatistics();
		// Records one app-use row keyed by user id, the statistics timestamp and type 1.
		// saveOrUpdate updates a row that matches all three and inserts one otherwise.
		// setToDefault makes LitePal write the upload column with its default value when it
		// updates.
		tb_appStatistics.setUid(UserConfig.getInstance().getNewUID());
		tb_appStatistics.setCount(UserStatisticsBiz.getInstance().statisticsUseAppCount(UserConfig.getInstance().getNewUID(), 1));
		tb_appStatistics.setTime(UserStatisticsBiz.getInstance().getTimeStamp());
		tb_appStatistics.setRecordDate(UserStatisticsBiz.getInstance().getStrDate());
		tb_appStatistics.setType(1);
		tb_appStatistics.setUpload(0);
		tb_appStatistics.setToDefault("upload");//设置存储项 某项设置为默认值
		tb_appStatistics.saveOrUpdate("uid=? and time=? and type=?", String.valueOf(UserConfig.getInstance().getNewUID()), String.valueOf(UserStatisticsBiz.getInstance().getTimeStamp()), String.valueOf(1));

		//饮水 与 饮食的 统计上传
		UserStatisticsBiz.getInstance().statisticsDrink();
		UserStatisticsBiz.getInstance().statisticsDiet();
		//使用app 次数 卡路里 饮食统计 一并上传
		UserStatisticsBiz.getInstance().upData();

		// The guide that highlights the my button appears only on first launch. The pref flag is
		// saved right after show, so later launches skip it.
		boolean aBoolean = PrefUtil.getBoolean(this, PrefUtil.GuideNotFirst);
		if (!aBoolean) {
			NewbieGuide.with(this)
					.setLabel("guide1")//设置引导层标示，区分多个引导层，必传！否则报错
					.addHighLight(my, HighLight.Type.RECTANGLE)//增加高亮某个view，并使用矩形轮廓（这里只要设置target，其他参数配置有默认值）
					.alwaysShow(true)//总是显示，调试时可以打开（因为同一种context只会显示一次高亮引导）
					.setLayoutRes(R.layout.view_guide)//自定义的提示layout
					.setEveryWhereCancelable(true)//能否点击任意区域关闭 默认 false
					.show();
			PrefUtil.save(this, PrefUtil.GuideNotFirst, true);

		}
		initPermission();

		// Clears Glide's in-memory image cache once setup is done.
		Glide.get(this).clearMemory();
	}
	/**
	 * Asks for location permission through PermissionsUtils. Both outcomes are only logged.
	 */
	private void initPermission() {
		PermissionsUtils.handleLOCATION(this, new PermissionsUtils.PermissinCallBack() {// 动态权限
			@Override
			public void callBackOk() {
				KLog.i( "onPermissionGranted()");
			}
			@Override
			public void callBackFial() {
				KLog.i( "onPermissionDenied()");
			}
		});
	}

	/**
	 * Queues a DownloadFamilyTask on the shared background up/download manager instead of running
	 * it on the main thread.
	 */
	private void getPushData(){
		DownloadFamilyTask familyTask = new DownloadFamilyTask(mContext);
		BackgroundThreadManager_upOrdown.getInstance().addTask(familyTask);
	}

	 /**
	 * 微信注册
	 */
	 private void registerWechat() {
		// Binding is attempted only when checkRegisterWecht passes. After one successful bind the
		// registered flag is set, so later launches skip the network call.
		if(checkRegisterWecht()){
			bindWechat();
		}
	}

	/**
	 * 绑定微信
	 */
	private void bindWechat() {
		// Posts the stored WeChat open id, token and user id as the request body. Only a
		// successful HTTP response sets the registered flag, which is saved with the application
		// instance rather than this activity. A failure is written to the log file and the flag
		// stays false, so the next launch tries again.
		HashMap<String,Object> requestParams = new HashMap<>();
		WxBindRequest request = new WxBindRequest();
		request.setOpenid(V3_userConfig.getInstance().getWechatOpenId());
		request.setToken(V3_userConfig.getInstance().getWechatToken());
		request.setUid(UserConfig.getInstance().getNewUID());
		requestParams.put("body",request);
		Call<RetcodeMessage> call = APIFactory.getInstance().postWx("com.pelmenex.weixin",requestParams);
		call.enqueue(new com.telrevio.healthy.network.apiServer.Callback<RetcodeMessage>() {
			@Override
			public void onResponse(Call<RetcodeMessage> call, Response<RetcodeMessage> response) {
				if(response != null && response.isSuccessful()){
					V3_userConfig.getInstance().setIsRegisterWechat(true);
					V3_userConfig.getInstance().save(MelsaviaApplication.getInstance());
				}
			}
			@Override
			public void onFailure(Call<RetcodeMessage> call, Throwable t) {
				LogUtil.file("wechat register error : "+t.toString());
			}
		});
	}

	/**
	 * 检查是否需要注册微信
	 * @return
	 */
	private boolean checkRegisterWecht() {
		// All four conditions must hold: not yet registered, a non-empty open id, a non-empty
		// token and a positive user id. For example, a user with uid 0 is never bound, even when
		// both WeChat values are stored.
		return !V3_userConfig.getInstance().getIsRegisterWechat() &&
			!TextUtils.isEmpty(V3_userConfig.getInstance().getWechatOpenId()) &&
			!TextUtils.isEmpty(V3_userConfig.getInstance().getWechatToken()) &&
			UserConfig.getInstance().getNewUID() > 0;
	}

	@Override
	public void showProgress() {

	}

	@Override
	public void hideProgress() {

	}

	@Override
	public void loginError(int type) {

	}

	@Override
	public void oauthLoginType(int qqOrWx){

	}

	/**
	 * Marks the first-run step as done in UserConfig and saves it.
	 */
	@Override
	public void navigateToHome() {
		// ----以下代码为完成引导页------------------
		UserConfig.getInstance(mContext).setFirst(true);
		UserConfig.getInstance(mContext).save(mContext);
	}


	@Override
	protected void onStart() {
		super.onStart();
		// Each start copies a non-empty stored device address into V3_userConfig as fm_mac,
		// keeping the two configs in step.
		if (!TextUtils.isEmpty(UserConfig.getInstance().getDerviceAddress())) {
			V3_userConfig.getInstance().setFm_mac(UserConfig.getInstance().getDerviceAddress());
			V3_userConfig.getInstance().save(mContext);
		}
	}

	private long mFirstTime;
	/**
	 * Time of the last back press that showed the exit hint. It starts at 0, so the first press
	 * always shows the hint.
	 */
	private long exitTime = 0;

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean flag = false;
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
			// Exit needs two presses within two seconds. A press more than 2000 ms after the last
			// hint shows the hint again and resets the clock. For example, presses at 0 ms and
			// 1500 ms exit, while presses at 0 ms and 2500 ms just show the hint twice.
			if ((System.currentTimeMillis() - exitTime) > 2000) {
				Toast.makeText(getApplicationContext(), "再按一次助手进入后台", Toast.LENGTH_SHORT).show();
				exitTime = System.currentTimeMillis();
			} else {
				// On the second press the task moves to the background before the activity
				// finishes. With message push turned off, DeviceStatus(3) is posted and
				// TimeService is stopped. With push on, DeviceStatus(2) is posted and the service
				// keeps running.
				moveTaskToBack(false);

				if(!V3_userConfig.getInstance(mContext).isMessagePush()) {
					EventBus.getDefault().post(new DeviceStatus(3));
					Intent intent = new Intent(this,TimeService.class);
					stopService(intent);
				}else {
					EventBus.getDefault().post(new DeviceStatus(2));
				}
				finish();
				// The presenter exists only if the home tab was built, so the receiver stop and
				// the removal of the share image depend on it.
				if(mHomePagePresenter != null){
					mHomePagePresenter.stopTimeReceiver();
					DFileUtil.removeFile("sharePic.jpg");
				}
			}
			// Back presses are always consumed here, and every other key goes to the default
			// handling.
			flag = true;
		}
		else {
			flag = super.onKeyDown(keyCode, event);
		}
		return flag;
	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
		KLog.e("------------------LLLL-------");
		KLog.e("push_type " + MelsaviaApplication.getInstance().push_type);
		// A push_type other than -1 means a push is waiting. The voice tab is then opened with the
		// new-push flag, and push_type is reset to -1 so the next resume does not open the tab
		// again.
		if (MelsaviaApplication.getInstance().push_type != -1) {
			KLog.e("  推送无连接 小微页面显示  ");
			hasNewPush = true;
			fgIndex = Tab_Type_Voice;
			setTabSelection(Tab_Type_Voice);
			MelsaviaApplication.getInstance().push_type = -1;
		}
	}

	@Override
	public void onStop() {
		super.onStop();
		LogUtil.d("onStop");
	}

	@Override
	public void onPause() {
		super.onPause();
		LogUtil.d("onPause");
		MobclickAgent.onPause(this);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Steps are uploaded again on teardown, as at startup.
		WXEntryActivity.uploadStepsToService(getApplicationContext(), true);
		//取消订阅
		EventBus.getDefault().unregister(this);
		// Removes this activity from AppManager's list, balancing addActivity in onCreate.
		AppManager.getAppManager().removeActivity(this);
		BaseUtils.clear();
	}


	/**
	 * 设置底部导航栏
	 */
	public void onEventMainThread(H5bottomBar event){

		// INVISIBLE keeps the bar's space in the layout, unlike GONE, so hiding the bar does not
		// resize the content area.
		if(event.isBarFlag()){
			bottomBar.setVisibility(View.VISIBLE);
		}else{
			bottomBar.setVisibility(View.INVISIBLE);
		}
	}

	private int notiType = 17;

	/**
	 * 推送点击红点
	 * @param events
	 */
	public void onEventMainThread(VoicePush events){
		LogUtil.d("透传消息 收到消息了哦");
		// Off the voice tab, the flag waits for the next voice visit, and the voice button starts
		// bouncing when the event asks for it. The VoiceJumper is created and attached only once
		// and then reused. On the voice tab, the fragment is told straight away and the flag is
		// cleared.
		hasNewPush = true;

		if(fgIndex !=Tab_Type_Voice){
			if(events.isJump()){
				if(jumper == null){
					jumper = new VoiceJumper(300, 30);
					jumper.attachToView(btnVoiceChat);
				}
				btnVoiceChat.setImageResource(R.drawable.vol_nor);
				btnVoiceChat.setPadding(0, Util.dip2px(this,25), 0, Util.dip2px(this,2));
				jumper.startAnimations();
			}
		}else {
			if(voiceFragment != null) {
				voiceFragment.setNewPush(hasNewPush);
				hasNewPush = false;
			}
		}
	}
	VoiceJumper jumper;

	public void onEventMainThread(PassthroughPojo events) {
	}

	/**
	 * 本地通知
	 */
	private void pushNotification(PassthroughPojo events) {
		if (events.getTitle() != null) {
			NotificationManager mNotificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
			NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(this);
			Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.icon_notification);
			mBuilder.setContentTitle(getString(R.string.notification_title))
					.setContentText(events.getTitle())
					.setTicker(events.getTitle())
					.setWhen(System.currentTimeMillis())
					.setPriority(0)
					.setOngoing(false)
					.setDefaults(Notification.DEFAULT_VIBRATE)
					.setLargeIcon(bitmap)
					.setSmallIcon(R.drawable.icon_pelmenex);

			Notification notification = mBuilder.build();
			notification.flags = Notification.FLAG_AUTO_CANCEL;
			mNotificationManager.notify(notiType, notification);
			notiType++;
		}
	}

	/** 同步睡眠数据消息 */
	public void onEventMainThread(HomeMoveUpdateHealthyScore event){
		// Update_Sleep_Final adds the React Native sleep view only once, as a 1 by 1 pixel child
		// of the window's content view, so it runs without taking visible space. Sleep_Trans_OK
		// posts an updatesleep event and saves the current count of raw sleep rows under
		// Update_Sleep_Trans_Count.
		if("Update_Sleep_Final".equals(event.type)){
			KLog.e("Update_Sleep_Final ");
			if(rnSleepView == null) {
				rnSleepView = BaseUtils.getRNSleepView(this);
				rootView = (ViewGroup) getWindow().getDecorView().findViewById(android.R.id.content);
				rootView.addView(rnSleepView, new ViewGroup.LayoutParams(1, 1));
			}
		}else if("Sleep_Trans_OK".equals(event.type)){
			EventBus.getDefault().post(new HomeMoveUpdateHealthyScore("updatesleep"));
			int count = DataSupport.count(Rn_sleep_data_initial.class);
			KLog.e("睡眠加载完毕 保存 当前 原始 睡眠 数量 " + count);
			PrefUtil.save(this, "Update_Sleep_Trans_Count", count);
		}

	}

	/**
	 * 显示默认提示语
	 */
	public void showDialog() {
		// A null message makes the dialog show its default text, the one set in onCreate.
		showDialog(null);
	}
	/**
	 * 自定义提示语显示
	 *
	 */
	public void showDialog(String msg) {
		if (loadingDialog != null && !loadingDialog.isShowing()) {// 在调用对话框的时候，判断一下是否已经存在当前对话框。
			if(TextUtils.isEmpty(msg)){
				loadingDialog.show();
			}else{
				loadingDialog.show(msg);
			}
		}
	}

	/**
	 * 加载完毕，关闭对话框
	 */
	public void dismissDialog() {
		// Dismissal is delayed by 1000 ms through weakHandler, so the dialog stays up for a second
		// after this call. If the dialog has already closed, the message does nothing.
		weakHandler.sendEmptyMessageDelayed(1, 1000);
	}

	WeakHandler weakHandler = new WeakHandler(new Handler.Callback() {
		@Override
		public boolean handleMessage(Message msg) {
			if(loadingDialog != null && loadingDialog.isShowing()){
				loadingDialog.dismiss();
			}
			return false;
		}
	});

	public void onEventMainThread(DShowDialog dShowDialog){
		// Only events whose target equals TAG1, this class's simple name, are handled, so dialog
		// requests meant for other screens are ignored here.
		if(TAG1.equals(dShowDialog.target)){
			KLog.e("Main DShowDialog "+dShowDialog.target+"  "+TAG1);
			if(dShowDialog.status){
				showDialog();
			}else{
				dismissDialog();
			}
		}
	}

	private HomeReceiver mHomeKeyReceiver;

	private void registerHomeKeyReceiver(Context context) {
		LogUtil.i("registerHomeKeyReceiver");
		mHomeKeyReceiver = new HomeReceiver();
		IntentFilter homeFilter = new IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
		context.registerReceiver(mHomeKeyReceiver, homeFilter);
	}

	private void unregisterHomeKeyReceiver(Context context) {
		LogUtil.i("unregisterHomeKeyReceiver");
		if (null != mHomeKeyReceiver) {
			context.unregisterReceiver(mHomeKeyReceiver);
		}
	}



	private class MyHandler extends Handler{
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			if(msg.what == 1){
				deviceName = UserConfig.getInstance(MainActivity.this).getDerviceName();
				deviceAddress = UserConfig.getInstance(MainActivity.this).getDerviceAddress();
				UserConfig.getInstance(mContext).setReflush(true);
				UserConfig.getInstance(mContext).setAppVision(Util.getClientVersionCode(mContext));
				UserConfig.getInstance(mContext).save(mContext);

				if (UserConfig.getInstance(mContext).isSpalish()) {
		            UserConfig.getInstance(mContext).setSpalish(false); // 是否需开 splashActivity
		            UserConfig.getInstance(mContext).save(mContext);
		        }
				try {
					Intent service = new Intent(MainActivity.this,TimeService.class);
					startService(service);
				} catch (Exception e) {
					e.printStackTrace();
				}
				mHandler.sendEmptyMessageDelayed(2, 3000);

				// 转入声音模式
				mApp = new WeakReference<Context>(mContext);
				aManager = (AudioManager) mApp.get().getSystemService(Context.AUDIO_SERVICE);
	            UserConfig.getInstance(mContext).setRingModel(aManager.getRingerMode());
	            UserConfig.getInstance(mContext).save(mContext);

				if (deviceAddress == null && deviceName == null) {
					UserConfig.getInstance(MainActivity.this).setConnectOk("");
					UserConfig.getInstance(mContext).save(mContext);
				}else{
					UserConfig.getInstance(MainActivity.this).setConnectOk("YY");
	                UserConfig.getInstance(mContext).save(mContext);
				}

				MobclickAgent.setDebugMode(false);
		        MobclickAgent.openActivityDurationTrack(false);
				V3_userConfig.getInstance().save(mContext);
				if (V3_userConfig.getInstance(mContext).isBleFlag()) {
					Constants.Debug.DEBUG = true;
					Constants.Debug.LOG_FLAG = true;
				} else {
					Constants.Debug.DEBUG = false;
					Constants.Debug.LOG_FLAG = false;
				}
				if (V3_userConfig.getInstance(mContext).isAppFlag()) {
					com.telrevio.healthy.util.Constants.Debug.DEBUG = true;
					com.telrevio.healthy.util.Constants.Debug.flag = true;
				} else {
					com.telrevio.healthy.util.Constants.Debug.DEBUG = false;
					com.telrevio.healthy.util.Constants.Debug.flag = false;
				}

				if(!V3_userConfig.getInstance().getNotificationSync().equalsIgnoreCase(new DateUtil().getYyyyMMddDate())){
					if(!BluetoothUtil.isConnected()){
						UserConfig.getInstance().setDailyStep(null);
						UserConfig.getInstance().setDailycalory("0");
						UserConfig.getInstance().save(mContext);
					}
					V3_userConfig.getInstance().setNotificationSync(new DateUtil().getYyyyMMddDate());
					V3_userConfig.getInstance().save(mContext);
				}
			}else if(msg.what == 2){
				EventBus.getDefault().post(new DeviceStatus(2));
			}
		}

	}


}
