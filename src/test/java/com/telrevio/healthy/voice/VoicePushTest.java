package com.telrevio.healthy.voice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.telrevio.healthy.R;
import com.telrevio.healthy.SQLiteTable.TB_subscribe;
import com.telrevio.healthy.SQLiteTable.TB_voice_push;
import com.telrevio.healthy.common.MelsaviaApplication;
import com.telrevio.healthy.fragment.VoiceFragment;
import com.telrevio.healthy.moldel.DateUtil;
import com.telrevio.healthy.moldel.UserConfig;
import com.telrevio.healthy.network.apiServer.APIFactory;
import com.telrevio.healthy.push.PushBaseTypeActivity;
import com.telrevio.healthy.standin.StandInServer;
import com.telrevio.healthy.voice.moldel.TopicMessage;

import de.greenrobot.event.EventBus;

import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.litepal.crud.DataSupport;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

/**
 * Voice pushes: the subscriptions a user keeps on the server come down to the phone at start (DownloadPushTask, as
 * PushUtils.DownloadPushMsg queues it), and a pushed message shows on the voice dialogue page, where tapping it opens
 * its landing page.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = MelsaviaApplication.class)
public class VoicePushTest {

    @BeforeClass
    public static void server() {
        StandInServer.startInProcess();
    }

    private static void idle() throws InterruptedException {
        // 10 ms per step; the polling loop repeats it up to 500 times, about 5 s.
        Thread.sleep(10);
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void subscriptionsKeptOnTheServerComeDownAtStart() throws Exception {
        long uid = 5501;
        LitePal.initialize(RuntimeEnvironment.getApplication());
        UserConfig.getInstance().setNewUID(uid);
        // execute() sends the request synchronously, so the server already holds subscribe 1 with
        // signs 1 and 5 under today's date when the task starts.
        APIFactory.getInstance().setTopicMessage(new TopicMessage(106, uid, "{\"subscribe\":1,\"horoscopelist\":[1,5]}",
                new DateUtil().getSyyyyMMddDate())).execute();

        new DownloadPushTask().task();

        // Polls up to 500 idle rounds for the subscribe row; if it never arrives, findFirst below
        // returns null and the test fails there.
        for (int i = 0; i < 500 && DataSupport.where("uid=? and topic=106", "" + uid).count(TB_subscribe.class) == 0; i++) {
            idle();
        }
        assertEquals(1, DataSupport.where("uid=? and topic=106", "" + uid).findFirst(TB_subscribe.class).getSubscribe());
        // Each sign in horoscopelist becomes one push row; msg_num is ordered as text, which puts
        // 1 before 5.
        List<TB_voice_push> stars = DataSupport.where("uid=? and type=106", "" + uid).order("msg_num").find(TB_voice_push.class);
        assertEquals(2, stars.size());
        assertEquals("1", stars.get(0).getMsg_num());
        assertEquals("5", stars.get(1).getMsg_num());
    }

    @Test
    public void aPushedMessageShowsOnTheDialoguePageAndOpensItsPage() throws Exception {
        long uid = 5502;
        LitePal.initialize(RuntimeEnvironment.getApplication());
        UserConfig.getInstance().setNewUID(uid);
        // expireDate is now plus 3,600,000 ms, one hour ahead; contentDetail, not content, is the
        // text the row is expected to show.
        String push = "{\"type\":106,\"title\":\"星座运势\",\"content\":\"白羊座今天宜运动\",\"contentDetail\":\"白羊座今天宜运动，晚上早点休息\","
                + "\"landPageUrl\":\"http://127.0.0.1/horoscope/aries\",\"expireDate\":" + (System.currentTimeMillis() + 3600000L) + "}";
        VoiceUtil.getInstance().pushMessage(push, false);

        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        FrameLayout content = new FrameLayout(activity);
        // A generated id gives the container something the fragment transaction can add into.
        content.setId(View.generateViewId());
        activity.setContentView(content);
        VoiceFragment voice = new VoiceFragment();
        Bundle args = new Bundle();
        args.putBoolean("hasPush", true);
        voice.setArguments(args);
        // commitNow attaches the fragment before the idle below lets its list fill.
        activity.getSupportFragmentManager().beginTransaction().add(content.getId(), voice).commitNow();
        idle();
        try {
            RecyclerView dialogue = find(voice.getView());
            RecyclerView.Adapter adapter = dialogue.getAdapter();
            int link = -1;
            // Keeps the last position whose view type is 10; if none exists, link stays -1 and the
            // binding below fails.
            for (int i = 0; i < adapter.getItemCount(); i++) {
                if (adapter.getItemViewType(i) == 10) {
                    link = i;
                }
            }
            // The holder is created and bound by hand, so the row can be read without depending on
            // which rows the list has laid out.
            RecyclerView.ViewHolder holder = adapter.createViewHolder(dialogue, 10);
            adapter.bindViewHolder(holder, link);
            TextView text = (TextView) holder.itemView.findViewById(R.id.tv_chatcontent);
            assertEquals("白羊座今天宜运动，晚上早点休息", text.getText().toString());

            text.performClick();
            Intent open = Shadows.shadowOf(activity).getNextStartedActivity();
            assertEquals(PushBaseTypeActivity.class.getName(), open.getComponent().getClassName());
            PushBaseTypeActivity page = Robolectric.buildActivity(PushBaseTypeActivity.class, open).setup().get();
            // The landing page's WebView is taken as the last child of ll_main.
            WebView web = (WebView) ((ViewGroup) page.findViewById(R.id.ll_main)).getChildAt(((ViewGroup) page.findViewById(R.id.ll_main)).getChildCount() - 1);
            assertEquals("http://127.0.0.1/horoscope/aries", Shadows.shadowOf(web).getLastLoadedUrl());
        } finally {
            // The default EventBus is shared by every test in the run, so the fragment is
            // unregistered even when an assertion fails.
            EventBus.getDefault().unregister(voice);
        }
    }

    /**
     * Depth-first search for the dialogue list by its id; returns the first match in child order,
     * or null when the tree has none.
     */
    private static RecyclerView find(View view) {
        if (view instanceof RecyclerView && view.getId() == R.id.vchistorylist) {
            return (RecyclerView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                RecyclerView found = find(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
