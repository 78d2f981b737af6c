/*
 * Exercises the profile screens of a new user under Robolectric and checks the outcome on the
 * server rather than in local storage. allInfo fetches the current user's full record over plain
 * HTTP each time it is called. One test renames the user through the photo page. The other fills
 * in the profile, then edits the waist and gender on the health data page. It then checks both the
 * server's health record and the text on the data page, which is still open.
 */
package com.telrevio.healthy.activity.health_data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static com.telrevio.healthy.UserSteps.idle;
import static com.telrevio.healthy.UserSteps.next;
import static com.telrevio.healthy.UserSteps.myTabOfANewUser;
import static com.telrevio.healthy.UserSteps.profilePages;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.telrevio.healthy.MainActivity;
import com.telrevio.healthy.R;
import com.telrevio.healthy.activity.AmendUserActivity;
import com.telrevio.healthy.activity.HealthPeronerActivity;
import com.telrevio.healthy.activity.UserProfileSetting;
import com.telrevio.healthy.moldel.UserConfig;
import com.telrevio.healthy.standin.StandInServer;
import com.telrevio.healthy.util.Constants;
import com.telrevio.healthy.view.SelectinfoView;

import java.io.InputStream;
import java.net.URL;
import java.util.Scanner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/**
 * Health data: on the My tab a new user first gives the profile, then opens the health data, edits the waist and the
 * gender and goes back; the server keeps the new waist and the man as gender 1, and the open data page shows the new
 * waist. A user with no profile yet changes the nickname from the photo's page.
 */
@RunWith(RobolectricTestRunner.class)
public class HealthyDataTest {

    /**
     * Builds the URL from the healthy.server system property plus the user-service path and the
     * current uid. It then returns the response's data object; each call makes a fresh request.
     */
    private static JsonObject allInfo() throws Exception {
        String url = System.getProperty("healthy.server") + StandInServer.path(Constants.COMMON_42_UserService)
                + "user/allinfo?uid=" + UserConfig.getInstance().getNewUID();
        try (InputStream in = new URL(url).openStream()) {
            // The \A delimiter makes next() return the whole response body as one token.
            return new JsonParser().parse(new Scanner(in, "UTF-8").useDelimiter("\\A").next()).getAsJsonObject().getAsJsonObject("data");
        }
    }

    @Test
    public void nicknameOfAUserWithNoProfile() throws Exception {
        ActivityController<MainActivity> screen = myTabOfANewUser(13600000000L);
        MainActivity main = screen.get();
        // Opens the photo page, then its nickname row; the new name is saved from the title bar's
        // last child.
        main.findViewById(R.id.person_photo).performClick();
        Activity photo = Robolectric.buildActivity(UserProfileSetting.class, next(main, UserProfileSetting.class)).setup().get();
        photo.findViewById(R.id.user_profile_nickname).performClick();
        Activity nick = Robolectric.buildActivity(AmendUserActivity.class, next(photo, AmendUserActivity.class)).setup().get();
        ((EditText) nick.findViewById(R.id.change_user_name)).setText("Runner");
        ViewGroup bar = (ViewGroup) nick.findViewById(R.id.base_title_bar);
        ((ViewGroup) bar.getChildAt(bar.getChildCount() - 1)).getChildAt(0).performClick();
        // Waits for the nickname page to finish before reading the account record back from the
        // server.
        for (int i = 0; i < 500 && !nick.isFinishing(); i++) {
            idle(1);
        }
        assertEquals("Runner", allInfo().getAsJsonObject("account").get("nickname").getAsString());
        screen.pause().stop().destroy();
    }

    @Test
    public void editedWaistAndGenderGoToTheServer() throws Exception {
        ActivityController<MainActivity> screen = myTabOfANewUser(13600000000L);
        MainActivity main = screen.get();
        // For a user without a profile, this first click opens the profile pages, which
        // profilePages fills in. Only after that does the same button open HealthyDataActivity
        // below.
        main.findViewById(R.id.found_view).performClick();
        Activity person = Robolectric.buildActivity(HealthPeronerActivity.class, next(main, HealthPeronerActivity.class)).setup().get();
        profilePages(person, 0);

        main.findViewById(R.id.found_view).performClick();
        ActivityController<HealthyDataActivity> dataScreen = Robolectric.buildActivity(HealthyDataActivity.class, next(main, HealthyDataActivity.class)).setup();
        Activity data = dataScreen.get();
        data.findViewById(R.id.iv_editor).performClick();
        ActivityController<HealthyDataMotifyActivity> editScreen = Robolectric.buildActivity(HealthyDataMotifyActivity.class,
                next(data, HealthyDataMotifyActivity.class)).setup();
        HealthyDataMotifyActivity edit = editScreen.get();
        edit.findViewById(R.id.sii_yw).performClick();
        // Accepts the dialog's preselected waist. The value is then read back from the row, so the
        // test does not depend on what that default is.
        ShadowDialog.getLatestDialog().findViewById(R.id.ok_btn).performClick();
        float waist = Float.parseFloat(((SelectinfoView) edit.findViewById(R.id.sii_yw)).getMessageText());
        edit.findViewById(R.id.sii_sex).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.gender_boy).performClick();
        ((ViewGroup) edit.findViewById(R.id.base_title_bar)).getChildAt(0).performClick();
        for (int i = 0; i < 500 && !edit.isFinishing(); i++) {
            idle(1);
        }
        // Checks that the accepted default waist is at least 30.
        assertTrue(waist >= 30);
        // Compares within 0.01, since the server value is read back as a float.
        assertEquals(waist, allInfo().getAsJsonObject("health").get("waistline").getAsFloat(), 0.01);
        assertEquals(1, allInfo().getAsJsonObject("health").get("gender").getAsInt());
        // the data page, still open, shows the new waist
        assertEquals(data.getString(R.string.health_data_yw, String.valueOf((int) waist)), ((TextView) data.findViewById(R.id.tv_yw)).getText().toString());
        // Tears down the edit page, then the data page, then the main screen.
        editScreen.pause().stop().destroy();
        dataScreen.pause().stop().destroy();
        screen.pause().stop().destroy();
    }
}
