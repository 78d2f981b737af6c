/*
 * Shows a horizontal row of text tabs, each sized to its content, and draws a line just below the
 * selected tab on the scroll view's own canvas. setTabs appends one tab per string and selects the
 * first. setCurrentItem and a tab click follow the same path: every tab gets its background and
 * text size again, and a posted runnable centres the chosen tab and moves the line through
 * moveLine for onDraw to paint. addTab, setCurrentItem and the click handler share
 * mSelectedTabIndex.
 */
package com.telrevio.healthy.homepage_4.customview;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Build;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telrevio.healthy.R;

import java.util.List;

public class DTabIndicator extends HorizontalScrollView {
    private static final String TAG = DTabIndicator.class.getName();
    private Runnable mTabSelector;
    private int click_bg_color = 0x00000000;
    /**
     * initView replaces these defaults from colour resources; setCurrentItem uses the select and
     * default colours as tab backgrounds.
     */
    private int select_bg_color = 0x00000000;
    private int default_bg_color = 0x00000000;
    private int bt_line_color = 0xFFFFFFFF;
    private int bt_line_size = 5;
    private int text_size_select = 36;
    private int text_size_default = 28;
    private int text_color = 0xFFFFFFFF;
    private int dtab_text_default_color = text_color;
    private Paint line_paint;
    private int line_startX, line_startY, line_endX, line_endY;
    OnClickItemListener onClickItemListener;

    private LinearLayout  myLinearLayout;
    private TabOnClickListener mTabClickListener;
    private int mSelectedTabIndex;

    public DTabIndicator(Context context) {
        this(context, null);
    }

    public DTabIndicator(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public void setOnClickItemListener(OnClickItemListener onClickItemListener) {
        this.onClickItemListener = onClickItemListener;
    }

    public DTabIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs, defStyleAttr);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public DTabIndicator(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context, attrs, defStyleAttr);
    }

    static class TabView extends TextView {
        public int index;

        public TabView(Context context) {
            super(context);
        }
    }

    private void initView(Context context, AttributeSet attrs, int defStyleAttr) {
        // Text sizes and line width come from this styleable with the field values as fallbacks,
        // while colours come from fixed colour resources.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.DTabIndicator, defStyleAttr, 0);
        Resources resources = getResources();

        bt_line_color = resources.getColor(R.color.dtab_bt_line_color);

        click_bg_color = resources.getColor(R.color.dtab_click_bg_color);

        default_bg_color = resources.getColor(R.color.dtab_default_bg_color);

        select_bg_color = resources.getColor(R.color.dtab_select_bg_color);

        text_color = resources.getColor(R.color.dtab_text_color);
        dtab_text_default_color = resources.getColor(R.color.dtab_text_default_color);

        // styleable indices: 0 = selected text size, 1 = default text size, 2 = bottom line size
        text_size_default = a.getDimensionPixelSize(1, text_size_default);
        text_size_select = a.getDimensionPixelSize(0, text_size_select);
        Log.e(TAG, " text_size_default " + text_size_default);
        Log.e(TAG, " text_size_select " + text_size_select);
        bt_line_size = a.getDimensionPixelSize(2, bt_line_size);
        a.recycle();

        // The paint is set up once, so the line's colour and width stay fixed after construction.
        line_paint = new Paint();
        line_paint.setColor(bt_line_color);
        line_paint.setStrokeWidth(bt_line_size);
        line_paint.setAntiAlias(true);

        setHorizontalScrollBarEnabled(false);

        // The single child of the scroll view is WRAP_CONTENT wide so it can outgrow the viewport.
        myLinearLayout = new LinearLayout(context);
        myLinearLayout.setOrientation(LinearLayout.HORIZONTAL);
        addView(myLinearLayout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));

        mTabClickListener = new TabOnClickListener();
    }

    /**
     * Existing tabs are not removed, so each call appends after them. An empty list adds nothing,
     * and setCurrentItem(0) then finds no child to select.
     */
    public void setTabs(List<String> strings) {
        for (int i = 0; i < strings.size(); i++) {
            addTab(i, strings.get(i));
        }
        setCurrentItem(0);
    }

    public void addTab(int index, String text) {

        final TabView tabView = new TabView(getContext());
        tabView.index = index;

        tabView.setFocusable(true);

        tabView.setOnClickListener(mTabClickListener);

        tabView.setText(text);

        tabView.setTextColor(text_color);

        // Because mSelectedTabIndex starts at 0, tab 0 is created with the larger size on first
        // use.
        if (index == mSelectedTabIndex) {
            tabView.setTextSize(TypedValue.COMPLEX_UNIT_PX, text_size_select);

        } else {

            tabView.setTextSize(TypedValue.COMPLEX_UNIT_PX, text_size_default);

        }
        // With no layout params set, LinearLayout's WRAP_CONTENT defaults make each tab as wide as
        // its text plus this padding, and the row's centre gravity centres each tab vertically.
        tabView.setPadding(20, 10, 20, 10);

        myLinearLayout.setGravity(Gravity.CENTER);

        myLinearLayout.addView(tabView);


    }

    /**
     * The line spans the whole tab, padding included, 6 px below its bottom edge. It uses row
     * coordinates, which match onDraw because the parent shifts the canvas by the scroll offset.
     */
    private void moveLine(TabView tabView) {
        line_startX = tabView.getLeft();
        line_startY = tabView.getBottom() + 6;
        line_endX = line_startX + tabView.getWidth();
        line_endY = line_startY;
        invalidate();
        Log.e(TAG, "text size " + tabView.getTextSize());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // onDraw runs before the children draw, so a tab's background paints over any part of the
        // line inside its bounds.
        canvas.drawLine(line_startX, line_startY, line_endX, line_endY, line_paint);
    }

    public void setCurrentItem(int item) {

        mSelectedTabIndex = item;


        // An item outside the child range selects nothing and leaves the line in place.
        final int tabCount = myLinearLayout.getChildCount();
        for (int i = 0; i < tabCount; i++) {
            final TabView child = (TabView) myLinearLayout.getChildAt(i);
            final boolean isSelected = i == item;
            child.setSelected(isSelected);
            if (isSelected) {
                child.setBackgroundColor(select_bg_color);

                child.setTextSize(TypedValue.COMPLEX_UNIT_PX, text_size_select);
                animateToTab(item);
            } else {
                child.setBackgroundColor(default_bg_color);
                child.setTextSize(TypedValue.COMPLEX_UNIT_PX, text_size_default);
            }
        }
    }

    private void animateToTab(final int position) {
        final View tabView = myLinearLayout.getChildAt(position);
        // Cancelling the pending runnable means only the latest selection scrolls and moves the
        // line.
        if (mTabSelector != null) {
            removeCallbacks(mTabSelector);
        }
        mTabSelector = new Runnable() {
            public void run() {
                Log.e(TAG, "tabView.getLeft() " + tabView.getLeft());

                Log.e(TAG, "tgetWidth() " + getWidth());
                Log.e(TAG, " tabView.getWidth() " + tabView.getWidth());

                // Centres the tab. For example, left 300, strip width 400 and tab width 100 give
                // 300 - 200 + 50 = 150. smoothScrollTo clamps values outside the scrollable range,
                // such as negatives for the first tabs.
                final int scrollPos = tabView.getLeft() - (getWidth() / 2) + (tabView.getWidth() / 2);
                Log.e(TAG, " scrollPos " + scrollPos);
                smoothScrollTo(scrollPos, 0);
                moveLine((TabView) tabView);
                mTabSelector = null;
            }
        };
        post(mTabSelector);
    }


    class TabOnClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            final TabView tabView = (TabView) v;

            int oldSelected = mSelectedTabIndex;
            // The listener gets the new index before setCurrentItem runs, so while it runs the
            // tabs still show the old selection.
            mSelectedTabIndex = tabView.index;
            Log.e(TAG, "oldSelected " + oldSelected);
            Log.e(TAG, "mSelectedTabIndex " + mSelectedTabIndex);
            if (onClickItemListener != null)
                onClickItemListener.onclick(mSelectedTabIndex);
            setCurrentItem(mSelectedTabIndex);
        }
    }

    public interface OnClickItemListener {
        public void onclick(int index);
    }
}
