package com.telrevio.healthy.util;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.TranslateAnimation;
import android.view.animation.CycleInterpolator;

import com.telrevio.healthy.SQLiteTable.TB_v3_sleep_data;
import com.telrevio.healthy.SQLiteTable.TB_voice_history;
import com.telrevio.healthy.moldel.DateUtil;
import com.telrevio.healthy.moldel.UserConfig;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.litepal.crud.DataSupport;

/**
 * Helpers of the older screens: the parameters of the key/value service, sizes, version order and
 * the shake that marks a wrong input.
 */
public class Utils {

    /** The form of one call of the key/value service: its method name and its (Base64) body. */
    public static HashMap<String, Object> getRequestMap(String key, Object value) {
        HashMap<String, Object> map = new HashMap<String, Object>();
        map.put(key, value);
        return map;
    }

    /** 删除语音历史: clears the stored voice assistant history of this user. */
    public static void deleteVoiceHistory(long uid) {
        DataSupport.deleteAll(TB_voice_history.class, "uid=?", String.valueOf(uid));
    }

    public static int dip2px(Context context, float dp) {
        return Util.dip2px(context, dp);
    }

    /** Lets the screen draw under a transparent status bar. */
    public static void setTopWindows(Window window) {
        if (Build.VERSION.SDK_INT >= 21) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
        }
    }

    /** Shakes a view sideways, e.g. an input that doesn't pass its check. */
    public static void startShake(Context context, View view) {
        TranslateAnimation shake = new TranslateAnimation(0, dip2px(context, 8), 0, 0);
        shake.setDuration(500);
        shake.setInterpolator(new CycleInterpolator(4));
        view.startAnimation(shake);
    }

    /** Compares dotted versions part by part as numbers: below 0 when a is older than b. */
    public static int compareVersion(String a, String b) {
        String[] pa = a == null ? new String[0] : a.split("\\.");
        String[] pb = b == null ? new String[0] : b.split("\\.");
        for (int i = 0; i < Math.max(pa.length, pb.length); i++) {
            int va = i < pa.length ? number(pa[i]) : 0;
            int vb = i < pb.length ? number(pb[i]) : 0;
            if (va != vb) {
                return va < vb ? -1 : 1;
            }
        }
        return 0;
    }

    private static int number(String part) {
        String digits = part.replaceAll("\\D", "");
        return digits.isEmpty() ? 0 : Integer.parseInt(digits);
    }

    /** The sleep rows of the signed-in user for the day of date. */
    public static ArrayList<TB_v3_sleep_data> getSleepList(Context context, DateUtil date) {
        long uid = UserConfig.getInstance(context).getNewUID();
        return new ArrayList<>(DataSupport.where("uid=? and year=? and month=? and day=?", uid + "",
                date.getYear() + "", date.getMonth() + "", date.getDay() + "").find(TB_v3_sleep_data.class));
    }

    /** The sleep rows of uid for the day of date not yet uploaded. */
    public static List<TB_v3_sleep_data> getNoUploadDataByDay(long uid, DateUtil date) {
        return DataSupport.where("uid=? and year=? and month=? and day=? and _uploaded=0", uid + "",
                date.getYear() + "", date.getMonth() + "", date.getDay() + "").find(TB_v3_sleep_data.class);
    }

    /** Whether a sleep row of uid from data_from is stored for the day of date. */
    public static boolean isHasSleep(long uid, DateUtil date, String data_from) {
        return DataSupport.where("uid=? and year=? and month=? and day=? and data_from=?", uid + "",
                date.getYear() + "", date.getMonth() + "", date.getDay() + "", data_from + "")
                .count(TB_v3_sleep_data.class) > 0;
    }

    /** The signed-in user's daily step goal (the plan target's), 10000 while none is stored. */
    public static int getTargetStep() {
        com.telrevio.healthy.SQLiteTable.home.TB_Plan_Target target = DataSupport.where("uid=?",
                "" + UserConfig.getInstance().getNewUID()).findFirst(com.telrevio.healthy.SQLiteTable.home.TB_Plan_Target.class);
        return target == null || target.getStep_target() <= 0 ? 10000 : target.getStep_target();
    }
}
