/*
 * Drives HealthyPlanActivity through its BridgeWebView as the page's JavaScript would, by calling
 * the bridge's send method directly with the JSON frames a page posts, then checks loaded URLs,
 * title text and started intents. The search step goes through SearchPlanActivity, which queries a
 * server started in the same process and first filled with plan rows. The back step depends on the
 * page answering each native message, and answerGoback does that by echoing the callback id found
 * in the last evaluated script.
 */
package com.telrevio.healthy.homepage_4.healthy_plan_js;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.telrevio.healthy.R;
import com.telrevio.healthy.common.MelsaviaApplication;
import com.telrevio.healthy.standin.StandInServer;

import java.net.HttpURLConnection;
import java.net.URL;
import java.time.Duration;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The health-scheme library page talks to the screen over the JS bridge: "goto" opens another bundled
 * page (never one outside the assets), "menu" sets the title bar or its search, which finds plans on the health
 * server and opens the one tapped.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = MelsaviaApplication.class)
public class HealthyPlanBridgeTest {

    /** What the page does: calls the native handler "JS_native" with a message. */
    private static void fromPage(BridgeWebView webView, String message) throws Exception {
        toBridge(webView, new JSONObject().put("handlerName", "JS_native").put("data", message).toString());
    }

    /** What the page does with the screen's last message to it: answers it with goback. */
    private static void answerGoback(BridgeWebView webView) throws Exception {
        // The screen's message to the page carries a callback id made of JAVA_CB_ followed by
        // digits and underscores, and replying with that id as responseId routes the answer to the
        // waiting native callback.
        Matcher id = Pattern.compile("JAVA_CB_[0-9_]+").matcher(shadowOf(webView).getLastEvaluatedJavascript());
        assertTrue(id.find());
        toBridge(webView, new JSONObject().put("responseId", id.group()).put("responseData", "{\"scheme\":\"goback\"}").toString());
    }

    private static void toBridge(BridgeWebView webView, String json) throws Exception {
        // Robolectric's shadow keeps the interfaces added with addJavascriptInterface, and the
        // bridge's one is looked up under _jsbridge; send is reached by reflection because its
        // class is not known here.
        Object bridge = shadowOf(webView).getJavascriptInterface("_jsbridge");
        java.lang.reflect.Method send = bridge.getClass().getMethod("send", String.class);
        send.setAccessible(true);
        send.invoke(bridge, json);
        // Handlers run through the main looper, so idling here lets each message take effect
        // before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static boolean shows(View view, String text) {
        // Only an exact match of the whole text counts, searched depth first.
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
        // EAT_FOOD as the TYPE extra makes the screen load item_cook.html from the bundled assets.
        assertEquals("file:///android_asset/linyi/item_cook.html", shadowOf(webView).getLastLoadedUrl());

        // A goto path becomes a lower-case asset file with .html added, so linyi/Plan_Detail loads
        // linyi/plan_detail.html.
        fromPage(webView, "{\"scheme\":\"goto\",\"param\":{\"path\":\"linyi/Plan_Detail\"}}");
        assertEquals("file:///android_asset/linyi/plan_detail.html", shadowOf(webView).getLastLoadedUrl());
        // A path that climbs out of the assets with .. is dropped, and the last loaded URL stays
        // unchanged.
        fromPage(webView, "{\"scheme\":\"goto\",\"param\":{\"path\":\"linyi/../../databases/healthy\"}}");
        assertEquals("file:///android_asset/linyi/plan_detail.html", shadowOf(webView).getLastLoadedUrl());

        fromPage(webView, "{\"scheme\":\"menu\",\"param\":{\"search\":false,\"title\":\"Lose 5 kg\"}}");
        assertTrue(shows(activity.getWindow().getDecorView(), "Lose 5 kg"));

        // the library page asks for the search bar; the search lists the operator's plans and opens the one tapped
        HttpURLConnection table = (HttpURLConnection) new URL(StandInServer.startInProcess() + "/standin/table/plans").openConnection();
        table.setDoOutput(true);
        table.setRequestProperty("Content-Type", "application/json");
        // Two rows go into the plans table, and only the first has consumptionPerWeek and
        // intakePerWeek.
        table.getOutputStream().write(("{\"rows\":[{\"id\":\"7\",\"name\":\"Lose 5 kg in 10 weeks\",\"consumptionPerWeek\":2100,\"intakePerWeek\":9800},"
                + "{\"id\":\"8\",\"name\":\"Lose 5 kg, draft\"}]}").getBytes("UTF-8"));
        assertEquals(200, table.getResponseCode());
        fromPage(webView, "{\"scheme\":\"menu\",\"param\":{\"search\":true}}");
        // With search on, the title bar holds an EditText, and clicking it starts
        // SearchPlanActivity instead of taking input.
        find(activity.getWindow().getDecorView(), EditText.class, null).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(SearchPlanActivity.class.getName(), next.getComponent().getClassName());
        SearchPlanActivity search = Robolectric.buildActivity(SearchPlanActivity.class, next).setup().get();
        View root = search.getWindow().getDecorView();
        ((EditText) find(root, EditText.class, null)).setText("5 kg");
        find(root, TextView.class, search.getString(R.string.healthy_js_search1)).performClick();
        ListView found = (ListView) search.findViewById(R.id.ll_datas);
        // The search answers off the main thread, so the loop sleeps and idles up to 500 times, 10
        // s in all, until the adapter fills.
        for (int i = 0; i < 500 && found.getAdapter().getCount() == 0; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(1, found.getAdapter().getCount()); // the draft, with no calories, is left out
        View row = found.getAdapter().getView(0, null, found);
        // The row text is built from the two calorie fields of the plan that was kept.
        assertTrue(shows(row, "Burns 2100 kcal, takes in 9800 kcal a week"));
        found.performItemClick(row, 0, 0);
        next = shadowOf(search).getNextStartedActivity();
        assertEquals(HealthyPlanActivity.PLAN_DETAIL, next.getStringExtra(HealthyPlanActivity.TYPE));
        // The tapped plan goes on as TYPE_VALUE, which holds at least its name, with the plan
        // detail type.
        assertTrue(next.getStringExtra(HealthyPlanActivity.TYPE_VALUE).contains("Lose 5 kg in 10 weeks"));

        // two presses of back, 2 s apart, each answered goback by the page: two pages back, and the screen stays
        shadowOf(webView).performSuccessfulPageLoadClientCallbacks();
        fromPage(webView, "{\"scheme\":\"goto\",\"param\":{\"path\":\"linyi/Index\"}}");
        // Seeds a three-page history, so two goBack calls land on item_cook.
        for (String page : new String[] {"item_cook", "plan_detail", "index"}) { // Robolectric's WebView keeps no history
            shadowOf(webView).pushEntryToHistory("file:///android_asset/linyi/" + page + ".html");
        }
        View back = find(activity.getWindow().getDecorView(), TextView.class, activity.getString(R.string.base_title_back));
        // Each press sends the page a message, which answerGoback then answers.
        back.performClick();
        answerGoback(webView);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        back.performClick();
        // The second answer comes 1.1 s after its press, and the test still expects it to count as
        // a goback.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        answerGoback(webView);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals("file:///android_asset/linyi/item_cook.html", webView.getUrl());
        // Two goBack calls and a screen that is not finishing show that neither of the two presses
        // closed the screen.
        assertEquals(2, shadowOf(webView).getGoBackInvocations());
        assertFalse(activity.isFinishing());
    }

    /** The first view of the type (with the text, when given) under view. */
    private static View find(View view, Class<?> type, String text) {
        // The cast to TextView is made only when text is given, so text should be passed only with
        // a TextView type; the first match in depth-first order wins.
        if (type.isInstance(view) && (text == null || text.contentEquals(((TextView) view).getText()))) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), type, text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
