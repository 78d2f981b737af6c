package com.telrevio.healthy.util;

import android.content.Context;
import android.text.TextUtils;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.TranslateAnimation;
import android.view.animation.CycleInterpolator;

import com.telrevio.healthy.R;
import com.telrevio.healthy.SQLiteTable.TB_v3_sleep_data;
import com.telrevio.healthy.SQLiteTable.TB_voice_history;
import com.telrevio.healthy.moldel.DateUtil;
import com.telrevio.healthy.moldel.FMdeviceInfo;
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
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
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

    /**
     * The sport types the app knows (the band reports its own in SportType; 0 is any other sport):
     * type, name, MET (kcal per kg and hour, times 10), and 1 when the sport is counted in times
     * (its goal is a count) rather than in minutes.
     */
    private static final int[][] SPORTS = {
            {1, R.string.sport_plan_walking, 35, 0},
            {2, R.string.sport_plan_running, 83, 0},
            {3, R.string.sport_plan_mountaineering, 78, 0},
            {4, R.string.sport_name_cycling, 75, 0},
            {5, R.string.sport_name_rock_climbing, 109, 0},
            {6, R.string.sport_name_skating, 69, 0},
            {7, R.string.sport_name_skiing, 69, 0},
            {8, R.string.sport_name_football, 80, 0},
            {9, R.string.sport_name_basketball, 65, 0},
            {10, R.string.sport_name_badminton, 50, 0},
            {11, R.string.sport_name_table_tennis, 40, 0},
            {12, R.string.sport_name_bowling, 31, 0},
            {13, R.string.sport_name_tennis, 73, 0},
            {14, R.string.sport_name_volleyball, 31, 0},
            {15, R.string.sport_name_shuttlecock, 50, 0},
            {16, R.string.sport_name_dance, 50, 0},
            {17, R.string.sport_name_aerobics, 47, 0},
            {18, R.string.sport_name_push_up, 35, 1},
            {19, R.string.sport_name_pull_up, 35, 1},
            {20, R.string.sport_name_sit_up, 35, 1},
            {21, R.string.sport_name_plank, 35, 0},
            {22, R.string.sport_name_yoga, 23, 0},
            {23, R.string.sport_name_rope_skipping, 119, 1},
            {131, R.string.sport_name_swimming, 59, 0},
    };

    /** The types of SPORTS, in their order. */
    public static ArrayList<Integer> sportList = new ArrayList<Integer>();

    static {
        for (int[] sport : SPORTS) {
            sportList.add(sport[0]);
        }
    }

    private static int[] sport(int type) {
        for (int[] sport : SPORTS) {
            if (sport[0] == type) {
                return sport;
            }
        }
        return null;
    }

    /**
     * what 0: the name (string id) of type; 1: its icon, 2: its selected icon (drawable ids). An
     * unknown type is named "other sport" and has no icon: 1 is returned then.
     */
    public static int getSporyImgOrName(int what, int type) {
        int[] sport = sport(type);
        if (what == 0) {
            return sport == null ? R.string.sport_name_other : sport[1];
        }
        if (sport == null) {
            return 1;
        }
        return what == 1 ? R.drawable.sport_type_icon : R.drawable.sport_type_icon_select;
    }

    /** The type named name (after getKeySameTypeNamesByName); 0 for any other sport. */
    public static int getSporyType(Context context, String name) {
        String key = getKeySameTypeNamesByName(context, name);
        for (int[] sport : SPORTS) {
            if (context.getString(sport[1]).equals(key)) {
                return sport[0];
            }
        }
        return 0;
    }

    /**
     * The known sport name that name is a form of (e.g. "户外骑行" or "骑" for "骑行"): the
     * known name it equals, else the longest known name it contains, else one that contains it.
     * Any other name is returned as it is.
     */
    public static String getKeySameTypeNamesByName(Context context, String name) {
        if (TextUtils.isEmpty(name)) {
            return "";
        }
        String key = null;
        String part = null;
        for (int[] sport : SPORTS) {
            String known = context.getString(sport[1]);
            if (known.equals(name)) {
                return known;
            }
            if (name.contains(known) && (key == null || known.length() > key.length())) {
                key = known;
            } else if (part == null && known.contains(name)) {
                part = known;
            }
        }
        if (key == null) {
            key = part;
        }
        return key == null ? name : key;
    }

    /** The name two forms of one sport share: the name of its type, or name itself for another sport. */
    public static String getSameSportName(Context context, String name) {
        int type = getSporyType(context, name);
        return type == 0 ? (name == null ? "" : name) : context.getString(getSporyImgOrName(0, type));
    }

    /** MET of type (kcal per kg of weight and hour); 0 for an unknown type. */
    public static double getCal(int type) {
        int[] sport = sport(type);
        return sport == null ? 0 : sport[2] / 10.0;
    }

    /** Whether type is counted in times (push-ups, rope skipping...) rather than in minutes. */
    public static boolean isTime(int type) {
        int[] sport = sport(type);
        return sport != null && sport[3] == 1;
    }

    /**
     * Sleep score out of 100 from total and deep sleep in minutes: 80 for the length (full at 8
     * hours, less the further off) and 20 for the deep share (full at 25%), never below 0.
     */
    public static int getSleepScore(float totalSleep, float deepSleep) {
        if (totalSleep <= 0) {
            return 0;
        }
        float score = 80 * (1 - Math.abs(totalSleep - 8 * 60) / (8f * 60))
                + 20 * (1 - Math.abs(deepSleep / totalSleep * 100 - 25) / 25);
        return Math.max(Math.round(score), 0);
    }

    /** The signed-in user's daily step goal (the plan target's), 10000 while none is stored. */
    public static int getTargetStep() {
        com.telrevio.healthy.SQLiteTable.home.TB_Plan_Target target = DataSupport.where("uid=?",
                "" + UserConfig.getInstance().getNewUID()).findFirst(com.telrevio.healthy.SQLiteTable.home.TB_Plan_Target.class);
        return target == null || target.getStep_target() <= 0 ? 10000 : target.getStep_target();
    }

    /** The band's stored device information (its JSON); null for an empty text. */
    public static FMdeviceInfo jsonToFMdeviceInfo(String json) {
        return JsonUtil.fromJson(json, FMdeviceInfo.class);
    }

    /** Kilograms to whole pounds, as text. */
    public static String kgToLB(String kg) {
        return "" + Math.round(Float.parseFloat(kg) * UnitUtil.KG_TO_LB);
    }

    /** Pounds to whole kilograms, as text. */
    public static String lbToKg(String lb) {
        return "" + Math.round(Float.parseFloat(lb) / UnitUtil.KG_TO_LB);
    }

    /** Centimetres to feet with one decimal, as text. */
    public static String cmToFt(String cm) {
        return String.format(java.util.Locale.ENGLISH, "%.1f", Float.parseFloat(cm) / 30.48f);
    }

    /** Feet to whole centimetres, as text. */
    public static String ftToCm(String ft) {
        return "" + Math.round(Float.parseFloat(ft) * 30.48f);
    }
}
