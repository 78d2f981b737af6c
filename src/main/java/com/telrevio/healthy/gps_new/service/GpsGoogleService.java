/*
 * Keep-alive work service built on the hellodaemon AbsWorkService. Its start, stop and killed
 * hooks only log under the "testService" tag, and its status queries and bind all return null.
 */
package com.telrevio.healthy.gps_new.service;

import android.content.Intent;
import android.os.IBinder;
import android.os.PowerManager;
import androidx.annotation.Nullable;
import android.util.Log;

import com.xdandroid.hellodaemon.AbsWorkService;

public class GpsGoogleService extends AbsWorkService {
	private PowerManager.WakeLock wakeLock = null;
	@Override
	public Boolean shouldStopService(Intent intent, int flags, int startId) {
		// Returns null instead of a Boolean; the base class decides how to treat that.
		return null;
	}

	@Override
	public void startWork(Intent intent, int flags, int startId) {
		Log.d("testService","服务开始启动111111111111111111111111");
	}

	@Override
	public void stopWork(Intent intent, int flags, int startId) {
		Log.d("testService","服务活动结束111111111111111111111111");
	}

	@Override
	public Boolean isWorkRunning(Intent intent, int flags, int startId) {
		return null;
	}

	@Nullable
	@Override
	public IBinder onBind(Intent intent, Void alwaysNull) {
		return null;
	}

	@Override
	public void onServiceKilled(Intent rootIntent) {
		Log.d("testService","服务被杀了啊啊啊啊啊啊");
	}
}
