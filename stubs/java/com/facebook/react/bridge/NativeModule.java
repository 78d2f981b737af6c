// Stand-in for React Native (not served; the JavaScript bundle is not in the project): a module that JS reaches by its name.
package com.facebook.react.bridge;

public interface NativeModule {
    String getName();
}
