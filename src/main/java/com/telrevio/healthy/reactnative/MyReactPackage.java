/*
 * Registers the app's native modules with React Native. The framework calls createNativeModules
 * with the application context and exposes each returned module to JavaScript, while
 * createViewManagers adds no custom views.
 */
package com.telrevio.healthy.reactnative;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ViewManager;
import com.telrevio.healthy.reactnative.food.FoodModule;
import com.telrevio.healthy.reactnative.heart.HeartModule;
import com.telrevio.healthy.reactnative.weight.RNWeightDialogModule;
import com.telrevio.healthy.reactnative.weight.ReactWeightModule;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The app's native modules for the React Native screens: Food, heart, weight and the weight dialog.
 */
public class MyReactPackage implements ReactPackage {

    @Override
    public List<NativeModule> createNativeModules(ReactApplicationContext reactContext) {
        // A new list and new module instances are made on every call, and all four modules share
        // the given context.
        List<NativeModule> modules = new ArrayList<>();
        modules.add(new FoodModule(reactContext));
        modules.add(new HeartModule(reactContext));
        modules.add(new ReactWeightModule(reactContext));
        modules.add(new RNWeightDialogModule(reactContext));
        return modules;
    }

    @Override
    public List<ViewManager> createViewManagers(ReactApplicationContext reactContext) {
        // Empty, so this package supplies no view managers and JavaScript uses only the built-in
        // views.
        return Collections.emptyList();
    }
}
