/*
 * Draws a circular progress ring around one centered child: a thin base circle and a clockwise
 * gradient arc starting at the top. Constructor attributes fix colors, stroke widths, paddings and
 * duration, and then the paints and one ValueAnimator are created. Measuring derives a ring radius
 * from the first child and sizes the view square around it; onSizeChanged records the center and
 * arc bounds, and onLayout centers the child. setProgress stores a target that is animated from 0.
 * Every frame turns the value into degrees and an end point, redraws, and tells the CallBack when
 * the target is reached.
 */
package com.telrevio.healthy.homepage_4.customview;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Interpolator;
import android.widget.RelativeLayout;

import com.telrevio.healthy.R;
import com.socks.library.KLog;

public class DataProgressView1 extends RelativeLayout {

    private static final String TAG = DataProgressView1.class.getName();
    private Interpolator interpolator = new AccelerateDecelerateInterpolator();

    private Paint basePaint;
    private Paint progressPaint;
    private Paint circlePaint;
    private Paint circlePaint1;

    private int dBaserPainterColor = Color.WHITE;
    private int progressColor = Color.WHITE;
    private int baseStrokeWidth = 5;
    private int progressStrokeWidth = 20;
    private int outPadding = 20;
    private int inPadding =30;
    /**
     * Inner ring radius: half the first child's larger side plus 20 px. onMeasure and onLayout
     * both write it, and it stays 0 only before the first measure.
     */
    private int radius = 0;
    /**
     * Remains 0 until onSizeChanged first runs with a known radius. Copying radius into it then
     * blocks later automatic starts.
     */
    private int old_radius = 0;


    /**
     * Arc sweep in degrees, written per frame and drawn by onDraw.
     */
    private float prgressValue = -1;
    private RectF progressCircle;

    private ValueAnimator valueAnimator;

    /**
     * Becomes true when calCurrentXY truncates a frame's angle to 360.
     */
    private boolean isOver = false;
    private int duration = 800;

    private int centerX;
    private int centerY;

    /**
     * Caller value that fills the whole circle, replaced by setProgress's max argument.
     */
    private float max_target = 360;
    /**
     * Canvas measures angles clockwise from 3 o'clock, so 270 places the arc's start at 12
     * o'clock.
     */
    private float progressStartAngle = 270;
    /**
     * Degrees in one full turn, used to scale animated values by max / max_target.
     */
    private float  max = 360;
    /**
     * Animation target in caller units, never above max_target after setProgress.
     */
    private float mValue = 0;


    /**
     * Arc end point in pixels, updated by calCurrentXY on each frame.
     */
    private float lastX;
    private float lastY;

    /**
     * Radius for the end point: centerX minus half the progress stroke, e.g. 132 for a 284 px
     * view.
     */
    private float max_radius;

    private int progressColor1 = Color.parseColor("#17cace");
    private int progressColor2 = Color.parseColor("#28c9a0");
    private int progressColor3 = Color.parseColor("#2ec990");
    /**
     * 数据改变监听接口
     */
    public interface OnValueChangeListener{
        void onValueChange(float value);
    }
    /**
     * Notified from frames whose animated value equals the stored target.
     */
    public interface CallBack{
        void onResult();
    }
    CallBack callBack;
    public void setCallBack(CallBack callback){
        this.callBack=callback;
    }

    public DataProgressView1(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);

    }

    public DataProgressView1(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private void init(Context context, AttributeSet attributeSet, int defStyleAttr) {
        // A ViewGroup does not run onDraw unless this flag is cleared.
        setWillNotDraw(false);

        // The returned TypedArray is recycled inside initAttributes.
        TypedArray t = context.obtainStyledAttributes(attributeSet, R.styleable.DataProgressView, defStyleAttr, 0);
        initAttributes(t, context);

    }

    // Attribute indices follow the order of R.styleable.DataProgressView
    private void initAttributes(TypedArray t, Context context) {
        // Absent attributes keep the field defaults. Dimensions are converted to whole pixels,
        // while the defaults are plain pixel counts.
        dBaserPainterColor = t.getColor(0, dBaserPainterColor);
        progressColor = t.getColor(1, progressColor);
        progressColor1 = t.getColor(2, progressColor1);
        progressColor2 = t.getColor(3, progressColor2);
        progressColor3 = t.getColor(4, progressColor3);
        duration = t.getInt(5, duration);
        progressStrokeWidth = t.getDimensionPixelOffset(6, progressStrokeWidth);
        baseStrokeWidth = t.getDimensionPixelOffset(7, baseStrokeWidth);
        inPadding = t.getDimensionPixelOffset(8, inPadding);
        outPadding = t.getDimensionPixelOffset(9, outPadding);
        t.recycle();
        // Paints capture colors and widths at creation, so they are created only after all
        // attributes are read, and later field changes do not affect them.
        initPainters();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Measures the children, including the first one that the radius below reads; needs at
        // least one child.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Ring radius as in onLayout, from the child just measured, so the first pass already
        // sizes the view for the ring.
        radius=(Math.max(getChildAt(0).getMeasuredWidth(), getChildAt(0).getMeasuredHeight()))/2+20;
        // Side is 2 × (ring radius + paddings + half strokes) + one progress stroke, and the
        // measure specs are ignored. With the defaults and a 100×80 child that is
        // (70+30+2+20+10)×2+20 = 284.
        int bitmap_start= ( radius + inPadding + (baseStrokeWidth /2) + outPadding + (progressStrokeWidth /2))*2 + progressStrokeWidth;
        // Replaces whatever size super.onMeasure chose.
        setMeasuredDimension(bitmap_start, bitmap_start);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // RelativeLayout positions the children, then the first child is re-laid so its center is
        // (centerX, centerY).
        super.onLayout(changed, l, t, r, b);
        int center_height = getChildAt(0).getMeasuredHeight();
        int center_width = getChildAt(0).getMeasuredWidth();
        // The center comes from onSizeChanged, which runs before onLayout in the same pass.
        int l_content=centerX-center_width/2;
        int t_content=centerY-center_height/2;
        getChildAt(0).layout(l_content, t_content, l_content+center_width, t_content+center_height);
        // Same formula as in onMeasure over the same measured child, so it matches the size the
        // view was given.
        radius=(Math.max(center_width, center_height))/2+20;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The measured size is square, so centerX doubles as the half-width in max_radius.
        centerX=w/2;
        centerY=h/2;
        // Half the progress stroke is inset on every side so the stroke stays inside the bounds,
        // e.g. 10 to 274 for 284 px.
        progressCircle.set(progressStrokeWidth /2, progressStrokeWidth /2, w- progressStrokeWidth /2, h- progressStrokeWidth /2);
        max_radius = centerX -progressStrokeWidth /2;
        // onMeasure has already set radius, so the first layout pass normally arrives here with a
        // non-zero radius and starts any target stored earlier. old_radius then blocks restarts on
        // later size changes.
        if( radius !=0&&old_radius==0) {
            old_radius = radius;
            updateShow();
        }
    }
    /**
     * Refreshes the shader for the current size and colors, then plays from 0 to the target, so
     * every call redraws the sweep from empty.
     */
    private void updateShow() {
        if (valueAnimator != null) {
            openProgressColor();
            valueAnimator.setFloatValues(0, mValue);
            valueAnimator.setDuration(duration);
            valueAnimator.start();
        }
    }

    private void initPainters() {
        initBasePainter();
        initProgressPainter();
        initCirclePainter();
        progressCircle  = new RectF();
        initValueAnimator();
    }
    private void initValueAnimator() {
        valueAnimator = new ValueAnimator();
        valueAnimator.setInterpolator(interpolator);
        // The listener updates the sweep and end point, redraws, and fires the CallBack.
        valueAnimator.addUpdateListener(new ValueAnimatorListenerImp());
    }
    private void initCirclePainter(){
        circlePaint = new Paint();
        circlePaint.setAntiAlias(true);
        circlePaint.setColor(progressColor);
        circlePaint.setStyle(Paint.Style.FILL);

        circlePaint1 = new Paint();
        circlePaint1.setAntiAlias(true);
        circlePaint1.setColor( Color.parseColor("#e74259"));
        circlePaint1.setStyle(Paint.Style.FILL);

    }
    /**
     * Resolves a color resource id, while the progress color setters take plain color values.
     */
    public void setCirclePointColor(int id){
        circlePaint1.setColor(getResources().getColor(id));
    }
    private void initProgressPainter() {

        progressPaint = new Paint();
        progressPaint.setAntiAlias(true);
        progressPaint.setColor(progressColor);
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeCap(Paint.Cap.ROUND);
        progressPaint.setStrokeWidth(progressStrokeWidth);
    }

    /**
     * Stored as a color value; it shows on the arc only after openProgressColor rebuilds the
     * gradient.
     */
    public void setProgressColor1(int colorId){
        this.progressColor1=colorId;
    }

    public void setProgressColor2(int colorId){
        this.progressColor2=colorId;
    }

    public void setProgressColor3(int colorId){
        this.progressColor3=colorId;
    }

    /**
     * Uses getWidth and getHeight, so it fits only once the view has a size.
     */
    public void openProgressColor(){
        if(progressPaint!=null) {
            // With null positions the five colors fall at 0, 25, 50, 75 and 100% of the turn.
            // color3 holds flat from half to three quarters, and both ends are progressColor1, so
            // the wrap point has no seam.
            SweepGradient mSweepGradient = new SweepGradient(getWidth()/2, getHeight()/2, new int[]{progressColor1, progressColor2,progressColor3,progressColor3,progressColor1}, null);
            Matrix matrix = new Matrix();
            // Rotates the gradient start by -112.5 degrees around (width/2, width/2), the center
            // when width equals height.
            matrix.setRotate(-112.5f, getWidth()/2, getWidth()/2);
            mSweepGradient.setLocalMatrix(matrix);
            progressPaint.setShader(mSweepGradient);
        }
    }

    private void initBasePainter() {

        basePaint = new Paint();
        basePaint.setAntiAlias(true);
        basePaint.setStrokeWidth(baseStrokeWidth);
        basePaint.setColor(dBaserPainterColor);
        basePaint.setStyle(Paint.Style.STROKE);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The base circle excludes outPadding. A 70 px radius gives 70+30+2+10 = 112, inside the
        // 132 px arc ring.
        canvas.drawCircle(centerX, centerY, ( radius + inPadding + (baseStrokeWidth /2) + (progressStrokeWidth /2)), basePaint);
        // Sweep is clockwise from the top for prgressValue degrees.
        canvas.drawArc(progressCircle,progressStartAngle,prgressValue,false,progressPaint);
    }
    public void setProgress(float value, float max){
        // Only values above max are clamped, so negatives pass through. A max of 0 makes the frame
        // ratio infinite, giving an infinite or NaN sweep.
        if((value > max)){
            KLog.e("error : value over  limit" );
            value =max;
        }
        max_target=max;
        mValue=value;
        // With radius still 0 the target waits for onSizeChanged to start it.
        if( radius !=0) {
            updateShow();
        }
    }
    /**
     * Computes the end point on the ring for an angle clockwise from the top. Whole quarter turns
     * are chosen on the truncated angle, so 180.4 takes case 180 and gets the exact bottom point.
     * Other angles go through quadrant trigonometry on the full value.
     */
    private void calCurrentXY(double prgressValue){
        switch ((int) prgressValue) {
            case 0:
                lastX = centerX;
                lastY = progressStrokeWidth / 2;
                break;
            case 90:
                lastX = centerX * 2 - progressStrokeWidth / 2;
                lastY = centerY;
                break;
            case 180:
                lastX = centerX;
                lastY = centerY * 2 - progressStrokeWidth / 2;
                break;
            case 270:
                lastX = progressStrokeWidth / 2;
                lastY = centerY;
                break;

            // Angles in [360, 361) only set isOver and leave the previous point.
            case 360:
                isOver=true;
                break;

            default:
                // Example: 30° with max_radius 132 gives x = 66 and y ≈ 114.3, so the point is 66
                // right of and 114.3 above the center.
                double hudu = Math.PI * prgressValue / 180;
                if (prgressValue > 0 && prgressValue < 90) {
                    double x = max_radius * Math.sin(hudu);
                    double y = max_radius * Math.cos(hudu);
                    lastX = (float) (centerX + x);
                    lastY = (float) (centerY - y);
                } else if (prgressValue > 90 && prgressValue < 180) {
                    // Later quadrants measure from their nearest axis, keeping sin and cos
                    // positive and flipping only the signs.
                    double angle = 180 - prgressValue;
                    hudu = Math.PI * angle / 180;
                    float x = (float) (max_radius * (Math.sin(hudu)));
                    float y = (float) (max_radius * (Math.cos(hudu)));
                    lastX = centerX + x;
                    lastY = centerY + y;
                } else if (prgressValue > 180 && prgressValue < 270) {
                    double angle = 270 - prgressValue;
                    hudu = Math.PI * angle / 180;
                    float y = (float) (max_radius * (Math.sin(hudu)));
                    float x = (float) (max_radius * (Math.cos(hudu)));
                    lastX = centerX - x;
                    lastY = centerY + y;
                } else if (prgressValue > 270 && prgressValue < 360) {
                    double angle = 360 - prgressValue;
                    hudu = Math.PI * angle / 180;
                    float y = (float) (max_radius * (Math.cos(hudu)));
                    float x = (float) (max_radius * (Math.sin(hudu)));
                    lastX = centerX - x;
                    lastY = centerY - y;
                }
                // Angles of -1 or less, or 361 or more, fit no range and keep the old point.
                break;
        }
    }
    public void setInterpolator(Interpolator value) {
        // Updates the built animator as well as the field.
        interpolator = value;
        if (valueAnimator != null) {
            valueAnimator.setInterpolator(interpolator);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (valueAnimator != null) {
            // Prevents frames from redrawing or calling back once the view is detached.
            valueAnimator.cancel();
        }
    }
    private class ValueAnimatorListenerImp implements ValueAnimator.AnimatorUpdateListener {
        @Override
        public void onAnimationUpdate(ValueAnimator valueAnimator) {
            Float value=(Float) valueAnimator.getAnimatedValue();
            // Converts caller units to degrees: setProgress(50, 200) ends at 50 × 360/200 = 90.
            prgressValue = (max / max_target) * value;
            calCurrentXY(prgressValue);
            postInvalidate();
            // Exact float comparison matches the frame that reaches the end value. A target of 0
            // matches every frame, so onResult may fire repeatedly.
            if((mValue==value&&callBack!=null)){
                callBack.onResult();
            }
        }
    }
}
