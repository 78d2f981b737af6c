/*
 * Uploads a video to a server started in the process, then drives DownVideoActivity to download
 * it, checking the player it starts, the bytes it writes and what a new activity shows afterwards.
 * The download runs off the main thread, so the test polls the main looper, and the second
 * activity must show the size and state left by the first.
 */
package com.telrevio.healthy.homepage_4.video;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.telrevio.healthy.R;
import com.telrevio.healthy.homepage_4.video.downloader.BaseService;
import com.telrevio.healthy.standin.StandInServer;

import java.io.DataOutputStream;
import java.io.File;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * The gym video downloads from the health server into the user's folder and then plays; the next visit
 * shows what was kept of the download.
 */
@RunWith(RobolectricTestRunner.class)
public class DownVideoActivityTest {

    @Test
    public void videoDownloadsThenPlaysAndIsRememberedNextTime() throws Exception {
        byte[] video = new byte[50000];
        // The cast keeps the low eight bits, so the bytes run 0 to 127 and then -128 to -1,
        // repeating every 256, which makes a shifted or cut-short copy fail the comparison.
        for (int i = 0; i < video.length; i++) {
            video[i] = (byte) i;
        }
        HttpURLConnection put = (HttpURLConnection) new URL(StandInServer.startInProcess() + "/standin/video/gymA001.mp4").openConnection();
        put.setDoOutput(true);
        // A hand-built multipart body with boundary XYZ sends the bytes as the file part named
        // file.
        put.setRequestProperty("Content-Type", "multipart/form-data; boundary=XYZ");
        DataOutputStream out = new DataOutputStream(put.getOutputStream());
        out.writeBytes("--XYZ\r\nContent-Disposition: form-data; name=\"file\"; filename=\"gymA001.mp4\"\r\n\r\n");
        out.write(video);
        out.writeBytes("\r\n--XYZ--\r\n");
        out.close();
        assertEquals(200, put.getResponseCode());

        ActivityController<DownVideoActivity> controller = Robolectric.buildActivity(DownVideoActivity.class).setup();
        DownVideoActivity activity = controller.get();
        activity.findViewById(R.id.bt_start).performClick();
        Intent next = null;
        // Up to 500 rounds of 20 ms, 10 s in all, of sleeping and idling until the screen starts
        // its next activity.
        for (int i = 0; i < 500 && next == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
            next = shadowOf(activity).getNextStartedActivity();
        }
        assertEquals(VideoView2Activity.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
        // The download is stored as 11111.mp4 in the manager's user folder, not under the uploaded
        // name, and must match the upload byte for byte.
        File file = new File(BaseService.getDownLoadManager().userDir(), "11111.mp4");
        assertArrayEquals(video, Files.readAllBytes(file.toPath()));
        // The first screen is destroyed before the second is built, so the next visit starts from
        // whatever the download left stored.
        controller.destroy();

        DownVideoActivity again = Robolectric.buildActivity(DownVideoActivity.class).setup().get();
        String shown = ((TextView) again.findViewById(R.id.tv_content)).getText().toString();
        assertTrue(shown, shown.contains("downFileSize=50000") && shown.contains("isOnDownloading=false"));
    }
}
