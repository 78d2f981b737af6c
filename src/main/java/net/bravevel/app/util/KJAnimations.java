package net.bravevel.app.util;

import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;

/**
 * Small view animations of the community screens.
 */
public class KJAnimations {

    /** Grows the view about its centre to scale times its size and back, in durationMillis each way. */
    public static Animation getScaleAnimation(float scale, long durationMillis) {
        ScaleAnimation animation = new ScaleAnimation(1.0f, scale, 1.0f, scale,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        animation.setDuration(durationMillis);
        animation.setRepeatMode(Animation.REVERSE);
        animation.setRepeatCount(1);
        return animation;
    }
}
