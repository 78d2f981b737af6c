/*
 * Draws a circular progress gauge: three filled concentric discs with thin outlines, a ring of 24
 * dots outside them, and a progress arc on the inner circle with a marker dot at its end.
 * Construction reads colors, the outer radius and the arc stroke from XML attributes, and
 * initPaint then turns them into paints and derived radii. setProgress stores a percentage and
 * schedules a redraw. onDraw recomputes the center from the current view size on every pass.
 */
package com.telrevio.healthy.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import com.telrevio.healthy.R;
import com.telrevio.healthy.util.Util;

public class CircleProgressView extends View {

    private static final String TAG = "CircleProgressView";
    private Paint mInnerPaint;
    private Paint mOuterPaint;

    private int mInnerColor;
    private int mOuterColor;
    private int mSecondColor;
    private int mAcrColor;
    private int mLightColor;
    private int mDarkColor;
    private int mRingColor;


    private int mInnerRadio;
    private int mOuterRadio;//外圆半径
    private int mSecondRadio;

    private int mXCenter;
    private int mYCenter;

    /**
     * A percentage where 100 is a full turn. It is not clamped, so values above 100 simply wrap
     * the marker around the circle.
     */
    private int mProgress = 0;
    private Paint mSecondPaint;
    private Paint mPaint;
    private Paint mArcPaint;

    /**
     * Stroke width of the progress arc only; the disc outlines use a fixed 1dp stroke.
     */
    private float mStrokeWith;

    private Context mContext;
    private RectF mOval;
    private int count = 0;
    /**
     * Radius of the marker dot drawn at the end of the progress arc.
     */
    private int mLittleProgressRadio;
    private Paint mRingPaint;
    /**
     * Radius of each of the 24 dots around the outer disc; it also widens the ring the dots sit
     * on.
     */
    private int mLittleRadio;

    public int getProgress() {
        return mProgress;
    }

    /**
     * postInvalidate lets this be called from a non-UI thread.
     */
    public void setProgress(int progress) {
        mProgress = progress;
        postInvalidate();
    }

    public CircleProgressView(Context context) {
        this(context, null);
    }

    public CircleProgressView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        initView(attrs);
    }

    private void initView(AttributeSet attrs) {
        // Indices follow the CircleProgressView styleable order: the three disc colors, then the
        // ring, arc, light-dot and dark-dot colors, then the outer radius and the stroke width.
        TypedArray typedArray = mContext.obtainStyledAttributes(attrs, R.styleable.CircleProgressView);
        int indexCount = typedArray.getIndexCount();
        for (int i = 0; i < indexCount; i++) {
            int index = typedArray.getIndex(i);
            switch (index) {
                case 0:
                    mInnerColor = typedArray.getColor(index, 0x0);
                    break;
                case 1:
                    mOuterColor = typedArray.getColor(index, 0x0);
                    break;
                case 2:
                    mSecondColor = typedArray.getColor(index, 0x0);
                    break;
                case 3:
                    mRingColor = typedArray.getColor(index, Color.GRAY);
                    break;
                case 4:
                    mAcrColor = typedArray.getColor(index, Color.WHITE);
                    break;
                case 5:
                    mLightColor = typedArray.getColor(index, Color.WHITE);
                    break;
                case 6:
                    mDarkColor = typedArray.getColor(index, Color.GRAY);
                    break;
                case 7:
                    // In layout preview the outer-radius attribute is skipped, so initPaint's 90dp
                    // default is used instead.
                    if (isInEditMode()) break;
                    mOuterRadio = (int) typedArray.getDimension(index, Util.dip2px(mContext, 80));
                    break;
                case 8:
                    mStrokeWith = typedArray.getDimension(index, Util.dip2px(mContext, 2));
                    break;
                default:
                    break;
            }
        }
        typedArray.recycle();
        // The paints copy colors and stroke width when they are created, so this must follow the
        // attribute loop.
        initPaint();
    }

    private void initPaint() {
        mInnerPaint = new Paint();
        mInnerPaint.setColor(mInnerColor);
        mInnerPaint.setAntiAlias(true);
        mInnerPaint.setStyle(Paint.Style.FILL);

        mSecondPaint = new Paint();
        mSecondPaint.setColor(mSecondColor);
        mSecondPaint.setAntiAlias(true);
        mSecondPaint.setStyle(Paint.Style.FILL);

        mOuterPaint = new Paint();
        mOuterPaint.setColor(mOuterColor);
        mOuterPaint.setAntiAlias(true);
        mOuterPaint.setStyle(Paint.Style.FILL);
//进度条

        mArcPaint = new Paint();
        mArcPaint.setColor(mAcrColor);
        mArcPaint.setAntiAlias(true);
        mArcPaint.setStyle(Paint.Style.STROKE);
        mArcPaint.setStrokeWidth(mStrokeWith);
        mPaint = new Paint();
        mPaint.setColor(mLightColor);
        mPaint.setAntiAlias(true);
        mPaint.setStyle(Paint.Style.FILL);
//空心圆环的画笔
        mRingPaint = new Paint();
        mRingPaint.setColor(mRingColor);
        mRingPaint.setAntiAlias(true);
        mRingPaint.setStyle(Paint.Style.STROKE);
        mRingPaint.setStrokeWidth(Util.dip2px(getContext(), 1));
        // All radii derive from this value; without the attribute it is 90dp: at a density of 2,
        // 90dp is 180px, giving an inner radius of 90px and a middle radius of 135px.
        if (mOuterRadio == 0) mOuterRadio = Util.dip2px(getContext(), 90);
        mInnerRadio = mOuterRadio / 2;
        mSecondRadio = mOuterRadio * 3 / 4;
        // Dots are 4dp and the progress marker 5dp, independent of the outer radius.
        mLittleRadio = Util.dip2px(getContext(), 4);
        mLittleProgressRadio = Util.dip2px(getContext(), 5);
        mOval = new RectF();
    }

    private int getColor(int colorId) {
        return getResources().getColor(colorId);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The radii are fixed and do not follow the view size. A view smaller than the dot ring
        // clips the drawing; the ring needs about twice (outer radius + 8dp + 10px) of width.
        mXCenter = getWidth() / 2;
        mYCenter = getHeight() / 2;
        // Circles go from largest to smallest so each smaller disc covers the middle of the one
        // before. Each disc is filled first and then outlined with mRingPaint.
        canvas.drawCircle(mXCenter, mYCenter, mOuterRadio, mOuterPaint);
        canvas.drawCircle(mXCenter, mYCenter, mOuterRadio, mRingPaint);
        canvas.drawCircle(mXCenter, mYCenter, mSecondRadio, mSecondPaint);
        canvas.drawCircle(mXCenter, mYCenter, mSecondRadio, mRingPaint);
        canvas.drawCircle(mXCenter, mYCenter, mInnerRadio, mInnerPaint);
        canvas.drawCircle(mXCenter, mYCenter, mInnerRadio, mRingPaint);

        // This is the radius of the dot ring. At density 2 with the 90dp default it is 180 + 8 +
        // 10 = 198px; the 10 is raw pixels.
        int mRadio = mOuterRadio + mLittleRadio + 10;

        // The 24 dots sit 15 degrees apart. i % 3 == 0 makes 8 of them light (0, 3, …, 21) and the
        // other 16 dark.
        for (int i = 0; i < 24; i++) {
            if (i % 3 == 0) {
                mPaint.setColor(mLightColor);//画亮色的小点
            } else {
                mPaint.setColor(mDarkColor);//画暗色的小点
            }
            // Angles run clockwise from 12 o'clock: x uses sin and y subtracts cos. So i = 6 gives
            // π/2, a dot straight right of center.
            double v = Math.PI * 2 * i / 24;
            int centerX = (int) (Math.sin(v) * mRadio + mXCenter);
            int centerY = (int) (mYCenter - Math.cos(v) * mRadio);
            canvas.drawCircle(centerX, centerY, mLittleRadio, mPaint);
        }
        // The loop ends on i = 23, a dark dot, so the marker color has to be reset here.
        mPaint.setColor(mLightColor);
        setOval(mInnerRadio);
        // The sweep starts at −90°, the top, and runs clockwise. Integer math truncates it:
        // progress 37 gives 13320 / 100 = 133°.
        canvas.drawArc(mOval, -90, (mProgress * 360) / 100, false, mArcPaint);
        // The marker uses the same clockwise-from-top angle at the inner radius. Progress 25 gives
        // π/2 and places it at 3 o'clock, on the arc's end.
        double v = Math.PI * 2 * mProgress / 100;
        int centerX = (int) (Math.sin(v) * mInnerRadio + mXCenter);
        int centerY = (int) (mYCenter - Math.cos(v) * mInnerRadio);
        canvas.drawCircle(centerX, centerY, mLittleProgressRadio, mPaint);
    }

    /**
     * With the only caller passing mInnerRadio, this is a square of side 2 × mInnerRadio centered
     * on the view, so the arc follows the inner circle.
     */
    private void setOval(int radio) {
        mOval.left = mXCenter - radio;
        mOval.top = mYCenter - radio;
        mOval.right = mXCenter - radio + 2 * mInnerRadio;
        mOval.bottom = mYCenter - radio + 2 * mInnerRadio;
    }

    private void logd(String log) {
        Log.d(TAG, log);
    }

}
