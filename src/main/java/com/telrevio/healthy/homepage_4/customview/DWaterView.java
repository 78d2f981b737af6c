/*
 * Shows a value as a water level inside a ring. Each frame, onDraw builds a wave path whose phase
 * comes from an endlessly repeating animator and clips it with SRC_IN to a filled circle on an
 * offscreen square bitmap. It then strokes the ring over the result and copies the bitmap to the
 * screen. startAnim stores the value and maximum and requests a layout; onLayout turns them into
 * the target surface height and puts the level back at the bottom, and each frame then raises it a
 * few pixels. Detach and attach pause and resume the wave, and cancel stops it for good.
 */
package com.telrevio.healthy.homepage_4.customview;

import android.animation.ValueAnimator;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import com.telrevio.healthy.R;
import com.socks.library.KLog;

public class DWaterView extends View {


    /**
     * Vertical offset of the wave's Bezier control points; a quadratic curve reaches half of it,
     * so crests and troughs lie 25 px from the surface.
     */
    private  int minHeight = 50;
    /**
     * Wavelength in pixels and also the animator's end value, so one cycle shifts the wave by
     * exactly one wavelength and the jump back to 0 cannot be seen.
     */
    private int mItemWaveLength = 400;
    private float originY = 0;
    /**
     * Pixels the surface rises per frame while it moves toward showY.
     */
    private float changeY = 5;
    private int changeX;
    private Path mPath;
    private PorterDuffXfermode mMode = new PorterDuffXfermode(PorterDuff.Mode.SRC_IN);

    private float showY = 0;
    private float currentY = 0;

    private ValueAnimator animator;
    private Bitmap mBitmap;
    private Canvas mCanvas;
    private Paint mDstPaint,mDstPaint1,mRipplePaint;

    private float value;
    private float max;
    private float centerX;
    private float centerY;
    private float radius;
    private int circle_width = 20;
    private int progress_color = Color.WHITE;
    private int circle_color = Color.WHITE;


    public DWaterView(Context context) {
        this(context,null);
    }

    public DWaterView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DWaterView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(attrs,context,defStyleAttr);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public DWaterView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(attrs,context,defStyleAttr);
    }

    private void initView(AttributeSet attrs, Context context, int defStyleAttr) {
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.DWaterView, defStyleAttr, 0);
        // Indices 0, 1 and 2 of the styleable are read as ring width, ring color and wave color.
        circle_width = a.getDimensionPixelOffset(0,circle_width);
        progress_color = a.getColor(2,progress_color);
        circle_color = a.getColor(1,circle_color);

        KLog.e("circle_width "+circle_width);
        a.recycle();

        mRipplePaint = new Paint();
        mRipplePaint.setColor(progress_color);
        mRipplePaint.setAntiAlias(true);
        mRipplePaint.setStyle(Paint.Style.FILL_AND_STROKE);
        mPath = new Path();


        animator = ValueAnimator.ofInt(0, mItemWaveLength);
        animator.setDuration(1000);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                changeX = (int) animation.getAnimatedValue();
                // Each tick only stores the phase and schedules a redraw; the rise of the surface
                // in onDraw also advances only on these redraws.
                postInvalidate();
            }
        });

        // Its stroke width has no effect on the filled circle; it is read back as the radius inset
        // and in the full-level fallback in onLayout.
        mDstPaint = new Paint();
        mDstPaint.setColor(Color.parseColor("#ffffff"));
        //设置画笔宽度
        mDstPaint.setStrokeWidth(circle_width);
        mDstPaint.setStyle(Paint.Style.FILL);
        mDstPaint.setAntiAlias(true);



        mDstPaint1 = new Paint();
        mDstPaint1.setColor(circle_color);
        //设置画笔宽度
        mDstPaint1.setStrokeWidth(circle_width);
        mDstPaint1.setStyle(Paint.Style.STROKE);
        mDstPaint1.setAntiAlias(true);

    }




    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Sizes that are not EXACTLY are capped at 200 px; UNSPECIFIED takes 200 px.
        setMeasuredDimension(getWidthSize(widthMeasureSpec), getHeightSize(heightMeasureSpec));
    }


    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The offscreen bitmap is a square with the longer side, so a 200 x 150 view gets a 200 x
        // 200 bitmap, drawn from the top-left corner.
        int width = Math.max(w, h);
        // Insets the circle by the ring width so the centered stroke stays inside: 100 - 20 gives
        // radius 80 and a ring from 70 to 90.
        radius = width/2- mDstPaint.getStrokeWidth();
        mBitmap = Bitmap.createBitmap(width, width, Bitmap.Config.ARGB_8888);
        mCanvas = new Canvas(mBitmap);
        centerX = width / 2;
        centerY = width / 2;
    }


    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // showY is the wave surface, e.g. height 200, value 30, max 100 gives 200 - 60 = 140. It
        // is computed only here, so startAnim asks for a new layout to apply a new value.
        originY = getMeasuredHeight();
        showY = (value*originY)/max;
        showY = originY - showY;
        // A full level would put the surface at y 0; it is moved down to ring width plus 20, which
        // is 40 px with the default width.
        if(showY == 0){
            showY = mDstPaint.getStrokeWidth()+20;
        }
        // Puts the surface back at the bottom, so each layout replays the rise; going from 200 to
        // 140 at 5 px per frame takes 12 frames.
        currentY = originY;

    }

    private int getHeightSize(int heightMeasureSpec) {
        int mode = MeasureSpec.getMode(heightMeasureSpec);
        int size = MeasureSpec.getSize(heightMeasureSpec);
        if (mode == MeasureSpec.EXACTLY) {
            return size;
        } else {
            size = mode == MeasureSpec.UNSPECIFIED ? 200 : Math.min(200, size);
            return size;
        }
    }

    private int getWidthSize(int widthMeasureSpec) {
        int mode = MeasureSpec.getMode(widthMeasureSpec);
        int size = MeasureSpec.getSize(widthMeasureSpec);
        if (mode == MeasureSpec.EXACTLY) {
            return size;
        } else {
            size = mode == MeasureSpec.UNSPECIFIED ? 200 : Math.min(200, size);
            return size;
        }
    }
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int halfWaveLength = mItemWaveLength / 2;
        // Once the surface passes showY it is snapped onto it, so it never rests above the target.
        if (currentY > showY) {
            currentY -= changeY;
        } else {
            currentY = showY;
        }

        mPath.reset();
        // Starting one wavelength left of 0 and shifting right by changeX, from 0 to 400, keeps
        // the left edge covered at every phase.
        mPath.moveTo(-mItemWaveLength + changeX, currentY);
        // Each pass adds one full wave made of two half-waves; for a 200 px view, i takes -400, 0
        // and 400, so the path reaches at least x 800.
        for (int i = -mItemWaveLength; i <=  getWidth() + mItemWaveLength; i +=  mItemWaveLength) {
            mPath.rQuadTo(halfWaveLength / 2, -minHeight, halfWaveLength,0);
            mPath.rQuadTo(halfWaveLength / 2,minHeight, halfWaveLength, 0);
        }

        // Closing the path along the bottom edge turns the wave line into a filled body of water
        // below it.
        mPath.lineTo( getWidth(),  getHeight());
        mPath.lineTo(0,   getHeight());
        mPath.close();

        // Both calls clear the bitmap to transparent, so the previous frame's circle and wave do
        // not remain and SRC_IN starts from a fresh mask.
        mCanvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
        mBitmap.eraseColor(Color.parseColor("#00000000"));
        // 先画圆，再用SRC_IN画波纹，只保留圆内的部分
        mCanvas.drawCircle(centerX,centerY,radius,mDstPaint);
        // With SRC_IN the wave keeps only pixels where the circle was just drawn; the ring drawn
        // next uses a paint without this mode.
        mRipplePaint.setXfermode(mMode);
        mCanvas.drawPath(mPath, mRipplePaint);
        mCanvas.drawCircle(centerX,centerY,radius,mDstPaint1);
        canvas.drawBitmap(mBitmap,0,0,null);

    }

    /**
     * A value above max is clamped to max, so the level never goes past full.
     */
    public void startAnim(float value, float max) {
        this.max = max;
        this.value = value;
        if(value>max){
            this.value = max;
        }
        requestLayout();

        // Starts only if not already running. After cancel() the animator is null, so this no
        // longer starts anything.
        if(animator!=null && !animator.isRunning()){
            animator.start();
        }

    }

    /**
     * Drops the animator, so later startAnim, attach and detach calls leave the wave still.
     */
    public void cancel(){
        if(animator!=null){
            animator.cancel();
            animator = null;
        }

    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Goes on with a wave that onDetachedFromWindow paused.
        if(animator!=null){
            animator.resume();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Pausing keeps the current phase, and onAttachedToWindow resumes from it.
        if(animator!=null){
           animator.pause();
        }

    }
}
