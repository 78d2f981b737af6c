/*
 * Shows a horizontal row of fixed-width tabs, one per TabUsers entry, and draws a line under the
 * selected tab on the scroll view's own canvas. setTabs rebuilds the row and turns off drag
 * scrolling for five or fewer tabs. setCurrentItem enlarges the chosen tab and posts a runnable
 * that pins its slot, scrolls it to the centre and places the line through moveLine for onDraw to
 * paint. A tab click only records and reports an index, moving the first and last positions inward
 * when there are more than three tabs, so the tabs change on screen only through setCurrentItem.
 * addTab, setCurrentItem and the click handler all share the selected index.
 */
package com.telrevio.healthy.homepage_4.customview;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telrevio.healthy.R;
import com.telrevio.healthy.homepage_4.entity.TabUsers;
import com.socks.library.KLog;

import java.util.List;

public class DTabCenterLoopIndicator extends HorizontalScrollView{
    /**
     * Pixel width given to every tab; animateToTab also takes each tab's left edge as item_size *
     * position.
     */
    private int item_size;
    /**
     * Tabs are laid out 20 px shorter than this, and the underline is drawn at y = height - 20.
     */
    private  int height;
    private static final String TAG = DTabCenterLoopIndicator.class.getName();
    private Runnable mTabSelector;
    private int click_bg_color = 0x00000000;
    private int select_bg_color = 0xFFFF0000;
    private int default_bg_color = 0xFF356789;
    private int bt_line_color = 0xFF000000;
    private int bt_line_size = 5;
    private int text_size_select = 36;
    private int text_size_default = 28;
    private int text_color =  0xFF000000;
    private int dtab_text_default_color = text_color;
    private Paint line_paint;
    private int line_startX ,line_startY ,line_endX,line_endY;
    OnClickItemListener onClickItemListener;

    private LinearLayout myLinearLayout;
    private TabOnClickListener mTabClickListener;
    private int mSelectedTabIndex;
    public DTabCenterLoopIndicator(Context context) {
        this(context, null);
    }

    public DTabCenterLoopIndicator(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public  void setOnClickItemListener(OnClickItemListener onClickItemListener){
     this.onClickItemListener = onClickItemListener;
    }
    /**
     * False after a setTabs call with five or fewer tabs, which makes onTouchEvent swallow
     * touches.
     */
    private   boolean scollAction = true;
    public DTabCenterLoopIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs, defStyleAttr);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public DTabCenterLoopIndicator(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context, attrs, defStyleAttr);
    }

    /**
     * realWidth is addTab's estimate of the text's pixel width; moveLine sizes the underline from
     * it.
     */
    class TabView extends TextView {
        public int index;
        public int realWidth;

        public TabView(Context context) {
            super(context);
        }
    }

    private void initView(Context context, AttributeSet attrs, int defStyleAttr) {
        // Sizes come from this styleable with the field values as fallbacks, while colours come
        // from fixed colour resources and replace the field defaults.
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

        line_paint = new Paint();
        line_paint.setColor(bt_line_color);
        line_paint.setStrokeWidth(bt_line_size);
        line_paint.setAntiAlias(true);

        setHorizontalScrollBarEnabled(false);

        // HorizontalScrollView takes one child; this row is WRAP_CONTENT wide so it can outgrow
        // the viewport and scroll.
        myLinearLayout = new LinearLayout(context);
        myLinearLayout.setOrientation(LinearLayout.HORIZONTAL);
        addView(myLinearLayout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));

        mTabClickListener = new TabOnClickListener();
    }

    public void setTabs(List<TabUsers> tabUsers, int item_size_, int height_) {
        item_size = item_size_;

        height = height_;

        // The row is rebuilt from scratch, but mSelectedTabIndex is not reset, so the tab at the
        // old selected index is created with the larger text size.
        myLinearLayout.removeAllViews();
        for (int i = 0; i < tabUsers.size(); i++) {
            addTab(i, tabUsers.get(i).user_name);
        }
        scollAction =  true;
        if(tabUsers.size()<=5)
        scollAction = false;

    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning true consumes the event without HorizontalScrollView's handling, so a drag
        // does not scroll the strip, while smoothScrollTo still does.
        if (!scollAction) {
            KLog.e("-----");

            return true;
        }
        return super.onTouchEvent(event);
    }

    /**
     * A null value throws and an empty string gives 0.
     */
    public  static int String_length(String value) {
        int valueLength = 0;
        String chinese = "[\u4e00-\u9fa5]";
        // 获取字段值的长度，如果含中文字符，则每个中文字符长度为2，否则为1
        for (int i = 0; i < value.length(); i++) {
            // 获取一个字符
            String temp = value.substring(i, i + 1);
            // 判断是否为中文字符
            if (temp.matches(chinese)) {
                // 中文字符长度为2
                valueLength += 2;
            } else {
                // 其他字符长度为1
                valueLength += 1;
            }
        }
        return valueLength;
    }

    public void addTab(int index, String text) {
        KLog.e("index " + index + "  " + text);
        TabView tabView = new TabView(getContext());
        tabView.index = index;

        tabView.setFocusable(true);
        tabView.setGravity(Gravity.CENTER);

        tabView.setOnClickListener(mTabClickListener);

        tabView.setText(text);
        // The loop adds each character's weighted length, so width_line = String_length(text).
        // For "ab" that is 2.
        int length = text.length();
        int width_line = 0;
        for (int i = 0; i < length; i++) {
          width_line +=  String_length(text.substring(i, i + 1));
        }
        // Treats a weight-2 character as about text_size_select wide. For example,
        // text_size_select 36 and "ab" give 36 * 2 / 2 = 36. Multiplying before dividing keeps the
        // half for odd weights: 36 * 3 / 2 = 54.
        tabView.realWidth = text_size_select * width_line/2;
        tabView.setEllipsize(TextUtils.TruncateAt.END);
        tabView.setMaxLines(1);

        tabView.setTextColor(text_color);

        if (index == mSelectedTabIndex) {
            tabView.setTextSize(TypedValue.COMPLEX_UNIT_PX, text_size_select);

        } else {

            tabView.setTextSize(TypedValue.COMPLEX_UNIT_PX, text_size_default);

        }


        // Every tab has the same width, which animateToTab relies on when it pins each slot.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(item_size, height - 20);
        tabView.setLayoutParams(layoutParams);
        // 设置view的Padding
        tabView.setPadding(15, 5, 15, 5);

        myLinearLayout.setGravity(Gravity.CENTER);

        myLinearLayout.addView(tabView);


    }

    private void moveLine(TabView tabView, int line_y) {
        line_startX = tabView.getLeft();
        line_startY = line_y;

        int main_start = 0;
        int main_end = 0;
        // Text estimated at least as wide as the tab gets a line across the whole tab. Otherwise
        // the line is centred on the text and extended 10 px each side. For example, width 200 and
        // realWidth 72 give main_start 64 and a line from left + 54 to left + 146. The clamp below
        // overwrites realWidth for later calls.
        if(tabView.realWidth>=tabView.getWidth())
        {
          tabView.realWidth = tabView.getWidth();
        }else
        {
            main_start = (tabView.getWidth()-tabView.realWidth)/2;
            KLog.e("main start ", ""+main_start );
            main_end = 10;
        }


        line_endX = line_startX + tabView.realWidth+main_start+main_end;
        line_startX = line_startX+main_start-main_end;
        line_endY = line_startY;
        invalidate();
        Log.e(TAG, "text size " + tabView.getTextSize());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // onDraw runs before the children draw, so tab content paints over the line where they
        // overlap.
        canvas.drawLine(line_startX, line_startY, line_endX, line_endY, line_paint);
    }

    /**
     * mSelectedTabIndex becomes item, the child that is enlarged and underlined. addTab compares
     * against this stored value.
     */
    public void setCurrentItem(int item) {

        mSelectedTabIndex = item;


        // An item outside the child range selects nothing and leaves the line where it was.
        final int tabCount = myLinearLayout.getChildCount();
        for (int i = 0; i < tabCount; i++) {
            final TabView child = (TabView) myLinearLayout.getChildAt(i);
            final boolean isSelected = i == item;
            child.setSelected(isSelected);
            if (isSelected) {

                child.setTextSize(TypedValue.COMPLEX_UNIT_PX, text_size_select);
                animateToTab(item);
                KLog.e("  " + child.getText());
            } else {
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

                // 滚动到中间的位置
                tabView.setLeft(item_size * position);
                tabView.setRight(item_size * (position + 1));

                // Left and right were just set to the fixed slot, so tabView.getWidth() equals
                // item_size. For example, item_size 150, position 4 and a strip width of 600 give
                // 600 - 300 + 75 = 375. smoothScrollTo clamps this to the scrollable range.
                final int scrollPos = tabView.getLeft() - (getWidth() / 2) + (tabView.getWidth() / 2);
                smoothScrollTo(scrollPos, 0);
                moveLine((TabView) tabView, height - 20);
                mTabSelector = null;
            }
        };
        post(mTabSelector);
    }


    class TabOnClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            final TabView tabView = (TabView) v;

            // Tabs with empty text ignore clicks.
            if (!TextUtils.isEmpty(tabView.getText())) {
                // With 7 tabs, index 0 is reported as 5 and index 6 as 1. The tab's own index
                // field is overwritten, so it keeps the new value for later clicks.
                if(myLinearLayout.getChildCount()>3) {
                    if (tabView.index == 0) {
                        tabView.index = myLinearLayout.getChildCount() - 2;
                    } else if (tabView.index == myLinearLayout.getChildCount() - 1) {
                        tabView.index = 1;
                    }
                }
                // Only the stored index changes and the listener is told; text sizes and the line
                // wait for setCurrentItem.
                mSelectedTabIndex = tabView.index;
                if (onClickItemListener != null)
                    onClickItemListener.onclick(mSelectedTabIndex);
            }
        }
    }

    public interface OnClickItemListener {
        public void onclick(int index);
    }
}
