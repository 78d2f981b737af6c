/*
 * Runs the weight page end to end for a new user. A profile is filled in, a scale device is
 * powered on and MainActivity is set up before DataWeightActivity is built. The same button is
 * used twice: first to enter a weight on the record dialog's pickers, then to let the scale be
 * found and send a weighing. After each, waitFor polls the page's text and today checks that the
 * day still holds one row for the user, so the scale reading replaces the hand one. A rebuilt page
 * then shows that the value comes from storage.
 */
package com.telrevio.healthy.homepage_4;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.pelmenex.stub.device.Scale;
import com.telrevio.healthy.MainActivity;
import com.telrevio.healthy.R;
import com.telrevio.healthy.SQLiteTable.react_native_tb.Rn_weight_data;
import com.telrevio.healthy.UserSteps;
import com.telrevio.healthy.gps_4.utils.DoubleUtils;
import com.telrevio.healthy.activity.HealthPeronerActivity;
import com.telrevio.healthy.homepage_4.task_healthy_data.weight.DataWeightActivity;

import java.time.Duration;
import java.util.Calendar;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.crud.DataSupport;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** The weight page: a weight entered by hand, then one from the scale, each stored as today's reading and shown. */
@RunWith(RobolectricTestRunner.class)
public class DataWeightActivityTest {

    /**
     * Polls up to 300 times, each round advancing the main looper 100 ms and sleeping 20 ms of
     * real time for background threads; the final assert shows the text found if it never matched.
     */
    private static void waitFor(TextView view, String text) throws InterruptedException {
        for (int i = 0; i < 300 && !text.equals(view.getText().toString()); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        assertEquals(text, view.getText().toString());
    }

    /** The day's one stored reading of uid. */
    private static Rn_weight_data today(long uid) {
        // Today's day of month, compared with the stored row's day.
        Calendar now = Calendar.getInstance();
        List<Rn_weight_data> rows = DataSupport.where("uid = ?", String.valueOf(uid)).find(Rn_weight_data.class);
        // Exactly one row: a second reading on the same day must replace the first, not add to it.
        assertEquals(1, rows.size());
        assertEquals(now.get(Calendar.DAY_OF_MONTH), rows.get(0).getDay());
        return rows.get(0);
    }

    @Test
    public void aWeightByHandThenOneFromTheScaleAreStoredAndShown() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The uid returned here is the one today filters on.
        long uid = UserSteps.newUser(13800000000L);
        UserSteps.profilePages(Robolectric.buildActivity(HealthPeronerActivity.class,
                new Intent(app, HealthPeronerActivity.class).putExtra("nickName", "Ann")).setup().get(), 0);
        Scale scale = new Scale(app, "Scale-0A1B", "D0:5F:B8:0A:1B:2C");
        scale.powerOn();
        Robolectric.buildActivity(MainActivity.class).setup();
        UserSteps.idle(20);
        ActivityController<DataWeightActivity> controller = Robolectric.buildActivity(DataWeightActivity.class,
                new Intent(app, DataWeightActivity.class)).setup();
        DataWeightActivity page = controller.get();
        TextView weight = page.findViewById(R.id.tv_weight);
        TextView source = page.findViewById(R.id.tv_data_sourcece);

        // by hand: Record weight, then 72 and .5 on the pickers, then OK
        page.findViewById(R.id.ll_share).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The same button id serves both steps: it is pressed once here and again after the
        // pickers are set.
        dialog.findViewById(R.id.bt_record).performClick();
        NumberPicker whole = dialog.findViewById(R.id.weight_picker);
        NumberPicker tenths = dialog.findViewById(R.id.weight_picker1);
        // The change listeners are called directly with old and new values, 60 to 72 and 0 to 5,
        // giving 72.5.
        shadowOf(whole).getOnValueChangeListener().onValueChange(whole, 60, 72);
        shadowOf(tenths).getOnValueChangeListener().onValueChange(tenths, 0, 5);
        dialog.findViewById(R.id.bt_record).performClick();
        waitFor(weight, "72.5");
        // tag1 is the source label after a hand entry; the scale reading below switches it to tag.
        assertEquals(app.getString(R.string.hd_data_source, app.getString(R.string.hd_weight_tag1)), source.getText().toString());
        assertEquals(72.5f, today(uid).getWeight(), 0.01f);

        // from the scale: Record weight finds it, and it sends the weighing
        page.findViewById(R.id.ll_share).performClick();
        // Advertised only after the button is pressed.
        scale.advertise(-60);
        UserSteps.idle(5);
        // Six seconds of looper time between two idle rounds, so delayed main-thread steps of the
        // search and connection can run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        UserSteps.idle(5);
        // Today's date and 71.8 kg; the other two values are passed to the scale as given.
        scale.weigh(Calendar.getInstance(), 71.8f, 500, 0);
        waitFor(weight, "71.8");
        assertEquals(app.getString(R.string.hd_data_source, app.getString(R.string.hd_weight_tag)), source.getText().toString());

        // today's reading is now the scale's, with its body composition
        Rn_weight_data stored = today(uid);
        assertEquals(71.8f, stored.getWeight(), 0.01f);
        // A fat value above 0 shows that the stored row now carries the scale's body composition.
        assertTrue(stored.getFat() > 0);
        // The page's BMI text is the stored BMI at one decimal, formatted by the same helper.
        assertEquals(DoubleUtils.getDouble1(stored.getBmi()), ((TextView) page.findViewById(R.id.tv_bmi)).getText().toString());

        // opened again, the page shows what is stored
        controller.destroy();
        DataWeightActivity again = Robolectric.buildActivity(DataWeightActivity.class,
                new Intent(app, DataWeightActivity.class)).setup().get();
        waitFor((TextView) again.findViewById(R.id.tv_weight), "71.8");
    }
}
