/*
 * Exposes a React Native module, registered to JavaScript under the name "WeightDialog", whose one
 * callable method opens a WeightRecordDialog over the current activity. The dialog is created and
 * shown inside runOnUiThread because bridge methods run on the native modules thread, and Android
 * views must be built on the UI thread.
 */
package com.telrevio.healthy.reactnative.weight;

import android.app.Activity;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.telrevio.healthy.widgets.dialog.WeightRecordDialog;

public class RNWeightDialogModule extends ReactContextBaseJavaModule {

    public static final String REACT_CLASS = "RCTWeightDialog";

    public RNWeightDialogModule(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @Override
    public String getName() {
        // JavaScript looks the module up by this returned string, not by REACT_CLASS.
        return "WeightDialog";
    }

    @ReactMethod
    public void show() {
        final Activity activity = getCurrentActivity();
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                WeightRecordDialog weightRecordDialog = new WeightRecordDialog(activity);
                weightRecordDialog.show();
            }
        });
    }
}
