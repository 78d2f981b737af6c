/*
 * Each test runs against one VoiceChangeFragment hosted in a plain FragmentActivity, attached by
 * the @Before method with voice type 108 in its arguments. The first test reads that card straight
 * after attaching. The other two call removeView and then drive the same fragment through its show
 * methods or a VoiceChangePresenter. Cards whose text is filled by an animation are read through
 * shown, which keeps idling the main looper until the expected text appears or about five seconds
 * pass, so assertions see the finished text rather than a frame in between.
 */
package com.telrevio.healthy.voice;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.telrevio.healthy.R;
import com.telrevio.healthy.SQLiteTable.TB_v3_sleep_data;
import com.telrevio.healthy.moldel.UserConfig;
import com.telrevio.healthy.reactnative.PelmenexSleepActivity;
import com.telrevio.healthy.voice.fragment.VoiceChangeFragment;
import com.telrevio.healthy.voice.presenter.VoiceChangePresenter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Calendar;

/**
 * The voice assistant's older answer cards: asked to show the sleep records (voice type 108), the card says so
 * and its button opens the sleep screen. The animated cards (alarm, steps, calories, sleep) fill their own ring and
 * counter, one after another. Asked for yesterday's sleep (103), the card shows last night's record of yesterday.
 */
@RunWith(RobolectricTestRunner.class)
public class VoiceChangeFragmentTest {
    /**
     * Fresh for each test; its Robolectric shadow records the activities the card starts.
     */
    private FragmentActivity host;
    private VoiceChangeFragment card;

    /** The panel as the voice screen shows it, asked for the sleep records. */
    @Before
    public void showThePanel() {
        host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        card = new VoiceChangeFragment();
        Bundle args = new Bundle();
        // The argument key the fragment reads its voice type from; 108 selects the sleep-records
        // card that the first test checks.
        args.putInt("voiceType", 108);
        card.setArguments(args);
        // commitNow attaches the fragment synchronously, so getView already returns its layout
        // when the test body runs.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, card).commitNow();
    }

    @Test
    public void theSleepCardOpensTheSleepScreen() {
        TextView title = (TextView) card.getView().findViewById(R.id.voicechangmessage);
        assertEquals(host.getString(R.string.voice_sleep_history), title.getText().toString());
        Button open = (Button) card.getView().findViewById(R.id.voicecard_btn);
        assertEquals(host.getString(R.string.voice_push_go), open.getText().toString());
        open.performClick();
        // The click is checked through the intent it started, read back from the host's shadow.
        assertEquals(PelmenexSleepActivity.class.getName(),
                shadowOf(host).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void eachAnimatedCardCountsOnItsOwnViews() throws Exception {
        // removeView comes before every show call in this test, so each assertion reads the card
        // that was just shown.
        card.removeView();
        card.showClockView(0, "07:30", "");
        assertEquals(host.getString(R.string.voice_clock_yesclient), shown(card.getView(), R.id.voicechangmessage, ""));
        card.removeView();
        card.showRunView(100, 500, 10, 100, "0.40", true);
        // The counter of the step card must end on the second argument, 500.
        assertEquals("500", shown(card.getView(), R.id.voice_text_msg, "500"));
        card.removeView();
        card.showCalorieView(111, 300, 10, 60);
        assertEquals("300", shown(card.getView(), R.id.voice_text_msg, "300"));
        card.removeView();
        card.showSleepView(445, 10, 89, "2h15min", "5h10min", true);
        // 445 minutes is 7 h 25 min, the same as the two parts 2h15min and 5h10min added; the main
        // counter must end on that total while the first bottom line shows the first part.
        assertEquals("7h25min", shown(card.getView(), R.id.voice_text_msg, "7h25min"));
        assertEquals("2h15min", shown(card.getView(), R.id.voice_text_botmsg1, "2h15min"));
    }

    @Test
    public void yesterdaysSleepShowsYesterdaysRecord() throws Exception {
        Calendar yesterday = Calendar.getInstance();
        yesterday.add(Calendar.DAY_OF_MONTH, -1);
        TB_v3_sleep_data deep = new TB_v3_sleep_data();
        deep.setUid(UserConfig.getInstance(host).getNewUID());
        deep.setYear(yesterday.get(Calendar.YEAR));
        // Calendar.MONTH counts from 0, so 1 is added for the record's month.
        deep.setMonth(yesterday.get(Calendar.MONTH) + 1);
        deep.setDay(yesterday.get(Calendar.DAY_OF_MONTH));
        deep.setSleep_type(3);
        // 135 minutes is the 2h15min the card is expected to show below.
        deep.setActivity(135);
        // save writes the record to the LitePal database, so the presenter, asked for type 103
        // below, can read it from there.
        deep.save();
        card.removeView();
        // Drives the card through the presenter with voice type 103 and an empty second argument,
        // instead of calling a show method directly.
        new VoiceChangePresenter(host, card).setChange(103, "");
        String title = host.getString(R.string.voice_sleep_bad);
        assertEquals(title, shown(card.getView(), R.id.voicechangmessage, title));
        assertEquals("2h15min", shown(card.getView(), R.id.voice_text_msg, "2h15min"));
    }

    /** Lets the card's animation thread run and draws its frames until the text shows, for up to 5 s. */
    private static String shown(View page, int id, String expected) throws InterruptedException {
        TextView text = (TextView) page.findViewById(id);
        // At most 100 rounds of 50 ms, about 5 s; each round sleeps so the animation thread can
        // post its next frame, then runs what it posted on the main looper.
        for (int i = 0; i < 100 && !expected.equals(text.getText().toString()); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Returns whatever the view holds at the end, even on timeout, so a failing assertEquals
        // prints the text actually shown.
        return text.getText().toString();
    }
}
