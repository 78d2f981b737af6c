// Stand-in for Android-PickerView's wheel (com.bigkoo.pickerview.lib, not served): a vertical list of items with the
// current one in the middle between two divider lines; dragging moves the selection one row per row height.
package com.bigkoo.pickerview.lib;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class WheelView extends View {
    public interface OnItemSelectedListener {
        void onItemSelected(int index);
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private List<?> items = new ArrayList<Object>();
    private int currentItem;
    private int itemsVisible = 5;
    private float lineSpacingMultiplier = 1.6f;
    private int textColorOut = Color.GRAY, textColorCenter = Color.BLACK, dividerColor = Color.LTGRAY;
    private String label = "";
    private float downY;
    private OnItemSelectedListener listener;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTextSize(18);
    }

    public void setItems(List<?> items) {
        this.items = items == null ? new ArrayList<Object>() : items;
        setCurrentItem(currentItem);
    }

    public int getItemsCount() {
        return items.size();
    }

    public void setCurrentItem(int index) {
        currentItem = Math.max(0, Math.min(index, items.size() - 1));
        invalidate();
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    public void setTextSize(float sp) {
        paint.setTextSize(sp * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setItemsVisible(int count) {
        itemsVisible = count;
    }

    public void setLineSpacingMultiplier(float multiplier) {
        lineSpacingMultiplier = multiplier;
    }

    public void setTextColorOut(int color) {
        textColorOut = color;
    }

    public void setTextColorCenter(int color) {
        textColorCenter = color;
    }

    public void setDividerColor(int color) {
        dividerColor = color;
    }

    public void setLabel(String label) {
        this.label = label == null ? "" : label;
    }

    private float itemHeight() {
        return paint.getTextSize() * lineSpacingMultiplier;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int h = (int) (itemHeight() * itemsVisible);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), resolveSize(h, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float ih = itemHeight(), mid = getHeight() / 2f;
        paint.setColor(dividerColor);
        canvas.drawLine(0, mid - ih / 2, getWidth(), mid - ih / 2, paint);
        canvas.drawLine(0, mid + ih / 2, getWidth(), mid + ih / 2, paint);
        paint.setTextAlign(Paint.Align.CENTER);
        for (int i = -itemsVisible / 2; i <= itemsVisible / 2; i++) {
            int index = currentItem + i;
            if (index < 0 || index >= items.size()) continue;
            paint.setColor(i == 0 ? textColorCenter : textColorOut);
            String text = String.valueOf(items.get(index)) + (i == 0 ? label : "");
            canvas.drawText(text, getWidth() / 2f, mid + i * ih + paint.getTextSize() / 3, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            downY = event.getY();
        } else if (event.getAction() == MotionEvent.ACTION_MOVE || event.getAction() == MotionEvent.ACTION_UP) {
            // The library's wheel scrolls smoothly, flings with inertia and can wrap around when
            // cyclic, and it reports the selection once it comes to rest. This stub steps whole
            // rows as the finger moves and reports each step to the listener at once.
            int rows = (int) ((downY - event.getY()) / itemHeight());
            if (rows != 0) {
                downY -= rows * itemHeight();
                setCurrentItem(currentItem + rows);
                if (listener != null) listener.onItemSelected(currentItem);
            }
        }
        return true;
    }
}
