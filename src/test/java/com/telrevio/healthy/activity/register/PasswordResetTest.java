/*
 * Exercises phone registration, password reset and login against the in-process server that
 * StandInServer starts once for the class, through RegisterManager, LoginManagerImpl and the login
 * screen's pages. Manager calls report a result code through a listener into an AtomicInteger,
 * which await polls while running the main looper. Page flows are followed by reading each
 * activity's next started Intent and opening the page it names. Each test builds a fresh phone
 * number from System.nanoTime, so earlier runs are unlikely to have registered it.
 */
package com.telrevio.healthy.activity.register;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.telrevio.healthy.R;
import com.telrevio.healthy.activity.FindPasswordTwoLineActivity;
import com.telrevio.healthy.activity.PhoneOrEmailActivity;
import com.telrevio.healthy.activity.VerificationActivity;
import com.telrevio.healthy.activity.login.Login_activity;

import com.telrevio.healthy.activity.common.ServerConstant;
import com.telrevio.healthy.activity.login.LoginManagerImpl;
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
import org.robolectric.shadows.ShadowToast;

/**
 * A forgotten password is reset by phone (RegisterManager.phoneResetPsw, as PhoneOrPasswordActivity does
 * with enter 1); afterwards only the new password logs in. Registration and password reset from the login screen: the phone page
 * checks the number with the server before the SMS code page (the SMS service stand-in sends no code).
 */
@RunWith(RobolectricTestRunner.class)
public class PasswordResetTest {

    /**
     * Marks that no callback has come yet, distinct from every real code including 0 for success,
     * so await can tell a pending call from a finished one.
     */
    private static final int NONE = Integer.MIN_VALUE;

    @BeforeClass
    public static void server() {
        StandInServer.startInProcess();
    }

    /**
     * Polls up to 500 times with 20 ms sleeps, about 10 seconds, idling the main looper each turn
     * so callbacks posted to it run; on timeout it returns NONE, which then fails the caller's
     * assertEquals.
     */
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
        // Example: a nanoTime ending in 12345678 gives 13712345678, an 11-digit number in the 137
        // range.
        String phone = String.valueOf(13700000000L + System.nanoTime() % 100000000L);
        AtomicInteger result = new AtomicInteger(NONE);
        RegisterManager manager = new RegisterManager();
        manager.setOnPasswordListener(result::set);
        manager.phoneResetPsw(phone, "newpass1");
        // The reset comes first, while the number has no account, so the server must refuse it.
        assertEquals(ServerConstant.ServerErrorCode.UserNoExists, await(result));

        // Cleared before each reuse, otherwise await would return the previous call's code at
        // once.
        result.set(NONE);
        manager.phoneRegister(phone, "oldpass1");
        assertEquals(0, await(result));
        result.set(NONE);
        manager.phoneResetPsw(phone, "newpass1");
        assertEquals(0, await(result));

        assertEquals(ServerConstant.ServerErrorCode.PasswordOrUserNameNotMatch, login(phone, "oldpass1"));
        assertEquals(0, login(phone, "newpass1"));
    }

    /**
     * Polls like await for the activity's next started Intent; each getNextStartedActivity call
     * consumes one, so a later call sees only newer starts. If none arrives, next stays null and
     * the check on it throws, failing the test.
     */
    private static Intent next(Activity activity, Class<?> expected) throws InterruptedException {
        Intent next = null;
        for (int i = 0; i < 500 && next == null; i++) {
            Thread.sleep(20);
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            next = Shadows.shadowOf(activity).getNextStartedActivity();
        }
        assertEquals(expected.getName(), next.getComponent().getClassName());
        return next;
    }

    /** Types the phone on the phone page, sends it and waits for the server's answer. */
    private static void send(Activity page, String phone) throws Exception {
        // Reaches butterknife's static debounce flag, which a click clears until a posted reset
        // runs; forcing it true lets this click through even right after an earlier one.
        java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
        ShadowToast.reset();
        ((EditText) page.findViewById(R.id.phone_email_edit)).setText(phone);
        page.findViewById(R.id.phone_email_ok).performClick();
        // Waits until the OK button is enabled again, taken here as the end of the server round
        // trip.
        for (int i = 0; i < 500 && !page.findViewById(R.id.phone_email_ok).isEnabled(); i++) {
            Thread.sleep(20);
            Shadows.shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void loginScreenPagesAskForAnAccountToResetAndNoneToRegister() throws Exception {
        // This number is registered below, while the next number up stays unregistered for the
        // cases that need an unknown account.
        String phone = String.valueOf(13200000000L + System.nanoTime() % 100000000L);
        AtomicInteger result = new AtomicInteger(NONE);
        RegisterManager manager = new RegisterManager();
        manager.setOnPasswordListener(result::set);
        manager.phoneRegister(phone, "secret1");
        assertEquals(0, await(result));
        String other = String.valueOf(Long.parseLong(phone) + 1);

        Login_activity login = Robolectric.buildActivity(Login_activity.class).setup().get();
        login.findViewById(R.id.login_to_forgetpassword).performClick();
        Activity find = Robolectric.buildActivity(FindPasswordTwoLineActivity.class, next(login, FindPasswordTwoLineActivity.class)).setup().get();
        find.findViewById(R.id.lin_phone_find).performClick();
        Activity reset = Robolectric.buildActivity(PhoneOrEmailActivity.class, next(find, PhoneOrEmailActivity.class)).setup().get();
        // The same page is sent twice: the unknown number must stay on the page with a toast
        // before the registered one moves on.
        send(reset, other);
        assertEquals(reset.getString(R.string.message_login_not_exists), ShadowToast.getTextOfLatestToast());
        send(reset, phone);
        Intent code = next(reset, VerificationActivity.class);
        assertEquals(phone, code.getStringExtra("phone"));
        assertEquals(1, code.getIntExtra("enter", 0));

        // Back on the same login activity; next already consumed its earlier start, so the next
        // call finds the register page.
        login.findViewById(R.id.login_to_register).performClick();
        Activity register = Robolectric.buildActivity(PhoneOrEmailActivity.class, next(login, PhoneOrEmailActivity.class)).setup().get();
        // Register mirrors reset: the registered number is refused and the unknown one moves on,
        // with enter 2.
        send(register, phone);
        assertEquals(register.getString(R.string.activity_user_exist), ShadowToast.getTextOfLatestToast());
        send(register, other);
        code = next(register, VerificationActivity.class);
        assertEquals(other, code.getStringExtra("phone"));
        assertEquals(2, code.getIntExtra("enter", 0));
    }
}
