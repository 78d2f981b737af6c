/*
 * Drives two custom progress views inside a real Activity window and checks their state once the
 * main looper has run. DWaterView is read through its private showY and animator fields by
 * reflection, so renaming those fields breaks this test. DataProgressView1 is judged by its
 * laid-out width and by its CallBack firing.
 */
package com.telrevio.healthy.homepage_4.customview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;
import java.time.Duration;

/** The home page's progress views show the value given them after they are first laid out. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ProgressViewsTest {

    @Test
    public void waterLevelFollowsAValueGivenAfterLayout() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout content = new FrameLayout(activity);
        DWaterView water = new DWaterView(activity);
        content.addView(water, new FrameLayout.LayoutParams(200, 200));
        activity.setContentView(content);
        // Idling first lets the window lay the view out at 200 px, so startAnim works from a known
        // height.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        water.startAnim(30, 100);
        // Runs pending main-looper work before showY is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        Field showY = DWaterView.class.getDeclaredField("showY");
        showY.setAccessible(true);
        // 30 of 100 fills the lowest 60 px of 200
        assertEquals(140f, showY.getFloat(water), 0f);
        // taken off the screen and put back, as a list or pager does, the wave runs again
        content.removeView(water);
        // Removing and re-adding the view detaches and reattaches it, and the next startAnim must
        // still leave the animator started.
        content.addView(water, new FrameLayout.LayoutParams(200, 200));
        water.startAnim(50, 100);
        Field animator = DWaterView.class.getDeclaredField("animator");
        animator.setAccessible(true);
        assertTrue(((ValueAnimator) animator.get(water)).isStarted());
        // Stops the running animator so that no animation is left going while the measure check
        // runs.
        water.cancel();
        // wrapped in a scrolling parent that offers no size
        water.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        // With UNSPECIFIED specs there is no parent size to take, so the view must fall back to a
        // height of 200 px of its own.
        assertEquals(200, water.getMeasuredHeight());
    }

    @Test
    public void ringFitsItsChildAndRunsAProgressSetBeforeLayout() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        DataProgressView1 ring = new DataProgressView1(activity, null);
        ring.addView(new View(activity), new RelativeLayout.LayoutParams(100, 80));
        final boolean[] done = new boolean[1];
        ring.setCallBack(new DataProgressView1.CallBack() {
            @Override
            public void onResult() {
                done[0] = true;
            }
        });
        // The progress is set while the ring is still detached and unmeasured, so the view has to
        // hold it until it is laid out.
        ring.setProgress(50, 100);
        FrameLayout content = new FrameLayout(activity);
        content.addView(ring);
        activity.setContentView(content);
        // Two seconds of idle let layout happen and the progress run to its end, and that end is
        // what fires onResult.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // radius 70 from the 100 px child: (70 + 30 + 2 + 20 + 10) x 2 + 20
        assertEquals(284, ring.getWidth());
        assertTrue(done[0]);
    }
}
