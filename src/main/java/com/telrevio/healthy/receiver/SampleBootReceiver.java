/*
 * Keeps a daily phone step record from the hardware step counter. On boot it arms a step alarm for
 * 22:40 today. Each "com.daemon.step" broadcast saves the alarm time, arms the alarm for 22:40
 * tomorrow, then registers the receiver as a listener for the step-counter sensor. The first
 * sensor event either inserts today's TB_Step row through addStep or updates the existing one
 * through updateStep, and then the listener is removed. The fields uid, year, month, day and
 * mContext are filled in onReceive before registration, so the later sensor callbacks depend on
 * that order. The counter restarts at each reboot, so every row stores the boot moment (wall clock
 * minus elapsedRealtime); a changed boot moment signals a restart and changes how the counter is
 * turned into a day total.
 */
package com.telrevio.healthy.receiver;

import android.app.AlarmManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Build;
import android.os.SystemClock;

import com.telrevio.healthy.SQLiteTable.TB_personal;
import com.telrevio.healthy.SQLiteTable.home.TB_Step;
import com.telrevio.healthy.homepage_4.utils.BaseUtils;
import com.telrevio.healthy.homepage_4.utils.DataTimeUtils;
import com.telrevio.healthy.homepage_4.utils.TB_Sport_Utils;
import com.telrevio.healthy.moldel.DateUtil;
import com.telrevio.healthy.moldel.UserConfig;
import com.telrevio.healthy.util.LogUtil;
import com.telrevio.healthy.util.PrefUtil;
import com.socks.library.KLog;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.litepal.crud.DataSupport;

public class SampleBootReceiver extends BroadcastReceiver implements SensorEventListener {

    private AlarmManager alarmMgr;
    private Calendar calendar;
    private Context mContext;
    private long uid;
    /**
     * These are captured in onReceive with a 1-based month, so an event that arrives after
     * midnight is still booked to the day the listener was registered.
     */
    private int year;
    private int month;
    private int day;
    private boolean stepChange;

    @Override
    public void onReceive(Context context, Intent intent) {

            if(intent.getAction().equals(Intent.ACTION_BOOT_COMPLETED)){
                KLog.e( "SampleBootReceiver " + DataTimeUtils.getTime1(System.currentTimeMillis()));
                LogUtil.file(" SampleBootReceiver " + DataTimeUtils.getTime1(System.currentTimeMillis()),"Alarm");
                // This local calendar shadows the field and gives 22:40:00 on the current date.
                Calendar calendar =Calendar.getInstance();
                calendar.setTimeInMillis(System.currentTimeMillis());
                calendar.set(Calendar.HOUR_OF_DAY, 22);
                calendar.set(Calendar.MINUTE, 40);
                calendar.set(Calendar.SECOND, 0);
                try {
                    BaseUtils.addStepAlrm(context, calendar.getTimeInMillis());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if ("com.daemon.step".equals(intent.getAction())) {
                // The time this alarm fired is saved under ALARMUPDATETIME before anything else
                // runs.
                PrefUtil.save(context, BaseUtils.ALARMUPDATETIME, System.currentTimeMillis());
                //添加明天的
                DateUtil dateUtil = new DateUtil();
                dateUtil.setHour(22);
                dateUtil.setMinute(40);
                // Tomorrow's alarm is armed before the sensor is touched, so the daily chain
                // continues even if no sensor event ever arrives.
                dateUtil.addDay(1);
                try {
                    BaseUtils.addStepAlrm(context, dateUtil.getTimestamp());
                } catch (Exception e) {
                    e.printStackTrace();
                }

                LogUtil.file("SampleBootReceiver","Step1");
                KLog.e( "SampleBootReceiver");
                // The callbacks run later on this same instance, so the context and the date must
                // be held in fields.
                mContext = context;
                uid = UserConfig.getInstance(context).getNewUID();
                if (uid == 0) {
                    //防止出现uid==0的情况
                    uid = 55555L;
                }
                calendar = Calendar.getInstance();
                year = calendar.get(Calendar.YEAR);
                month = calendar.get(Calendar.MONTH) + 1;
                day = calendar.get(Calendar.DATE);
                SensorManager sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
                sensorManager.registerListener(this, sensorManager.getDefaultSensor(Sensor.TYPE_STEP_COUNTER), SensorManager.SENSOR_DELAY_NORMAL);
            }
    }


    @Override
    public void onSensorChanged(SensorEvent event) {
        stepChange = true;
        // An event with no values saves nothing, but the listener is still removed below.
        if (event.values.length > 0) {

            // If today has no row, the most recent earlier row is passed to addStep as the
            // baseline; on a first run that row can be null.
            TB_Step last = TB_Sport_Utils.getTodayPhoneStep(year, month, day);
            if (last == null) {
                last = TB_Sport_Utils.getLastPhoneStep();
                addStep(event, last);
            } else {
                // A row with a zero boot time is given the current boot time. Without it,
                // updateStep would see a gap far beyond 10 s against 0 and treat the update as a
                // restart.
                if (last.getPhoneStartTime() == 0){
                    long time = SystemClock.elapsedRealtime();
                    long phoneStartTime = System.currentTimeMillis() - time;

                    last.setPhoneStartTime(phoneStartTime);
                }
                updateStep(event, last);
            }
        }
        // Removing the listener after the first event makes each alarm a single reading.
        unregisterStepSensor();
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }

    /**
     * This uses mContext, so it must only run after onReceive has set it.
     */
    protected void unregisterStepSensor() {
        ((SensorManager) mContext.getSystemService(Context.SENSOR_SERVICE)).unregisterListener(this);
    }

    /**
     * Builds and saves today's first row, using the counter value minus a baseline taken from the
     * previous row.
     */
    protected void addStep(SensorEvent event, TB_Step last) {
        int dataType = 0;
        int recordStep = (int) event.values[0];
        int old_step = 0;
        LogUtil.file("插入数据","Step1");
        long recordTime = System.currentTimeMillis();

        long time = SystemClock.elapsedRealtime();
        // The boot moment is wall time minus time since boot. For example, now 1,000,000,000 ms
        // and elapsed 400,000 ms give 999,600,000 ms.
        long phoneStartTime = System.currentTimeMillis() - time;

        if (last == null) {
            // With no earlier row, the baseline equals the counter, so today's value starts at 0.
            old_step = (int) event.values[0];
        } else {
            try {
                    old_step = last.getRecordStep();
                    long timelong = phoneStartTime - last.getPhoneStartTime();
                    // Boot moments more than 20 s apart count as a restart, except when the gap is
                    // under 30 minutes, the counter rose, and the old count is above 3000. For
                    // example, old 5000, a 10-minute gap and a counter of 5200 keep baseline 5000
                    // and give 200 steps. A 2-hour gap with a counter of 800 sets type 2 and
                    // baseline 0, which gives 800.
                    if (Math.abs(phoneStartTime - last.getPhoneStartTime()) > 20 * 1000) {
                        KLog.e( "手机重启新进来的");
                        LogUtil.file("当前开机时间 " + DataTimeUtils.getTime1(phoneStartTime) + " 前一天开机时间 " + DataTimeUtils.getTime1(last.getPhoneStartTime()) + "  time_size " + timelong, "Step");
                        //重启
                        if (timelong < 30 * 60 * 1000 && recordStep > old_step && old_step > 3000){
                            LogUtil.file("重启后数据异常 不算重启" + timelong + "  step " + recordStep, "Step");

                        }else{
                            //视为重启过，步数从零算起
                            dataType = 2;

                            old_step = 0;
                        }

                    }
            } catch (Exception e) {
                // If reading the previous row fails, old_step keeps whatever value it had already
                // reached.
                e.printStackTrace();
            }
        }
        SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");// 设置日期格式
        Date date1 = new Date();
        String tm1 = sdf1.format(date1);
        KLog.e( "当前开机时间开机时间 " + tm1);
        TB_Step step = new TB_Step(uid, dataType, year, month, day, recordStep, new Date().getTime(), 0f);
        step.setPre_Step(old_step);
        String MODEL = android.os.Build.MODEL;
        step.setData_form(MODEL);
        step.setUid(uid);
        step.setRecordTime(recordTime);
        step.setDataModel(dataType);
        // The day's value is counter minus baseline; with a baseline of 0 after a restart, it
        // equals the whole counter.
        step.setValueStep(step.getRecordStep() - step.getPre_Step());

        // These defaults are overwritten below. 176 cm and 60 kg survive only when UserConfig
        // reports 0; values from a TB_personal row are used as stored.
        float height = 176f;
        float weight = 60.0f;

        List<TB_personal> personal = DataSupport.where("uid=?", uid + "").find(TB_personal.class);
        if (personal.size() == 0) {
            height = UserConfig.getInstance(mContext).getHeight() == 0 ? 176 : UserConfig.getInstance(mContext).getHeight();
            weight = UserConfig.getInstance(mContext).getWeight() == 0 ? 60 : UserConfig.getInstance(mContext).getWeight();
        } else {
            TB_personal per = personal.get(0);
            height = per.getHeight();
            weight = per.getWeight();
        }

        height = height / 100f;
        // Height in metres times 0.5 gives the step length, and dividing by 1000 gives km. For
        // example, 2000 steps at 1.76 m give 1.76 km, and at 60 kg they give 2000 × 0.525 × 60 /
        // 1000 = 63 for calories.
        float disatnce = (float) (step.getValueStep() * height * 0.5 / 1000);
        float calorie = (float) (step.getValueStep() * 0.525 * weight / 1000);
        step.setCalorie(calorie);
        step.setDisatnce(disatnce);

        // The next updateStep compares against this boot moment to detect a reboot.
        step.setPhoneStartTime(phoneStartTime);

        step.save();
    }

    /**
     * Updates today's row with a new counter reading and saves only when the counter has changed.
     */
    protected void updateStep(SensorEvent event, TB_Step last) {

        KLog.e( "updateStep");
        int record_step = (int) event.values[0];
        LogUtil.file("updateStep " + record_step,"Step1");
        // If the counter is unchanged, nothing is recomputed or saved.
        if (last.getRecordStep() == record_step) {
            stepChange = false;
        } else {
            long recordTime = System.currentTimeMillis();

            // 开机时刻 = 当前时间 - 开机以来经过的毫秒数
            long time = SystemClock.elapsedRealtime();
            long phoneStartTime = System.currentTimeMillis() - time;

                // A boot moment more than 10 s off marks a restart. The row switches to mode 2,
                // takes the new boot moment, and turns the steps already counted into an offset
                // held in Pre_Step.
                if (Math.abs(phoneStartTime - last.getPhoneStartTime()) > 10 * 1000) {
                    KLog.e( "receiver 重启进来 模式修改2 SampleBootReceiver update  " + last.getValueStep() + "  record_step " + record_step);
                    LogUtil.file("receiver 重启进来 模式修改2 SampleBootReceiver update  " + last.getValueStep() + "  record_step " + record_step,"Step1");
                    last.setDataModel(2);
                    last.setPhoneStartTime(phoneStartTime);
                    last.setPre_Step(last.getValueStep());
                }
            last.setRecordStep(record_step);
            last.setRecordTime(recordTime);
            float height = 176f;
            float weight = 60.0f;

            List<TB_personal> personal = DataSupport.where("uid=?", uid + "").find(TB_personal.class);
            if (personal.size() == 0) {
                height = UserConfig.getInstance(mContext).getHeight() == 0 ? 176 : UserConfig.getInstance(mContext).getHeight();
                weight = UserConfig.getInstance(mContext).getWeight() == 0 ? 60 : UserConfig.getInstance(mContext).getWeight();
            } else {
                TB_personal per = personal.get(0);
                height = per.getHeight();
                weight = per.getWeight();
            }
            height = height / 100f;

            // In mode 2 the offset is added rather than subtracted. For example, 3000 steps before
            // the reboot and a counter of 500 give 3500. The mode stays on the row, so later
            // readings keep adding to the same offset.
            if (last.getDataModel() == 2) {
                last.setValueStep(last.getRecordStep() + last.getPre_Step());
            } else {
                // If the counter drops below the baseline with no boot change detected, the
                // baseline is reset to the counter. For example, baseline 4000 and counter 100
                // become baseline 100, so the value is 0.
                if (last.getRecordStep() < last.getPre_Step()) {
                    last.setPre_Step(last.getRecordStep());
                }

                last.setValueStep(last.getRecordStep() - last.getPre_Step());
            }
            float disatnce = (float) (last.getValueStep() * height * 0.5 / 1000);
            float calorie = (float) (last.getValueStep() * 0.525 * weight / 1000);
            last.setCalorie(calorie);
            last.setDisatnce(disatnce);

            String MODEL = android.os.Build.MODEL;
            last.setData_form(MODEL);

            // Upload is reset to 0 on every changed save.
            last.setUpload(0);
            last.save();
            LogUtil.file("receiver last old_step " + last.getPre_Step() + "  recordStep " + last.getRecordStep() + "  datatype " + last.getDataModel() + "  value Step " + last.getValueStep(), "Step1");

        }
    }
}
