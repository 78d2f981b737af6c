/*
 * Runs the app under Robolectric from a JUnit method, so its first screens can be seen without a
 * device. System properties pick the activity, its string extras, how long the main looper runs
 * after each start (start.millis, 1000 ms by default) and the PNG path. After the chain of
 * activities ends, the visible texts are printed by walking the view tree. The decor view is then
 * laid out at 1080 by 1920 and drawn into a bitmap.
 */
package com.telrevio.healthy;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.FileOutputStream;

/**
 * The start command (README), not a test: Robolectric creates the manifest's Application, then starts the
 * launcher activity (or the one named by -Dstart.activity, with -Dstart.extras=key=value,key=value), follows each
 * activity that finishes on to the one it started, as Android would, prints the resumed activity and the texts it shows, and saves a PNG of its window (-Dstart.png, default start.png).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

    @Test
    @SuppressWarnings("unchecked")
    public void start() throws Exception {
        // The class is loaded by name, so an unknown start.activity fails with
        // ClassNotFoundException before anything starts.
        String name = System.getProperty("start.activity", "com.telrevio.healthy.activity.LoadingActivity");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Class.forName(name));
        String extras = System.getProperty("start.extras", "");
        // Extras are comma-separated key=value pairs, each put as a string. A pair with no '=' or
        // with an empty key (eq of -1 or 0) is skipped, and a value may contain '=' since only the
        // first one splits.
        for (String pair : extras.split(",")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                intent.putExtra(pair.substring(0, eq), pair.substring(eq + 1));
            }
        }
        System.out.println("Application: " + RuntimeEnvironment.getApplication().getClass().getName());
        ActivityController<Activity> controller = Robolectric.buildActivity((Class<Activity>) Class.forName(name), intent).setup();
        // Main-looper time moves on by start.millis, so work posted with a delay up to that long
        // runs before the activity is inspected.
        ShadowLooper.idleMainLooper(Long.getLong("start.millis", 1000L), java.util.concurrent.TimeUnit.MILLISECONDS);
        Activity activity = controller.get();
        // getNextStartedActivity() takes the intent off the shadow's queue, so each started intent
        // is read once.
        Intent next = Shadows.shadowOf(activity).getNextStartedActivity();
        // The chain continues only while an activity is finishing and has started another. One
        // that stays open, or finishes with no successor, ends the chain. Each next activity is
        // built from the very intent it was started with, extras included.
        while (activity.isFinishing() && next != null) {
            System.out.println("Activity: " + activity.getClass().getName() + " (finishing), on to " + next.getComponent().getClassName());
            controller = Robolectric.buildActivity((Class<Activity>) Class.forName(next.getComponent().getClassName()), next).setup();
            ShadowLooper.idleMainLooper(Long.getLong("start.millis", 1000L), java.util.concurrent.TimeUnit.MILLISECONDS);
            activity = controller.get();
            next = Shadows.shadowOf(activity).getNextStartedActivity();
        }
        System.out.println("Activity: " + activity.getClass().getName() + (activity.isFinishing() ? " (finishing)" : ""));
        View root = activity.getWindow().getDecorView();
        printTexts(root);
        if (next != null) {
            System.out.println("Started next: " + next.getComponent() + " " + next.getExtras());
        }
        // Measured and laid out before drawing, because a view that has never been laid out has
        // zero size and would draw nothing.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        // NATIVE graphics mode on the class is what lets draw() paint real pixels into this
        // ARGB_8888 bitmap.
        Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        String png = System.getProperty("start.png", "start.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality of 100 has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen saved: " + png);
    }

    /**
     * A depth-first walk that prints each non-empty TextView. An invisible or gone view is skipped
     * together with its whole subtree, so hidden texts are never printed.
     */
    private static void printTexts(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  text: " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printTexts(group.getChildAt(i));
            }
        }
    }
}
