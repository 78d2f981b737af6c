/*
 * Abstract React Native host that adds a boolean layout-mode flag; subclasses decide where the
 * flag is stored and how it is read back.
 */
package com.telrevio.healthy.reactnative.base;

import android.app.Application;

import com.facebook.react.ReactNativeHost;

public abstract class DReactNativeHost extends ReactNativeHost {

    protected DReactNativeHost(Application application) {
        super(application);
    }

    /**
     * Subclasses store the flag here and report it back through isLayoutNew.
     */
    public abstract void setLayoutNew(boolean isLyoutNew);

    public abstract boolean isLayoutNew();
}
