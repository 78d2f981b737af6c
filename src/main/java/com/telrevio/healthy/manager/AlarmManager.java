/*
 * Keeps the user's alarms in TB_Alarmstatue, keyed by user id and band slot (Ac_Idx), and mirrors
 * each change onto the band through the V3_alarmData_biz the caller passes in. The add, edit, open
 * and close paths find the row by user and slot, update it and its next ring date, save it, and
 * only then write or close the slot, so storage changes whatever the band write does.
 * updateAlarmFirst replays the stored open alarms to a newly bound band.
 */
package com.telrevio.healthy.manager;

import android.content.Context;

import com.telrevio.healthy.SQLiteTable.TB_Alarmstatue;
import com.telrevio.healthy.biz.V3_alarmData_biz.V3_alarmData_biz;
import com.telrevio.healthy.homepage_4.utils.BaseUtils;
import com.telrevio.healthy.moldel.UserConfig;
import com.telrevio.healthy.util.LogUtil;
import com.telrevio.healthy.util.ScheduleUtil;

import org.litepal.crud.DataSupport;

import java.util.Calendar;
import java.util.List;

/**
 * The user's alarms: the band holds BaseUtils.getMaxAlarmNum() slots (Ac_Idx 0..max-1); each
 * alarm is kept in TB_Alarmstatue and written to its slot on the band through V3_alarmData_biz.
 */
public class AlarmManager {

    private static final String TAG = "AlarmManager";

    /** The lowest free slot of the user, or -1 when every slot holds an alarm. */
    public static int isAddAlarm(String uid) {
        List<TB_Alarmstatue> alarms = ScheduleUtil.getAllAlarmData(uid);
        // Example: with four slots and alarms in slots 0 and 2, slot 0 is taken and slot 1 is
        // free, so 1 comes back.
        for (int idx = 0; idx < BaseUtils.getMaxAlarmNum(); idx++) {
            boolean used = false;
            for (TB_Alarmstatue alarm : alarms) {
                if (alarm.getAc_Idx() == idx) {
                    used = true;
                    break;
                }
            }
            if (!used) {
                return idx;
            }
        }
        return -1;
    }

    public static void addAlarm(V3_alarmData_biz biz, String uid, int id, byte week, int hour, int minute,
                                String item, String remind) {
        saveAlarm(biz, uid, id, week, hour, minute, item, remind, true);
    }

    public static void editAlarm(V3_alarmData_biz biz, String uid, int id, byte week, int hour, int minute,
                                 String item, String remind, boolean isOpen) {
        saveAlarm(biz, uid, id, week, hour, minute, item, remind, isOpen);
    }

    public static void deleteAlarm(V3_alarmData_biz biz, String uid, int id) {
        // The row is removed and the slot is closed on the band even when no alarm was stored
        // there.
        DataSupport.deleteAll(TB_Alarmstatue.class, "UID=? AND Ac_Idx=?", uid, String.valueOf(id));
        biz.closeAlarm(id);
    }

    public static void openAlarm(V3_alarmData_biz biz, String uid, int id) {
        TB_Alarmstatue alarm = find(uid, id);
        if (alarm == null) {
            return;
        }
        // The ring date is worked out again because the stored one may already lie in the past.
        alarm.setOpenState(1);
        setRingDate(alarm);
        alarm.save();
        biz.writeAlarm(id, alarm.getAc_Conf(), alarm.getAc_Hour(), alarm.getAc_Minute(), alarm.getAc_String());
    }

    public static void closeAlarm(V3_alarmData_biz biz, String uid, int id) {
        TB_Alarmstatue alarm = find(uid, id);
        if (alarm == null) {
            return;
        }
        // The row stays, with state 0; only deleteAlarm removes it.
        alarm.setOpenState(0);
        alarm.save();
        biz.closeAlarm(id);
    }

    /** After a band is bound: writes every open alarm of the user to it. */
    public static void updateAlarmFirst(Context context) {
        String uid = String.valueOf(UserConfig.getInstance().getNewUID());
        V3_alarmData_biz biz = new V3_alarmData_biz(context);
        for (TB_Alarmstatue alarm : ScheduleUtil.getAllAlarmData(uid)) {
            // Closed alarms and those ScheduleUtil.checkAlarmExpired reports are skipped, and
            // their slots on the band are left as they are.
            if (alarm.getOpenState() == 1 && !ScheduleUtil.checkAlarmExpired(alarm)) {
                biz.writeAlarm(alarm.getAc_Idx(), alarm.getAc_Conf(), alarm.getAc_Hour(), alarm.getAc_Minute(), alarm.getAc_String());
            }
        }
    }

    static TB_Alarmstatue find(String uid, int id) {
        // The first row of that user in that slot, or null when none is stored.
        return DataSupport.where("UID=? AND Ac_Idx=?", uid, String.valueOf(id)).findFirst(TB_Alarmstatue.class);
    }

    private static void saveAlarm(V3_alarmData_biz biz, String uid, int id, byte week, int hour, int minute,
                                  String item, String remind, boolean isOpen) {
        TB_Alarmstatue alarm = find(uid, id);
        // A new row gets its user, slot and type only here; an existing one keeps them and only
        // its time, days, text and state change.
        if (alarm == null) {
            alarm = new TB_Alarmstatue();
            alarm.setUID(uid);
            alarm.setAc_Idx(id);
            alarm.setItemType(TB_Alarmstatue.TYPE_ALARM);
        }
        alarm.setAc_Conf(week);
        alarm.setAc_Hour(hour);
        alarm.setAc_Minute(minute);
        // The time and text are kept twice, in the Ac_ fields that the band writes read and in the
        // plain fields; both must change together.
        alarm.setHour(hour);
        alarm.setMinute(minute);
        alarm.setAc_String(item);
        alarm.setText(item);
        alarm.setRemind(remind);
        alarm.setOpenState(isOpen ? 1 : 0);
        // The ZG fields take whatever ScheduleUtil's static dataMode and dataNumber hold at the
        // time of the call.
        alarm.setZg_mode(ScheduleUtil.dataMode);
        alarm.setZg_number(ScheduleUtil.dataNumber);
        setRingDate(alarm);
        alarm.save();
        LogUtil.d(TAG, "save alarm " + id + " " + hour + ":" + minute + " week " + week);
        if (isOpen) {
            biz.writeAlarm(id, week, hour, minute, item);
        } else {
            biz.closeAlarm(id);
        }
    }

    /**
     * A one-time alarm rings today, or tomorrow when its time of day has passed; one that names a
     * week day rings on the next such day.
     */
    private static void setRingDate(TB_Alarmstatue alarm) {
        Calendar ring = Calendar.getInstance();
        if (ScheduleUtil.isBeforeCurrentTime(alarm.getAc_Hour(), alarm.getAc_Minute(), ring)) {
            ring.add(Calendar.DAY_OF_MONTH, 1);
        }
        // Only the low seven bits count as days; with none set the loop does not run and the date
        // from the step above stands.
        byte days = (byte) (alarm.getAc_Conf() & 0x7f);
        // Each turn moves one day ahead until ring falls on a set day, at most seven turns;
        // DAY_OF_WEEK minus 1 makes Sunday 0. Example: if ring starts on a Saturday and only
        // Monday's bit is set, two turns move it to Monday.
        for (int i = 0; i < 7 && days != 0
                && (days & ScheduleUtil.getWeekByte(ring.get(Calendar.DAY_OF_WEEK) - 1, true)) == 0; i++) {
            ring.add(Calendar.DAY_OF_MONTH, 1);
        }
        alarm.setYear(ring.get(Calendar.YEAR));
        // Calendar's months count from 0, so 1 is added to store 1 to 12.
        alarm.setMonth(ring.get(Calendar.MONTH) + 1);
        alarm.setDay(ring.get(Calendar.DAY_OF_MONTH));
    }
}
