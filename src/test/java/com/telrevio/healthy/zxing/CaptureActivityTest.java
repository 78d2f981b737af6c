/*
 * Robolectric tests that drive CaptureActivity without a camera by calling handleResult directly
 * with text. A private decode helper reads a Bitmap back through ZXing, so a code drawn by
 * EncodingHandler is checked before it is passed on. Results are read from the activity's shadow:
 * the result code, the result intent's extras and whether the activity is finishing. The last test
 * links two screens by hand: it takes the intent SearchDeviceActivity started, feeds
 * CaptureActivity's result back with receiveResult, and idles the main looper before checking for
 * a dialog.
 */
package com.telrevio.healthy.zxing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.ViewGroup;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.telrevio.healthy.R;
import com.telrevio.healthy.activity.SearchDeviceActivity;
import com.telrevio.healthy.common.MelsaviaApplication;
import com.telrevio.healthy.zxing.activity.CaptureActivity;
import com.telrevio.healthy.zxing.encoding.EncodingHandler;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * Pairing by QR code: a QR code drawn by EncodingHandler reads back, and the scanner hands the text to the
 * screen that asked with its kind (1 device MID, 2 club, 3 web address, 4 family member); a
 * device code handed back to the model picker starts the band search.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = MelsaviaApplication.class)
public class CaptureActivityTest {

    /**
     * Copies the bitmap's ARGB pixels into one row-major array for RGBLuminanceSource;
     * MultiFormatReader tries every format it knows and throws when nothing decodes, which fails
     * the test.
     */
    private static String decode(Bitmap bitmap) throws Exception {
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        RGBLuminanceSource source = new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels);
        return new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(source))).getText();
    }

    @Test
    public void scannedDeviceCodeReturnsToTheCallerAsMode1() throws Exception {
        // Draws the device code as a QR bitmap at 300 and decodes it, so the scanner below gets
        // exactly what a camera would read.
        String scanned = decode(EncodingHandler.createQRCode("MID0123456789AB", 300));
        assertEquals("MID0123456789AB", scanned);

        // The qrcode extra is the kind the caller asked for; 1 is the device kind.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CaptureActivity.class).putExtra("qrcode", 1);
        CaptureActivity activity = Robolectric.buildActivity(CaptureActivity.class, intent).setup().get();
        // handleResult is the point after decoding, so the camera and preview are skipped.
        activity.handleResult(scanned);
        assertEquals(CaptureActivity.RESULT_CODE_QR_SCAN, shadowOf(activity).getResultCode());
        Intent result = shadowOf(activity).getResultIntent();
        assertEquals(scanned, result.getStringExtra("result"));
        assertEquals(1, result.getIntExtra("resultmode", 0));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void kindsOfCodes() {
        // Classification goes by content: a URL gives 3, JSON with a club object gives 2, JSON
        // with a user object gives 4.
        assertEquals(3, CaptureActivity.getResultMode("https://shop.example/band"));
        assertEquals(2, CaptureActivity.getResultMode("{\"club\":{\"clubid\":7,\"nickname\":\"Run\"}}"));
        assertEquals(4, CaptureActivity.getResultMode("{\"user\":{\"uid\":10001}}"));
        // A MAC-shaped string also counts as the device kind, like a MID.
        assertEquals(1, CaptureActivity.getResultMode("C1:22:33:44:55:66"));
    }

    @Test
    public void aScannedMidStartsTheBandSearch() {
        Context app = RuntimeEnvironment.getApplication();
        // The adapter must be on, or the picker has no band search to start.
        shadowOf(((BluetoothManager) app.getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter()).setEnabled(true);
        SearchDeviceActivity picker = Robolectric.buildActivity(SearchDeviceActivity.class).setup().get();
        // The scan button is the first child of the title bar's last child group.
        ViewGroup bar = picker.findViewById(R.id.base_title_bar);
        ((ViewGroup) bar.getChildAt(bar.getChildCount() - 1)).getChildAt(0).performClick();
        Intent scan = shadowOf(picker).getNextStartedActivityForResult().intent;
        CaptureActivity capture = Robolectric.buildActivity(CaptureActivity.class, scan).setup().get();
        capture.handleResult("MID0123456789AB");
        // Passes CaptureActivity's result code and intent back to the picker, as the framework
        // would after finish.
        shadowOf(picker).receiveResult(scan, shadowOf(capture).getResultCode(), shadowOf(capture).getResultIntent());
        // The picker's reaction is posted to the main looper, so the dialog exists only after
        // idling.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }
}
