/*
 * Shows the shop page in a web view with JavaScript on, under the shop_title heading with a back
 * control.
 */
package com.telrevio.healthy.activity.my;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.pelmenex.lib_common.utils.ServerSetting;
import com.telrevio.healthy.R;
import com.telrevio.healthy.activity.common.BaseActivity;

/**
 * The device shop (the page SearchDeviceActivity links to), in a web view.
 */
public class PelmenexShopActivity extends BaseActivity {

    /**
     * Computed once at class load by ServerSetting.url from the fixed shop address.
     */
    public static final String SHOP_PAGE = ServerSetting.url("https://shop.example/shop/view_shop.htm");

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_device_web);
        setTitleText(R.string.shop_title);
        setLeftBackTo();
        WebView web = (WebView) findViewById(R.id.device_web);
        web.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient keeps followed links inside this view.
        web.setWebViewClient(new WebViewClient());
        web.loadUrl(SHOP_PAGE);
    }
}
