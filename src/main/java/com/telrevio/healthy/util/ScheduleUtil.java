package com.telrevio.healthy.util;

import android.content.Context;

import com.telrevio.healthy.R;
import com.telrevio.healthy.SQLiteTable.TB_Alarmstatue;
import com.telrevio.healthy.SQLiteTable.TB_schedulestatue;
import com.telrevio.healthy.common.MelsaviaApplication;

import org.litepal.crud.DataSupport;

import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * Rules and texts of schedules and alarms, and the hand-over of an edited entry: the edit screen
 * packs its values into the static data* fields, and the list screen reads them back when the
 * result code arrives. Months are 1-based throughout.
 * Week byte of an alarm: Mon 0x40, Tue 0x20, Wed 0x10, Thu 0x08, Fri 0x04, Sat 0x02, Sun 0x01;
 * 0x80 marks a repeating alarm, an alarm without it rings once.
 */
public class ScheduleUtil {

    public static final byte WEEK_REPEAT = (byte) 0x80;
    public static final byte WEEK_EVERY_DAY = 0x7f;
    public static final byte WEEK_WORK_DAY = 0x7c;
    public static final byte WEEK_WEEKEND = 0x03;

    public static int dataID;
    public static int dataYear;
    public static int dataMonth;
    public static int dataDay;
    public static int dataHour;
    public static int dataMinute;
    public static String dataItem;
    public static String dataRemind;
    public static byte dataByteWeek;
    public static boolean dataIsOpen;
    /** ZG vibration mode and count of the packed entry. */
    public static int dataMode;
    public static int dataNumber;
    public static TB_schedulestatue tbScheduleStatue;

    public static void packScheduleData(int id, int year, int month, int day, int hour, int minute,
                                        String item, String remind, int mode, int number) {
        dataID = id;
        dataYear = year;
        dataMonth = month;
        dataDay = day;
        dataHour = hour;
        dataMinute = minute;
        dataItem = item;
        dataRemind = remind;
        dataMode = mode;
        dataNumber = number;
    }

    public static void packAlarmData(int id, byte week, int hour, int minute, String item, String remind,
                                     boolean isOpen, int mode, int number) {
        dataID = id;
        dataByteWeek = week;
        dataHour = hour;
        dataMinute = minute;
        dataItem = item;
        dataRemind = remind;
        dataIsOpen = isOpen;
        dataMode = mode;
        dataNumber = number;
    }

    public static void packScheduleTBData(TB_schedulestatue statue) {
        tbScheduleStatue = statue;
    }

    public static void packIDData(int id) {
        dataID = id;
    }

    /** "HH:mm". */
    public static String getStringTime(int hour, int minute) {
        return String.format(Locale.ENGLISH, "%02d:%02d", hour, minute);
    }

    /** "yyyy-MM-dd HH:mm". */
    public static String getStringTime(int year, int month, int day, int hour, int minute) {
        return getScheduleDate(year, month, day) + " " + getStringTime(hour, minute);
    }

    /** "yyyy-MM-dd", as the date picker writes it. */
    public static String getScheduleDate(int year, int month, int day) {
        return String.format(Locale.ENGLISH, "%04d-%02d-%02d", year, month, day);
    }

    public static boolean isBeforeToday(int year, int month, int day, Calendar now) {
        return dayKey(year, month, day) < dayKey(now.get(Calendar.YEAR), now.get(Calendar.MONTH) + 1, now.get(Calendar.DAY_OF_MONTH));
    }

    public static boolean isToday(int year, int month, int day, Calendar now) {
        return dayKey(year, month, day) == dayKey(now.get(Calendar.YEAR), now.get(Calendar.MONTH) + 1, now.get(Calendar.DAY_OF_MONTH));
    }

    /** Whether hour:minute lies before the current minute (the current minute itself is allowed). */
    public static boolean isBeforeCurrentTime(int hour, int minute, Calendar now) {
        return hour * 60 + minute < now.get(Calendar.HOUR_OF_DAY) * 60 + now.get(Calendar.MINUTE);
    }

    private static int dayKey(int year, int month, int day) {
        return year * 10000 + month * 100 + day;
    }

    /** True when the user has no schedule at this minute yet, so one may be saved there. */
    public static boolean isChangSchedule(String uid, int year, int month, int day, int hour, int minute) {
        return DataSupport.where("UID=? AND year=? AND month=? AND day=? AND hour=? AND minute=?", uid,
                String.valueOf(year), String.valueOf(month), String.valueOf(day), String.valueOf(hour),
                String.valueOf(minute)).count(TB_schedulestatue.class) == 0;
    }

    public static List<TB_Alarmstatue> getAllAlarmData(String uid) {
        return DataSupport.where("UID=?", uid).order("ac_Idx").find(TB_Alarmstatue.class);
    }

    /**
     * The day bit of a week day counted from Sunday (0) to Saturday (6); once leaves out the
     * repeat flag, so the alarm rings on the next such day only.
     */
    public static byte getWeekByte(int week, boolean once) {
        byte day = week == 0 ? 0x01 : (byte) (0x80 >> week);
        return once ? day : (byte) (day | WEEK_REPEAT);
    }

    /** The repeat text of a week byte: no repeat, every day, working days, weekend or the days. */
    public static String getStringAlarmWeek(byte week) {
        Context context = MelsaviaApplication.getContext();
        byte days = (byte) (week & 0x7f);
        if (days == 0) {
            return context.getString(R.string.activity_weekrepeat_no_repeat);
        } else if (days == WEEK_EVERY_DAY) {
            return context.getString(R.string.activity_weekrepeat_every_day);
        } else if (days == WEEK_WORK_DAY) {
            return context.getString(R.string.activity_weekrepeat_working_day);
        } else if (days == WEEK_WEEKEND) {
            return context.getString(R.string.activity_weekrepeat_weekend);
        }
        int[] names = {R.string.activity_weekrepeat_mon, R.string.activity_weekrepeat_tue, R.string.activity_weekrepeat_wes,
                R.string.activity_weekrepeat_thir, R.string.activity_weekrepeat_fir, R.string.activity_weekrepeat_sat,
                R.string.activity_weekrepeat_sun};
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < names.length; i++) {
            if ((days & (0x40 >> i)) != 0) {
                if (sb.length() > 0) {
                    sb.append(" ");
                }
                sb.append(context.getString(names[i]));
            }
        }
        return sb.toString();
    }

    /**
     * A one-time alarm (no repeat flag) has rung once its date and time, stored when it was set,
     * have passed; a repeating alarm never expires.
     */
    public static boolean checkAlarmExpired(TB_Alarmstatue alarm) {
        if (alarm == null || (alarm.getAc_Conf() & WEEK_REPEAT) != 0 || alarm.getYear() == 0) {
            return false;
        }
        Calendar ring = Calendar.getInstance();
        ring.set(alarm.getYear(), alarm.getMonth() - 1, alarm.getDay(), alarm.getAc_Hour(), alarm.getAc_Minute(), 0);
        ring.set(Calendar.MILLISECOND, 0);
        return ring.before(Calendar.getInstance());
    }
}
