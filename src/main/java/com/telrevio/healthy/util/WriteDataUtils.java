/*
 * Builds device commands from stored settings, weather rows and the user profile, and queues them
 * for Bluetooth writing. Each public method reads its inputs from UserConfig, preferences or
 * LitePal tables. It turns them into a byte command through the SuperBleSDK command implementation
 * and hands the bytes to the BackgroundThreadManager singleton, either whole or split into 20-byte
 * pieces. The two weather methods share the same lookup of the current city's row and the same
 * mapping of a Chinese weather description to a numeric code, but they treat missing data
 * differently. The class keeps no fields, so every call rereads its inputs.
 */
package com.telrevio.healthy.util;

import android.content.Context;
import androidx.annotation.NonNull;
import android.text.TextUtils;
import android.util.SparseBooleanArray;

import com.telrevio.healthy.SQLiteTable.TB_personal;
import com.telrevio.healthy.SQLiteTable.home.TB_HomeWeatherCity;
import com.telrevio.healthy.common.MelsaviaApplication;
import com.telrevio.healthy.moldel.UserConfig;
import com.telrevio.healthy.zg.ZGBaseUtils;
import com.socks.library.KLog;
import com.melsavia.blemidautumn.bluetooth.SuperBleSDK;
import com.melsavia.blemidautumn.task.BackgroundThreadManager;
import com.melsavia.blemidautumn.task.BleWriteDataTask;
import com.melsavia.blemidautumn.task.ITask;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.litepal.crud.DataSupport;

public class WriteDataUtils {

    /**
     * Sends the stored weather of the selected city only when a device is connected, a device
     * model is known and the download settings report weather support; any failed check returns
     * without sending.
     */
    public static void updateWeather() {
        Context context = MelsaviaApplication.getInstance();
        if (!BluetoothUtil.isConnected()) {
            return;
        }
        String deviceMode = UserConfig.getInstance().getDeviceModel();
        if (TextUtils.isEmpty(deviceMode)) {
            return;
        }
        boolean is_support_weather = DownloadSetting.isSupportWeather();
        if (!is_support_weather) {
            return;
        }

        // The city name comes from preferences under "net_weather_city" and is matched together
        // with the current uid; only the first matching row is used, and an empty result sends
        // nothing.
        String cityname = PrefUtil.getString(context, "net_weather_city");
        List<TB_HomeWeatherCity> tb_homeWeatherCities = DataSupport.where("uid=? and city=? ",
                "" + UserConfig.getInstance().getNewUID(), cityname).find(TB_HomeWeatherCity.class);
        if (tb_homeWeatherCities.size() > 0) {
            long time = tb_homeWeatherCities.get(0).getUpdateTime();
            String weather = tb_homeWeatherCities.get(0).getWeathermsg();
            String temperature = tb_homeWeatherCities.get(0).getTemperature();
            String pm = tb_homeWeatherCities.get(0).getPm25();
            int temperatureInt = 0;
            int weathercurno = 0;

            // Temperature is required here: empty or non-numeric text such as "25.5" is logged to
            // file and aborts the send, whereas an unparsable PM value just stays 0 and sending
            // continues.
            if (TextUtils.isEmpty(temperature)) {
                LogUtil.file("温度不存在 :" + temperature);
                return;
            }

            try {
                temperatureInt = Integer.parseInt(temperature);
            } catch (NumberFormatException e) {
                LogUtil.file("温度解析错误 :" + temperature);
                return;
            }

            int pmint = 0;
            if (!TextUtils.isEmpty(pm)) {
                try {
                    pmint = Integer.parseInt(pm);
                } catch (NumberFormatException e) {
                    LogUtil.e("pm解析错误 :" + pm);
                }
            }

            LogUtil.d("time : " + time + "  weather : " + weather + " temperature : " + temperature + "  pm : " + pm);
            // Rain is tested first and its strength by the next keyword found, so "小雨" gives 3 and
            // "雷阵雨" gives 6; a description matching no keyword, or an empty one, keeps the initial
            // 0, the same code as 晴.
            if (!TextUtils.isEmpty(weather)) {
                if (weather.contains("雨")) {
                    if (weather.contains("小")) {
                        weathercurno = 3;
                    } else if (weather.contains("中")) {
                        weathercurno = 4;
                    } else if (weather.contains("大")) {
                        weathercurno = 5;
                    } else if (weather.contains("阵")) {
                        weathercurno = 6;
                    } else {
                        // 其它的默认为大雨
                        weathercurno = 5;
                    }
                } else if (weather.contains("晴")) {
                    weathercurno = 0;
                } else if (weather.contains("云")) {
                    weathercurno = 1;
                } else if (weather.contains("阴")) {
                    weathercurno = 2;
                } else if (weather.contains("雪")) {
                    weathercurno = 7;
                } else if (weather.contains("雾") || weather.contains("霾")) {
                    weathercurno = 8;
                } else if (weather.contains("沙")) {
                    weathercurno = 9;
                }
            }

            //手环
            if (ZGBaseUtils.isZG()) {
                KLog.e("ZG " + weathercurno + "  " + temperatureInt);
                byte[] bytes = SuperBleSDK.getSDKSendBluetoothCmdImpl(context).setTimeAndWeather(weathercurno, temperatureInt);
                BackgroundThreadManager.getInstance().addWriteData(context, bytes);
                return;
            }

            byte[] bytes = SuperBleSDK.getSDKSendBluetoothCmdImpl(context).setWeather(0, temperatureInt, weathercurno, pmint);
            BleWriteDataTask task = new BleWriteDataTask(context, bytes);
            BackgroundThreadManager.getInstance().addTask(task);
        }
    }

    /**
     * Unlike updateWeather, this checks neither the connection nor weather support, and it sends
     * something only when ZGBaseUtils.isZG() is true.
     */
    public static void setTimeWeather(Context context) {
        String cityname = PrefUtil.getString(context, "net_weather_city");
        List<TB_HomeWeatherCity> tb_homeWeatherCities = DataSupport.where("uid=? and city=? ",
                "" + UserConfig.getInstance().getNewUID(), cityname).find(TB_HomeWeatherCity.class);
        // Without a stored row both strings stay "0": the temperature then parses to 0, while "0"
        // matches no weather keyword, so the code stays -1.
        String weather = "0";
        String temperature = "0";
        if (tb_homeWeatherCities.size() > 0) {
            weather = tb_homeWeatherCities.get(0).getWeathermsg();
            temperature = tb_homeWeatherCities.get(0).getTemperature();
        }
        // 100 and -1 mark an unparsable temperature and an unrecognised description; a null
        // temperature from the row also ends at 100, because Integer.parseInt(null) throws
        // NumberFormatException.
        int temperatureInt = 100;
        try {
            temperatureInt = Integer.parseInt(temperature);
        } catch (NumberFormatException e) {
            LogUtil.file("温度解析错误 :" + temperature);
        }
        int weathercurno = -1;
        if (!TextUtils.isEmpty(weather)) {
            if (weather.contains("雨")) {
                if (weather.contains("小")) {
                    weathercurno = 3;
                } else if (weather.contains("中")) {
                    weathercurno = 4;
                } else if (weather.contains("大")) {
                    weathercurno = 5;
                } else if (weather.contains("阵")) {
                    weathercurno = 6;
                } else {
                    // 其它的默认为大雨
                    weathercurno = 5;
                }
            } else if (weather.contains("晴")) {
                weathercurno = 0;
            } else if (weather.contains("云")) {
                weathercurno = 1;
            } else if (weather.contains("阴")) {
                weathercurno = 2;
            } else if (weather.contains("雪")) {
                weathercurno = 7;
            } else if (weather.contains("雾") || weather.contains("霾")) {
                weathercurno = 8;
            } else if (weather.contains("沙")) {
                weathercurno = 9;
            }
        }
        //手环
        if (ZGBaseUtils.isZG()) {
            KLog.e("ZG " + weathercurno + "  " + temperatureInt);
            byte[] bytes;
            // Weather is included only when both the code and the temperature are usable;
            // otherwise the no-argument setTimeAndWeather is sent, so a missing row (code -1,
            // temperature 0) falls back to it.
            if (weathercurno != -1 && temperatureInt != 100) {
                bytes = SuperBleSDK.getSDKSendBluetoothCmdImpl(context).setTimeAndWeather(weathercurno, temperatureInt);
            } else {
                bytes = SuperBleSDK.getSDKSendBluetoothCmdImpl(context).setTimeAndWeather();
            }
            BackgroundThreadManager.getInstance().addWriteData(context, bytes);
        }
    }


    /**
     * Packs the wristband switches into a SparseBooleanArray keyed 0 to 13, adds the backlight and
     * wrist-light time windows and the language, and writes the resulting command in 20-byte
     * chunks.
     */
    public static void wristDataToDevice(final Context ctx) {
        SparseBooleanArray sparseBooleanArray = new SparseBooleanArray();
        sparseBooleanArray.put(0, UserConfig.getInstance(ctx).isLight());
        sparseBooleanArray.put(1, UserConfig.getInstance(ctx).isGesture());

        // Slot 2 is the unit (imperial on), the row of setting type 2 on the settings page; slot 8 is always sent as false.
        sparseBooleanArray.put(2, UserConfig.getInstance(ctx).isEnglishUnit());

        sparseBooleanArray.put(3, UserConfig.getInstance(ctx).isIs24Hours());
        sparseBooleanArray.put(4, UserConfig.getInstance(ctx).isAutoSleep());
        sparseBooleanArray.put(5, UserConfig.getInstance(ctx).isInverseColor());
        sparseBooleanArray.put(6, UserConfig.getInstance(ctx).isEnglish());
        sparseBooleanArray.put(7, UserConfig.getInstance(ctx).isDisconnectTip());

        sparseBooleanArray.put(8, false);

        // Slots 9 and 10 both follow whether the wrist-light time feature exists, not any user
        // setting.
        if (Util.isHaveWristLightTime()) {
            sparseBooleanArray.put(9, true);
            sparseBooleanArray.put(10, true);
        } else {
            sparseBooleanArray.put(9, false);
            sparseBooleanArray.put(10, false);
        }

        /** 自动心率开关 */
        if (Util.isHaveAutoHeart()) {
            sparseBooleanArray.put(11, UserConfig.getInstance().isAutoHeart());
        } else {
            // 打开
            sparseBooleanArray.put(11, true);
        }

        // 详细分类
        if (DownloadSetting.haveDistinguish()) {
            sparseBooleanArray.put(12, UserConfig.getInstance().isAutoDistinguish());
        } else {
            // 自动
            sparseBooleanArray.put(12, true);
        }

        // 佩戴方式 0 表示左手，1表示右手
        sparseBooleanArray.put(13, UserConfig.getInstance().isWearingManner_right());

        // -1 is passed as the language while the new-language flag is off; otherwise the user's
        // stored language type is sent.
        int language = -1;
        if (isNewLanguage()) {
            language = UserConfig.getInstance().getLanguageType();
        }
        byte[] bytes = SuperBleSDK.getSDKSendBluetoothCmdImpl(ctx)
                .setWristBandGestureAndLight(sparseBooleanArray,
                        UserConfig.getInstance(ctx).getBackLightStartTime(),
                        UserConfig.getInstance(ctx).getBackLightEndTime(),
                        language,
                        UserConfig.getInstance(ctx).getWristLightStartTime(),
                        UserConfig.getInstance(ctx).getWristLightEndTime());


        LogUtil.d("wristDataToDevice :" + Util.bytesToString(bytes));
        // max is the chunk count rounded up: 45 bytes gives 45 / 20 + 1 = 3 chunks, [0,20),
        // [20,40) and [40,45); 40 bytes gives exactly 2; an empty command queues nothing.
        int max = bytes.length % 20 == 0 ? bytes.length / 20 : bytes.length / 20
                + 1;
        byte[] data = null;
        for (int i = 0; i < max; i++) {
            // The end index is capped at the array length, so the last chunk may be shorter than
            // 20 bytes; each chunk becomes its own task, queued in order.
            int len = bytes.length > (i + 1) * 20 ? (i + 1) * 20 : bytes.length;
            data = Arrays.copyOfRange(bytes, i * 20, len);
            BleWriteDataTask task = new BleWriteDataTask(ctx, data);
            BackgroundThreadManager.getInstance().addTask(task);
        }

    }

    /**
     * Sends the vibration mode and count for six reminder kinds, and only when the download
     * settings report shake-mode support.
     */
    public static void writeShakeModeToWrist(Context context) {
        if (!isHaveShakeMode()) {
            return;
        }
        byte[] bytes;
        // The list order phone, clock, schedule, SMS, sedentary, heart-warming is the order handed
        // to setShakeMode; each map's type number comes from its createMap call.
        ArrayList<Map<String, Integer>> shakeMap = new ArrayList<>();
        Map<String, Integer> mPhoneMap = createMap(UserConfig.getInstance().getPhoneShakeMode(),
                UserConfig.getInstance().getPhoneShakeNum(), 1
        );
        Map<String, Integer> mClockMap = createMap(UserConfig.getInstance().getClockShakeMode(),
                UserConfig.getInstance().getClockShakeNum(), 0
        );
        Map<String, Integer> mScheduleMap = createMap(UserConfig.getInstance().getScheduleShakeMode(),
                UserConfig.getInstance().getScheduleShakeNum(), 5
        );
        Map<String, Integer> mSmsMap = createMap(UserConfig.getInstance().getSmsShakeMode(),
                UserConfig.getInstance().getSmsShakeNum(), 2
        );
        Map<String, Integer> mSedentaryMap = createMap(UserConfig.getInstance().getSedentaryShakeMode(),
                UserConfig.getInstance().getSedentaryShakeNum(), 3
        );
        Map<String, Integer> mHeartwarmingMap = createMap(UserConfig.getInstance().getHeartWarmingMode(),
                UserConfig.getInstance().getHeartWarmingNum(), 7
        );
        shakeMap.add(mPhoneMap);
        shakeMap.add(mClockMap);
        shakeMap.add(mScheduleMap);
        shakeMap.add(mSmsMap);
        shakeMap.add(mSedentaryMap);
        shakeMap.add(mHeartwarmingMap);
        bytes = SuperBleSDK.getSDKSendBluetoothCmdImpl(context).setShakeMode(3, 0, 0, shakeMap);
        List<ITask> tasks = new ArrayList<>();
        // Uses the same 20-byte split as wristDataToDevice, written as a stepped loop: for 45
        // bytes i takes 0, 20 and 40, and only the last pass takes the short branch, copying
        // [40,45); both branches clear the task flag.
        for (int i = 0; i < bytes.length; i += 20) {
            byte[] data = null;
            if (i + 20 > bytes.length) {
                data = Arrays.copyOfRange(bytes, i, bytes.length);
                BleWriteDataTask shakeTask = new BleWriteDataTask(context, data);
                shakeTask.setFlag(false);
                tasks.add(shakeTask);
            } else {
                data = Arrays.copyOfRange(bytes, i, i + 20);
                BleWriteDataTask shakeTask = new BleWriteDataTask(context, data);
                shakeTask.setFlag(false);
                tasks.add(shakeTask);
            }
        }
        // All chunks are queued in one addAllTask call rather than one addTask per chunk.
        BackgroundThreadManager.getInstance().addAllTask(tasks);
    }

    private static boolean isHaveShakeMode() {
        return DownloadSetting.isHaveShakeMode();
    }

    /**
     * @param shakeType   0:clock   1:phone    2:sms    3:sedentary    5:schedule 7heartwaring
     */
    @NonNull
    private static Map<String, Integer> createMap(int shakeMode, int shakeTimes, int shakeType) {
        // The keys "index", "number" and "type" hold the mode, the count and the reminder type; a
        // new HashMap is built on every call.
        Map<String, Integer> pMap = new HashMap<>();
        pMap.put("index", shakeMode);
        pMap.put("number", shakeTimes);
        pMap.put("type", shakeType);
        return pMap;
    }

    public static boolean isNewLanguage() {
        return DownloadSetting.isNewLanguage();
    }

    /**
     * Sends the height, weight, sex, age and step target from the current uid's profile row;
     * nothing is sent while disconnected or when no row exists.
     */
    public static void writeUserInfo() {
        MelsaviaApplication context = MelsaviaApplication.getInstance();
        if (!BluetoothUtil.isConnected()) {
            return;
        }
        TB_personal tb_personal = DataSupport.where("uid=?", "" + UserConfig.getInstance().getNewUID()).findFirst(TB_personal.class);
        if (tb_personal == null) {
            return;
        }
        boolean isMale;
        // Only the exact gender string "男" counts as male; any other value, null included, is sent
        // as not male.
        if ("男".equals(tb_personal.getGender())) {
            isMale = true;
        } else {
            isMale = false;
        }
        int age = Util.getAge(tb_personal.getBirthday());

        int targetStep = Utils.getTargetStep();
        // Height and weight are cast to int, dropping any fractional part, and the command is
        // queued whole without 20-byte splitting.
        byte[] bytes = SuperBleSDK.getSDKSendBluetoothCmdImpl(context).setUserProfile((int) tb_personal.getHeight(), (int) tb_personal.getWeight(), isMale, age, targetStep);
        BackgroundThreadManager.getInstance().addWriteData(MelsaviaApplication.getInstance(), bytes);
    }
}
