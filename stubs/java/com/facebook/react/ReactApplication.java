// Stand-in for React Native (not served; the JavaScript bundle is not in the project): the application that owns the React Native host.
package com.facebook.react;

public interface ReactApplication {
    ReactNativeHost getReactNativeHost();
}
