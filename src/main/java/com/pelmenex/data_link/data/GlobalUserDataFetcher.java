/*
 * Reads the global user state that GlobalDataUpdater writes. The uid and unit choice come from the
 * shared UserConfig; the rest comes from a private preferences file under the keys below. A key
 * never written gives its default, so callers get 0, false or null rather than an error.
 */
package com.pelmenex.data_link.data;

import android.content.Context;
import android.content.SharedPreferences;

import com.pelmenex.data_link.enumtype.EnumMeasureUnit;
import com.pelmenex.data_link.user_pre.UserConfig;

public class GlobalUserDataFetcher {
    static final String PREFS = "data_link_global";
    static final String EMAIL = "email";
    static final String LOGIN_STATUS = "login_status";
    static final String AGREE_PRIVACY = "agree_privacy";
    static final String WECHAT_BIND = "wechat_bind_status";
    static final String GOOGLE_FIT = "google_fit_connect_status";

    /**
     * Uses the application context, so the same file is opened whichever context is passed; this
     * method and the keys are package-private, so only classes of this package can write them.
     */
    static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public static long getCurrentUid(Context context) {
        return UserConfig.getInstance().getNewUID();
    }

    /** The e-mail (account name) of the signed-in user; null before the first login. */
    public static String getEmail(Context context) {
        return prefs(context).getString(EMAIL, null);
    }

    public static EnumMeasureUnit getPreferredMeasureUnit(Context context) {
        // A fresh UserConfig has mertric true, so a user who never chose a unit gets Metric.
        return UserConfig.getInstance().isMertric() ? EnumMeasureUnit.Metric : EnumMeasureUnit.Imperial;
    }

    /** 0 signed out, 1 signed in, 2 profile entered, 3 goals set. */
    public static int getLoginStatus(Context context) {
        return prefs(context).getInt(LOGIN_STATUS, 0);
    }

    public static boolean isAgreePrivacy(Context context) {
        return prefs(context).getBoolean(AGREE_PRIVACY, false);
    }

    /** 1 when WeChat sport is bound. */
    public static int getWechatBindStatus(Context context) {
        return prefs(context).getInt(WECHAT_BIND, 0);
    }

    /** 1 when Google Fit is connected. */
    public static int getGoogleFitConnectStatus(Context context) {
        return prefs(context).getInt(GOOGLE_FIT, 0);
    }
}
