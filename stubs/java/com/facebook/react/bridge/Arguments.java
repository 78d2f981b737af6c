// Stand-in for React Native (not served; the JavaScript bundle is not in the project): creates the maps handed to JS; they hold their values.
package com.facebook.react.bridge;

import java.util.HashMap;

public class Arguments {
    public static WritableMap createMap() {
        return new WritableMap() {
            private final HashMap<String, Object> mValues = new HashMap<>();

            @Override
            public void putString(String key, String value) {
                mValues.put(key, value);
            }

            @Override
            public void putBoolean(String key, boolean value) {
                mValues.put(key, value);
            }

            @Override
            public void putInt(String key, int value) {
                mValues.put(key, value);
            }

            @Override
            public void putDouble(String key, double value) {
                mValues.put(key, value);
            }

            @Override
            public HashMap<String, Object> toHashMap() {
                return new HashMap<>(mValues);
            }

            @Override
            public String toString() {
                return mValues.toString();
            }
        };
    }
}
