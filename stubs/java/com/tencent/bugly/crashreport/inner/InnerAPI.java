// Stand-in for Bugly's InnerAPI (the served crashreport 4.1.9.3 has only inner.InnerApi): InnerAPI.context is the
// application context, taken from the running application when the class is first used.
package com.tencent.bugly.crashreport.inner;

import android.content.Context;

public class InnerAPI {
    public static Context context = currentApplication();

    private static Context currentApplication() {
        try {
            return (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (Exception e) {
            return null;
        }
    }
}
