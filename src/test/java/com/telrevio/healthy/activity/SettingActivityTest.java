/*
 * Each test starts from a fresh login. The in-process server is started, both configs are cleared,
 * a uniquely numbered account is registered through UserSteps, and Login_activity is driven on
 * into MainActivity. From there the My tab leads to SettingActivity. Screens are chained by
 * building each next activity from the intent the previous one started. Server answers arrive off
 * the main thread, so toast and login poll while UserSteps.idle runs the looper. gate reopens
 * ButterKnife's static click gate before any click that follows another click with no looper time
 * in between.
 */
package com.telrevio.healthy.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.telrevio.healthy.UserSteps.idle;
import static com.telrevio.healthy.UserSteps.next;
import static com.telrevio.healthy.UserSteps.register;

import android.app.Activity;
import androidx.appcompat.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.EditText;

import com.telrevio.healthy.MainActivity;
import com.telrevio.healthy.R;
import com.telrevio.healthy.activity.common.ServerConstant;
import com.telrevio.healthy.activity.login.LoginManagerImpl;
import com.telrevio.healthy.activity.login.Login_activity;
import com.telrevio.healthy.moldel.UserConfig;
import com.telrevio.healthy.moldel.version_3.userconfig.V3_userConfig;
import com.telrevio.healthy.service.UploadLogService;
import com.telrevio.healthy.standin.StandInServer;
import com.telrevio.healthy.util.Constants;
import com.telrevio.healthy.view.SelectinfoView;

import java.io.InputStream;
import java.net.URL;
import java.util.Scanner;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The settings screen: a user who logged in opens the settings from the My tab, binds an e-mail (first
 * one that is none), asks for another account's data with an empty and an unknown id, uploads today's log, changes
 * the password (first with a wrong old one), and logs out to the login screen.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {

    /**
     * The account's phone number, used again by the logout and password tests.
     */
    private String phone;
    /**
     * Kept so that settings() can open the My tab from the same main screen.
     */
    private ActivityController<MainActivity> main;

    @Before
    public void loggedIn() throws Exception {
        StandInServer.startInProcess();
        UserConfig.getInstance(RuntimeEnvironment.getApplication()).clear(RuntimeEnvironment.getApplication());
        V3_userConfig.getInstance(RuntimeEnvironment.getApplication()).clear(RuntimeEnvironment.getApplication());
        // Unique per run: 13300000000 plus nanoTime mod 10^8.
        phone = String.valueOf(13300000000L + System.nanoTime() % 100000000L);
        register(phone);
        Login_activity login = Robolectric.buildActivity(Login_activity.class).setup().get();
        ((EditText) login.findViewById(R.id.edit_login_email)).setText(phone);
        ((EditText) login.findViewById(R.id.edit_login_password)).setText("secret1");
        // Reopens the click gate, which an earlier test's click may have left closed.
        gate();
        login.findViewById(R.id.login_login).performClick();
        main = Robolectric.buildActivity(MainActivity.class, next(login, MainActivity.class)).setup();
        // Lets the main screen finish its start-up work before a test clicks on it.
        idle(2);
    }

    private static void gate() throws Exception {
        // Sets the static enabled flag of DebouncingOnClickListener by reflection, which does the
        // same as the looper post a click waits for.
        java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
    }

    private static void toast(String text) throws InterruptedException {
        // Idles up to 500 rounds until the latest toast has this text; if none matches, the final
        // assert shows the last toast that was seen.
        for (int i = 0; i < 500 && !text.equals(ShadowToast.getTextOfLatestToast()); i++) {
            idle(1);
        }
        assertEquals(text, ShadowToast.getTextOfLatestToast());
    }

    private SettingActivity settings() throws Exception {
        main.get().findViewById(R.id.buttom_my).performClick();
        // The about row belongs to the My tab, so the tab is given time to show before that row is
        // clicked.
        idle(2);
        main.get().findViewById(R.id.about_melsavia_view).performClick();
        return Robolectric.buildActivity(SettingActivity.class, next(main.get(), SettingActivity.class)).setup().get();
    }

    private static void typeInDialog(Activity screen, int row, String text) {
        screen.findViewById(row).performClick();
        // Uses the most recent dialog, so it must be called just after the click that opens it;
        // the first child of dialog_content is taken as the field and button1 confirms.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) ((ViewGroup) dialog.findViewById(R.id.dialog_content)).getChildAt(0)).setText(text);
        dialog.findViewById(R.id.dialog_button1).performClick();
    }

    @Test
    public void bindSyncAndUploadTheLog() throws Exception {
        SettingActivity settings = settings();
        settings.findViewById(R.id.setting_account_binding).performClick();
        BindSettingActivity bind = Robolectric.buildActivity(BindSettingActivity.class, next(settings, BindSettingActivity.class)).setup().get();
        // a number typed into the e-mail dialog is not taken by the phone dialog confirmed empty
        String boundPhone = ((SelectinfoView) bind.findViewById(R.id.phone_bind)).getMessageText();
        typeInDialog(bind, R.id.email_bind, "13912345678");
        bind.findViewById(R.id.phone_bind).performClick();
        // The phone dialog is confirmed with its field left as it opened.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_button1).performClick();
        assertEquals(boundPhone, ((SelectinfoView) bind.findViewById(R.id.phone_bind)).getMessageText());
        // Text that is not shaped like an e-mail address gets the input_email_true toast instead
        // of being taken.
        typeInDialog(bind, R.id.email_bind, "not-mail");
        toast(bind.getString(R.string.input_email_true));
        String mail = "u" + phone + "@example.com";
        typeInDialog(bind, R.id.email_bind, mail);
        // The bindings are saved only by this button, and the test then waits for the save toast.
        bind.findViewById(R.id.button_onclick_bind_setting).performClick();
        toast("保存成功");
        String info;
        try (InputStream in = new URL(System.getProperty("healthy.server") + StandInServer.path(Constants.COMMON_42_UserService)
                + "user/allinfo?uid=" + UserConfig.getInstance().getNewUID()).openStream()) {
            // The "\\A" delimiter makes the whole stream a single token, so next returns the
            // entire answer.
            info = new Scanner(in, "UTF-8").useDelimiter("\\A").next();
        }
        // The whole answer is the failure message, so a failure shows what the server stored.
        assertTrue(info, info.contains("\"bind_email\":\"" + mail + "\""));

        settings.findViewById(R.id.settings_sync_data).performClick();
        Activity sync = Robolectric.buildActivity(SyncMarketDataActivity.class, next(settings, SyncMarketDataActivity.class)).setup().get();
        // Each confirm is preceded by gate, because the click before it closed the debounce gate.
        gate();
        sync.findViewById(R.id.bt_confirm).performClick();
        // An empty id is refused with a toast before anything is sent.
        toast(sync.getString(R.string.uid_empty_error));
        ((EditText) sync.findViewById(R.id.et_uid)).setText("99999999");
        gate();
        sync.findViewById(R.id.bt_confirm).performClick();
        // An id that is not known returns an error code, which the toast shows, and the screen
        // stays open.
        toast("错误码 : 50012");
        assertFalse(sync.isFinishing());

        settings.findViewById(R.id.settings_uploadLog).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(1);
        Intent upload = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        // Started services are queued, so this drains the queue up to UploadLogService and ends on
        // null if it was never started.
        while (upload != null && !UploadLogService.class.getName().equals(upload.getComponent().getClassName())) {
            upload = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        }
        // A known line is written to today's log, and the uploaded file is checked for it at the
        // end.
        com.telrevio.healthy.util.LogUtil.file("settings test");
        idle(10);
        // Robolectric does not run started services by itself, so the service is built from the
        // captured intent and started here.
        Robolectric.buildService(UploadLogService.class, upload).create().startCommand(0, 1);
        // the service notes the server's answer, with the uploaded file's address, in the log itself
        java.io.File log = new java.io.File(android.os.Environment.getExternalStorageDirectory(),
                "Melsavia/log/" + new com.telrevio.healthy.moldel.DateUtil().getYyyyMMddDate() + "log.txt");
        // Group 1 captures the url from the logged answer. The matcher starts on empty input and
        // is reset with the log file's current text on each round.
        java.util.regex.Matcher answer = java.util.regex.Pattern.compile("isToday : truetype = 1 .*\"url\":\"([^\"]+)\"").matcher("");
        // Up to 500 rounds; while the log file does not exist, the matcher is given empty text.
        for (int i = 0; i < 500 && !answer.find(); i++) {
            idle(1);
            answer.reset(!log.exists() ? "" : new String(java.nio.file.Files.readAllBytes(log.toPath()), "UTF-8"));
        }
        // Fetches the uploaded file from that url; it must contain the line written above.
        try (InputStream in = new URL(answer.group(1)).openStream()) {
            assertTrue(new Scanner(in, "UTF-8").useDelimiter("\\A").next().contains("settings test"));
        }
    }

    @Test
    public void logOutOpensTheLoginScreen() throws Exception {
        SettingActivity settings = settings();
        settings.findViewById(R.id.my_exit_btn).performClick();
        Login_activity login = Robolectric.buildActivity(Login_activity.class, next(settings, Login_activity.class)).setup().get();
        // Logging out finishes the settings screen, clears the login flag and the uid, but leaves
        // the phone number filled in on the login screen.
        assertTrue(settings.isFinishing());
        assertFalse(V3_userConfig.getInstance().isLogin());
        assertEquals(0, UserConfig.getInstance().getNewUID());
        assertEquals(phone, ((EditText) login.findViewById(R.id.edit_login_email)).getText().toString());
    }

    private static int login(String phone, String password) throws InterruptedException {
        // Integer.MIN_VALUE marks "no answer yet"; the callback replaces it with the login result
        // code.
        AtomicInteger result = new AtomicInteger(Integer.MIN_VALUE);
        new LoginManagerImpl().login(RuntimeEnvironment.getApplication(), phone, password, 1, result::set);
        for (int i = 0; i < 500 && result.get() == Integer.MIN_VALUE; i++) {
            idle(1);
        }
        // Returns Integer.MIN_VALUE if no answer came within 500 rounds.
        return result.get();
    }

    @Test
    public void changePasswordWithTheRightOldOne() throws Exception {
        SettingActivity settings = settings();
        settings.findViewById(R.id.settings_modify_password).performClick();
        Activity modify = Robolectric.buildActivity(ModifyPasswordActivity.class, next(settings, ModifyPasswordActivity.class)).setup().get();
        EditText old = (EditText) modify.findViewById(R.id.phone_psw_edit_one);
        // A wrong old password is tried first and must bring the found_password_validate_3 toast.
        old.setText("wrong1");
        ((EditText) modify.findViewById(R.id.phone_psw_edit_two)).setText("newpass1");
        gate();
        modify.findViewById(R.id.phone_psw_ok).performClick();
        toast(modify.getString(R.string.found_password_validate_3));
        // The same field is retyped with the right old password, and gate is reopened before
        // pressing again.
        old.setText("secret1");
        gate();
        modify.findViewById(R.id.phone_psw_ok).performClick();
        toast(modify.getString(R.string.found_password_validate_4));
        // After the change, the old password is refused with PasswordOrUserNameNotMatch and the
        // new one returns 0.
        assertEquals(ServerConstant.ServerErrorCode.PasswordOrUserNameNotMatch, login(phone, "secret1"));
        assertEquals(0, login(phone, "newpass1"));
    }
}
