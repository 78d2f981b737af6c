/*
 * Appends log lines to a text file named after the current date, so a day's lines share one file
 * and a new file starts after midnight; the folder is created on the first write rather than in
 * the constructor.
 */
package com.pelmenex.awlog.file;

import android.content.Context;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Files AwLog lines: one file a day (yyyyMMdd.log) in the app's "awlog" folder.
 */
public class LogFileEngineFactory {
    private final File dir;

    public LogFileEngineFactory(Context context) {
        dir = new File(context.getFilesDir(), "awlog");
    }

    public File getLogDir() {
        return dir;
    }

    /**
     * Synchronized so lines written from several threads do not interleave in the file; one Date
     * gives both the file name and the line's time, so a line is filed under the same day its
     * timestamp shows.
     */
    public synchronized void writeToFile(String level, String tag, String msg) {
        Date now = new Date();
        File file = new File(dir, new SimpleDateFormat("yyyyMMdd", Locale.US).format(now) + ".log");
        FileWriter writer = null;
        try {
            dir.mkdirs();
            writer = new FileWriter(file, true);
            writer.write(new SimpleDateFormat("HH:mm:ss.SSS", Locale.US).format(now) + " " + level + "/" + tag + ": " + msg + "\n");
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (writer != null) {
                try {
                    writer.close();
                } catch (IOException ignored) {
                }
            }
        }
    }
}
