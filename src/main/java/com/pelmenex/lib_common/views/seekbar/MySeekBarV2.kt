/*
 * Draws a horizontal ruler of tick marks that the user drags sideways under a fixed thumb bitmap,
 * and reports the value under the thumb as a float. setValue must run first: it stores the range
 * and interval and derives the drag limits and the starting offset, and until then onDraw draws
 * nothing. onSizeChanged puts the ruler origin and the thumb at the view's horizontal centre.
 * onTouchEvent turns finger movement into the offset mTouchDx. onDraw shifts only the ticks by
 * that offset, draws the thumb unshifted and passes getValueChanged to the listener on every
 * frame.
 */
package com.pelmenex.lib_common.views.seekbar

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.Shader
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.SizeUtils
import com.pelmenex.lib_common.R
import kotlin.math.abs

class MySeekBarV2 @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    companion object {
        private val DEFAULT_WIDTH = SizeUtils.dp2px(375f)
        private val DEFAULT_HEIGHT = SizeUtils.dp2px(80f)
    }

    private var mWidth = 0
    private var mHeight = 0
    /**
     * -1 means unset: onDraw returns at once while any of mMin, mMax or mInterval is negative, and
     * setValue accepts only non-negative values.
     */
    private var mMin = -1
    private var mMax = -1
    private var mInterval = -1

    /**
     * initBorder sets both the left and right borders to the view's horizontal centre, and the
     * first tick starts at mLeftBorder, so at offset 0 the min tick sits under the thumb.
     */
    private var mLeftBorder = 0f
    private var mTopBorder = 0f
    private var mRightBorder = 0f
    private var mBottomBorder = 0f

    private var mTouchX = 0f
    /**
     * Horizontal offset applied to the ticks, kept between mTouchDxMin (zero or negative) and
     * mTouchDxMax (0), so the ruler can only move left of its start.
     */
    private var mTouchDx = 0f
    private var mTouchDxMax = 0f
    private var mTouchDxMin = 0f
    /**
     * Tick stroke width and the gap between ticks; one tick step is their sum, 2dp + 4dp = 6dp.
     */
    private var mPaintWidth = 0f
    private var mIntervalWidth = 0f
    private var mPaintTextSize = 0f
    private var mPaintColor = 0

    private var mColor1 = 0
    private var mColor2 = 0
    private var mColor3 = 0
    private var mColor4 = 0
    private var mColor5 = 0
    private var mColor6 = 0

    private lateinit var mPaint: Paint
    private lateinit var mThumbPaint: Paint
    private lateinit var mLLinearGradient: LinearGradient
    private lateinit var mMLinearGradient: LinearGradient
    private lateinit var mSLinearGradient: LinearGradient

    private lateinit var mThumb: Bitmap
    private lateinit var mThumbSrcRect: Rect
    private lateinit var mThumbDstRect: Rect

    init {
        initPaint()
    }

    private fun initPaint() {
        mPaintWidth = SizeUtils.dp2px(2f).toFloat()
        mPaintTextSize = SizeUtils.sp2px(14f).toFloat()
        mIntervalWidth = SizeUtils.dp2px(4f).toFloat()
        mPaintColor = ContextCompat.getColor(context, R.color.cornflower_blue)
        mColor1 = ContextCompat.getColor(context, R.color.danube_blue)
        mColor2 = ContextCompat.getColor(context, R.color.dodger_blue_7)
        mColor3 = ContextCompat.getColor(context, R.color.dodger_blue_8)
        mColor4 = ContextCompat.getColor(context, R.color.bay_of_many_blue)
        mColor5 = ContextCompat.getColor(context, R.color.matisse_blue)
        mColor6 = ContextCompat.getColor(context, R.color.fun_blue)

        // The three vertical gradients span 40dp, 30dp and 21.69dp, matching the long, medium and
        // short tick heights in drawTargetLine; they are built before onSizeChanged sets
        // mTopBorder, so they start at y 0.
        mLLinearGradient = LinearGradient(
            0f,
            mTopBorder,
            0f,
            mTopBorder + SizeUtils.dp2px(40f),
            intArrayOf(
                mColor1, mColor2, mColor3
            ),
            floatArrayOf(
                0f, .5f, 1f
            ),
            Shader.TileMode.CLAMP
        )

        mMLinearGradient = LinearGradient(
            0f,
            mTopBorder,
            0f,
            mTopBorder + SizeUtils.dp2px(30f),
            intArrayOf(
                mColor4, mColor5, mColor6
            ),
            floatArrayOf(
                0f, .5f, 1f
            ),
            Shader.TileMode.CLAMP
        )

        mSLinearGradient = LinearGradient(
            0f,
            mTopBorder,
            0f,
            mTopBorder + SizeUtils.dp2px(21.69f),
            intArrayOf(
                mColor4, mColor5, mColor6
            ),
            floatArrayOf(
                0f, .5f, 1f
            ),
            Shader.TileMode.CLAMP
        )

        mPaint = Paint().apply {
            isAntiAlias = true
        }
        mPaint.textSize = mPaintTextSize
        mPaint.textAlign = Paint.Align.CENTER
        mPaint.strokeWidth = mPaintWidth

        mThumbPaint = Paint().apply {
            isAntiAlias = true
        }
    }

    /**
     * Keeps the thumb's native width, centred on the view, and stretches it from mTopBorder down
     * to mHeight - mBottomBorder, so it needs mWidth, mHeight and the borders already set.
     */
    private fun initBitmap() {
        mThumb = ImageUtils.getBitmap(R.mipmap.ic_seekbar_thumb2)
        mThumbSrcRect = Rect(0, 0, mThumb.width, mThumb.height)
        mThumbDstRect = Rect(
            (mWidth - mThumb.width) / 2,
            mTopBorder.toInt(),
            (mWidth + mThumb.width) / 2,
            mHeight - mBottomBorder.toInt()
        )
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        //解析尺寸模式
        val widthSpecMode = MeasureSpec.getMode(widthMeasureSpec)
        val widthSpecSize = MeasureSpec.getSize(widthMeasureSpec)
        val heightSpecMode = MeasureSpec.getMode(heightMeasureSpec)
        val heightSpecSize = MeasureSpec.getSize(heightMeasureSpec)
        // Any AT_MOST dimension (wrap_content) falls back to 375dp wide or 80dp high; any other
        // mode takes the spec size as given.
        if (widthSpecMode == MeasureSpec.AT_MOST && heightSpecMode == MeasureSpec.AT_MOST) {
            setMeasuredDimension(
                DEFAULT_WIDTH, DEFAULT_HEIGHT
            )
            //处理 wrap_content 的情况
        } else if (widthSpecMode == MeasureSpec.AT_MOST) {
            //宽度自适应
            setMeasuredDimension(
                DEFAULT_WIDTH, heightSpecSize
            )
        } else if (heightSpecMode == MeasureSpec.AT_MOST) {
            //高度自适应
            setMeasuredDimension(
                widthSpecSize, DEFAULT_HEIGHT
            )
        } else {
            //MATCH_PARENT时
            setMeasuredDimension(
                widthSpecSize, heightSpecSize
            )
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)

        mWidth = w
        mHeight = h

        // initBorder must come first because initBitmap reads the borders to place the thumb.
        initBorder()
        initBitmap()
    }

    private fun initBorder() {
        mLeftBorder = mWidth / 2f
        mTopBorder = SizeUtils.dp2px(6f).toFloat()
        mRightBorder = mWidth / 2f
        mBottomBorder = SizeUtils.dp2px(5f).toFloat()
    }

    override fun onDraw(canvas: Canvas) {
        if (mMin < 0 || mMax < 0 || mInterval < 0) {
            return
        }
        // Only the ticks and labels are translated by mTouchDx; the canvas is restored before the
        // thumb is drawn, so the thumb stays at the centre.
        canvas?.save()
        canvas?.translate(mTouchDx, 0f)
        drawLine(canvas)
        canvas?.restore()
        drawBitmap(canvas)

        // The listener fires on every draw, including redraws caused by setValue, not only on
        // drags.
        onChangedListener?.invoke(getValueChanged())
    }

    /**
     * Draws the ticks in three passes, one per gradient; drawTargetLine recognises the pass by
     * which shader is set on mPaint, so the shader must be assigned before each call.
     */
    private fun drawLine(canvas: Canvas?) {
        mPaint.shader = mLLinearGradient
        drawTargetLine(canvas)

        mPaint.shader = mMLinearGradient
        drawTargetLine(canvas)

        mPaint.shader = mSLinearGradient
        drawTargetLine(canvas)

    }

    private fun drawTargetLine(canvas: Canvas?) {
        val targetSet = mutableListOf<Int>()
        val targetLineHeight: Int
        // Picks this pass's tick height and the remainders i % 10 it draws: 1 gives the long
        // labelled tick, 6 the medium tick and every other remainder a short tick.
        if (mPaint.shader == mSLinearGradient) {
            targetLineHeight = SizeUtils.dp2px(21.69f)
            //s set
            targetSet.add(2)
            targetSet.add(3)
            targetSet.add(4)
            targetSet.add(5)
            targetSet.add(7)
            targetSet.add(8)
            targetSet.add(9)
            targetSet.add(0)
        } else if (mPaint.shader == mMLinearGradient) {
            targetLineHeight = SizeUtils.dp2px(30f)
            //m set
            targetSet.add(6)
        } else if (mPaint.shader == mLLinearGradient) {
            targetLineHeight = SizeUtils.dp2px(40f)
            targetSet.add(1)
        } else {
            targetLineHeight = 0
        }

        // Ten ticks per interval plus one closing tick; integer division drops a partial interval,
        // e.g. min 0, max 100, interval 10 gives 101 ticks.
        val lineCount = (mMax - mMin) * 10 / mInterval + 1

        for (i in 1..lineCount) {
            val index = i / 10
            val left = i % 10
            if (!targetSet.contains(left)) {
                continue
            }

            // Tick i lands (i - 1) steps right of mLeftBorder + mPaintWidth / 2: i = 10 (index 1,
            // left 0) gives -1 + 10 = 9 steps and i = 11 gives 10 steps.
            val startX =
                mLeftBorder.toFloat() + mPaintWidth / 2 + (left - 1) * (mIntervalWidth + mPaintWidth) + index * 10 * (mIntervalWidth + mPaintWidth)
            val startY = mTopBorder
            val stopX = startX
            val stopY = mTopBorder + targetLineHeight
            canvas?.drawLine(startX, startY, stopX, stopY, mPaint)

            // Ticks 1, 11, 21 and so on start each interval and are labelled mMin + index *
            // mInterval, e.g. tick 21 with min 0 and interval 10 shows 20; the text baseline sits
            // at the thumb's bottom edge.
            if (left == 1) {
                val intervalStatementValue = mMin + index * mInterval
                canvas?.drawText(
                    intervalStatementValue.toString(),
                    startX,
                    (mHeight - mBottomBorder).toFloat(),
                    mPaint
                )
            }
        }
    }

    private fun drawBitmap(canvas: Canvas?) {
        canvas?.drawBitmap(mThumb, mThumbSrcRect, mThumbDstRect, mThumbPaint)
    }

    private var onChangedListener: ((Float) -> Unit)? = null

    /**
     * Inverts the mapping in setValue: the offset's share of the full drag range scales the value
     * range, e.g. mTouchDx at half of mTouchDxMin gives mMin + (mMax - mMin) / 2.
     */
    private fun getValueChanged(): Float {
        val allTouchValue = mTouchDxMax - mTouchDxMin
        val targetTouchValue = abs(mTouchDx)
        return mMin + targetTouchValue / allTouchValue * (mMax - mMin)
    }

    override fun onTouchEvent(
        event: MotionEvent?
    ): Boolean {
        when (event?.action) {
            MotionEvent.ACTION_DOWN -> {
                mTouchX = event.x
            }
            MotionEvent.ACTION_MOVE -> {
                // Adds the finger's movement since the previous event to the offset, clamps it,
                // then records the new x so the next move is measured from there.
                var touchDx = mTouchDx + event.x - mTouchX
                if (touchDx < mTouchDxMin) {
                    touchDx = mTouchDxMin
                } else if (touchDx > mTouchDxMax) {
                    touchDx = mTouchDxMax
                }
                mTouchDx = touchDx
                mTouchX = event.x
                invalidate()
            }
            MotionEvent.ACTION_UP -> {

            }
        }
        // Returning true for every event, ACTION_DOWN included, keeps this view receiving the rest
        // of the gesture.
        return true
    }

    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        // Once a move is 15 px or more horizontally from the last recorded x, the parent is told
        // not to intercept, so a scrolling container cannot take over the drag.
        if (event.action == MotionEvent.ACTION_MOVE) {
            if (abs(event.x - mTouchX) < 15f) {
                return super.dispatchTouchEvent(
                    event
                )
            }
            parent.requestDisallowInterceptTouchEvent(true)
        }
        return super.dispatchTouchEvent(event)
    }

    fun setValue(
        value: Float,
        min: Int = mMin,
        max: Int = mMax,
        interval: Int = mInterval
    ) {
        // An invalid range is ignored entirely, value included; the defaults reuse the stored
        // range, so a value-only call works only after one full valid call.
        if (min >= max || interval > max - min || min < 0 || max < 0 || interval <= 0) {
            return
        }
        mMin = min
        mMax = max
        mInterval = interval

        // Counts intervals, including a partial last one, e.g. 0..105 with interval 10 gives 10.5.
        val lineCount = (max - min).toFloat() / interval
        mTouchDxMax = 0f
        // This offset moves the position of max, at mPaintWidth / 2 + 10 * lineCount
        // steps from the centre, under the thumb.
        mTouchDxMin =
            -(mPaintWidth / 2 + lineCount * 10 * (mIntervalWidth + mPaintWidth))
        // A value below min puts min under the thumb and one above max puts max there; otherwise
        // the offset scales linearly, e.g. value 25 in 0..100 gives mTouchDxMin / 4.
        mTouchDx = when {
            value < min -> {
                0f
            }
            value > max -> {
                mTouchDxMin
            }
            else -> {
                -(0f - mTouchDxMin) * (value - min) / (max - min)
            }
        }
        invalidate()
    }

    fun setValue(value: Int, min: Int, max: Int, interval: Int) = setValue(value.toFloat(), min, max, interval)

    fun setValueChangedListener(listener: ((Float) -> Unit)?) {
        onChangedListener = listener
    }
}
