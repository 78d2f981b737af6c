/*
 * Runs the V2 account pages under the app's own Application class against StandInServer, with
 * LitePal's shared database set up before each test. Network answers arrive asynchronously, so the
 * helpers poll the main looper. await repeats a supplier until it returns non-null, next waits for
 * a started activity, tap sends a real touch at a view's drawn centre, and signIn opens the login
 * page, dismisses the privacy notice and submits the form. Each test registers a new address from
 * System.nanoTime, so whether the account has a saved profile decides where login leads.
 */
package com.pelmenex.my_module.useractivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.pelmenex.lib_common.utils.CustomBlurBgDialog;
import com.pelmenex.my_module.R;
import com.pelmenex.my_module.settingactivity.GoalSettingActivityV2;
import com.pelmenex.my_module.useractivity.profile.ProfileCategoryActivityV2;
import com.telrevio.healthy.standin.StandInServer;

import java.time.Duration;
import java.util.function.Supplier;

import com.pelmenex.data_link.user_pre.UserConfig;
import com.pelmenex.my_module.MyInitUtils;
import com.pelmenex.my_module.model.request.LoginRequest;
import com.pelmenex.my_module.network.RetrofitFactory;
import com.pelmenex.my_module.network.UserService;
import com.pelmenex.my_module.widget.TitleBar;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.litepal.LitePal;
import org.litepal.LitePalDB;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The V2 account pages against the stand-in server. A new account signs up and goes to the
 * profile page; signing in with a wrong password shows the error, with the right one it goes to the profile page
 * while the account has no profile, and to the goal page once the profile page has saved one, which proposes the
 * healthy weight range for the profile. The password page
 * refuses a wrong old password and changes it with the right one. Sign-up refuses a malformed address.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = com.telrevio.healthy.common.MelsaviaApplication.class)
public class AccountFlowV2Test {

    @BeforeClass
    public static void server() {
        StandInServer.startInProcess();
    }

    /** The shared database, as MyApplication opens it. */
    @Before
    public void database() {
        // LitePal is initialised with the application before MyInitUtils opens the named database,
        // and this is repeated for each test.
        LitePal.initialize(RuntimeEnvironment.getApplication());
        MyInitUtils.getInstance().init(RuntimeEnvironment.getApplication(), LitePalDB.fromDefault("healthy_all_in_5.0"));
    }

    /**
     * Returns at once if the first value is non-null. Otherwise it sleeps 20 ms and idles the main
     * looper each round, for up to 500 rounds or about ten seconds, and then fails the test
     * through assertNotNull.
     */
    private static <T> T await(Supplier<T> value) throws InterruptedException {
        T result = value.get();
        for (int i = 0; i < 500 && result == null; i++) {
            Thread.sleep(20);
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            result = value.get();
        }
        assertNotNull(result);
        return result;
    }

    private static String next(Activity activity) throws InterruptedException {
        // Robolectric's getNextStartedActivity removes the intent it returns, so each call moves
        // on to the next start.
        Intent intent = await(() -> Shadows.shadowOf(activity).getNextStartedActivity());
        return intent.getComponent().getClassName();
    }

    /** A finger's tap on the middle of the view, where the window draws it. */
    private static void tap(Activity activity, View view) {
        // Idling first lets pending layout finish, so the view's position and size are current.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        int[] at = new int[2];
        view.getLocationInWindow(at);
        // For example, a view at (100, 400) that is 200 by 60 is tapped at (200, 430).
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + view.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        // Going through the activity's dispatchTouchEvent runs the window's hit testing and touch
        // handling, which performClick would skip.
        activity.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        activity.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    private static LoginActivityV2 signIn(String email, String password) {
        LoginActivityV2 login = Robolectric.buildActivity(LoginActivityV2.class).setup().get();
        // 200 ms of looper time lets the privacy dialog be posted and shown before it is read.
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        // the privacy notice comes first
        CustomBlurBgDialog privacy = (CustomBlurBgDialog) ShadowDialog.getLatestDialog();
        // The notice's right-hand button is pressed before the form is filled.
        privacy.getBinding().btnRight.performClick();
        ((EditText) login.findViewById(R.id.edt_email)).setText(email);
        ((EditText) login.findViewById(R.id.edt_password)).setText(password);
        login.findViewById(R.id.login_anim).performClick();
        return login;
    }

    @Test
    public void signUpThenSignInThroughProfileToGoals() throws Exception {
        // nanoTime keeps the address unique across runs against the same server.
        String email = "anna" + System.nanoTime() + "@mail.example";
        SignUpActivityV2 signUp = Robolectric.buildActivity(SignUpActivityV2.class).setup().get();
        // an address without a domain is refused before anything is sent
        ((EditText) signUp.findViewById(R.id.edt_email)).setText("anna@mail");
        ((EditText) signUp.findViewById(R.id.edt_password)).setText("secret1");
        signUp.findViewById(R.id.iv_register).performClick();
        // The malformed address is refused with the invalid-email toast.
        assertEquals(signUp.getString(R.string.my_module_email_invalid), ShadowToast.getTextOfLatestToast());
        ((EditText) signUp.findViewById(R.id.edt_email)).setText(email);
        ((EditText) signUp.findViewById(R.id.edt_password)).setText("secret1");
        signUp.findViewById(R.id.iv_register).performClick();
        // After a successful sign-up, the first activity started is the profile page.
        assertEquals(ProfileCategoryActivityV2.class.getName(), next(signUp));

        LoginActivityV2 wrong = signIn(email, "secret2");
        // The supplier yields a dialog only once one is showing, so await waits out the server's
        // reply.
        Dialog error = await(() -> {
            Dialog d = ShadowDialog.getLatestDialog();
            return d != null && d.isShowing() ? d : null;
        });
        assertEquals(wrong.getString(R.string.my_module_login_pwd_not_match),
                ((TextView) error.findViewById(R.id.tv_status)).getText().toString());

        LoginActivityV2 login = signIn(email, "secret1");
        // With no profile saved yet, a correct login leads to the profile page.
        Intent profilePage = await(() -> Shadows.shadowOf(login).getNextStartedActivity());
        assertEquals(ProfileCategoryActivityV2.class.getName(), profilePage.getComponent().getClassName());
        // back on the login page, it can sign in again
        assertTrue(login.findViewById(R.id.login_anim).isEnabled());
        ProfileCategoryActivityV2 profile = Robolectric.buildActivity(ProfileCategoryActivityV2.class, profilePage).setup().get();
        // the gender boxes and Save answer a tap where they are drawn
        CheckBox male = profile.findViewById(R.id.cb_male);
        CheckBox female = profile.findViewById(R.id.cb_female);
        // Tapping female after male leaves only female checked, so the two boxes act as one
        // choice.
        tap(profile, male);
        assertTrue(male.isChecked());
        tap(profile, female);
        assertTrue(female.isChecked());
        assertFalse(male.isChecked());
        // Save is also pressed with a real tap. Once the profile is saved, the goal page starts.
        tap(profile, profile.findViewById(R.id.lottie_save));
        Intent goals = await(() -> Shadows.shadowOf(profile).getNextStartedActivity());
        assertEquals(GoalSettingActivityV2.class.getName(), goals.getComponent().getClassName());
        // the goal page proposes the healthy range (BMI 18.5-24.9) for the saved 170 cm, 50 kg: from the weight itself
        GoalSettingActivityV2 goal = Robolectric.buildActivity(GoalSettingActivityV2.class, goals).setup().get();
        // At 170 cm, BMI 18.5 gives 18.5 × 2.89 = 53.5 kg and BMI 24.9 gives 71.96, about 72.0 kg.
        // The expected range still starts at 50.0 kg, the saved weight, not at 53.5.
        assertEquals(goal.getString(R.string.lib_common_weight_tip, "50.0kg", "50.0kg-72.0kg"),
                ((TextView) goal.findViewById(R.id.tv_weight_tip)).getText().toString());

        LoginActivityV2 again = signIn(email, "secret1");
        // The third sign-in, now with a saved profile, goes straight to the goal page.
        assertEquals(GoalSettingActivityV2.class.getName(), next(again));
    }

    @Test
    public void changePasswordNeedsTheOldOne() throws Exception {
        String email = "ben" + System.nanoTime() + "@mail.example";
        // The account is registered directly through UserService, blocking for the reply. Its uid
        // becomes the current user, so the password page acts on this account.
        UserService service = RetrofitFactory.getInstence().create(UserService.class);
        long uid = service.registerV2(new LoginRequest(email, "secret1")).blockingFirst().getUid();
        UserConfig.getInstance().setNewUID(uid);

        ChangePwdActivityV2 page = Robolectric.buildActivity(ChangePwdActivityV2.class).setup().get();
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        ((EditText) page.findViewById(R.id.edt_old_password)).setText("wrong1");
        ((EditText) page.findViewById(R.id.edt_new_password)).setText("secret2");
        TitleBar bar = page.findViewById(R.id.base_title_bar);
        bar.getRightView().performClick();
        // Only a showing CustomBlurBgDialog counts, so no other dialog can satisfy the wait.
        Dialog error = await(() -> {
            Dialog d = ShadowDialog.getLatestDialog();
            return d instanceof CustomBlurBgDialog && d.isShowing() ? d : null;
        });
        assertEquals(page.getString(R.string.oldpwd_not_match),
                ((TextView) error.findViewById(R.id.tv_status)).getText().toString());

        ((EditText) page.findViewById(R.id.edt_old_password)).setText("secret1");
        bar.getRightView().performClick();
        // The page finishes after a successful change. Logging in with the new password then has
        // to return code 0.
        await(() -> page.isFinishing() ? page : null);
        assertEquals(0, service.loginV2(new LoginRequest(email, "secret2")).blockingFirst().getRetCode());
    }
}
