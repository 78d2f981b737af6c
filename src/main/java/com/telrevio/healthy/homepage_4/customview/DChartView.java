/*
 * Draws a sleep chart with a horizontal axis, stage labels on the left, evenly spaced time labels
 * under the axis and coloured bars for time segments. addDataY stores each stage's label and
 * height fraction. setbeginX and setEndX build the time labels. addSleepDatas turns each segment's
 * time range into a rectangle, put in one of three lists by stage type. onDraw paints the axis,
 * the labels, the bars under rfLock, and tick marks for the inner labels.
 */
package com.telrevio.healthy.homepage_4.customview;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Build;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import com.telrevio.healthy.R;
import com.telrevio.healthy.homepage_4.utils.DataTimeUtils;
import com.socks.library.KLog;

import java.util.ArrayList;
import java.util.List;

/**
 * Sleep stage chart with one bar per segment on a time axis. Call order: addDataY for each stage,
 * then setbeginX, setEndX and addSleepDatas. Bar positions rely on values from onSizeChanged, which
 * recomputes bars for data added before layout.
 */
public class DChartView extends View {
    private Paint rectFPaint;
    private RectF outRectF;
    private float lineMaxWidth;
    private float lineMaxHeight;
    private float paddingT;
    private float paddingL;
    private float paddingR;
    private float paddingB;
    private Paint outLinePaint;
    private Paint line_tag;
    private int maxWidth;
    private int maxHeight;

    public void destory() {
    }

    public boolean getProgress() {
        return viewOk;
    }


    /**
     * viewOk is cleared whenever new data is set and set again at the end of onDraw, so
     * getProgress reports whether the current data has been drawn.
     */
    private boolean viewOk;
    /**
     * maxYWidth is the left margin kept for the stage labels: longest label length × text size +
     * outYSize.
     */
    private float maxYWidth;
    private float rectFStartX;
    /**
     * lineSize is the pixel length of the time axis, from rectFStartX to lineMaxWidth.
     */
    private float lineSize;
    private float outLineStrokeWidth = 5;
    private float[] outLines;
    private int outLineColor = Color.WHITE;
    private int outTextColor = Color.parseColor("#bdbcbc");
    private Paint outTextPaint;
    private float outTextSize = 20;
    private List<YTitle> yTitles = new ArrayList<>();
    private List<String> xTitles = new ArrayList<>();
    /**
     * maxYCount holds the longest stage-label length in characters. It starts at 2 and only grows.
     */
    private int maxYCount = 2;
    private float outYSize = 20;
    private int defaultPadding = 50;
    private List<SleepData> datas = new ArrayList<>();
    private long xBeginTime = 0;
    /**
     * setBegin and setEnd must both be true before any time labels or ticks are drawn.
     */
    private boolean setBegin;
    private long xEndTime = 0;
    private boolean setEnd;
    /**
     * The three lists hold the bars for types 1, 2 and 3. They are drawn in that order, so later
     * types paint over earlier ones where they overlap.
     */
    private List<RF> listRF1 = new ArrayList<>();
    private List<RF> listRF2 = new ArrayList<>();
    private List<RF> listRF3 = new ArrayList<>();
    private int color1 = Color.parseColor("#f6f6f6");
    private int color2 = Color.parseColor("#86ede9");
    private int color3 = Color.parseColor("#2841d2");
    /**
     * list_tags holds the x positions of the time labels. It is rebuilt on every draw and used for
     * the tick marks.
     */
    private List<Float> list_tags = new ArrayList<>();
    /**
     * rfLock guards datas and the three bar lists between addSleepDatas, onSizeChanged and onDraw.
     */
    private final Object rfLock = new Object();

    public DChartView(Context context) {
        this(context, null);
    }

    public DChartView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DChartView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs, defStyleAttr, 0);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public DChartView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * 注意了图表的Y坐标是左上角为原点
     *
     * @param context
     * @param attrs
     * @param defStyleAttr
     * @param defStyleRes
     */
    private void initView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.DChartView, defStyleAttr, 0);

        a.recycle();
        paddingT = getPaddingTop();
        paddingL = getPaddingLeft();
        paddingR = getPaddingRight();
        paddingB = getPaddingBottom();
        outLinePaint = new Paint();
        outLinePaint.setAntiAlias(true);
        outLinePaint.setColor(outLineColor);


        int color = getResources().getColor(R.color.common_top_bar_blue);
        line_tag = new Paint();
        line_tag.setAntiAlias(true);
        line_tag.setColor(color);
        line_tag.setStrokeWidth(3);
        line_tag.setStyle(Paint.Style.STROKE);

        outTextSize = getResources().getDimensionPixelOffset(R.dimen.textsize10);
        //补偿画线
        paddingT += outLineStrokeWidth;
        paddingL += outLineStrokeWidth;
        paddingR += outLineStrokeWidth;
        paddingB += outLineStrokeWidth;

        outLinePaint.setStrokeWidth(outLineStrokeWidth);
        outLinePaint.setStyle(Paint.Style.STROKE);
        outTextPaint = new Paint();
        outTextPaint.setAntiAlias(true);
        outTextPaint.setColor(outTextColor);
        outTextPaint.setTextSize(outTextSize);

    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        KLog.e("w " + w + "   h " + h);

        //最大(Y Title)
        maxYWidth = maxYCount * outTextSize + outYSize;
        maxHeight = h;
        maxWidth = w;

        // The axis sits defaultPadding (50) above the bottom, less half the 5 px stroke so the
        // line is not clipped. For h=400 that gives 347.5.
        lineMaxHeight = h - defaultPadding - outLineStrokeWidth / 2;
        lineMaxWidth = w - defaultPadding;


        // This is one segment, the horizontal axis, running from just right of the label margin to
        // lineMaxWidth.
        outLines = new float[]{
                maxYWidth + outLineStrokeWidth / 2, lineMaxHeight, lineMaxWidth, lineMaxHeight
        };


        rectFStartX = maxYWidth + outLineStrokeWidth / 2;


        rectFPaint = new Paint();
        rectFPaint.setStrokeWidth(2);

        // Example: for w=600, lineMaxWidth is 550 and rectFStartX is 62.5, so lineSize is 487.5.
        lineSize = lineMaxWidth - (maxYWidth + outLineStrokeWidth / 2);
        synchronized (rfLock) {
            if (!datas.isEmpty()) {
                // A copy is passed because addSleepDatas clears datas before refilling it; passing
                // datas itself would empty it. Java locks are reentrant, so taking rfLock again
                // inside is allowed.
                addSleepDatas(new ArrayList<>(datas));
            }
        }
    }

    /**
     * @param type 1、清醒2、浅睡3、深睡
     * @return
     */
    private float getYSize(int type) {
        float x = 0;
        for (int i = 0; i < yTitles.size(); i++) {
            if (yTitles.get(i).type == type) {
                // A fraction of 1 puts the bar top near outTextSize/2, and 0 puts it at the view's
                // bottom. Example: text 20, height 400, fraction 0.5 gives 10+200 = 210. An
                // unregistered type returns 0, the view's top.
                x = outTextSize / 2 + maxHeight * (1 - yTitles.get(i).percent);
                return x;
            }
        }
        return x;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The measured sizes from super are replaced by getSize's result for each axis.
        widthMeasureSpec = getSize(widthMeasureSpec);
        heightMeasureSpec = getSize(heightMeasureSpec);

        setMeasuredDimension(widthMeasureSpec, heightMeasureSpec);


    }

    private int getSize(int mSize) {
        int MAX_SIZE = 200;
        int mode = MeasureSpec.getMode(mSize);
        int size = MeasureSpec.getSize(mSize);
        // Any mode other than EXACTLY, such as wrap_content, is capped at 200 px.
        if (mode != MeasureSpec.EXACTLY) {
            size = Math.min(MAX_SIZE, size);
        }
        return size;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        canvas.drawLines(outLines, outLinePaint);

//        Y坐标
        outTextPaint.setTextSize(outTextSize);
        outTextPaint.setColor(Color.parseColor("#bdbdbc"));
        for (int i = 0; i < yTitles.size(); i++) {
            // Labels are pushed left by their length × text size, leaving a gap of half outYSize.
            // Example: a 2-character title with text 20 and maxYWidth 60 starts at 60−40−10 = 10.
            float startX = maxYWidth - yTitles.get(i).title.length() * outTextSize - outYSize / 2;

            // This uses the same fraction-to-height mapping as getYSize, offset by a full text
            // size, so the baseline sits half a text size below the bar top.
            float startY = outTextSize + (1 - yTitles.get(i).percent) * maxHeight;
            canvas.drawText(yTitles.get(i).title, startX, startY, outTextPaint);
        }
        list_tags.clear();
        if (setBegin && setEnd) {

            // v is a shift meant to centre a label on its position. It is based on the first
            // label's length for every label.
            float v = (float) (xTitles.get(0).length() * outTextSize / 3.5);

            outTextPaint.setColor(Color.WHITE);
            outTextPaint.setTextSize(outTextSize);
            for (int i = 0; i < xTitles.size(); i++) {
                // Labels are spread at equal spacing by index, not by their timestamps, so a
                // shorter final interval still gets a full slot.
                float v1 = (float) i / (xTitles.size() - 1);
                // Inner labels are shifted left by v here. The end labels get the same shift
                // further down, after the clamping.
                float startX = rectFStartX + v1 * lineSize - ((i == 0 || i == xTitles.size() - 1) ? 0 : v);
                float startY = lineMaxHeight + outTextSize + 10;
                //微修正
                if (startX < maxYWidth) {
                    startX += maxYWidth;
                }
                if (startX > lineMaxWidth) {
                    startX -= defaultPadding;
                }
                //微修正
                if (i == 0 || (i == xTitles.size() - 1)) {
                    startX -= v;
                }

                // Adding v back gives the label's unshifted x, which is used as its tick position.
                list_tags.add(startX + v);

                canvas.drawText(xTitles.get(i), startX, startY, outTextPaint);
            }
        }

        synchronized (rfLock) {
        for (int i = 0; i < listRF1.size(); i++) {
            rectFPaint.setColor(color1);
            canvas.drawRect(listRF1.get(i).rectF, rectFPaint);
        }
        for (int i = 0; i < listRF2.size(); i++) {
            rectFPaint.setColor(color2);
            canvas.drawRect(listRF2.get(i).rectF, rectFPaint);
        }
        for (int i = 0; i < listRF3.size(); i++) {
            rectFPaint.setColor(color3);
            canvas.drawRect(listRF3.get(i).rectF, rectFPaint);
        }
        }


        // Ticks are drawn only for inner labels, skipping the first and last, so at least three
        // labels are needed.
        for (int i = 1; list_tags.size() > 2 && i < list_tags.size() - 1; i++) {
            canvas.drawLine(list_tags.get(i), lineMaxHeight - outLineStrokeWidth, list_tags.get(i), 3 + lineMaxHeight, line_tag);
        }
        viewOk = true;
    }

    /**
     * 必须先添加Y轴数据
     *
     * @param type
     * @param bfb
     */
    public void addDataY(int type, float bfb) {
        // Types other than 1–3 get an empty title but are still added. maxYCount affects the
        // margin only in onSizeChanged, so labels added after layout do not widen it until the
        // size changes again.
        String s = "";
        if (type == 1) {
            s = "清醒";
        } else if (type == 2) {
            s = "浅睡";
        } else if (type == 3) {
            s = "深睡";
        }
        yTitles.add(new YTitle(s, bfb, type));
        if (s.length() > maxYCount) {
            maxYCount = s.length();
        }
    }

    /**
     * 必须先addDataY在调用该方法
     */

    public void setbeginX(long t) {
        // Previous time labels are cleared here. setEndX appends without clearing, so each setEndX
        // must follow a setbeginX.
        xTitles.clear();
        setBegin = true;
        xBeginTime = t;
        KLog.e("beginTime " + DataTimeUtils.getTime1(t));
    }

    public void setEndX(long t) {
        setEnd = true;
        xEndTime = t;
        // The span is rounded to whole minutes. step = min%4 + min/4, which is at least 1 when min
        // ≥ 1. Example: 8 h = 480 min gives step 120, labels at +0, +2 h, +4 h, +6 h, plus the end
        // label, 5 in all.
        float temp = (xEndTime - xBeginTime) / 60000.0f;
        temp = Math.round(temp);
        int min = (int) temp;
        int step = min % 4 + min / 4;
        long temp2 = 0;
        // If the end is not after the start, min ≤ 0, the loop is skipped and only the end label
        // is added.
        for (int i = 0; i < min; i += step) {
            if (i == 0) {
                xTitles.add(DataTimeUtils.getHM(xBeginTime));
                temp2 = xBeginTime;
            } else {
                // temp2 moves forward by step minutes in milliseconds from the begin time.
                temp2 += step * 60 * 1000;
                xTitles.add(DataTimeUtils.getHM(temp2));
            }
        }
        xTitles.add(DataTimeUtils.getHM(t));
        KLog.e("endTime " + DataTimeUtils.getTime1(t));
    }

    public void addSleepDatas(List<SleepData> list) {
        // This check only logs; the bar computation continues.
        if (xBeginTime == 0 || xEndTime == 0) {
            Log.e("error ", "xBeginTime or xEndTime is 0 ");
        }
        viewOk = false;

        synchronized (rfLock) {
        datas.clear();
        // A null list is treated as empty, which clears all bars.
        if (list == null) {
            list = new ArrayList<>();

        }
        datas.addAll(list);
        listRF1.clear();
        listRF2.clear();
        listRF3.clear();
        // The paint may not exist yet if data arrives before the first onSizeChanged. Its stroke
        // width sets the bar bottoms.
        if (rectFPaint == null) {
            rectFPaint = new Paint();
            rectFPaint.setStrokeWidth(2);
        }

        for (int i = 0; i < datas.size(); i++) {
            if (datas.get(i).type == 1) {
                // Time maps linearly onto the axis. Example: an 8 h span, a start at +2 h,
                // lineSize 487.5 and rectFStartX 62.5 give x = 62.5 + 487.5×0.25 = 184.375.
                float v = rectFStartX + (lineSize) * (datas.get(i).startTime - xBeginTime) / (xEndTime - xBeginTime);
                float v1 = rectFStartX + (lineSize) * (datas.get(i).endTime - xBeginTime) / (xEndTime - xBeginTime);
                float y = getYSize(datas.get(i).type);
                // Each bar reaches from its stage height down to the axis, minus the 2 px stroke,
                // so it sits just above the axis line. Segments of other types make no bar.
                RectF rectF = new RectF(v, y, v1, lineMaxHeight - rectFPaint.getStrokeWidth());
                listRF1.add(new RF(rectF, datas.get(i).type));
            } else if (datas.get(i).type == 2) {//1、清醒2、浅睡3、深睡
                float v = rectFStartX + (lineSize) * (datas.get(i).startTime - xBeginTime) / (xEndTime - xBeginTime);
                float v1 = rectFStartX + (lineSize) * (datas.get(i).endTime - xBeginTime) / (xEndTime - xBeginTime);
                float y = getYSize(datas.get(i).type);
                RectF rectF = new RectF(v, y, v1, lineMaxHeight - rectFPaint.getStrokeWidth());
                listRF2.add(new RF(rectF, datas.get(i).type));
            } else if (datas.get(i).type == 3) {
                float v = rectFStartX + (lineSize) * (datas.get(i).startTime - xBeginTime) / (xEndTime - xBeginTime);
                float v1 = rectFStartX + (lineSize) * (datas.get(i).endTime - xBeginTime) / (xEndTime - xBeginTime);
                float y = getYSize(datas.get(i).type);
                RectF rectF = new RectF(v, y, v1, lineMaxHeight - rectFPaint.getStrokeWidth());
                listRF3.add(new RF(rectF, datas.get(i).type));
            }
        }
        }

        postInvalidate();
    }

    //1、清醒2、浅睡3、深睡
    public static class SleepData {
        public static final int type1 = 1;
        public static final int type2 = 2;
        public static final int type3 = 3;
        public long startTime;
        public long endTime;
        public int type;

        public SleepData(long startTime, long endTime, int type) {
            this.startTime = startTime;
            this.endTime = endTime;
            this.type = type;
        }

        /**
         * Sets the awake type; endTime stays 0 until setEndTime is called.
         */
        public SleepData(long startTime) {
            this.startTime = startTime;
            type = type1;
        }

        public void setStartTime(long startTime) {
            this.startTime = startTime;
        }

        public void setEndTime(long endTime) {
            this.endTime = endTime;
        }

        /**
         * @param type 1、清醒2、浅睡3、深睡
         */
        public void setType(int type) {
            this.type = type;
        }

        @Override
        public String toString() {
            return "SleepData{" +
                    "startTime=" + startTime +
                    ", endTime=" + endTime +
                    ", type=" + type +
                    '}';
        }
    }

    /**
     * RF pairs a computed bar rectangle with the stage type it came from.
     */
    static class RF {
        RectF rectF;
        int type;

        public RF(RectF rectF, int type) {
            this.rectF = rectF;
            this.type = type;
        }
    }
}
