package com.telrevio.healthy.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * Opened by a tap on the firmware update notification of DfuService: when the app is not running
 * it starts the app; when it is, the task already running comes back to the front as it was.
 */
public class NotificationActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (isTaskRoot()) {
            Intent start = getPackageManager().getLaunchIntentForPackage(getPackageName());
            if (start != null) {
                start.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(start);
            }
        }
        finish();
    }
}
