/*
 * Writes the signed-in user's global state. The uid and unit choice go to the shared UserConfig
 * and are saved at once. E-mail, login progress, privacy consent and the WeChat and Google Fit
 * flags go to GlobalUserDataFetcher's preferences file, where its getters read them back.
 */
package com.pelmenex.data_link.data;

import android.content.Context;

import com.pelmenex.data_link.enumtype.EnumMeasureUnit;
import com.pelmenex.data_link.user_pre.UserConfig;

public class GlobalDataUpdater {

    /** A new sign-in: its uid and e-mail. */
    public static void setCurrentUser(Context context, long uid, String email) {
        UserConfig config = UserConfig.getInstance();
        config.setNewUID(uid);
        // save writes the whole UserConfig, so any other unsaved changes on the shared instance
        // are persisted along with the uid.
        config.save();
        GlobalUserDataFetcher.prefs(context).edit().putString(GlobalUserDataFetcher.EMAIL, email).apply();
    }

    public static void setPreferredMeasureUnit(Context context, EnumMeasureUnit unit) {
        UserConfig config = UserConfig.getInstance();
        // Any unit other than Metric, including null, is stored as imperial.
        config.setMertric(unit == EnumMeasureUnit.Metric);
        config.save();
    }

    /** 0 signed out, 1 signed in, 2 profile entered, 3 goals set. */
    public static void setLoginStatus(Context context, int status) {
        // apply writes to disk in the background, but readers in this process see the new value at
        // once.
        GlobalUserDataFetcher.prefs(context).edit().putInt(GlobalUserDataFetcher.LOGIN_STATUS, status).apply();
    }

    public static void setAgreePrivacy(Context context, boolean agree) {
        GlobalUserDataFetcher.prefs(context).edit().putBoolean(GlobalUserDataFetcher.AGREE_PRIVACY, agree).apply();
    }

    public static void setWeChatBindStatus(Context context, int status) {
        GlobalUserDataFetcher.prefs(context).edit().putInt(GlobalUserDataFetcher.WECHAT_BIND, status).apply();
    }

    /** 1 when Google Fit is connected. */
    public static void setGoogleFitConnectStatus(Context context, int status) {
        GlobalUserDataFetcher.prefs(context).edit().putInt(GlobalUserDataFetcher.GOOGLE_FIT, status).apply();
    }
}
