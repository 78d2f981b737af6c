/*
 * A draggable fixed-size selection box drawn over an image, used to pick the region to crop.
 * onLayout records the view's local bounds and resets the box to the top-left corner. A drag that
 * begins inside the box re-centres it on the finger, clamped to the bounds, and reports it to the
 * listener. onDraw strokes the box in white and dims the four strips around it. getBitmap cuts the
 * box's area out of the image's bitmap.
 */
package com.pelmenex.lib_common.views.cropimageview

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.LayerDrawable
import android.util.AttributeSet
import android.view.MotionEvent

import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat

import com.blankj.utilcode.util.ConvertUtils
import com.pelmenex.lib_common.R

class MyChooseImageView : AppCompatImageView {

    private lateinit var mContext: Context
    private var listener: OnBorderSelectedListener? = null
    private var borderPaintWidth: Float = 0F
    /**
     * View-local bounds, set in onLayout: left and top are always 0, right and bottom are the
     * laid-out width and height.
     */
    private var top: Float = 0F
    private var bottom: Float = 0F
    private var right: Float = 0F
    private var left: Float = 0F
    /**
     * Fixed size of the selection box, 100dp each way. Both the clamping and the bitmap cut rely
     * on this size.
     */
    private var width: Float = ConvertUtils.dp2px(100f).toFloat()
    private var height: Float = ConvertUtils.dp2px(100f).toFloat()
    private val mBorderPaint: Paint = Paint()
    private val overlayPaint = Paint()
    private val recF = RectF()

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    /**
     * Each shorter constructor ends here. mContext must be assigned before
     * initSurroundingAreaOverlayPaint reads it, or the lateinit access throws.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        mContext = context
        initBorderPaint()
        initSurroundingAreaOverlayPaint()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        drawBorder(canvas)
        drawOverlay(canvas)
    }

    override fun performClick(): Boolean {
        return super.performClick()
    }

    /**
     * Runs on every layout pass, even when changed is false, so any dragged position is lost.
     * Placing the box at (0,0) is clamped to start half a stroke in from the edge.
     */
    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        this.left = 0F
        this.right = (right - left).toFloat()
        this.top = 0F
        this.bottom = (bottom - top).toFloat()
        setBorderRecF(this.left, this.left + width, this.top, this.top + height)
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        when (event!!.action) {
            MotionEvent.ACTION_DOWN -> {
                // Returning false when the press lands outside the box makes Android stop sending
                // the rest of that gesture here, so only drags that start on the box move it.
                return isInBorder(event.x, event.y)
            }
            MotionEvent.ACTION_MOVE -> {
                val touchX = event.x
                val touchY = event.y
                // Centres the box on the finger. A 300px box touched at x=500 asks for left 350
                // and right 650, before clamping.
                setBorderRecF(touchX - width / 2, touchX + width / 2, touchY - height / 2, touchY + height / 2)
                listener?.onBorderSelect(recF.left, recF.top, recF.right, recF.bottom)
                invalidate()
                return true
            }
        }
        return true
    }

    private fun initBorderPaint() {
        mBorderPaint.flags = Paint.ANTI_ALIAS_FLAG
        borderPaintWidth = ConvertUtils.dp2px(2f).toFloat()
        mBorderPaint.strokeWidth = borderPaintWidth
        mBorderPaint.isAntiAlias = true
        mBorderPaint.color = Color.WHITE
        mBorderPaint.style = Paint.Style.STROKE
        mBorderPaint.strokeJoin = Paint.Join.ROUND
        mBorderPaint.strokeCap = Paint.Cap.ROUND
    }

    private fun initSurroundingAreaOverlayPaint() {
        overlayPaint.style = Paint.Style.FILL
        overlayPaint.color = ContextCompat.getColor(mContext,R.color.color_73000000)
    }

    /**
     * Pushes the box back inside the bounds while keeping its size. Each edge is held half a
     * stroke in so the whole stroke stays visible. Example: view 1000px wide, box 300px, stroke
     * 6px. A request for left -50 becomes 3..303. A request for right 1100 becomes 697..997.
     * Horizontal checks run left then right, and vertical checks run top then bottom.
     */
    private fun setBorderRecF(left: Float, right: Float, top: Float, bottom: Float) {
        var leftT = left
        var rightT = right
        var topT = top
        var bottomT = bottom
        if (leftT <= this.left) {
            leftT = this.left + (mBorderPaint.strokeWidth / 2)
            rightT = leftT + this.width
        }
        if (rightT >= this.right) {
            rightT = this.right - (mBorderPaint.strokeWidth / 2)
            leftT = rightT - this.width
        }
        if (topT <= this.top) {
            topT = this.top + (mBorderPaint.strokeWidth / 2)
            bottomT = topT + this.height
        }
        if (bottomT >= this.bottom) {
            bottomT = this.bottom - (mBorderPaint.strokeWidth / 2)
            topT = bottomT - height
        }
        recF.left = leftT
        recF.right = rightT
        recF.top = topT
        recF.bottom = bottomT
    }

    private fun drawBorder(canvas: Canvas?) {
        canvas?.drawRect(recF, mBorderPaint)
    }

    /**
     * Draws four dim strips: full width above the box, beside it on the left and on the right, and
     * full width below it. Each strip stops half a stroke outside the box, so it meets the outer
     * edge of the white stroke without covering it.
     */
    private fun drawOverlay(canvas: Canvas?) {
        canvas?.drawRect(left, top, right, recF.top - borderPaintWidth / 2, overlayPaint)
        canvas?.drawRect(left, recF.top - borderPaintWidth / 2, recF.left - borderPaintWidth / 2, recF.bottom + borderPaintWidth / 2, overlayPaint)
        canvas?.drawRect(recF.right + borderPaintWidth / 2, recF.top - borderPaintWidth / 2, right, recF.bottom + borderPaintWidth / 2, overlayPaint)
        canvas?.drawRect(left, recF.bottom + borderPaintWidth / 2, right, bottom, overlayPaint)
    }

    private fun isInBorder(touchX: Float, touchY: Float): Boolean {
        return (touchX <= recF.right && recF.left <= touchX && touchY <= recF.bottom && recF.top <= touchY)
    }

    /**
     * The box's view coordinates, truncated to Int, are used directly as pixel offsets into the
     * bitmap, with the fixed box size as the cut size. Bitmap.createBitmap throws if that area
     * runs past the bitmap. For a LayerDrawable, the first layer that is a BitmapDrawable is used.
     * Any other drawable yields null.
     */
    fun getBitmap(): Bitmap? {
        val drawable = drawable
        if (drawable is BitmapDrawable) {
            return Bitmap.createBitmap(drawable.bitmap, recF.left.toInt(), recF.top.toInt(), width.toInt(), height.toInt())
        } else if (drawable is LayerDrawable) {
            val n = drawable.numberOfLayers
            for (i in 0 until n) {
                val layer = drawable.getDrawable(i)
                if (layer is BitmapDrawable) {
                    return Bitmap.createBitmap(layer.bitmap, recF.left.toInt(), recF.top.toInt(), width.toInt(), height.toInt())
                }
            }
        }
        return null
    }

    fun setOnBorderSelectedListener(listener: OnBorderSelectedListener) {
        this.listener = listener
    }

}
