// Stand-in for the Youzan shop SDK (not served): the shop's WebView, here a plain WebView.
package com.youzan.sdk.web.plugin;

import android.content.Context;
import android.webkit.WebView;

public class YouzanBrowser extends WebView {
    public YouzanBrowser(Context context) {
        super(context);
    }

    /** Goes back one page; false when there is none. */
    public boolean pageGoBack() {
        if (canGoBack()) {
            goBack();
            return true;
        }
        return false;
    }
}
