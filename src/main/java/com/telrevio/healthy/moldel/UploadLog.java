/*
 * Keeps four last-activity timestamps in the private "uploadLog" SharedPreferences file and
 * reports whether any of three of them falls on a different calendar day from today. The single
 * instance loads the stored values once, when first created. The setters change only memory until
 * save writes all four back. The 2A2B timestamp is stored and restored but never checked by
 * isNeedUpload.
 */
package com.telrevio.healthy.moldel;

import android.content.Context;
import android.content.SharedPreferences;

import com.telrevio.healthy.common.MelsaviaApplication;

import java.util.Calendar;

public class UploadLog {


    private static UploadLog instance;
    private static final String UPLOAD_LOG = "uploadLog";
    private static final String LAST_TIME_NOTIFY = "lastTimeNotify";
    private static final String LAST_TIME_WRITE = "lastTimeWrite";
    private static final String LAST_TIME_LOG = "lastTimeLog";
    private static final String LAST_TIME_2A2B = "lastTime2A2B";
    private long lastTimeNotify;
    private long lastTimeWrite;
    private long lastTimeLog;
    private long lastTime2A2B;


    /**
     * Creates the instance lazily, checking for null again inside the class lock so that two
     * threads arriving together on first use do not both construct one.
     */
    public static UploadLog getInstance() {
        if (instance == null) {
            synchronized (UploadLog.class) {
                if (instance == null) {
                    instance = new UploadLog();
                }
            }
        }
        return instance;
    }

    /**
     * Each read uses the field's current value, 0 on a fresh object, as its default, so a missing
     * key loads 0. Needs MelsaviaApplication.getInstance() to return the application already.
     */
    private UploadLog() {
        SharedPreferences sp = MelsaviaApplication.getInstance().getSharedPreferences(UPLOAD_LOG, Context.MODE_PRIVATE);
        lastTimeNotify = sp.getLong(LAST_TIME_NOTIFY, lastTimeNotify);
        lastTimeWrite = sp.getLong(LAST_TIME_WRITE, lastTimeWrite);
        lastTimeLog = sp.getLong(LAST_TIME_LOG, lastTimeLog);
        lastTime2A2B = sp.getLong(LAST_TIME_2A2B, lastTime2A2B);
    }

    public long getLastTime2A2B() {
        return lastTime2A2B;
    }

    public void setLastTime2A2B(long lastTime2A2B) {
        this.lastTime2A2B = lastTime2A2B;
    }

    public long getLastTimeNotify() {
        return lastTimeNotify;
    }

    public void setLastTimeNotify(long lastTimeNotify) {
        this.lastTimeNotify = lastTimeNotify;
    }

    public long getLastTimeWrite() {
        return lastTimeWrite;
    }

    public void setLastTimeWrite(long lastTimeWrite) {
        this.lastTimeWrite = lastTimeWrite;
    }

    public long getLastTimeLog() {
        return lastTimeLog;
    }

    public void setLastTimeLog(long lastTimeLog) {
        this.lastTimeLog = lastTimeLog;
    }

    /**
     * apply() updates the in-memory preferences at once and writes to disk in the background, so
     * it returns without waiting; all four keys are written on every call.
     */
    public void save() {
        SharedPreferences settings = MelsaviaApplication.getInstance().getSharedPreferences(UPLOAD_LOG, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putLong(LAST_TIME_NOTIFY, lastTimeNotify);
        editor.putLong(LAST_TIME_WRITE, lastTimeWrite);
        editor.putLong(LAST_TIME_LOG, lastTimeLog);
        editor.putLong(LAST_TIME_2A2B, lastTime2A2B);
        editor.apply();
    }

    /**
     * True when any of the log, notify or write timestamps lies on a different day from now.
     */
    public boolean isNeedUpload() {
        return checkTime(lastTimeLog) || checkTime(lastTimeNotify) ||
                checkTime(lastTimeWrite);
    }

    /**
     * Compares year, month and day in the default calendar and time zone, ignoring the time of
     * day: 23:59 yesterday gives true, and 00:01 today gives false. A time of 0, as on a first
     * run, lies decades back and gives true.
     */
    private boolean checkTime(long time) {

        Calendar calendar = Calendar.getInstance();
        int nowYear = calendar.get(Calendar.YEAR);
        int nowMonth = calendar.get(Calendar.MONTH);
        int nowDay = calendar.get(Calendar.DAY_OF_MONTH);

        calendar.setTimeInMillis(time);
        int lastYear = calendar.get(Calendar.YEAR);
        int lastMonth = calendar.get(Calendar.MONTH);
        int lastDay = calendar.get(Calendar.DAY_OF_MONTH);

        return !(lastYear == nowYear && lastMonth == nowMonth
                && lastDay == nowDay);
    }
}
