/*
 * Checks a fixed list of settings activities against this phone and wraps each one that resolves.
 * whiteListMatters returns those wrappers in list order. When there is at least one, it also shows
 * a dialog whose OK starts the first; the rest are only returned.
 */
package com.pelmenex.my_module.settingactivity.util;

import android.app.Activity;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;

import androidx.appcompat.app.AlertDialog;

import com.pelmenex.my_module.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The phone makers' own "keep apps running" settings pages (auto start, protected apps, battery
 * white list). whiteListMatters finds those this phone has and offers to open them.
 */
public class IntentWrapper {
    /**
     * Each row is a package name followed by an activity class name; row order decides which page
     * the dialog opens.
     */
    private static final String[][] PAGES = {
            {"com.huawei.systemmanager", "com.huawei.systemmanager.startupmgr.ui.StartupNormalAppListActivity"},
            {"com.huawei.systemmanager", "com.huawei.systemmanager.optimize.process.ProtectActivity"},
            {"com.miui.securitycenter", "com.miui.permcenter.autostart.AutoStartManagementActivity"},
            {"com.coloros.safecenter", "com.coloros.safecenter.permission.startup.StartupAppListActivity"},
            {"com.iqoo.secure", "com.iqoo.secure.ui.phoneoptimize.AddWhiteListActivity"},
            {"com.samsung.android.sm", "com.samsung.android.sm.ui.battery.BatteryActivity"},
    };

    private final Intent intent;

    /**
     * The constructor is private, so each wrapper comes from whiteListMatters and holds an intent
     * this phone resolved.
     */
    private IntentWrapper(Intent intent) {
        this.intent = intent;
    }

    public Intent getIntent() {
        return intent;
    }

    /** The pages this phone has; the first is offered in a dialog. */
    public static List<IntentWrapper> whiteListMatters(final Activity activity) {
        List<IntentWrapper> matters = new ArrayList<>();
        PackageManager pm = activity.getPackageManager();
        for (String[] page : PAGES) {
            Intent intent = new Intent().setComponent(new ComponentName(page[0], page[1]));
            // resolveActivity gives null when no activity on this phone matches. Skipping those
            // keeps startActivity from failing later with ActivityNotFoundException.
            if (pm.resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY) != null) {
                matters.add(new IntentWrapper(intent));
            }
        }
        // When nothing is found, no dialog appears and the empty list is returned.
        if (!matters.isEmpty()) {
            final Intent first = matters.get(0).intent;
            // Cancel passes a null listener, so it only closes the dialog.
            new AlertDialog.Builder(activity)
                    .setMessage(R.string.my_module_app_background_toast_info)
                    .setNegativeButton(R.string.sport_module_cancel, null)
                    .setPositiveButton(R.string.sport_module_ok, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            activity.startActivity(first);
                        }
                    })
                    .show();
        }
        return matters;
    }
}
