/*
 * Opens the React Native component "step" inside RNBaseActivity; unlike its siblings, it does not
 * declare DefaultHardwareBackBtnHandler itself.
 */
package com.telrevio.healthy.reactnative;

import com.telrevio.healthy.reactnative.base.RNBaseActivity;

import javax.annotation.Nullable;

public class PelmenexStepsActivity extends RNBaseActivity {
    @Nullable
    @Override
    protected String getMainComponentName() {
        return "step";
    }
}
