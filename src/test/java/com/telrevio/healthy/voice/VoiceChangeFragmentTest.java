package com.telrevio.healthy.voice;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.telrevio.healthy.R;
import com.telrevio.healthy.reactnative.PelmenexSleepActivity;
import com.telrevio.healthy.voice.fragment.VoiceChangeFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The voice assistant's older answer cards: asked to show the sleep records (voice type 108), the card says so
 * and its button opens the sleep screen.
 */
@RunWith(RobolectricTestRunner.class)
public class VoiceChangeFragmentTest {

    @Test
    public void theSleepCardOpensTheSleepScreen() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        VoiceChangeFragment card = new VoiceChangeFragment();
        Bundle args = new Bundle();
        args.putInt("voiceType", 108);
        card.setArguments(args);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, card).commitNow();

        TextView title = (TextView) card.getView().findViewById(R.id.voicechangmessage);
        assertEquals(host.getString(R.string.voice_sleep_history), title.getText().toString());
        Button open = (Button) card.getView().findViewById(R.id.voicecard_btn);
        assertEquals(host.getString(R.string.voice_push_go), open.getText().toString());
        open.performClick();
        assertEquals(PelmenexSleepActivity.class.getName(),
                shadowOf(host).getNextStartedActivity().getComponent().getClassName());
    }
}
