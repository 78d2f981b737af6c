package com.telrevio.healthy.util;

import android.util.Log;

import com.telrevio.healthy.moldel.DateUtil;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The app log: d/i/w/e go to logcat; file() also appends the line to today's log file, which
 * UploadLogService uploads (Constants.Debug.Log_Dir + "log/" + date + "log.txt").
 */
public class LogUtil {
    private static final String TAG = "healthy";
    private static final ExecutorService fileWriter = Executors.newSingleThreadExecutor();

    public static void d(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }

    /** A debug line that never goes to the log file. */
    public static void d_no(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }

    public static void d_no(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void d(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void i(String msg) {
        Log.i(TAG, String.valueOf(msg));
    }

    public static void i(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public static void w(String tag, String msg) {
        Log.w(tag, String.valueOf(msg));
    }

    public static void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }

    /** Appends a line to Melsavia/<name>.txt without a date in the file name (the push log). */
    public static void write2SdNoDate(String msg, String name) {
        Log.i(name, String.valueOf(msg));
        final String line = new DateUtil().getYyyyMMdd_HHmmssDate() + " " + msg;
        final String fileName = name + ".txt";
        fileWriter.execute(new Runnable() {
            @Override
            public void run() {
                Util.write2SDFromString(Constants.Debug.Log_Dir, fileName, line);
            }
        });
    }

    public static void file(String msg) {
        file(TAG, msg);
    }

    public static void file(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
        final DateUtil now = new DateUtil();
        final String line = now.getYyyyMMdd_HHmmssDate() + " " + tag + ": " + msg;
        fileWriter.execute(new Runnable() {
            @Override
            public void run() {
                Util.write2SDFromString(Constants.Debug.Log_Dir + "log/", now.getYyyyMMddDate() + "log.txt", line);
            }
        });
    }
}
