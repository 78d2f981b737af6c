/*
 * Screen that hosts the React Native component named "diet" through the shared base activity.
 */
package com.telrevio.healthy.reactnative.food;

import com.telrevio.healthy.reactnative.base.RNBaseActivity;

public class PelmenexFoodActivity extends RNBaseActivity {
    @Override
    protected String getMainComponentName() {
        return "diet";
    }
}
