// Stand-in for React Native (not served; the JavaScript bundle is not in the project): what runs when JS does not handle back.
package com.facebook.react.modules.core;

public interface DefaultHardwareBackBtnHandler {
    void invokeDefaultOnBackPressed();
}
