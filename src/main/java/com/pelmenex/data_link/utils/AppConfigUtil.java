package com.pelmenex.data_link.utils;

import com.pelmenex.lib_common.utils.ServerSetting;
import android.content.Context;
import android.os.Environment;

/**
 * Which build this is and what the modules tell the servers about it. The build is the "healthy"
 * one when the app's name (set at start-up from R.string.app_name) is Healthy.
 */
public class AppConfigUtil {
    public static final String HEALTHY_APP_NAME = "Healthy";
    /** App type sent to the servers: 1 healthy build, 2 other builds. */
    public static int APP_TYPE = 1;
    public static String APP_NAME_FOR_WEATHER = HEALTHY_APP_NAME;
    /** Version name, set by data_link.Constants.initServerMsg. */
    public static String VERSION = "";
    /** Phone brand, set by data_link.Constants.initServerMsg. */
    public static String brand = "";
    public static String Privacy_Link = ServerSetting.url("http://www.healthapp.example/page/statement.html");
    /** E-mail of the local (offline) account. */
    public static String localUser = "local@healthy.local";

    private static AppConfigUtil instance;
    private static String app_name = HEALTHY_APP_NAME;
    private final Context context;

    private AppConfigUtil(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized AppConfigUtil getInstance(Context context) {
        if (instance == null) {
            instance = new AppConfigUtil(context);
        }
        return instance;
    }

    public static void setApp_name(String name) {
        app_name = name;
        APP_NAME_FOR_WEATHER = name;
        APP_TYPE = isHealthy() ? 1 : 2;
    }

    public static boolean isHealthy() {
        return HEALTHY_APP_NAME.equalsIgnoreCase(app_name);
    }

    public static boolean isHealthy(Context context) {
        return HEALTHY_APP_NAME.equalsIgnoreCase(context.getApplicationInfo().loadLabel(context.getPackageManager()).toString());
    }

    /** Whether this e-mail is the local (offline) account's. */
    public static boolean isLocalUidFromEmail(String email) {
        return localUser.equalsIgnoreCase(email);
    }

    /** The external storage root, ending in "/". */
    public static String getBaseSdPath() {
        return Environment.getExternalStorageDirectory().getAbsolutePath() + "/";
    }
}
