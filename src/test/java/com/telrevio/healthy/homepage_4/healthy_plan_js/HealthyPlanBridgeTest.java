package com.telrevio.healthy.homepage_4.healthy_plan_js;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.telrevio.healthy.R;
import com.telrevio.healthy.common.MelsaviaApplication;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Job 44: the health-scheme library page talks to the screen over the JS bridge: "goto" opens another bundled
 * page (never one outside the assets), "menu" sets the title bar.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = MelsaviaApplication.class)
public class HealthyPlanBridgeTest {

    /** What the page does: calls the native handler "JS_native" with a message. */
    private static void fromPage(BridgeWebView webView, String message) throws Exception {
        Object bridge = shadowOf(webView).getJavascriptInterface("_jsbridge");
        String json = new JSONObject().put("handlerName", "JS_native").put("data", message).toString();
        java.lang.reflect.Method send = bridge.getClass().getMethod("send", String.class);
        send.setAccessible(true);
        send.invoke(bridge, json);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static boolean shows(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Test
    public void pageMessagesOpenPagesAndSetTheTitle() throws Exception {
        HealthyPlanActivity activity = Robolectric.buildActivity(HealthyPlanActivity.class,
                new android.content.Intent().putExtra(HealthyPlanActivity.TYPE, HealthyPlanActivity.EAT_FOOD)).setup().get();
        BridgeWebView webView = (BridgeWebView) ((FrameLayout) activity.findViewById(R.id.fl_main)).getChildAt(0);
        assertEquals("file:///android_asset/linyi/item_cook.html", shadowOf(webView).getLastLoadedUrl());

        fromPage(webView, "{\"scheme\":\"goto\",\"param\":{\"path\":\"linyi/Plan_Detail\"}}");
        assertEquals("file:///android_asset/linyi/plan_detail.html", shadowOf(webView).getLastLoadedUrl());
        fromPage(webView, "{\"scheme\":\"goto\",\"param\":{\"path\":\"linyi/../../databases/healthy\"}}");
        assertEquals("file:///android_asset/linyi/plan_detail.html", shadowOf(webView).getLastLoadedUrl());

        fromPage(webView, "{\"scheme\":\"menu\",\"param\":{\"search\":false,\"title\":\"Lose 5 kg\"}}");
        assertTrue(shows(activity.getWindow().getDecorView(), "Lose 5 kg"));
    }
}
