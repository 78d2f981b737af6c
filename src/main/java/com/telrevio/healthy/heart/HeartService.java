/*
 * Handles each incoming intent on the IntentService worker thread. It publishes the daily step and
 * calorie counts on EventBus and builds a notification, then refreshes weather at most about once
 * an hour outside 22:00 to 06:00. Finally it releases the wake lock held by MyAlarmReceiver.
 * Weather comes either from the local LitePal table or from the network, and a network result is
 * saved to preferences and the database before WriteDataUtils.updateWeather pushes it on. The
 * preference keys net_weather_city and net_weather_update_time link the time check, the lookup and
 * the save.
 */
package com.telrevio.healthy.heart;

import android.app.IntentService;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import androidx.core.app.NotificationCompat;
import android.text.TextUtils;

import com.telrevio.healthy.R;
import com.telrevio.healthy.SQLiteTable.home.TB_HomeWeatherCity;
import com.telrevio.healthy.common.MelsaviaApplication;
import com.telrevio.healthy.homepage_4.entity.WaertherBean;
import com.telrevio.healthy.homepage_4.utils.BaseUtils;
import com.telrevio.healthy.homepage_4.utils.DataTimeUtils;
import com.telrevio.healthy.homepage_4.utils.HomeBaseUtils;
import com.telrevio.healthy.homepage_4.utils.TB_Home_Data_Utils;
import com.telrevio.healthy.moldel.DateUtil;
import com.telrevio.healthy.moldel.UserConfig;
import com.telrevio.healthy.moldel.version_3.CurrData_0x29;
import com.telrevio.healthy.util.LogUtil;
import com.telrevio.healthy.util.PrefUtil;
import com.telrevio.healthy.util.WriteDataUtils;
import com.socks.library.KLog;

import de.greenrobot.event.EventBus;

import java.util.Date;
import java.util.List;

import org.litepal.crud.DataSupport;

public class HeartService extends IntentService {

    public static final int MY_NOTIFICATION_ID = 563027;
    private Notification notification;
    private NotificationManager nm;

    public HeartService() {
        super("HeartService");
    }

    @Override
    public void onCreate() {
        // nm must be set here, before onHandleIntent runs, because createNotification uses it.
        super.onCreate();
        // 获取系统服务来初始化对象
        nm = (NotificationManager) getApplicationContext().getSystemService(
                Context.NOTIFICATION_SERVICE);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        sendNotification("keep heart warm");
        // Weather errors are caught so that the wake-lock release below still runs; an uncaught
        // exception here would skip it.
        try {
            checkUpdateWeather();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Release the wake lock provided by the BroadcastReceiver.
        MyAlarmReceiver.completeWakefulIntent(intent);
    }

    private void sendNotification(String msg) {
        try {
            createNotification();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 创建一个用来显示的常驻notification
    public void createNotification() {
        // Posts a CurrData_0x29 event with the stored daily step and calorie strings before the
        // notification is built.
        LogUtil.file("background : " + MelsaviaApplication.isBackground);

        String step = UserConfig.getInstance().getDailyStep();
        String calorie = UserConfig.getInstance().getDailycalory();
        EventBus.getDefault().post(new CurrData_0x29(step, calorie));
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(),
                R.drawable.icon_notification);
        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(
                this);
        mBuilder.setTicker(null)
                .setSmallIcon(R.drawable.ic_launcher) // 小ICON
                .setLargeIcon(bitmap) // 大ICON
                .setWhen(System.currentTimeMillis()) // 设置时间
                .setPriority(android.app.Notification.PRIORITY_DEFAULT)// 系统的优先级
                .setOngoing(true); // 左右滑动不删除
        Notification notification = mBuilder.build();
        nm.notify(MY_NOTIFICATION_ID, notification);
        nm.cancel(MY_NOTIFICATION_ID);

    }

    /**
     * 天气检查定时器
     */
    private static final long WEATHER_TIME_OUT = 1000 * 60 * 60;// 1h钟调用一次

    private void checkUpdateWeather() {
        if (checkUpdateTime()) {
            updateWeather();
        }
    }

    /**
     * Returns false when DateUtil's hour is 22 or later or before 6. It also returns false when
     * the last saved update is less than an hour old and in the past. Example: a last update at
     * 10:00 gives false at 10:40 (40 min) and true at 11:05. A saved time later than now passes
     * the age test.
     */
    private boolean checkUpdateTime() {
        long mLastTime = PrefUtil.getLong(MelsaviaApplication.getContext(), "net_weather_update_time");
        long nowTime = System.currentTimeMillis();
        DateUtil dateUtil = new DateUtil(nowTime, false);
        if (dateUtil.getHour() >= 22 || dateUtil.getHour() < 6) {
            return false;
        }
        if (nowTime - mLastTime < WEATHER_TIME_OUT && nowTime > mLastTime) {

            return false;
        }
        return true;
    }

    public void updateWeather() {
        LogUtil.d("天气更新");
        String mCAity = PrefUtil.getString(MelsaviaApplication.getContext(), "net_weather_city");
        long lastUpdateTime = PrefUtil.getLong(MelsaviaApplication.getContext(), "net_weather_update_time");
        // Whole minutes since the last saved update. A saved time later than now makes this zero
        // or negative.
        int minutes = (int) ((System.currentTimeMillis() - lastUpdateTime) / (1000 * 60));
        List<TB_HomeWeatherCity> tb_homeWeatherCities = DataSupport.where("uid=? and city=? ", UserConfig.getInstance().getNewUID() + "", mCAity).find(TB_HomeWeatherCity.class);
        TB_HomeWeatherCity tb_homeWeatherCity;
        // Nothing happens when no stored row exists for the current user and city; otherwise the
        // last row in the result is used.
        if (tb_homeWeatherCities.size() > 0) {
            tb_homeWeatherCity = tb_homeWeatherCities.get(tb_homeWeatherCities.size() - 1);
            KLog.e("本地数据库找到 " + tb_homeWeatherCity.getCity());
            // Through checkUpdateWeather, this branch is reached only when the saved time is not
            // before now, since the one-hour check has already passed. Other callers of this
            // public method may reach it within 30 minutes of a save.
            if (minutes <= 30) {
                KLog.e(" 30 分钟内 获取本地天气 ");
                updateLocalWeather(mCAity);
            } else {
                // Older data is fetched from the network by the row's city and acode, and the
                // result, null or not, goes to hanlderSendWeather.
                BaseUtils.getLastWeatherByCode(MelsaviaApplication.getContext(), tb_homeWeatherCity.getCity(), tb_homeWeatherCity.getAcode()
                        , new HomeBaseUtils.WeahterCallBack() {
                            @Override
                            public void onResult(WaertherBean waertherBean) {
                                hanlderSendWeather(waertherBean);
                            }
                        });
            }
        }

    }

    /* * 更新目前的天气*/
    private void updateLocalWeather(String mCAity) {
        // Takes the newest row by id for the user and city. It pushes weather through
        // WriteDataUtils.updateWeather only when that row's update time has the same getZeroTime
        // value as now; otherwise it only logs.
        List<TB_HomeWeatherCity> tb_homeWeatherCities = DataSupport.where("uid=? and city=? ",
                UserConfig.getInstance().getNewUID() + "", mCAity)
                .order("id desc")
                .find(TB_HomeWeatherCity.class);

        if (tb_homeWeatherCities.size() > 0) {
            KLog.e(tb_homeWeatherCities.get(0));
            DateUtil dateUtil = new DateUtil(new Date(tb_homeWeatherCities.get(0).getUpdateTime()));
            if (dateUtil.getZeroTime() != (new DateUtil().getZeroTime())) {
                KLog.e("今天没有最新的数据 " + DataTimeUtils.getTime2(dateUtil.getZeroTime1()));
            } else {
                WriteDataUtils.updateWeather();
            }
        }
    }

    /* * 接收来子啊网络的反馈 用于存数据库 */
    private void hanlderSendWeather(WaertherBean waertherBean) {
        // A null network result falls back to stored weather for the saved city and leaves the
        // update time alone, so the age test that let this run still passes next time. A real
        // result saves its city and the current time, which starts the one-hour wait, then stores
        // the row and pushes it.
        if (waertherBean == null) {
            String Net_Weather_City = PrefUtil.getString(MelsaviaApplication.getContext(), "net_weather_city");
            if (!TextUtils.isEmpty(Net_Weather_City)) {
                updateLocalWeather(Net_Weather_City);
            }
        } else {
            PrefUtil.save(MelsaviaApplication.getContext(), "net_weather_city", waertherBean.cityName);
            PrefUtil.save(MelsaviaApplication.getContext(), "net_weather_update_time", System.currentTimeMillis());
            TB_Home_Data_Utils.addWeatherCity(waertherBean);
            WriteDataUtils.updateWeather();
        }
    }
}
