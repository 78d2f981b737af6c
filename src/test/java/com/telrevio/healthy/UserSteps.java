package com.telrevio.healthy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.telrevio.healthy.activity.register.RegisterManager;
import com.telrevio.healthy.moldel.UserConfig;
import com.telrevio.healthy.standin.StandInServer;
import com.telrevio.healthy.view.SelectorView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Steps the account tests share: time passing on the main looper, the next screen that a screen starts, and a new
 * account registered through the app's RegisterManager on the stand-in server (which leaves it signed in), and a new
 * user's main screen on its My tab, and the profile pages filled in.
 */
public class UserSteps {

    public static void idle(int rounds) throws InterruptedException {
        for (int i = 0; i < rounds; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    public static Intent next(Activity activity, Class<?> expected) throws InterruptedException {
        Intent next = null;
        for (int i = 0; i < 500 && next == null; i++) {
            idle(1);
            next = shadowOf(activity).getNextStartedActivity();
        }
        assertEquals(expected.getName(), next.getComponent().getClassName());
        return next;
    }

    public static long register(String phone) throws InterruptedException {
        AtomicInteger result = new AtomicInteger(Integer.MIN_VALUE);
        RegisterManager manager = new RegisterManager();
        manager.setOnPasswordListener(result::set);
        manager.phoneRegister(phone, "secret1");
        for (int i = 0; i < 500 && result.get() == Integer.MIN_VALUE; i++) {
            idle(1);
        }
        assertEquals(0, result.get());
        return UserConfig.getInstance().getNewUID();
    }

    /** A new account (a phone number from phoneBase on) with nobody signed in before, on the stand-in server. */
    public static long newUser(long phoneBase) throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        UserConfig.getInstance(app).clear(app);
        StandInServer.startInProcess();
        return register(String.valueOf(phoneBase + System.nanoTime() % 100000000L));
    }

    /** A new user's main screen, on its My tab. */
    public static ActivityController<MainActivity> myTabOfANewUser(long phoneBase) throws InterruptedException {
        newUser(phoneBase);
        ActivityController<MainActivity> screen = Robolectric.buildActivity(MainActivity.class).setup();
        screen.get().findViewById(R.id.buttom_my).performClick();
        idle(2);
        return screen;
    }

    /**
     * The two profile pages (HealthPeronerActivity) gone through as a user would, with the weight ruler moved to
     * halfKilograms when above 0 (the ruler counts half kilograms); the page has closed.
     */
    public static void profilePages(Activity person, int halfKilograms) throws InterruptedException {
        person.findViewById(R.id.person_init_btn).performClick();
        idle(2);
        if (halfKilograms > 0) {
            ((SelectorView) person.findViewById(R.id.person_select_weight)).onValueChange(halfKilograms);
        }
        person.findViewById(R.id.person_init_btn).performClick();
        for (int i = 0; i < 500 && !person.isFinishing(); i++) {
            idle(1);
        }
        assertTrue(person.isFinishing());
    }
}
