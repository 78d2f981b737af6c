/*
 * Hands the app's new-version download to the system DownloadManager and stops right after, since
 * the download then runs without this service.
 */
package com.telrevio.healthy.chekversion;

import android.app.DownloadManager;
import android.app.Service;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.IBinder;

import com.pelmenex.lib_common.utils.ServerSetting;
import com.telrevio.healthy.moldel.UserConfig;

/**
 * Downloads the app's new version (UserConfig's app URL) through the system's download manager, whose
 * notification, titled with the "app_name" extra, opens the package when done.
 */
public class UpdateService extends Service {

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		String url = UserConfig.getInstance(this).getUrl();
		// Without an intent or a non-empty URL, nothing is queued; the service still stops below.
		if (intent != null && url != null && !url.isEmpty()) {
			String appName = intent.getStringExtra("app_name");
			DownloadManager.Request request = new DownloadManager.Request(Uri.parse(ServerSetting.url(url)));
			request.setTitle(appName);
			request.setMimeType("application/vnd.android.package-archive");
			request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
			// Saved in the app's external files Downloads folder as app_name + ".apk"; a missing
			// extra gives "null.apk".
			request.setDestinationInExternalFilesDir(this, Environment.DIRECTORY_DOWNLOADS, appName + ".apk");
			((DownloadManager) getSystemService(DOWNLOAD_SERVICE)).enqueue(request);
		}
		// Stopping with startId ends the service only if no later start has arrived.
		stopSelf(startId);
		// The service is not restarted if the system kills it.
		return START_NOT_STICKY;
	}
}
