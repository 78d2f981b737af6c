/*
 * Runs the CameraX preview and still capture behind the remote shutter. onCreate registers the
 * selfie receiver and calls startCamera, which waits for the camera provider on the main thread
 * and then calls bindCamera. bindCamera binds a fresh preview and capture use case to this
 * activity's lifecycle for the lens named by isBackCamera; the switch button flips that flag and
 * binds again. takePhoto, called from either shutter, does nothing until a capture use case
 * exists, and it writes into the app's pictures folder. Any failure to get or bind the camera ends
 * in cameraFailed's toast.
 */
package com.telrevio.healthy.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.camera.core.CameraSelector;
import androidx.camera.core.ImageCapture;
import androidx.camera.core.ImageCaptureException;
import androidx.camera.core.Preview;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.camera.view.PreviewView;
import androidx.core.content.ContextCompat;

import com.google.common.util.concurrent.ListenableFuture;
import com.melsavia.blemidautumn.bluetooth.SuperBleSDK;
import com.melsavia.blemidautumn.task.BackgroundThreadManager;
import com.telrevio.healthy.R;
import com.telrevio.healthy.activity.common.BaseActivity;
import com.telrevio.healthy.util.LogUtil;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Remote shutter (layout activity_camera, as ActivityCameraBinding names its views): the camera
 * preview, a shutter, a front/back switch and the last photo. A photo is taken when the band's
 * shutter is pressed (the band parser broadcasts ACTION_SELFIE_DATA) or the on-screen one is, and
 * saved to the pictures folder. Leaving the screen takes the band out of selfie mode again.
 */
public class CameraActivity extends BaseActivity {

    public static final String ACTION_SELFIE_DATA = "com.telrevio.healthy.ACTION_SELFIE_DATA";
    private static final String TAG = "CameraActivity";

    private PreviewView mViewFinder;
    private ImageView mShowCameraImg;
    private ProcessCameraProvider mCameraProvider;
    private ImageCapture mImageCapture;
    /**
     * Lens that bindCamera picks; the switch button flips it.
     */
    private boolean isBackCamera = true;
    /**
     * Set only after a save succeeds, so it stays null until then.
     */
    private File mLastPhoto;

    /**
     * Any broadcast with the selfie action takes a photo; its extras aren't read.
     */
    private final BroadcastReceiver mSelfieReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            takePhoto();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_camera);
        setTitleText(R.string.camera_title);
        setLeftBackTo();
        mViewFinder = (PreviewView) findViewById(R.id.viewFinder);
        mShowCameraImg = (ImageView) findViewById(R.id.showCameraImg);
        findViewById(R.id.iv_take_camera).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                takePhoto();
            }
        });
        findViewById(R.id.iv_camera_reverse).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isBackCamera = !isBackCamera;
                bindCamera();
            }
        });
        // From Android 13 on, the export flag can be given. RECEIVER_NOT_EXPORTED lets in only
        // this app's own broadcasts.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(mSelfieReceiver, new IntentFilter(ACTION_SELFIE_DATA), Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(mSelfieReceiver, new IntentFilter(ACTION_SELFIE_DATA));
        }
        // A shutter broadcast that arrives before the camera is bound finds mImageCapture null and
        // is dropped.
        startCamera();
    }

    private void startCamera() {
        try {
            final ListenableFuture<ProcessCameraProvider> future = ProcessCameraProvider.getInstance(this);
            // The listener runs on the main executor, so bindCamera and its view calls happen on
            // the UI thread.
            future.addListener(new Runnable() {
                @Override
                public void run() {
                    try {
                        mCameraProvider = future.get();
                        bindCamera();
                    } catch (Exception e) {
                        cameraFailed(e);
                    }
                }
            }, ContextCompat.getMainExecutor(this));
        } catch (Exception e) {
            cameraFailed(e);
        }
    }

    private void bindCamera() {
        // The provider stays null until the future completes. A lens switch before then only flips
        // the flag, and the first bind then uses it.
        if (mCameraProvider == null) {
            return;
        }
        try {
            Preview preview = new Preview.Builder().build();
            preview.setSurfaceProvider(mViewFinder.getSurfaceProvider());
            // A new capture use case is built on every bind, because unbindAll detaches the old
            // one.
            mImageCapture = new ImageCapture.Builder().build();
            // Detaches the use cases of the previous lens before the new one is bound.
            mCameraProvider.unbindAll();
            // Tied to the activity's lifecycle, so CameraX opens and closes the camera as the
            // screen starts and stops.
            mCameraProvider.bindToLifecycle(this, isBackCamera ? CameraSelector.DEFAULT_BACK_CAMERA
                    : CameraSelector.DEFAULT_FRONT_CAMERA, preview, mImageCapture);
        } catch (Exception e) {
            cameraFailed(e);
        }
    }

    private void cameraFailed(Exception e) {
        LogUtil.d(TAG, "camera: " + e);
        // The same message is shown for every kind of failure.
        Toast.makeText(this, R.string.qrcode_no_camera, Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onDestroy() {
        unregisterReceiver(mSelfieReceiver);
        // Queues the command that turns selfie mode off through the background write thread. It
        // uses the application context because the activity is going away.
        BackgroundThreadManager.getInstance().addWriteData(getApplicationContext(),
                SuperBleSDK.getSDKSendBluetoothCmdImpl(getApplicationContext()).setWristBandSelfie(false));
        super.onDestroy();
    }

    /** The file of the last photo taken, or null. */
    public File getLastPhoto() {
        return mLastPhoto;
    }

    public void takePhoto() {
        if (mImageCapture == null) {
            return;
        }
        // The app's own pictures folder on external storage.
        File dir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        // The file is named after the current local time, to the second.
        final File file = new File(dir, "IMG_" + new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.ENGLISH).format(new Date()) + ".jpg");
        // Callbacks come on the main thread, so the thumbnail and the toast can be set directly.
        mImageCapture.takePicture(new ImageCapture.OutputFileOptions.Builder(file).build(),
                ContextCompat.getMainExecutor(this), new ImageCapture.OnImageSavedCallback() {
                    @Override
                    public void onImageSaved(ImageCapture.OutputFileResults outputFileResults) {
                        mLastPhoto = file;
                        mShowCameraImg.setImageBitmap(BitmapFactory.decodeFile(file.getPath()));
                        Toast.makeText(CameraActivity.this, getString(R.string.camera_saved, file.getName()), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onError(ImageCaptureException exception) {
                        // Failed shots are only logged; no message is shown.
                        LogUtil.d(TAG, "photo: " + exception);
                    }
                });
    }
}
