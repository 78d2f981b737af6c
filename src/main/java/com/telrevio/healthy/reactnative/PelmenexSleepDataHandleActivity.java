/*
 * Opens the React Native component "sleepDataHandle" inside RNBaseActivity; the returned name must
 * match the component registered in JavaScript.
 */
package com.telrevio.healthy.reactnative;

import com.facebook.react.modules.core.DefaultHardwareBackBtnHandler;
import com.telrevio.healthy.reactnative.base.RNBaseActivity;

import javax.annotation.Nullable;

public class PelmenexSleepDataHandleActivity extends RNBaseActivity implements DefaultHardwareBackBtnHandler {
    @Nullable
    @Override
    protected String getMainComponentName() {
        return "sleepDataHandle";
    }
}
