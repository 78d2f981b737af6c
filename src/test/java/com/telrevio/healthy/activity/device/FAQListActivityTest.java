package com.telrevio.healthy.activity.device;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.telrevio.healthy.R;
import com.telrevio.healthy.common.MelsaviaApplication;
import com.telrevio.healthy.standin.StandInServer;

import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Job 23: a FAQ search lists the server's matching questions, and a question opens its answer.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = MelsaviaApplication.class)
public class FAQListActivityTest {

    private static JsonObject faq(String code, String question) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("question", question);
        o.addProperty("answer", "Keep the band close to the phone.");
        return o;
    }

    @Test
    public void searchListsMatchingQuestionsAndOpensTheAnswer() throws Exception {
        JsonArray table = new JsonArray();
        table.add(faq("1002", "Why can't the band connect?"));
        table.add(faq("1003", "Data does not sync"));
        JsonObject body = new JsonObject();
        body.add("rows", table);
        HttpURLConnection put = (HttpURLConnection) new URL(StandInServer.startInProcess() + "/standin/table/faq").openConnection();
        put.setDoOutput(true);
        put.setRequestProperty("Content-Type", "application/json");
        put.getOutputStream().write(body.toString().getBytes(StandardCharsets.UTF_8));
        assertEquals(200, put.getResponseCode());

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FAQListActivity.class).putExtra("search_key", "connect");
        FAQListActivity activity = Robolectric.buildActivity(FAQListActivity.class, intent).setup().visible().get();
        RecyclerView list = (RecyclerView) activity.findViewById(R.id.rv_list);
        for (int i = 0; i < 500 && list.getAdapter().getItemCount() == 0; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals(View.GONE, activity.findViewById(R.id.loading_view).getVisibility());

        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        list.getChildAt(0).performClick();
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(FAQDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("1002", detail.getStringExtra(FAQDetailActivity.DETAIL_CODE));
    }
}
