/*
 * Registers a new phone through PhoneOrPasswordActivity against the in-process server. It follows
 * each started intent into the next screen, and drags the month and height rulers with synthetic
 * touch events. The values the pickers show afterwards are compared with the profile the server
 * returns, so what the user saw is checked against what was uploaded. Before each test the config
 * singletons are cleared and ButterKnife's click gate is reopened, because both live for the whole
 * process.
 */
package com.telrevio.healthy.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.telrevio.healthy.R;
import com.telrevio.healthy.activity.my.DeviceList2Activity;
import com.telrevio.healthy.moldel.UserConfig;
import com.telrevio.healthy.moldel.version_3.userconfig.V3_userConfig;
import com.telrevio.healthy.standin.StandInServer;
import com.telrevio.healthy.util.Constants;
import com.telrevio.healthy.view.SelectorView;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;

/**
 * First-run profile: a newly registered user binds a band: InitWristbandActivity "bind" opens the profile pages
 * (HealthPeronerActivity: birth year and month, then height and weight on the rulers), which go up to the
 * server and end on the device list.
 */
@RunWith(RobolectricTestRunner.class)
public class FirstRunProfileTest {

    @BeforeClass
    public static void server() {
        // Started once for the class, before any test registers.
        StandInServer.startInProcess();
    }

    @Before
    public void freshUser() throws Exception {
        UserConfig.getInstance(RuntimeEnvironment.getApplication()).clear(RuntimeEnvironment.getApplication());
        V3_userConfig.getInstance(RuntimeEnvironment.getApplication()).clear(RuntimeEnvironment.getApplication());
        // ButterKnife's DebouncingOnClickListener keeps a static enabled flag that a click turns
        // off until a main-looper post turns it on again. Setting it back to true here keeps a
        // click left over from an earlier test from swallowing the first click of this one.
        java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
    }

    /** The next screen the activity starts, waiting for the server's answers. */
    private static Intent awaitNext(Activity activity) throws InterruptedException {
        Intent next = null;
        // Waits at most 500 rounds of 20 ms, about 10 s, and returns null if nothing started; the
        // caller's getComponent then throws.
        for (int i = 0; i < 500 && next == null; i++) {
            Thread.sleep(20);
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            next = Shadows.shadowOf(activity).getNextStartedActivity();
        }
        return next;
    }

    /** Drags a picker's ruler to the right by px, towards smaller values, and returns the value it shows. */
    private static int drag(SelectorView picker, float px) {
        View ruler = picker.findViewById(R.id.scale_view_weight);
        long now = SystemClock.uptimeMillis();
        // Down at x 100, a move to x 100 plus px, then up at the same place, all at y 10, with
        // event times 100 ms apart so the ruler reads them as one drag.
        ruler.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 100, 10, 0));
        ruler.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_MOVE, 100 + px, 10, 0));
        ruler.dispatchTouchEvent(MotionEvent.obtain(now, now + 200, MotionEvent.ACTION_UP, 100 + px, 10, 0));
        // Read after the up event, so it is the value the ruler settled on.
        return (int) picker.getTextNum();
    }

    @Test
    public void profileGoesUpAndTheDeviceListOpens() throws Exception {
        // 13700000000 plus nanoTime mod 10^8, which makes the phone number unique per run.
        String phone = String.valueOf(13700000000L + System.nanoTime() % 100000000L);
        Intent register = new Intent(RuntimeEnvironment.getApplication(), PhoneOrPasswordActivity.class)
                .putExtra("enter", 2).putExtra("phone", phone);
        ActivityController<PhoneOrPasswordActivity> password = Robolectric.buildActivity(PhoneOrPasswordActivity.class, register).setup();
        ((EditText) password.get().findViewById(R.id.phone_psw_edit)).setText("secret1");
        password.get().findViewById(R.id.phone_psw_ok).performClick();
        // The registration answer comes back off the main thread, so the next screen is waited
        // for.
        Intent next = awaitNext(password.get());
        assertEquals(InitWristbandActivity.class.getName(), next.getComponent().getClassName());

        ActivityController<InitWristbandActivity> init = Robolectric.buildActivity(InitWristbandActivity.class, next).setup();
        init.get().findViewById(R.id.init_bind_wristband).performClick();
        // Tapping bind starts the profile screen at once, so the intent is read without waiting.
        next = Shadows.shadowOf(init.get()).getNextStartedActivity();
        ActivityController<HealthPeronerActivity> profile = Robolectric.buildActivity(HealthPeronerActivity.class, next).setup();
        HealthPeronerActivity screen = profile.get();
        // Runs the tasks the profile screen posted while starting, before the first drag.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        // A 24 px drag is enough to bring the month under 6, and the assert needs no exact step
        // per pixel.
        int month = drag((SelectorView) screen.findViewById(R.id.person_select_month), 24);
        // The year is left where it starts and is read only to build the expected birthday.
        int year = (int) ((SelectorView) screen.findViewById(R.id.person_select_year)).getTextNum();
        assertTrue("month " + month, month < 6);
        // The first press moves from the birth page to the height page; the second press, below,
        // sends the profile and waits for the device list.
        screen.findViewById(R.id.person_init_btn).performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        // An 80 px drag lowers the height below 170.
        int height = drag((SelectorView) screen.findViewById(R.id.person_select_height), 80);
        assertTrue("height " + height, height < 170);
        screen.findViewById(R.id.person_init_btn).performClick();
        next = awaitNext(screen);
        assertEquals(DeviceList2Activity.class.getName(), next.getComponent().getClassName());

        // The server's base address comes from the healthy.server property, and the path is the
        // user service's path plus the uid stored at registration.
        String url = System.getProperty("healthy.server") + StandInServer.path(Constants.COMMON_42_UserService)
                + "user/profile?uid=" + UserConfig.getInstance().getNewUID();
        String answer = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute().body().string();
        JsonObject data = new JsonParser().parse(answer).getAsJsonObject().getAsJsonObject("data");
        assertEquals(height, data.get("height").getAsInt());
        // The expected birthday is year-month-01 with a two-digit month, e.g. year 1990 and month
        // 3 give "1990-03-01".
        assertEquals(String.format("%d-%02d-01", year, month), data.get("birthday").getAsString());
        // Controllers are torn down in the reverse order from which they were built.
        profile.pause().stop().destroy();
        init.pause().stop().destroy();
        password.pause().stop().destroy();
    }
}
