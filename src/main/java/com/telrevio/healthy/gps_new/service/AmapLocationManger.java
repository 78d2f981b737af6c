/*
 * Singleton that turns AMap location fixes into a workout session. start() resets the totals,
 * reads the user's weight, stamps the session with its start second and starts a ticker thread
 * that posts one GpsTimeEvent per second. Each successful fix passed to saveLocationChange updates
 * the distance, pace and calories through changeMain, posts an AmapGpsEvent, and stores new points
 * in the current route segment and the database. pauseLocation and restartLocation track paused
 * seconds and open a new segment, and stopLocation keeps the session only past 200 m, exporting
 * the points as JSON and adding to per-user totals. initLocation must run before fixes arrive,
 * since it creates the notification, the stats object and the route list.
 */
package com.telrevio.healthy.gps_new.service;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import android.util.Log;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.google.gson.Gson;
import com.telrevio.healthy.R;
import com.telrevio.healthy.SQLiteTable.TB_personal;
import com.telrevio.healthy.gps_new.activity.MapActivity;
import com.telrevio.healthy.gps_new.data.AmapGpsEvent;
import com.telrevio.healthy.gps_new.data.Gps;
import com.telrevio.healthy.gps_new.data.GpsLatLng;
import com.telrevio.healthy.gps_new.data.GpsMsgData;
import com.telrevio.healthy.gps_new.data.GpsTimeEvent;
import com.telrevio.healthy.gps_new.data.GpsUpData;
import com.telrevio.healthy.gps_new.data.TB_location;
import com.telrevio.healthy.gps_new.data.TB_location_all;
import com.telrevio.healthy.gps_new.data.TB_location_history;
import com.telrevio.healthy.gps_new.util.GpsUtil;
import com.telrevio.healthy.gps_new.util.Utils;
import com.telrevio.healthy.moldel.UserConfig;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.litepal.crud.DataSupport;

public class AmapLocationManger {
	private Intent intent;
	private IntentFilter intentFilter;
	private LocalBroadcastManager localBroadcastManager;
	private Context mContext;
	private Thread mThread;
	public AMapLocationClient mLocationClient = null;
	public AMapLocationClientOption mLocationOption = null;
	private List<GpsLatLng> latLngList;
	/**
	 * Created lazily by getInstance, which checks for null before and inside a lock on the class.
	 */
	public static   AmapLocationManger instance = null;
	/**
	 * Once setViewStop sets this, failed fixes no longer post events; nothing here clears it
	 * again.
	 */
	private boolean isViewStop=false;
	private boolean isLock=false;
	/**
	 * Holds the epoch second of a pause followed by that of the resume; restartLocation reads the
	 * first two entries and then empties the list.
	 */
	private List<Long> stopTime = new ArrayList<>();
	private long uid;
	/**
	 * Session key in epoch seconds, used in database queries and the export name, and the origin
	 * for every duration; clear sets it to 0.
	 */
	private long timeId;
	private int sportType;
	private Gps nowGps = new Gps();
	/**
	 * Active seconds; starts at -1 so the first tick posts 0, and is written under the instance
	 * lock by both the ticker and restartLocation.
	 */
	private volatile int sportTime=-1;
	/**
	 * Index of the current route segment, refreshed on every successful fix.
	 */
	private int pauseType=0;
	/**
	 * Total paused seconds, subtracted from wall-clock time for every duration.
	 */
	private int mPuaseTime;
	
	private int sdsd=0;
	/**
	 * Compared by getTargetOk against metres, active seconds or calories, depending on targetType.
	 */
	private float target=0l;
	private int targetType=0;//0无目标  1距离 2时间 3热量

	private double test1 = 0;
	private double test2 = 0;

	private AmapLocationManger() {}

	public void addSdsd(){
		sdsd++;
	}
	
	/*************************类的基本参数********************************/

	/******记录具体信息*******/
	private GpsMsgData gpsMsgData ;
	
	
	/*****用户的信息*******/
	private float weight = 55;
	
	
	
	/**********常规参数************/
	private volatile boolean isRunning = false;
	/**
	 * Satellite count from the latest successful fix.
	 */
	private int stateNums;//卫星的数量


	/*******算法返回值*********/
	public interface AmapGpsBack{
		void onAmapCallBack( AMapLocation aMapLocation , GpsMsgData gpsMsgData , boolean isOk,int pauseType);
	}

	//获得单例的对象
	public static AmapLocationManger getInstance(){
		if (instance == null){
			synchronized (AmapLocationManger.class){
				if (instance == null){
					instance = new AmapLocationManger();
				}
			}
		}
		return instance;
	}



	public void setContext(Context context) {
		mContext = context.getApplicationContext();
	}
	public Context getContext(){
		return mContext;
	}
	//初始化通知和运动数据
	public  void initLocation(Context context) {
		this.mContext = context;
		new Intent("gps.broadcast.amap");
		localBroadcastManager = LocalBroadcastManager.getInstance(mContext);

		Intent intent = new Intent(mContext,MapActivity.class);
		PendingIntent pendingIntent=PendingIntent.getActivity(mContext, 0, intent, 0);
		builder=new Notification.Builder(mContext)
				.setSmallIcon(R.drawable.icon_pelmenex)
				.setTicker("你有新的消息")
				.setContentTitle("运动距离: "+totalDis/1000+" km")
				.setContentText("正在跟踪您的运动情况").setContentIntent(pendingIntent);
		notify2= builder.build();
		// The notification is dismissed when the user taps it.
		notify2.flags=Notification.FLAG_AUTO_CANCEL;
		manager=(NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);

		gpsMsgData = new GpsMsgData();
		latLngList = new ArrayList<>();
		
		startLocation();

	}
	
	public  Notification getNotify2(){
		return notify2;
	}
	
	/**
	 * Counts fixes received while running; only even counts log and refresh the notification, so
	 * it updates on every other fix.
	 */
	private int nums = 0;
	NotificationManager manager;
	private Notification notify2;
	Notification.Builder builder;
	/**
	 * Reposts under the fixed id 237 so the notification replaces the earlier one instead of
	 * adding another.
	 */
	private void reshNotification(){
		builder.setContentTitle("运动距离: "+GpsUtil.doubleToFloat(1,totalDis/1000.0)+" km");
		notify2= builder.build();
		manager.notify(237, notify2);
	}
	
	public void startLocation(){
		clear();
	}

	//开启一个新的定位
	public void start() {
		clear();
		uid = UserConfig.getInstance().getNewUID();
		// The stored weight is used only when positive; otherwise the previous value stays, 55 kg
		// on first use.
		TB_personal tb_personal=DataSupport.where("uid=?" , ""+uid).findFirst(TB_personal.class);
		if( tb_personal.getWeight() > 0 ){
			weight = tb_personal.getWeight();
		}
		timeId = System.currentTimeMillis()/1000;
		mPuaseTime = 0;
		// Reset to -1 so the first tick of the new session posts 0.
		sportTime=-1;
		isRunning=true;

		if(latLngList == null) latLngList = new ArrayList<>();
		// Opens segment 0; each GpsLatLng is built with its own index in the list.
		latLngList.add( new GpsLatLng(latLngList.size()));

		startThread();
	}

	private void startThread(){
		// At most one ticker runs; after a quick pause and resume the old thread may still be
		// sleeping, and it then carries on because isRunning is true again.
		if(mThread==null || !mThread.isAlive()){
			mThread = new Thread(new Runnable() {
				@Override
				public void run() {
					try {
						while(isRunning){
							int tick;
							// The increment shares the instance lock with restartLocation's
							// recomputation, so one cannot overwrite the other.
							synchronized (AmapLocationManger.this) {
								tick = ++sportTime;
							}
							EventBus.getDefault().post(new GpsTimeEvent(tick));
							// The loop checks isRunning only after this sleep, so ticking stops up
							// to a second after a pause or stop.
							Thread.sleep(1000);
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			});
			mThread.start();
		}		
	}
	
	//暂停
	public void pauseLocation() {
		isRunning=false;
		stopTime.add(System.currentTimeMillis()/1000);
	}

	//重新运行
	public void restartLocation() {
		isRunning = true;
		// Example: paused at second 1000 and resumed at 1030, so 30 is added. A resume with no
		// recorded pause leaves one entry and adds nothing.
		stopTime.add(System.currentTimeMillis()/1000);
		if(stopTime.size()>=2) {
			mPuaseTime +=(int) (stopTime.get(1) - stopTime.get(0));
		}
		synchronized (this) {
			// Recomputed from the clock so missed ticks do not drift: start 1000, now 1100, paused
			// 30 gives 70.
			sportTime = (int) (System.currentTimeMillis() / 1000 - timeId) - mPuaseTime;
		}
		stopTime.clear();
		// If no point has been stored yet, the list is replaced, so the new segment's index starts
		// again from the new list's size.
		if(lastLat==null){
			latLngList = new ArrayList<>();
		}
		// Points after a resume go into a separate segment, so the route is drawn in pieces across
		// pauses.
		latLngList.add(new GpsLatLng(latLngList.size()));
		startThread();
	}

	//停止定位
	public void stopLocation() {
		isRunning=false;

		test1 = 0;
		test2 = 0;

		// isCanSave deletes this session's rows when the distance is too short, so nothing below
		// runs.
		if(isCanSave()) {

			// Final history write, with the end time taken at stop.
			saveHisTB();

			List<TB_location> tb_locations = DataSupport.where("uid=? and time_id=?", "" + uid, timeId + "").order("time asc").find(TB_location.class);

			List<GpsUpData> gpsData = new ArrayList();
			for (TB_location location : tb_locations) {
				gpsData.add(new GpsUpData(location.getTime(), location.getLat(), location.getLon(), location.getPause_type()));
			}
			addTotalTb();

			Utils.writeGpsSD("" + timeId, new Gson().toJson(gpsData));
		}
	}

	/**
	 *统计当前记录
	 */
	private void addTotalTb(){
		TB_location_all total = DataSupport.where("uid=?" , ""+uid).findFirst(TB_location_all.class);
		if(total == null){
			total = new TB_location_all();
			total.setUid(uid);

			// Type 0 adds to running, 1 to cycling and any other value to walking. Duration
			// example: start 1000, stop 2800, paused 300 gives 1500 s.
			if(sportType == 0){
				total.setRun_distance(dis5);
				total.setRun_times(1);
				long duration = (System.currentTimeMillis()/1000 - timeId) - mPuaseTime;
				total.setRun_duration((int)duration);
			}else if(sportType == 1){
				total.setCycle_distance(dis5);
				total.setCycle_times(1);
				int duration = (int)(System.currentTimeMillis()/1000 - timeId) - mPuaseTime;
				total.setCycle_duration(duration);
			}else {
				total.setWalk_distance(dis5);
				total.setWalk_times(1);
				long duration = (System.currentTimeMillis()/1000 - timeId) - mPuaseTime;
				total.setWalk_duration((int)duration);
			}
			total.save();
		}else{
			if(sportType == 0){
				total.setRun_distance(dis5 + total.getRun_distance());
				total.setRun_times(total.getRun_times()+1);
				long duration = (System.currentTimeMillis()/1000 - timeId) - mPuaseTime;
				total.setRun_duration((int)duration + total.getRun_duration());
			}else if(sportType == 1){
				total.setCycle_distance(dis5+total.getCycle_distance());
				total.setCycle_times(total.getCycle_times()+1);
				long duration = (System.currentTimeMillis()/1000 - timeId) - mPuaseTime;
				total.setCycle_duration((int)duration + total.getCycle_duration());
			}else {
				total.setWalk_distance(dis5+total.getWalk_distance());
				total.setWalk_times(total.getWalk_times()+1);
				long duration = (System.currentTimeMillis()/1000 - timeId) - mPuaseTime;
				total.setWalk_duration((int)duration + total.getWalk_duration());
			}
			// One totals row per user; new values are the stored ones plus this session's.
			total.updateAll("uid=?" , ""+uid);
		}
	}

	public int getStateNums(){
		return stateNums;
	}

	public Gps getNowGps() {
		return nowGps;
	}
	//获取定位信息

	private LatLng lastLat;
	public void saveLocationChange( AMapLocation aMapLocation){

		if(aMapLocation != null) {
			if(aMapLocation.getErrorCode() == 0) {
				stateNums = aMapLocation.getSatellites();
				nowGps.setWgLon(aMapLocation.getLongitude());
				nowGps.setWgLat(aMapLocation.getLatitude());
				// Set from the segment count even while paused, so the UI always gets the current
				// segment index.
				pauseType = latLngList.size() -1;


				Log.d("testMain11111", "高德定位成功"+aMapLocation.getLatitude()+" -- "+aMapLocation.getLongitude()+" 卫星数: "+aMapLocation.getSatellites());

				if( isRunning  ) {

					if( nums % 2 == 0 ) {
						//保存最新的位置信息
						Utils.writeBleUpData2SD(""+timeId , "高德定位成功"+aMapLocation.getLatitude()+" -- "+aMapLocation.getLongitude()+" 卫星数: "+aMapLocation.getSatellites() );

						reshNotification();

					}

					nums++;

					// Runs before lastLat moves, so distance is measured from the previous
					// distinct point; it returns null for the session's first fix.
					GpsMsgData gpsUpData = changeMain(aMapLocation.getLatitude(), aMapLocation.getLongitude());
					//通过EventBus通知界面
					AmapGpsEvent event=new AmapGpsEvent(aMapLocation,gpsUpData,true,latLngList.size() - 1);
					EventBus.getDefault().post(event);



					// Stores a fix only when it differs exactly from the last stored point;
					// repeated fixes add no point and no distance.
					if( lastLat == null || lastLat.latitude != aMapLocation.getLatitude() || lastLat.longitude != aMapLocation.getLongitude()){
						//保存到list中
						if (latLngList.size() >0)
							latLngList.get(latLngList.size()-1).addLatList(new LatLng(aMapLocation.getLatitude(),aMapLocation.getLongitude()));
						//保存到数据库中
						Utils.saveTbGps(aMapLocation.getLatitude(),aMapLocation.getLongitude(),sportType,timeId,uid,latLngList.size()-1);
						// Rewrites the history row after every new point, so an interrupted
						// session still has a record.
						saveHisTB();

						lastLat = new LatLng( aMapLocation.getLatitude() , aMapLocation.getLongitude() );
					}

				}else {
					//通过EventBus通知界面
					AmapGpsEvent event=new AmapGpsEvent(aMapLocation,null,false,latLngList.size() - 1);
					EventBus.getDefault().post(event);
				}

			} else {
				//定位失败
				Log.e("testMain","location Error, ErrCode:"
						+ aMapLocation.getErrorCode() + ", errInfo:"
						+ aMapLocation.getErrorInfo());
				Utils.writeBleUpData2SD(""+getInstance().getTimeId() , "location Error, ErrCode:"
						+ aMapLocation.getErrorCode() + ", errInfo:"
						+ aMapLocation.getErrorInfo());
				// Failed fixes reach the UI only until setViewStop is called.
				if(!isViewStop) {
					AmapGpsEvent event=new AmapGpsEvent(null,null,false,latLngList.size() - 1);
					EventBus.getDefault().post(event);
				}
			}
		}
	}


	/**
	 * saveOrUpdate keyed by uid and timeId keeps one history row per session, overwritten each
	 * call; time is elapsed seconds minus paused seconds.
	 */
	private void saveHisTB(){
		TB_location_history tb_location_history = new TB_location_history();
		tb_location_history.setUid(uid);
		tb_location_history.setTime_id(timeId);
		long endTime = System.currentTimeMillis()/1000;
		tb_location_history.setEnd_time(endTime);
		tb_location_history.setTime((int)(endTime-timeId - mPuaseTime));
		tb_location_history.setCalorie(totalCal);
		tb_location_history.setDistance(totalDis);
		tb_location_history.setSport_type(sportType);
		tb_location_history.saveOrUpdate("uid=? and time_id=?", "" + uid, "" + timeId);
	}

	//分解数据
	private int count = 0;
	private float dis5 = 0;
	private float totalDis=0;
	private float totalCal=0;
	private float speed=0;
	private GpsMsgData changeMain(double nowLat, double nowLon){
		// The first point only resets the count; there is nothing yet to measure from.
		if ( lastLat == null ){
			count = 0;
			return null;
		}
		count++;
		LatLng latLng = new LatLng(nowLat,nowLon);
		// Straight-line distance in metres between the two points.
		float distance = AMapUtils.calculateLineDistance(lastLat, latLng);
		totalDis+=distance;
		speed= (float) 2.5/distance;

		dis5 += distance;
		
		// Pace in seconds per km: 600 s over 2000 m gives 300, shown as 5'0''. When totalDis is 0,
		// distance is 0 too, so the pace shown is "--".
		speed=sportTime/(totalDis/1000);
		String speedStr=((int)speed)/60+"'"+((int)speed)%60+"''";
		
		// For example, 60 kg over 5000 m gives 60 × 5 × 1.036 = 310.8.
		totalCal= (float) (weight * totalDis/1000 * 1.036);
		Log.d("testMainasd","距离： "+totalDis+" 速度: "+speedStr+" 卡路里: "+totalCal);
		//更新配速、距离、卡路里和运动时间
		gpsMsgData.setType(0);
		if(distance>0){
			gpsMsgData.setPace(speedStr);
		}else {
			gpsMsgData.setPace("--");
		}
		gpsMsgData.setDistance(totalDis/1000);
		gpsMsgData.setCalorie(totalCal);
		gpsMsgData.setTime(sportTime);
		// Returns the shared gpsMsgData, the same object getGpsMsgData hands out, mutated in place
		// on each call.
		return gpsMsgData;
	}


	// 回调单例
	private AmapGpsBack amapInitBack;
	public void setAmapGpsBack(AmapGpsBack amapInitBack){
		this.amapInitBack = amapInitBack;
	}


	private void callback( AMapLocation aMapLocation , GpsMsgData gpsMsgData , boolean isRunning,int pauseType ){
		if( amapInitBack != null ){
			amapInitBack.onAmapCallBack( aMapLocation , gpsMsgData , isRunning ,pauseType);
		}
	}


	/**
	 * 设置当前的运动类型
	 */
	public void setSportType(int sportType) {
		this.sportType = sportType;
	}

	public int getSportType(){
		return sportType;
	}

	
	/**
	 * Leaves sportTime, isRunning, uid, weight and sportType as they are, and empties the route
	 * list in place, so callers holding getLatLngList's result see it emptied.
	 */
	public void clear(){
		nums=0;
		count = 0;
		dis5 = 0;
		totalDis=0;
		totalCal=0;
		speed=0;

		timeId = 0;
		mPuaseTime = 0;
		pauseType = 0;

		if(stopTime!=null) {
			stopTime.clear();
		}

		if(gpsMsgData!=null) {
			gpsMsgData.setCalorie(0);
			gpsMsgData.setPace("--");
			gpsMsgData.setTime(0);
			gpsMsgData.setDistance(0);
		}

		lastLat = null;
		if(latLngList!=null){
			latLngList.clear();
		}

	}

	public void setViewStop(){
		isViewStop=true;
	}
	
	/****获取地图的消息返回**********/
	public GpsMsgData getGpsMsgData(){
		return gpsMsgData;
	}
	/****获取地图的线路*******/
	public List<GpsLatLng> getLatLngList(){
		// Returns the live list, which later fixes and clear keep changing.
		return latLngList;
	}

	public long getTimeId() {
		return timeId;
	}
	public boolean isRunning(){
		return isRunning;
	}

	public int getPauseType() {
		return pauseType;
	}

	
	public boolean isCanSave(){
		// Any session of 200 m or less is dropped here: its history and point rows are deleted as
		// a side effect of this check.
		if(totalDis>200){
			return true;
		}else {
			DataSupport.deleteAll(TB_location_history.class, "uid=? and time_id=?", "" + uid, "" + timeId);
			DataSupport.deleteAll(TB_location.class, "uid=? and time_id=?", "" + uid, timeId + "");
			return false;
		}
	}
	
	/**
	 * Returns 0 with no target, 1 once reached and 2 before that; for example, a 5000 m target at
	 * 4200 m gives 2.
	 */
	public int getTargetOk(){
		int isOk=0;
		if(targetType==0){//0表示没有目标

		}else if(targetType==1){//距离到
			if(target<=totalDis){
				isOk=1;
			}else {
				isOk=2;
			}
		}else if(targetType==2){//时间到
			if(target<=sportTime){
				isOk=1;
			}else {
				isOk=2;
			}
		}else if(targetType==3){//卡路里到
			if(target<=totalCal){
				isOk=1;
			}else {
				isOk=2;
			}
		}
		return isOk;
	}
	
	public void setTarget(int type , float target){
		this.targetType=type;
		this.target=target;
	}

}
