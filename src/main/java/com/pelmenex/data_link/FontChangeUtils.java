package com.pelmenex.data_link;

import android.content.Context;
import android.graphics.Typeface;
import android.widget.TextView;

/**
 * The typeface of the big numbers (steps, heart rate, weight...), chosen once at start-up.
 */
public class FontChangeUtils {
    private static Typeface numberTypeFace = Typeface.DEFAULT;

    public static void initFonts(Context context) {
        numberTypeFace = Typeface.create("sans-serif-medium", Typeface.NORMAL);
    }

    public static Typeface getNumberTypeFace() {
        return numberTypeFace;
    }

    public static void setTypeFace(Typeface typeface, TextView... views) {
        for (TextView view : views) {
            if (view != null) {
                view.setTypeface(typeface);
            }
        }
    }
}
