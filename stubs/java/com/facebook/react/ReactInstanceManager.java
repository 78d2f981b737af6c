// Stand-in for React Native (not served; the JavaScript bundle is not in the project): no JavaScript runs; starting a root view creates the
// context and registers every package's native modules in it, so they can be reached from Java.
package com.facebook.react;

import android.app.Activity;
import android.app.Application;
import android.util.Log;

import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.common.LifecycleState;

import java.util.ArrayList;
import java.util.List;

public class ReactInstanceManager {
    private final Application mApplication;
    private final String mJSMainModuleName;
    private final List<ReactPackage> mPackages;
    private ReactApplicationContext mCurrentReactContext;

    private ReactInstanceManager(Builder builder) {
        mApplication = builder.mApplication;
        mJSMainModuleName = builder.mJSMainModuleName;
        mPackages = new ArrayList<>(builder.mPackages);
    }

    public static Builder builder() {
        return new Builder();
    }

    /** Creates the context on first use and registers the native modules of every package. */
    public ReactApplicationContext getCurrentReactContext() {
        // The context is built here at once on the first call, unlike React Native, which creates
        // it in the background and returns null until it is ready.
        if (mCurrentReactContext == null) {
            mCurrentReactContext = new ReactApplicationContext(mApplication);
            for (ReactPackage reactPackage : mPackages) {
                for (NativeModule module : reactPackage.createNativeModules(mCurrentReactContext)) {
                    mCurrentReactContext.addNativeModule(module);
                }
            }
        }
        return mCurrentReactContext;
    }

    void attachRootView(ReactRootView rootView, String moduleName) {
        ReactApplicationContext context = getCurrentReactContext();
        if (rootView.getContext() instanceof Activity) {
            context.setCurrentActivity((Activity) rootView.getContext());
        }
        Log.d("ReactNative", "no JS bundle here: " + mJSMainModuleName + " / " + moduleName + " is not run");
    }

    public void destroy() {
        if (mCurrentReactContext != null) {
            mCurrentReactContext.setCurrentActivity(null);
        }
        mCurrentReactContext = null;
    }

    public static class Builder {
        private Application mApplication;
        private String mJSMainModuleName;
        private final List<ReactPackage> mPackages = new ArrayList<>();

        public Builder setApplication(Application application) {
            mApplication = application;
            return this;
        }

        /**
         * Ignored in this stub, as no bundle is loaded.
         */
        public Builder setBundleAssetName(String bundleAssetName) {
            return this;
        }

        public Builder setJSMainModuleName(String jsMainModuleName) {
            mJSMainModuleName = jsMainModuleName;
            return this;
        }

        public Builder addPackage(ReactPackage reactPackage) {
            mPackages.add(reactPackage);
            return this;
        }

        /**
         * Ignored in this stub, like setInitialLifecycleState below.
         */
        public Builder setUseDeveloperSupport(boolean useDeveloperSupport) {
            return this;
        }

        public Builder setInitialLifecycleState(LifecycleState initialLifecycleState) {
            return this;
        }

        public ReactInstanceManager build() {
            return new ReactInstanceManager(this);
        }
    }
}
