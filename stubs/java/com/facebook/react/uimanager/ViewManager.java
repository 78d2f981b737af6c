// Stand-in for React Native (not served; the JavaScript bundle is not in the project): a native view type that JS components use.
package com.facebook.react.uimanager;

public abstract class ViewManager {
    public abstract String getName();
}
