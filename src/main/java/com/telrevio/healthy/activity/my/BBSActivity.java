package com.telrevio.healthy.activity.my;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.google.gson.Gson;
import com.pelmenex.lib_common.utils.ServerSetting;
import com.telrevio.healthy.R;
import com.telrevio.healthy.activity.common.BaseActivity;
import com.telrevio.healthy.moldel.version_3.userconfig.V3_userConfig;
import com.telrevio.healthy.network.respPojo.pojo.bbs.BBSAccount;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * The forum (Discuz) in a WebView, signed in with the forum account bound to this user (kept as JSON in the
 * settings by the forum sign-up).
 */
public class BBSActivity extends BaseActivity {

    private static final String FORUM_URL = "https://bbs.vendor.example/member.php?mod=logging&action=login&loginsubmit=yes";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.account_bbs);
        setLeftBackTo();
        setTitleText(R.string.account_forum);
        WebView webView = (WebView) findViewById(R.id.bbs_web_view);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        BBSAccount account = new Gson().fromJson(V3_userConfig.getInstance().getBbsAccount(), BBSAccount.class);
        try {
            webView.postUrl(ServerSetting.url(FORUM_URL), ("username=" + URLEncoder.encode(account.getUserName(), "utf-8")
                    + "&password=" + URLEncoder.encode(account.getPassword(), "utf-8")).getBytes("utf-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }
}
