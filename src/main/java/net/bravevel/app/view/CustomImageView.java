/*
 * Shows one remote picture that is loaded only while the view is attached to a window, and dims it
 * while a finger is down. setImageUrl stores the URL and loads it at once if the view is attached.
 * Otherwise onAttachedToWindow loads the stored URL later, and onDetachedFromWindow drops the
 * bitmap so that reattaching loads it again. An index and a scrolling flag are kept for the parent
 * grid to set and read.
 */
package net.bravevel.app.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.telrevio.healthy.R;

import net.bravevel.app.util.ImageDisplayUtil;
import net.bravevel.app.util.URLUtils;

public class CustomImageView extends FrameLayout {

    private ImageView mIv;
    private String url;
    private boolean isAttachedToWindow;
    /**
     * Only values strictly between 0 and 1 reach the loader. The default -1 and any other value
     * load with 1f.
     */
    private float sizeMultiplier = -1;  //长和高的缩放系数
    private View mView;
    private int index;
    private boolean isScrolling;  //当前是否在滚动

    public boolean isScrolling() {
        return isScrolling;
    }

    public void setScrolling(boolean scrolling) {
        isScrolling = scrolling;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setSizeMultiplier(float sizeMultiplier) {
        this.sizeMultiplier = sizeMultiplier;
    }

    private void initView(Context context) {
        mIv = new ImageView(context);
        mView = new View(context);
        // The overlay is added after the image, so it is drawn on top of it. Black at 0.3 alpha
        // dims the picture while the overlay is visible.
        mView.setBackgroundColor(getResources().getColor(R.color.black));
        mView.setAlpha(0.3f);
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        addView(mIv, layoutParams);
        addView(mView, layoutParams);
        mView.setVisibility(View.GONE);
    }

    public CustomImageView(Context context) {
        this(context, null);
    }

    public CustomImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // ACTION_DOWN shows the overlay and UP or CANCEL hides it. The event is still passed to
        // FrameLayout so normal click handling happens.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mView.setVisibility(View.VISIBLE);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mView.setVisibility(View.GONE);
                break;
        }
        return super.onTouchEvent(event);
    }

    /**
     * 这儿进行图片的加载
     */
    @Override
    public void onAttachedToWindow() {
        // The flag is set before loading because setImageUrl skips the load while it is false.
        isAttachedToWindow = true;
        setImageUrl(url);
        super.onAttachedToWindow();
    }

    @Override
    public void onDetachedFromWindow() {
        isAttachedToWindow = false;
        // Clears the bitmap so a detached view holds no image. The URL is kept for the next
        // attach.
        mIv.setImageBitmap(null);
        super.onDetachedFromWindow();
    }

    /**
     * 设置图片的URL路径
     *
     * @param url
     */
    public void setImageUrl(String url) {
        // A null or empty URL returns early and leaves the previous URL and image in place. For
        // example, with a multiplier of 0.1 the loader gets 0.1, and with the default -1 it gets
        // 1f.
        if (TextUtils.isEmpty(url))
            return;
        this.url = url;
        if (isAttachedToWindow) {
            if (sizeMultiplier < 1 && sizeMultiplier > 0)
                ImageDisplayUtil.showCenterCrop(getContext(), mIv, URLUtils.getTweetPicUrl(url), sizeMultiplier);
            else
                ImageDisplayUtil.showCenterCrop(getContext(), mIv, URLUtils.getTweetPicUrl(url), 1f);
        }
    }

    /**
     * 直接设置图片的资源
     *
     * @param resId
     */
    public void setImageResource(int resId) {
        mIv.setImageResource(resId);
    }

    public void setImageBitmap(Bitmap bitmap) {
        mIv.setImageBitmap(bitmap);
    }

}
