/*
 * Runs as a background service that listens for in-app broadcasts to trigger uploads of sport,
 * drink, step and GPS data. It also turns a running step-sensor total into a per-day TB_Step row.
 * onCreate registers MyReceiver for seven actions. UPLOAD_TODAY_DATA is debounced through
 * weakHandler, which runs uploadAllDataToDay 30 seconds later, and isUploadTodayOk reopens the
 * debounce at the end of that run. addStep and updateStep depend on year, month and day set by
 * initStep (handler message 2), and on the boot time saved in each row to spot restarts.
 * getDownLoadManager hands out one lazily built DownLoadManager tied to the application instance.
 */
package com.telrevio.healthy.homepage_4.video.downloader;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.os.SystemClock;

import com.telrevio.healthy.SQLiteTable.TB_personal;
import com.telrevio.healthy.SQLiteTable.home.TB_Step;
import com.telrevio.healthy.club.utils.WeakHandler;
import com.telrevio.healthy.gps_4.utils.ExecutorUtils;
import com.telrevio.healthy.homepage_4.utils.BaseUtils;
import com.telrevio.healthy.homepage_4.utils.DNetDataUtils;
import com.telrevio.healthy.homepage_4.utils.DataTimeUtils;
import com.telrevio.healthy.homepage_4.utils.TB_Sport_Utils;
import com.telrevio.healthy.moldel.DateUtil;
import com.telrevio.healthy.moldel.UserConfig;
import com.telrevio.healthy.moldel.version_3.userconfig.V3_userConfig;
import com.telrevio.healthy.push.PushUtils;
import com.telrevio.healthy.util.LogUtil;
import com.telrevio.healthy.util.PrefUtil;
import com.telrevio.healthy.util.Util;
import com.socks.library.KLog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import org.litepal.crud.DataSupport;

public class BaseService extends Service implements SensorEventListener {

    /**
     * Only the first seven of these names go into the filter built in onCreate; STOP through
     * STEPRUN are not registered by this service.
     */
    public static final String UPLOAD_DATA = "upload_Data";
    public static final String UPLOAD_TODAY_DATA = "upload_today_data";
    public static final String UPLOAD_DATA_FOOD = "UPLOAD_DATA_FOOD";
    public static final String UPLOAD_DATA_Water = "UPLOAD_DATA_Water";
    public static final String UPLOAD_DATA_SPORT = "UPLOAD_DATA_SPORT";
    public static final String Topic_Sub = "Topic_Sub";
    public static final String OTher_Process_Data = "OTher_Process_Data";
    public static final String STOP = "stop";
    public static final String STEP = "com.daemon.step";
    public static final String UPDATE_STEP = "update_step";
    public static final String STEPTIMEOVER = "steptimeover";
    public static final String STEPTIMEEWSUME = "steptimeewsume";
    public static final String STEPSTOP = "stepstop";
    public static final String STEPRUN = "steprun";
    private BroadcastReceiver mReceiver;
    /**
     * UPLOAD_DATA first sets this from the "uid" extra (default -1), but every upload method
     * overwrites it from UserConfig before use.
     */
    private long current_uid;
    /**
     * year, month and day stay 0 until initStep runs; addStep builds its previous-evening cutoff
     * from them.
     */
    private Calendar calendar;
    private int year;
    private int month;
    private int day;
    private int count;
    private boolean running = true;
    private Thread thread;
    private long timeSize = 28000;
    private long timeSize1 = 28000;
    private long timeSize2 = 1000 * 60 * 30;
    /**
     * Set to 1 by updateStep once 30 unchanged readings in a row have been seen.
     */
    private int status = 1;
    /**
     * One entry per unchanged reading in updateStep, cleared on any change. status is set only
     * when the size is exactly 30, and the list keeps growing past that until a change clears it.
     */
    private List<Boolean> list_status = new ArrayList<>();
    private boolean stepChange;
    private Lock mLock = new ReentrantLock();
    private Condition mCondition;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
    private static DownLoadManager downLoadManager;

    /**
     * Built on first call from the application instance and reused afterwards.
     */
    public static DownLoadManager getDownLoadManager() {
        if (downLoadManager == null) {
            downLoadManager = new DownLoadManager(com.telrevio.healthy.common.MelsaviaApplication.getInstance());
        }
        return downLoadManager;
    }
    @Override
    public void onCreate() {
        super.onCreate();
        KLog.e("BaseService oncreate");
        IntentFilter filter = new IntentFilter();
        filter.addAction(UPLOAD_DATA);
        filter.addAction(UPLOAD_TODAY_DATA);
        filter.addAction(UPLOAD_DATA_FOOD);
        filter.addAction(UPLOAD_DATA_Water);
        filter.addAction(Topic_Sub);
        filter.addAction(OTher_Process_Data);
        filter.addAction(UPLOAD_DATA_SPORT);


        mReceiver = new MyReceiver();
        // From API 33 the receiver must declare its export state; RECEIVER_NOT_EXPORTED limits
        // delivery to broadcasts from this app. Older versions have no such flag, so the
        // two-argument form is used.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(mReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(mReceiver, filter);
        }
        LogUtil.file("BaseService oncreate ","Step");

    }

    /**
     * Snapshots today's date; Calendar.MONTH is zero-based, so for 5 March it returns 2 and month
     * becomes 3.
     */
    private void initStep() {
        calendar = Calendar.getInstance();
        year = calendar.get(Calendar.YEAR);
        month = 1 + calendar.get(Calendar.MONTH);
        day = calendar.get(Calendar.DAY_OF_MONTH);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        KLog.e("onDestroy ");
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return super.onStartCommand(intent, flags, startId);
    }

    /**
     * Dispatches on the intent action. Only UPLOAD_DATA, UPLOAD_TODAY_DATA, the sport and water
     * actions, Topic_Sub and OTher_Process_Data do work; UPLOAD_DATA_FOOD only logs.
     */
    class MyReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (UPLOAD_DATA.equals(intent.getAction())) {
                current_uid = intent.getLongExtra("uid", -1);
                uploadAllData();
            } else if (UPLOAD_TODAY_DATA.equals(intent.getAction())) {
                // The first broadcast schedules message 1 thirty seconds out and clears the flag,
                // so later broadcasts in that window are ignored. uploadAllDataToDay sets the flag
                // back whether or not it uploads.
                if (isUploadTodayOk) {
                    weakHandler.sendEmptyMessageDelayed(1, 30000);
                    isUploadTodayOk = false;
                }

            } else if (UPLOAD_DATA_FOOD.equals(intent.getAction())) {
                KLog.e("上传 饮食");
            } else if (UPLOAD_DATA_SPORT.equals(intent.getAction())) {
                KLog.e("上传运动");
                DNetDataUtils.uploadSportData(UserConfig.getInstance().getNewUID(), new DateUtil());

            } else if (UPLOAD_DATA_Water.equals(intent.getAction())) {
                KLog.e("上传饮水");
                DNetDataUtils.uploadDrankData(UserConfig.getInstance(getApplicationContext()).getNewUID(), new DateUtil());

            } else if (BaseService.Topic_Sub.equals(intent.getAction())) {
                // Runs on the executor rather than the receiver callback, and waits 2 seconds
                // before subscribing.
                ExecutorUtils.getExecutorService().execute(new Runnable() {
                    @Override
                    public void run() {
                        SystemClock.sleep(2000);
                        PushUtils.handleSubscribe(context.getApplicationContext());
                    }
                });
            } else if (BaseService.OTher_Process_Data.equals(intent.getAction())) {
                KLog.e("多进程数据传输接收");
                // Only type 1 acts, setting the bind value 3 and saving it; any other value,
                // including the missing-extra default -1, is ignored.
                int data_type = intent.getIntExtra("process_data_type", -1);
                if (data_type == 1) {
                    V3_userConfig.getInstance().setDiscuzBind(3);
                    V3_userConfig.getInstance().save(context);
                }

            }
        }
    }

    /**
     * Message 1 runs the today upload scheduled by MyReceiver; message 2 refreshes the cached date
     * through initStep.
     */
    WeakHandler weakHandler = new WeakHandler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    uploadAllDataToDay();
                    break;
                case 2:
                    initStep();
                    break;
            }
            return false;
        }
    });
    private boolean hasSernor = false;

    @Override
    public void onSensorChanged(SensorEvent event) {

    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }
    private String ToDay_Time_Z = "today_time_Zero";


    /**
     * Uploads the full history at most once per calendar day, with a uid, on Wi-Fi and when the
     * hour is above 10. "upload_time" holds the midnight of the last upload day. If it equals
     * today's midnight, the zeroTime > aLong test fails and nothing happens. If it lies after
     * today's midnight, for example because the clock was moved back, it is clamped to one second
     * before midnight so the upload can go ahead.
     */
    public void uploadAllData() {
        current_uid = UserConfig.getInstance(BaseService.this).getNewUID();
        long aLong = PrefUtil.getLong(this, "upload_time");
        DateUtil dateUtil = new DateUtil();
        if (dateUtil.getZeroTime() < aLong) {
            aLong = dateUtil.getZeroTime() - 1000;
        }
        if (dateUtil.getHour() > 10 &&
                current_uid != -1 &&
                dateUtil.getZeroTime() > aLong &&
                Util.isWifiConnected(BaseService.this)) {
            KLog.e("调用 uploadAllData");
            LogUtil.file("uploadAllData "+ DataTimeUtils.getTime1(System.currentTimeMillis())+"\n", BaseUtils.getLogFileName());
            DNetDataUtils.uploadSportData(current_uid, null);
            DNetDataUtils.uploadDrankData(current_uid, null);
            DNetDataUtils.uploadStepData(BaseService.this, current_uid, null);
            DNetDataUtils.uploadGPSData(current_uid);
            // Today's midnight is recorded only after the four upload calls have been issued.
            PrefUtil.save(BaseService.this, "upload_time", dateUtil.getZeroTime());
        }

    }

    private boolean isUploadTodayOk = true;

    /**
     * Throttles today's upload to one run per 20 minutes, after hour 8, with any network. Example:
     * last run at 10:00 and now 10:15 gives l of 15 minutes, so nothing runs until after 10:20. A
     * stored time in the future is clamped to 20 minutes and 1 second ago, which makes l exceed
     * the limit and lets the run proceed.
     */
    public void uploadAllDataToDay() {

        current_uid = UserConfig.getInstance(BaseService.this).getNewUID();

        DateUtil dateUtil = new DateUtil();
        long aLong = PrefUtil.getLong(this, "today_uupload_time");
        long time = 1000 * 60 * 20;
        if (System.currentTimeMillis() < aLong) {
            aLong = System.currentTimeMillis() - time - 1000;
        }
        long l = dateUtil.getTimestamp() - aLong;
        if (dateUtil.getHour() > 8 &&
                l > time &&
                Util.isNetworkConnected(BaseService.this)) {
            KLog.e("调用 uploadAllDataToDay");
            LogUtil.file("uploadAllDataToDay "+DataTimeUtils.getTime1(System.currentTimeMillis())+"\n",BaseUtils.getLogFileName());
            // The timestamp is saved before the uploads start, so the 20-minute window counts from
            // the attempt.
            PrefUtil.save(BaseService.this, "today_uupload_time", System.currentTimeMillis());
            DNetDataUtils.uploadStepData(BaseService.this, current_uid, dateUtil);
            DNetDataUtils.uploadSportData(current_uid, dateUtil);
            DNetDataUtils.uploadDrankData(current_uid, dateUtil);

        }
        isUploadTodayOk = true;
    }

    protected void unregisterStepSensor() {

    }


    /**
     * Inserts a new day row. event.values[0] is stored as RecordStep, and old_step becomes
     * Pre_Step, the baseline subtracted from it. With no previous row, the baseline equals the
     * reading, so the new row starts at 0 steps.
     */
    protected void addStep(SensorEvent event, TB_Step last) {
        KLog.e("插入数据");
        int datatype = 0;
        int old_step = 0;
        int step = (int) event.values[0];
        long start = System.currentTimeMillis();
        long l = SystemClock.elapsedRealtime();
        // Wall-clock time minus time since boot gives the boot moment. Comparing it with the
        // stored one shows whether the phone restarted; the 10-second tolerance absorbs drift
        // between the two clock reads.
        long startTime = System.currentTimeMillis() - l;
        if (last == null) {
            old_step = step;
            datatype = 0;

        } else {
            try {
                long recordTime = last.getRecordTime();
                // A previous row recorded before 22:00 of the day before the cached date is too
                // old to continue from, so the current reading becomes the baseline.
                DateUtil dateUtil = new DateUtil(year, month, day, 22, 0);
                dateUtil.addDay(-1);
                if (recordTime < dateUtil.getTimestamp()) {
                    old_step = step;
                } else {
                    old_step = last.getRecordStep();
                    // a changed boot time means the phone was restarted since the last record
                    long time_size = startTime - last.getPhoneStartTime();
                    if (Math.abs(time_size) > 10000) {
                        KLog.e("手机重启新进来的");
                        LogUtil.file("当前开机时间 " + DataTimeUtils.getTime1(startTime) +
                                " 前一天开机时间 " + DataTimeUtils.getTime1(last.getPhoneStartTime()) +
                                "  time_size " + time_size, "Step");
                        // A boot-time change under 30 minutes, with the reading above a baseline
                        // over 3000, is treated as no restart and keeps the old baseline. Example:
                        // baseline 5000, reading 5200, gap 5 minutes gives ValueStep 200. Any
                        // other restart sets type 2 with baseline 0, so every step since boot
                        // counts.
                        if (time_size < 1000 * 60 * 30 && step > old_step && old_step > 3000) {
                            LogUtil.file("重启后数据异常 不算重启" + time_size + "  step " + step, "Step");
                        } else {

                            datatype = 2;
                            old_step = 0;
                        }
                    } else {
                        datatype = 0;
                    }


                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date d1 = new Date();
        String t1 = format.format(d1);
        KLog.e("当前开机时间开机时间 "+t1);
        TB_Step tb_step = new TB_Step(UserConfig.getInstance(BaseService.this).getNewUID(), datatype, year, month, day, step, new Date().getTime(), 0);
        tb_step.setPre_Step(old_step);
        String model = Build.MODEL;
        tb_step.setData_form(model);
        tb_step.setUid(UserConfig.getInstance(this).getNewUID());
        tb_step.setRecordTime(start);
        tb_step.setDataModel(datatype);
        // ValueStep is the current total minus the baseline chosen above.
        tb_step.setValueStep(tb_step.getRecordStep() - tb_step.getPre_Step());
        // The defaults are 176 cm and 60 kg. UserConfig values replace them only when nonzero and
        // no TB_personal row exists; a TB_personal row is used as it is, even when zero.
        float height = 176.0f;
        float weight = 60.0f;
        List<TB_personal> tb_personals = DataSupport.where("uid=?", UserConfig.getInstance(BaseService.this).getNewUID() + "").find(TB_personal.class);

        if (tb_personals.size() == 0) {
            if (UserConfig.getInstance(BaseService.this).getHeight() != 0) {
                height = UserConfig.getInstance(BaseService.this).getHeight();
            }
            if (UserConfig.getInstance(BaseService.this).getWeight() != 0) {
                weight = UserConfig.getInstance(BaseService.this).getWeight();
            }

        } else {
            TB_personal tb_personal = tb_personals.get(0);
            float target_stepsLength = tb_personal.getHeight();
            float target_stepsLength1 = tb_personal.getWeight();
            height = target_stepsLength;
            weight = target_stepsLength1;
        }
        height = height / 100;

        // Stride is taken as half the height in metres. Example: 10000 steps at 1.76 m gives 10000
        // × 1.76 × 0.5 / 1000 = 8.8; at 60 kg, kcal is 10000 × 0.525 × 60 / 1000 = 315.
        float disatnce = (float) (tb_step.getValueStep() * height * 0.5 / 1000);

        float kcal = (float) (tb_step.getValueStep() * 0.525 * weight / 1000);
        tb_step.setCalorie(kcal);
        tb_step.setDisatnce(disatnce);
        tb_step.setPhoneStartTime(startTime);
        tb_step.save();

        TB_Sport_Utils.addTB_StepBy29(tb_step);


    }


    /**
     * Updates an existing row and requires last to be non-null. An unchanged reading only counts
     * toward the 30-reading status and re-saves the row as it is.
     */
    protected void updateStep(SensorEvent event, TB_Step last) {


        int current_step = (int) event.values[0];
        stepChange = last.getRecordStep() != current_step;
        if (!stepChange) {
            list_status.add(stepChange);
            if (list_status.size() == 30) {
                status = 1;
            }
            last.save();
        } else {
            list_status.clear();
            long start = System.currentTimeMillis();


            //开机 到现在的时间
            long l = SystemClock.elapsedRealtime();
            long startTime = System.currentTimeMillis() - l;//开机时间
            // After a reboot the sensor total restarts, so the row switches to type 2 and keeps
            // its previous ValueStep as Pre_Step. Later readings are added to it: a ValueStep of
            // 4000 before the reboot and a reading of 150 after it give 4150. A second reboot
            // folds the accumulated value in again.
            if (Math.abs(startTime - last.getPhoneStartTime()) > 10000) {
                KLog.e("重启进来 模式修旧2 BaseService update  " + last.getValueStep() + "  record_step " + current_step);
                LogUtil.file("重启进来 模式修旧2 BaseService update  " + last.getValueStep() + "  record_step " + current_step, "Step");
                last.setDataModel(2);
                last.setPhoneStartTime(startTime);
                last.setPre_Step(last.getValueStep());

            }

            // A reading that falls below the baseline without a boot-time change is handled the
            // same way as a restart.
            if (current_step < last.getPre_Step() && last.getDataModel() != 2) {
                long l1 = SystemClock.elapsedRealtime();
                long startTime1 = System.currentTimeMillis() - l1;
                last.setDataModel(2);
                last.setPhoneStartTime(startTime1);
                last.setPre_Step(last.getValueStep());
            }
            KLog.e("更新数据");
            last.setRecordStep(current_step);
            last.setRecordTime(start);
            float height = 176.0f;
            float weight = 60.0f;


            List<TB_personal> tb_personals = DataSupport.where("uid=?", UserConfig.getInstance(BaseService.this).getNewUID() + "").find(TB_personal.class);

            if (tb_personals.size() == 0) {
                if (UserConfig.getInstance(BaseService.this).getHeight() != 0) {
                    height = UserConfig.getInstance(BaseService.this).getHeight();
                }
                if (UserConfig.getInstance(BaseService.this).getWeight() != 0) {
                    weight = UserConfig.getInstance(BaseService.this).getWeight();
                }

            } else {
                TB_personal tb_personal = tb_personals.get(0);
                float target_stepsLength = tb_personal.getHeight();
                float target_stepsLength1 = tb_personal.getWeight();
                height = target_stepsLength;
                weight = target_stepsLength1;
            }
            height = height / 100;


            int valueStep;
            // Type 2 rows add the baseline carried over from before the reboot; normal rows
            // subtract the baseline from the running total.
            if (last.getDataModel() == 2) {
                valueStep = last.getRecordStep() + last.getPre_Step();
            } else {
                if (last.getRecordStep() < last.getPre_Step()) {
                    last.setPre_Step(last.getRecordStep());
                }
                valueStep = last.getRecordStep() - last.getPre_Step();
            }


            last.setValueStep(valueStep);
            float disatnce = (float) (last.getValueStep() * height * 0.5 / 1000);

            float kcal = (float) (last.getValueStep() * 0.525 * weight / 1000);

            last.setCalorie(kcal);
            last.setDisatnce(disatnce);
            String model = Build.MODEL;
            last.setData_form(model);
            // The row is marked with upload 0 on every change.
            last.setUpload(0);
            last.save();
            LogUtil.file("last old_step " + last.getPre_Step() + "  recordStep " + last.getRecordStep() + "  datatype " + last.getDataModel() + "  value Step " + last.getValueStep(), "Step");
            TB_Sport_Utils.addTB_StepBy29(last);
        }
    }


}
