/*
 * Drives BrightScreenActivity under Robolectric. It reads the shown value, opens the picker dialog
 * from the time_period row, selects on its WheelView and confirms or cancels. After each pick it
 * checks both the text and DeviceUtils.localDeviceSetting().getBright_screen_light(). Opening the
 * picker a second time also checks that it starts at the saved value.
 */
package com.pelmenex.device_module.device_setting.bright_screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Dialog;
import android.widget.TextView;

import com.pelmenex.device_module.R;
import com.pelmenex.device_module.device_setting.configure.DeviceUtils;
import com.telrevio.healthy.view.WheelView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/**
 * The screen-on time page (nothing in the app opens it yet): a time never set shows 5 s; the
 * picked time is kept and shown, and a cancelled pick changes nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class BrightScreenActivityTest {

    @Test
    public void pickedScreenOnTimeIsKept() {
        // setup runs the activity through create, start and resume, so the view shows the stored
        // value before any click.
        ActivityController<BrightScreenActivity> controller = Robolectric.buildActivity(BrightScreenActivity.class).setup();
        BrightScreenActivity screen = controller.get();
        TextView value = screen.findViewById(R.id.common_input_tv);
        assertEquals("5s", value.getText().toString());

        screen.findViewById(R.id.time_period).performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        ((WheelView) picker.findViewById(R.id.shake_num_picker)).setSelection(5);
        // Confirming wheel index 5 gives 10 s, both in the text and in the stored setting.
        picker.findViewById(R.id.ok_btn).performClick();
        // OK also dismisses the dialog.
        assertFalse(picker.isShowing());
        assertEquals("10s", value.getText().toString());
        assertEquals(10, DeviceUtils.localDeviceSetting().getBright_screen_light());

        screen.findViewById(R.id.time_period).performClick();
        picker = ShadowDialog.getLatestDialog();
        // Reopening selects the saved 10 rather than a fixed starting entry.
        assertEquals("10", ((WheelView) picker.findViewById(R.id.shake_num_picker)).getSelectedText());
        ((WheelView) picker.findViewById(R.id.shake_num_picker)).setSelection(20);
        // Cancel after moving the wheel to index 20 leaves both the text and the stored value at
        // 10.
        picker.findViewById(R.id.cancel_btn).performClick();
        assertEquals("10s", value.getText().toString());
        assertEquals(10, DeviceUtils.localDeviceSetting().getBright_screen_light());
        // Runs the remaining lifecycle callbacks so that the activity is torn down.
        controller.pause().stop().destroy();
    }
}
