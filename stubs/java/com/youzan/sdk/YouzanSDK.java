// Stand-in for the Youzan shop SDK (not served): no shop account is ever signed in, so logging out has
// nothing to end.
package com.youzan.sdk;

import android.content.Context;

public class YouzanSDK {
    public static void userLogout(Context context) {
    }
}
