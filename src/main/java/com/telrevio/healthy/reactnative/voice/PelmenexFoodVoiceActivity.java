/*
 * Screen that hosts the React Native component named "diet_voice" through the shared base
 * activity.
 */
package com.telrevio.healthy.reactnative.voice;

import com.telrevio.healthy.reactnative.base.RNBaseActivity;

public class PelmenexFoodVoiceActivity extends RNBaseActivity {
    @Override
    protected String getMainComponentName() {
        return "diet_voice";
    }
}
