package com.telrevio.healthy.util;

import android.os.Environment;
import android.util.Log;

import com.telrevio.healthy.moldel.DateUtil;

import java.io.File;
import java.io.FileWriter;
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

    public static void file(String msg) {
        file(TAG, msg);
    }

    public static void file(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
        final DateUtil now = new DateUtil();
        final String line = now.getYyyyMMdd_HHmmssDate() + " " + tag + ": " + msg + "\n";
        fileWriter.execute(new Runnable() {
            @Override
            public void run() {
                File dir = new File(Environment.getExternalStorageDirectory(), Constants.Debug.Log_Dir + "log/");
                if (!dir.exists() && !dir.mkdirs()) {
                    return;
                }
                FileWriter writer = null;
                try {
                    writer = new FileWriter(new File(dir, now.getYyyyMMddDate() + "log.txt"), true);
                    writer.write(line);
                } catch (Exception e) {
                    Log.e(TAG, "log file: " + e);
                } finally {
                    if (writer != null) {
                        try {
                            writer.close();
                        } catch (Exception ignored) {
                        }
                    }
                }
            }
        });
    }
}
