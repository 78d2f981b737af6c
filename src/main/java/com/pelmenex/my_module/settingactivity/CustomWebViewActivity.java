package com.pelmenex.my_module.settingactivity;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.pelmenex.lib_common.utils.ServerSetting;
import com.pelmenex.my_module.common.BaseActivity;

/**
 * Shows the web page of the "url" extra under the title of the "title" extra (privacy policy, permission guide).
 */
public class CustomWebViewActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebView webView = new WebView(this);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        setContentView(webView);
        String title = getIntent().getStringExtra("title");
        setTitleText(title == null ? "" : title);
        setLeftBackTo();
        String url = getIntent().getStringExtra("url");
        if (url != null) {
            webView.loadUrl(ServerSetting.url(url));
        }
    }
}
