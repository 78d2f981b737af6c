/*
 * Drives one new user through the My tab's goal flow with Robolectric, building each screen from
 * the intent the previous one started. The test checks stored values by polling the server's
 * getTarget endpoint, and checks the meal list after filling the server's eat_plans table.
 * pickSteps ties the wheel picker to the server: it sets the wheel place, confirms, and polls
 * until the stored step target matches. A second test checks the meal-level rounding of a daily
 * kcal value on its own.
 */
package com.telrevio.healthy.activity.motify_target;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static com.telrevio.healthy.UserSteps.idle;
import static com.telrevio.healthy.UserSteps.next;
import static com.telrevio.healthy.UserSteps.myTabOfANewUser;
import static com.telrevio.healthy.UserSteps.profilePages;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bigkoo.pickerview.lib.WheelView;
import com.telrevio.healthy.MainActivity;
import com.telrevio.healthy.R;
import com.telrevio.healthy.activity.HealthPeronerActivity;
import com.telrevio.healthy.activity.motify_target.health_plan.SuggestEatPlanActivity;
import com.telrevio.healthy.homepage_4.utils.DataCosumeUtils;
import com.telrevio.healthy.moldel.UserConfig;
import com.telrevio.healthy.standin.StandInServer;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.lang.reflect.Field;
import java.net.URL;
import java.util.Arrays;
import java.util.Scanner;

import butterknife.internal.DebouncingOnClickListener;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/**
 * Goals and health plans: a new user picks the stay-healthy plan on the My tab, gives the missing personal data on the way,
 * lands on the goal screen and picks 12000 steps; the server keeps the step target and the weekday tabs show it; the
 * day's tab changes the step target (the screen hears the tab's event) and opens the suggested meals.
 */
@RunWith(RobolectricTestRunner.class)
public class GoalSettingTest {

    @Before
    public void openClickGate() throws Exception {
        // ButterKnife's debouncer keeps one static enabled flag shared by every bound click. A
        // click clears it, and it is set again only when a posted task runs, so a flag left false
        // by an earlier test would swallow this test's first click. Setting it through reflection
        // before each test keeps every performClick below effective.
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.set(null, true);
    }

    @Test
    public void stayHealthyPlanWithTwelveThousandSteps() throws Exception {
        ActivityController<MainActivity> screen = myTabOfANewUser(13500000000L);
        long uid = UserConfig.getInstance().getNewUID();
        MainActivity main = screen.get();
        main.findViewById(R.id.motify_target).performClick();
        // next supplies the intent the main screen started. The controller is kept so this screen
        // can be torn down at the end.
        ActivityController<ChoosePlanActivity> chooseScreen = Robolectric.buildActivity(ChoosePlanActivity.class, next(main, ChoosePlanActivity.class)).setup();
        ChoosePlanActivity choose = chooseScreen.get();

        // no personal data yet: the profile pages come first
        choose.findViewById(R.id.iv_stay_health).performClick();
        HealthPeronerActivity person = Robolectric.buildActivity(HealthPeronerActivity.class, next(choose, HealthPeronerActivity.class)).setup().get();
        // profilePages completes the personal data. Only after that does the same plan button lead
        // to the goal screen.
        profilePages(person, 0);

        // On the second tap the personal data exists, so the plan opens the goal screen instead of
        // the profile pages.
        choose.findViewById(R.id.iv_stay_health).performClick();
        ActivityController<MotifyTargetActivity> goalScreen = Robolectric.buildActivity(MotifyTargetActivity.class, next(choose, MotifyTargetActivity.class)).setup();
        MotifyTargetActivity goal = goalScreen.get();
        goal.findViewById(R.id.step_plan).performClick();
        // Place 11 means 12000 steps. pickSteps waits for "target_step":12000 on the server, and
        // the label checked below must show the same number.
        Dialog rowPicker = pickSteps(11, uid);

        goal.findViewById(R.id.tv_open_plan).performClick();
        idle(20);
        TextView steps = (TextView) goal.findViewById(R.id.tv_suggests_step_value);
        assertEquals("Suggested steps 12000", steps.getText().toString());
        ((View) steps.getParent()).findViewById(R.id.tv_update_step).performClick();
        // The update button must open a fresh picker, so assertNotSame proves the latest dialog is
        // a new one. Place 8 must then be stored as 9000.
        assertNotSame(rowPicker, pickSteps(8, uid));

        // the day's suggested meals, from the health server's table the operator filled
        HttpURLConnection table = (HttpURLConnection) new URL(StandInServer.startInProcess() + "/standin/table/eat_plans").openConnection();
        // setDoOutput makes HttpURLConnection send the body as a POST. The body is one row for
        // goal 1 with an 1800 kcal day: three list meals and three single extra meals.
        table.setDoOutput(true);
        table.setRequestProperty("Content-Type", "application/json");
        table.getOutputStream().write(("{\"rows\":[{\"goal\":1,\"intakePerDay\":1800,\"data\":{\"breakfast\":[{\"name\":\"Oats\",\"calorie\":300}],"
                + "\"lunch\":[{\"name\":\"Rice\",\"calorie\":500}],\"dinner\":[{\"name\":\"Fish\",\"calorie\":400}],"
                + "\"extraMealAM\":{\"name\":\"Apple\",\"calorie\":80},\"extraMealPM\":{\"name\":\"Nuts\",\"calorie\":90},"
                + "\"extraMealSnacks\":{\"name\":\"Milk\",\"calorie\":120}}}]}").getBytes("UTF-8"));
        // Reading the response code sends the request. A 200 means the table holds the row before
        // the meal screen asks for it.
        assertEquals(200, table.getResponseCode());
        ((View) steps.getParent()).findViewById(R.id.bt_my_plan).performClick();
        ActivityController<SuggestEatPlanActivity> mealsScreen = Robolectric.buildActivity(SuggestEatPlanActivity.class, next(goal, SuggestEatPlanActivity.class)).setup();
        SuggestEatPlanActivity meals = mealsScreen.get();
        RecyclerView rows = (RecyclerView) meals.findViewById(R.id.rcv_eats);
        // The adapter is set only once the meal data arrives, so this polls for up to 500 idle
        // rounds. If the data never arrives, the count below throws on a null adapter.
        for (int i = 0; i < 500 && rows.getAdapter() == null; i++) {
            idle(1);
        }
        assertEquals(4, rows.getAdapter().getItemCount());
        // Screens are torn down newest first, each through pause, stop and destroy.
        for (ActivityController<?> each : Arrays.asList(mealsScreen, goalScreen, chooseScreen, screen)) {
            each.pause().stop().destroy();
        }
    }

    @Test
    public void aDayOfThreeThousandKcalOrMoreTakesTheTopMealLevel() {
        // 3200 kcal comes back as "3000", the top level the test name gives to days of 3000 kcal
        // or more.
        assertEquals("3000", DataCosumeUtils.getRealKcal(3200f));
    }

    /** Picks the step goal at place in the latest step picker, which it returns; the server keeps it. */
    private static Dialog pickSteps(int place, long uid) throws Exception {
        Dialog picker = ShadowDialog.getLatestDialog();
        ((WheelView) picker.findViewById(R.id.options1)).setCurrentItem(place);
        picker.findViewById(R.id.bt_ok).performClick();
        // Place p stands for (p + 1) * 1000 steps, so place 11 expects "target_step":12000 in the
        // JSON.
        String expected = "\"target_step\":" + (place + 1) * 1000;
        String target = "";
        // Polls up to 500 rounds, idling once and rereading the user's target each time. The \A
        // delimiter makes Scanner return the whole body as one token. If the value never appears,
        // the assert fails with the last body as its message.
        for (int i = 0; i < 500 && !target.contains(expected); i++) {
            idle(1);
            try (InputStream in = new URL(StandInServer.startInProcess() + "/health/target/getTarget?uid=" + uid).openStream()) {
                target = new Scanner(in, "UTF-8").useDelimiter("\\A").next();
            }
        }
        assertTrue(target, target.contains(expected));
        return picker;
    }
}
