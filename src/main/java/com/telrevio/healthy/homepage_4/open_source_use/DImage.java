/*
 * Contract for loading a URL into an ImageView, with overloads for Activity, Context and Fragment
 * hosts plus a rounded variant chosen by an int tag. Each method also takes a default Drawable, a
 * target width and height, and an int default.
 */
package com.telrevio.healthy.homepage_4.open_source_use;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import androidx.fragment.app.Fragment;
import android.widget.ImageView;

public interface DImage {
    void displayImage(Activity activity, String url_value, ImageView imageView, Drawable Default, int imageWidth, int imageHeight, int defAuilt);

    void displayImage(Context mContext, String simeseUrl, ImageView mIvHead, Drawable Default, int imageWidth, int imageHeight, int defAuilt);

    void displayImage(Fragment fragment, String url_value, ImageView imageView, Drawable Default, int imageWidth, int imageHeight, int defAuilt);

    void displayRoundImage(Context mContext, String simeseUrl, ImageView imageView, Drawable Default, int imageWidth, int imageHeight, int defAuilt, int roundTag);
}
