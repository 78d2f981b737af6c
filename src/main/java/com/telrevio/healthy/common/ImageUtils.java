/*
 * Turns drawables into bitmaps for the avatar and relation views, and loads resource drawables
 * with bounds already set.
 */
package com.telrevio.healthy.common;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

/**
 * Drawable and bitmap conversions of the avatar and relation views.
 */
public class ImageUtils {

    public static Bitmap drawableToBitmap(Drawable drawable) {
        // The drawable's own bitmap is returned as it is, not copied, so changing it changes the
        // drawable too.
        if (drawable instanceof BitmapDrawable && ((BitmapDrawable) drawable).getBitmap() != null) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        // Drawables without an intrinsic size, such as colours, report -1; the minimum of 1 gives
        // them a 1x1 bitmap instead of failing.
        int width = Math.max(drawable.getIntrinsicWidth(), 1);
        int height = Math.max(drawable.getIntrinsicHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, width, height);
        drawable.draw(canvas);
        return bitmap;
    }

    /** The drawable of resId with its bounds set, ready for a compound drawable. */
    public static Drawable ControlBitMap(Context context, int resId) {
        Drawable drawable = ContextCompat.getDrawable(context, resId);
        if (drawable != null) {
            // Compound drawables set through setCompoundDrawables are drawn only when their bounds
            // are set, so these use the drawable's intrinsic size.
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        }
        return drawable;
    }
}
