// Stand-in for React Native (not served; the JavaScript bundle is not in the project): the lifecycle state a React instance starts in.
package com.facebook.react.common;

public enum LifecycleState {
    RESUMED
}
