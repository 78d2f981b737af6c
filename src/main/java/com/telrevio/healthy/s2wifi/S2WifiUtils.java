package com.telrevio.healthy.s2wifi;

import android.text.TextUtils;

import com.telrevio.healthy.SQLiteTable.s2wifi.TB_S2WifiConfig;

import org.litepal.crud.DataSupport;

/**
 * The Wi-Fi (S2) scale bound to each user, kept in TB_S2WifiConfig: stored when the scale's QR code is bound
 * (BaseUtils.banS2MAc), removed when it is unbound (HttpRetrofitUtil.unBindScale).
 */
public class S2WifiUtils {

    /** Binds the scale mac to the user, replacing an earlier one. */
    public static void updateMac(long uid, String mac) {
        DataSupport.deleteAll(TB_S2WifiConfig.class, "uid=?", String.valueOf(uid));
        TB_S2WifiConfig config = new TB_S2WifiConfig();
        config.setUid(uid);
        config.setMac(mac);
        config.save();
    }

    /** The mac of the user's scale, or "" when none is bound. */
    public static String wifiScaleMac(long uid) {
        TB_S2WifiConfig config = DataSupport.where("uid=?", String.valueOf(uid)).findFirst(TB_S2WifiConfig.class);
        return config == null || config.getMac() == null ? "" : config.getMac();
    }

    /** Whether the user has a Wi-Fi scale bound. */
    public static boolean s2WifiConfigMacIsOK(long uid) {
        return !TextUtils.isEmpty(wifiScaleMac(uid));
    }
}
