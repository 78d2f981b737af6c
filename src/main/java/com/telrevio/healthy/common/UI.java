/*
 * Opens the app's screens: the named start methods launch a screen by its class name string, while
 * startActivity takes a class and an optional map of extras. Both paths end in launch, which adds
 * the new-task flag when the caller is not an activity, so services, receivers or the application
 * context can call them too.
 */
package com.telrevio.healthy.common;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import java.io.Serializable;
import java.util.Map;

/**
 * Navigation helper of the telrevio screens: each start method opens the screen its name tells.
 * Screens are named by class name, so this helper does not tie every screen's build to the others.
 */
public class UI {

    /**
     * Class names are kept as strings: setClassName pairs them with the calling context's package,
     * and a name with no matching declared activity makes startActivity throw
     * ActivityNotFoundException.
     */
    public static final String MAIN = "com.telrevio.healthy.MainActivity";
    public static final String SIGNIN = "com.telrevio.healthy.activity.login.Login_activity";
    public static final String SIGNUP = "com.telrevio.healthy.activity.register.Register_activity";
    public static final String INIT_WRISTBAND = "com.telrevio.healthy.activity.InitWristbandActivity";
    /** The guide pages shown before sign-in. */
    public static final String SPLASH = "com.telrevio.healthy.activity.GuideViwaActivity";
    /** Device type list, then the BLE search of the chosen type. */
    public static final String SEARCH_DEVICE = "com.telrevio.healthy.activity.my.DeviceList2Activity";
    public static final String HARDWARE_UPDATE = "com.telrevio.healthy.activity.device.NewHardwareUpdateActivity1";
    public static final String WEIGHT = "com.telrevio.healthy.activity.weight.view.WeightActivity";

    public static void startMain(Context context) {
        start(context, MAIN);
    }

    public static void startSignin(Context context) {
        start(context, SIGNIN);
    }

    public static void startSignup(Context context) {
        start(context, SIGNUP);
    }

    public static void startInitWristband(Context context) {
        start(context, INIT_WRISTBAND);
    }

    public static void startSplsh(Context context) {
        start(context, SPLASH);
    }

    public static void startSearchDevice(Context context) {
        start(context, SEARCH_DEVICE);
    }

    public static void startHardwareActivity(Context context) {
        start(context, HARDWARE_UPDATE);
    }

    public static void startWeightActivity(Context context) {
        start(context, WEIGHT);
    }

    public static void startActivity(Context context, Class<?> cls) {
        startActivity(context, cls, null);
    }

    /** Each entry of params becomes an extra of the intent (MainActivity reads "params" as an int). */
    public static void startActivity(Context context, Class<?> cls, Map<String, Object> params) {
        Intent intent = new Intent(context, cls);
        if (params != null) {
            // Integer is tested before Serializable because Integer is itself Serializable; tested
            // first, it goes in as an int extra that getIntExtra can read. A Double such as 2.5
            // falls through to the Serializable branch, and a null value or one matching no branch
            // adds no extra.
            for (Map.Entry<String, Object> entry : params.entrySet()) {
                Object value = entry.getValue();
                if (value instanceof Integer) {
                    intent.putExtra(entry.getKey(), (Integer) value);
                } else if (value instanceof Long) {
                    intent.putExtra(entry.getKey(), (Long) value);
                } else if (value instanceof Boolean) {
                    intent.putExtra(entry.getKey(), (Boolean) value);
                } else if (value instanceof String) {
                    intent.putExtra(entry.getKey(), (String) value);
                } else if (value instanceof Serializable) {
                    intent.putExtra(entry.getKey(), (Serializable) value);
                }
            }
        }
        launch(context, intent);
    }

    private static void start(Context context, String className) {
        launch(context, new Intent().setClassName(context, className));
    }

    private static void launch(Context context, Intent intent) {
        // Android needs FLAG_ACTIVITY_NEW_TASK to start an activity from a context that is not an
        // activity; when the caller is an activity, the screen joins that activity's task.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
