/*
 * Drives the step feedback screen under Robolectric against the in-process StandInServer, with the
 * user id swapped for one of its own and restored at the end. The 'too many' box opens a picker
 * dialog, which is worked in order: wheels, then OK, then a source and a scene, then OK again. OK
 * without a source and a scene only toasts and keeps the dialog open. After that, the send label
 * in the title bar is clicked, and the main looper is driven until the result message appears and
 * the screen finishes itself.
 */
package com.pelmenex.sport_module.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pelmenex.data_link.user_pre.UserConfig;
import com.pelmenex.lib_common.views.TextRepeatCheck;
import com.pelmenex.lib_common.views.weightview.StepSelectView;
import com.pelmenex.sport_module.R;
import com.telrevio.healthy.standin.StandInServer;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The step feedback page (nothing in the app opens it yet): the band counted 5000 steps, the user
 * walked 4700; the picker wants where the band was and what the user did before it takes the
 * count, and the feedback reaches the sport service, which answers success.
 */
@RunWith(RobolectricTestRunner.class)
public class StepFeedbackActivityTest {

    @Test
    public void tooManyStepsAreSentToTheSportService() throws Exception {
        // The feedback sent near the end goes to this in-process server, and the wait for the
        // success text later depends on it answering.
        StandInServer.startInProcess();
        // The current id is kept so it can be put back at the end. The test's own id is 770000
        // plus the nanosecond clock modulo 100000, so separate runs are unlikely to share one.
        long uid = UserConfig.getInstance().getNewUID();
        UserConfig.getInstance().setNewUID(770000 + System.nanoTime() % 100000);
        // The 'mStep' extra carries the band's count, 5000, that the feedback is set against.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), StepFeedbackActivity.class).putExtra("mStep", 5000);
        // setup() runs create, start and resume, so the views exist when they are looked up below.
        ActivityController<StepFeedbackActivity> controller = Robolectric.buildActivity(StepFeedbackActivity.class, intent).setup();
        StepFeedbackActivity screen = controller.get();

        TextRepeatCheck much = screen.findViewById(R.id.step_feedback_much_text);
        much.performClick();
        // The click shows the picker as a Dialog, and ShadowDialog returns the latest dialog
        // shown, which is this one.
        Dialog picker = ShadowDialog.getLatestDialog();
        // The third and fourth wheels are set to 4 and 7. The box later reads 300, which matches
        // 5000 minus 4700.
        ViewGroup wheels = picker.findViewById(R.id.step_select_layout);
        ((StepSelectView) wheels.getChildAt(2)).setSeletion(4);
        ((StepSelectView) wheels.getChildAt(3)).setSeletion(7);
        // This first OK comes before any source or scene is picked, so the screen answers with the
        // 'push no all' toast instead of accepting.
        picker.findViewById(R.id.ok_btn).performClick();
        assertEquals(screen.getString(R.string.step_feedback_dialog_push_no_all), ShadowToast.getTextOfLatestToast());
        assertTrue(picker.isShowing());
        ((ViewGroup) picker.findViewById(R.id.step_from_flow_group)).getChildAt(0).performClick();
        ((ViewGroup) picker.findViewById(R.id.step_scenes_flow_group)).getChildAt(0).performClick();
        // With the first child of both the source group and the scene group picked, OK is
        // accepted: the box becomes checked and its second child shows 300.
        picker.findViewById(R.id.ok_btn).performClick();
        assertTrue(much.isChecked());
        assertEquals("300", ((TextView) ((ViewGroup) much).getChildAt(1)).getText().toString());
        // the picker opened again from the 'too few' box says so, whatever was picked before
        screen.findViewById(R.id.step_feedback_less_text).performClick();
        // The 'too few' box reuses the same dialog object, so the old picker reference still
        // reaches its title, which now carries the 'less' text.
        assertEquals(screen.getString(R.string.step_feedback_dialog_less_txt), ((TextView) picker.findViewById(R.id.picker_title_tv)).getText().toString());
        picker.findViewById(R.id.cancel_btn).performClick();

        // The send action has no id to look it up by. Instead, the title bar's children are
        // scanned, and any TextView whose text equals the push label gets the click.
        ViewGroup titleBar = (ViewGroup) screen.getTitleBar();
        for (int i = 0; i < titleBar.getChildCount(); i++) {
            View child = titleBar.getChildAt(i);
            if (child instanceof TextView && screen.getString(R.string.step_feedback_dialog_push_txt).equals(((TextView) child).getText().toString())) {
                child.performClick();
            }
        }
        TextView message = screen.findViewById(R.id.step_msg_text);
        // Polls at most 300 rounds, each a 20 ms real sleep plus 20 ms of looper time, about 6 s
        // in all, until a message is written. The real sleep gives work on other threads time to
        // finish, and idleFor runs the main-thread callbacks.
        for (int i = 0; i < 300 && message.getText().length() == 0; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        assertEquals(screen.getString(R.string.step_feedback_success), message.getText().toString());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.feedback_service_layout).getVisibility());
        // One more simulated second passes, after which the screen is expected to have finished
        // itself.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(screen.isFinishing());
        // The activity is torn down and the saved id put back into the UserConfig singleton, so
        // later tests in the process see the id they had.
        controller.pause().stop().destroy();
        UserConfig.getInstance().setNewUID(uid);
    }
}
