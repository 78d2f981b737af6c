/*
 * A notification listener service that, each time a notification is posted, re-reads the whole
 * active list and forwards new ticker texts to a connected wristband. The latest active array is
 * kept in the static list mCurrentNotifications at index 0, together with its count.
 * getCurrentNotifications and a private broadcast receiver read that array; the receiver uses it
 * to cancel the last notification or all of them. updateCurrentNotifications sorts notifications
 * by package: SMS-like packages go through showSms, the QQ and WeChat packages configured in
 * UserConfig are stored through SoftPushDAO and sent, and other packages are sent only if
 * SoftPushDAO.query knows them. Repeats are skipped by comparing the ticker with the last text
 * UserConfig saved for that channel, and for other apps also with the list strs, which
 * onNotificationRemoved clears.
 */
package com.telrevio.healthy.receiver;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.service.notification.NotificationListenerService;
import android.service.notification.StatusBarNotification;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.pelmenex.android_pelmenex_ble.bluetooth.WristBandDevice;
import com.telrevio.healthy.common.MelsaviaApplication;
import com.telrevio.healthy.dao.DaoFactory;
import com.telrevio.healthy.dao.SoftPushDAO;
import com.telrevio.healthy.moldel.DateUtil;
import com.telrevio.healthy.moldel.FMdeviceInfo;
import com.telrevio.healthy.moldel.PushSoft;
import com.telrevio.healthy.moldel.UserConfig;
import com.telrevio.healthy.util.LogUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/** 
 * @ClassName: NotificationMonitorTest 
 * @Description: 监听第三软件是否发送消息通知
 *  
 */
 // 判断手机当前通知列表和可以通知的事件，读取通知栏中的内容
public class NotificationMonitorTest extends NotificationListenerService {
	/**
	 * Sent with a "command" extra of "cancel_last" or "cancel_all".
	 */
	public static final String ACTION_NLS_CONTROL = "com.telrevio.healthy.NLSCONTROL";
	private static final int EVENT_UPDATE_CURRENT_NOS = 0;
	/**
	 * Created with the service so that onDestroy unregisters the same instance onCreate
	 * registered.
	 */
	private CancelNotificationReceiver mReceiver = new CancelNotificationReceiver();
	public static StatusBarNotification mPostedNotification;
	public static StatusBarNotification mRemovedNotification;
	/**
	 * Used as a one-slot holder: index 0 holds the array from the latest getActiveNotifications
	 * call. It is static so getCurrentNotifications can read it without an instance.
	 */
	public static List<StatusBarNotification[]> mCurrentNotifications = new ArrayList<StatusBarNotification[]>();
	/**
	 * Set to the length of the slot-0 array each time that array is replaced, so the two always
	 * describe the same snapshot.
	 */
	public static int mCurrentNotificationsCounts = 0;	// 当前接收到的通知消息的个数
	public String stringSms = "";
	public String stringQQ = "";
	public String stringWechat = "";
	public String softOther = "";
	/**
	 * Ticker texts from other apps already sent since the last removal callback.
	 */
	private List<String> strs = new ArrayList<String>();
	private Context mContext;
	private SoftPushDAO softDao;
	/**
	 * Re-parsed from the UserConfig JSON before each use, so it reflects the stored device info at
	 * that moment.
	 */
	private FMdeviceInfo fMdeviceInfo;

	@Override
	public void onCreate() {
		super.onCreate();
		LogUtil.i( "onCreate..." );
		IntentFilter filter = new IntentFilter();
		filter.addAction( ACTION_NLS_CONTROL );
		// The flag argument exists only from API 33, so older releases use the two-argument form.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
			registerReceiver( mReceiver, filter, Context.RECEIVER_NOT_EXPORTED );
		} else {
			registerReceiver( mReceiver, filter );
		}
		this.mContext = this;
		// Queued rather than called directly, so the first snapshot is taken on the handler's
		// looper after onCreate returns.
		mMonitorHandler.sendMessage( mMonitorHandler.obtainMessage( EVENT_UPDATE_CURRENT_NOS ) );
		// Because the queued update above runs only after onCreate returns, softDao is set before
		// the update uses it.
		softDao = (SoftPushDAO) DaoFactory.getInstance( mContext ).getDAO( 15 );
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		unregisterReceiver( mReceiver );
	}
	
	class CancelNotificationReceiver extends BroadcastReceiver{
		@Override
		public void onReceive(Context context, Intent intent) {
			// A broadcast with no action is ignored, so the equals call below never runs on null.
			if( intent == null || intent.getAction() == null )
				return;
			if( intent .getAction().equals( ACTION_NLS_CONTROL ) ){
				String command = intent.getStringExtra( "command" );	// 获取当前Intent中是否有特定标识“command”字段
				// TextUtils.equals accepts a null command; a missing or unknown command matches
				// neither branch and does nothing.
				if( TextUtils.equals( command, "cancel_last" ) ){
					if( mCurrentNotifications != null && mCurrentNotificationsCounts >= 1 ){	// 若限界条件满足，则取消其中最后一条通知消息
						// Cancels the last element of the stored snapshot. With a count of 3 this
						// is element 2. The snapshot may be older than the system's current list.
						StatusBarNotification sbnn = getCurrentNotifications()[mCurrentNotificationsCounts-1];
						cancelNotification( sbnn.getPackageName(), sbnn.getTag(), sbnn.getId() );
					}
				} else if( TextUtils.equals( command, "cancel_all" ) ){
					cancelAllNotifications();
				}
			}
		}	
	}
	
	@Override
	public IBinder onBind(Intent intent) {
		LogUtil.i( "onBind..." );
		return super.onBind(intent);
	}

	@Override
	@SuppressLint("NewApi")
	// 接收一条通知消息时回调
	public void onNotificationPosted(StatusBarNotification sbn) {
		boolean isConnect = MelsaviaApplication.resetConnect;
		// Re-reads and re-examines every active notification, not just sbn; the saved-text checks
		// keep already-sent texts from going out again.
		updateCurrentNotifications();// 更新消息通知
		LogUtil.i( "have " + mCurrentNotificationsCounts + "onNotificationPosted active notifications" );
		mPostedNotification = sbn;
		LogUtil.i( "ID :" + sbn.getId() + "\t"+sbn.getNotification().tickerText +"\t"+sbn.getPackageName());
	}

	@Override
	// 当有一条通知被删除的时候，记录该通知并清空已推送内容列表
	public void onNotificationRemoved(StatusBarNotification sbn) {
		LogUtil.d( "have " + mCurrentNotificationsCounts + "removed... active notifications"  );
		mRemovedNotification = sbn;
		// Clearing strs lets texts from other apps be sent again after any notification is
		// removed.
		strs.clear();
	}

	/**
	 * Built without an explicit looper, so it uses the looper of the thread that creates the
	 * service; only EVENT_UPDATE_CURRENT_NOS is acted on.
	 */
	private Handler mMonitorHandler = new Handler(){
		@Override
		public void handleMessage( Message msg) {
			switch( msg.what ){
			case EVENT_UPDATE_CURRENT_NOS:{
				updateCurrentNotifications();
			} break;
			default:
				break;
			}
		}
	};

	/**
	 * @Method: updateCurrentNotifications 
	 * @Description: 更新通知列表或处理某些软件的通知提醒
	 *  
	 * @return void
	 */
	private void updateCurrentNotifications(){
		try {
			// Any exception from here on, from a null array to a bad device JSON, ends the whole
			// pass at the catch below, and the remaining notifications are not processed.
			StatusBarNotification[] activeNos = getActiveNotifications();// 返回当前通知列表
			// Creates slot 0 on the first call so that set(0) does not throw.
			if( mCurrentNotifications.size() == 0 )
					mCurrentNotifications.add( null );
			mCurrentNotifications.set( 0, activeNos );// 将通知存放在mCurrentNotification里面,
			mCurrentNotificationsCounts = activeNos.length;
			StatusBarNotification[] nos = mCurrentNotifications.get( 0 );//nos表示现在最新的通知消息
			
			for( int i = 0; i < nos.length; i++ ){
				// Notifications without ticker text are skipped entirely, including QQ and WeChat
				// ones.
				if( nos[i].getNotification().tickerText == null ){
					continue;
				}
				// Matches any package whose name contains the configured ApkPackage as a
				// substring.
				if( UserConfig.getInstance( mContext ).getApkPackage() != null &&
					nos[i].getPackageName().indexOf( UserConfig.getInstance( mContext ).getApkPackage() ) > -1 ){
					// The ticker is saved to UserConfig before showSms is called, so later passes
					// over the same notification hit the equal-text continue.
					if( MelsaviaApplication.smsAlert ){	// 判断是否有短信定义的特定通知的标志
						//发送短信
						if( UserConfig.getInstance(mContext).getMessageSms().equalsIgnoreCase( nos[i].getNotification().tickerText.toString())){
							continue;
						}else{
							stringSms = nos[i].getNotification().tickerText.toString();
							UserConfig.getInstance(mContext).setMessageSms( stringSms );
							UserConfig.getInstance( mContext ).save( mContext );
							showSms( nos[i] );
						}	
					}
				}else{
					// Other SMS sources are checked only while ApkPackage is set: names containing
					// sms, SMS, mms or MMS, plus the contacts and Huawei message packages.
					if( MelsaviaApplication.smsAlert ){
						if( UserConfig.getInstance( mContext ).getApkPackage()!= null ){
							if( nos[i].getPackageName().indexOf( "sms" ) > -1 || 
									nos[i].getPackageName().indexOf( "SMS" ) > -1 || 
									nos[i].getPackageName().indexOf( "MMS" ) > -1 || 
									nos[i].getPackageName().indexOf( "mms" ) > -1 ){
								//发送短信
								if( UserConfig.getInstance(mContext).getMessageSms().equalsIgnoreCase( nos[i].getNotification().tickerText.toString())){
									continue;
								}else{
									stringSms = nos[i].getNotification().tickerText.toString();
									UserConfig.getInstance(mContext).setMessageSms( stringSms );
									UserConfig.getInstance( mContext ).save( mContext );
								
									showSms( nos[i] );
								}
							}
							if( nos[i].getPackageName().indexOf( "com.android.contacts" ) > -1 ){
								if( !UserConfig.getInstance(mContext).getMessageSms().equalsIgnoreCase( nos[i].getNotification().tickerText.toString())){
									//发送短信
									stringSms = nos[i].getNotification().tickerText.toString();
									UserConfig.getInstance(mContext).setMessageSms( stringSms );
									UserConfig.getInstance( mContext ).save( mContext );
									showSms( nos[i] );
								}
							}
							if( nos[i].getPackageName().indexOf( "com.huawei.message" ) > -1 ){
								//华为短信发送短信通知
								//发送短信
								if( UserConfig.getInstance(mContext).getMessageSms().equalsIgnoreCase( nos[i].getNotification().tickerText.toString())){
									continue;
								}else{
									stringSms = nos[i].getNotification().tickerText.toString();
									UserConfig.getInstance(mContext).setMessageSms( stringSms );
									UserConfig.getInstance( mContext ).save( mContext );
									showSms( nos[i] );
								}
								
							}
							
						}
					}
				}
				
				
				// Reached only by notifications that no continue above has skipped.
				LogUtil.i( "========================" + nos[i].getPackageName() ); 
				 
				// An exact, case-insensitive package match; nothing is saved or sent unless the
				// band reports itself connected.
				if( nos[i].getPackageName().equalsIgnoreCase(UserConfig.getInstance( mContext).getQqPackageName() ) ){
					if(WristBandDevice.getInstance( mContext ).isConnected()){
						LogUtil.i( "==========ticker==========" + nos[i].getNotification().tickerText );
						 if( UserConfig.getInstance( mContext ).getMessageQq().equalsIgnoreCase(nos[i].getNotification().tickerText.toString()) ){
							 LogUtil.i( "========================" + nos[i].getNotification().tickerText );
							 continue;
						 }else{
							 stringQQ = nos[i].getNotification().tickerText.toString();
							 UserConfig.getInstance(mContext).setMessageQq( stringQQ );
							 UserConfig.getInstance( mContext ).save( mContext );
							 // A result of 0 or less counts as no stored row for this uid and
							 // text. The row is then inserted, and deleteDatabyDate is called with
							 // the same uid and today's date.
							 if( softDao.queryMessagePush( new StringBuilder().append(UserConfig.getInstance( mContext ).getNewUID()).toString(), stringQQ ) <= 0 ){ //没有重复
								 PushSoft entity = new PushSoft();
								 DateUtil date = new DateUtil( new Date() );
								 entity.setUid( new StringBuilder().append(UserConfig.getInstance( mContext ).getNewUID()).toString() );
								 entity.setYear( date.getYear() );
								 entity.setMonth( date.getMonth() );
								 entity.setDay( date.getDay() );
								 entity.setMessage( stringQQ );
								 softDao.insert( entity );
								 softDao.deleteDatabyDate( new StringBuilder().append(UserConfig.getInstance( mContext ).getNewUID()).toString(), date.getYear(), date.getMonth(), date.getDay() );
								 // Sending to the band also needs the newAPI flag and non-empty
								 // device info whose model contains "5+", "V6" or "I7".
								 if(MelsaviaApplication.newAPI){
									 LogUtil.i("QQ发过来的信息里面："+stringQQ+"===="+stringQQ.length());
									 if(!TextUtils.isEmpty(UserConfig.getInstance(mContext).getDevicesInfo())){
											fMdeviceInfo = jsonToFMdeviceInfo( UserConfig.getInstance(mContext).getDevicesInfo());
											if(fMdeviceInfo.getModel().indexOf("5+") != -1
												||fMdeviceInfo.getModel().indexOf("V6") != -1
												||fMdeviceInfo.getModel().indexOf("I7") != -1 ){
												// Weighted length: chars below 64 and from 97 to 127
												// count 1, while 64 to 96 and 128 or above count 3.
												// So "A1中" counts 3+1+3=7. When adding char j pushes
												// the total past 198, chars from j onward are
												// dropped; 67 CJK chars reach 201 at j=66, leaving
												// 66 chars.
												int len = 0;
												for(int j = 0;j<stringQQ.length();j++){
													if(stringQQ.charAt(j)>=64){
														if(stringQQ.charAt(j)>=128 || stringQQ.charAt(j)<='`'){
															len+=3;
														}else{
															len++;
														}
													}else{
														len++;
													}
													if(len>198){
														stringQQ = stringQQ.substring(0, j);
														break;
													}
												}
												// Sent with code 0x02 and the prefix "QQ|".
												WristBandDevice.getInstance( mContext ).writeWristBandFontLibrary( mContext, 0x02, "QQ|" + stringQQ );
											}
										 }
								 }  
							 }
						 }
					}
					 
				} else if( nos[i].getPackageName().equalsIgnoreCase(UserConfig.getInstance( mContext).getWeiChatPackageName() ) ){
					if(WristBandDevice.getInstance( mContext ).isConnected()){
						if( UserConfig.getInstance( mContext ).getMessageWechat().equalsIgnoreCase(nos[i].getNotification().tickerText.toString()) ){
							continue;
						}else{
							stringWechat = nos[i].getNotification().tickerText.toString();
							UserConfig.getInstance(mContext).setMessageWechat( stringWechat );
							UserConfig.getInstance( mContext ).save( mContext );
							// Same store-then-send flow as the QQ branch, using the saved WeChat
							// text for the repeat check.
							if( softDao.queryMessagePush( new StringBuilder().append(UserConfig.getInstance( mContext ).getNewUID()).toString(), stringWechat ) <= 0 ){ //没有重复
								 PushSoft entity = new PushSoft();
								 DateUtil date = new DateUtil( new Date() );
								 entity.setUid( new StringBuilder().append(UserConfig.getInstance( mContext ).getNewUID()).toString() );
								 entity.setYear( date.getYear() );
								 entity.setMonth( date.getMonth() );
								 entity.setDay( date.getDay() );
								 entity.setMessage( stringWechat );
								 softDao.insert( entity );
								 softDao.deleteDatabyDate( new StringBuilder().append(UserConfig.getInstance( mContext ).getNewUID()).toString(), date.getYear(), date.getMonth(), date.getDay() );
								 if(MelsaviaApplication.newAPI){
									 if(!TextUtils.isEmpty(UserConfig.getInstance(mContext).getDevicesInfo())){
											fMdeviceInfo = jsonToFMdeviceInfo( UserConfig.getInstance(mContext).getDevicesInfo());
											if(fMdeviceInfo.getModel().indexOf("5+") != -1
												||fMdeviceInfo.getModel().indexOf("V6") != -1
												||fMdeviceInfo.getModel().indexOf("I7") != -1 ){
												int len = 0;
												for(int j = 0;j<stringWechat.length();j++){
													if(stringWechat.charAt(j)>=64){
														if(stringWechat.charAt(j)>=128 || stringWechat.charAt(j)<='`'){
															len+=3;
														}else{
															len++;
														}
													}else{
														len++;
													}
													if(len>198){
														stringWechat = stringWechat.substring(0, j);
														break;
													}
												}
												// Same 198 weighting cut as for QQ, sent with the
												// prefix "微信|".
												WristBandDevice.getInstance( mContext ).writeWristBandFontLibrary( mContext, 0x02, "微信|" + stringWechat );
											}
										 }
								 }  
							 }
						}
					}
					
				} else{
					// Other apps are handled only when softDao.query returns a record for their
					// package.
					if(softDao.query( nos[i].getPackageName() )!= null){
						if(WristBandDevice.getInstance( mContext ).isConnected()){
							// getMessagePushError holds the last text sent for other apps, which
							// is compared with the ticker here.
							if(UserConfig.getInstance( mContext ).getMessagePushError().equalsIgnoreCase(nos[i].getNotification().tickerText.toString())){//防止重复
								continue;
							}
							if(!strs.contains( nos[i].getNotification().tickerText.toString() ) ){
								softOther = nos[i].getNotification().tickerText.toString();
								if( !strs.contains( softOther ) ){
									strs.add( softOther );
								}
								UserConfig.getInstance(mContext).setMessagePushError( softOther );
								UserConfig.getInstance( mContext ).save( mContext );
								LogUtil.i("info",softOther);
								
								// Unlike the QQ and WeChat branches, this send does not check the
								// newAPI flag.
								if(!TextUtils.isEmpty(UserConfig.getInstance(mContext).getDevicesInfo())){
									fMdeviceInfo = jsonToFMdeviceInfo( UserConfig.getInstance(mContext).getDevicesInfo());
									if(fMdeviceInfo.getModel().indexOf("5+") != -1
										||fMdeviceInfo.getModel().indexOf("V6") != -1
										||fMdeviceInfo.getModel().indexOf("I7") != -1 ){
										int len = 0;
										// An empty ticker is saved and recorded in strs but not
										// sent.
										if(softOther.length()==0)continue;
										for(int j = 0;j<softOther.length();j++){
											if(softOther.charAt(j)>=64){
												if(softOther.charAt(j)>=128 || softOther.charAt(j)<='`'){
													len+=3;
												}else{
													len++;
												}
											}else{
												len++;
											}
											if(len>198){
												softOther = softOther.substring(0, j);
												break;
											}
										}
										// Other-app texts are sent with no prefix.
										WristBandDevice.getInstance( mContext ).writeWristBandFontLibrary( mContext, 0x02, softOther );
									}
								 }
							}
						}
					}
				}
			}
		} catch(Exception e){
			// A failure logs and abandons the rest of the pass; the snapshot and count set before
			// the failure stay in place.
			LogUtil.e( "Should not be here!!" );
			e.printStackTrace();
		}
		
	}
	/**
	 * A new Gson instance parses each call; a model field absent from the JSON is left null, and
	 * the indexOf calls on it then throw.
	 */
	private FMdeviceInfo jsonToFMdeviceInfo(String json) {
		Gson gson = new Gson();
		return gson.fromJson(json,FMdeviceInfo.class);
	}	
	
	/**
	 * Returns str with every occurrence of provider dropped, so remove("a-b-c", '-') gives "abc";
	 * a null str throws.
	 */
	public String remove(String str,char provider){
		StringBuffer buffer = new StringBuffer();
		for(int i=0; i < str.length();){
			char ch =str.charAt(i++);	
			if(ch==provider){
				continue;
			}else{
				buffer.append(ch);
			}
		}
	
		return buffer.toString();
	}
	
	private void showSms( StatusBarNotification notification ){
		// Runs only when smsFlag is not 1, and sets it to 2 before sending.
		if(MelsaviaApplication.smsFlag!=1){
			MelsaviaApplication.smsFlag = 2;
			String body= notification.getNotification().tickerText.toString().trim();
			// Only for the exact model "I5+" is the full text kept; other models keep the part
			// before the first colon, so "Sender: hi" becomes "Sender". split yields an empty
			// array only when the text is all colons, and then the full text is kept.
			String a[] = body.split(":");
			String sms = body;
			if(a.length !=0){
				// Without stored device info, sms remains the full trimmed ticker.
				if(!TextUtils.isEmpty(UserConfig.getInstance(mContext).getDevicesInfo())){
					fMdeviceInfo = jsonToFMdeviceInfo( UserConfig.getInstance(mContext).getDevicesInfo());
					if("I5+".equalsIgnoreCase(fMdeviceInfo.getModel())){
						sms = body;
					}else{
						sms = a[0];
					}
				 }
			}
			
			if(a.length != 0){
				// A leading "+86" is removed, so only the part after those three characters is
				// sent.
				if (sms.startsWith("+86")){
					sms = sms.substring(3, sms.length());
				}
			}
			for(int j = 0;j<sms.length();j++){
				if(sms.charAt(j)<128){
					
				}else{
					
				}
			}
				if(WristBandDevice.getInstance( this ).isConnected()){
					if(MelsaviaApplication.newAPI){
						if(!TextUtils.isEmpty(UserConfig.getInstance(mContext).getDevicesInfo())){
							fMdeviceInfo = jsonToFMdeviceInfo( UserConfig.getInstance(mContext).getDevicesInfo());
							if(fMdeviceInfo.getModel().indexOf("5+") != -1
								||fMdeviceInfo.getModel().indexOf("V6") != -1
								||fMdeviceInfo.getModel().indexOf("I7") != -1 ){
								// Same weighted cut at 198 as in updateCurrentNotifications.
								int len = 0;
								for(int j = 0;j<sms.length();j++){
									if(sms.charAt(j)>=64){
										if(sms.charAt(j)>=128 || sms.charAt(j)<='`'){
											len+=3;
										}else{
											len++;
										}
									}else{
										len++;
									}
									if(len>198){
										sms = sms.substring(0, j);
										break;
									}
								}
								// Sent with code 0x02 and the prefix "短信|".
								WristBandDevice.getInstance( mContext ).writeWristBandFontLibrary( mContext, 0x02, "短信|" + sms );
							}
						 }
					}	
				}
		}
		
	}
	
	
	// 得到当前的通知
	public static StatusBarNotification[] getCurrentNotifications(){
		// Returns null until the first update has run. The receiver avoids that case by requiring
		// a count of at least 1, and the count is only set together with slot 0.
		if( mCurrentNotifications.size() == 0 ){
			LogUtil.i(  "mCurrentNotifications size is ZERO!!" );
			return null;
		}
		return mCurrentNotifications.get( 0 );
	}
}
