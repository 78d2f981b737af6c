/*
 * Builds its three parts in code rather than from a layout: a left TextView for back, a vertical
 * centre column holding title, subtitle and search field, and a right row that addAction fills.
 * The centre spans the whole bar with equal side margins. onMeasure sets the height to 48dp plus
 * any top padding that setImmersive adds. mActionTextColor is shared by setActionTextColor and
 * every text action added later.
 */
package com.telrevio.healthy.activity.common;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telrevio.healthy.R;

/**
 * The title bar of the telrevio screens: a back button on the left (image and/or text), the title
 * (with an optional subtitle, or a search field when the flag is 2) in the middle, and actions on
 * the right.
 */
public class TitleBar extends RelativeLayout {
    /** setFlag: 1 shows the title, 2 shows the search field in its place. */
    public static final int FLAG_TITLE = 1;
    public static final int FLAG_SEARCH = 2;

    /**
     * Bar height in dp, not counting any top padding for the status bar.
     */
    private static final int HEIGHT_DP = 48;

    private final TextView mLeftText;
    private final LinearLayout mCenterLayout;
    private final TextView mTitleText;
    private final TextView mSubTitleText;
    private final EditText mSearchEditText;
    private final LinearLayout mRightLayout;
    /**
     * Colour of text actions; setActionTextColor changes it and also recolours the ones already
     * added.
     */
    private int mActionTextColor = Color.WHITE;

    public TitleBar(Context context) {
        this(context, null);
    }

    public TitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 12dp of side padding on the left button, the same padding addAction gives each action.
        int padding = dp(12);
        mLeftText = new TextView(context);
        mLeftText.setGravity(Gravity.CENTER_VERTICAL);
        mLeftText.setPadding(padding, 0, padding, 0);
        mLeftText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        mLeftText.setTextColor(Color.WHITE);
        LayoutParams leftParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        leftParams.addRule(ALIGN_PARENT_LEFT);
        addView(mLeftText, leftParams);

        mCenterLayout = new LinearLayout(context);
        mCenterLayout.setOrientation(LinearLayout.VERTICAL);
        mCenterLayout.setGravity(Gravity.CENTER);
        mTitleText = new TextView(context);
        mTitleText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        mTitleText.setTextColor(Color.WHITE);
        mTitleText.setSingleLine(true);
        mTitleText.setEllipsize(TextUtils.TruncateAt.END);
        mTitleText.setGravity(Gravity.CENTER);
        mCenterLayout.addView(mTitleText);
        mSubTitleText = new TextView(context);
        mSubTitleText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        mSubTitleText.setTextColor(Color.WHITE);
        mSubTitleText.setVisibility(GONE);
        mCenterLayout.addView(mSubTitleText);
        mSearchEditText = new EditText(context);
        mSearchEditText.setSingleLine(true);
        mSearchEditText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        mSearchEditText.setVisibility(GONE);
        mCenterLayout.addView(mSearchEditText, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        // The centre fills the bar with 72dp on each side rather than sitting between the left and
        // right views, so the title stays centred on the bar whatever their widths.
        LayoutParams centerParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        centerParams.leftMargin = dp(72);
        centerParams.rightMargin = dp(72);
        addView(mCenterLayout, centerParams);

        mRightLayout = new LinearLayout(context);
        mRightLayout.setOrientation(LinearLayout.HORIZONTAL);
        mRightLayout.setGravity(Gravity.CENTER_VERTICAL);
        LayoutParams rightParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        rightParams.addRule(ALIGN_PARENT_RIGHT);
        addView(mRightLayout, rightParams);
        // Only a floor; onMeasure sets the actual height.
        setMinimumHeight(dp(HEIGHT_DP));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // An exact height from the parent is kept; otherwise the height becomes 48dp plus the top
        // padding. For example, at density 3 with a 72px status bar, 144 + 72 = 216px, so
        // immersive padding adds height instead of squeezing the content.
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(dp(HEIGHT_DP) + getPaddingTop(), MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    private int dp(int value) {
        // The int cast truncates: 12dp at density 2.75 is 33px, and 4dp at 2.625 is 10.5, which
        // becomes 10px.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    /** Immersive: the bar reaches under the status bar, so its content moves down by the status bar's height. */
    public void setImmersive(boolean immersive) {
        // Turning immersive off, or a missing status_bar_height dimen, sets the top padding to 0
        // and drops any top padding set before.
        int id = getResources().getIdentifier("status_bar_height", "dimen", "android");
        setPadding(getPaddingLeft(), immersive && id > 0 ? getResources().getDimensionPixelSize(id) : 0, getPaddingRight(), getPaddingBottom());
    }

    /** The left button goes back: given an image and no word, it carries the word Back beside the image. */
    public void setLeftImageResource(int resId) {
        // Passing 0 removes the image but leaves any text as it is.
        mLeftText.setCompoundDrawablesWithIntrinsicBounds(resId, 0, 0, 0);
        // The word is added only when an image is set and the text is empty, so text set earlier
        // is kept.
        if (resId != 0 && mLeftText.length() == 0) {
            mLeftText.setText(R.string.base_title_back);
        }
    }

    public void setLeftText(CharSequence text) {
        mLeftText.setText(text);
    }

    public void setLeftText(int resId) {
        mLeftText.setText(resId);
    }

    public void setLeftTextColor(int color) {
        mLeftText.setTextColor(color);
    }

    public void setLeftClickListener(OnClickListener listener) {
        mLeftText.setOnClickListener(listener);
    }

    public void setTitle(CharSequence title) {
        mTitleText.setText(title);
    }

    public void setTitle(int resId) {
        mTitleText.setText(resId);
    }

    public void setTitleColor(int color) {
        mTitleText.setTextColor(color);
    }

    /** A drawable right of the title, e.g. the arrow of a title that opens a list. */
    public void setTitleRightDrawable(int resId) {
        mTitleText.setCompoundDrawablesWithIntrinsicBounds(0, 0, resId, 0);
    }

    public void setSubTitleColor(int color) {
        mSubTitleText.setTextColor(color);
    }

    public void setCenterClickListener(OnClickListener listener) {
        mCenterLayout.setOnClickListener(listener);
    }

    public void setActionTextColor(int color) {
        mActionTextColor = color;
        // Only TextView children are recoloured; image-only actions are ImageViews and are left
        // alone.
        for (int i = 0; i < mRightLayout.getChildCount(); i++) {
            View child = mRightLayout.getChildAt(i);
            if (child instanceof TextView) {
                ((TextView) child).setTextColor(color);
            }
        }
    }

    public void setFlag(int flag) {
        // Any flag other than FLAG_SEARCH shows the title. Search hides the subtitle, and
        // switching back does not show it again.
        boolean search = flag == FLAG_SEARCH;
        mSearchEditText.setVisibility(search ? VISIBLE : GONE);
        mTitleText.setVisibility(search ? GONE : VISIBLE);
        if (search) {
            mSubTitleText.setVisibility(GONE);
        }
    }

    public void setEditTextHint(CharSequence hint) {
        mSearchEditText.setHint(hint);
    }

    public void setEditTextListener(TextWatcher watcher) {
        // Each call adds a watcher and earlier ones stay attached, so calling twice runs both on
        // every edit.
        mSearchEditText.addTextChangedListener(watcher);
    }

    public EditText getmSearchEditText() {
        return mSearchEditText;
    }

    /** Takes the input focus away from the search field. */
    public void setFocusable() {
        mSearchEditText.clearFocus();
    }

    /** With focus true the field also takes the input focus. */
    public EditText getmSearchEditText(boolean focus) {
        if (focus) {
            mSearchEditText.requestFocus();
        }
        return mSearchEditText;
    }

    /**
     * Adds an action on the right and returns its view. An image action carries its word beside the image where
     * there is one (com.pelmenex.lib_common.views.TitleBar.actionWord).
     */
    public View addAction(final Action action) {
        View view;
        // A word is looked up only when the action has a drawable. A drawable with no word gives a
        // plain image; anything else gives a text view.
        int word = action.getDrawable() == 0 ? 0 : com.pelmenex.lib_common.views.TitleBar.actionWord(getContext(), action.getDrawable());
        if (action.getDrawable() != 0 && word == 0) {
            ImageView image = new ImageView(getContext());
            image.setImageResource(action.getDrawable());
            image.setScaleType(ImageView.ScaleType.CENTER);
            view = image;
        } else {
            TextView text = new TextView(getContext());
            // A found word shows as text with the drawable at its left; a TextAction shows its own
            // string with no drawable.
            text.setCompoundDrawablesWithIntrinsicBounds(word != 0 ? action.getDrawable() : 0, 0, 0, 0);
            text.setCompoundDrawablePadding(dp(4));
            // An ImageAction whose drawable is 0 reaches this point with getText null, which gives
            // an empty text view that still takes clicks.
            text.setText(word != 0 ? getContext().getText(word) : action.getText());
            text.setTextColor(mActionTextColor);
            text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            text.setGravity(Gravity.CENTER);
            view = text;
        }
        view.setPadding(dp(12), 0, dp(12), 0);
        view.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                action.performAction(v);
            }
        });
        // Actions are appended in call order, so the first one added sits leftmost within the
        // group at the right edge.
        mRightLayout.addView(view, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.MATCH_PARENT));
        return view;
    }

    public void removeAllActions() {
        mRightLayout.removeAllViews();
    }

    /**
     * What addAction shows: a drawable (0 for none) or text, plus the click to run.
     */
    public interface Action {
        String getText();

        int getDrawable();

        void performAction(View view);
    }

    /**
     * An action with only a drawable; getText is null, so it shows as text only when a word is
     * found for its drawable.
     */
    public static abstract class ImageAction implements Action {
        private final int mDrawable;

        public ImageAction(int drawable) {
            mDrawable = drawable;
        }

        @Override
        public int getDrawable() {
            return mDrawable;
        }

        @Override
        public String getText() {
            return null;
        }
    }

    /**
     * An action with only text; its drawable is always 0, so addAction always makes it a text
     * view.
     */
    public static abstract class TextAction implements Action {
        private final String mText;

        public TextAction(String text) {
            mText = text;
        }

        @Override
        public int getDrawable() {
            return 0;
        }

        @Override
        public String getText() {
            return mText;
        }
    }
}
