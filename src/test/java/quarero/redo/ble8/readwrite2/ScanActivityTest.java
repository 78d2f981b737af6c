/*
 * A single Robolectric test of ScanActivity's first run. The first start opens SettingActivity,
 * which must reject an empty height, then store height, sex and level through SettingUtil and set
 * isFirstRun in the share preferences to false. The Scale object turns Bluetooth LE on and, on
 * advertise, calls each registered scan callback directly; the main looper is then idled so the
 * device list can update. A second ScanActivity checks that the stored flag now skips the settings
 * screen.
 */
package quarero.redo.ble8.readwrite2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.pelmenex.stub.device.Scale;
import com.telrevio.healthy.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import quarero.redo.ble8.util.SettingUtil;

/** The quarero scale demo: the first run asks for the settings and keeps them; the scan lists the stand-in scale. */
@RunWith(RobolectricTestRunner.class)
public class ScanActivityTest {

    @Test
    public void firstRunSettingsAreKeptAndTheScaleIsListed() {
        Application app = RuntimeEnvironment.getApplication();
        Scale scale = new Scale(app, "S02-4455", "D0:5F:B8:44:55:66");
        // Turns on the LE feature and the adapter and registers the device's name, so a scan can
        // show it.
        scale.powerOn();
        // The controller is kept so this activity can be torn down before the second start.
        ActivityController<ScanActivity> controller = Robolectric.buildActivity(ScanActivity.class).setup();
        ScanActivity scan = controller.get();
        // With no stored isFirstRun, the first thing ScanActivity starts is SettingActivity.
        Intent next = shadowOf(scan).getNextStartedActivity();
        assertEquals(SettingActivity.class.getName(), next.getComponent().getClassName());

        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class, next).setup().get();
        // This id finds the height field, which starts at 170.
        EditText height = setting.findViewById(R.dimen.default_title_indicator_footer_padding);
        assertEquals("170", height.getText().toString());
        // an emptied field saves nothing and keeps the screen open
        height.setText("");
        setting.findViewById(R.dimen.header_footer_top_bottom_padding).performClick();
        assertFalse(setting.isFinishing());
        // getBoolean falls back to true, so true here means the flag was never written as false.
        assertTrue(app.getSharedPreferences("share", Context.MODE_PRIVATE).getBoolean("isFirstRun", true));
        height.setText("182");
        ((RadioButton) setting.findViewById(R.dimen.default_title_indicator_footer_indicator_height)).setChecked(true);
        ((RadioButton) setting.findViewById(R.dimen.dot_region_radius)).setChecked(true);
        setting.findViewById(R.dimen.header_footer_top_bottom_padding).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(setting).getResultCode());
        SettingUtil stored = new SettingUtil(app);
        assertEquals(182, stored.getHeight());
        assertEquals(0, stored.getSex());
        assertEquals(2, stored.getLevel());
        assertFalse(app.getSharedPreferences("share", Context.MODE_PRIVATE).getBoolean("isFirstRun", true));

        // Sends one advertisement at -61 dBm to every running scan callback, old API and new.
        scale.advertise(-61);
        shadowOf(Looper.getMainLooper()).idle();
        ListView list = scan.findViewById(R.id.quarero_list_device);
        assertEquals(1, list.getAdapter().getCount());
        android.view.View row = list.getAdapter().getView(0, null, list);
        assertEquals("S02-4455", ((TextView) row.findViewById(R.dimen.height_row_weixin)).getText().toString());
        // The row shows the MAC without colons, after "mac:".
        assertEquals("mac:D05FB8445566", ((TextView) row.findViewById(R.dimen.height_top_bar)).getText().toString());

        // the next start goes straight to the scan
        controller.pause().stop().destroy();
        ActivityController<ScanActivity> again = Robolectric.buildActivity(ScanActivity.class).setup();
        // With isFirstRun now false, no settings screen is started.
        assertTrue(shadowOf(again.get()).getNextStartedActivity() == null);
        // Tears down the second activity as well, so neither is left running after the test.
        again.pause().stop().destroy();
    }
}
