package com.telrevio.healthy.activity.myrecord;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.telrevio.healthy.UserSteps.idle;
import static com.telrevio.healthy.UserSteps.next;
import static com.telrevio.healthy.UserSteps.myTabOfANewUser;
import static com.telrevio.healthy.UserSteps.profilePages;
import static com.telrevio.healthy.UserSteps.newUser;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;

import com.telrevio.healthy.MainActivity;
import com.telrevio.healthy.R;
import com.telrevio.healthy.activity.HealthPeronerActivity;
import com.telrevio.healthy.activity.myrecord.view.RecordWeighView;
import com.telrevio.healthy.standin.StandInServer;
import com.telrevio.healthy.widgets.dialog.LoadingDialog;

import java.io.InputStream;
import java.net.URL;
import java.util.Scanner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The health questionnaire: the record page (started by the host) asks for a goal before the questionnaire; the sub-health goal goes
 * to the server, then the questionnaire opens, and sending it while no questions are stored keeps it open; leaving then
 * offers to update the scheme, whose request ends the updating dialog. A user who
 * gave the profile on the My tab picks the lose-weight goal and gets the weight picker.
 */
@RunWith(RobolectricTestRunner.class)
public class MyRecordTest {

    @Test
    public void goalFirstThenTheQuestionnaire() throws Exception {
        long uid = newUser(13400000000L);

        MyRecordActivity record = Robolectric.buildActivity(MyRecordActivity.class).setup().get();
        idle(5);
        record.findViewById(R.id.record_modify_special).performClick();
        assertEquals(record.getString(R.string.special_set_goal), ShadowToast.getTextOfLatestToast());
        record.findViewById(R.id.record_modify_goal).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.photo_album).performClick();
        String target = "";
        for (int i = 0; i < 500 && !target.contains("\"goal_type\":1"); i++) {
            idle(1);
            try (InputStream in = new URL(StandInServer.startInProcess() + "/health/target/getTarget?uid=" + uid).openStream()) {
                target = new Scanner(in, "UTF-8").useDelimiter("\\A").next();
            }
        }
        assertTrue(target, target.contains("\"goal_type\":1"));

        idle(5);
        record.findViewById(R.id.record_modify_special).performClick();
        Intent next = shadowOf(record).getNextStartedActivity();
        while (next != null && !MySpecialActivity.class.getName().equals(next.getComponent().getClassName())) {
            next = shadowOf(record).getNextStartedActivity();
        }
        Activity special = Robolectric.buildActivity(MySpecialActivity.class, next).setup().get();
        special.findViewById(R.id.special_send).performClick();
        idle(5);
        assertFalse(special.isFinishing());

        // leaving after the goal change offers to update the scheme; the request ends (this server has no scheme)
        // and takes the updating dialog down
        ((ViewGroup) record.getTitleBar()).getChildAt(0).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(1);
        Dialog updating = ShadowDialog.getLatestDialog();
        assertTrue(updating instanceof LoadingDialog);
        for (int i = 0; i < 500 && updating.isShowing(); i++) {
            idle(1);
        }
        assertFalse(updating.isShowing());
    }

    @Test
    public void loseWeightGoalOpensTheWeightPicker() throws Exception {
        ActivityController<MainActivity> screen = myTabOfANewUser(13400000000L);
        MainActivity main = screen.get();
        main.findViewById(R.id.found_view).performClick();
        Activity person = Robolectric.buildActivity(HealthPeronerActivity.class, next(main, HealthPeronerActivity.class)).setup().get();
        // the weight ruler moved to 80 kg
        profilePages(person, 160);

        Activity record = Robolectric.buildActivity(MyRecordActivity.class).setup().get();
        idle(5);
        record.findViewById(R.id.record_modify_goal).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.photograph).performClick();
        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowDialog.getLatestDialog().findViewById(R.id.recordweight_pecker) instanceof RecordWeighView);
        screen.pause().stop().destroy();
    }
}
