package com.telrevio.healthy.activity.register;

import static org.junit.Assert.assertEquals;

import android.os.Looper;

import com.telrevio.healthy.activity.common.ServerConstant;
import com.telrevio.healthy.activity.login.LoginManagerImpl;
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
 * Job 5: a forgotten password is reset by phone (RegisterManager.phoneResetPsw, as PhoneOrPasswordActivity does
 * with enter 1); afterwards only the new password logs in.
 */
@RunWith(RobolectricTestRunner.class)
public class PasswordResetTest {

    private static final int NONE = Integer.MIN_VALUE;

    @BeforeClass
    public static void server() {
        StandInServer.startInProcess();
    }

    private static int await(AtomicInteger result) throws InterruptedException {
        for (int i = 0; i < 500 && result.get() == NONE; i++) {
            Thread.sleep(20);
            Shadows.shadowOf(Looper.getMainLooper()).idle();
        }
        return result.get();
    }

    private static int login(String phone, String password) throws InterruptedException {
        AtomicInteger result = new AtomicInteger(NONE);
        new LoginManagerImpl().login(RuntimeEnvironment.getApplication(), phone, password, 1, result::set);
        return await(result);
    }

    @Test
    public void resetPasswordReplacesTheOldOne() throws Exception {
        UserConfig.getInstance(RuntimeEnvironment.getApplication());
        String phone = String.valueOf(13700000000L + System.nanoTime() % 100000000L);
        AtomicInteger result = new AtomicInteger(NONE);
        RegisterManager manager = new RegisterManager();
        manager.setOnPasswordListener(result::set);
        manager.phoneResetPsw(phone, "newpass1");
        assertEquals(ServerConstant.ServerErrorCode.UserNoExists, await(result));

        result.set(NONE);
        manager.phoneRegister(phone, "oldpass1");
        assertEquals(0, await(result));
        result.set(NONE);
        manager.phoneResetPsw(phone, "newpass1");
        assertEquals(0, await(result));

        assertEquals(ServerConstant.ServerErrorCode.PasswordOrUserNameNotMatch, login(phone, "oldpass1"));
        assertEquals(0, login(phone, "newpass1"));
    }
}
