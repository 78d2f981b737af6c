package com.telrevio.healthy.gps_new.util;

import android.os.Environment;

import com.telrevio.healthy.gps_new.data.TB_location;
import com.telrevio.healthy.util.LogUtil;
import com.telrevio.healthy.util.Util;

import java.io.File;
import java.io.FileWriter;

/**
 * Files and points of the GPS sports. Each sport (named by its start, time_id) keeps its track as JSON in
 * Melsavia/gps_demo/time_id.txt and a log of its location fixes in Melsavia/gps_demo/time_id_log.txt.
 */
public class Utils {
    static final String GPS_DIR = "/Melsavia/gps_demo";

    /** Writes the sport's track file, replacing an earlier one. */
    public static void writeGpsSD(String timeId, String json) {
        File folder = new File(Environment.getExternalStorageDirectory(), GPS_DIR);
        if (!folder.exists() && !folder.mkdirs()) {
            return;
        }
        FileWriter writer = null;
        try {
            writer = new FileWriter(new File(folder, timeId + ".txt"), false);
            writer.write(json);
        } catch (Exception e) {
            LogUtil.e("writeGpsSD", String.valueOf(e));
        } finally {
            if (writer != null) {
                try {
                    writer.close();
                } catch (Exception ignored) {
                }
            }
        }
    }

    /** Appends a line to the sport's location log. */
    public static void writeBleUpData2SD(String timeId, String text) {
        Util.write2SDFromString(GPS_DIR, timeId + "_log.txt", System.currentTimeMillis() / 1000 + " " + text);
    }

    /** Keeps one point of the running sport. */
    public static void saveTbGps(double lat, double lon, int sportType, long timeId, long uid, int pauseType) {
        TB_location location = new TB_location();
        location.setUid(uid);
        location.setTime_id(timeId);
        location.setSport_type(sportType);
        location.setTime(System.currentTimeMillis() / 1000);
        location.setLat(lat);
        location.setLon(lon);
        location.setPause_type(pauseType);
        location.save();
    }

    /** Deletes a folder (the sports' track files) with all it holds. */
    public static boolean deleteDirectory(String path) {
        return deleteFile(new File(path));
    }

    private static boolean deleteFile(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteFile(child);
            }
        }
        return !file.exists() || file.delete();
    }
}
