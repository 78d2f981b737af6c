/*
 * setDataList supplies the bar heights and their scale, and setButtonTextAndWidth supplies the
 * widths, sleep flags and labels. The two calls can come in either order because count() draws and
 * hit-tests only as many bars as data, widths and flags all have. Bars start at x = 0 and sit side
 * by side in list order, so each left edge is the sum of the earlier widths, and touch lookup
 * walks that same sum.
 */
package com.telrevio.healthy.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.telrevio.healthy.moldel.SleepStatusFlag;

import java.util.ArrayList;

/**
 * A night's sleep as adjacent bars: each sleep period a bar of its own width (in px), as tall as
 * its value over the maximum, dark for deep and light for light sleep, with the bottom labels
 * under them. Pressing a bar reports its period (minutes, deep flag, start minute); releasing
 * reports the release.
 */
public class BarView extends View {

    private ArrayList<Integer> data = new ArrayList<Integer>();
    private int max = 1;
    private ArrayList<String> bottomTexts = new ArrayList<String>();
    private ArrayList<Integer> widths = new ArrayList<Integer>();
    private ArrayList<SleepStatusFlag> flags = new ArrayList<SleepStatusFlag>();
    private OnBarClickListener onBarClickListener;
    private onBarClickUpListener onBarClickUpListener;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public BarView(Context context) {
        this(context, null);
    }

    public BarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextSize(12 * context.getResources().getDisplayMetrics().scaledDensity);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    /** max of 0 is taken as 1. */
    public void setDataList(ArrayList<Integer> list, int max) {
        this.data = list;
        this.max = max == 0 ? 1 : max;
        invalidate();
    }

    public void setButtonTextAndWidth(ArrayList<String> bottomTexts, ArrayList<Integer> widths, ArrayList<SleepStatusFlag> flags) {
        this.bottomTexts = bottomTexts;
        this.widths = widths;
        this.flags = flags;
        invalidate();
    }

    public void setOnBarClickListener(OnBarClickListener listener) {
        this.onBarClickListener = listener;
    }

    public void setOnBarClickListenerUp(onBarClickUpListener listener) {
        this.onBarClickUpListener = listener;
    }

    /**
     * The shortest of the three lists bounds every loop, so lists of unequal length drop the
     * trailing bars instead of throwing. bottomTexts is not part of this and is checked bar by bar
     * in onDraw.
     */
    private int count() {
        return Math.min(data.size(), Math.min(widths.size(), flags.size()));
    }

    /** Index of the bar under x, or -1. */
    private int barAt(float x) {
        // This is the running right edge: with widths 30, 50, 20, x = 60 passes 30, is below 80
        // and gives 1; x of 100 or more, or any x when a list is empty, gives -1.
        float left = 0;
        for (int i = 0; i < count(); i++) {
            left += widths.get(i);
            if (x < left) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            int i = barAt(event.getX());
            if (i >= 0 && onBarClickListener != null) {
                SleepStatusFlag f = flags.get(i);
                onBarClickListener.onBarClick(f.getTime(), f.isDeepFlag(), f.getStartTime());
            }
            // DOWN is consumed even outside a bar, so the view still receives the UP or CANCEL
            // that ends the gesture.
            return true;
        }
        // UP and CANCEL both report a release without a bar, so the listener hears the end of
        // every consumed press. Other actions, such as moves, go to the default handling.
        if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            if (onBarClickUpListener != null) {
                onBarClickUpListener.onBarClickUP();
            }
            return true;
        }
        return super.onTouchEvent(event);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // A strip 1.5 text sizes tall is kept at the bottom for the labels, and the chart uses the
        // height that is left.
        float textHeight = paint.getTextSize() * 1.5f;
        float chart = getHeight() - textHeight;
        float left = 0;
        for (int i = 0; i < count(); i++) {
            float w = widths.get(i);
            paint.setColor(flags.get(i).isDeepFlag() == 1 ? 0xFF3F3D9E : 0xFF8C88FF);
            // The top is the value over max, capped at 1, measured up from the chart baseline;
            // e.g. chart 200, value 30, max 60 puts the top at 100. A value above max fills the
            // whole chart.
            canvas.drawRect(left, chart * (1 - Math.min(1f, data.get(i) / (float) max)), left + w, chart, paint);
            if (i < bottomTexts.size()) {
                paint.setColor(0xFF9B9A9B);
                // Each label is centred under its bar, with its baseline raised by the descent so
                // that letters below the baseline stay inside the view.
                canvas.drawText(bottomTexts.get(i), left + w / 2, getHeight() - paint.descent(), paint);
            }
            left += w;
        }
    }

    public interface OnBarClickListener {
        void onBarClick(int data, int flag, int startTime);
    }

    public interface onBarClickUpListener {
        void onBarClickUP();
    }
}
