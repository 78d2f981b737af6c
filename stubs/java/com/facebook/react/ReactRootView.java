// Stand-in for React Native (not served; the JavaScript bundle is not in the project): the view a component would render into; it stays empty.
package com.facebook.react;

import android.content.Context;
import android.os.Bundle;
import android.widget.FrameLayout;

public class ReactRootView extends FrameLayout {
    public ReactRootView(Context context) {
        super(context);
    }

    public void startReactApplication(ReactInstanceManager reactInstanceManager, String moduleName,
            Bundle initialProperties) {
        reactInstanceManager.attachRootView(this, moduleName);
    }
}
