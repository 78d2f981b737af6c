/*
 * Checks and requests Android runtime permissions and reports one Permission answer per requested
 * name. request answers at once when everything is already granted. Otherwise it attaches a
 * view-less RequestFragment to the activity, stores the callback on it and asks the system; the
 * fragment's onRequestPermissionsResult then turns the result arrays into Permission objects. The
 * public helpers fix the permission sets and adapt the answers either to a single yes or no
 * (requestAll) or to separate granted and denied calls.
 */
package com.pelmenex.lib_common.permissions;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

/**
 * Asks for runtime permissions from any FragmentActivity (through a fragment without a view that
 * receives the system's answer) and reports each permission's answer.
 */
public class PermissionsUtils {
    private static final String TAG = "PermissionsUtils";

    /** Whether a group's permissions were all granted. */
    public interface GrantedCallback {
        void onResult(boolean granted);
    }

    /** The answer for each permission of a request. */
    public interface PermissionCallback {
        void onPermission(Permission permission);
    }

    /**
     * Called once per storage permission: onOk for a granted one, onDeny with whether the system
     * would still show its dialog.
     */
    public interface DenyPermissionHandler {
        void onDeny(String name, boolean shouldShowRequest);

        void onOk(String name);
    }

    /**
     * Every listed permission must be granted; with no permissions given, the loop is skipped and
     * the result is true.
     */
    public static boolean hasPermission(Context context, String... permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    public static void handleLocation(FragmentActivity activity, GrantedCallback callback) {
        requestAll(activity, callback, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    public static void handleCONTACTS(FragmentActivity activity, GrantedCallback callback) {
        requestAll(activity, callback, Manifest.permission.READ_CONTACTS);
    }

    public static void handlePhone(FragmentActivity activity, PermissionCallback callback) {
        request(activity, callback, Manifest.permission.READ_CALL_LOG, Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.CALL_PHONE);
    }

    public static void handPermissionStorageCallback(FragmentActivity activity, PermissionCallback callback) {
        request(activity, callback, storagePermissions());
    }

    public static void handStoragePermission(FragmentActivity activity, final DenyPermissionHandler handler) {
        request(activity, new PermissionCallback() {
            @Override
            public void onPermission(Permission permission) {
                if (permission.granted) {
                    handler.onOk(permission.name);
                } else {
                    handler.onDeny(permission.name, permission.shouldShowRequestPermissionRationale);
                }
            }
        }, storagePermissions());
    }

    /** The storage permissions of this Android version. */
    public static String[] storagePermissions() {
        // From Android 13 (TIRAMISU) on, the media permissions replace the external-storage pair.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            return new String[]{Manifest.permission.READ_MEDIA_AUDIO, Manifest.permission.READ_MEDIA_IMAGES,
                    Manifest.permission.READ_MEDIA_VIDEO};
        }
        return new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    }

    private static void requestAll(FragmentActivity activity, final GrantedCallback callback, final String... permissions) {
        // One-element arrays let the anonymous callback update the running result and count, which
        // plain captured locals cannot.
        final boolean[] granted = {true};
        final int[] answered = {0};
        request(activity, new PermissionCallback() {
            @Override
            public void onPermission(Permission permission) {
                // ANDs the answers together: fine granted then coarse denied gives true, then
                // false, and at the second answer onResult(false) is called.
                granted[0] &= permission.granted;
                // onResult fires only when the number of answers reaches the number of permissions
                // asked for.
                if (++answered[0] == permissions.length) {
                    callback.onResult(granted[0]);
                }
            }
        }, permissions);
    }

    /** Answers at once for what is granted already, else asks the system. */
    private static void request(FragmentActivity activity, PermissionCallback callback, String... permissions) {
        // On this path each answer is delivered synchronously, before request returns, with
        // rationale false.
        if (hasPermission(activity, permissions)) {
            for (String permission : permissions) {
                callback.onPermission(new Permission(permission, true, false));
            }
            return;
        }
        // The fragment is found by TAG, so repeated requests reuse one instance instead of adding
        // another.
        RequestFragment fragment = (RequestFragment) activity.getSupportFragmentManager().findFragmentByTag(TAG);
        if (fragment == null) {
            fragment = new RequestFragment();
            // Committed now so the fragment is attached before requestPermissions, which a
            // fragment can only call while attached.
            activity.getSupportFragmentManager().beginTransaction().add(fragment, TAG).commitNowAllowingStateLoss();
        }
        // There is one callback field per fragment, so a later request replaces the callback of
        // one still waiting.
        fragment.callback = callback;
        fragment.requestPermissions(permissions, RequestFragment.REQUEST_CODE);
    }

    /** Receives the system's answer to a request. */
    public static class RequestFragment extends Fragment {
        static final int REQUEST_CODE = 0x51;
        PermissionCallback callback;

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
            if (requestCode != REQUEST_CODE || callback == null) {
                return;
            }
            for (int i = 0; i < permissions.length; i++) {
                boolean granted = grantResults[i] == PackageManager.PERMISSION_GRANTED;
                // Rationale is checked only for denied permissions, so a granted one always
                // carries false.
                callback.onPermission(new Permission(permissions[i], granted,
                        !granted && shouldShowRequestPermissionRationale(permissions[i])));
            }
        }
    }
}
