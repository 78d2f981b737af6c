package com.telrevio.healthy.activity.login;

import static org.junit.Assert.assertEquals;

import android.os.Looper;

import com.telrevio.healthy.activity.common.ServerConstant;
import com.telrevio.healthy.activity.register.RegisterManager;
import com.telrevio.healthy.moldel.UserConfig;
import com.telrevio.healthy.standin.StandInServer;

import java.util.ArrayList;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

/**
 * Job 2: the login screen's presenter (LoginPresenterImpl over LoginManagerImpl) against the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginPresenterTest {

    /** Login_activity's PHONE_LOGIN and EMAIL_LOGIN. */
    private static final int PHONE = 1;
    private static final int EMAIL = 2;

    /** What the presenter told the login screen: an error code, or 0 for "go home". */
    private static class Screen implements LoginView {
        final List<Integer> results = new ArrayList<>();

        public void hideProgress() {
        }

        public void showProgress() {
        }

        public void oauthLoginType(int type) {
        }

        public void navigateToHome() {
            results.add(0);
        }

        public void loginError(int errorCode) {
            results.add(errorCode);
        }
    }

    @BeforeClass
    public static void server() {
        StandInServer.startInProcess();
    }

    private static void await(List<?> results, int size) throws InterruptedException {
        for (int i = 0; i < 500 && results.size() < size; i++) {
            Thread.sleep(20);
            Shadows.shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void wrongPasswordIsReportedAndTheRightOneGoesHome() throws Exception {
        UserConfig.getInstance(RuntimeEnvironment.getApplication());
        String phone = String.valueOf(13900000000L + System.nanoTime() % 100000000L);
        final List<Integer> registered = new ArrayList<>();
        RegisterManager manager = new RegisterManager();
        manager.setOnPasswordListener(registered::add);
        manager.phoneRegister(phone, "secret1");
        await(registered, 1);
        assertEquals(Integer.valueOf(0), registered.get(0));

        Screen screen = new Screen();
        LoginPresenterImpl presenter = new LoginPresenterImpl(RuntimeEnvironment.getApplication(), screen);
        presenter.validateCredentials(phone, "wrong1", PHONE);
        await(screen.results, 1);
        presenter.validateCredentials(phone, "secret1", PHONE);
        await(screen.results, 2);
        assertEquals(ServerConstant.ServerErrorCode.PasswordOrUserNameNotMatch, (int) screen.results.get(0));
        assertEquals(0, (int) screen.results.get(1));
    }

    @Test
    public void inputIsCheckedBeforeAnyRequest() {
        Screen screen = new Screen();
        LoginPresenterImpl presenter = new LoginPresenterImpl(RuntimeEnvironment.getApplication(), screen);
        presenter.validateCredentials("", "secret1", PHONE);
        presenter.validateCredentials("someone", "secret1", PHONE);
        presenter.validateCredentials("someone@example.com", "", EMAIL);
        assertEquals(LoginPresenterImpl.USERNAME_NULL, (int) screen.results.get(0));
        assertEquals(LoginPresenterImpl.NOT_EMAIL, (int) screen.results.get(1));
        assertEquals(LoginPresenterImpl.PASSWORD_NULL, (int) screen.results.get(2));
        assertEquals(3, screen.results.size());
    }
}
