/*
 * Boots the whole app process. onCreate picks the network base address by app flavor and switches
 * three feature modules to Russian endpoints when the device country is RU. It then sets up
 * logging, the shared LitePal database, the Device, My and Sport init utilities, the broadcast
 * receivers and a Bluetooth callback, and finally restarts and binds TimeService. The Bluetooth
 * listener turns each SDK callback into an in-process broadcast, so screens listen for action
 * strings instead of holding the callback. Two RxJava error handlers are stacked: the type filter
 * from setRxJavaErrorHandler is installed first, then wrapped by a logging handler that forwards
 * to it.
 */
package com.pelmenex.healthy;

import android.app.ActivityManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.os.Build;
import android.os.IBinder;
import android.text.TextUtils;
import android.util.Log;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.multidex.MultiDex;

import com.alibaba.android.arouter.launcher.ARouter;
import com.facebook.react.ReactNativeHost;
import com.facebook.react.ReactPackage;
import com.facebook.react.shell.MainReactPackage;
import com.blankj.utilcode.util.CrashUtils;
import com.facebook.stetho.Stetho;
import com.pelmenex.awlog.AwLog;
import com.pelmenex.awlog.file.LogFileEngineFactory;
import com.pelmenex.awlog.impl.LogConfigImpl;
import com.pelmenex.ble_module.pelmenex.bean.WristBand;
import com.pelmenex.ble_module.scan.Scanner;
import com.pelmenex.data_link.BaseNetUrl;
import com.pelmenex.data_link.Constants;
import com.pelmenex.data_link.FontChangeUtils;
import com.pelmenex.data_link.utils.AppConfigUtil;
import com.pelmenex.device_module.DeviceInitUtils;
import com.pelmenex.device_module.callback.BluetoothDeviceCallback;
import com.pelmenex.device_module.callback.IBluetoothListener;
import com.pelmenex.device_module.common.BaseActionUtils;
import com.pelmenex.device_module.common.Bluetooth.receiver.BluetoothDataParseReceiver;
import com.pelmenex.device_module.common.Bluetooth.receiver.BluetoothDeviceReceiver;
import com.pelmenex.device_module.common.Bluetooth.receiver.LFBluetoothDataReceiver;
import com.pelmenex.device_module.device_message_push.CallReceiver;
import com.pelmenex.healthy.log.LogJsonParseImpl;
import com.pelmenex.lib_common.base.ActivityLifecycleForRxLifecycle;
import com.pelmenex.lib_common.network.status.NetWorkStatusManger;
import com.pelmenex.lib_common.network.utils.BaseUtils;
import com.pelmenex.lib_common.retrofit.RetrofitHandler;
import com.pelmenex.lib_common.utils.PathUtils;
import com.pelmenex.my_module.MyInitUtils;
import com.pelmenex.sport_module.SportInitUtils;
import com.pelmenex.sport_module.net.NetFactory;
import com.telrevio.healthy.common.TimeService;
import com.telrevio.healthy.reactnative.MyReactPackage;
import com.telrevio.healthy.reactnative.base.DReactApplication;
import com.telrevio.healthy.reactnative.base.DReactNativeHost;
import com.telrevio.healthy.homepage_4.utils.MyLifecycleHandler;

import io.reactivex.exceptions.UndeliverableException;
import io.reactivex.functions.Consumer;
import io.reactivex.plugins.RxJavaPlugins;

import java.io.IOException;
import java.net.SocketException;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import org.litepal.LitePal;
import org.litepal.LitePalDB;
import org.pgsqlite.SQLitePluginPackage;

public class MyApplication extends com.telrevio.healthy.common.MelsaviaApplication implements DReactApplication {
    /**
     * One static object, the same for every caller of getObject; nothing else in this class reads
     * it.
     */
    private static final Object sObject = new Object();
    /**
     * Set inside onCreate only after the early configuration steps, so getInstance returns null to
     * code that runs before that point, such as attachBaseContext.
     */
    private static Application instance;
    /**
     * Created near the end of onCreate; getMyLifecycleHandler returns null until then.
     */
    private MyLifecycleHandler mMyLifecycleHandler;
    /**
     * Written and read only through the React Native host's setLayoutNew and isLayoutNew, so the
     * flag lives with the application and not with any one screen.
     */
    private boolean isLayoutNew;

    /** The React Native host of the RN screens (RNBaseActivity), with the app's native packages. */
    private final DReactNativeHost mReactNativeHost = new DReactNativeHost(this) {
        @Override
        public boolean getUseDeveloperSupport() {
            // With developer support off, the host loads a packaged JavaScript bundle instead of
            // reaching a development server.
            return false;
        }

        @Override
        protected List<ReactPackage> getPackages() {
            // Native modules reachable from JavaScript come from these three packages; a new
            // native package must be added to this list to be visible to the RN screens.
            return Arrays.<ReactPackage>asList(new MainReactPackage(), new MyReactPackage(), new SQLitePluginPackage());
        }

        @Override
        public void setLayoutNew(boolean isLyoutNew) {
            isLayoutNew = isLyoutNew;
        }

        @Override
        public boolean isLayoutNew() {
            return isLayoutNew;
        }
    };

    @Override
    public ReactNativeHost getReactNativeHost() {
        // Both getters hand out the same host instance, so the standard React Native lookup and
        // the DReactApplication lookup share one state, including the layout flag.
        return mReactNativeHost;
    }

    @Override
    public DReactNativeHost getDReactNativeHost() {
        return mReactNativeHost;
    }

    /**
     * Passed to bindService at the end of onCreate; nothing is done on connect, and a disconnect
     * is only logged.
     */
    public final ServiceConnection mServiceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
        }

        @Override
        public void onServiceDisconnected(ComponentName componentName) {
            AwLog.e("HeZhiYuan", "onServiceDisconnected");
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();
        // isMainProcess returns true in every case, so this guard never stops startup; its effect
        // is to set the app name and NetFactory.CheckStatus before anything else runs.
        if (!isMainProcess()) {
            return;
        }
        // The healthy flavor uses the development constant from BaseNetUrl; every other flavor
        // uses the fixed dial service address. AppConfigUtil was primed inside isMainProcess just
        // above, which is why isHealthy can be read here.
        String url = AppConfigUtil.isHealthy() ? BaseNetUrl.API1_ngs_Dev : "https://api.vendor.example/venus/deviceservice/dialservice/";
        RetrofitHandler.Builder builder = new RetrofitHandler.Builder()
                .baseUrl(url).loggable(true).timeMils(60L)
                .build();
        RetrofitHandler.getInstance().init(builder);
        // Installs the filtering handler first; the handler set later in onCreate captures this
        // one as its predecessor, so swapping the two steps would lose the filtering.
        setRxJavaErrorHandler();
        try {
            // Example: a device set to ru_RU yields language "RU" and country "RU", which triggers
            // the Russian endpoints; en_US yields country "US" and keeps the defaults. Any
            // exception here is printed and startup continues with the defaults.
            Locale locale = getResources().getConfiguration().locale;
            String Language = locale.getLanguage().toUpperCase();
            String Country = locale.getCountry().toUpperCase();
            Log.e("iwownfit", String.format("language:%s,country:%s", Language, Country));
            if (TextUtils.equals(Country, "RU")) {
                // Runs before the init calls of the three modules further down.
                updateRuHttpURl(true);
                Log.i("MyApplication", "---------change ru url---------");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        FontChangeUtils.initFonts(this);
        ARouter.init(this);
        Scanner.getInstance(this);
        LogConfigImpl.getInstance()
                .configLogSwitch(false)
                .configGlobalLabelPrefix("pelmenex")
                .configLogLevel(2).configJsonFormat(new LogJsonParseImpl())
                .configFileEngine(new LogFileEngineFactory(this))
                .configShowBorders(true);
        AwLog.e("HeZhiYuan", "MyApplication");
        // Must be assigned before the Bluetooth listener below is registered, since every one of
        // its callbacks uses instance as the broadcast context.
        instance = this;
        BaseUtils.init(this);
        LitePal.initialize(this);
        // One database descriptor is passed to both the My and Sport init utilities, so both work
        // against the same named store.
        LitePalDB liteInstance = LitePalDB.fromDefault("healthy_all_in_5.0");
        DeviceInitUtils.getInstance().init(this);
        MyInitUtils.getInstance().init(this, liteInstance);
        SportInitUtils.getInstance().init(this, liteInstance);

        // Reads the filter installed by setRxJavaErrorHandler; the new handler logs each error
        // message and then passes the error on to that filter, so both run, in that order.
        final Consumer<? super Throwable> previousErrorHandler = RxJavaPlugins.getErrorHandler();
        RxJavaPlugins.setErrorHandler(new Consumer<Throwable>() {
            @Override
            public void accept(Throwable e) throws Exception {
                AwLog.e("HeZhiYuan", e.getMessage());
                if (previousErrorHandler != null) {
                    previousErrorHandler.accept(e);
                }
            }
        });

        IntentFilter deviceFilter = BaseActionUtils.getDeviceIntentFilter();
        // These two receivers are registered with the system rather than the local manager, so
        // they can receive broadcasts from outside the app; the two below only get broadcasts sent
        // through LocalBroadcastManager in this process.
        registerReceiver(new BluetoothDeviceReceiver(), deviceFilter);
        IntentFilter mIntentFilter = BaseActionUtils.getCallIntentFilter();
        registerReceiver(new CallReceiver(this), mIntentFilter);


            /*通知获取data*/
        IntentFilter mIntentFilter1 = BaseActionUtils.getIntentFilter();
        BluetoothDataParseReceiver dataParseReceiver = new BluetoothDataParseReceiver();
        // Registered on the same local manager that the Bluetooth listener below sends to.
        LocalBroadcastManager.getInstance(this).registerReceiver(dataParseReceiver, mIntentFilter1);
        IntentFilter mIntentFilter2 = BaseActionUtils.getLFIntentFilter();
        LFBluetoothDataReceiver receiver = new LFBluetoothDataReceiver();
        LocalBroadcastManager.getInstance(this).registerReceiver(receiver, mIntentFilter2);
        //工具调试工具
        Stetho.initializeWithDefaults(this);
        Constants.initServerMsg(this);
        NetWorkStatusManger.INSTANCE.addListener();
        // Crash reports are written to a crash folder under the external root path.
        CrashUtils.init(PathUtils.Companion.getExternalRootPath() + "/crash/");
        //初始化蓝牙回调
        BluetoothDeviceCallback.init(this, new IBluetoothListener() {
            @Override
            public void onDataArrived(int sdkType, int dataType, String data) {
                Intent action = new Intent("com.pelmenex.app.ON_DATA_ARRIVED");
                action.putExtra("com.pelmenex.app.BLE_SDK_TYPE", sdkType);
                action.putExtra("com.pelmenex.app.BLE_DATA_TYPE", dataType);
                action.putExtra("com.pelmenex.app.BLE_ARRIVED_DATA", data);

                LocalBroadcastManager.getInstance(instance).sendBroadcast(action);
            }

            @Override
            public void onScanResult(WristBand wristBand) {
                Intent action = new Intent("com.pelmenex.app.ON_SCAN_RESULT");
                action.putExtra("com.pelmenex.app.BLE_SCAN_RESULT_DEVICE", (java.io.Serializable) wristBand);
                LocalBroadcastManager.getInstance(instance).sendBroadcast(action);
            }

            @Override
            public void onBluetoothInit() {
                Intent action = new Intent("com.pelmenex.app.ON_BLUETOOTH_INIT");
                LocalBroadcastManager.getInstance(instance).sendBroadcast(action);
            }

            @Override
            public void onPreConnect() {
                Intent action = new Intent("com.pelmenex.app.BLE_PRE_CONEECT");
                LocalBroadcastManager.getInstance(instance).sendBroadcast(action);
            }

            @Override
            public void connectStatue(boolean isConnect) {
                Intent action = new Intent("com.pelmenex.app.ON_CONNECT_STATUE");
                action.putExtra("com.pelmenex.app.BLE_CONNECT_STAUE", isConnect);
                LocalBroadcastManager.getInstance(instance).sendBroadcast(action);
            }

            @Override
            public void onDiscoverService(String serviceUuid) {
                Intent action = new Intent("com.pelmenex.app.ON_DISCOVER_SERVICE");
                action.putExtra("com.pelmenex.app.BLE_SERVICE_UUID", serviceUuid);
                LocalBroadcastManager.getInstance(instance).sendBroadcast(action);
            }

            @Override
            public void onDiscoverCharacter(String characterUuid) {
                Intent action = new Intent("com.pelmenex.app.ON_DISCOVER_CHARACTER");
                action.putExtra("com.pelmenex.app.CHARACTER_UUID", characterUuid);
                LocalBroadcastManager.getInstance(instance).sendBroadcast(action);
            }

            @Override
            public void onCommonSend(byte[] bytes) {
                Intent action = new Intent("com.pelmenex.app.ON_COMMON_SEND");
                action.putExtra("com.pelmenex.app.BLE_COMMON_SEND", bytes);
                LocalBroadcastManager.getInstance(instance).sendBroadcast(action);
            }

            @Override
            public void onCharacteristicChange(String address) {
                Intent action = new Intent("com.pelmenex.app.ON_CHARACTERISTIC_CHANGE");
                action.putExtra("com.pelmenex.app.BLE_BLUETOOTH_ADDRESS", address);
                LocalBroadcastManager.getInstance(instance).sendBroadcast(action);
            }

            @Override
            public void noCallBack() {
                Intent action = new Intent("com.pelmenex.app.BLE_NO_CALLBACK");
                LocalBroadcastManager.getInstance(instance).sendBroadcast(action);
            }

            @Override
            public void onBluetoothError() {
                Intent action = new Intent("com.pelmenex.app.ON_BLUETOOTH_ERROR");
                LocalBroadcastManager.getInstance(instance).sendBroadcast(action);
            }
        });
        mMyLifecycleHandler = new MyLifecycleHandler();
        registerActivityLifecycleCallbacks(mMyLifecycleHandler);
        // Registered through the public wrapper method, which simply forwards to
        // registerActivityLifecycleCallbacks.
        registerActivityLifecycleCallback(new ActivityLifecycleForRxLifecycle());
        Log.i("Application", "oncrete: " + System.currentTimeMillis());
        Intent intent4TimeService = new Intent(this, TimeService.class);
        // The service is stopped if it is running, so the start below begins a fresh instance.
        stopService(intent4TimeService);
        try {
            // From Android O on, a background app cannot use startService for a long-running
            // service, so startForegroundService is used, and Android then expects the service to
            // call startForeground promptly. Any failure here is printed and startup goes on.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                startForegroundService(intent4TimeService);
            } else {
                startService(intent4TimeService);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // BIND_AUTO_CREATE creates the service for the binding if it is not running, so the bind
        // proceeds even when the start above threw.
        bindService(intent4TimeService, mServiceConnection, Context.BIND_AUTO_CREATE);
    }

    /**
     * Only a true flag does anything; false leaves every module's endpoints unchanged. The modules
     * are switched in a fixed order: Sport, Device, then My.
     */
    public void updateRuHttpURl(boolean flag) {
        if (flag) {
            SportInitUtils.getInstance().changeURLRU(true);
            DeviceInitUtils.getInstance().changeURLRU(true);
            MyInitUtils.getInstance().changeURLRU(true);
        }
    }


    public static Object getObject() {
        return sObject;
    }

    public static MyApplication getInstance() {
        // Returns null until onCreate reaches the assignment; the cast cannot fail because only
        // onCreate assigns instance, and it assigns this.
        return (MyApplication) instance;
    }

    private boolean isMainProcess() {
        // Primes AppConfigUtil with the application context before isHealthy is read here and in
        // onCreate.
        AppConfigUtil.getInstance(getApplicationContext());
        AppConfigUtil.setApp_name(getString(R.string.app_name));
        if (!AppConfigUtil.isHealthy()) {
            // CheckStatus is 1 for any flavor that is not healthy and 0 for the healthy flavor.
            NetFactory.CheckStatus = 1;
        } else {
            NetFactory.CheckStatus = 0;
        }
        return true;
    }


    /**
     * Walks the running processes and matches each entry on this process id; returns null when no
     * entry matches.
     */
    private String getCurrentProcessName(Context context) {
        int pid = android.os.Process.myPid();
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningAppProcessInfo process : manager.getRunningAppProcesses()) {
            if (process.pid == pid) {
                return process.processName;
            }
        }
        return null;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        Log.i("Application", "oncrete: " + System.currentTimeMillis());
        // MultiDex is installed here because attachBaseContext runs before onCreate, so classes
        // from secondary dex files can be loaded by the time onCreate uses them; it comes after
        // super so the base context is already attached.
        MultiDex.install(base);
    }

    public void registerActivityLifecycleCallback(ActivityLifecycleCallbacks callback) {
        registerActivityLifecycleCallbacks(callback);
    }

    @Override
    public void onTerminate() {
        // Only delegates to the framework.
        super.onTerminate();
    }

    /**
     * Decides, by exception type, what happens to errors RxJava cannot deliver to a subscriber.
     */
    private void setRxJavaErrorHandler() {
        RxJavaPlugins.setErrorHandler(
                new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {

                        if (e instanceof UndeliverableException) {
                            // An UndeliverableException is unwrapped once, so the checks below
                            // test the real cause; e.g. a wrapped SocketException reaches the
                            // network branch and is dropped silently.
                            e = e.getCause();
                        }
                        if ((e instanceof IOException) || (e instanceof SocketException)) {
                            // fine, irrelevant network problem or API that throws on cancellation
                            return;
                        }
                        if (e instanceof InterruptedException) {
                            // fine, some blocking code was interrupted by a dispose call
                            return;
                        }
                        if ((e instanceof NullPointerException) || (e instanceof IllegalArgumentException)) {
                            // that's likely a bug in the application
                            Thread.currentThread().getUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);

                            return;
                        }
                        if (e instanceof IllegalStateException) {
                            // that's a bug in RxJava or in a custom operator
                            Thread.currentThread().getUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);

                            return;
                        }
                        // Any other type, including a null cause left after unwrapping, only
                        // produces a warning with an empty tag.
                        Log.w("", "Undeliverable exception received, not sure what to do", e);
                    }
                });
    }

    @Override
    public MyLifecycleHandler getMyLifecycleHandler() {
        // Returns the handler created in onCreate; null if called before onCreate registered it.
        return mMyLifecycleHandler;
    }
}
