package com.telrevio.healthy.voice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.telrevio.healthy.MainActivity;
import com.telrevio.healthy.R;
import com.telrevio.healthy.SQLiteTable.TB_subscribe;
import com.telrevio.healthy.moldel.UserConfig;
import com.telrevio.healthy.network.apiServer.APIFactory;
import com.telrevio.healthy.standin.StandInServer;
import com.telrevio.healthy.voice.activity.VoiceSettingActivity;
import com.telrevio.healthy.voice.activity.VoiceStarActivity;
import com.telrevio.healthy.voice.activity.VoiceSubscribeActivity;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.crud.DataSupport;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/**
 * Voice subscriptions: from the voice tab's settings to the subscription list, where switching a topic card on subscribes the
 * user on the server and in the phone's table, and the horoscope card opens the list of signs.
 */
@RunWith(RobolectricTestRunner.class)
public class VoiceSubscribeTest {

    /**
     * Set by card and torn down in closeMainScreen.
     */
    private ActivityController<MainActivity> main;

    @BeforeClass
    public static void server() {
        StandInServer.startInProcess();
    }

    @After
    public void closeMainScreen() {
        main.pause().stop().destroy();
    }

    private static void idle(int rounds) throws InterruptedException {
        for (int i = 0; i < rounds; i++) {
            Thread.sleep(10);
            Shadows.shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** The subscription list of a user, opened from the voice tab's settings; returns the card at position, bound. */
    private RecyclerView.ViewHolder card(long uid, int position) throws InterruptedException {
        // Clears the stored user config before setting the UID, so each test starts as a fresh
        // user with its own uid.
        UserConfig.getInstance(RuntimeEnvironment.getApplication()).clear(RuntimeEnvironment.getApplication());
        UserConfig.getInstance().setNewUID(uid);
        main = Robolectric.buildActivity(MainActivity.class).setup();
        View button = main.get().findViewById(R.id.buttom_voicechat);
        // The tab button gets a down and then an up touch event at 0,0 rather than performClick.
        button.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        button.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
        // One idle round lets the voice tab appear before its settings button is looked up.
        idle(1);
        main.get().findViewById(R.id.voice_setting).performClick();
        // Each step reads the intent the last screen started, checks its target class and builds
        // the next activity from it.
        Intent next = Shadows.shadowOf(main.get()).getNextStartedActivity();
        assertEquals(VoiceSettingActivity.class.getName(), next.getComponent().getClassName());
        VoiceSettingActivity settings = Robolectric.buildActivity(VoiceSettingActivity.class, next).setup().get();
        settings.findViewById(R.id.about_melsavia_view).performClick();
        next = Shadows.shadowOf(settings).getNextStartedActivity();
        assertEquals(VoiceSubscribeActivity.class.getName(), next.getComponent().getClassName());

        VoiceSubscribeActivity list = Robolectric.buildActivity(VoiceSubscribeActivity.class, next).setup().get();
        RecyclerView cards = (RecyclerView) list.findViewById(R.id.subscribe_rec);
        RecyclerView.Adapter adapter = cards.getAdapter();
        // The card's holder is created with the view type of its position and bound by hand,
        // without relying on the list's layout.
        RecyclerView.ViewHolder holder = adapter.createViewHolder(cards, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return holder;
    }

    @Test
    public void switchingTheAlmanacCardOnSubscribesTheUser() throws Exception {
        long uid = 5401;
        int almanac = 4; // after the header, task check-in (101), news (103) and weather alarm (108): almanac, 104
        card(uid, almanac).itemView.findViewById(R.id.check_switch_view).performClick();

        // Up to 500 idle rounds, about 5 s, for the row the switch writes; findFirst below returns
        // null if it never appears.
        for (int i = 0; i < 500 && DataSupport.where("uid=? and topic=104", "" + uid).count(TB_subscribe.class) == 0; i++) {
            idle(1);
        }
        TB_subscribe row = DataSupport.where("uid=? and topic=104", "" + uid).findFirst(TB_subscribe.class);
        assertEquals(1, row.getSubscribe());
        assertEquals(1, APIFactory.getInstance().getTopicMessage(uid, 104).execute().body().getData().getSubscribe());
    }

    @Test
    public void aNewUsersHoroscopeCardListsTheSigns() throws Exception {
        int horoscope = 5; // the card after the almanac: 106
        RecyclerView.ViewHolder holder = card(5402, horoscope);
        holder.itemView.findViewById(R.id.check_switch_view).performClick();
        // The start is read from the application's shadow, since card returns no reference to the
        // list activity.
        Intent next = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(VoiceStarActivity.class.getName(), next.getComponent().getClassName());

        VoiceStarActivity stars = Robolectric.buildActivity(VoiceStarActivity.class, next).setup().get();
        RecyclerView signs = (RecyclerView) stars.findViewById(R.id.star_recycler);
        // The sign list fills after a load, so this waits until it has items.
        for (int i = 0; i < 500 && signs.getAdapter().getItemCount() == 0; i++) {
            idle(1);
        }
        // Twelve entries, one per sign, and the list itself visible.
        assertEquals(12, signs.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, signs.getVisibility());

        // back with no sign ticked asks first and leaves the screen open
        stars.onBackPressed();
        assertFalse(stars.isFinishing());
        // ShadowDialog.getLatestDialog returns the dialog shown most recently, which here must
        // still be showing.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }
}
