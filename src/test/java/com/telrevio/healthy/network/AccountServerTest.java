/*
 * Runs sign-up and sign-in through RegisterManager and LoginManagerImpl against StandInServer,
 * which is started once for the class. Both managers answer through a listener that the test
 * points at an AtomicInteger. await then runs the main looper until a code arrives. A fresh phone
 * number per run keeps the first registration from meeting an existing account.
 */
package com.telrevio.healthy.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.os.Looper;

import com.telrevio.healthy.activity.common.ServerConstant;
import com.telrevio.healthy.activity.login.LoginManagerImpl;
import com.telrevio.healthy.activity.register.RegisterManager;
import com.telrevio.healthy.moldel.UserConfig;
import com.telrevio.healthy.standin.StandInServer;

import java.util.concurrent.atomic.AtomicInteger;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

/**
 * Sign-up and sign-in through the app's own network code (RegisterManager and LoginManagerImpl over APIFactory)
 * against the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountServerTest {

    /**
     * Marks "no answer yet"; await keeps looping while the result still holds it.
     */
    private static final int NONE = Integer.MIN_VALUE;

    @BeforeClass
    public static void server() {
        StandInServer.startInProcess();
    }

    /** Runs the main looper until the answer has come (Retrofit calls back on it). */
    private static int await(AtomicInteger result) throws InterruptedException {
        // Up to 500 rounds of 20 ms, about 10 s. Each round idles the main looper so a callback
        // posted there can set the result. On timeout NONE is returned and the caller's
        // assertEquals fails.
        for (int i = 0; i < 500 && result.get() == NONE; i++) {
            Thread.sleep(20);
            Shadows.shadowOf(Looper.getMainLooper()).idle();
        }
        return result.get();
    }

    private static int register(String phone, String password) throws InterruptedException {
        final AtomicInteger result = new AtomicInteger(NONE);
        RegisterManager manager = new RegisterManager();
        // The listener receives the server's result code as an int.
        manager.setOnPasswordListener(result::set);
        manager.phoneRegister(phone, password);
        return await(result);
    }

    private static int login(String phone, String password) throws InterruptedException {
        final AtomicInteger result = new AtomicInteger(NONE);
        new LoginManagerImpl().login(RuntimeEnvironment.getApplication(), phone, password, 1, result::set);
        return await(result);
    }

    @Test
    public void newAccountSignsInAndWrongPasswordIsRefused() throws Exception {
        // Builds the UserConfig singleton with the application context before the no-argument
        // getInstance calls below.
        UserConfig.getInstance(RuntimeEnvironment.getApplication());
        // Adds the last eight digits of nanoTime to 13800000000; for example 123456789 % 100000000
        // = 23456789 gives 13823456789, an 11-digit number unlikely to repeat across runs.
        String phone = String.valueOf(13800000000L + System.nanoTime() % 100000000L);
        assertEquals(ServerConstant.ServerErrorCode.SUCCESS, register(phone, "secret1"));
        // A successful registration leaves the new account's uid in UserConfig.
        long uid = UserConfig.getInstance().getNewUID();
        assertNotEquals(0, uid);

        // Zeroing the uid means the next assert only passes if login writes the uid back.
        UserConfig.getInstance().setNewUID(0);
        assertEquals(ServerConstant.ServerErrorCode.SUCCESS, login(phone, "secret1"));
        assertEquals(uid, UserConfig.getInstance().getNewUID());

        // The wrong password gives PasswordOrUserNameNotMatch, and registering the same phone
        // again gives UserAlreadyExist.
        assertEquals(ServerConstant.ServerErrorCode.PasswordOrUserNameNotMatch, login(phone, "wrong"));
        assertEquals(ServerConstant.ServerErrorCode.UserAlreadyExist, register(phone, "other"));
    }
}
