/*
 * Screen that shows a page in a WebView under a back button and a title.
 */
package com.telrevio.healthy.activity.login;

import android.os.Bundle;
import android.webkit.WebView;

import com.pelmenex.lib_common.utils.ServerSetting;
import com.telrevio.healthy.R;
import com.telrevio.healthy.activity.common.BaseActivity;

public class PelmenexPrivacy extends BaseActivity {
    private WebView mWebView;
    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pelmenex_private_web);
        setLeftBackTo();
        setTitleText(R.string.pelmenex_privay);
        mWebView = (WebView) findViewById(R.id.pelmenex_privae_view);
        // The address goes through ServerSetting.url before loading, and it loads once in
        // onCreate.
        mWebView.loadUrl(ServerSetting.url("http://privacy.vendor.example/html/mianze.html"));
    }
}
