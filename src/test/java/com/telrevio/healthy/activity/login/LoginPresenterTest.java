package com.telrevio.healthy.activity.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import android.os.Looper;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import com.telrevio.healthy.MainActivity;
import com.telrevio.healthy.R;

import com.telrevio.healthy.activity.InitWristbandActivity;
import com.telrevio.healthy.activity.common.ServerConstant;
import com.telrevio.healthy.moldel.eventbus.FinishEvent;
import com.telrevio.healthy.activity.register.RegisterManager;
import com.telrevio.healthy.homepage_4.task_home.HomePageFragment1;
import com.telrevio.healthy.moldel.UserConfig;
import com.telrevio.healthy.moldel.version_3.userconfig.V3_userConfig;
import com.telrevio.healthy.standin.StandInServer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/**
 * The login screen (Login_activity, its presenter LoginPresenterImpl over LoginManagerImpl) against the
 * stand-in server, on to the main screen's home tab, and WeChat sign-in on the same screen.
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

    /** A logged-out user, and ButterKnife's click gate open (a test that did not idle may leave it shut). */
    @Before
    public void loggedOut() throws Exception {
        UserConfig.getInstance(RuntimeEnvironment.getApplication()).clear(RuntimeEnvironment.getApplication());
        V3_userConfig.getInstance(RuntimeEnvironment.getApplication()).clear(RuntimeEnvironment.getApplication());
        java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
    }

    private static void await(List<?> results, int size) throws InterruptedException {
        for (int i = 0; i < 500 && results.size() < size; i++) {
            Thread.sleep(20);
            Shadows.shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** A registered account: a wrong password keeps the login screen, the right one opens the home tab. */
    @Test
    public void wrongPasswordStaysAndTheRightOneOpensTheHomeTab() throws Exception {
        String phone = String.valueOf(13900000000L + System.nanoTime() % 100000000L);
        register(phone);

        ActivityController<Login_activity> login = Robolectric.buildActivity(Login_activity.class).setup();
        ((EditText) login.get().findViewById(R.id.edit_login_email)).setText(phone);
        ((EditText) login.get().findViewById(R.id.edit_login_password)).setText("wrong1");
        login.get().findViewById(R.id.login_login).performClick();
        Intent next = awaitNext(login.get(), 2000);
        assertNull(next);
        assertFalse(login.get().isFinishing());

        ((EditText) login.get().findViewById(R.id.edit_login_password)).setText("secret1");
        login.get().findViewById(R.id.login_login).performClick();
        next = awaitNext(login.get(), 10000);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, next).setup();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        boolean shown = false;
        for (Fragment f : main.get().getSupportFragmentManager().getFragments()) {
            shown |= f instanceof HomePageFragment1 && f.isResumed() && f.getView().isShown();
        }
        assertTrue(shown);
        main.pause().stop().destroy();
        login.pause().stop().destroy();
    }

    /** Registers the phone number with the password secret1 through the app's register manager. */
    private static void register(String phone) throws InterruptedException {
        final List<Integer> registered = new ArrayList<>();
        RegisterManager manager = new RegisterManager();
        manager.setOnPasswordListener(registered::add);
        manager.phoneRegister(phone, "secret1");
        await(registered, 1);
        assertEquals(Integer.valueOf(0), registered.get(0));
    }

    /** The next screen the activity starts, waiting up to millis for the server's answers. */
    private static Intent awaitNext(Activity activity, long millis) throws InterruptedException {
        Intent next = null;
        for (long i = 0; i < millis / 20 && next == null; i++) {
            Thread.sleep(20);
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            next = Shadows.shadowOf(activity).getNextStartedActivity();
        }
        return next;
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

    /** A WeChat sign-in that the server refuses leaves no trace: a password login after it on the same screen goes home. */
    @Test
    public void aPasswordLoginAfterAFailedWeChatSignInGoesHome() throws Exception {
        String phone = String.valueOf(13700000000L + System.nanoTime() % 100000000L);
        register(phone);
        Screen screen = new Screen();
        LoginPresenterImpl presenter = new LoginPresenterImpl(RuntimeEnvironment.getApplication(), screen);
        presenter.oauthValidateCredentials("", 3, "token1");
        await(screen.results, 1);
        presenter.validateCredentials(phone, "secret1", PHONE);
        await(screen.results, 2);
        assertEquals(2, screen.results.size());
        assertEquals(Integer.valueOf(0), screen.results.get(1));
    }

    /**
     * Without WeChat on the phone the WeChat button only says so; WeChat's answer (as WXEntryActivity hands it on)
     * signs a new user in, who goes on to the band set-up.
     */
    @Test
    public void weChatSignInOfANewUserOpensTheBandSetUp() throws Exception {
        ActivityController<Login_activity> login = Robolectric.buildActivity(Login_activity.class).setup();
        login.get().findViewById(R.id.ohterlogin_weichat).performClick();
        assertEquals(login.get().getString(R.string.wx_uninstalled), ShadowToast.getTextOfLatestToast());

        V3_userConfig.getInstance().setLoginType("wx");
        HashMap<String, Object> answer = new HashMap<>();
        answer.put("enType", 2);
        answer.put("openid", "wx" + System.nanoTime());
        answer.put("token", "token1");
        answer.put("nick", "Wei");
        answer.put("headurl", "");
        answer.put("gender", 1);
        FinishEvent event = new FinishEvent();
        event.setmMaps(answer);
        de.greenrobot.event.EventBus.getDefault().post(event);
        Intent next = awaitNext(login.get(), 10000);
        assertEquals(InitWristbandActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(V3_userConfig.getInstance().isLogin());
        login.pause().stop().destroy();
    }
}
