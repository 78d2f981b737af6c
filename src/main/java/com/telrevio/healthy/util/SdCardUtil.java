package com.telrevio.healthy.util;

import android.os.Environment;

/**
 * The external storage folder that downloads (firmware files) go to.
 */
public class SdCardUtil {

    /** The external storage root with a trailing slash. */
    public static String getSDCardPath() {
        return Environment.getExternalStorageDirectory().getAbsolutePath() + "/";
    }
}
