package com.telrevio.healthy.homepage_4;

import com.telrevio.healthy.common.MelsaviaApplication;

/**
 * Toasts of the home page generation; shown through the running application, on the main thread.
 */
public class ToastUtil {

    public static void showToast(String text) {
        MelsaviaApplication.showToastShort(text);
    }
}
