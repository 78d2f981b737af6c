/*
 * Shows a push message's landing page. The JSON in the "content" extra supplies the title and
 * type, is voiced through VoiceUtil, and its landPageUrl loads in a YouzanBrowser added to ll_main
 * in code. Missing content, type 100 or an empty URL go to back(), which opens MainActivity with
 * push_type derived from the type and closes this screen.
 */
package com.telrevio.healthy.push;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.URLUtil;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.telrevio.healthy.MainActivity;
import com.telrevio.healthy.R;
import com.telrevio.healthy.common.MelsaviaApplication;
import com.telrevio.healthy.homepage_4.ToastUtil;
import com.telrevio.healthy.homepage_4.base.DBaseActivity1;
import com.telrevio.healthy.util.BluetoothUtil;
import com.telrevio.healthy.util.JsonUtils;
import com.telrevio.healthy.voice.VoiceUtil;
import com.socks.library.KLog;
import com.youzan.sdk.web.plugin.YouzanBrowser;

public class PushBaseTypeActivity extends DBaseActivity1 {
    /**
     * Stays -1 until the content is parsed, so back() called for empty content stores push_type
     * -1.
     */
    private int type = -1;
    private YouzanBrowser webView;
    private LinearLayout ll_main;
    private ProgressBar mProgressBar;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_push_base_type);
        ll_main = (LinearLayout) findViewById(R.id.ll_main);
        webView = new YouzanBrowser(this);
        ll_main.addView(webView);
        getTitleBar().setBackgroundColor(getResources().getColor(R.color.app_50_top_color));
        setLeftBackTo();
        String content = getIntent().getStringExtra("content");


        if (TextUtils.isEmpty(content)) {
            back();
        } else {
            String tiile = JsonUtils.getString(content, "title");
            setTitleText("" + tiile);

            type = JsonUtils.getInt(content, "type");
            KLog.e("  " + content);
            // Type -1 closes the screen with a toast and, unlike the other exits, does not go
            // through back() to MainActivity.
            if (type == -1) {
                finish();
                ToastUtil.showToast("type is -1 error");
            } else {


                // Voicing happens before the type-100 and URL checks, so it runs for every type
                // except -1.
                if (BluetoothUtil.isConnected()) {
                    VoiceUtil.getInstance().pushMessage(content, true);
                } else {
                    VoiceUtil.getInstance().pushMessage(content, false);
                }


                if (type == 100) {
                    back();
                } else {
                    String url = null;
                    // If reading landPageUrl fails, url stays null and the empty check below sends
                    // the user to back().
                    try {
                        url = JsonUtils.getString(content, "landPageUrl");

                    } catch (Exception e) {

                    }

                    if (TextUtils.isEmpty(url)) {
                        back();
                        return;
                    }
                    webView.getSettings().setDefaultTextEncodingName("utf-8");
                    mProgressBar = (ProgressBar) findViewById(R.id.progressbar_2);
                    webView.setWebChromeClient(new HWebChromeClient());
                    webView.setWebViewClient(new WebViewClient() {


                        @Override
                        public boolean shouldOverrideUrlLoading(WebView web, String url) {

                            // http and https links stay in the WebView. Any other link is
                            // consumed, and it is opened with ACTION_VIEW only when
                            // appInstalledOrNot accepts it.
                            if (URLUtil.isNetworkUrl(url)) {
                                return false;
                            }

                            if (appInstalledOrNot(url)) {
                                Intent intent = new Intent("android.intent.action.VIEW",
                                        Uri.parse(url));
                                startActivity(intent);
                            }
                            return true;
                        }
                    });
                    webView.loadUrl(url);
                }
            }
        }
    }


    /**
     * 判断Android设备是否安装某个程序
     *
     * @param uri url
     * @return true or false
     */
    private boolean appInstalledOrNot(String uri) {
        // The whole string is passed as a package name, and false comes only from
        // NameNotFoundException.
        PackageManager pm = getPackageManager();
        boolean installed;
        try {
            pm.getPackageInfo(uri, PackageManager.GET_ACTIVITIES);
            installed = true;
        } catch (PackageManager.NameNotFoundException e) {
            installed = false;
        }
        return installed;
    }


    @Override
    public void back() {
        Intent toIntent = new Intent(this, MainActivity.class);
        // Example: type 1 stores push_type 1 for MainActivity, while type 5 or a type still at -1
        // stores -1.
        if ((type == 0) || (type == 1) || (type) == 100) {
            MelsaviaApplication.getInstance().push_type = type;
        } else {
            MelsaviaApplication.getInstance().push_type = -1;
        }


        KLog.e("type " + type);
        startActivity(toIntent);
        finish();
    }

    @Override
    protected void onDestroy() {
        if (null != webView) {
            // JavaScript is turned off and the view is detached from ll_main before destroy.
            // Errors from destroy are ignored, so super.onDestroy still runs.
            webView.getSettings().setJavaScriptEnabled(false);
            ll_main.removeView(webView);
            try {

                webView.destroy();
                webView = null;


            } catch (Throwable ex) {

            }
        }

        super.onDestroy();
    }


    public class HWebChromeClient extends WebChromeClient {

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // A value of 100 hides the bar and any smaller value shows it; the bar's progress is
            // updated each time.
            if (newProgress == 100) {
                mProgressBar.setVisibility(View.GONE);
            } else {
                mProgressBar.setVisibility(View.VISIBLE);
            }
            if (null != mProgressBar)
                mProgressBar.setProgress(newProgress);
        }

    }
}
