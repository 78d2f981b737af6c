/*
 * Contract for an application that exposes, besides the usual React Native host, a host subclass
 * with a layout flag.
 */
package com.telrevio.healthy.reactnative.base;

import com.facebook.react.ReactApplication;

public interface DReactApplication extends ReactApplication {
    DReactNativeHost getDReactNativeHost();
}
