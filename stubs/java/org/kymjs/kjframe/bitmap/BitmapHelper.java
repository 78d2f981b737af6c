// Stand-in for kjframe (org.kymjs.kjframe, not served): bitmap scaling.
package org.kymjs.kjframe.bitmap;

import android.graphics.Bitmap;

public class BitmapHelper {
    public static Bitmap scaleWithXY(Bitmap src, float scale) {
        int w = Math.max(1, Math.round(src.getWidth() * scale)), h = Math.max(1, Math.round(src.getHeight() * scale));
        return Bitmap.createScaledBitmap(src, w, h, true);
    }
}
