package com.telrevio.healthy.reactnative;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.facebook.react.ReactPackage;
import com.facebook.react.ReactNativeHost;
import com.facebook.react.bridge.ReactApplicationContext;
import com.telrevio.healthy.reactnative.base.DReactApplication;
import com.telrevio.healthy.reactnative.base.DReactNativeHost;
import com.telrevio.healthy.reactnative.heart.HeartModule;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.Collections;
import java.util.List;

/** The heart-rate RN screen (home card 600) closes when its JS module calls Heart.back2Android. */
@RunWith(RobolectricTestRunner.class)
@Config(application = RNScreenTest.RNApp.class)
public class RNScreenTest {

    public static class RNApp extends Application implements DReactApplication {
        private final DReactNativeHost host = new DReactNativeHost(this) {
            private boolean layoutNew;

            @Override
            public void setLayoutNew(boolean isLyoutNew) {
                layoutNew = isLyoutNew;
            }

            @Override
            public boolean isLayoutNew() {
                return layoutNew;
            }

            @Override
            public boolean getUseDeveloperSupport() {
                return false;
            }

            @Override
            protected List<ReactPackage> getPackages() {
                return Collections.emptyList();
            }
        };

        @Override
        public DReactNativeHost getDReactNativeHost() {
            return host;
        }

        @Override
        public ReactNativeHost getReactNativeHost() {
            return host;
        }
    }

    @Test
    public void heartBackClosesOnlyTheHeartScreen() {
        ActivityController<PelmenexHeartrateActivity> heart = Robolectric.buildActivity(PelmenexHeartrateActivity.class).setup();
        ActivityController<PelmenexStepsActivity> steps = Robolectric.buildActivity(PelmenexStepsActivity.class).setup();
        ReactApplicationContext context = new ReactApplicationContext(heart.get().getApplication());

        new HeartModule(context).back2Android();

        assertTrue(heart.get().isFinishing());
        assertFalse(steps.get().isFinishing());
        heart.destroy();
        steps.destroy();
    }
}
