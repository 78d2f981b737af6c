package com.telrevio.healthy.common;

import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.content.IntentFilter;
import android.graphics.Typeface;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.Toast;

import com.amap.api.location.AMapLocation;
import com.melsavia.blemidautumn.bluetooth.SuperBleSDK;
import com.melsavia.blemidautumn.bluetooth.impl.AbsBle;
import com.pelmenex.device_module.common.BaseActionUtils;
import com.telrevio.healthy.homepage_4.utils.MyLifecycleHandler;
import com.telrevio.healthy.moldel.version_3.userconfig.V3_userConfig;

import net.bravevel.app.bean.User;

/**
 * The application of the telrevio screens. The manifest's application (com.pelmenex.healthy.MyApplication)
 * extends it, so getInstance() is the one running Application. It holds the app-wide flags of the
 * older screens and their toast helpers.
 */
public class MelsaviaApplication extends Application {
    private static final String TAG = "MelsaviaApplication";
    private static MelsaviaApplication instance;
    private static Handler mainHandler;

    /** True while no activity of the app is started (MyLifecycleHandler keeps it). */
    public static boolean isBackground = true;
    /** Set while a bind or firmware update runs, so background reconnects keep off. */
    public static boolean flag = false;
    public static boolean connectStatue = false;
    public static boolean resetConnect = false;
    /** Message push switches of the band (MessagePushActivity, UserConfig). */
    public static boolean smsAlert = false;
    public static boolean phoneAlert = false;
    public static int smsFlag = 0;
    /** The bands speak the newer command set. */
    public static boolean newAPI = true;
    /** A scale is bound: the scan dialog closes. */
    public static boolean scaleFlag = false;
    public static boolean isRunScheduleActivity = false;
    /** Raw payloads of command 66 are posted on the event bus only while a screen asks for them. */
    public static boolean pelmenexLib = false;

    public static Typeface dincond_bold_font;
    public static Typeface weightFont;
    public static Typeface newWeightFont;
    public static Typeface newfont;

    /** Find-phone: the ringtone played when the band asks for the phone. */
    public static MediaPlayer mPlayer;
    public static AudioManager aManager;

    public long tempUid;
    public long tempUid_slef;
    /** Type of the push message the user opened, -1 when none waits for MainActivity. */
    public int push_type = -1;
    public boolean noRefreshDataOnStart = false;
    public AMapLocation aMapLocation;
    private boolean isUpdateComplete = false;
    private final SuperBleSDK mService = new SuperBleSDK();

    /** The logged-in user of the community screens (set after the profile download). */
    private User loginUser = new User();

    public void saveUserInfo(User user) {
        loginUser = user;
    }

    public User getLoginUser() {
        return loginUser;
    }

    /** The user's chat friends, by user name. */
    private final java.util.Map<String, com.telrevio.healthy.moldel.AddressUser> contactList = new java.util.HashMap<>();

    public java.util.Map<String, com.telrevio.healthy.moldel.AddressUser> getContactList() {
        return contactList;
    }

    /** The signed-in user's name. */
    public String getUserName() {
        return com.telrevio.healthy.moldel.UserConfig.getInstance(this).getUserName();
    }

    public static MelsaviaApplication getInstance() {
        return instance;
    }

    public static Context getContext() {
        return instance;
    }

    /** The band SDK's link to the bound band. */
    public AbsBle getIBle() {
        return SuperBleSDK.createInstance(this);
    }

    /** The band SDK, which keeps the SDK type of the band being bound. */
    public SuperBleSDK getmService() {
        return mService;
    }

    /** The band SDK's events, as the screens' BluetoothCallbackReceivers take them. */
    public static IntentFilter getIntentFilter() {
        return BaseActionUtils.getIntentFilter();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        mainHandler = new Handler(Looper.getMainLooper());
        dincond_bold_font = Typeface.create("sans-serif-condensed", Typeface.BOLD);
        weightFont = Typeface.create("sans-serif-light", Typeface.NORMAL);
        newWeightFont = Typeface.create("sans-serif-condensed", Typeface.NORMAL);
        newfont = Typeface.create("sans-serif-condensed", Typeface.NORMAL);
        aManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        mPlayer = new MediaPlayer();
        try {
            mPlayer.setDataSource(this, RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE));
            mPlayer.setAudioStreamType(AudioManager.STREAM_RING);
            mPlayer.prepare();
        } catch (Exception e) {
            Log.e(TAG, "find-phone ringtone: " + e);
        }
    }

    /** No night-mode setting exists, so the day (light) theme applies. */
    public static boolean getNightModeSwitch() {
        return false;
    }

    public static void showToast(int resId) {
        showToast(instance.getString(resId), Toast.LENGTH_LONG);
    }

    public static void showToast(String text) {
        showToast(text, Toast.LENGTH_LONG);
    }

    public static void showToastShort(int resId) {
        showToast(instance.getString(resId), Toast.LENGTH_SHORT);
    }

    public static void showToastShort(String text) {
        showToast(text, Toast.LENGTH_SHORT);
    }

    private static void showToast(final String text, final int duration) {
        // Callers include receivers and background tasks: the toast is shown on the main thread.
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(instance, text, duration).show();
            }
        });
    }

    public boolean isSupportedBluetooth(Context context) {
        return getAdapter(context) != null;
    }

    public boolean isEnabledBluetooth(Context context) {
        BluetoothAdapter adapter = getAdapter(context);
        return adapter != null && adapter.isEnabled();
    }

    private static BluetoothAdapter getAdapter(Context context) {
        BluetoothManager manager = (BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE);
        return manager == null ? null : manager.getAdapter();
    }

    public boolean isLogin() {
        return V3_userConfig.getInstance(this).isLogin();
    }

    public boolean isUpdateComplete() {
        return isUpdateComplete;
    }

    public void setIsUpdateComplete(boolean isUpdateComplete) {
        this.isUpdateComplete = isUpdateComplete;
    }

    /** The activity lifecycle counter the running application registers (MyApplication's). */
    public MyLifecycleHandler getMyLifecycleHandler() {
        return null;
    }
}
