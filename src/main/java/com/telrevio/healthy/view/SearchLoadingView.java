/*
 * Search status panel with three looks (loading, error and no result), chosen by setState. Each
 * look swaps the image and tip text and shows or hides the bt_research button through an index
 * scheme that maps the INDEX_ constants to child views. Clicks on that button or on the bottom
 * link are forwarded with their index and the current state. On its first size change the view
 * records its full height. While isNeedChange is set, it moves the image's top margin in step with
 * later heights, and startScrollAnimation drives those heights by shrinking the view.
 */
package com.telrevio.healthy.view;

import android.animation.ValueAnimator;
import android.content.Context;
import androidx.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.telrevio.healthy.R;
import com.telrevio.healthy.common.MelsaviaApplication;
import com.telrevio.healthy.util.Util;

public class SearchLoadingView extends RelativeLayout implements View.OnClickListener {

    /**
     * Public indices that callers use to address child views. findViewByIndex maps each one to a
     * field, but INDEX_BUTTON_2 maps to no view.
     */
    public static final int INDEX_BUTTON_1 = 1;
    public static final int INDEX_BUTTON_2 = 2;
    public static final int INDEX_TEXT_1 = 3;
    public static final int INDEX_TEXT_2 = 4;
    public static final int INDEX_TEXT_3 = 5;
    public static final int INDEX_TEXT_4 = 6;

    /**
     * 1 after setImage and 2 after setGif; setVisibility uses it to reload the image the same way.
     */
    private int mType;
    /**
     * Distance the image's top margin travels between the full height and the min height.
     */
    private int mDTopMargin;
    /**
     * Holds one of the STATE_ constants once setState runs. It is 0 before that, and onClick
     * passes that 0 on.
     */
    private int mNowState;
    private int mImgRes;
    @BindView(R.id.tv_search_tip)
    TextView mTvSearchTip;
    @BindView(R.id.iv_loading)
    ImageView mIvLoading;
    @BindView(R.id.bt_research)
    Button mBtResearch;
    @BindView(R.id.tv_bottom)
    TextView mTvBottom;
    @BindView(R.id.tv_bottom_link)
    TextView mTvBottomLink;
    @BindView(R.id.tv_center)
    TextView mTvCenter;
    private Context mContext;

    public static final int STATE_LOADING = 0x01; // 正在搜索
    public static final int STATE_ERROR = 0x02; // 搜索错误
    public static final int STATE_NO_RESULT = 0x03; // 无结果

    private int ivHeight = Util.dip2px(MelsaviaApplication.getInstance(), 100);
    private int maxTopMargin = 0;
    private int minTopMargin;
    private boolean isNeedChange = false;
    private int mHeight = -1;
    private String mLoadingText;
    private String mLoadErrorText;
    private String mLoadNoResultText;
    private String mButtonErrorText;
    private String mButtonLoadNoResultText;

    public String getButtonErrorText() {

        return mButtonErrorText;
    }

    public void setButtonErrorText(String buttonErrorText) {
        mButtonErrorText = buttonErrorText;
    }

    public String getButtonLoadNoResultText() {
        return mButtonLoadNoResultText;
    }

    public void setButtonLoadNoResultText(String buttonLoadNoResultText) {
        mButtonLoadNoResultText = buttonLoadNoResultText;
    }

    public String getLoadNoResultText() {
        return mLoadNoResultText;
    }

    public void setLoadNoResultText(String loadNoResultText) {
        mLoadNoResultText = loadNoResultText;
    }

    public String getLoadErrorText() {
        return mLoadErrorText;
    }

    public void setLoadErrorText(String loadErrorText) {
        mLoadErrorText = loadErrorText;
    }

    public String getLoadingText() {
        return mLoadingText;
    }

    public void setLoadingText(String loadingText) {
        mLoadingText = loadingText;
    }

    public boolean isNeedChange() {
        return isNeedChange;
    }

    public void setNeedChange(boolean needChange) {
        isNeedChange = needChange;
    }

    /**
     * Full height captured on the first onSizeChanged; -1 means it has not been measured yet. At
     * the same moment, min is replaced by two fifths of that height.
     */
    private int max = -1;
    private int min = Util.dip2px(MelsaviaApplication.getInstance(), 300);
    private int tipTopMargin = Util.dip2px(MelsaviaApplication.getInstance(), 5);

    public SearchLoadingView(Context context) {
        this(context, null);
    }

    public SearchLoadingView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SearchLoadingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    private void initView(Context context, AttributeSet attrs) {
        mContext = context;
        View rootView = View.inflate(context, R.layout.view_search_loading, this);
        // Binding fills the @BindView fields. It must come before setGif and the listener calls,
        // which use those fields.
        ButterKnife.bind(this, rootView);
        // The view starts in the loading look, which also sets mType to 2.
        setGif(R.drawable.loading_run);
        mBtResearch.setOnClickListener(this);
        mTvBottomLink.setOnClickListener(this);
    }

    @Override
    public void setVisibility(int visibility) {
        int oldVisibility = getVisibility();
        super.setVisibility(visibility);
        // Only a change from hidden or gone to visible reloads the image through Glide, using
        // mType to pick GIF or still loading. Setting VISIBLE while already visible does nothing
        // extra.
        if (oldVisibility != VISIBLE && visibility == VISIBLE) {
            if (mType == 2) {
                setGif(mImgRes);
            } else {
                setImage(mImgRes);
            }
        }
    }

    public void setImage(int imgRes) {
        mType = 1;
        mImgRes = imgRes;
        Glide.with(mContext).load(imgRes).into(mIvLoading);
    }

    public void setGif(int imgRes) {
        mType = 2;
        mImgRes = imgRes;
        // Loads the resource as an animated GIF and keeps its source data in Glide's disk cache.
        Glide.with(mContext).load(imgRes).asGif().diskCacheStrategy(DiskCacheStrategy.SOURCE).into(mIvLoading);
    }

    public void setTipText(int strRes) {
        mTvSearchTip.setText(strRes);
    }

    public void setTipText(String str) {
        mTvSearchTip.setText(str);
    }


    /**
     * 通过资源 id 获取颜色
     */
    private int getColor(int colorRes) {
        return mContext.getResources().getColor(colorRes);
    }


    public void setButtonText(int strRes) {
        setButtonText(mContext.getString(strRes));
    }

    public void setButtonText(String text) {
        mBtResearch.setText(text);
    }

    /**
     * Indices that map to no view, such as INDEX_BUTTON_2 or any unknown value, are ignored.
     */
    public void hideView(int index) {
        View view = findViewByIndex(index);
        if (view != null) {
            view.setVisibility(GONE);
        }
    }

    @Nullable
    private View findViewByIndex(int index) {
        View view = null;
        switch (index) {
            case INDEX_BUTTON_1:
                view = mBtResearch;
                break;
            case INDEX_BUTTON_2:
                break;
            case INDEX_TEXT_1:
                view = mTvSearchTip;
                break;
            case INDEX_TEXT_2:
                view = mTvBottom;
                break;
            case INDEX_TEXT_3:
                view = mTvBottomLink;
                break;
            case INDEX_TEXT_4:
                view = mTvCenter;
                break;
        }
        return view;
    }

    public void showView(int index) {
        View view = findViewByIndex(index);
        if (view != null) {
            view.setVisibility(VISIBLE);
        }
    }

    /**
     * The instanceof check also lets INDEX_BUTTON_1 through, because Button is a TextView. Indices
     * without a view are skipped.
     */
    public void setText(int index, String text) {
        View view = findViewByIndex(index);
        if (view != null && view instanceof TextView) {
            ((TextView) view).setText(text);
        }
    }

    public void setText(int index, int textId) {
        View view = findViewByIndex(index);
        if (view != null && view instanceof TextView) {
            ((TextView) view).setText(textId);
        }
    }

    private OnButtonClickListener mOnButtonClickListener;

    public void setOnButtonClickListener(OnButtonClickListener onButtonClickListener) {
        mOnButtonClickListener = onButtonClickListener;
    }

    @Override
    public void onClick(View v) {
        // Only bt_research and tv_bottom_link carry this listener, so the index is INDEX_BUTTON_1
        // or INDEX_TEXT_3. findIndexByView yields 0 for any other view.
        int index = findIndexByView(v);
        if (mOnButtonClickListener != null) {
            mOnButtonClickListener.onClick(v, index, mNowState);
        }
    }

    private int findIndexByView(View v) {
        int index = 0;
        switch (v.getId()) {
            case R.id.bt_research:
                index = INDEX_BUTTON_1;
                break;
            case R.id.tv_bottom_link:
                index = INDEX_TEXT_3;
                break;
        }
        return index;
    }

    public interface OnButtonClickListener {
        void onClick(View v, int index, int mNowState);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Runs only on the first size change, so later, smaller heights do not overwrite the
        // reference values. Example with h = 1000 and ivHeight = 200: max is 1000, min is 400,
        // maxTopMargin is 300, minTopMargin is 100 and mDTopMargin is 200.
        if (max == -1) {
            max = h;
            min = 2 * h / 5;
            maxTopMargin = max / 2 - ivHeight;
            minTopMargin = (min - ivHeight) / 2;
            mDTopMargin = maxTopMargin - minTopMargin;
        }
        // Interpolates the margin linearly with the height. In the example, h = 700 gives 300 -
        // (300 / 600) * 200 = 200, and h = 400 reaches minTopMargin, 100.
        if (isNeedChange) {
            setMarginTop((int) (maxTopMargin - (max - h) * 1.0 / (max - min) * mDTopMargin));
        }
    }


    private void setMarginTop(int marginTop) {
        // Clears any ABOVE rule so the image is placed by its top margin from the parent's top. It
        // then pins the tip text below the image with the fixed tipTopMargin gap.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mIvLoading.getLayoutParams();
        layoutParams.addRule(CENTER_HORIZONTAL);
        layoutParams.topMargin = marginTop;
        layoutParams.removeRule(ABOVE);
        mIvLoading.setLayoutParams(layoutParams);

        RelativeLayout.LayoutParams tvLayout = (RelativeLayout.LayoutParams) mTvSearchTip.getLayoutParams();
        tvLayout.addRule(CENTER_HORIZONTAL);
        tvLayout.addRule(RelativeLayout.BELOW, R.id.iv_loading);
        tvLayout.topMargin = tipTopMargin;
        mTvSearchTip.setLayoutParams(tvLayout);
    }

    public void startScrollAnimation() {
        // Setting the flag first makes each height step of the animation also move the image in
        // onSizeChanged. This relies on max having been set by an earlier size change.
        isNeedChange = true;
        startScrollAnimation(max, min);
    }

    private void startScrollAnimation(int max, int min) {
        // Animates this view's layout height from max to min over 500 ms, applying each frame's
        // value to its layout params.
        ValueAnimator valueAnimator = ValueAnimator.ofInt(max, min);
        valueAnimator.setDuration(500);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int value = (Integer) animation.getAnimatedValue();
                ViewGroup.LayoutParams layoutParams = getLayoutParams();
                layoutParams.height = value;
                mHeight = value;
                setLayoutParams(layoutParams);
                invalidate();
            }
        });
        valueAnimator.start();
    }

    public void hide() {
        setVisibility(GONE);
    }

    public void show() {
        // Before the first size change, max is -1, which as a layout height equals MATCH_PARENT.
        // Once max is known, the height is set one pixel below max 16 ms later.
        ViewGroup.LayoutParams layoutParams = getLayoutParams();
        layoutParams.height = max;
        setLayoutParams(layoutParams);
        postDelayed(new Runnable() {
            @Override
            public void run() {
                if (max > 0) {
                    ViewGroup.LayoutParams layoutParams = getLayoutParams();
                    layoutParams.height = max - 1;
                    setLayoutParams(layoutParams);
                }
            }
        }, 16);
        setVisibility(VISIBLE);
    }

    public void setState(int state) {
        // Values other than the three STATE_ constants are stored but change nothing on screen.
        mNowState = state;
        refreshState();
    }

    private void refreshState() {
        switch (mNowState) {
            case STATE_LOADING:
                showLoading();
                break;
            case STATE_ERROR:
                showError();
                break;
            case STATE_NO_RESULT:
                showNoResult();
                break;
        }
    }

    private void showLoading() {
        setGif(R.drawable.loading_run);
        showView(INDEX_TEXT_1);
        // If setLoadingText was never called, this passes null, which a TextView shows as empty
        // text.
        setText(INDEX_TEXT_1, mLoadingText);
        hideView(INDEX_BUTTON_1);
    }

    /**
     * Error is the only look that shows the button, so a click arriving from it normally carries
     * STATE_ERROR.
     */
    private void showError() {
        setImage(R.drawable.loading_no_result);
        setText(INDEX_TEXT_1, mLoadErrorText);
        setText(INDEX_BUTTON_1, mButtonErrorText);
        showView(INDEX_BUTTON_1);
    }

    /**
     * The button gets its no-result text but is then hidden; showView(INDEX_BUTTON_1) would reveal
     * it with that text.
     */
    private void showNoResult() {
        setImage(R.drawable.loading_no_result);
        setText(INDEX_TEXT_1, mLoadNoResultText);
        setText(INDEX_BUTTON_1, mButtonLoadNoResultText);
        hideView(INDEX_BUTTON_1);
    }

    private String getString(int textId) {
        return mContext.getString(textId);
    }
}
