// Stand-in for React Native (not served; the JavaScript bundle is not in the project): holds one ReactInstanceManager built from the host's packages.
package com.facebook.react;

import android.app.Application;

import java.util.List;

public abstract class ReactNativeHost {
    private final Application mApplication;
    private ReactInstanceManager mReactInstanceManager;

    protected ReactNativeHost(Application application) {
        mApplication = application;
    }

    public ReactInstanceManager getReactInstanceManager() {
        if (mReactInstanceManager == null) {
            // Unlike React Native's host, no bundle file or bundle asset name is passed to the
            // builder.
            ReactInstanceManager.Builder builder = ReactInstanceManager.builder()
                    .setApplication(mApplication)
                    .setJSMainModuleName(getJSMainModuleName())
                    .setUseDeveloperSupport(getUseDeveloperSupport());
            for (ReactPackage reactPackage : getPackages()) {
                builder.addPackage(reactPackage);
            }
            mReactInstanceManager = builder.build();
        }
        return mReactInstanceManager;
    }

    protected String getJSMainModuleName() {
        return "index.android";
    }

    public abstract boolean getUseDeveloperSupport();

    protected abstract List<ReactPackage> getPackages();
}
