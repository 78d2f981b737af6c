/*
 * Puts two files up on the in-process server that StandInServer.startInProcess starts, then runs
 * UbloxAgpsCallbackHandler.startDownloadAgps. It checks the files written, the progress sequence
 * and the end event. The handler's listener fills the progress and ends lists; download clears
 * them and polls until an end event arrives. The download URLs reach exactly the files put up, as
 * the byte comparisons require.
 */
package com.pelmenex.device_module.common.Bluetooth.sync;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.telrevio.healthy.standin.StandInServer;

import java.io.DataOutputStream;
import java.io.File;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The AGPS files download for the band, offline file then online file, with one progress from 0 to 100;
 * a failed step says which one it was.
 */
@RunWith(RobolectricTestRunner.class)
public class UbloxAgpsCallbackHandlerTest {

    /**
     * Written from the listener and read by the test, and cleared at the start of each download.
     */
    private final List<Integer> progress = new ArrayList<>();
    private final List<String> ends = new ArrayList<>();

    /**
     * Sends a hand-built multipart body with one part named "file" and the boundary XYZ.
     * setDoOutput makes HttpURLConnection send a POST, and the server must answer 200.
     */
    private static void putUp(String name, byte[] data) throws Exception {
        HttpURLConnection put = (HttpURLConnection) new URL(StandInServer.startInProcess() + "/standin/agps/" + name).openConnection();
        put.setDoOutput(true);
        put.setRequestProperty("Content-Type", "multipart/form-data; boundary=XYZ");
        DataOutputStream out = new DataOutputStream(put.getOutputStream());
        out.writeBytes("--XYZ\r\nContent-Disposition: form-data; name=\"file\"; filename=\"" + name + "\"\r\n\r\n");
        out.write(data);
        // The closing boundary, with its trailing dashes, ends the multipart body.
        out.writeBytes("\r\n--XYZ--\r\n");
        out.close();
        assertEquals(200, put.getResponseCode());
    }

    private UbloxAgpsCallbackHandler download(String online) throws Exception {
        progress.clear();
        ends.clear();
        UbloxAgpsCallbackHandler handler = new UbloxAgpsCallbackHandler(new UbloxAgpsCallbackHandler.DownloadApgsLister() {
            @Override
            public void downloadAgpsProgress(int p) {
                progress.add(p);
            }

            @Override
            public void downloadAgpsFail(int type, String msg) {
                ends.add("fail " + type);
            }

            @Override
            public void downloadAgpsAllSuccess() {
                ends.add("done");
            }
        });
        // The offline URL is the same on every run; only the online one changes between the two
        // downloads.
        handler.startDownloadAgps("http://agps.vendor.example/agps/offline.ubx", online, true);
        // Polls up to 500 times 20 ms, about 10 s, idling the main looper each time so that
        // listener calls posted there are delivered, and stops at the first end event.
        for (int i = 0; i < 500 && ends.isEmpty(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return handler;
    }

    @Test
    public void offlineThenOnlineFileDownloadWithOneProgress() throws Exception {
        // A single nonzero byte well inside a 40000-byte file makes a shifted or truncated copy
        // fail the comparison.
        byte[] offline = new byte[40000];
        offline[1234] = 7;
        byte[] online = "online almanac".getBytes("UTF-8");
        putUp("offline.ubx", offline);
        putUp("online.ubx", online);

        UbloxAgpsCallbackHandler handler = download("http://agps.vendor.example/agps/online.ubx");
        assertEquals("[done]", ends.toString());
        assertArrayEquals(offline, Files.readAllBytes(new File(handler.getOfflineFilePath()).toPath()));
        assertArrayEquals(online, Files.readAllBytes(new File(handler.getOnlineFilePath()).toPath()));
        assertEquals(100, (int) progress.get(progress.size() - 1));
        // Progress must pass through 90, end at 100 and rise strictly at every step, so it is one
        // sequence across both files that never starts over for the second file.
        assertTrue(progress.toString(), progress.contains(90));
        for (int i = 1; i < progress.size(); i++) {
            assertTrue(progress.toString(), progress.get(i) > progress.get(i - 1));
        }

        // The online file was never put up: the run ends with exactly one failure of type 2 and no
        // done.
        download("http://agps.vendor.example/agps/missing.ubx");
        assertEquals("[fail 2]", ends.toString());
    }
}
