/*
 * Drives FbWebViewActivity, whose WebView loads the feedback portal from StandInServer and
 * registers a JsCallNative bridge as jsCallNative1. The tests call that bridge the way the page's
 * script would. Picking a Bluetooth type and sending uploads today's log if the file exists, then
 * calls the page's getBtFileUrl with the stored file's JSON or with an empty string. Other tests
 * cover the progress dialog when the bridge is called from a non-UI thread, the WebViewClient's
 * handling of links to other hosts, and the AddFeedbackActivity flow of validation, picture
 * picking and a send that carries the uploaded picture's address.
 */
package com.pelmenex.my_module.feedback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.RadioGroup;

import com.pelmenex.data_link.utils.AppConfigUtil;
import com.luck.picture.lib.PictureSelectorActivity;
import com.luck.picture.lib.entity.LocalMedia;
import com.pelmenex.lib_common.date.DateUtil;
import com.pelmenex.lib_common.utils.CustomBlurBgDialog;
import com.pelmenex.my_module.feedback.presenter.AddFeedbackPresenter;
import com.telrevio.healthy.R;
import com.telrevio.healthy.standin.StandInServer;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebView;
import org.robolectric.util.ReflectionHelpers;

/**
 * The V2 feedback page (the portal in a WebView) sends a Bluetooth question with today's band log: the log
 * goes up to the file service and the page gets the stored file's address.
 */
@RunWith(RobolectricTestRunner.class)
public class FeedbackTest {

    /**
     * The path is the app's base storage path plus a fixed log folder, with today's date from
     * DateUtil put in front of the file name. Creating or deleting this file decides whether a
     * send finds a log to upload.
     */
    private static File todaysLog() {
        return new File(AppConfigUtil.getBaseSdPath() + "Melsavia/healthy/log/" + new DateUtil().getYyyyMMddDate() + "ble_status.txt");
    }

    /**
     * Opens a fresh activity, checks that the WebView loaded a page under the server's /feedback
     * path, and makes the two bridge calls. It then runs up to 500 rounds of a 20 ms real sleep
     * plus 100 ms of looper time, until some JavaScript has been evaluated. It returns that
     * script, or null on timeout.
     */
    private static String sendQuestion(int blueType) throws Exception {
        FbWebViewActivity activity = Robolectric.buildActivity(FbWebViewActivity.class).setup().get();
        ShadowWebView web = shadowOf((WebView) activity.findViewById(R.id.wv_webview));
        assertTrue(web.getLastLoadedUrl(), web.getLastLoadedUrl().startsWith(StandInServer.startInProcess() + "/feedback"));
        FbWebViewActivity.JsCallNative js = (FbWebViewActivity.JsCallNative) web.getJavascriptInterface("jsCallNative1");
        // clickBlueType sets the choice that sendQuestion acts on. In these tests 0 never sends a
        // file, and 1 sends one only when today's log exists.
        js.clickBlueType(blueType);
        js.sendQuestion();
        for (int i = 0; i < 500 && web.getLastEvaluatedJavascript() == null; i++) {
            Thread.sleep(20);
            // idleFor also moves the looper clock forward, so posts delayed by up to 100 ms run in
            // each round.
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
        }
        return web.getLastEvaluatedJavascript();
    }

    @Test
    public void bluetoothQuestionUploadsTodaysLogAndHandsItsAddressToThePage() throws Exception {
        // The log has to exist before the send, because the upload looks for today's file when the
        // question is sent.
        File log = todaysLog();
        log.getParentFile().mkdirs();
        FileOutputStream out = new FileOutputStream(log);
        out.write("connect 3, disconnect 1".getBytes("UTF-8"));
        out.close();

        String js = sendQuestion(1);
        // The callback passes a JSON object in single quotes inside a javascript: URL, and that
        // object holds a file-service path.
        assertTrue(js, js.startsWith("javascript:getBtFileUrl('{"));
        assertTrue(js, js.contains("/fileservice/file/"));
    }

    @Test
    public void questionWithoutBluetoothOrWithoutALogSendsNoFile() throws Exception {
        // With the log deleted, the Bluetooth case gives the same empty callback as choosing no
        // Bluetooth.
        todaysLog().delete();
        // Each sendQuestion builds its own activity and WebView, so the second call starts with no
        // evaluated script.
        assertEquals("javascript:getBtFileUrl('')", sendQuestion(0));
        assertEquals("javascript:getBtFileUrl('')", sendQuestion(1));
    }

    /** The page calls the bridge on its own thread: the upload's progress shows on the UI thread and goes once the page has the answer. */
    @Test
    public void aBluetoothQuestionFromTheBridgeThreadShowsItsProgressUntilThePageHasTheAnswer() throws Exception {
        todaysLog().delete();
        FbWebViewActivity activity = Robolectric.buildActivity(FbWebViewActivity.class).setup().get();
        final ShadowWebView web = shadowOf((WebView) activity.findViewById(R.id.wv_webview));
        final Throwable[] failed = new Throwable[1];
        // The bridge is called from a separate thread, as a WebView calls JavaScript interfaces
        // off the UI thread. Any throwable is kept in failed so the test thread can report it.
        Thread bridge = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    FbWebViewActivity.JsCallNative js = (FbWebViewActivity.JsCallNative) web.getJavascriptInterface("jsCallNative1");
                    js.clickBlueType(1);
                    js.sendQuestion();
                } catch (Throwable t) {
                    failed[0] = t;
                }
            }
        });
        bridge.start();
        // join waits until both bridge calls have returned, so whatever they posted is already
        // queued when the main looper is idled.
        bridge.join();
        assertNull(String.valueOf(failed[0]), failed[0]);
        shadowOf(Looper.getMainLooper()).idle();
        // After one idle the progress dialog is showing, before the upload's answer is in.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        for (int i = 0; i < 500 && web.getLastEvaluatedJavascript() == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
        }
        // With no log the page gets the empty callback, and by that point the dialog must already
        // be dismissed.
        assertEquals("javascript:getBtFileUrl('')", web.getLastEvaluatedJavascript());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    /** A link in the portal to its own host stays in the page; one to any other site opens outside, away from the bridge. */
    @Test
    public void aLinkOffTheFeedbackHostOpensOutsideTheWebView() {
        String own = StandInServer.startInProcess() + "/feedback/faq";
        FbWebViewActivity activity = Robolectric.buildActivity(FbWebViewActivity.class).setup().get();
        WebView view = activity.findViewById(R.id.wv_webview);
        ShadowWebView web = shadowOf(view);
        // For a link to its own host, the client returns true and loads the URL into the same
        // view. That is why the last loaded URL becomes the link.
        assertTrue(web.getWebViewClient().shouldOverrideUrlLoading(view, own));
        assertEquals(own, web.getLastLoadedUrl());
        // A link to another host also returns true, but the WebView keeps the previous URL.
        // Instead, an activity is started with the link as its data.
        assertTrue(web.getWebViewClient().shouldOverrideUrlLoading(view, "https://elsewhere.example/page"));
        assertEquals(own, web.getLastLoadedUrl());
        assertEquals("https://elsewhere.example/page", shadowOf(activity).getNextStartedActivity().getDataString());
    }

    /** The add-question page: a missing type and a wrong e-mail are refused, the picture slot opens the picker, a right one sends with the picked picture. */
    @Test
    public void theAddQuestionPageRefusesAWrongEmailOpensThePickerAndSends() throws Exception {
        // The server has to be running before the page sends. UID 6101 is the sender's account.
        StandInServer.startInProcess();
        com.pelmenex.data_link.user_pre.UserConfig.getInstance().setNewUID(6101);
        AddFeedbackActivity page = Robolectric.buildActivity(AddFeedbackActivity.class).setup().get();
        // no type picked yet: the dialog says so
        page.findViewById(R.id.addQuestionSendBtn).performClick();
        // The status text is read from the CustomBlurBgDialog's binding and compared with the
        // fixed text for a missing question type.
        assertEquals("问题类型没有选择", ((CustomBlurBgDialog) ShadowDialog.getLatestDialog()).getBinding().tvStatus.getText().toString());
        ((RadioGroup) page.findViewById(R.id.addQuestionType)).getChildAt(2).performClick();
        ((EditText) page.findViewById(R.id.addQuestionEdit)).setText("The band loses steps");
        ((EditText) page.findViewById(R.id.addQuestionEmailEdit)).setText("me@");
        // With a type and text set but an address without a domain, the send shows a dialog
        // instead of finishing the page.
        page.findViewById(R.id.addQuestionSendBtn).performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        page.findViewById(R.id.addQuestionImgView).performClick();
        // Tapping the picture slot starts the selector. Its intent is replayed into
        // PictureSelectorActivity to check that the title bar shows.
        Intent picker = shadowOf(page).getNextStartedActivity();
        PictureSelectorActivity selector = Robolectric.buildActivity(PictureSelectorActivity.class, picker).setup().get();
        assertTrue(selector.findViewById(R.id.titleBar).isShown());
        // Instead of operating the selector, the test writes a small file and hands a LocalMedia
        // with that compress path straight to onResult, as a selector result would arrive.
        File picture = File.createTempFile("feedback", ".jpg");
        FileOutputStream out = new FileOutputStream(picture);
        out.write("a picture".getBytes("UTF-8"));
        out.close();
        LocalMedia picked = new LocalMedia();
        picked.setCompressPath(picture.getPath());
        page.onResult(Collections.singletonList(picked));

        ((EditText) page.findViewById(R.id.addQuestionEmailEdit)).setText("me@example.com");
        page.findViewById(R.id.addQuestionSendBtn).performClick();
        // Polls for up to 500 rounds until the page finishes. In this flow that follows the
        // picture upload and the question send.
        for (int i = 0; i < 500 && !page.isFinishing(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(page.isFinishing());
        // the question carries the address of the picture uploaded to the file service
        String url = ((AddFeedbackPresenter) ReflectionHelpers.getField(page, "addFeedbackPresenter")).questionSend.getImgUrl();
        assertTrue(url, String.valueOf(url).startsWith(StandInServer.startInProcess() + "/fileservice/file/"));
    }
}
