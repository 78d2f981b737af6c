/*
 * Turns a voice-command type code and message into calls on a ChangeContract.ChangeView. setChange
 * sends each code to a handler. The data handlers read figures from the RiorPelmenexNewDataReply
 * singleton, derive a capped percentage and a "speed" value from them, and pass both to the view.
 * The alarm and reminder handlers instead parse the message text, write through ScheduleManager or
 * IflyDataReply, and report the outcome as a numeric status. Weather, alarm and reminder paths use
 * the Context for string, array and drawable resources, and the alarm and reminder paths first
 * check BluetoothUtil.isConnected().
 */
package com.telrevio.healthy.voice.presenter;

import android.content.Context;

import com.pelmenex.android_pelmenex_ble.bluetooth.WristBandDevice;
import com.telrevio.healthy.R;
import com.telrevio.healthy.manager.ScheduleManager;
import com.telrevio.healthy.util.BluetoothUtil;
import com.telrevio.healthy.voice.IflyDataReply;
import com.telrevio.healthy.voice.RiorPelmenexNewDataReply;
import com.telrevio.healthy.voice.contract.ChangeContract;
import com.telrevio.healthy.voice.moldel.IflyReplyRemindEntity;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;

public class VoiceChangePresenter implements ChangeContract.ChangePresenter {
    private Context mContext;
    /**
     * Supplies the step, sleep, weight, heart and calorie figures read by the handlers below.
     */
    private RiorPelmenexNewDataReply mriorReply;
    private WristBandDevice mBandDevice;

    private ChangeContract.ChangeView changeView;

    /**
     * Both data sources are fetched once as singletons here and reused for every later setChange
     * call.
     */
    public VoiceChangePresenter(Context context, ChangeContract.ChangeView changeView) {
        mContext = context;
        mriorReply = RiorPelmenexNewDataReply.getInstance(context);
        mBandDevice = WristBandDevice.getInstance(context);
        this.changeView = changeView;
    }

    @Override
    public void setChange(int type, String msg) {
        switch (type) {
            case 99://天气数据
                setWeather(msg);
                break;
            case 100://今天运动
                setRun(type, mriorReply.getTodayStepData(mContext));
                break;
            case 101://昨天运动
                setRun(type, mriorReply.getYestodayStepData(mContext));
                break;
            case 102://今天睡眠
                setSleep(mriorReply.getSleepData(false));
                break;
            case 103://昨天睡眠
                setSleep(mriorReply.getSleepData(true));
                break;
            case 106://打开提醒
                changeView.showPushView(BluetoothUtil.isConnected());
                break;
            case 107://查看运动数据
                changeView.showSportHistoryView();
                break;
            case 108://查看睡眠
                changeView.showSleepHistoryView();
                break;
            case 109://查看体重
                setWeight(mriorReply.getWeightData());
                break;
            case 110://查看心率
                setHeart(mriorReply.getHeartData(mContext));
                break;
            case 111://今天卡路里
                setCalorie(type, mriorReply.getCalorieData(mContext));
                break;
            case 112://昨天卡路里
                setCalorie(type, mriorReply.getYsedayCalorieData(mContext));
                break;
            case 120://设置闹钟
                setClock(msg);
                break;
            case 121://设置提醒
                setSchedule(msg);
                break;
            default:
                break;
        }

    }

    private void setRun(int type, String[] stepNum) {
        // stepNum holds three numeric strings: index 0 is parsed as the count, index 1 as the
        // divisor for the percentage, and index 2 as a decimal shown with two places.
        int max = Integer.parseInt(stepNum[0]);
        if (max > 0) {
            DecimalFormat df = new DecimalFormat("0.00");
            String juli = String.valueOf(df.format(Double.parseDouble(stepNum[2])));
            // Example: 4450 and 8000 give 445000 / 8000 = 55 in integer division, which the odd
            // check below raises to 56; results above 100 are capped at 100 and not adjusted
            // further.
            int temp = max * 100 / Integer.parseInt(stepNum[1]);
            if (temp > 100) {
                temp = 100;
            } else {
                if (temp % 2 != 0) {
                    temp = temp + 1;
                }
            }
            int maxGo = temp;
            // Speed is max per half percentage point: 4450 / 28 is about 158.9. A percentage of 0
            // uses max as the speed.
            double speed = maxGo > 0 ? max / ((double) maxGo / 2) : max;

            changeView.showRunView(type, max, maxGo, speed, juli, true);
        } else {
            // With no count the view gets zeros and an empty distance, and the last flag carries
            // the connection state instead of true.
            changeView.showRunView(type, max, 0, 0, "", BluetoothUtil.isConnected());
        }
    }

    private void setSleep(int[] sleepNum) {
        int max = sleepNum[0];
        if (max > 0) {
            // Same percentage rule as setRun, with sleepNum[3] as the divisor; a result of 0
            // becomes -1, so the speed division below does not divide by zero and speed comes out
            // as -2 * max.
            int maxGo = max * 100 / sleepNum[3];
            if (maxGo > 100) {
                maxGo = 100;
            } else {
                if (maxGo % 2 != 0) {
                    maxGo = maxGo + 1;
                } else {
                    if (maxGo == 0)
                        maxGo = -1;
                }
            }

            double speed = max / ((double) maxGo / 2);
            // Indexes 1 and 2 are minute counts split into hours and remainder, e.g. 135 becomes
            // "2h15min".
            String sleepNum1 = String.valueOf(sleepNum[1] / 60) + "h" + String.valueOf(sleepNum[1] % 60) + "min";
            String sleepNum2 = String.valueOf(sleepNum[2] / 60) + "h" + String.valueOf(sleepNum[2] % 60) + "min";

            changeView.showSleepView(max, maxGo, speed, sleepNum1, sleepNum2, true);
        } else {
            changeView.showSleepView(max, 0, 0, "", "", BluetoothUtil.isConnected());
        }
    }

    private void setWeight(float[] weightNum) {

        int max = (int) (weightNum[0]);
        if (max > 0) {
            // Inside this branch max is positive, so maxGo is always 100 and speed is max / 50,
            // e.g. 65 gives 1.3; the second float is passed through unchanged.
            int maxGo = max == 0 ? -1 : 100;
            double speed = max / ((double) maxGo / 2);
            changeView.showWeightView(max, maxGo, speed, weightNum[1]);
        } else {
            changeView.showWeightView(max, 0, 0, 0f);
        }
    }

    private void setHeart(int heartNum) {
        int max = heartNum;
        if (max > 0) {
            // As in setWeight, maxGo is 100 here and speed is max / 50, e.g. 72 gives 1.44.
            int maxGo = max == 0 ? -1 : 100;
            double speed = max / ((double) maxGo / 2);
            changeView.showHeartView(max, maxGo, speed);
        } else {
            changeView.showHeartView(max, 0, 0);
        }
    }

    //闹钟
    private void setClock(String clockText) {

        // clockText is expected as "<day>_<HH:MM>", where day is EVERYDAY or a yyyy-MM-dd date.
        // The view gets status 0 after addAlarm, 1 when isAddAlarm returns -1, and 2 when
        // disconnected; a parse error is only printed and makes no view call.
        if (BluetoothUtil.isConnected()) {
            try {
                String weeks = clockText.trim();
                String[] clockVoice = weeks.split("_");

                // week stays -1 for EVERYDAY, which alarmWeek turns into the repeat byte -1 with
                // all bits set.
                int week = -1;
                String timeText = "";

                String jsonTime = clockVoice[0].trim();
                if ("EVERYDAY".equals(jsonTime)) {//每天
                    timeText = mContext.getString(R.string.voice_clock_everday);
                } else {//星期
                    String[] wds = getWeekOfDate(clockVoice[0]);
                    timeText = wds[1];
                    // The date's weekday index (0 for Sunday through 6 for Saturday) selects a
                    // single repeat bit.
                    week = Integer.parseInt(wds[0]);
                }

                // Only the hour and minute fields are used, so anything after a second colon is
                // ignored.
                String[] picTimeT = clockVoice[1].split(":");
                String clockTime = picTimeT[0] + ":" + picTimeT[1];

                //设置闹钟
                int hour = Integer.parseInt(picTimeT[0]);
                int min = Integer.parseInt(picTimeT[1]);
                ScheduleManager mScheduleManager = ScheduleManager.getInstance();
                // Device info is read before isAddAlarm, and the ID that isAddAlarm returns is the
                // slot passed to addAlarm.
                mScheduleManager.readDeviceInfoFromTB();
                int alarmID = mScheduleManager.isAddAlarm();
                if (alarmID == -1) {

                    changeView.showClockView(1, "", "");

                } else {
                    byte alarmWeekRepeat = alarmWeek(week);
                    mScheduleManager.addAlarm(alarmID, alarmWeekRepeat, hour, min, "", "");

                    changeView.showClockView(0, clockTime, timeText);
                }
            } catch (Exception e) {
                e.printStackTrace();

            }
        } else {
            changeView.showClockView(2, "", "");
        }
    }

    /**
     * Returns {weekday index, weekday name}. Calendar.DAY_OF_WEEK runs from 1 (Sunday) to 7, so
     * subtracting 1 gives 0 to 6, which also indexes the voice_week array; that array therefore
     * needs at least seven entries.
     */
    public String[] getWeekOfDate(String pTime) {

        String[] weeks = new String[2];
        String[] weekDaysName = mContext.getResources().getStringArray(R.array.voice_week);
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        Calendar calendar = Calendar.getInstance();
        try {
            // If pTime does not parse, the exception is swallowed and the calendar keeps the
            // current time, so today's weekday is returned.
            calendar.setTime(format.parse(pTime));
        } catch (Exception e) {

        }
        int intWeek = calendar.get(Calendar.DAY_OF_WEEK) - 1;
        weeks[0] = String.valueOf(intWeek);
        weeks[1] = weekDaysName[intWeek];
        return weeks;
    }

    private byte alarmWeek(int intWeek) {
        // Maps a weekday index to one bit of the repeat byte: Sunday (0) is 1, Monday (1) is 64,
        // and so on down to Saturday (6) at 2. Any other value, including the -1 used for
        // EVERYDAY, keeps repeat at -1, which casts to byte 0xFF.
        int repeat = -1;
        switch (intWeek) {
            case 0:
                repeat = 1;
                break;
            case 1:
                repeat = 64;
                break;
            case 2:
                repeat = 32;
                break;
            case 3:
                repeat = 16;
                break;
            case 4:
                repeat = 8;
                break;
            case 5:
                repeat = 4;
                break;
            case 6:
                repeat = 2;
                break;
        }
        return (byte) repeat;
    }


    //天气
    private void setWeather(String weatherText) {
        // weatherText is split on commas: field 3 is the condition text compared with the
        // voice_weather array, and field 1 is a date for getWeekOfDate. The array must have at
        // least 12 entries because indexes up to 11 are read.
        try {
            String[] weathers = mContext.getResources().getStringArray(R.array.voice_weather);
            String[] tttt = weatherText.split(",");
            // Cloudy is the icon used when no entry matches.
            int imageSrc = R.drawable.cloudy;
            if (weathers[0].equals(tttt[3])) {// 晴
                imageSrc = R.drawable.sun;
            } else if (weathers[1].equals(tttt[3])) {//多云
                imageSrc = R.drawable.cloudy;
            } else if (weathers[2].equals(tttt[3])) {//阴
                imageSrc = R.drawable.overcast;
            } else if (weathers[3].equals(tttt[3])) {//小雨
                imageSrc = R.drawable.rain_light;
            } else if (weathers[4].equals(tttt[3])) {//中雨
                imageSrc = R.drawable.rain_moderate;
            } else if (weathers[5].equals(tttt[3]) || weathers[10].equals(tttt[3])) {//大雨
                imageSrc = R.drawable.rain_heavy;
            } else if (weathers[6].equals(tttt[3]) || weathers[11].equals(tttt[3])) {//阵雨
                imageSrc = R.drawable.shower;
            } else if (weathers[7].equals(tttt[3])) {//雾霾
                imageSrc = R.drawable.smog;
            } else if (weathers[8].equals(tttt[3])) {//沙尘暴
                imageSrc = R.drawable.sand_storm;
            } else if (tttt[3].indexOf(weathers[9]) > -1) {//雪
                imageSrc = R.drawable.snow;
            }

            String weeks = getWeekOfDate(tttt[1])[1];
            changeView.showWeatherView(imageSrc, tttt, weeks);
        } catch (Exception e) {
            // A short message or a missing array entry ends here after printing, with no view
            // call.
            e.printStackTrace();
        }
    }

    //提醒
    private void setSchedule(String clockText) {
        // The unbraced if guards the whole try block. showScheduleView gets status 0 when saved, 1
        // when the reply type is 14 (its text is shown), 2 on any parse or call failure, and 3
        // when disconnected.
        if (BluetoothUtil.isConnected())
            try {
                String newText = clockText.trim();
                // Expected format is "<yyyy-MM-dd>_<HH:MM>_<text>": the first part is split on "-"
                // into year, month and day, and an underscore inside the reminder text would cut
                // it short.
                String[] schedule_voice = newText.split("_");
                String dateText = schedule_voice[0];
                String[] picTimeD = schedule_voice[0].split("-");
                int years = Integer.parseInt(picTimeD[0]);
                int mons = Integer.parseInt(picTimeD[1]);
                int days = Integer.parseInt(picTimeD[2]);

                String[] picTimeT = schedule_voice[1].split(":");
                String timeText = picTimeT[0] + ":" + picTimeT[1];
                int hours = Integer.parseInt(picTimeT[0]);
                int mins = Integer.parseInt(picTimeT[1]);
                String text = schedule_voice[2];

                IflyDataReply mIflyDataReply = IflyDataReply.getInstance(mContext);
                IflyReplyRemindEntity mIflyReplyRemindEntity = mIflyDataReply.setRemind(text, years, mons, days, hours, mins);
                if (mIflyReplyRemindEntity.getType() == 14) {

                    changeView.showScheduleView(1, mIflyReplyRemindEntity.getText(), "", "");

                } else {
                    changeView.showScheduleView(0, "", timeText, dateText);
                }
            } catch (Exception e) {
                changeView.showScheduleView(2, "", "", "");
                e.printStackTrace();
            }
        else {

            changeView.showScheduleView(3, "", "", "");

        }
    }

    //卡路里
    private void setCalorie(int type, int calNum) {
        int max = calNum;
        if (max > 0) {
            // Same as setHeart: maxGo is 100 and speed is max / 50, e.g. 230 gives 4.6.
            int maxGo = max == 0 ? -1 : 100;

            double speed = max / ((double) maxGo / 2);

            changeView.showCalorieView(type, max, maxGo, speed);
        } else {
            changeView.showCalorieView(type, max, 0, 0);
        }
    }

}
