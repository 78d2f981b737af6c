/*
 * Opens a web view on the forum page with JavaScript on, under the bbs_title heading with a back
 * control.
 */
package com.telrevio.healthy.activity.my;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.telrevio.healthy.R;
import com.telrevio.healthy.activity.common.BaseActivity;
import com.telrevio.healthy.util.Constants;

/**
 * The forum (Discuz) of a user whose forum account is bound, in a web view.
 */
public class BBSActivity extends BaseActivity {

    /**
     * Built once at class load from the forum base in Constants plus forum.php.
     */
    public static final String BBS_PAGE = Constants.DISCUZ_BBS_RUL + "forum.php";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_device_web);
        setTitleText(R.string.bbs_title);
        setLeftBackTo();
        WebView web = (WebView) findViewById(R.id.device_web);
        web.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient keeps followed links inside this view.
        web.setWebViewClient(new WebViewClient());
        web.loadUrl(BBS_PAGE);
    }
}
