// Stand-in for React Native (not served; the JavaScript bundle is not in the project): a JS function passed to a @ReactMethod.
package com.facebook.react.bridge;

public interface Callback {
    void invoke(Object... args);
}
