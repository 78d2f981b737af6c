package com.telrevio.healthy.zxing.activity;

import android.content.Intent;
import android.hardware.Camera;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.Toast;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.common.HybridBinarizer;
import com.telrevio.healthy.R;
import com.telrevio.healthy.activity.common.BaseActivity;
import com.telrevio.healthy.homepage_4.utils.BaseUtils;
import com.telrevio.healthy.util.LogUtil;

import java.util.Collections;
import java.util.EnumMap;
import java.util.Map;

/**
 * Scans a QR code with the camera (zxing). Started for a result (extra "qrcode": the screen that
 * asks), it returns result code 100 with the text under "result" and its kind under "resultmode":
 * 1 a device MID, 2 a club's code, 3 a web address, 4 a family member's code. Started from the
 * device list's Wi-Fi scale row ("qrcode" 3), it binds the scanned scale MAC to the user itself.
 */
public class CaptureActivity extends BaseActivity implements SurfaceHolder.Callback, Camera.PreviewCallback {

    public static final int RESULT_CODE_QR_SCAN = 100;
    public static final int FROM_DEVICE_LIST = 3;
    private static final String TAG = "CaptureActivity";

    private final MultiFormatReader mReader = new MultiFormatReader();
    private Camera mCamera;
    private boolean isDecoding;
    private boolean isHandled;
    private int mFrom;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_capture);
        setTitleText(R.string.qrcode_title);
        setLeftBackTo();
        mFrom = getIntent().getIntExtra("qrcode", 0);
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        hints.put(DecodeHintType.POSSIBLE_FORMATS, Collections.singletonList(BarcodeFormat.QR_CODE));
        hints.put(DecodeHintType.CHARACTER_SET, "UTF-8");
        mReader.setHints(hints);
        ((SurfaceView) findViewById(R.id.capture_preview)).getHolder().addCallback(this);
    }

    /** The kind of a scanned text, as the result's "resultmode". */
    public static int getResultMode(String text) {
        String t = text.trim();
        if (t.startsWith("http://") || t.startsWith("https://")) {
            return 3;
        } else if (t.startsWith("{") && t.contains("\"club\"")) {
            return 2;
        } else if (t.startsWith("{") && t.contains("\"user\"")) {
            return 4;
        }
        return 1;
    }

    /** Hands on a decoded text: to the screen that asked, or binds the Wi-Fi scale it names. */
    public void handleResult(String text) {
        if (isHandled || TextUtils.isEmpty(text)) {
            return;
        }
        isHandled = true;
        int mode = getResultMode(text);
        LogUtil.d(TAG, "result = " + text + ", resultMode = " + mode);
        if (mFrom == FROM_DEVICE_LIST) {
            BaseUtils.banS2MAc(text, this);
            isHandled = false;
            // The next frame is asked for after a short toast's length, so a code still in view is
            // not sent again at once.
            findViewById(R.id.capture_preview).postDelayed(mNextFrame, 2000);
            return;
        }
        Intent data = new Intent();
        data.putExtra("result", text);
        data.putExtra("resultmode", mode);
        setResult(RESULT_CODE_QR_SCAN, data);
        finish();
    }

    private final Runnable mNextFrame = new Runnable() {
        @Override
        public void run() {
            if (mCamera != null) {
                mCamera.setOneShotPreviewCallback(CaptureActivity.this);
            }
        }
    };

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        try {
            mCamera = Camera.open();
            if (mCamera == null) {
                return;
            }
            mCamera.setDisplayOrientation(90);
            mCamera.setPreviewDisplay(holder);
            mCamera.startPreview();
            mCamera.setOneShotPreviewCallback(this);
        } catch (Exception e) {
            LogUtil.d(TAG, "camera: " + e);
            Toast.makeText(this, R.string.qrcode_no_camera, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        if (mCamera != null) {
            mCamera.setPreviewCallback(null);
            mCamera.stopPreview();
            mCamera.release();
            mCamera = null;
        }
    }

    /** Decodes one preview frame off the main thread and asks for the next until a code is read. */
    @Override
    public void onPreviewFrame(final byte[] data, final Camera camera) {
        if (isDecoding || isHandled || data == null) {
            return;
        }
        final Camera.Size size = camera.getParameters().getPreviewSize();
        isDecoding = true;
        new AsyncTask<Void, Void, String>() {
            @Override
            protected String doInBackground(Void... params) {
                try {
                    PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(data, size.width, size.height,
                            0, 0, size.width, size.height, false);
                    return mReader.decodeWithState(new BinaryBitmap(new HybridBinarizer(source))).getText();
                } catch (ReaderException e) {
                    return null;
                } finally {
                    mReader.reset();
                }
            }

            @Override
            protected void onPostExecute(String text) {
                isDecoding = false;
                if (text != null) {
                    handleResult(text);
                } else if (mCamera != null) {
                    mCamera.setOneShotPreviewCallback(CaptureActivity.this);
                }
            }
        }.execute();
    }
}
