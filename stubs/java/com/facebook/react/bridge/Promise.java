// Stand-in for React Native (not served; the JavaScript bundle is not in the project): the result handle a @ReactMethod settles for JS.
package com.facebook.react.bridge;

public interface Promise {
    void resolve(Object value);

    void reject(String code, String message);
}
