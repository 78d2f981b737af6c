package com.telrevio.healthy.reactnative.base;

import android.os.Bundle;

import com.facebook.react.ReactActivity;
import com.facebook.react.ReactNativeHost;
import com.facebook.react.modules.core.DefaultHardwareBackBtnHandler;
import com.telrevio.healthy.reactnative.eventbus_action.RNFinishBean;

import de.greenrobot.event.EventBus;

/**
 * Base of the React Native screens: the component is run by the application's host, and the
 * screen closes when a JS module posts an RNFinishBean carrying its simple class name.
 */
public abstract class RNBaseActivity extends ReactActivity implements DefaultHardwareBackBtnHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    protected ReactNativeHost getReactNativeHost() {
        return ((DReactApplication) getApplication()).getDReactNativeHost();
    }

    public void onEventMainThread(RNFinishBean bean) {
        if (getClass().getSimpleName().equals(bean.Tag)) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
