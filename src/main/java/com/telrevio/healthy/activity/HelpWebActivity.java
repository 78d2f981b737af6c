/*
 * Loads one of three help pages into a WebView, picked by the int extra "model", with a matching
 * title. The page name is appended to the fixed base address, and the result passes through
 * ServerSetting.url before loading.
 */
package com.telrevio.healthy.activity;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.pelmenex.lib_common.utils.ServerSetting;
import com.telrevio.healthy.R;
import com.telrevio.healthy.activity.common.BaseActivity;

/**
 * A help page in a WebView, chosen by the "model" extra: 1 the supported phones, 2 the common problems (HelpActivity),
 * 3 the scale's help (the weight screen's menu).
 */
public class HelpWebActivity extends BaseActivity {

    /**
     * Base folder of the help pages; the page file name set in onCreate is appended directly, so
     * this must end with a slash.
     */
    private static final String HELP_URL = "http://privacy.vendor.example/html/";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help_web);
        setLeftBackTo();
        // A missing extra counts as 1. Any value other than 1 or 2, such as 0 or 5, falls to the
        // scale page.
        int model = getIntent().getIntExtra("model", 1);
        String page;
        if (model == 1) {
            setTitleText(R.string.account_help_phone_model);
            page = "help_phone.html";
        } else if (model == 2) {
            setTitleText(R.string.account_help_problems);
            page = "help_problem.html";
        } else {
            setTitleText(R.string.account_help_scale);
            page = "help_scale.html";
        }
        WebView webView = (WebView) findViewById(R.id.help_web_view);
        // A plain WebViewClient keeps links tapped inside the page in this WebView instead of
        // handing them to an outside browser.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(ServerSetting.url(HELP_URL + page));
    }
}
