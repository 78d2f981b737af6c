package com.telrevio.healthy.activity;

import static org.junit.Assert.assertEquals;

import android.os.Looper;
import android.widget.EditText;

import com.telrevio.healthy.R;
import com.telrevio.healthy.activity.login.LoginManagerImpl;
import com.telrevio.healthy.activity.register.RegisterManager;
import com.telrevio.healthy.common.MelsaviaApplication;
import com.telrevio.healthy.moldel.UserConfig;
import com.telrevio.healthy.standin.StandInServer;

import java.util.concurrent.atomic.AtomicInteger;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/**
 * Job 10: changing the password on the settings' password screen; afterwards the new password logs in.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = MelsaviaApplication.class)
public class ModifyPasswordActivityTest {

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
    public void newPasswordLogsIn() throws Exception {
        UserConfig.getInstance(RuntimeEnvironment.getApplication());
        String phone = String.valueOf(13500000000L + System.nanoTime() % 100000000L);
        AtomicInteger registered = new AtomicInteger(NONE);
        RegisterManager manager = new RegisterManager();
        manager.setOnPasswordListener(registered::set);
        manager.phoneRegister(phone, "oldpass1");
        assertEquals(0, await(registered));
        assertEquals(0, login(phone, "oldpass1"));
        UserConfig.getInstance().setPassword("oldpass1");

        ModifyPasswordActivity activity = Robolectric.buildActivity(ModifyPasswordActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.phone_psw_edit_one)).setText("oldpass1");
        ((EditText) activity.findViewById(R.id.phone_psw_edit_two)).setText("newpass1");
        activity.findViewById(R.id.phone_psw_ok).performClick();
        for (int i = 0; i < 500 && ShadowToast.getLatestToast() == null; i++) {
            Thread.sleep(20);
            Shadows.shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(activity.getString(R.string.found_password_validate_4), ShadowToast.getTextOfLatestToast());
        assertEquals(0, login(phone, "newpass1"));
    }
}
