/*
 * Draws a light grey full ring, with a blue arc over it that starts at the top and sweeps
 * clockwise in proportion to a progress value from 0 to 100. Updates store the value and request a
 * redraw through postInvalidate, so they may come from any thread.
 */
package com.telrevio.healthy.voice.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * 语音卡片上的环形进度（0 到 100），可从后台线程更新：setProgresss 逐帧推进，setProgressAll 直接画满
 */
public class VCRoundProgressBar extends View {

    private static final int MAX = 100;
    private final Paint track = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint arc = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bounds = new RectF();
    /**
     * Volatile so onDraw on the UI thread sees a value written by another thread.
     */
    private volatile int progress;

    public VCRoundProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 6 dp converted to pixels, shared by the track and the arc.
        float stroke = 6 * getResources().getDisplayMetrics().density;
        track.setStyle(Paint.Style.STROKE);
        track.setStrokeWidth(stroke);
        track.setColor(Color.LTGRAY);
        arc.setStyle(Paint.Style.STROKE);
        arc.setStrokeWidth(stroke);
        arc.setColor(0xFF1E88E5);
    }

    public void setProgresss(int progress) {
        // Clamped to 0..100, so 150 draws a full ring and -5 an empty one.
        this.progress = Math.max(0, Math.min(MAX, progress));
        postInvalidate();
    }

    public void setProgressAll() {
        setProgresss(MAX);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The stroke is centred on the oval's edge, so insetting by half its width keeps the whole
        // ring inside the view.
        float inset = track.getStrokeWidth() / 2;
        bounds.set(inset, inset, getWidth() - inset, getHeight() - inset);
        canvas.drawArc(bounds, 0, 360, false, track);
        // An angle of -90 degrees is the top. The sweep is 360 × progress / 100 in float, so 25
        // gives 90 degrees.
        canvas.drawArc(bounds, -90, 360f * progress / MAX, false, arc);
    }
}
