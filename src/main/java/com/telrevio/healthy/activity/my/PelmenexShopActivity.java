package com.telrevio.healthy.activity.my;

import android.os.Bundle;

import com.pelmenex.lib_common.utils.ServerSetting;
import com.telrevio.healthy.R;
import com.telrevio.healthy.activity.common.BaseActivity;
import com.youzan.sdk.web.plugin.YouzanBrowser;

/**
 * The device shop (Youzan) in the Youzan browser.
 */
public class PelmenexShopActivity extends BaseActivity {

    private static final String SHOP_URL = "https://shop.example/shop/view_shop.htm";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        YouzanBrowser browser = new YouzanBrowser(this);
        setContentView(browser);
        setLeftBackTo();
        setTitleText(R.string.account_shop);
        browser.loadUrl(ServerSetting.url(SHOP_URL));
    }
}
