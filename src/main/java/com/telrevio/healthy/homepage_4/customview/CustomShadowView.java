/*
 * Draws a fixed 200×200 black rounded rectangle with a grey shadow offset 15 px right and down.
 * The constructor prepares the paint and a software layer, and onDraw applies the shadow and
 * draws.
 */
package com.telrevio.healthy.homepage_4.customview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class CustomShadowView extends View {

    private Paint mPaint;

    public CustomShadowView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint = new Paint();
        mPaint.setColor(Color.BLACK);
        // A software layer is set because shadow layers on shapes need software rendering on older
        // hardware-accelerated canvases.
        setLayerType(LAYER_TYPE_SOFTWARE, null);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        mPaint.setShadowLayer(10.0f, 15.0f, 15.0f, 0xFF888888);
        // The size is fixed in pixels and does not follow the view's measured size.
        RectF rect = new RectF(0, 0, 200, 200);
        canvas.drawRoundRect(rect, 75, 75, mPaint);
    }

}
