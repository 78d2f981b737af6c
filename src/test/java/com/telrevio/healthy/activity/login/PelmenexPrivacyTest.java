package com.telrevio.healthy.activity.login;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import com.pelmenex.lib_common.utils.ServerSetting;
import com.telrevio.healthy.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PelmenexPrivacyTest {

    @Test
    public void showsThePrivacyStatement() {
        PelmenexPrivacy activity = Robolectric.buildActivity(PelmenexPrivacy.class).setup().get();
        WebView webView = (WebView) activity.findViewById(R.id.pelmenex_privae_view);
        assertEquals(ServerSetting.url("http://privacy.vendor.example/html/mianze.html"), shadowOf(webView).getLastLoadedUrl());
    }
}
