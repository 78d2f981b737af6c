/*
 * Calls LogUpUtils.uploadBleLogFile twice, first with no zip for today and then with one, and
 * reads UserConfig's last upload time after each call. The time is reset to 0 first, so the first
 * call shows that a missing file leaves it at 0, and the second that a done upload sets it to at
 * least the current Unix seconds.
 */
package com.pelmenex.device_module.device_log;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.pelmenex.data_link.user_pre.UserConfig;
import com.pelmenex.data_link.utils.AppConfigUtil;
import com.pelmenex.lib_common.date.DateUtil;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Today's band log goes up to the device service, and only a done upload counts as the last one.
 */
@RunWith(RobolectricTestRunner.class)
public class LogUpUtilsTest {

    /**
     * There is no completion callback to wait on, so this waits a fixed 100 rounds of 20 ms,
     * idling the main looper each time.
     */
    private static void upload() throws Exception {
        LogUpUtils.uploadBleLogFile(1001, "token");
        for (int i = 0; i < 100; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void uploadOfTodaysLogSetsTheLastUploadTime() throws Exception {
        // Today's log zip: the base storage path, the log folder, today's date from DateUtil, then
        // "ble_status.zip".
        File zip = new File(AppConfigUtil.getBaseSdPath() + "Melsavia/healthy/log/" + new DateUtil().getYyyyMMddDate() + "ble_status.zip");
        UserConfig.getInstance().setLastUpLogTime(0);

        // Deleting any leftover zip from an earlier run makes this a real no-file case.
        zip.delete();
        upload();
        assertEquals(0, UserConfig.getInstance().getLastUpLogTime());

        zip.getParentFile().mkdirs();
        FileOutputStream out = new FileOutputStream(zip);
        // A small file that starts with the zip signature bytes is enough to be picked up and
        // sent.
        out.write(new byte[]{'P', 'K', 3, 4});
        out.close();
        // In seconds, the same unit the last upload time is compared in.
        long before = System.currentTimeMillis() / 1000;
        upload();
        assertTrue(UserConfig.getInstance().getLastUpLogTime() >= before);
    }
}
