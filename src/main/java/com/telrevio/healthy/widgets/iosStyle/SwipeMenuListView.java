/*
 * Wraps the caller's adapter so that each row is a MenuRow: the adapter's view, plus the menu
 * buttons placed past the right edge and revealed by scrolling the row. Touch handling runs in two
 * stages. onInterceptTouchEvent records the down point and the row under it, and takes over the
 * gesture once it turns mostly horizontal past the touch slop. onTouchEvent then follows the
 * finger and, on release, snaps the row open or shut. mOpenRow tracks the single open row, and
 * setRowOpen settles a row and notifies the open/close listener.
 */
package com.telrevio.healthy.widgets.iosStyle;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;

/**
 * ListView whose rows slide left under a finger to show the buttons of a SwipeMenu (built for
 * each row by the SwipeMenuCreator); a tap on a button reports the row position and the button
 * index, and closes the row.
 */
public class SwipeMenuListView extends ListView {

    private SwipeMenuCreator mMenuCreator;
    private OnMenuItemClickListener mOnMenuItemClickListener;
    private OpenOrCloseListener mOpenOrCloseListener;
    /**
     * Distance in pixels a finger must travel before a drag can count as a swipe.
     */
    private int mTouchSlop;
    private float mDownX, mDownY;
    private boolean mSwiping;
    /**
     * Row under the current gesture's down point; null when the finger landed outside any row.
     */
    private MenuRow mTouchRow;
    private MenuRow mOpenRow;

    public SwipeMenuListView(Context context) {
        this(context, null);
    }

    public SwipeMenuListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setMenuCreator(SwipeMenuCreator menuCreator) {
        mMenuCreator = menuCreator;
    }

    public void setOnMenuItemClickListener(OnMenuItemClickListener listener) {
        mOnMenuItemClickListener = listener;
    }

    public void setOnOpenOrCloseListener(OpenOrCloseListener listener) {
        mOpenOrCloseListener = listener;
    }

    @Override
    public void setAdapter(final ListAdapter adapter) {
        // Wrapping every adapter set here makes every row come from MenuAdapter.
        super.setAdapter(adapter == null ? null : new MenuAdapter(adapter));
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            mDownX = ev.getX();
            mDownY = ev.getY();
            mSwiping = false;
            // pointToPosition returns an adapter position, and subtracting the first visible
            // position turns it into a child index. When the point hits no row, the index is out
            // of range and getChildAt returns null.
            View child = getChildAt(pointToPosition((int) mDownX, (int) mDownY) - getFirstVisiblePosition());
            mTouchRow = child instanceof MenuRow ? (MenuRow) child : null;
            // A touch anywhere other than the open row closes that row first.
            if (mOpenRow != null && mOpenRow != mTouchRow) {
                setRowOpen(mOpenRow, false);
            }
        } else if (ev.getAction() == MotionEvent.ACTION_MOVE && mTouchRow != null
                && Math.abs(ev.getX() - mDownX) > mTouchSlop && Math.abs(ev.getX() - mDownX) > Math.abs(ev.getY() - mDownY)) {
            // Returning true takes the gesture away from the row's children and the list's own
            // scrolling, so the following events arrive in onTouchEvent.
            mSwiping = true;
            return true;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (mSwiping && mTouchRow != null) {
            int menuWidth = mTouchRow.menu.getWidth();
            // An open row starts from the full menu width, so dragging right closes it; a closed
            // row starts from 0, so dragging left opens it.
            int base = mTouchRow == mOpenRow ? menuWidth : 0;
            // x is the scroll offset, clamped to 0..menuWidth. With a 200 px menu, a closed row
            // dragged 150 px left gives 150, and an open row dragged 60 px right gives 140.
            int x = (int) Math.max(0, Math.min(menuWidth, base + mDownX - ev.getX()));
            if (ev.getAction() == MotionEvent.ACTION_MOVE) {
                mTouchRow.scrollTo(x, 0);
            } else if (ev.getAction() == MotionEvent.ACTION_UP || ev.getAction() == MotionEvent.ACTION_CANCEL) {
                // Release snaps at the halfway mark: 150 and 140 both exceed 100 and leave the row
                // open, while 80 would close it.
                setRowOpen(mTouchRow, x > menuWidth / 2);
                mSwiping = false;
            }
            return true;
        }
        return super.onTouchEvent(ev);
    }

    private void setRowOpen(MenuRow row, boolean open) {
        // Scrolling by the menu width slides the content left and brings the menu, which is laid
        // out past the right edge, into view.
        row.scrollTo(open ? row.menu.getWidth() : 0, 0);
        mOpenRow = open ? row : null;
        if (mOpenOrCloseListener != null) {
            // The listener hears every settle, whether the row ends up open or closed.
            mOpenOrCloseListener.isOpen(open);
        }
    }

    /** A list row: the adapter's view, with the menu laid out just past its right edge. */
    private class MenuRow extends ViewGroup {
        View content;
        LinearLayout menu;
        SwipeMenu swipeMenu;
        int position;

        MenuRow(Context context) {
            super(context);
            // Each row asks the creator for its own menu once, at construction; a recycled row
            // keeps the menu it was built with.
            swipeMenu = new SwipeMenu(context);
            if (mMenuCreator != null) {
                mMenuCreator.create(swipeMenu);
            }
            menu = new LinearLayout(context);
            for (int i = 0; i < swipeMenu.getMenuItems().size(); i++) {
                final int index = i;
                SwipeMenuItem item = swipeMenu.getMenuItems().get(i);
                ImageView button = new ImageView(context);
                button.setScaleType(ImageView.ScaleType.CENTER);
                button.setBackground(item.getBackground());
                if (item.getIcon() != 0) {
                    button.setImageResource(item.getIcon());
                }
                button.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mOnMenuItemClickListener != null) {
                            // position is read at tap time, so it is the position getView last
                            // assigned to this row.
                            mOnMenuItemClickListener.onMenuItemClick(position, swipeMenu, index);
                        }
                        setRowOpen(MenuRow.this, false);
                    }
                });
                // Each button takes the item's width and the menu's full height, which onMeasure
                // sets to the content's height.
                menu.addView(button, new LinearLayout.LayoutParams(item.getWidth(), LayoutParams.MATCH_PARENT));
            }
            addView(menu);
        }

        void setContent(View view) {
            if (content != view) {
                if (content != null) {
                    removeView(content);
                }
                content = view;
                // Adding at index 0 keeps the content ahead of the menu in child order, and
                // removing the old content first keeps exactly one adapter view per row.
                addView(view, 0);
            }
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            int width = MeasureSpec.getSize(widthMeasureSpec);
            // The content gets the full list width and chooses its own height; the menu is then
            // measured at its natural width and that same height.
            content.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            int height = content.getMeasuredHeight();
            menu.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
            setMeasuredDimension(width, height);
        }

        @Override
        protected void onLayout(boolean changed, int l, int t, int r, int b) {
            content.layout(0, 0, r - l, b - t);
            // The menu starts at the row's right edge, outside its visible bounds, until the row
            // scrolls.
            menu.layout(r - l, 0, r - l + menu.getMeasuredWidth(), b - t);
        }
    }

    /** Wraps each view of the caller's adapter in a MenuRow. */
    private class MenuAdapter extends BaseAdapter {
        private final ListAdapter mAdapter;

        MenuAdapter(ListAdapter adapter) {
            mAdapter = adapter;
        }

        @Override
        public void registerDataSetObserver(DataSetObserver observer) {
            // Registering the observer with both the wrapper and the caller's adapter lets the
            // caller's notifyDataSetChanged reach the list.
            super.registerDataSetObserver(observer);
            mAdapter.registerDataSetObserver(observer);
        }

        @Override
        public void unregisterDataSetObserver(DataSetObserver observer) {
            super.unregisterDataSetObserver(observer);
            mAdapter.unregisterDataSetObserver(observer);
        }

        @Override
        public int getCount() {
            return mAdapter.getCount();
        }

        @Override
        public Object getItem(int position) {
            return mAdapter.getItem(position);
        }

        @Override
        public long getItemId(int position) {
            return mAdapter.getItemId(position);
        }

        @Override
        public int getViewTypeCount() {
            // Passing view types through lets the list hand back recycled rows whose content
            // matches the type the caller's adapter expects.
            return mAdapter.getViewTypeCount();
        }

        @Override
        public int getItemViewType(int position) {
            return mAdapter.getItemViewType(position);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            MenuRow row = convertView instanceof MenuRow ? (MenuRow) convertView : new MenuRow(getContext());
            // The row's current content is offered as convertView, so the caller's adapter can
            // recycle its own view.
            row.setContent(mAdapter.getView(position, row.content, parent));
            row.position = position;
            // A recycled row that was open is closed through setRowOpen, which clears mOpenRow;
            // every other row just resets its scroll.
            if (row == mOpenRow) {
                setRowOpen(row, false);
            } else {
                row.scrollTo(0, 0);
            }
            return row;
        }
    }

    public interface OnMenuItemClickListener {
        void onMenuItemClick(int position, SwipeMenu menu, int index);
    }

    public interface OpenOrCloseListener {
        void isOpen(boolean isOpen);
    }
}
