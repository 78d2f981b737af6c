// Stand-in for React Native (not served; the JavaScript bundle is not in the project): a JS-side module that Java calls.
package com.facebook.react.bridge;

public interface JavaScriptModule {
}
