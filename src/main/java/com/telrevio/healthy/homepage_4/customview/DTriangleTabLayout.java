/*
 * Draws a row of equal-width text tabs with a triangle marker under the selected tab and a shadow
 * line running from the marker to both sides. addItem adds inflated items to an inner horizontal
 * LinearLayout and tags each item with its index. A click goes through the weakly held click
 * listener to selecteItem, which recolors the old and new items and starts a Scroller that moves
 * the marker. onDraw polls that Scroller and redraws until it finishes, while onLayout pins the
 * marker to the bottom edge and centers it on the selected item. The change listener hears only of
 * selections made by clicks.
 */
package com.telrevio.healthy.homepage_4.customview;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Build;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Scroller;
import android.widget.TextView;

import com.telrevio.healthy.R;

import java.lang.ref.WeakReference;

public class DTriangleTabLayout extends RelativeLayout {
    private static final String TAG = DTriangleTabLayout.class.getName();

    /**
     * Number of items added so far; it also serves as the next item's index and as the upper bound
     * that getItemView checks.
     */
    private int mTotalItemsCount = 0;
    /**
     * Index of the selected item; it starts at 0, matching the first item that addItem marks as
     * selected.
     */
    private int mCurrentItemPosition = 0;
    private LinearLayout mItemsLayout;
    private View.OnClickListener mItemClickListener = new TabsItemViewClickListener(this);
    private Context mContext;
    private Scroller mScroller;
    private static final int ANIM_DURATION = 350;
    private Bitmap mSlideIcon;
    private Bitmap mShadow;
    private Rect mLeftDrawRect, mRightDrawRect;
    private IAnimTabsItemViewChangeListener mItemViewChangeListener;
    /**
     * Top-left corner of the marker bitmap when it is at rest; onLayout sets both values, while
     * selecteItem moves only the x.
     */
    private int mCurrentSlideX, mCurrentSlideY;
    /**
     * Text size in pixels, applied with COMPLEX_UNIT_PX, so the default of 24 means 24 px, not 24
     * sp.
     */
    private int text_size = 24;
    private int text_color_default = Color.BLACK;
    private int text_color_select = Color.parseColor("#000000");

    public DTriangleTabLayout(Context context) {
        this(context, null);
    }

    public DTriangleTabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DTriangleTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs, defStyleAttr);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public DTriangleTabLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context, attrs, defStyleAttr);
    }


    private void initView(Context context, AttributeSet attrs, int defStyleAttr) {
        // A ViewGroup skips onDraw by default; without this call the marker and the line would
        // never be drawn.
        setWillNotDraw(false);

        // Indices 0, 1 and 2 of the styleable are read as text size, unselected color and selected
        // color; any that are unset keep the field defaults.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.DTriangleTabLayout, defStyleAttr, 0);
        text_size = a.getDimensionPixelSize(0, text_size);
        text_color_default = a.getColor(1, text_color_default);
        text_color_select = a.getColor(2, text_color_select);
        a.recycle();

        mContext = context;
        mLeftDrawRect = new Rect();
        mRightDrawRect = new Rect();
        mSlideIcon = BitmapFactory.decodeResource(getResources(), R.drawable.home_triange);
        mShadow = BitmapFactory.decodeResource(getResources(), R.drawable.line_home);

        // The items layout fills the whole view and is drawn by dispatchDraw after onDraw, so
        // items paint on top of the marker.
        mItemsLayout = new LinearLayout(mContext);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        addView(mItemsLayout, params);
    }

    public int getCount() {
        return mTotalItemsCount;
    }

    /**
     * 选择位置
     *
     * @param selectePosition
     */
    public void selecteItem(int selectePosition) {
        selecteItem(selectePosition, true);
    }

    /**
     * 选择位置，是否播放动画
     *
     * @param selectePosition
     * @param isAnimate
     */
    public void selecteItem(int selectePosition, boolean isAnimate) {
        // Selecting the current item again does nothing, so no animation restarts and nothing is
        // redrawn.
        if (mCurrentItemPosition != selectePosition) {
            // The Scroller is created on the first real change; onDraw treats a null Scroller as
            // no animation.
            if (mScroller == null) {
                mScroller = new Scroller(mContext, new DecelerateInterpolator());
            }

            RelativeLayout oldItemView = (RelativeLayout) getItemView(mCurrentItemPosition);
            ((TextView) oldItemView.getChildAt(0)).setTextColor(text_color_default);
            oldItemView.setSelected(false);


            mCurrentItemPosition = selectePosition;


            RelativeLayout currentItemView = (RelativeLayout) getItemView(mCurrentItemPosition);
            ((TextView) currentItemView.getChildAt(0)).setTextColor(text_color_select);

            currentItemView.setSelected(true);
            // The old position is captured before mCurrentSlideX is replaced, so the slide starts
            // from where the marker last rested.
            int startX = mCurrentSlideX;
            int startY = mCurrentSlideY;
            if (mTotalItemsCount > 0 && null != getItemView(mCurrentItemPosition)) {
                View seletedItemView = getItemView(mCurrentItemPosition);
                // Centers the marker under the item: left 300, width 200 and marker width 40 give
                // 300 + 100 - 20 = 380.
                mCurrentSlideX = seletedItemView.getLeft() + seletedItemView.getWidth() / 2 - mSlideIcon.getWidth() / 2;
                // mCurrentSlideY is not changed here, so the vertical delta passed to startScroll
                // is always 0 and the marker only slides sideways.
                if (isAnimate) {
                    // 从上次停留的位置滑动到新选中项的中间
                    mScroller.startScroll(startX, startY, mCurrentSlideX - startX, mCurrentSlideY - startY, ANIM_DURATION);
                }
            }
            // Without animation this redraw shows the marker at its new spot at once; with
            // animation it starts the onDraw loop that follows the Scroller.
            invalidate();
        }
    }

    /**
     * set tab item change listener
     *
     * @param listener
     */
    public void setOnAnimTabsItemViewChangeListener(IAnimTabsItemViewChangeListener listener) {
        mItemViewChangeListener = listener;
    }

    /**
     * add tab item with text
     *
     * @param itemText the item text
     */
    public void addItem(String itemText) {
        // 加载view
        RelativeLayout view = (RelativeLayout)View.inflate(mContext, R.layout.item_home_center_tab_view, null);
        //设置文字，颜色
        ((TextView)view.getChildAt(0)).setText(itemText);
        ((TextView)view.getChildAt(0)).setTextColor(text_color_default);
        ((TextView)view.getChildAt(0)).setTextSize(TypedValue.COMPLEX_UNIT_PX ,text_size);
        // The tag holds the item's index, which the click listener reads back as the clicked
        // position.
        view.setTag(mTotalItemsCount);
        if (0 == mTotalItemsCount) {
            view.setSelected(true);
            ((TextView)view.getChildAt(0)).setTextColor(text_color_select);
        }
        view.setOnClickListener(mItemClickListener);
        // The count is incremented before the view is added; width 0 with weight 1 gives every
        // item an equal share of the row.
        mTotalItemsCount++;
        // 添加view
        mItemsLayout.addView(view, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1));



    }

    public int getCurrentItemPosition() {
        return mCurrentItemPosition;
    }

    /**
     * Returns null for any index outside 0 to count - 1 instead of asking the LinearLayout.
     */
    public View getItemView(int itemPosition) {
        View itemView = null;
        if (itemPosition >= 0 && itemPosition < mTotalItemsCount) {
            itemView = mItemsLayout.getChildAt(itemPosition);
        }
        return itemView;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // 判断Scroller是否执行完毕：
        int y = 0;
        int x = 0;
        int lineTop=0;
        // computeScrollOffset advances the Scroller and returns false once it has finished, so
        // this branch draws one frame and calls invalidate to ask for the next.
        if (mScroller != null && mScroller.computeScrollOffset()) {
            x = mScroller.getCurrX();
            y = mScroller.getCurrY();
            // Aligns the line's bottom with the marker's bottom: y 60, marker height 20 and line
            // height 2 give a line from 78 to 80.
            lineTop = y + mSlideIcon.getHeight() - mShadow.getHeight();
            // The line bitmap is stretched into two rects, from the left edge to the marker and
            // from the marker's right side to the view's right edge, leaving a gap that the marker
            // fills.
            mLeftDrawRect.set(0, lineTop, x, y + mSlideIcon.getHeight());
            canvas.drawBitmap(mShadow, null, mLeftDrawRect, null);
            mRightDrawRect.set(x+mSlideIcon.getWidth(), lineTop, getWidth(), y + mSlideIcon.getHeight());
            canvas.drawBitmap(mShadow, null, mRightDrawRect, null);
            canvas.drawBitmap(mSlideIcon, x, y, null);

            invalidate();
        } else {
            // At rest the marker is drawn at the stored position, which also covers the case where
            // no Scroller exists yet.
            y = mCurrentSlideY;
            lineTop = y + mSlideIcon.getHeight() - mShadow.getHeight();
            mLeftDrawRect.set(0, lineTop, mCurrentSlideX, mCurrentSlideY + mSlideIcon.getHeight());
            canvas.drawBitmap(mShadow, null, mLeftDrawRect, null);
            mRightDrawRect.set(mCurrentSlideX+mSlideIcon.getWidth(), lineTop, getWidth(), mCurrentSlideY + mSlideIcon.getHeight());
            canvas.drawBitmap(mShadow, null, mRightDrawRect, null);

            canvas.drawBitmap(mSlideIcon, mCurrentSlideX, mCurrentSlideY, null);

        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // Each layout recomputes the resting spot from the selected item's current bounds; with no
        // items the old values stay.
        if (mTotalItemsCount > 0 && null != getItemView(mCurrentItemPosition)) {
            View seletedItemView = getItemView(mCurrentItemPosition);
            mCurrentSlideX = seletedItemView.getLeft() + seletedItemView.getWidth() / 2 - mSlideIcon.getWidth() / 2;
            // Puts the marker on the bottom edge: a view 80 px tall with a 20 px marker gives y =
            // 60.
            mCurrentSlideY = b - t - mSlideIcon.getHeight();

        }
    }

    @Override
    public void computeScroll() {
        super.computeScroll();
    }

    private static class TabsItemViewClickListener implements OnClickListener {
        private WeakReference<DTriangleTabLayout> mAnimTabsViewReference = null;

        TabsItemViewClickListener(DTriangleTabLayout animTabsView) {
            mAnimTabsViewReference = new WeakReference<DTriangleTabLayout>(animTabsView);
        }

        @Override
        public void onClick(View view) {
            // The tag set in addItem is the position; comparing it with the current one first
            // means a click on the selected tab fires no event.
            int clickItemPosition = (Integer) view.getTag();
            // The layout is held only weakly; if it can no longer be reached, the click is
            // ignored.
            if (null != mAnimTabsViewReference.get()) {
                int currentSeletedItemPosition = mAnimTabsViewReference.get().getCurrentItemPosition();
                if (currentSeletedItemPosition != clickItemPosition) {
                    // selecteItem runs before the listener, so getCurrentItemPosition already
                    // returns the new position inside onChange.
                    mAnimTabsViewReference.get().selecteItem(clickItemPosition);
                    if (null != mAnimTabsViewReference.get().mItemViewChangeListener) {
                        mAnimTabsViewReference.get().mItemViewChangeListener.onChange(mAnimTabsViewReference.get(), currentSeletedItemPosition, clickItemPosition);
                    }
                }
            }

        }
    }

    /**
     * selected tab changed event listener
     *
     */
    public interface IAnimTabsItemViewChangeListener {
        /**
         * selected tab changed event
         *
         * @param tabsView              the tab layout
         * @param oldSelectPosition     last selected tab position
         * @param currentSelectPosition current selected tab position
         */
        public void onChange(DTriangleTabLayout tabsView, int oldSelectPosition, int currentSelectPosition);
    }

}
