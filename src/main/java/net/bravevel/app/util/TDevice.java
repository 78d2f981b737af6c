/*
 * Every method except hideSoftKeyboard reaches system services through the application context, so
 * they can be called from any class without an activity. getNetworkType returns only the three
 * constants above.
 */
package net.bravevel.app.util;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.telrevio.healthy.common.MelsaviaApplication;

/**
 * Device helpers over the running application: keyboard, clipboard, network type and display.
 */
public class TDevice {

    /** getNetworkType: no connection. */
    public static final int NETTYPE_NONE = 0;
    /** getNetworkType: Wi-Fi. */
    public static final int NETTYPE_WIFI = 1;
    /** getNetworkType: mobile data or any other connection. */
    public static final int NETTYPE_MOBILE = 2;

    private static Context context() {
        return MelsaviaApplication.getContext();
    }

    public static void hideSoftKeyboard(View view) {
        // A null view, or a missing input service, leaves the keyboard as it is.
        if (view == null) {
            return;
        }
        // The view's window token tells the input service which window's keyboard to close.
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public static int getNetworkType() {
        ConnectivityManager cm = (ConnectivityManager) context().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        // No active network, or one that is not yet connected, counts as none.
        if (info == null || !info.isConnected()) {
            return NETTYPE_NONE;
        }
        // Any connected type other than Wi-Fi, such as Ethernet, is reported as mobile.
        return info.getType() == ConnectivityManager.TYPE_WIFI ? NETTYPE_WIFI : NETTYPE_MOBILE;
    }

    public static void copyTextToBoard(String text) {
        ClipboardManager clipboard = (ClipboardManager) context().getSystemService(Context.CLIPBOARD_SERVICE);
        // The clip has no label and replaces whatever the clipboard held before.
        clipboard.setPrimaryClip(ClipData.newPlainText(null, text));
    }

    public static DisplayMetrics getDisplayMetrics() {
        return context().getResources().getDisplayMetrics();
    }
}
