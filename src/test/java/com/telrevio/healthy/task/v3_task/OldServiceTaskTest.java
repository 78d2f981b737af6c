/*
 * Each test starts from an account registered in signedIn, with its uid and password kept in
 * UserConfig, and from a grade row and a phone_model row posted to the server. The tasks are run
 * with task() and their effects are read right after, both from UserConfig and from the broadcasts
 * Robolectric records for the application. A changed password shows that the grade request then
 * yields neither a level nor a broadcast.
 */
package com.telrevio.healthy.task.v3_task;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.os.Build;

import com.telrevio.healthy.moldel.UserConfig;
import com.telrevio.healthy.network.Caller;
import com.telrevio.healthy.standin.StandInServer;
import com.telrevio.healthy.util.Constants;

import java.util.List;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

/**
 * The tasks of the old key/value service (service.do): the user's grade, the help page of this phone's brand and
 * the member's portrait, each asked with the stored uid and password.
 */
@RunWith(RobolectricTestRunner.class)
public class OldServiceTaskTest {

    private UserConfig config;
    private long uid;

    @Before
    public void signedIn() throws Exception {
        // startInProcess returns the server's base URL, used below to post rows into its grade and
        // phone_model tables.
        String server = StandInServer.startInProcess();
        String phone = String.valueOf(13800000000L + System.nanoTime() % 100000000L);
        uid = new JSONObject(Caller.doPost(Constants.COMMON_URL_TEST_VERSION_USER + "user/register",
                "{\"account\":\"" + phone + "\",\"password\":\"pass123\",\"type\":1}")).getLong("uid");
        config = UserConfig.getInstance(RuntimeEnvironment.getApplication());
        config.setNewUID(uid);
        config.setPassword("pass123");
        Caller.doPost(server + "/standin/table/grade", "{\"rows\":[{\"uid\":" + uid + ",\"level\":4,\"updateRatio\":0.75}]}");
        // Build.BRAND is written into the row, so it matches whatever brand the test runtime
        // reports.
        Caller.doPost(server + "/standin/table/phone_model",
                "{\"rows\":[{\"brand\":\"" + Build.BRAND + "\",\"url\":\"http://help.example/brand.html\"}]}");
    }

    private List<Intent> broadcasts() {
        // Robolectric keeps the broadcasts sent through the application in the order sent, so the
        // tests read the last one.
        return Shadows.shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
    }

    @Test
    public void gradeIsFetchedKeptAndBroadcast() {
        new GradeTask(RuntimeEnvironment.getApplication()).task();
        assertEquals(4, config.getLevel());
        Intent sent = broadcasts().get(broadcasts().size() - 1);
        assertEquals("com.kunket.ACTION_PERSON_GRADE", sent.getAction());
        assertEquals(0.75f, sent.getFloatExtra("gradeupdateRatio", 0), 0.001f);
    }

    @Test
    public void wrongPasswordGetsNoGrade() {
        config.setPassword("other");
        // The level is set to 0 before the task, so a 0 afterward shows that nothing was written.
        config.setLevel(0);
        new GradeTask(RuntimeEnvironment.getApplication()).task();
        assertEquals(0, config.getLevel());
        assertEquals(0, broadcasts().size());
    }

    @Test
    public void phoneBrandHelpPageIsFetchedAndStored() {
        // Clearing the URL first means the value read afterward can only come from the task.
        config.setPhoneUrl(null);
        new LoadPhoneModelTask(RuntimeEnvironment.getApplication()).task();
        assertEquals("http://help.example/brand.html", config.getPhoneUrl());
    }

    @Test
    public void uploadedPortraitIsKeptAndBroadcast() {
        config.setBitmap(null);
        // The string given to the task must come back unchanged, both as the userphoto extra and
        // as the stored bitmap.
        new UploadUserqqPhotoTask(RuntimeEnvironment.getApplication(), "iVBORw0KGgo=").task();
        Intent sent = broadcasts().get(broadcasts().size() - 1);
        assertEquals("com.kunket.ACTION_PERSONCENTER_USER_PHOTO_DOWNLOAD", sent.getAction());
        assertEquals("iVBORw0KGgo=", sent.getStringExtra("userphoto"));
        assertEquals("iVBORw0KGgo=", config.getBitmap());
    }
}
