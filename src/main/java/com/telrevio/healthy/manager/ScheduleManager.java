/*
 * Single place, reached through getInstance, where the screens and the voice path change schedules
 * and alarms and push them to the band. Schedules are saved through LitePal and then every slot is
 * rewritten by writeSchedules inside runWrite, which hands the batch to ScheduleWriteQueueManager
 * and records in shared preferences whether it failed; alarm changes go to AlarmManager and then
 * run the same recovery path. The preferences also hold the last band model read, the address last
 * written to and a flag for a pending full resync, and these are read back after a restart.
 */
package com.telrevio.healthy.manager;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.melsavia.blemidautumn.bluetooth.SuperBleSDK;
import com.melsavia.blemidautumn.task.BackgroundThreadManager;
import com.telrevio.healthy.SQLiteTable.TB_Alarmstatue;
import com.telrevio.healthy.SQLiteTable.TB_schedulestatue;
import com.telrevio.healthy.biz.V3_alarmData_biz.V3_alarmData_biz;
import com.telrevio.healthy.biz.V3_scheduleData_biz.V3_scheduleData_biz;
import com.telrevio.healthy.common.MelsaviaApplication;
import com.telrevio.healthy.moldel.RecentNotification;
import com.telrevio.healthy.moldel.UserConfig;
import com.telrevio.healthy.receiver.BluetoothCallbackReceiver;
import com.telrevio.healthy.util.BluetoothUtil;
import com.telrevio.healthy.util.LogUtil;
import com.telrevio.healthy.util.ScheduleUtil;
import com.telrevio.healthy.zg.ZGBaseUtils;

import org.litepal.crud.DataSupport;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * The user's schedules and alarms: kept in TB_schedulestatue / TB_Alarmstatue and written to the
 * bound band (schedules through V3_scheduleData_biz, alarms through AlarmManager), with the
 * results reported to the open schedule screen (ScheduleWriteQueueManager). A band takes
 * schedules once its device information has been read (or it is a ZG band); schedules whose time
 * has passed stop counting against the band's limits.
 */
public class ScheduleManager {

    private static final String TAG = "ScheduleManager";
    private static final String PREF = "schedule_manager";
    private static final String KEY_DEVICE_MODE = "device_mode";
    private static final String KEY_SYNCED_DEVICE = "synced_device";
    private static final String KEY_LAST_FAILED = "last_data_failed";
    private static final String KEY_SYNC_AFTER_ERR = "sync_after_err";

    /**
     * Created lazily under the class lock with the application context, so it outlives any screen.
     */
    private static ScheduleManager instance;

    private final Context mContext;
    /**
     * The one queue manager whose listener, set by setQueueManagerResult, gets every report of
     * this class.
     */
    private final ScheduleWriteQueueManager mQueueManager = new ScheduleWriteQueueManager();
    private final V3_alarmData_biz mAlarmBiz;
    private BroadcastReceiver mScheduleBluetoothDataParse;
    private String mDeviceMode;
    private boolean isReadingDeviceInfo;

    private ScheduleManager(Context context) {
        mContext = context.getApplicationContext();
        mAlarmBiz = new V3_alarmData_biz(mContext);
        // The stored model is loaded at once so getIsSupportSchedule answers after a restart
        // without asking the band again.
        readDeviceInfoFromTB();
    }

    public static synchronized ScheduleManager getInstance() {
        if (instance == null) {
            instance = new ScheduleManager(MelsaviaApplication.getContext());
        }
        return instance;
    }

    private SharedPreferences prefs() {
        return mContext.getSharedPreferences(PREF, Context.MODE_PRIVATE);
    }

    private String uid() {
        return String.valueOf(UserConfig.getInstance().getNewUID());
    }

    public void setQueueManagerResult(ScheduleWriteQueueManager.QueueManagerResult result) {
        mQueueManager.setQueueManagerResult(result);
    }

    // ---- device ----

    /** Loads the model of the band last read (BluetoothDataParseBiz saves it through setDeviceMode). */
    public void readDeviceInfoFromTB() {
        mDeviceMode = prefs().getString(KEY_DEVICE_MODE, null);
    }

    public void setDeviceMode(String mode) {
        mDeviceMode = mode;
        prefs().edit().putString(KEY_DEVICE_MODE, mode).apply();
        // Only a read started by startReadDeviceInfo is reported, and only once; the flag is
        // cleared so later saves of the model stay silent.
        if (isReadingDeviceInfo) {
            isReadingDeviceInfo = false;
            mQueueManager.report(ScheduleWriteQueueManager.RESULT_SUCCESS, ScheduleWriteQueueManager.STATE_DEVICE_INFO);
        }
    }

    public boolean getIsSupportSchedule() {
        return ZGBaseUtils.isZG() || !TextUtils.isEmpty(mDeviceMode);
    }

    /** Asks the band for its device information: 0 sent, 1 no band connected. */
    public int startReadDeviceInfo() {
        if (!BluetoothUtil.isConnected()) {
            return 1;
        }
        // The flag stays set until setDeviceMode receives a model.
        isReadingDeviceInfo = true;
        BackgroundThreadManager.getInstance().addWriteData(mContext,
                SuperBleSDK.getSDKSendBluetoothCmdImpl(mContext).getFirmwareInformation());
        return 0;
    }

    public boolean getScheduleBluetoothDataParseBiz() {
        return mScheduleBluetoothDataParse != null;
    }

    /** The receiver that tells the schedule screen when the band's link comes up or goes down. */
    public void newScheduleBluetoothDataParseBiz() {
        mScheduleBluetoothDataParse = new BluetoothCallbackReceiver() {
            @Override
            public void connectStatue(boolean isConnect) {
                // Both link changes come as RESULT_BREAK; the state tells whether the band
                // connected or disconnected. This only creates the receiver;
                // getScheduleBluetoothDataParse hands it out.
                mQueueManager.report(ScheduleWriteQueueManager.RESULT_BREAK, isConnect
                        ? ScheduleWriteQueueManager.STATE_CONNECTED : ScheduleWriteQueueManager.STATE_DISCONNECTED);
            }
        };
    }

    public BroadcastReceiver getScheduleBluetoothDataParse() {
        return mScheduleBluetoothDataParse;
    }

    /** Whether the bound band is not the one the schedules were last written to. */
    public boolean isChangeDeviceSchedule(boolean checkBound) {
        String address = BluetoothUtil.getDeviceAddress();
        // With checkBound and no band bound the answer is false, so a missing band never counts as
        // a new one.
        if (checkBound && TextUtils.isEmpty(address)) {
            return false;
        }
        // The stored address defaults to the empty string, so before any successful write a bound
        // band with an address counts as changed.
        return !TextUtils.equals(address, prefs().getString(KEY_SYNCED_DEVICE, ""));
    }

    public void updateIsChangeDeviceSchedule() {
        prefs().edit().putString(KEY_SYNCED_DEVICE, BluetoothUtil.getDeviceAddress()).apply();
    }

    public void clearIsChangeDeviceSchedule() {
        updateIsChangeDeviceSchedule();
    }

    public boolean getIsBusyWriting() {
        return mQueueManager.isBusyWriting();
    }

    public void clearBusyWrite() {
        mQueueManager.clearBusyWrite();
    }

    /** Seconds the band still needs for the writes queued to it (about one a second). */
    public int getBluedToothTime() {
        return BackgroundThreadManager.getInstance().getQueueSize();
    }

    public boolean getIsSyncDataAfterErr() {
        return prefs().getBoolean(KEY_SYNC_AFTER_ERR, false);
    }

    public boolean isNoNeedUpdateLastScheduleData() {
        return !prefs().getBoolean(KEY_LAST_FAILED, false);
    }

    /** Writes every schedule and alarm to the band again: 0 done, otherwise no band connected. */
    public int SyncDataAfterErr() {
        // The flag is set before the write and cleared only on success, so getIsSyncDataAfterErr
        // stays true after a failed or broken attempt.
        prefs().edit().putBoolean(KEY_SYNC_AFTER_ERR, true).apply();
        int result = runWrite(new ScheduleWriteQueueManager.WriteJob() {
            @Override
            public boolean write() {
                // Alarms are written first and their result is not counted; only the schedule
                // writes decide success.
                AlarmManager.updateAlarmFirst(mContext);
                return writeSchedules();
            }
        });
        if (result == ScheduleWriteQueueManager.RESULT_SUCCESS) {
            prefs().edit().putBoolean(KEY_SYNC_AFTER_ERR, false).apply();
            // The band just written to becomes the reference for isChangeDeviceSchedule.
            updateIsChangeDeviceSchedule();
        }
        return result;
    }

    // ---- schedules ----

    public List<TB_schedulestatue> getAllScheduleData() {
        // Ordered by date and time, an order getEffectScheduleData keeps, so slot 0 on the band
        // and getCurEffectLastTime get the soonest schedule.
        return DataSupport.where("UID=?", uid()).order("year, month, day, hour, minute").find(TB_schedulestatue.class);
    }

    public List<TB_schedulestatue> getSelectedDayScheduleData(int year, int month, int day) {
        return DataSupport.where("UID=? AND year=? AND month=? AND day=?", uid(), String.valueOf(year),
                String.valueOf(month), String.valueOf(day)).order("hour, minute").find(TB_schedulestatue.class);
    }

    /** The schedules whose time has not passed, the soonest first. */
    private List<TB_schedulestatue> getEffectScheduleData() {
        List<TB_schedulestatue> effect = new ArrayList<>();
        // One clock reading is used for the whole list so each schedule is judged against the same
        // moment.
        Calendar now = Calendar.getInstance();
        for (TB_schedulestatue schedule : getAllScheduleData()) {
            if (!isPassed(schedule, now)) {
                effect.add(schedule);
            }
        }
        return effect;
    }

    private static boolean isPassed(TB_schedulestatue s, Calendar now) {
        // Passed means an earlier day, or today at a time ScheduleUtil.isBeforeCurrentTime reports
        // as before now; schedules on later days are never passed.
        return ScheduleUtil.isBeforeToday(s.getYear(), s.getMonth(), s.getDay(), now)
                || (ScheduleUtil.isToday(s.getYear(), s.getMonth(), s.getDay(), now)
                && ScheduleUtil.isBeforeCurrentTime(s.getHour(), s.getMinute(), now));
    }

    /** Deletes the schedules whose time has passed. */
    public void clearNoActiviteSchedule() {
        Calendar now = Calendar.getInstance();
        for (TB_schedulestatue schedule : getAllScheduleData()) {
            if (isPassed(schedule, now)) {
                // Rows are deleted one by one by their id, still limited to the current user.
                DataSupport.deleteAll(TB_schedulestatue.class, "UID=? AND id=?", uid(), String.valueOf(schedule.getId()));
            }
        }
    }

    public int getMaxSetableNum() {
        return V3_scheduleData_biz.getInstance(mContext).getMaxSetableNum();
    }

    public int getPerdaySetableNum() {
        // The per-day limit is the band's total limit, so code 2 in isAddSchedule comes only when
        // one day alone holds that many rows.
        return getMaxSetableNum();
    }

    /**
     * Whether one more schedule fits on that day: 0 yes, 1 the band holds its maximum of schedules,
     * 2 the day holds its maximum, 3 a ZG band holds its 4 schedules.
     */
    public int isAddSchedule(int year, int month, int day) {
        // Passed schedules are not counted here, so they no longer use up the band's slots.
        int effect = getEffectScheduleData().size();
        // Checks run in this order: the ZG cap of 4, then the band total, then the day; the first
        // that fails decides the code.
        if (ZGBaseUtils.isZG() && effect >= 4) {
            return 3;
        }
        if (effect >= getMaxSetableNum()) {
            return 1;
        }
        // The day's count includes schedules already passed, unlike the total above. Example: a
        // limit of 5 with 5 rows today, 3 of them passed, gives 2 even though only 2 are
        // effective.
        if (getSelectedDayScheduleData(year, month, day).size() >= getPerdaySetableNum()) {
            return 2;
        }
        return 0;
    }

    public void addSchedule(int year, int month, int day, int hour, int minute, String item, String remind) {
        saveSchedule(new TB_schedulestatue(), year, month, day, hour, minute, item, remind);
        // Every change rewrites all slots rather than one, since slot positions follow the time
        // order.
        syncSchedules();
    }

    /** Saves and writes the schedule without reporting to a screen (voice assistant). */
    public void addScheduleNoQueue(int year, int month, int day, int hour, int minute, String item, String remind) {
        saveSchedule(new TB_schedulestatue(), year, month, day, hour, minute, item, remind);
        // This path bypasses runWrite, so nothing is reported and the failed-write flag is left as
        // it was.
        if (BluetoothUtil.isConnected()) {
            writeSchedules();
        }
    }

    public void editSchedule(int id, int year, int month, int day, int hour, int minute, String item, String remind) {
        TB_schedulestatue schedule = DataSupport.where("UID=? AND id=?", uid(), String.valueOf(id)).findFirst(TB_schedulestatue.class);
        // An id that is not the current user's is ignored: nothing is saved or written.
        if (schedule == null) {
            return;
        }
        saveSchedule(schedule, year, month, day, hour, minute, item, remind);
        syncSchedules();
    }

    public void deleteSchedule(TB_schedulestatue schedule) {
        if (schedule == null) {
            return;
        }
        DataSupport.deleteAll(TB_schedulestatue.class, "UID=? AND id=?", uid(), String.valueOf(schedule.getId()));
        syncSchedules();
    }

    private void saveSchedule(TB_schedulestatue schedule, int year, int month, int day, int hour, int minute,
                              String item, String remind) {
        // UID and type are set on every save, so an edited row also ends up under the current
        // user.
        schedule.setUID(uid());
        schedule.setItemType(TB_schedulestatue.TYPE_SCHEDULE);
        schedule.setYear(year);
        schedule.setMonth(month);
        schedule.setDay(day);
        schedule.setHour(hour);
        schedule.setMinute(minute);
        schedule.setText(item);
        schedule.setRemind(remind);
        schedule.setZg_mode(ScheduleUtil.dataMode);
        schedule.setZg_number(ScheduleUtil.dataNumber);
        schedule.save();
    }

    /** The band's schedule slots hold the effective schedules, the soonest first; the rest are cleared. */
    public boolean writeSchedules() {
        V3_scheduleData_biz biz = V3_scheduleData_biz.getInstance(mContext);
        List<TB_schedulestatue> effect = getEffectScheduleData();
        boolean ok = true;
        for (int i = 0; i < biz.getMaxSetableNum(); i++) {
            // Example: a band with 5 slots and 2 effective schedules gets slots 0 and 1 written
            // and 2 to 4 cleared. The non-short-circuit &= still tries every slot after a failure,
            // and the result is false if any one failed.
            ok &= i < effect.size() ? biz.writeSchedule(i, effect.get(i)) : biz.clearSchedule(i);
        }
        return ok;
    }

    private void syncSchedules() {
        runWrite(new ScheduleWriteQueueManager.WriteJob() {
            @Override
            public boolean write() {
                return writeSchedules();
            }
        });
    }

    private int runWrite(ScheduleWriteQueueManager.WriteJob job) {
        // The connection is checked before the job; a disconnected band gets RESULT_BREAK and the
        // job is not run.
        int result = mQueueManager.run(BluetoothUtil.isConnected(), ScheduleWriteQueueManager.STATE_DATA, job);
        // Any result but success, a broken link included, marks the last data as failed, which
        // reportAlarmWrite reads through isNoNeedUpdateLastScheduleData.
        prefs().edit().putBoolean(KEY_LAST_FAILED, result != ScheduleWriteQueueManager.RESULT_SUCCESS).apply();
        LogUtil.d(TAG, "write result " + result);
        return result;
    }

    /** The soonest schedule whose time has not passed, or null. */
    public TB_schedulestatue getCurEffectLastTime() {
        List<TB_schedulestatue> effect = getEffectScheduleData();
        // getEffectScheduleData is ordered soonest first, so index 0 is the next one.
        return effect.isEmpty() ? null : effect.get(0);
    }

    // ---- alarms ----

    public List<TB_Alarmstatue> getAllAlarmData() {
        return ScheduleUtil.getAllAlarmData(uid());
    }

    /** The alarms that ring on that day: repeating ones on their week days, one-time ones on their date. */
    public List<TB_Alarmstatue> getSelectedDayAlarmData(int year, int month, int day, int week) {
        Calendar cal = Calendar.getInstance();
        // Calendar months count from 0, so the 1 to 12 month is lowered by one; DAY_OF_WEEK minus
        // 1 makes Sunday 0 for getWeekByte.
        cal.set(year, month - 1, day);
        byte dayBit = ScheduleUtil.getWeekByte(cal.get(Calendar.DAY_OF_WEEK) - 1, true);
        List<TB_Alarmstatue> list = new ArrayList<>();
        for (TB_Alarmstatue alarm : getAllAlarmData()) {
            // A repeating alarm matches by its week-day bit; a one-time alarm matches by the ring
            // date setRingDate stored.
            boolean repeat = (alarm.getAc_Conf() & ScheduleUtil.WEEK_REPEAT) != 0;
            if (repeat ? (alarm.getAc_Conf() & dayBit) != 0
                    : alarm.getYear() == year && alarm.getMonth() == month && alarm.getDay() == day) {
                list.add(alarm);
            }
        }
        return list;
    }

    public int isAddAlarm() {
        return AlarmManager.isAddAlarm(uid());
    }

    /** Alarms are stored at once; their write to the band (when connected) is reported to the screen. */
    public void addAlarm(int id, byte week, int hour, int minute, String item, String remind) {
        AlarmManager.addAlarm(mAlarmBiz, uid(), id, week, hour, minute, item, remind);
        // AlarmManager has already handed the alarm to the biz without a connection check; this
        // runs a batch only to report and to record the outcome.
        reportAlarmWrite();
    }

    public void editAlarm(int id, byte week, int hour, int minute, String item, String remind, boolean isOpen) {
        AlarmManager.editAlarm(mAlarmBiz, uid(), id, week, hour, minute, item, remind, isOpen);
        reportAlarmWrite();
    }

    public void deleteAlarm(int id) {
        AlarmManager.deleteAlarm(mAlarmBiz, uid(), id);
        reportAlarmWrite();
    }

    public void openAlarm(int id) {
        AlarmManager.openAlarm(mAlarmBiz, uid(), id);
        reportAlarmWrite();
    }

    public void closeAlarm(int id) {
        AlarmManager.closeAlarm(mAlarmBiz, uid(), id);
        reportAlarmWrite();
    }

    private void reportAlarmWrite() {
        runWrite(new ScheduleWriteQueueManager.WriteJob() {
            @Override
            public boolean write() {
                // After a successful last write nothing more is sent; after a failed or broken one
                // the schedules are rewritten to make up for it.
                return isNoNeedUpdateLastScheduleData() || writeSchedules();
            }
        });
    }

    /** Today's next reminder still to come: type 0 none, 1 a schedule, 2 an open alarm. */
    public RecentNotification getRecentNotification() {
        RecentNotification notification = new RecentNotification();
        Calendar now = Calendar.getInstance();
        int year = now.get(Calendar.YEAR), month = now.get(Calendar.MONTH) + 1, day = now.get(Calendar.DAY_OF_MONTH);
        int best = Integer.MAX_VALUE;
        for (TB_schedulestatue s : getSelectedDayScheduleData(year, month, day)) {
            // Times are compared as minutes since midnight: 14:05 is 845.
            int time = s.getHour() * 60 + s.getMinute();
            if (!ScheduleUtil.isBeforeCurrentTime(s.getHour(), s.getMinute(), now) && time < best) {
                best = time;
                notification.setType(1);
            }
        }
        for (TB_Alarmstatue a : getSelectedDayAlarmData(year, month, day, now.get(Calendar.DAY_OF_WEEK) - 1)) {
            int time = a.getAc_Hour() * 60 + a.getAc_Minute();
            // Only open alarms count, and an alarm replaces a schedule only when strictly earlier,
            // so on a tie the schedule wins. Example: a schedule at 14:00 (840) and an alarm at
            // 13:30 (810) give type 2.
            if (a.getOpenState() == 1 && !ScheduleUtil.isBeforeCurrentTime(a.getAc_Hour(), a.getAc_Minute(), now) && time < best) {
                best = time;
                notification.setType(2);
            }
        }
        if (best != Integer.MAX_VALUE) {
            // Minutes go back to a clock time: 810 gives 13 and 30.
            notification.setHour(best / 60);
            notification.setMinute(best % 60);
        }
        return notification;
    }
}
