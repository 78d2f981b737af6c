/*
 * The progress and suffix setters store their values and invalidate. onMeasure sizes the height
 * from the text. onDraw splits the inner width between the bar and the text width, so the text
 * always fits. The reached and unreached parts are each a quarter of the view's height, centred
 * vertically.
 */
package com.telrevio.healthy.s2wifi.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * A horizontal bar filled to progress (0-100) in the reached colour, with a text (the suffix) drawn
 * at the end of the filled part.
 */
public class NumberProgressBar extends View {
    private final Paint reachedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint unreachedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int progress;
    private String suffix = "";

    public NumberProgressBar(Context context) {
        this(context, null);
    }

    public NumberProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        reachedPaint.setColor(Color.parseColor("#27AE60"));
        unreachedPaint.setColor(Color.parseColor("#E0E0E0"));
        textPaint.setColor(Color.parseColor("#333333"));
        // The text size is 12 dp, turned into pixels with the screen density.
        textPaint.setTextSize(12 * density);
    }

    public void setReachedBarColor(int color) {
        reachedPaint.setColor(color);
        invalidate();
    }

    public void setProgress(int progress) {
        // Progress is clamped to 0-100: 150 becomes 100 and -5 becomes 0.
        this.progress = Math.max(0, Math.min(100, progress));
        invalidate();
    }

    public void setSuffix(String suffix) {
        // null is stored as an empty string, so measureText in onDraw never receives null.
        this.suffix = suffix == null ? "" : suffix;
        invalidate();
    }

    /** As tall as its text (with the padding) when the layout leaves the height to it. */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The larger of the text size and the font's ascent-to-descent span is used, so no glyph
        // is cut off.
        float text = Math.max(textPaint.getTextSize(), textPaint.descent() - textPaint.ascent());
        int height = (int) Math.ceil(text) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float textWidth = textPaint.measureText(suffix);
        float barWidth = getWidth() - getPaddingLeft() - getPaddingRight() - textWidth;
        float mid = getHeight() / 2f;
        float barHeight = getHeight() / 4f;
        // Example: width 300 px, no padding and text 40 px wide give barWidth 260. Progress 50
        // puts reachedEnd at 130, the text at 130-170 and the unreached part at 170-300.
        float reachedEnd = getPaddingLeft() + barWidth * progress / 100f;
        canvas.drawRect(getPaddingLeft(), mid - barHeight / 2, reachedEnd, mid + barHeight / 2, reachedPaint);
        canvas.drawRect(reachedEnd + textWidth, mid - barHeight / 2, getPaddingLeft() + barWidth + textWidth, mid + barHeight / 2, unreachedPaint);
        // Subtracting half of descent plus ascent from mid puts the text's visual centre on the
        // bar's centre line.
        canvas.drawText(suffix, reachedEnd, mid - (textPaint.descent() + textPaint.ascent()) / 2, textPaint);
    }
}
