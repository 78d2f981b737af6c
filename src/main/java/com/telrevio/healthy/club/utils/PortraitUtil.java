package com.telrevio.healthy.club.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.loopj.android.http.TextHttpResponseHandler;
import com.telrevio.healthy.common.MelsaviaApplication;

import cz.msebera.android.httpclient.Header;

import net.bravevel.app.api.remote.OSChinaApi;

import org.json.JSONException;
import org.json.JSONObject;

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

    public static Bitmap getLogoCacheBitmap(long clubID) {
        return BitmapFactory.decodeFile(getLogoCachePath(clubID));
    }

    /** Keeps bmp as the club's cached logo; returns the file, or null when it could not be written. */
    public static File saveClubLogo2SD(long clubID, Bitmap bmp) {
        File file = new File(getLogoCachePath(clubID));
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(file);
            bmp.compress(Bitmap.CompressFormat.PNG, 100, fos);
            return file;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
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

    /** Uploads the logo file, then sets its address as the club's logo (ClubUtil.editMyClubLogo). */
    public static void upLoadClubLogo(final long clubID, String path, final ClubUtil.ClubLogoSave clubLogoSave) {
        OSChinaApi.pubTweetImg(path, new TextHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                try {
                    JSONObject json = new JSONObject(responseString);
                    if (json.getInt("retCode") == 0) {
                        ClubUtil.editMyClubLogo(clubID, json.getString("url"), clubLogoSave);
                        return;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                clubLogoSave.onSaveError();
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                clubLogoSave.onSaveError();
            }
        });
    }

    /** Drops the pictures held in memory, so logos and portraits load again after a change. */
    public static void clearImageLoader(Context context) {
        Glide.get(context).clearMemory();
    }

    /** Told when a club's logo and its background are in the cache. */
    public interface InitClubLogoAndBgListener {
        void onFinish();
    }

    /** The club's cached blurred background, or null. */
    public static Bitmap getLogoBgCacheBitmap(long clubID) {
        return BitmapFactory.decodeFile(getLogoBgCachePath(clubID));
    }

    /** Drops the club's cached logo and background (a club page that is left). */
    public static void clearLogoAndBg(long clubID) {
        new File(getLogoCachePath(clubID)).delete();
        new File(getLogoBgCachePath(clubID)).delete();
    }
}
