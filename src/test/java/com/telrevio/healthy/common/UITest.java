/*
 * Checks UI's navigation helpers by starting each route from a bare Activity and reading the
 * started intents back from Robolectric's shadow, which queues them in start order. Four fixed
 * routes are checked by target class name, then the map form of startActivity is checked for how
 * it stores values as extras.
 */
package com.telrevio.healthy.common;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.util.HashMap;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The navigation helper opens the screen each route names, with its extras typed for the reader. */
@RunWith(RobolectricTestRunner.class)
public class UITest {

    @Test
    public void routesOpenTheirScreens() {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        ShadowActivity shadow = shadowOf(from);

        // Each getNextStartedActivity takes the oldest intent off the queue, so each assert checks
        // the route called just before it.
        UI.startSignin(from);
        assertEquals("com.telrevio.healthy.activity.login.Login_activity", shadow.getNextStartedActivity().getComponent().getClassName());
        UI.startSplsh(from);
        assertEquals("com.telrevio.healthy.activity.GuideViwaActivity", shadow.getNextStartedActivity().getComponent().getClassName());
        UI.startInitWristband(from);
        assertEquals("com.telrevio.healthy.activity.InitWristbandActivity", shadow.getNextStartedActivity().getComponent().getClassName());
        UI.startHardwareActivity(from);
        assertEquals("com.telrevio.healthy.activity.device.NewHardwareUpdateActivity1", shadow.getNextStartedActivity().getComponent().getClassName());

        // 1000 is boxed as an Integer; getIntExtra returns its 0 default if the helper stored the
        // value as another type, so the assert checks it kept its int type.
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("params", 1000);
        params.put("type", "club");
        UI.startActivity(from, Activity.class, params);
        Intent main = shadow.getNextStartedActivity();
        assertEquals(1000, main.getIntExtra("params", 0));
        assertEquals("club", main.getStringExtra("type"));
    }
}
