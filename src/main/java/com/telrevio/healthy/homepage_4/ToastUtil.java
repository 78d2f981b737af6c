package com.telrevio.healthy.homepage_4;

import com.telrevio.healthy.common.MelsaviaApplication;

/**
 * Shows a short toast with a text, from any thread (through the running application).
 */
public class ToastUtil {

    public static void showToast(String text) {
        MelsaviaApplication.showToastShort(text);
    }
}
