/*
 * Implements DImage as a lazily created singleton. The three displayImage overloads pass the host,
 * view, URL and defAuilt to ImageDisplayUtil.showCirCleView. displayRoundImage loads through Glide
 * with center crop, a GlideRoundTransform, full disk caching and a per-day signature, using
 * defAuilt as both the placeholder and the error image.
 */
package com.telrevio.healthy.homepage_4.open_source_use;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import androidx.fragment.app.Fragment;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.signature.StringSignature;
import com.telrevio.healthy.homepage_4.customview.GlideRoundTransform;

import net.bravevel.app.util.ImageDisplayUtil;

public class DImageLoaderUtil implements DImage {
    private static DImageLoaderUtil Instance;

    private DImageLoaderUtil() {
    }

    /**
     * The single instance is created on the first call and returned on every later call.
     */
    public static DImageLoaderUtil getInstance() {
        if (Instance == null) {
            Instance = new DImageLoaderUtil();
        }
        return Instance;
    }

    @Override
    public void displayImage(Activity context, String url_value, ImageView imageView, Drawable Default, int imageWidth, int imageHeight, int defAuilt) {
        ImageDisplayUtil.showCirCleView(context, imageView, url_value, defAuilt);
    }

    @Override
    public void displayImage(Fragment fragment, String url_value, ImageView imageView, Drawable Default, int imageWidth, int imageHeight, int defAuilt) {
        // The Fragment overload resolves its host activity and then uses the same call as the
        // Activity overload.
        ImageDisplayUtil.showCirCleView(fragment.getActivity(), imageView, url_value, defAuilt);
    }

    @Override
    public void displayImage(Context mContext, String simeseUrl, ImageView mIvHead, Drawable Default, int imageWidth, int imageHeight, int defAuilt) {
        ImageDisplayUtil.showCirCleView(mContext, mIvHead, simeseUrl, defAuilt);
    }

    @Override
    public void displayRoundImage(Context mContext, String simeseUrl, ImageView imageView, Drawable Default, int imageWidth, int imageHeight, int defAuilt, int type) {

        //圆角是类型为 34
        switch (type) {
            // Any type value other than 34 falls through the switch and leaves imageView
            // untouched.
            case 34:
                // The signature is the count of whole days since the epoch, computed by long
                // division, for example 172,800,000 ms / 86,400,000 = "2". The value only changes
                // when that count rolls over at UTC midnight.
                Glide.with(mContext)
                        .load(simeseUrl)
                        .centerCrop()
                        .transform(new GlideRoundTransform(mContext))
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        // signature changes once per day, so the cached image is refreshed daily
                        .signature(new StringSignature("" + System.currentTimeMillis() / (1000 * 60 * 60 * 24)))
                        .placeholder(defAuilt)
                        .error(defAuilt)
                        .into(imageView);
                break;
        }
    }

}
