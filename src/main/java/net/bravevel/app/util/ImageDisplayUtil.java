/*
 * Static helpers that each build one Glide request and load a URL, resource id or bitmap into an
 * ImageView. Overloads differ only in the options chained onto the request: disk and memory
 * caching, placeholder and error drawables, center crop, circular crop through
 * CropCircleTransformation, listeners and cache signatures. A signature string becomes part of the
 * cache key, so a changed lastModiTime, or a time bucket that rolls over, makes Glide fetch again
 * instead of reusing the cached image. Requests are bound to the given Context or to the
 * fragment's host activity.
 */
package net.bravevel.app.util;

import android.content.Context;
import android.graphics.Bitmap;
import androidx.fragment.app.Fragment;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.signature.StringSignature;
import com.telrevio.healthy.R;

import java.io.ByteArrayOutputStream;

import net.bravevel.app.widget.CropCircleTransformation;

public class ImageDisplayUtil {
    public static void show(Fragment fragment, ImageView iv, String resURL) {
        // Glide is given the fragment's activity, so the request follows the activity's lifecycle
        // rather than the fragment's.
        Glide.with(fragment.getActivity()).load(resURL).diskCacheStrategy(DiskCacheStrategy.ALL).into(iv);
    }

    public static void show(Context context, ImageView iv, String resURL) {
        // DiskCacheStrategy.ALL keeps both the downloaded source and the resized result on disk,
        // so a later load of the same URL at the same size skips the network.
        Glide.with(context).load(resURL).diskCacheStrategy(DiskCacheStrategy.ALL).into(iv);
    }

    public static void show(Context context, ImageView iv, String resURL, int place,int depress) {
        Glide.with(context).load(resURL)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .signature( new StringSignature("" + (System.currentTimeMillis() / (24 * 60 * 60 * 1000))))
                .priority(Priority.HIGH)
                .placeholder(place).error(depress)
                .into(iv);
    }

    public static void show(Context context, ImageView iv, String resURL, int default_image) {
        // No placeholder is set here, so only a failed load swaps in default_image.
        Glide.with(context).load(resURL)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .priority(Priority.HIGH)
                .error(default_image)
                .into(iv);
    }

    public static void show(Context context, ImageView iv, String resURL, RequestListener listener) {
        // The listener receives the success and failure callbacks and can take over the display by
        // returning true.
        Glide.with(context).load(resURL).diskCacheStrategy(DiskCacheStrategy.ALL).listener(listener).into(iv);
    }

    public static void show(Context context, ImageView iv, String resURL, RequestListener listener,String lastModiTime) {
        Glide.with(context).load(resURL)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .listener(listener)
                .signature(new StringSignature(lastModiTime))
                .into(iv);
    }

    public static void show(Context context, ImageView iv, String resURL, RequestListener listener,String lastModiTime, int error) {
        Glide.with(context).load(resURL)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .error(error)
                .listener(listener)
                .signature(new StringSignature(lastModiTime))
                .into(iv);
    }

    public static void show(Fragment fragment, ImageView iv, String resURL, RequestListener listener) {
        Glide.with(fragment.getActivity()).load(resURL).diskCacheStrategy(DiskCacheStrategy.ALL).listener(listener).into(iv);
    }

    public static void show(Fragment fragment, ImageView iv, String resURL, RequestListener listener,String lastModiTime) {
        // Same as the Context overload with lastModiTime, but tied to the fragment's activity.
        Glide.with(fragment.getActivity()).load(resURL)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .listener(listener)
                .signature(new StringSignature(lastModiTime))
                .into(iv);
    }

    public static void showCenterCrop(Fragment fragment, ImageView iv, String resURL) {
        // Center crop fills the whole view and cuts off the overflowing edges; windows_color shows
        // while loading and load_pic_error on failure.
        Glide.with(fragment.getActivity()).load(resURL)
                .centerCrop()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(R.color.windows_color)
                .error(R.drawable.load_pic_error).into(iv);
    }

    public static void showCenterCrop(Context context, ImageView iv, String resURL) {
        Glide.with(context).load(resURL)
                .centerCrop()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(R.color.windows_color)
                .error(R.drawable.load_pic_error).into(iv);
    }

    public static void showCenterCrop(Context context, ImageView iv, String resURL,String lastModiTime) {
        Glide.with(context).load(resURL)
                .centerCrop()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .signature(new StringSignature(lastModiTime))
                .placeholder(R.color.windows_color)
                .error(R.drawable.load_pic_error).into(iv);
    }

    public static void showCenterCrop(Context context, ImageView iv, String resURL, RequestListener listener) {
        Glide.with(context).load(resURL)
                .asBitmap()
                .centerCrop()
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .listener(listener)
                .placeholder(R.color.windows_color)
                .error(R.drawable.load_pic_error).into(iv);
    }

    public static void showCenterCrop(Context context, ImageView iv, String resURL, float thumbnailSizeMultiplier) {
        Glide.with(context).load(resURL)
                .centerCrop()
                .thumbnail(thumbnailSizeMultiplier)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .error(R.drawable.load_pic_error).into(iv);
    }

    public static void showCirCleView(Context context, ImageView iv, String resURL) {
        // Loads a round avatar with widget_dface as placeholder and error image, refreshed once
        // per day by the day-number signature below.
        Glide.with(context).load(resURL)
                .centerCrop()
                .transform(new BitmapTransformation[]{new CropCircleTransformation(context)})
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .signature( new StringSignature("" + (System.currentTimeMillis() / (24 * 60 * 60 * 1000))))
                .priority(Priority.HIGH)
                .placeholder(R.drawable.widget_dface)
                .error(R.drawable.widget_dface)
                .into(iv);
    }

    //缓存间隔1小时
    public static void showCirCleView2(Context context, ImageView iv, String resURL) {
        Glide.with(context)
                .load(resURL)
                .centerCrop()
                .transform(new BitmapTransformation[]{new CropCircleTransformation(context)})
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .signature( new StringSignature("" + (System.currentTimeMillis() / (60 * 60  * 1000))))
                .priority(Priority.HIGH)
                .placeholder(R.drawable.widget_dface)
                .error(R.drawable.widget_dface)
                .into(iv);
    }

    public static void showCirCleView(Context context, ImageView iv, Bitmap bitmap) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // The bitmap is encoded to PNG bytes so Glide can load it like any other source; PNG is
        // lossless, so the quality value of 100 has no effect.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
        byte[] bb = baos.toByteArray();
        Glide.with(context)
                .load(bb)
                .centerCrop()
                .transform(new BitmapTransformation[]{new CropCircleTransformation(context)})
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .skipMemoryCache(true)
                .priority(Priority.HIGH)
                .placeholder(R.drawable.widget_dface)
                .error(R.drawable.widget_dface)
                .into(iv);
    }

    public static void showCirCleView(Context context, ImageView iv, String resURL,int deault) {
        // deault serves as both the placeholder and the error image.
        Glide.with(context)
                .load(resURL)
                .centerCrop()
                .transform(new BitmapTransformation[]{new CropCircleTransformation(context)})
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .signature( new StringSignature("" + (System.currentTimeMillis() / (24 * 60 * 60 * 1000))))
                .placeholder(deault)
                .error(deault)
                .into(iv);
    }

    public static void showCirCleView(Context context, ImageView iv, String resURL,RequestListener listener) {
        // Like the daily avatar load above, but the listener is told of success or failure.
        Glide.with(context)
                .load(resURL)
                .centerCrop()
                .transform(new BitmapTransformation[]{new CropCircleTransformation(context)})
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .signature( new StringSignature("" + (System.currentTimeMillis() / (24 * 60 * 60 * 1000))))
                .placeholder(R.drawable.widget_dface)
                .error(R.drawable.widget_dface)
                .listener(listener)
                .into(iv);
    }

    public static void showCirCleView(Context context, ImageView iv, String resURL,String lastModiTime) {
        // The cache key follows lastModiTime instead of the day number, so the avatar changes only
        // when the caller passes a new value.
        Glide.with(context)
                .load(resURL)
                .centerCrop()
                .transform(new BitmapTransformation[]{new CropCircleTransformation(context)})
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .signature(new StringSignature(lastModiTime))
                .priority(Priority.HIGH)
                .placeholder(R.drawable.widget_dface)
                .error(R.drawable.widget_dface)
                .into(iv);
    }

    public static void showCirCleView(Context context, ImageView iv, int res) {
        Glide.with(context)
                .load(Integer.valueOf(res))
                .centerCrop()
                .transform(new BitmapTransformation[]{new CropCircleTransformation(context)})
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(R.drawable.widget_dface)
                .error(R.drawable.widget_dface)
                .into(iv);
    }

    public static void showNoCache(Context context, ImageView iv, String resURL, RequestListener listener) {
        Glide.with(context).load(resURL)
                .asBitmap()
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .listener(listener).into(iv);
    }

    public static void showNoCache(Fragment fragment, ImageView iv, String resURL, RequestListener listener) {
        // Unlike the Context overload, this one does not call asBitmap, so animated images keep
        // playing.
        Glide.with(fragment.getActivity()).load(resURL)
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .listener(listener).into(iv);
    }

    public static void showCenterCropNoCache(Context context, ImageView iv, String resURL) {
        // Downloads afresh on every call and shows load_pic_error on failure, with no placeholder.
        Glide.with(context).load(resURL)
                .centerCrop()
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .error(R.drawable.load_pic_error).into(iv);
    }

    public static void showBitMap(Context context, Bitmap bitmap, ImageView iv, boolean isCircle) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
        byte[] bb = baos.toByteArray();
        // isCircle chooses a circular crop with user_pic_bg as placeholder and error image;
        // otherwise the bytes load with no transformation.
        if (isCircle) {
            Glide.with(context)
                    .load(bb)
                    .centerCrop()
                    .transform(new BitmapTransformation[]{new CropCircleTransformation(context)})
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .placeholder(R.drawable.user_pic_bg)
                    .error(R.drawable.user_pic_bg)
                    .into(iv);
        } else {
            Glide.with(context).load(bb).diskCacheStrategy(DiskCacheStrategy.ALL).into(iv);
        }
    }

    public static void showImageAsBitmap(Context context, ImageView iv, String resURL, RequestListener listener) {
        Glide.with(context)
                .load(resURL)
                .asBitmap()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .listener(listener)
                .dontAnimate()
                .into(iv);
    }

    public static void showCirCleView(Context context, ImageView iv, String resURL,String lastModiTime,boolean isCircle) {
        // A null or empty lastModiTime falls back to the current day number, the same daily bucket
        // used by the other avatar loads.
        if(TextUtils.isEmpty(lastModiTime))
            lastModiTime = "" + (System.currentTimeMillis() / (24 * 60 * 60 * 1000));
       if(isCircle) {
           Glide.with(context)
                   .load(resURL)
                   .centerCrop()
                   .transform(new BitmapTransformation[]{new CropCircleTransformation(context)})
                   .diskCacheStrategy(DiskCacheStrategy.ALL)
                   .signature(new StringSignature(lastModiTime))
                   .placeholder(R.drawable.widget_dface)
                   .error(R.drawable.widget_dface)
                   .into(iv);
       }else{
           // The non-circle branch keeps the image's own shape and turns off the fade-in.
           Glide.with(context)
                   .load(resURL)
                   .diskCacheStrategy(DiskCacheStrategy.ALL)
                   .signature(new StringSignature(lastModiTime))
                   .dontAnimate()
                   .into(iv);
       }
    }
}
