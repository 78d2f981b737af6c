/*
 * Runs the forum sign-up with Robolectric against the in-process server started once for the
 * class. The first test lets the my tab learn that the user has no forum account, follows the
 * forum row to the sign-up screen, and then has a second user try the same name. The second test
 * signs up two qq-type users and compares the passwords in their saved accounts. The state shared
 * between steps is the V3_userConfig singleton, whose Discuz bind value the tests read and set: 2
 * before an account exists, 1 after sign-up.
 */
package com.telrevio.healthy.activity.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static com.telrevio.healthy.UserSteps.idle;
import static com.telrevio.healthy.UserSteps.register;

import android.content.Intent;
import android.widget.EditText;

import com.telrevio.healthy.MainActivity;
import com.telrevio.healthy.R;
import com.telrevio.healthy.activity.my.bbs.BBSRegisterActivity;
import com.telrevio.healthy.common.MelsaviaApplication;
import com.telrevio.healthy.moldel.UserConfig;
import com.telrevio.healthy.moldel.version_3.userconfig.V3_userConfig;
import com.telrevio.healthy.network.respPojo.pojo.bbs.BBSAccount;
import com.google.gson.Gson;
import com.telrevio.healthy.standin.StandInServer;


import org.junit.BeforeClass;
import org.litepal.LitePal;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/**
 * The forum account: a user without a forum account taps the my tab's forum row and signs up on the sign-up screen it opens;
 * the account is bound and the forum opens. A second user can't take the same forum name. Two QQ users (no app
 * password) each get a forum password of their own.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = MelsaviaApplication.class)
public class ForumSignUpTest {

    @BeforeClass
    public static void server() {
        // The server is started before any test, so register and the screens' requests have a
        // server to reach.
        StandInServer.startInProcess();
    }

    @Test
    public void signUpBindsTheForumAccountAndOpensTheForum() throws Exception {
        LitePal.initialize(RuntimeEnvironment.getApplication());
        UserConfig.getInstance(RuntimeEnvironment.getApplication());
        V3_userConfig.getInstance(RuntimeEnvironment.getApplication()).clear(RuntimeEnvironment.getApplication());
        // nanoTime modulo 10,000,000, times ten, gives a number ending in 0, so base and base + 1
        // are two fresh numbers for this run. For example, 1234567 gives 13812345670 and the name
        // runner45670.
        long base = 13800000000L + System.nanoTime() % 10000000L * 10;
        String name = "runner" + base % 100000;
        register(String.valueOf(base));
        V3_userConfig.getInstance(RuntimeEnvironment.getApplication()).setLoginType("other");

        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions( // as the user allowed before
                android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_COARSE_LOCATION);
        // the my tab asks the server for the user's forum account (none yet); its forum row then opens the sign-up
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        main.get().findViewById(R.id.buttom_my).performClick();
        // Waits up to 500 rounds for the my tab's server answer to set the bind value to 2. Only
        // then does the forum row open the sign-up screen.
        for (int i = 0; i < 500 && V3_userConfig.getInstance().getDiscuzBind() != 2; i++) {
            idle(1);
        }
        main.get().findViewById(R.id.discuz_bbs_1).performClick();
        Intent open = Shadows.shadowOf(main.get()).getNextStartedActivity();
        assertEquals(BBSRegisterActivity.class.getName(), open.getComponent().getClassName());
        BBSRegisterActivity signUp = Robolectric.buildActivity(BBSRegisterActivity.class, open).setup().get();
        ((EditText) signUp.findViewById(R.id.bbs_userName)).setText(name);
        signUp.findViewById(R.id.toBBS_button).performClick();
        // Sign-up answers asynchronously, so this polls for a started activity. If none starts,
        // next stays null and the assert below throws.
        Intent next = null;
        for (int i = 0; i < 500 && next == null; i++) {
            idle(1);
            next = Shadows.shadowOf(signUp).getNextStartedActivity();
        }
        assertEquals(BBSActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(1, V3_userConfig.getInstance().getDiscuzBind());
        main.pause().stop().destroy();

        register(String.valueOf(base + 1));
        // Setting the bind value to 2 directly puts the second user in the no-account state
        // without going through the my tab.
        V3_userConfig.getInstance().setDiscuzBind(2);
        BBSRegisterActivity second = Robolectric.setupActivity(BBSRegisterActivity.class);
        ((EditText) second.findViewById(R.id.bbs_userName)).setText(name);
        second.findViewById(R.id.toBBS_button).performClick();
        // Runs a fixed 50 rounds because refusal gives no signal to wait for. The name is taken,
        // so no screen may start and the bind value must stay 2.
        for (int i = 0; i < 50; i++) {
            idle(1);
        }
        assertEquals(null, Shadows.shadowOf(second).getNextStartedActivity());
        assertEquals(2, V3_userConfig.getInstance().getDiscuzBind());
    }

    @Test
    public void qqUsersGetForumPasswordsOfTheirOwn() throws Exception {
        LitePal.initialize(RuntimeEnvironment.getApplication());
        UserConfig.getInstance(RuntimeEnvironment.getApplication());
        // Uses the same number scheme with another prefix. Clearing the config at the top of each
        // round keeps the first user's saved account out of the second round.
        long base = 13900000000L + System.nanoTime() % 10000000L * 10;
        String[] passwords = new String[2];
        for (int n = 0; n < 2; n++) {
            V3_userConfig.getInstance(RuntimeEnvironment.getApplication()).clear(RuntimeEnvironment.getApplication());
            register(String.valueOf(base + n));
            V3_userConfig.getInstance().setLoginType("qq");
            V3_userConfig.getInstance().setDiscuzBind(2);
            BBSRegisterActivity signUp = Robolectric.setupActivity(BBSRegisterActivity.class);
            ((EditText) signUp.findViewById(R.id.bbs_userName)).setText("qq" + (base + n) % 100000);
            signUp.findViewById(R.id.toBBS_button).performClick();
            for (int i = 0; i < 500 && V3_userConfig.getInstance().getDiscuzBind() != 1; i++) {
                idle(1);
            }
            assertEquals(1, V3_userConfig.getInstance().getDiscuzBind());
            // The saved account is JSON, which Gson reads back as a BBSAccount to get the
            // password.
            passwords[n] = new Gson().fromJson(V3_userConfig.getInstance().getBbsAccount(), BBSAccount.class).getPassword();
        }
        assertNotEquals(passwords[0], passwords[1]);
    }
}
