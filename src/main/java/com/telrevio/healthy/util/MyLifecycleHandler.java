/*
 * Tracks whether any of the app's activities is in the foreground by counting lifecycle callbacks.
 * On each switch it tells the wristband to turn its heart rate hours, heart rate and daily data
 * sync on (argument 1) or off (argument 0). The resume/pause pair decides entry to the foreground,
 * and the start/stop pair decides entry to the background. The "visible" preference, shared by
 * both callbacks, records the last state sent, so the three commands are queued once per switch
 * and not on every activity change. Each command is built by the WristBandDevice singleton and
 * handed to the background task manager as a WriteOneDataTask.
 */
package com.telrevio.healthy.util;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;

import com.pelmenex.android_pelmenex_ble.bluetooth.WristBandDevice;
import com.pelmenex.android_pelmenex_ble.bluetooth.task.NewAgreementBackgroundThreadManager;
import com.pelmenex.android_pelmenex_ble.bluetooth.task.WriteOneDataTask;

public class MyLifecycleHandler implements Application.ActivityLifecycleCallbacks {

	/**
	 * These counters only grow and are never reset; only their difference matters, and resumed
	 * minus paused is the number of activities resumed right now.
	 */
	private int resumed = 0;
	private int paused = 0;
	/**
	 * Same scheme: started minus stopped is the number of activities between onStart and onStop.
	 */
	private int started = 0;
	private int stopped = 0;

	@Override
	public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
		// Do Nothing
	}

	@Override
	public void onActivityDestroyed(Activity activity) {
		// Do Nothing
	}

	@Override
	public void onActivityResumed(Activity activity) {
		resumed++;
        Log.e("test", "application is in foreground: " + (resumed > paused));
        // Example: activity A resumes (1 > 0) and sends the on commands; opening B pauses A
        // (paused 1) and then resumes B (2 > 1), but visible is already true, so nothing is sent
        // again.
        if (resumed > paused) {
            // Defaults to false, so the first foreground entry after the preference was cleared
            // always sends the on commands.
            boolean visible = PrefUtil.getBoolean(activity, "visible", false);
            if (!visible) {
                // App came to the foreground: switch the band's heart rate and daily data sync on
                byte[] byte_hours = WristBandDevice.getInstance(activity).syncHeartRateHoursData(1);
                WriteOneDataTask hours_task = new WriteOneDataTask(activity, byte_hours);
                NewAgreementBackgroundThreadManager.getInstance().addTask(hours_task);

                byte[] byte_heart = WristBandDevice.getInstance(activity).syncHeartRateData(1);
                WriteOneDataTask heart_task = new WriteOneDataTask(activity, byte_heart);
                NewAgreementBackgroundThreadManager.getInstance().addTask(heart_task);

                byte[] bytes = WristBandDevice.getInstance(activity).setWristBand_3BVersion_Dialydata(1, true, 0);
                WriteOneDataTask task = new WriteOneDataTask(activity, bytes);
                NewAgreementBackgroundThreadManager.getInstance().addTask(task);
            }else {
                com.pelmenex.android_pelmenex_ble.utils.LogUtil.e("啥事没干 状态都是 true");
            }
            // Saved even when nothing was sent, so the stop path sees the on commands as the last
            // state.
            PrefUtil.save(activity, "visible", true);
        }
	}

	@Override
	public void onActivityPaused(Activity activity) {
		++paused;
	}

	@Override
	public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
		// Do Nothing
	}

	@Override
	public void onActivityStarted(Activity activity) {
		++started;
	}

	@Override
	public void onActivityStopped(Activity activity) {
		stopped++;

        Log.e("test","application status : "+(started > stopped));
        // Example: A started (1), B started (2), A stopped (1) gives 2 > 1, still foreground;
        // pressing Home stops B (2), and 2 <= 2 means background.
        if(started <= stopped){
            boolean visible = PrefUtil.getBoolean(activity, "visible", false);
            if (visible) {
                // App went to the background: switch the band's heart rate and daily data sync off
                byte[] byte_hours = WristBandDevice.getInstance(activity).syncHeartRateHoursData(0);
                WriteOneDataTask hours_task = new WriteOneDataTask(activity, byte_hours);
                NewAgreementBackgroundThreadManager.getInstance().addTask(hours_task);

                byte[] byte_heart = WristBandDevice.getInstance(activity).syncHeartRateData(0);
                WriteOneDataTask heart_task = new WriteOneDataTask(activity, byte_heart);
                NewAgreementBackgroundThreadManager.getInstance().addTask(heart_task);

                byte[] bytes = WristBandDevice.getInstance(activity).setWristBand_3BVersion_Dialydata(0, true, 0);
                WriteOneDataTask task = new WriteOneDataTask(activity, bytes);
                NewAgreementBackgroundThreadManager.getInstance().addTask(task);
            }else {
                Log.e("test","啥事没干 都是 false");
            }
            // Clearing the flag lets the next resume send the on commands again.
            PrefUtil.save(activity, "visible", false);
        }
	}
}
