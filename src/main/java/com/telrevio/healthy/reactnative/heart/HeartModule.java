/*
 * React Native bridge module, exposed to JavaScript as "Heart", with one method. That method posts
 * an EventBus finish event naming the heart-rate screen so that screen can close and return
 * control to the native side.
 */
package com.telrevio.healthy.reactnative.heart;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.telrevio.healthy.reactnative.PelmenexHeartrateActivity;
import com.telrevio.healthy.reactnative.eventbus_action.RNFinishBean;

import de.greenrobot.event.EventBus;

public class HeartModule extends ReactContextBaseJavaModule {
    public HeartModule(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @Override
    public String getName() {
        return "Heart";
    }

    @ReactMethod
    public void back2Android() {
        // The event carries the simple name "PelmenexHeartrateActivity"; unlike FoodModule.back,
        // only this one screen is named.
        EventBus.getDefault().post(new RNFinishBean(PelmenexHeartrateActivity.class.getSimpleName()));
    }
}
