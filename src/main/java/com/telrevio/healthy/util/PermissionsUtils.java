package com.telrevio.healthy.util;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

/**
 * 动态权限: asks for the location permissions that the band scan needs. The callback says at once
 * whether they are held; when they are not, the system dialog is shown for them.
 */
public class PermissionsUtils {

    public static final int REQUEST_LOCATION = 1001;

    private static final String[] LOCATION = {Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION};

    public interface PermissinCallBack {
        void callBackOk();

        void callBackFial();
    }

    public static void handleLOCATION(Activity activity, PermissinCallBack callBack) {
        for (String permission : LOCATION) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(activity, LOCATION, REQUEST_LOCATION);
                callBack.callBackFial();
                return;
            }
        }
        callBack.callBackOk();
    }
}
