/*
 * Shows a web page in a YouzanBrowser view inside the app's titled screen, loading the address
 * passed in the "url" intent extra; the back key first steps back through the page's own history
 * and leaves the screen only when pageGoBack reports false.
 */
package com.telrevio.healthy.voice.activity;

import android.os.Bundle;

import com.telrevio.healthy.R;
import com.telrevio.healthy.activity.common.BaseActivity;
import com.youzan.sdk.web.plugin.YouzanBrowser;

public class VoiceAdActivity extends BaseActivity {

    private YouzanBrowser mView;
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initView();
    }

    private void initView() {
        String url = getIntent().getStringExtra("url");
        mView = new YouzanBrowser(this);
        mView.loadUrl(url);
        setContentView(mView);
        setTitleText(R.string.ad_title);
        setLeftBackTo();
        // The left title-bar text reads close, and setNeedBack(false) is applied after
        // setLeftBackTo.
        titleBar.setLeftText("关闭");
        setNeedBack(false);
    }

    @Override
    public void onBackPressed() {
        if(!mView.pageGoBack()) {
            super.onBackPressed();
        }
    }
}
