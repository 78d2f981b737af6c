/*
 * Seeds the server's push_lottery table with two rows, subscribes uid 77 to topic 102 and follows
 * only the item named Lotto, then runs DownTopicTask and checks that exactly the followed row was
 * stored. The task runs on its own thread while the test thread keeps draining the main looper and
 * re-reading TB_subscribe_push, so work the task posts to the main thread gets to run. LitePal is
 * initialized before any row is saved.
 */
package com.telrevio.healthy.task;

import static org.junit.Assert.assertEquals;

import android.os.Looper;

import com.telrevio.healthy.SQLiteTable.TB_subscribe;
import com.telrevio.healthy.SQLiteTable.TB_subscribe_push;
import com.telrevio.healthy.SQLiteTable.TB_voice_push;
import com.telrevio.healthy.standin.StandInServer;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.litepal.crud.DataSupport;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

/** The voice pushes of a subscribed topic: DownTopicTask asks for the topic's news of the items the user follows and keeps each new one once. */
@RunWith(RobolectricTestRunner.class)
public class DownTopicTaskTest {

    @Test
    public void subscribedLotteryNewsIsDownloadedAndKept() throws Exception {
        StandInServer.startInProcess();
        HttpURLConnection c = (HttpURLConnection) new URL(System.getProperty("healthy.server") + "/standin/table/push_lottery").openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        try (OutputStream out = c.getOutputStream()) {
            // Both rows share the topic, but only Lotto is followed below, so Keno is the row the
            // single-result assertion expects to be left out.
            out.write(("{\"rows\":[{\"name\":\"Lotto\",\"content\":\"Lotto: 3 7 12 19 28 31\",\"expireDate\":\"2099-01-01 00:00:00\"},"
                    + "{\"name\":\"Keno\",\"content\":\"Keno: 5 9\",\"expireDate\":\"2099-01-01 00:00:00\"}]}").getBytes(StandardCharsets.UTF_8));
        }
        assertEquals(200, c.getResponseCode());
        LitePal.initialize(RuntimeEnvironment.getApplication());
        TB_subscribe sub = new TB_subscribe();
        sub.setUid(77L);
        sub.setTopic(102);
        sub.setSubscribe(1);
        sub.save();
        TB_voice_push followed = new TB_voice_push();
        followed.setUid(77L);
        followed.setType(102);
        // This is the only followed name; the Keno row shares the topic but not this name.
        followed.setMsg_num("Lotto");
        followed.save();

        Thread worker = new Thread(new Runnable() {
            @Override
            public void run() {
                new DownTopicTask(77L).task();
            }
        });
        worker.start();
        List<TB_subscribe_push> kept = null;
        // Polls up to 1500 rounds of 20 ms, about 30 s, and stops at the first non-empty result; a
        // list still empty after that fails the size check below.
        for (int i = 0; i < 1500 && (kept == null || kept.isEmpty()); i++) {
            Thread.sleep(20);
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            kept = DataSupport.where("uid=? and topic=?", "77", "102").find(TB_subscribe_push.class);
        }
        assertEquals(1, kept.size());
        assertEquals("Lotto: 3 7 12 19 28 31", kept.get(0).getMsg());
    }
}
