/*
 * One VoiceDialog is shown twice with the same listener, which records each boolean it reports.
 * First the save prompt: ok reports true and closes the dialog. Then acknowledge mode through
 * setGoneOne: the ok button is gone, cancel carries the acknowledge text, and its click reports
 * false.
 */
package com.telrevio.healthy.voice;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.telrevio.healthy.R;
import com.telrevio.healthy.voice.view.VoiceDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/** The save prompt of the subscription screens: two buttons to save or not, one button to acknowledge. */
@RunWith(RobolectricTestRunner.class)
public class VoiceDialogTest {

    @Test
    public void promptReportsTheChoiceAndAcknowledgeModeHidesSave() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        final List<Boolean> answers = new ArrayList<>();
        VoiceDialog dialog = new VoiceDialog(activity);
        dialog.setOnConfirmListener(new VoiceDialog.OnConfirmListener() {
            @Override
            public void OnUpdateConfirm(boolean result) {
                answers.add(result);
            }
        });
        dialog.show();
        dialog.setViewMsg(activity.getString(R.string.push_no_save));
        // Ok must both report true and dismiss, the latter checked on the next line.
        dialog.findViewById(R.id.update_pop_ok).performClick();
        assertFalse(dialog.isShowing());

        dialog.show();
        dialog.setGoneOne(activity.getString(R.string.push_no_add));
        TextView cancel = (TextView) dialog.findViewById(R.id.update_pop_cancel);
        assertEquals(View.GONE, dialog.findViewById(R.id.update_pop_ok).getVisibility());
        assertEquals(activity.getString(R.string.health_answer_ok), cancel.getText().toString());
        cancel.performClick();

        // Answers arrive in click order: true from ok, false from the relabelled cancel.
        assertEquals(2, answers.size());
        assertEquals(true, answers.get(0));
        assertEquals(false, answers.get(1));
    }
}
