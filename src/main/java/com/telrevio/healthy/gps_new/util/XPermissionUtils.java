/*
 * Checks each permission, and when all are already granted calls onPermissionGranted at once
 * without storing anything. Otherwise it keeps the listener under the request code and asks only
 * for the missing permissions. The activity must pass its result on to onRequestPermissionsResult,
 * which removes the listener and answers it.
 */
package com.telrevio.healthy.gps_new.util;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.util.SparseArray;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * Asks for runtime permissions and hands the answer (all granted or not) to the listener kept under
 * the request code, once the activity passes its onRequestPermissionsResult on.
 */
public class XPermissionUtils {

    public interface OnPermissionListener {
        void onPermissionGranted();

        void onPermissionDenied();
    }

    /**
     * Static, so a listener stays here until its result arrives; a second request with the same
     * code replaces the first listener.
     */
    private static final SparseArray<OnPermissionListener> listeners = new SparseArray<>();

    public static void requestPermissions(Activity activity, int requestCode, String[] permissions,
                                          OnPermissionListener listener) {
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            listener.onPermissionGranted();
            return;
        }
        listeners.put(requestCode, listener);
        ActivityCompat.requestPermissions(activity, missing.toArray(new String[missing.size()]), requestCode);
    }

    public static void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        OnPermissionListener listener = listeners.get(requestCode);
        // Unknown codes, and codes already answered, are ignored.
        if (listener == null) {
            return;
        }
        listeners.remove(requestCode);
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                listener.onPermissionDenied();
                return;
            }
        }
        // No results at all, as when the request is cancelled, count as a denial.
        if (grantResults.length > 0) {
            listener.onPermissionGranted();
        } else {
            listener.onPermissionDenied();
        }
    }
}
