package com.telrevio.healthy.club.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.telrevio.healthy.common.MelsaviaApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Club logo cache: each club's logo and its blurred header background as files under the app's
 * cache folder.
 */
public class PortraitUtil {

    private static final int BLUR_RADIUS = 8;

    private static File clubDir() {
        File dir = new File(MelsaviaApplication.getInstance().getCacheDir(), "club");
        dir.mkdirs();
        return dir;
    }

    public static String getLogoCachePath(long clubID) {
        return new File(clubDir(), "logo_" + clubID + ".png").getPath();
    }

    private static String getLogoBgCachePath(long clubID) {
        return new File(clubDir(), "logo_bg_" + clubID + ".png").getPath();
    }

    /** The club's cached logo box-blurred into a background, or null when no logo is cached. */
    public static Bitmap BoxBlurFilter(long clubID) {
        Bitmap logo = BitmapFactory.decodeFile(getLogoCachePath(clubID));
        if (logo == null) {
            return null;
        }
        int w = logo.getWidth(), h = logo.getHeight();
        int[] in = new int[w * h];
        int[] out = new int[w * h];
        logo.getPixels(in, 0, w, 0, 0, w, h);
        boxBlur(in, out, w, h);
        boxBlur(out, in, h, w);
        return Bitmap.createBitmap(in, w, h, Bitmap.Config.ARGB_8888);
    }

    /** Blurs each row of in (width x height) and writes it transposed to out. */
    private static void boxBlur(int[] in, int[] out, int width, int height) {
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                int a = 0, r = 0, g = 0, b = 0, n = 0;
                for (int i = Math.max(0, x - BLUR_RADIUS); i <= Math.min(width - 1, x + BLUR_RADIUS); i++) {
                    int c = in[y * width + i];
                    a += c >>> 24;
                    r += (c >> 16) & 0xff;
                    g += (c >> 8) & 0xff;
                    b += c & 0xff;
                    n++;
                }
                out[x * height + y] = ((a / n) << 24) | ((r / n) << 16) | ((g / n) << 8) | (b / n);
            }
        }
    }

    public static void saveClubLogoBg2SD(long clubID, Bitmap bmp) {
        if (bmp == null) {
            return;
        }
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(getLogoBgCachePath(clubID));
            bmp.compress(Bitmap.CompressFormat.PNG, 100, fos);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
