package com.telrevio.healthy.util;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;
import android.service.notification.NotificationListenerService;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import com.telrevio.healthy.SQLiteTable.DeviceName;
import com.telrevio.healthy.common.MelsaviaApplication;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileWriter;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.regex.Pattern;

import org.litepal.crud.DataSupport;

/**
 * Helpers of the telrevio screens: sizes, phone and app facts, input checks, day bounds, bytes and
 * the state of the notification collector.
 */
public class Util {

    private static final Pattern PHONE = Pattern.compile("^1[3-9]\\d{9}$");
    private static final Pattern EMAIL = Pattern.compile("^[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+$");

    public static int dip2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int sp2px(Context context, float sp) {
        return (int) (sp * context.getResources().getDisplayMetrics().scaledDensity + 0.5f);
    }

    public static DisplayMetrics getDisplayMetrics() {
        return Resources.getSystem().getDisplayMetrics();
    }

    public static int getScreenWidth() {
        return getDisplayMetrics().widthPixels;
    }

    /** Bytes as hex pairs, e.g. "0a ff 12". */
    public static String bytesToString(byte[] bytes) {
        if (bytes == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < bytes.length; i++) {
            if (i > 0) {
                sb.append(' ');
            }
            sb.append(String.format(Locale.ENGLISH, "%02x", bytes[i] & 0xff));
        }
        return sb.toString();
    }

    /** a followed by b (either may be null). */
    public static byte[] concat(byte[] a, byte[] b) {
        if (a == null) {
            return b;
        }
        if (b == null) {
            return a;
        }
        byte[] result = new byte[a.length + b.length];
        System.arraycopy(a, 0, result, 0, a.length);
        System.arraycopy(b, 0, result, a.length, b.length);
        return result;
    }

    /** An 11-digit mainland mobile number. */
    public static boolean isPhoneNumber(String text) {
        return text != null && PHONE.matcher(text.trim()).matches();
    }

    public static boolean isEmail(String text) {
        return text != null && EMAIL.matcher(text.trim()).matches();
    }

    /** A nickname without the characters the server refuses: keeps letters, digits, CJK, '_' and spaces. */
    public static String stringFilter(String str) {
        return str == null ? null : str.replaceAll("[^a-zA-Z0-9\\u4E00-\\u9FA5_ ]", "").trim();
    }

    /** A new id for a member kept only on this phone (a scale visitor): the time in milliseconds. */
    public static long getUid() {
        return System.currentTimeMillis();
    }

    /** A bitmap as Base64 text of its PNG bytes, as the user photo is kept in the settings. */
    public static String bitmaptoString(Bitmap bitmap) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        return android.util.Base64.encodeToString(out.toByteArray(), android.util.Base64.DEFAULT);
    }

    public static int getPhoneSdkVersion() {
        return Build.VERSION.SDK_INT;
    }

    public static String getModel() {
        return Build.MODEL;
    }

    public static String getPhoneBrand() {
        return Build.BRAND;
    }

    /** The phone's brand, which the old service answers with the brand's help page (LoadPhoneModelTask). */
    public static String getPhoneLogo(Context context) {
        return getPhoneBrand();
    }

    /** Phone facts written at the head of the uploaded logs. */
    public static String getMobleInfo(Context context) {
        return "BRAND:" + getPhoneBrand() + "\tMODEL:" + getModel() + "\tSDK:" + getPhoneSdkVersion()
                + "\tAPP:" + getClientVersionName(context);
    }

    public static int getClientVersionCode(Context context) {
        PackageInfo info = packageInfo(context);
        return info == null ? 0 : info.versionCode;
    }

    public static String getClientVersionName(Context context) {
        PackageInfo info = packageInfo(context);
        return info == null || info.versionName == null ? "" : info.versionName;
    }

    /** The version name sent with each voice request. */
    public static String getAppVersion(Context context) {
        return getClientVersionName(context);
    }

    /**
     * The key of a voice-server request: the MD5 hex of "voice" and the request's timestamp (seconds), as
     * MD5Utils keys the weather and eat-plan requests.
     */
    public static String MD5ToVoice(long timestamp) {
        try {
            byte[] digest = java.security.MessageDigest.getInstance("MD5").digest(("voice" + timestamp).getBytes("UTF-8"));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                sb.append(String.format(java.util.Locale.ENGLISH, "%02x", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            return "";
        }
    }

    private static PackageInfo packageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (Exception e) {
            return null;
        }
    }

    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static boolean isWifiConnected(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
    }

    /** True when no task of this app is in front. */
    public static boolean isApplicationBroughtToBackground(Context context) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            List<ActivityManager.RunningTaskInfo> tasks = manager.getRunningTasks(1);
            if (tasks != null && !tasks.isEmpty()) {
                ComponentName top = tasks.get(0).topActivity;
                return top == null || !top.getPackageName().equals(context.getPackageName());
            }
        }
        return MelsaviaApplication.isBackground;
    }

    /** Start of the day of timeMillis, in seconds. */
    public static long getTimesMorning(long timeMillis) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(timeMillis);
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTimeInMillis() / 1000;
    }

    /** End of the day of timeMillis (the next midnight), in seconds. */
    public static long getTimesNight(long timeMillis) {
        return getTimesMorning(timeMillis) + 24 * 60 * 60;
    }

    /** Whether two times in seconds (as the weighings keep them) fall on one day. */
    public static boolean checkIsSameDay(long time1, long time2) {
        return getTimesMorning(time1 * 1000) == getTimesMorning(time2 * 1000);
    }

    /** Full years since a "yyyy-MM-dd" birthday; 0 when it doesn't parse. */
    public static int getAge(String birthday) {
        if (TextUtils.isEmpty(birthday)) {
            return 0;
        }
        String[] parts = birthday.trim().split("[-/]");
        try {
            Calendar now = Calendar.getInstance();
            int year = Integer.parseInt(parts[0]);
            int month = parts.length > 1 ? Integer.parseInt(parts[1]) : 1;
            int day = parts.length > 2 ? Integer.parseInt(parts[2]) : 1;
            int age = now.get(Calendar.YEAR) - year;
            int nowMonth = now.get(Calendar.MONTH) + 1;
            if (nowMonth < month || (nowMonth == month && now.get(Calendar.DAY_OF_MONTH) < day)) {
                age--;
            }
            return Math.max(age, 0);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** Appends text to a file under external storage (dir relative to it). */
    public static void write2SDFromString(String dir, String fileName, String text) {
        File folder = new File(Environment.getExternalStorageDirectory(), dir);
        if (!folder.exists() && !folder.mkdirs()) {
            return;
        }
        FileWriter writer = null;
        try {
            writer = new FileWriter(new File(folder, fileName), true);
            writer.write(text + "\n");
        } catch (Exception e) {
            LogUtil.e("write2SDFromString", String.valueOf(e));
        } finally {
            if (writer != null) {
                try {
                    writer.close();
                } catch (Exception ignored) {
                }
            }
        }
    }

    /**
     * State of the notification collector (NotificationMonitor) that forwards messages to the band:
     * 4 the notification-access permission is off, 2 it runs, 1 it doesn't run (a rebind is asked).
     */
    public static int ensureCollectorRunning() {
        Context context = MelsaviaApplication.getContext();
        String enabled = Settings.Secure.getString(context.getContentResolver(), "enabled_notification_listeners");
        if (enabled == null || !enabled.contains(context.getPackageName())) {
            return 4;
        }
        ComponentName collector = new ComponentName(context, "com.telrevio.healthy.receiver.NotificationMonitor");
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningServiceInfo> services = manager.getRunningServices(Integer.MAX_VALUE);
        if (services != null) {
            for (ActivityManager.RunningServiceInfo service : services) {
                if (collector.equals(service.service)) {
                    return 2;
                }
            }
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            NotificationListenerService.requestRebind(collector);
        }
        return 1;
    }

    /** A JSON array text as a list of cls (heart rate details and the like). */
    public static <T> List<T> parseArray(String json, Class<T> cls) {
        return JsonUtil.getListJson(json, cls);
    }

    /**
     * The name a device is shown under: the alias of the server's list (DownloadSetting.downloadAlias)
     * whose broadcast name the device's name starts with, else the name itself.
     */
    public static String getShowName(String name) {
        if (TextUtils.isEmpty(name)) {
            return "";
        }
        for (DeviceName device : DataSupport.findAll(DeviceName.class)) {
            if (!TextUtils.isEmpty(device.getBroadcast_name()) && !TextUtils.isEmpty(device.getAlias())
                    && name.startsWith(device.getBroadcast_name())) {
                return device.getAlias();
            }
        }
        return name;
    }

    /**
     * The shown name of a data source (data_from): the device's shown name, or for data without a
     * source this phone (its model, or with lang its brand and model).
     */
    public static String getDevice_Name(Context context, String data_from, boolean lang) {
        if (TextUtils.isEmpty(data_from)) {
            return lang ? getPhoneBrand() + " " + getModel() : getModel();
        }
        return getShowName(data_from);
    }

    /** Whether the bound band's model has the automatic heart rate switch (its downloaded settings). */
    public static boolean isHaveAutoHeart() {
        return DownloadSetting.isSupportAutoHeart();
    }

    /** Whether the bound band's model has the wrist-light time setting (its downloaded settings). */
    public static boolean isHaveWristLightTime() {
        return DownloadSetting.isSupportLightTime();
    }

    /** The MD5 of text's UTF-8 bytes as 32 lower-case hex digits ("" for null). */
    public static String encodeByMD5(String text) {
        if (text == null) {
            return "";
        }
        try {
            byte[] digest = java.security.MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            return "";
        }
    }

    /** ASCII bytes (a band's model code) as text, stopping at the first 0. */
    public static String ascii2String(byte[] bytes) {
        return com.pelmenex.android_pelmenex_ble.utils.Util.ascii2String(bytes);
    }

    /**
     * The band family of a device name: 1 I5+, 2 V6, 3 I7, 4 I5 Pro, 5 I6 Pro, 6 Rior, 7 I6HR,
     * 8 I6NH / I6PB, 0 for any other.
     */
    public static int bracelet_type(String name) {
        if (TextUtils.isEmpty(name)) {
            return 0;
        }
        String n = name.toUpperCase(Locale.ENGLISH);
        if (n.contains("I5+") || n.contains("I5PLUS")) {
            return 1;
        } else if (n.contains("V6")) {
            return 2;
        } else if (n.contains("I5PR")) {
            return 4;
        } else if (n.contains("I6PR")) {
            return 5;
        } else if (n.contains("I6HR")) {
            return 7;
        } else if (n.contains("I6NH") || n.contains("I6PB")) {
            return 8;
        } else if (n.contains("I7")) {
            return 3;
        } else if (n.contains("ROR") || n.contains("RIOR")) {
            return 6;
        }
        return 0;
    }

    /** The band family of a model code (as the band's device information gives it), as bracelet_type. */
    public static int bracelet_type_bymodel(String model) {
        return bracelet_type(model);
    }

    /** The band family code sent to the server for a device name (bracelet_type's numbering). */
    public static int up_toServer(String name) {
        return bracelet_type(name);
    }

    /** The device type of a firmware query for a device name (bracelet_type's numbering). */
    public static int device_type(String name) {
        return bracelet_type(name);
    }

    /** The model code of a firmware query for a band model, 100 for a model that is not known. */
    public static int device_model(String model) {
        int type = bracelet_type(model);
        return type == 0 ? 100 : type;
    }

    /** Packages of the installed apps that send text messages (they answer an "smsto:" intent). */
    public static String[] getSmsApps(Context context) {
        return packagesFor(context, new android.content.Intent(android.content.Intent.ACTION_SENDTO, android.net.Uri.parse("smsto:")));
    }

    /** Packages of the installed apps that show message threads (they answer the mms-sms view intent). */
    public static String[] getSmsAppsTwo(Context context) {
        return packagesFor(context, new android.content.Intent(android.content.Intent.ACTION_VIEW).setType("vnd.android-dir/mms-sms"));
    }

    private static String[] packagesFor(Context context, android.content.Intent intent) {
        List<android.content.pm.ResolveInfo> infos = context.getPackageManager().queryIntentActivities(intent, 0);
        String[] names = new String[infos.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = infos.get(i).activityInfo.packageName;
        }
        return names;
    }

    /** Whether an app's name is that of a messaging app ("Messages", "SMS", "MMS", 短信, 信息). */
    public static boolean isSmsApp(String appName) {
        return appName != null && Pattern.compile("messag|sms|mms|短信|信息", Pattern.CASE_INSENSITIVE).matcher(appName).find();
    }
}
