/*
 * Returns an ImageView at once and fills it in later. Each call starts a new thread that downloads
 * the URL, decodes it with BitmapFactory, and posts the bitmap back to the view.
 */
package com.telrevio.healthy.view.cycleview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import java.io.InputStream;
import java.net.URL;

/**
 * Makes the banner's image views, each loading its picture from a URL in the background (a
 * failed load leaves the view empty).
 */
public class ViewFactory {

    public static ImageView getImageView(Context context, final String url) {
        final ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    InputStream in = new URL(url).openStream();
                    final Bitmap bitmap = BitmapFactory.decodeStream(in);
                    in.close();
                    // post runs the Runnable on the UI thread, where view changes must happen.
                    // decodeStream returns null for data it cannot decode, and setting null leaves
                    // the view with no image.
                    imageView.post(new Runnable() {
                        @Override
                        public void run() {
                            imageView.setImageBitmap(bitmap);
                        }
                    });
                } catch (Exception e) {
                    // A malformed URL and network or read errors all land here and are only
                    // printed.
                    e.printStackTrace();
                }
            }
        }).start();
        return imageView;
    }
}
