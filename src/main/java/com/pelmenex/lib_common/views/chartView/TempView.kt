/*
 * Draws a one-day chart of timestamped values, with time labels along the bottom and value labels
 * on the left, as scattered points, 24 hourly gradient bars or a filled curve, chosen by styled
 * attributes. Data enters through setTempValueList. initData, also run from onMeasure, turns the
 * measured size and the entries into label texts, label screen positions and point locations
 * sorted by x. onDraw draws the labels and then one mode; the bar and curve modes replace
 * tempLocation with the points they actually drew, so hit testing follows what is on screen. A
 * touch maps its x to the nearest point by binary search, draws a dashed marker and reports the
 * matching entry to the listener.
 */
package com.pelmenex.lib_common.views.chartView

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.CornerPathEffect
import android.graphics.DashPathEffect
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Shader
import android.os.SystemClock
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SizeUtils
import com.pelmenex.data_link.FontChangeUtils
import com.pelmenex.lib_common.R
import com.pelmenex.lib_common.date.DateUtil
import java.math.BigDecimal
import java.math.RoundingMode
import java.util.ArrayList
import java.util.Collections
import java.util.Objects
import kotlin.math.abs
import kotlin.math.roundToInt

/**
 * Both constructors read the attributes before building paints, because the curve paint copies
 * curveColor when it is created.
 */
class TempView : View {

    companion object {

        /**
         * Must be at least 2, since getXText divides the day and the free width by this count
         * minus one.
         */
        const val DEFAULT_X_TEXT_COUNT = 3
        /**
         * With these defaults and an interval of 1, getYText makes (200 - 40) / 1 + 1 = 161 value
         * labels.
         */
        const val DEFAULT_Y_TEXT_MAX = 200f
        const val DEFAULT_Y_TEXT_MIN = 40f
        const val DEFAULT_Y_VALUE_INTERVAL = 1f

    }

    /** 初始化view高和宽 */
    private var mHeight = 0f
    private var mWidth = 0f
    /**
     * Size used by the last initData run; curve mode compares it with the current size to skip
     * rebuilding.
     */
    private var mBuiltWidth = 0f
    private var mBuiltHeight = 0f

    /** 距离左右屏幕的间距  */
    private val mLeftBorder = 14f
    /**
     * Given in dp and converted to pixels in onMeasure.
     */
    private val mRightBorder = 14f

    /** x轴  */
    private var mXTextHeight = 0f//text 高度
    private var mXTextWidth = 0f//text 宽度
    private var mXTextCount = DEFAULT_X_TEXT_COUNT//X轴文本个数
    private var mXStart = 0f//x轴 原点坐标
    private var mXEnd = 0f//x轴 终点坐标
    private var mXTextInterval = 0f// x坐标轴上, 相邻文本 的间距
    /**
     * Vertical gaps around the x axis line: the bottom one separates the line from the time
     * labels, and the top one separates the line from mYStart.
     */
    private var mXLineTopBorder = 0f
    private var mXLineBottomBorder = 0f

    /** y轴  */
    private var mYMax = DEFAULT_Y_TEXT_MAX//y轴 的最大值
    private var mYMin = DEFAULT_Y_TEXT_MIN//y轴 的最小值
    private var mYValueInterval = DEFAULT_Y_VALUE_INTERVAL// y轴上, 相邻两个文本 的数值间距
    private var mYUnit: String? = null
    /**
     * Bars, the cut line and both gradients end at this pixel row, which sits 1dp plus
     * mXLineTopBorder above the axis line.
     */
    private var mYStart = 0f            // y轴 原点坐标
    private var mYTextWidth = 0f        // text 宽度
    private var mYTextHeight = 0f       // text 高度
    private var mYTextCount = 0         // Y轴文本个数
    private var mYTextInterval = 0f     // y坐标轴上, 相邻文本 的间距

    /**
     * When several draw flags are set, onDraw uses only the first of point, line, curve.
     */
    private var isTouchAble = true
    private var isDrawPoint = false
    private var isDrawCurve = false
    private var isDrawLine = false

    /**
     * These colors default to -1, which as an ARGB int is opaque white.
     */
    private var curveColor = 0
    private var shaderColor = 0
    private var startLineColor = 0
    private var endLineColor = 0

    /**
     * Filled by initData; drawLabel reads both, so initData must run before the first onDraw.
     */
    private lateinit var xText: List<String>
    private lateinit var yText: List<Float>

    /**
     * Pixel width of one hourly bar, recomputed at the end of each onMeasure from the 24 slots and
     * 23 gaps.
     */
    private var lineWidth = 0f
    private var lineInterval = 0f
    private var circleRadius = 0

    private var downX = 0
    private var downY = 0

    /**
     * Both zero means no active touch, and drawTouch then draws nothing.
     */
    private var touchX = 0f
    private var touchY = 0f

    /**
     * Paints a stroke in the window background color along mYStart, across the bottom ends of the
     * bars.
     */
    private lateinit var mTempLineCutPaint: Paint
    private var mTempLinePaint: Paint? = null
    private lateinit var mTempCurvePaint: Paint
    private lateinit var mTempShaderPaint: Paint
    private var mTempPointPaint: Paint? = null
    private var mHorLinePaint: Paint? = null           // x轴画笔
    private var mXTextPaint: Paint? = null             // x轴文本画笔
    private var mYTextPaint: Paint? = null             // y轴文本画笔
    private var mVerDottedPaint: Paint? = null          // 竖直点线画笔
    private var mBitmapPaint: Paint? = null      // 选中点画笔

    /**
     * Shared by drawLabel, the curve drawing and drawTouch; each resets it after use, so stale
     * segments do not carry into the next drawing.
     */
    private lateinit var mPath: Path
    private lateinit var mShaderPath: Path
    private var dashPathEffect: DashPathEffect? = null

    /**
     * Holds a copy of the entries passed to setTempValueList, in the caller's order.
     */
    private val tempValueList = mutableListOf<ChartEntity>()
    /**
     * Pixel positions of each label: left edge for x labels, text baseline for y labels.
     */
    private val tempYRangeList = mutableListOf<Float>()
    private val tempXRangeList = mutableListOf<Float>()

    /**
     * Points that touch can select, sorted by x; onDrawLine and onDrawCurve replace its content
     * while drawing.
     */
    private var tempLocation: MutableList<Location> = mutableListOf()
    /**
     * Holds the same Location objects as tempLocation after initData. onDrawCurve brackets it with
     * two temporary edge points while building paths.
     */
    private val cacheLocation: MutableList<Location> = mutableListOf()

    /**
     * lineList has one slot per hour. validLineList holds the slots that got a bar, in the same
     * order as tempLocation after onDrawLine, so selectIndex addresses both.
     */
    private lateinit var lineList: ArrayList<ChartEntity>
    private lateinit var validLineList: ArrayList<ChartEntity>
    private val validCurveList: ArrayList<ChartEntity> = arrayListOf()

    private lateinit var mYComparator: Comparator<ChartEntity>

    private var listener: OnChangeTemperListener? = null

    /**
     * Nothing is initialized when the context is null.
     */
    constructor(context: Context?) : super(context, null) {
        if (context != null) {
            initAttribute(context, null)
            initPaint()
        }
    }

    /**
     * Receives the selected entry, or an empty ChartEntity when the list is cleared.
     */
    interface OnChangeTemperListener {
        fun onTemperValue(temper: ChartEntity?)
    }

    fun setOnChangeTemperListener(listener: OnChangeTemperListener?) {
        this.listener = listener
    }


    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initAttribute(context, attrs)
        initPaint()
    }

    /**
     * Each attribute falls back to its default when absent; the typed array is recycled after
     * reading.
     */
    private fun initAttribute(context: Context, attrs: AttributeSet?){
        val array = context.obtainStyledAttributes(attrs, R.styleable.Common_TempView)
        mXTextCount = array.getInteger(R.styleable.Common_TempView_temper_x_label_count, DEFAULT_X_TEXT_COUNT)
        mYMax = array.getFloat(R.styleable.Common_TempView_temper_y_max, DEFAULT_Y_TEXT_MAX)
        mYMin = array.getFloat(R.styleable.Common_TempView_temper_y_min, DEFAULT_Y_TEXT_MIN)
        mYValueInterval = array.getFloat(R.styleable.Common_TempView_temper_y_value_interval, DEFAULT_Y_VALUE_INTERVAL)
        mYUnit = array.getString(R.styleable.Common_TempView_temper_y_unit)
        isTouchAble = array.getBoolean(R.styleable.Common_TempView_temper_touchable, true)
        isDrawPoint = array.getBoolean(R.styleable.Common_TempView_temper_draw_point, false)
        isDrawCurve = array.getBoolean(R.styleable.Common_TempView_temper_draw_curve, false)
        isDrawLine = array.getBoolean(R.styleable.Common_TempView_temper_draw_line, false)
        curveColor = array.getColor(R.styleable.Common_TempView_temper_curve_color, -1)
        shaderColor = array.getColor(R.styleable.Common_TempView_temper_shader_color, -1)
        startLineColor = array.getColor(R.styleable.Common_TempView_temper_line_start_color, -1)
        endLineColor = array.getColor(R.styleable.Common_TempView_temper_line_end_color, -1)
        array.recycle()
    }

    /**
     * The curve paint copies curveColor, so initAttribute must have run first; shaders for bars
     * and fill are attached later, while drawing.
     */
    private fun initPaint(){
        //-------------------------------xLine--------------------------------
        mHorLinePaint = Paint().apply {
            style = Paint.Style.STROKE
            color = ContextCompat.getColor(context, R.color.spo2_chart_axis)
            isAntiAlias = true
            strokeWidth = ConvertUtils.dp2px(1f).toFloat()
        }
        //---------------------------XText----------------------------------
        mXTextPaint = Paint().apply {
            color = ContextCompat.getColor(context, R.color.spo2_chart_label)
            isAntiAlias = true
            textSize = ConvertUtils.sp2px(16f).toFloat()
            typeface = FontChangeUtils.getNumberTypeFace()
        }
        //---------------------------YText------------------------------------
        mYTextPaint = Paint().apply {
            color = ContextCompat.getColor(context, R.color.spo2_chart_label)
            isAntiAlias = true
            textSize = ConvertUtils.sp2px(12f).toFloat()
            textAlign = Paint.Align.RIGHT
        }
        //------------------------------------线----------------------
        mTempLinePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.FILL
            color = Color.WHITE
            isAntiAlias = true
            strokeWidth = 3f
            strokeCap = Paint.Cap.ROUND // 线端圆角
        }
        mTempLineCutPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = ColorUtils.getColor(R.color.windowBackGround)
            strokeWidth = SizeUtils.dp2px(2f).toFloat()
            style = Paint.Style.STROKE
        }
        //------------------------------------曲线----------------------
        mTempCurvePaint = Paint().apply {
            style = Paint.Style.STROKE
            isAntiAlias = true
            strokeWidth = ConvertUtils.dp2px(1f).toFloat()
            color = curveColor
            // Rounds the joints of the polyline so the curve looks smooth between points.
            pathEffect = CornerPathEffect(30f)
        }
        // The fill paint keeps the default fill style; onDrawCurve sets its shader from getShader
        // before each draw.
        mTempShaderPaint = Paint().apply {
            pathEffect = CornerPathEffect(30f)
        }
        mTempPointPaint = Paint().apply {
            style = Paint.Style.STROKE
            color = Color.WHITE
            isAntiAlias = true
            strokeWidth = 10f
            strokeCap = Paint.Cap.ROUND // 线端圆角
        }
        //------------------------------直线---------------------------------
        mVerDottedPaint = Paint().apply {
            style = Paint.Style.STROKE
            color = ContextCompat.getColor(context, R.color.textColor)
            isAntiAlias = true
            strokeWidth = ConvertUtils.dp2px(0.5f).toFloat()
            // The dashed marker line alternates 5px drawn and 15px skipped.
            dashPathEffect = DashPathEffect(floatArrayOf(5f, 15f), 0f)
            pathEffect = dashPathEffect
        }
        mBitmapPaint = Paint()
        //-----------------------------------------------
        mPath = Path()
        mShaderPath = Path()
    }

    /**
     * Only AT_MOST and EXACTLY update the size. Under UNSPECIFIED the previous value stays, and
     * while either side is still 0 the method returns before any layout values are set.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val modeWidthSpec = MeasureSpec.getMode(widthMeasureSpec)
        if (modeWidthSpec == MeasureSpec.AT_MOST) {
            mWidth = MeasureSpec.getSize(widthMeasureSpec).toFloat()
        }
        if (modeWidthSpec == MeasureSpec.EXACTLY) {
            mWidth = MeasureSpec.getSize(widthMeasureSpec).toFloat()
        }
        val modeHeightSpec = MeasureSpec.getMode(heightMeasureSpec)
        if (modeHeightSpec == MeasureSpec.AT_MOST) {
            mHeight = MeasureSpec.getSize(heightMeasureSpec).toFloat()
        }
        if (modeHeightSpec == MeasureSpec.EXACTLY) {
            mHeight = MeasureSpec.getSize(heightMeasureSpec).toFloat()
        }
        if (mWidth == 0f || mHeight == 0f) {
            return
        }
        mXStart = ConvertUtils.dp2px(mLeftBorder).toFloat()
        mXEnd = mWidth - ConvertUtils.dp2px(mRightBorder)
        mXLineBottomBorder = SizeUtils.dp2px(7f).toFloat()
        mXLineTopBorder = SizeUtils.dp2px(20f).toFloat()
        mXTextPaint?.let { mXTextHeight = it.fontMetrics.bottom - it.fontMetrics.top }
        // Example at 1px per dp: height 300 with text height 20 gives mYStart = 300 - 20 - 7 - 1 -
        // 20 = 252.
        mYStart = mHeight - mXTextHeight - mXLineBottomBorder - SizeUtils.dp2px(1f) - mXLineTopBorder
        circleRadius = SizeUtils.dp2px(14f)
        lineInterval = SizeUtils.dp2px(4f).toFloat()
        // Curve mode rebuilds only when it has no points yet or the size differs from the last
        // build. The other modes rebuild on every measure.
        if(isDrawCurve){
            if(tempLocation.isEmpty() || mBuiltWidth != mWidth || mBuiltHeight != mHeight) {
                initData()
            }
        }else{
            initData()
        }
        LogUtils.iTag("SamRivers", "onMeasure")
        // Example: span 300, mYTextWidth 20, a 20px offset and a 4px gap give (300 - 20 - 20 - 23
        // * 4) / 24 = 7px per bar. This line runs after initData, so it uses the label width from
        // this measure.
        lineWidth = (mXEnd - mXStart - mYTextWidth  - SizeUtils.dp2px(20f) - (24 - 1) * lineInterval) / 24
    }

    /**
     * The order matters. The comparator is set before getYText, which uses it in curve mode.
     * getYText sets mYTextWidth, which getXText subtracts from the free width. Both label lists
     * must exist before their positions are computed, and the positions before getLocation.
     */
    private fun initData() {
        mYComparator = Comparator { t, t2 -> if (t.value < t2.value) -1 else if (t.value == t2.value) 0 else 1 }
        tempXRangeList.clear()
        tempYRangeList.clear()
        tempLocation.clear()
        cacheLocation.clear()
        mBuiltWidth = mWidth
        mBuiltHeight = mHeight
        yText = getYText()
        xText = getXText()
        tempXRangeList.addAll(getXRangeList())
        tempYRangeList.addAll(getYRangeList())
        // tempLocation takes the new list itself, and cacheLocation gets the same Location objects
        // in a separate list.
        var list = getLocation()
        tempLocation = list
        cacheLocation.addAll(list)
        if(isDrawLine){
            initLineList()
        }
    }


    /**
     * Splits 24 * 60 * 60 seconds after getZeroTime into count - 1 steps. With 3 labels the step
     * is 43200, and the stamps are st, st + 43200 and st + 86399, the last label being taken one
     * second early. The longest text sets mXTextWidth. mXTextInterval is the gap left between
     * labels: free width 280 with three 40px labels gives (280 - 120) / 2 = 80.
     */
    private fun getXText(): List<String> {
        val list = arrayListOf<String>()
        val second = 24 * 60 * 60
        val interval = second / (mXTextCount - 1)
        val dateUtil = DateUtil()
        val st = dateUtil.getZeroTime()
        var maxText = ""
        for (i in 0 until mXTextCount) {
            if (i == mXTextCount - 1) {
                dateUtil.setUnixTimestamp((st + i * interval - 1).toLong())
            } else {
                dateUtil.setUnixTimestamp((st + i * interval).toLong())
            }
            val timeText = dateUtil.getHHmmDate()
            maxText = if (timeText.length > maxText.length) timeText else maxText
            list.add(timeText)
        }
        mXTextPaint?.let {
            mXTextWidth = it.measureText(maxText)
            val fm: Paint.FontMetrics = it.fontMetrics
            mXTextHeight = fm.bottom - fm.top
        }
        val availableWidth = mXEnd - mXStart - mYTextWidth
        mXTextInterval = (availableWidth - mXTextCount * mXTextWidth) / (mXTextCount - 1)
        return list
    }

    /**
     * In curve mode with data, the range runs from the smallest value up to the largest rounded up
     * to a multiple of 50, in 6 labels. For values 36 to 173 that is 36, 68.8, 101.6, 134.4, 167.2
     * and 200. Otherwise the label count follows from the configured interval. mYTextInterval
     * spreads what is left of mYStart, after one text height for the unit line and one per label,
     * over the count - 1 gaps.
     */
    private fun getYText(): List<Float> {
        if(isDrawCurve){
            if(tempValueList.isNotEmpty()) {
                mYMax = getDynamicYMax()
                mYMin = Collections.min(tempValueList, mYComparator).value
                mYTextCount = 6
                mYValueInterval = (mYMax - mYMin) / (mYTextCount - 1)
            }else{
                mYTextCount = ((mYMax - mYMin) / mYValueInterval).roundToInt() + 1
            }
        }else{
            mYTextCount = ((mYMax - mYMin) / mYValueInterval).roundToInt() + 1
        }
        mYTextPaint?.let {
            // The label column width is measured from the rounded maximum value.
            mYTextWidth = it.measureText(mYMax.roundToInt().toString())
            val fm: Paint.FontMetrics = it.fontMetrics
            mYTextHeight = fm.bottom - fm.top
        }
        mYTextInterval = (mYStart - mYTextHeight - mYTextHeight * mYTextCount) / (mYTextCount - 1)
        val list = arrayListOf<Float>()
        for (i in 0 until mYTextCount) {
            val num = BigDecimal((mYMin + mYValueInterval * i).toDouble()).toFloat()
            list.add(num)
        }
        return list
    }

    /**
     * Rounds the largest value up to the next multiple of 50: 173 / 50 = 3.46, rounded up to 4,
     * gives 200; exactly 150 stays 150.
     */
    private fun getDynamicYMax(): Float {
        val max = Collections.max(tempValueList, mYComparator).value / 50f
        return BigDecimal(max.toDouble()).setScale(0, RoundingMode.UP).toFloat() * 50f
    }

    /**
     * Label i starts at mXStart + mYTextWidth + i * (mXTextWidth + mXTextInterval). With 14, 20,
     * 40 and 80 this gives 34, 154 and 274.
     */
    private fun getXRangeList(): List<Float> {
        val list = arrayListOf<Float>()
        for (i in xText.indices) {
            list.add(mXStart + mYTextWidth + (mXTextWidth + mXTextInterval) * i)
        }
        return list
    }

    /**
     * Baselines are computed from the top, (i + 2) * height + i * gap, and inserted at the front,
     * so index 0 is the lowest row and pairs with yText[0], the smallest value. Height 15, gap 30
     * and three labels give [120, 75, 30]; first() is therefore the bottom row.
     */
    private fun getYRangeList(): List<Float> {
        val list = arrayListOf<Float>()
        for (i in yText.indices) {
            val y = mYTextHeight + (i + 1) * mYTextHeight + mYTextInterval * i
            list.add(0, y)
        }
        return list
    }

    /**
     * For y, each entry finds the first label at or above its value and interpolates between that
     * row and the one below. A value of 50 between labels 40 (y 120) and 60 (y 75) lands at 120 -
     * 45 * 0.5 = 97.5. Values below the lowest label clamp to the bottom row, and values above the
     * top label are dropped. For x, the entry's HH:mm time is placed between the first label later
     * than it and the one before, shifted 20dp right. Times at or after the last label are
     * dropped, and the result is sorted by x.
     */
    private fun getLocation(): MutableList<Location>{
        val dateUtil = DateUtil()
        val list = arrayListOf<Location>()
        for(it in tempValueList){
            val value = it.value
            var ry = -1f
            for(index in 1..yText.lastIndex){
                val lineMax = yText[index]
                if(value <= lineMax){
                    val yMax = tempYRangeList[index]         //屏幕坐标
                    val yMin = tempYRangeList[index - 1]     //屏幕坐标
                    val max = yText[index]              //实际value
                    val min = yText[index - 1]          //实际value
                    var pro = (it.value - min) / (max - min)
                    if(pro < 0) pro = 0f
                    ry = yMin - (yMin - yMax) * pro
                    break
                }
            }
            if(ry == -1f){
                continue
            }
            var rx = -1f
            for(index in 1..xText.lastIndex){
                dateUtil.setUnixTimestamp(it.timestamp)
                val time = dateUtil.getHHmmDate()
                //xText与xRangeList刚好一一对应
                val xMax = tempXRangeList[index]        //屏幕坐标
                val xMin = tempXRangeList[index - 1]    //屏幕坐标
                val valueT = timeToInt(time)
                val valueMax = timeToInt(xText[index])
                val valueMin = timeToInt(xText[index - 1])
                if(valueT < valueMax){
                    // Example with labels 00:00, 12:00 and 23:59 at x 34 and 154: 06:00 is 21600
                    // of 43200 seconds, so rx = 20dp + 34 + 120 * 0.5.
                    rx = ConvertUtils.dp2px(20f) + xMin + (xMax - xMin) * ((valueT - valueMin) * 1f / (valueMax - valueMin))
                    break
                }
            }
            if(rx == -1f){
                continue
            }
            val location = Location()
            location.x = rx
            location.y = ry
            location.value = it.value
            list.add(location)
        }
        list.sort()
        return list
    }

    /**
     * Converts "HH:mm" to seconds of the day, so "09:30" becomes 34200. Text without a colon or
     * with non-digit parts throws.
     */
    private fun timeToInt(time: String): Int {
        val ts = time.split(":")
        val h = ts[0].toInt() * 3600
        val m = ts[1].toInt() * 60
        return h + m
    }

    /**
     * Builds 24 hourly buckets, indexed by the HH part of each entry's time. Each bucket first
     * takes the entry with the highest value, then has its value overwritten with the hour's
     * average. For example, readings 36.5 and 37.1 in hour 9 leave the 37.1 entry in slot 9 with
     * value 36.8. The slot holds a copy of the entry, so the average never reaches the caller's
     * entry in tempValueList, and each measure averages the readings as given.
     */
    private fun initLineList() {
        /* 初始化 */
        lineList = arrayListOf<ChartEntity>()
        validLineList = arrayListOf<ChartEntity>()
        for (i in 0 until 24) {
            lineList.add(i, ChartEntity())
        }
        val hourValues = mutableListOf<MutableList<Float>>()
        for (i in 0 until 24) {
            hourValues.add(mutableListOf())
        }
        val dateUtil = DateUtil()
        for (it in tempValueList) {
            dateUtil.setUnixTimestamp(it.timestamp)
            val time = dateUtil.getHHmmDate()
            // The HH part, 0 to 23, indexes the hour slots directly.
            val index = time.split(":")[0].toInt()
            hourValues[index].add(it.value)
            if (lineList[index].value < it.value) {
                lineList[index] = ChartEntity(it.timestamp, it.value)
            }
        }
        for (i in hourValues.indices) {
            if (hourValues[i].isNotEmpty()) {
                lineList[i].value = hourValues[i].sum() / hourValues[i].size
            }
        }
    }

    /**
     * Labels are drawn even without data; the touch marker comes last so it sits above the chart.
     */
    override fun onDraw(canvas: Canvas) {
        /* 画文本 */
        drawLabel(canvas)
        if(tempValueList.isNotEmpty()) {
            if (isDrawPoint) {
                onDrawPoint(canvas)
            } else if (isDrawLine) {
                onDrawLine(canvas)
            } else if (isDrawCurve) {
                onDrawCurve(canvas)
            }
            drawTouch(canvas)
        }
    }

    /** 画标签  */
    private fun drawLabel(canvas: Canvas?) {
        //绘制横坐标轴文本
        canvas?.drawLine(0f, mHeight - mXTextHeight - mXLineBottomBorder, mWidth, mHeight - mXTextHeight - mXLineBottomBorder, mHorLinePaint!!)
        for (i in xText.indices) {
            canvas?.drawText(xText[i], tempXRangeList[i], mHeight, mXTextPaint!!)
        }
        //绘制垂直坐标轴文本
        val x = mXStart + mYTextWidth
        for(i in yText.indices) {
            if(i == 0 && mYUnit != null) {
                canvas?.drawText("(${mYUnit})", x, mYTextHeight, mYTextPaint!!)
            }
            canvas?.drawText(yText[i].roundToInt().toString(), x, tempYRangeList[i], mYTextPaint!!)
        }
        mPath.reset()
    }

    /**
     * The round cap and the 10px stroke turn each point into a dot.
     */
    private fun onDrawPoint(canvas: Canvas?) {
        for(it in tempLocation){
            canvas?.drawPoint(it.x, it.y, mTempPointPaint!!)
        }
    }

    /**
     * Rebuilds tempLocation and validLineList on each draw from the hourly slots, keeping them
     * index-aligned for drawTouch. Slots with value 0 are skipped, and a value must be strictly
     * below some label above the lowest one to get a bar. Bar i is centered at the plot start +
     * 20dp + i * (lineWidth + lineInterval) + lineWidth / 2; with 7 and 4, slot 9 sits 99 + 3.5 px
     * past that offset.
     */
    private fun onDrawLine(canvas: Canvas?) {
        tempLocation.clear()
        validLineList.clear()
        for(i in lineList.indices) {
            val value = lineList[i].value
            val x0 = mXStart + mYTextWidth + ConvertUtils.dp2px(20f) + i * (lineWidth + lineInterval) + lineWidth / 2
            if (value != 0f) {
                for (index in 1..yText.lastIndex) {
                    if (value < yText[index]) {
                        val yMax = tempYRangeList[index]         //屏幕坐标
                        val yMin = tempYRangeList[index - 1]     //屏幕坐标
                        val max = yText[index]              //实际value
                        val min = yText[index - 1]          //实际value
                        val y = yMin - (yMin - yMax) * ((value - min) / (max - min))
                        val location = Location()
                        location.x = x0
                        location.y = y
                        location.value = value
                        tempLocation.add(location)
                        validLineList.add(lineList[i])
                        break
                    }
                }
            }
        }
        for(it in tempLocation){
            // Each bar gets its own vertical gradient from its top down to mYStart, with 4px
            // corner radii.
            val shader = LinearGradient(it.x,it.y, it.x, mYStart, startLineColor , endLineColor, Shader.TileMode.CLAMP)
            mTempLinePaint!!.shader = shader
            mTempLinePaint!!.strokeWidth = lineWidth
            canvas?.drawRoundRect(it.x - lineWidth/2,it.y, it.x + lineWidth/2,mYStart,4f,4f,mTempLinePaint!!)
        }
        if (canvas != null) {
            canvas.drawLine(mXStart + mYTextWidth, mYStart, mXEnd, mYStart, mTempLineCutPaint)
        }
    }

    /**
     * Adds two edge points at the bottom label row (value 0) around the cached points, so the
     * first pair opens a segment and the last pair closes it. A value of 0 marks a gap. Going from
     * 0 to a value starts a new stroke and a fill subpath rising from the bottom row; a value
     * followed by a value extends both; a value followed by 0 strokes the segment and closes the
     * fill back to the bottom row. The fill is drawn once, after all segments.
     */
    private fun onDrawCurve(canvas: Canvas?) {
        if(cacheLocation.isEmpty()) return
        validCurveList.clear()
        val edgeY = tempYRangeList.first()
        val start = Location()
        start.x = cacheLocation.first().x
        start.y = edgeY
        val end = Location()
        end.x = cacheLocation.last().x
        end.y = edgeY
        cacheLocation.add(0, start)
        cacheLocation.add(end)


        mTempShaderPaint.shader = getShader()

        for(index in 0 until cacheLocation.size - 1){
            val current = cacheLocation[index]
            val next = cacheLocation[index + 1]
            when{
                current.value == 0f && next.value != 0f->{
                    mPath.moveTo(next.x, next.y)
                    mShaderPath.moveTo(next.x, edgeY)
                    mShaderPath.lineTo(next.x, next.y)
                }
                current.value != 0f && next.value != 0f->{
                    mPath.lineTo(next.x, next.y)
                    mShaderPath.lineTo(next.x, next.y)
                }
                current.value != 0f && next.value == 0f ->{
                    canvas?.drawPath(mPath, mTempCurvePaint)
                    mPath.reset()
                    mShaderPath.lineTo(current.x, edgeY)
                    mShaderPath.close()
                }
            }
        }
        // The edge points must be removed before the index loop below, which pairs cacheLocation
        // positions with tempValueList positions.
        cacheLocation.removeFirst()
        cacheLocation.removeLast()
        canvas?.drawPath(mShaderPath, mTempShaderPaint)
        mPath.reset()
        mShaderPath.reset()

        // Keeps only locations with a positive value for hit testing. Each kept location is paired
        // with the tempValueList entry at the same index in validCurveList.
        val list = arrayListOf<Location>()
        for( i in 0 until cacheLocation.size){
            if(cacheLocation[i].value > 0){
                validCurveList.add(tempValueList[i])
                list.add(cacheLocation[i])
            }
        }

        tempLocation.clear()
        tempLocation.addAll(list)
    }

    /**
     * The gradient runs vertically from the topmost point, the smallest y, in shaderColor down to
     * a transparent 0 at mYStart. The bottom edge points never win the minimum while any point
     * lies above them.
     */
    private fun getShader(): LinearGradient{
        // 渐变从最高点（y 最小）开始
        val edge = Collections.min(cacheLocation, Comparator<Location> { o1, o2 -> o1.y.compareTo(o2.y) }).y
        return LinearGradient(0f, edge, 0f, mYStart,
            intArrayOf(shaderColor, 0),
            floatArrayOf(0f, 1f),
            Shader.TileMode.CLAMP
        )
    }

    /**
     * Works only while a touch is recorded and a point is selected. It draws the dashed line from
     * the axis up to the point and a circle on the axis, then reports the entry at selectIndex
     * from the list matching the mode. The report repeats on every draw while the touch lasts, so
     * the listener can get the same entry several times.
     */
    private fun drawTouch(canvas: Canvas?) {
        val x = touchX
        val listener = listener
        // A local copy lets the null check smart-cast, which Kotlin does not allow on a mutable
        // property.
        val location = location
        if((x != 0f || touchY != 0f) && location != null) {
            mPath.moveTo(location.x, mHeight - mXTextHeight - mXLineBottomBorder)
            mPath.lineTo(location.x, location.y)
            canvas?.drawPath(mPath, mVerDottedPaint!!)
            //--------------------------选中点---------------------------------------
            mBitmapPaint!!.color = Color.WHITE
            canvas?.drawCircle(location.x, mHeight - mXTextHeight - mXLineBottomBorder,circleRadius / 2f,mBitmapPaint!!)
            if (listener != null) {
                if(isDrawLine && selectIndex < validLineList.size) {
                    listener.onTemperValue(validLineList[selectIndex])
                }else if(isDrawCurve && selectIndex < validCurveList.size){
                    listener.onTemperValue(validCurveList[selectIndex])
                }else if (selectIndex < tempValueList.size) {
                    listener.onTemperValue(tempValueList[selectIndex])
                }
            }
        }
        mPath.reset()
    }

    /**
     * Clears the previous selection, copies the entries, and reports the last entry, or an empty
     * one, before rebuilding with the last measured size. The delayed simulated touch then selects
     * the rightmost point once the first draw has replaced tempLocation.
     */
    fun setTempValueList(list: List<ChartEntity>?) {
        tempValueList.clear()
        location = null
        selectIndex = 0
        touchX = 0f
        touchY = 0f
        if(list != null && list.isNotEmpty()) {
            tempValueList.addAll(list)
        }
        if(listener != null) {
            if (tempValueList.isNotEmpty()) listener!!.onTemperValue(tempValueList[tempValueList.size - 1])
            else listener!!.onTemperValue(ChartEntity())
        }
        initData()
        invalidate()
        postDelayed({analogClick()},50)
    }

    /**
     * Feeds a synthetic ACTION_DOWN at the last, rightmost location straight to onTouchEvent,
     * skipping dispatchTouchEvent. No ACTION_UP follows, so the selection stays until the next
     * touch ends. It has no effect when touch is disabled.
     */
    private fun analogClick(){
        if(tempLocation.isNotEmpty()) {
            val uptimeMillis = SystemClock.uptimeMillis()
            val event = MotionEvent.obtain(uptimeMillis, uptimeMillis, MotionEvent.ACTION_DOWN, tempLocation.last().x, tempLocation.last().y, 0)
            onTouchEvent(event)
            event.recycle()
        }
    }

    /**
     * Index of the selected point in tempLocation, reused to index validLineList, validCurveList
     * or tempValueList.
     */
    private var selectIndex = 0

    private var location: Location? = null

    /**
     * Requires tempLocation sorted by x. Positions left of the first point or right of the last
     * clamp to those ends; anything else takes the nearest neighbour. It sets selectIndex as a
     * side effect.
     */
    private fun getTransFormValue(x: Float): Location? {
        if (tempLocation.size <= 0) {
            return null
        }
        val maxLocation = tempLocation[tempLocation.size - 1]
        val minLocation = tempLocation[0]
        when {
            x >= maxLocation.x -> {
                selectIndex = tempLocation.size - 1
                return maxLocation
            }
            x <= minLocation.x -> {
                selectIndex = 0
                return minLocation
            }
            else -> {
                //当前X对应value，使用二分法获取靠近X最近的Value
                val index = binarySearch(x)
                if(index != -1){
                    return tempLocation[index].also { selectIndex = index }
                }
            }
        }
        return null
    }

    /**
     * Looks for mid with x between the points at mid - 1 and mid and returns the closer one, with
     * ties going to mid - 1. For xs [10, 30, 60] and x = 40: mid 1 brackets 10 to 30, 40 lies
     * above, so low becomes 2; mid 2 brackets 30 to 60, and 10 < 20 gives 1. It returns -1 when no
     * bracket is found.
     */
    private fun binarySearch(x: Float): Int{
        var low = 0
        var high = tempLocation.size - 1
        while(low <= high){
            val mid = (low + high).ushr(1)
            if(mid == 0) {
                return 0
            }
            val transX = tempLocation[mid].x
            val previousX = tempLocation[mid - 1].x
            if (previousX <= x && x <= transX) {
                return if (abs(x - transX) < abs(x - previousX)) mid else mid - 1
            }
            if (x > transX) low = mid + 1
            else if (x < previousX) high = mid - 1
        }
        return -1
    }

    /**
     * Records the down position. Once a move drifts 15px or more horizontally, the parent is asked
     * to stop intercepting, so horizontal scrubbing stays with this view; smaller moves pass on
     * without that request.
     */
    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        val x = event.x.toInt()
        val y = event.y.toInt()
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                downX = x
                downY = y
            }
            MotionEvent.ACTION_MOVE -> {
                if (abs(x - downX) < 15) {
                    return super.dispatchTouchEvent(event)
                }
                this.parent.requestDisallowInterceptTouchEvent(true)
            }
        }
        return super.dispatchTouchEvent(event)
    }

    /**
     * Called on each touch-down so click listeners and accessibility click handling fire.
     */
    override fun performClick(): Boolean {
        return super.performClick()
    }

    /**
     * When touchable, every event is consumed. Down selects the nearest point and redraws only if
     * one was found. Move redraws only when the nearest point changes. Up and cancel clear the
     * touch state and the selection.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (isTouchAble) {
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    performClick()
                    touchX = event.x
                    touchY = event.y
                    location = getTransFormValue(event.x)
                    if(location != null) invalidate()
                }
                MotionEvent.ACTION_MOVE -> {
                    val absLoc = getTransFormValue(event.x)
                    //位置依赖
                    if (absLoc != null && isNotMatch(absLoc)) {
                        location = absLoc
                        invalidate()}
                }
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    touchX = 0f
                    touchY = 0f
                    location = null
                }
                else -> {
                }
            }
        } else {
            return super.onTouchEvent(event)
        }
        return true
    }

    /**
     * 仅有当前触控的点与[location]的值不相同时，才表示不匹配。
     */
    private fun isNotMatch(location: Location): Boolean{
        val match = this.location != null && location.hashCode() == (this.location?.hashCode() ?: 0)
        return !(match)
    }

    /**
     * A mutable screen point carrying the plotted value.
     */
    class Location: Comparable<Location> {

        var x = 0F
        var y = 0F
        var value = 0f

        /**
         * Orders by x only. Equal x compares as 0.
         */
        override fun compareTo(other: Location): Int {
            return this.x.compareTo(other.x)
        }

        /**
         * Float.compare treats NaN as equal to itself and tells 0.0 from -0.0; Objects.hash over
         * the same three floats gives equal hashes for equal locations.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Location) return false
            return java.lang.Float.compare(other.x, x) == 0 && java.lang.Float.compare(other.y, y) == 0 && java.lang.Float.compare(other.value, value) == 0
        }

        override fun hashCode(): Int {
            return Objects.hash(x, y, value)
        }

    }

}
