package com.telrevio.healthy.activity.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.telrevio.healthy.R;
import com.telrevio.healthy.common.MelsaviaApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Pairing's error path and the device help: a failed band connection offers to reconnect or to read the FAQ
 * answer "why can't it connect", which FAQDetailActivity asks the server for (code 1002).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = MelsaviaApplication.class)
public class ConnectErrorActivityTest {

    @Test
    public void helpOpensTheFaqAnswerAndReconnectReturnsOk() throws Exception {
        ConnectErrorActivity activity = Robolectric.buildActivity(ConnectErrorActivity.class).setup().get();
        activity.findViewById(R.id.tv_bottom_link).performClick();
        Intent help = shadowOf(activity).getNextStartedActivity();
        assertEquals(FAQDetailActivity.class.getName(), help.getComponent().getClassName());
        assertEquals("1002", help.getStringExtra(FAQDetailActivity.DETAIL_CODE));

        FAQDetailActivity detail = Robolectric.buildActivity(FAQDetailActivity.class, help).setup().get();
        TextView answer = (TextView) detail.findViewById(R.id.tv_desc);
        for (int i = 0; i < 500 && answer.getText().length() == 0; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("为什么连接不上", ((TextView) detail.findViewById(R.id.tv_title)).getText().toString());
        // The stand-in server holds no FAQ answers unless its data file gives them.
        assertEquals("获取失败", answer.getText().toString());

        activity.findViewById(R.id.bt_research).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertTrue(activity.isFinishing());
    }
}
