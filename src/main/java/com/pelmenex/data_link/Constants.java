package com.pelmenex.data_link;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import com.pelmenex.data_link.utils.AppConfigUtil;

/**
 * Start-up of what the modules send to the servers about the app and the phone.
 */
public class Constants {

    public static void initServerMsg(Context context) {
        try {
            AppConfigUtil.VERSION = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        if (AppConfigUtil.VERSION == null) {
            AppConfigUtil.VERSION = "";
        }
        AppConfigUtil.brand = Build.BRAND;
    }
}
