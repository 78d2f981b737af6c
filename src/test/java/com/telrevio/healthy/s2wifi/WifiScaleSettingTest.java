package com.telrevio.healthy.s2wifi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.Looper;
import android.widget.TextView;

import com.telrevio.healthy.R;
import com.telrevio.healthy.common.MelsaviaApplication;
import com.telrevio.healthy.moldel.UserConfig;
import com.telrevio.healthy.s2wifi.datapage.WifiScaleSettingActivity;
import com.telrevio.healthy.standin.StandInServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** The Wi-Fi scale settings page: unbinding the scale (confirmed in its dialog) on the server clears it here and closes the page. */
@RunWith(RobolectricTestRunner.class)
@Config(application = MelsaviaApplication.class)
public class WifiScaleSettingTest {

    @Test
    public void unbindingTheScaleForgetsItAndClosesThePage() throws Exception {
        StandInServer.startInProcess();
        Application app = RuntimeEnvironment.getApplication();
        LitePal.initialize(app);
        UserConfig.getInstance(app).setNewUID(4242L);
        S2WifiUtils.updateMac(4242L, "A1B2C3D4E5F6");

        WifiScaleSettingActivity page = Robolectric.buildActivity(WifiScaleSettingActivity.class).setup().get();
        assertTrue(((TextView) page.findViewById(R.id.scale_mac_my)).getText().toString().contains("A1B2C3D4E5F6"));
        page.findViewById(R.id.wifi_scale_unbind).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.update_pop_ok).performClick();
        for (int i = 0; i < 500 && !page.isFinishing(); i++) {
            Thread.sleep(20);
            Shadows.shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(page.isFinishing());
        assertEquals("", S2WifiUtils.wifiScaleMac(4242L));
    }
}
