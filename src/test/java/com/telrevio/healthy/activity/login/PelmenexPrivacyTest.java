/*
 * Uploads an HTML page to the in-process server that StandInServer starts, clicks the login
 * screen's privacy link, and follows the started intent into the privacy screen. The URL that
 * screen's WebView last loaded must lie on that server, and fetching it again over HTTP must
 * return exactly the uploaded bytes.
 */
package com.telrevio.healthy.activity.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import com.telrevio.healthy.R;
import com.telrevio.healthy.standin.StandInServer;

import java.nio.charset.StandardCharsets;

import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The login screen's privacy link opens the privacy statement that the server keeps.
 */
@RunWith(RobolectricTestRunner.class)
public class PelmenexPrivacyTest {

    @Test
    public void loginLinkOpensThePrivacyStatementTheServerKeeps() throws Exception {
        String server = StandInServer.startInProcess();
        byte[] page = "<html><body>Privacy statement</body></html>".getBytes(StandardCharsets.UTF_8);
        // The page is posted as the multipart form part "file" with no media type. Closing the
        // response releases the connection, and the upload finishes before the login screen is
        // built.
        new OkHttpClient().newCall(new Request.Builder().url(server + "/standin/page/html/mianze.html").post(new MultipartBody.Builder()
                .setType(MultipartBody.FORM).addFormDataPart("file", "mianze.html", RequestBody.create(null, page)).build()).build()).execute().close();

        Login_activity login = Robolectric.buildActivity(Login_activity.class).setup().get();
        login.findViewById(R.id.privacy_statement).performClick();
        // The privacy screen is not launched by the click itself; it is rebuilt from the intent
        // the login screen started.
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(PelmenexPrivacy.class.getName(), next.getComponent().getClassName());
        PelmenexPrivacy privacy = Robolectric.buildActivity(PelmenexPrivacy.class, next).setup().get();
        String loaded = shadowOf((WebView) privacy.findViewById(R.id.pelmenex_privae_view)).getLastLoadedUrl();
        // The loaded URL is passed as the message, so a failure shows what the WebView actually
        // loaded.
        assertTrue(loaded, loaded.startsWith(server + "/"));
        try (Response answer = new OkHttpClient().newCall(new Request.Builder().url(loaded).build()).execute()) {
            assertEquals(200, answer.code());
            assertEquals(new String(page, StandardCharsets.UTF_8), answer.body().string());
        }
    }
}
