// Stand-in for React Native (not served; the JavaScript bundle is not in the project): a map handed to JS.
package com.facebook.react.bridge;

import java.util.HashMap;

public interface WritableMap {
    void putString(String key, String value);

    void putBoolean(String key, boolean value);

    void putInt(String key, int value);

    void putDouble(String key, double value);

    HashMap<String, Object> toHashMap();
}
