/*
 * Broadcast receiver that keeps a wake lock handed in by its creator; on each broadcast it only
 * logs the intent's action under the "testPost" tag.
 */
package com.telrevio.healthy.gps_new.receiver;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.PowerManager;
import android.util.Log;

public class TrackReceiver extends BroadcastReceiver {

	private PowerManager.WakeLock wakeLock=null;
	public TrackReceiver(PowerManager.WakeLock wakeLock) {
		this.wakeLock=wakeLock;
	}

	@SuppressLint("Wakelock")
	@Override
	public void onReceive(Context context, Intent intent) {
		String action = intent.getAction();
		Log.d("testPost",action);
	}
}
