/*
 * Keeps location updates running in the background and restarts them when fixes stop arriving. On
 * start the service takes a wake lock, picks the location interval, and registers a receiver for
 * the "repeating" broadcast. If AmapLocationManger has a notification, the service goes foreground
 * with it, then starts the AMap client and a watchdog thread. Each fix stamps lastTime and is
 * handed to AmapLocationManger, and a fix carrying an error code triggers a logged network probe.
 * The watchdog compares lastTime with the interval and posts message 1 to the main-thread handler,
 * which restarts location only while isRun is set; onDestroy clears it.
 */
package com.telrevio.healthy.gps_new.service;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import androidx.annotation.Nullable;
import android.util.Log;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.telrevio.healthy.gps_new.MyWakeLock;
import com.telrevio.healthy.gps_new.activity.LockScreenActivity;
import com.telrevio.healthy.gps_new.network.APIService;
import com.telrevio.healthy.network.utils.HttpLogUtils;
import com.pelmenex.lib_common.utils.ServerSetting;
import com.telrevio.healthy.gps_new.network.RetCode;
import com.telrevio.healthy.gps_new.util.Utils;
import com.xdandroid.hellodaemon.AbsWorkService;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.io.PrintWriter;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class GpsGuideService extends AbsWorkService implements AMapLocationListener {

    /**
     * Set by onStartCommand and cleared by onDestroy; it keeps the watchdog loop running and gates
     * restarts from the handler.
     */
    private boolean isRun;

    private MyWakeLock myWakeLock = null;

    private static final String HOST = "192.168.156.2";
    private static final int PORT = 8080;
    /**
     * Static, so one connection is shared by every instance and by every reader thread that
     * getSocketMsg starts.
     */
    private static Socket socket;
    private static PrintWriter out;

    private Notification notify2;
    //声明AMapLocationClient类对象
    public AMapLocationClient mLocationClient = null;
    //声明mLocationOption对象
    public AMapLocationClientOption mLocationOption = null;

    /**
     * Counts lines read from the socket; every tenth line closes the connection.
     */
    private int socketNum = 0;
    /**
     * Interval in milliseconds. startLocation reads it only when it first builds the client, so a
     * later change does not alter the interval of a running client.
     */
    private int sleepTime = 0;

    @Override
    public void onCreate() {
        super.onCreate();
    }

    /**
     * Built when the service object is constructed, so it binds to that thread's looper and runs
     * restarts off the watchdog thread.
     */
    private Handler mHander = new Handler() {
       @Override
       public void handleMessage(Message msg) {
           switch (msg.what) {
               case 1:
                   if (isRun){
                       startLocation();
                   }
                   break;
               // Sent after every tenth socket line; it has no handling.
               case 2:
                   break;
           }
       }
    };

    //锁屏时和亮屏时都打开锁屏界面
    private BroadcastReceiver mScreenOffReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals(Intent.ACTION_SCREEN_OFF)) {
                Intent mLockIntent = new Intent(context, LockScreenActivity.class);
                startActivity(mLockIntent);
            } else if (intent.getAction().equals(Intent.ACTION_SCREEN_ON)) {
                // The screen-on path waits 50 ms on the receiver's thread before it opens the
                // activity. The screen-off path opens it at once.
                try {
                    Thread.sleep(50);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                Intent mLockIntent = new Intent(context, LockScreenActivity.class);
                startActivity(mLockIntent);
            }
        }
    };

    @Override
    public Boolean shouldStopService(Intent intent, int flags, int startId) {
        return null;
    }

    @Override
    public void startWork(Intent intent, int flags, int startId) {

    }

    @Override
    public void stopWork(Intent intent, int flags, int startId) {

    }

    @Override
    public Boolean isWorkRunning(Intent intent, int flags, int startId) {
        return null;
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent, Void alwaysNull) {
        return null;
    }

    @Override
    protected int onStart(Intent intent, int flags, int startId) {
        // The wake lock object is reused across repeated starts, and a new one is built only once.
        if (myWakeLock == null) {
            myWakeLock = new MyWakeLock(this);
        }
        myWakeLock.acquireWakeLock();
        // A type extra of 1 gives a 2500 ms interval and anything else, or the null intent of a
        // sticky restart, gives 4000 ms. This value sets both the location interval and the
        // watchdog threshold.
        if (intent != null && intent.getIntExtra("type",0) == 1){
            sleepTime = 2500;
        }else{
            sleepTime = 4000;
        }
        Log.d("testService", "服务start----------------");
        IntentFilter intentFile = new IntentFilter();
        intentFile.addAction("repeating");
        // Each call registers a new receiver instance for the same action.
        locationReceiver = new LocationReceiver();
        registerReceiver(locationReceiver, intentFile);

        Intent intent1 = new Intent();
        intent1.setAction("repeating");
        // Used only by wake(), so onStart must run before wake() or alarmManager is still null.
        pendingIntent = PendingIntent.getBroadcast(this, 0, intent1, 0);
        alarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
        // Resets the tick counter that the watchdog uses for its heartbeat log.
        count = 0;
        return super.onStart(intent, flags, startId);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        super.onStartCommand(intent, flags, startId);
        AmapLocationManger.getInstance().initLocation(this);
        if (AmapLocationManger.getInstance().getNotify2() != null) {
            // Without a notification the service is not moved to the foreground.
            startForeground(0xed,AmapLocationManger.getInstance().getNotify2());
        }

        startLocation();
        isRun = true;
        // Ticks every 2500 ms, so the heartbeat is logged every third tick, about every 7.5 s. The
        // threshold uses integer seconds: 2500 ms gives 2*2 = 4 s and 4000 ms gives 4*2 = 8 s.
        // With lastTime 100 and the current time 105 at 2500 ms, 5 > 4 posts message 1. Until the
        // first fix lastTime is 0, so every tick passes the check.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    while (isRun) {
                        Thread.sleep(2500);
                        count++;
                       if (count % 3 == 0){
                           Log.d("testMain11111", "服务还没挂呢 --------->");
                           Utils.writeBleUpData2SD(AmapLocationManger.getInstance().getTimeId()+"",
                                   "服务还没挂呢 "+(System.currentTimeMillis()/1000)+" -- "+ lastTime);
                       }
                       //超过两个定位间隔没有定位信息返回，则重新打开定位
                       if ((System.currentTimeMillis()/1000 - lastTime) > ((sleepTime / 1000)*2)){
                            Utils.writeBleUpData2SD(AmapLocationManger.getInstance().getTimeId()+"",
                                    "快起来，你不能倒下.....");
                            mHander.sendEmptyMessage(1);
                       }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).start();
        // After a kill the system recreates the service and calls it again with a null intent.
        return START_STICKY;
    }

    int count = 0;
    /**
     * Seconds since the epoch, compared by the watchdog against the current time in seconds.
     */
    private long lastTime;
    /**
     * Milliseconds, unlike lastTime.
     */
    private long lastSocket;
    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        // Stamped before any check, so a null fix or one with an error still counts as a reply for
        // the watchdog.
        lastTime = System.currentTimeMillis()/1000;
        Utils.writeBleUpData2SD(AmapLocationManger.getInstance().getTimeId()+"",
                "aMapLocation is 获取："+ (aMapLocation == null));
        // Passed on even when null; the log line above records only whether it was null.
        AmapLocationManger.getInstance().saveLocationChange(aMapLocation);

        if (aMapLocation != null && aMapLocation.getErrorCode() != 0){
             getNewAdUrl();
        }
    }

    @Override
    public void onServiceKilled(Intent rootIntent) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        stopForeground(true);
        // The watchdog loop ends after its current sleep, and any message 1 still queued is
        // ignored by the handler.
        isRun = false;
        if (null != mLocationClient) {
            mLocationClient.stopLocation();
        }
        if (myWakeLock != null) {
            myWakeLock.releaseWakeLock();
        }
        Log.d("testService", "服务onDestroy-------------");
    }

    /**
     * 初始化定位
     */
    public void initLocation(){
        //初始化client
        mLocationClient = new AMapLocationClient(this);
        // Always uses a fixed 2500 ms interval, unlike startLocation, which uses sleepTime.
        mLocationOption = new AMapLocationClientOption();
        mLocationClient.setLocationListener(this);//设置定位监听
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);//高精度模式
        mLocationOption.setInterval(2500);//连续监听
        mLocationOption.setOnceLocationLatest(false);
        mLocationClient.setLocationOption(mLocationOption);//给定位客户端对象设置定位参数
        mLocationClient.startLocation(); //启动定位
    }

    //开始定位
    private void startLocation(){
        // The client is built once. Later calls restart the same client with the options it was
        // first given.
        if (mLocationClient == null) {
            mLocationClient = new AMapLocationClient(this);
            //初始化定位参数
            mLocationOption = new AMapLocationClientOption();
            //设置定位监听
            mLocationClient.setLocationListener(this);
            //设置定位模式为Hight_Accuracy高精度模式
            mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            //设置定位间隔,单位毫秒
            mLocationOption.setInterval(sleepTime);//连续监听
            mLocationOption.setOnceLocationLatest(false);
            //设置定位参数
            mLocationClient.setLocationOption(mLocationOption);
            //启动定位
            mLocationClient.startLocation(); //启动定位
        }else {
            mLocationClient.startLocation();
        }
    }

    private AlarmManager alarmManager;
    private PendingIntent pendingIntent;
    private void wake(){
        // Fires at once, then every 3000 ms, waking the device. Each firing broadcasts
        // "repeating", which LocationReceiver turns into a location restart.
        alarmManager.setRepeating(AlarmManager.RTC_WAKEUP,System.currentTimeMillis()
                , 3 * 1000,pendingIntent);
    }

    LocationReceiver locationReceiver;
    class LocationReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            Log.d("testLocation", "定位重新获取");
            startLocation();//重新定位
        }
    }

    int tickCounter = 0;
    Notification.Builder builder;

    private void getSocketMsg(){
        try {
            // Errors on closing the old socket are ignored, and the field is cleared either way.
            if (socket!=null) {
                socket.close();
                socket=null;
            }
        } catch (IOException e) {
        }
        socket = null;
        Utils.writeBleUpData2SD(AmapLocationManger.getInstance().getTimeId()+"",
                "..............socket 正在重新建立连接中.................");
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // Connects with a 5000 ms timeout on the new thread, because connecting and
                    // reading block.
                    if (socket==null) {
                        socket = new Socket();
                        //向主机发送连接请求
                        socket.connect(new InetSocketAddress(HOST, PORT),5000);
                    }
                    // 获取服务端的输入流
                    BufferedReader bufferedReader = new BufferedReader(
                            new InputStreamReader(socket.getInputStream()));
                    String content = null;
                    //读取到了服务端返回的数据
                    while ((content = bufferedReader.readLine()) != null) {
                        Log.d("testServer", "------------socket 发送过来的--- "+content);
                        // Each received line records the time, counts the line and sends the reply
                        // string back, and println adds its own line break after the reply's
                        // newline.
                        lastSocket = System.currentTimeMillis();
                        socketNum++;
                        Utils.writeBleUpData2SD(AmapLocationManger.getInstance().getTimeId()+"",
                                "------------socket 发送富哦来的-----------");
                        PrintStream out = new PrintStream(socket.getOutputStream());
                        String str = "fuwuduan\n";
                        out.println(str);
                        // On every tenth line the reader and socket are closed. The next readLine
                        // on the closed reader throws, so the thread ends through the catch.
                        if (socketNum % 10 == 0){
                            Log.d("testServer", "------------socket 关闭--- "+ content);
                            bufferedReader.close();
                            socket.close();
                            socket=null;
                            mHander.sendEmptyMessage(2);
                        }
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    private void getNewAdUrl(){
        // Fixed region argument passed to checkAdRepo.
        String region = "en";

        HttpLogUtils httpLogUtils = new HttpLogUtils();
        httpLogUtils.setLevel(HttpLogUtils.Level.CUSTOM);


        // A new client and Retrofit instance are built on every call, with 30 s connect and read
        // timeouts and the logging interceptor.
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(30L, TimeUnit.SECONDS)
                .readTimeout(30L, TimeUnit.SECONDS)
                .addInterceptor(httpLogUtils)
                .build();
        // The base URL is passed through ServerSetting.url before use.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(ServerSetting.url("https://api4.vendor.example/venus/"))
                .addConverterFactory(GsonConverterFactory.create())
                .client(okHttpClient)
                .build();
        // 创建网络请求接口的实例
        APIService request = retrofit.create(APIService.class);
        // 封装请求
        Call<RetCode> call = request.checkAdRepo(region);
        // The request runs asynchronously, so this method returns before either callback. Both
        // callbacks only write a log line, and the response body is not read.
        Utils.writeBleUpData2SD(AmapLocationManger.getInstance().getTimeId()+"",
                "----------准备测试网络-----------");
        // 发送网络请求(异步)
        call.enqueue(new retrofit2.Callback<RetCode>() {
            // 请求返回时回调
            @Override
            public void onResponse(Call<RetCode> call, Response<RetCode> response) {
                Utils.writeBleUpData2SD(AmapLocationManger.getInstance().getTimeId()+"",
                        "------------测试网络返回res-----------");
            }

            // 请求失败时回调
            @Override
            public void onFailure(Call<RetCode> call, Throwable throwable) {
                Utils.writeBleUpData2SD(AmapLocationManger.getInstance().getTimeId()+"",
                        "------------测试网络返回fail-----------");
            }

        });
    }
}
