package com.telrevio.healthy;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.telrevio.healthy.activity.register.RegisterManager;
import com.telrevio.healthy.moldel.UserConfig;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Steps the account tests share: time passing on the main looper, the next screen that a screen starts, and a new
 * account registered through the app's RegisterManager on the stand-in server (which leaves it signed in).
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
}
