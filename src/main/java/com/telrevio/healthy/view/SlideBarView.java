/*
 * Draws a horizontal bar cut into equal-width colored blocks, each ending at an ascending bound,
 * with its description below and its bound value at its right edge, plus a triangle marker and
 * optional value at the current progress. refreshProgress maps progress to a block and a fraction
 * of it, onDraw derives the geometry from the view size, setBlock places each rectangle and
 * drawSlide paints. setBlockData and setProgress both recompute the marker and request a redraw.
 */
package com.telrevio.healthy.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import androidx.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

import com.telrevio.healthy.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * @des 滑动进度条,含体型标线
 */

public class SlideBarView extends View {

    private Context mContext;

    private int mPaddingLeft;
    private int mPaddingTop;
    private int mPaddingRight;
    private int mPaddingBottom;
    private int mContentWidth;
    private int mContentHeight;

    /**
     * The bar takes 4/5 of the content width and 1/8 of the content height, both recomputed on
     * every draw.
     */
    private int mSlideBarWidth;
    private int mSlideBarHeight;
    private int mCenterX;
    private int mCenterY;

    private Path mPath;
    private Paint mPaint;
    private List<Block> mBlockList;

    /**
     * Number of blocks every loop walks; setBlockData sets it to the new list's size.
     */
    private int mMaxBlock = 4;
    /**
     * Default colors, bounds and descriptions, read together by index in initBlock, so each needs
     * at least mMaxBlock entries.
     */
    private int[] mColors = new int[]{0xFF0000FF, 0xFF00FF00, 0xFFFFFF00, 0xFF00FFFF};
    private float[] mScales = new float[]{5.0f, 10.0f, 25.0f, 50.0f};
    private String[] mDescs = new String[]{"偏瘦", "正常", "超重", "肥胖",};
    private Block mBlock, mCurBlock;
    private float mTexteHeight;
    /**
     * mProgress is in bound units; mProgressScale is the share of the current block that the
     * progress covers.
     */
    private float mProgress;
    private float mProgressScale;

    private boolean isNeedProgressText = true;
    private float unitScale = 1.0f;

    private int trigleWidth = 10;
    private float trigleHeight = 30;

    /**
     * Orders blocks by ascending bound, which refreshProgress needs to find the first bound at or
     * above the progress.
     */
    private Comparator<? super Block> comparator = new Comparator<Block>() {
        @Override
        public int compare(Block o1, Block o2) {
            return (o1.getScale() > o2.getScale()) ? 1 : o1.getScale() < o2.getScale() ? -1 : 0;
        }
    };

    public SlideBarView(Context context) {
        this(context, null);
    }

    public SlideBarView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SlideBarView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        initView(attrs);
    }

    private void initView(AttributeSet attrs) {
        initBlock();

        TypedArray typedArray = mContext.obtainStyledAttributes(attrs, R.styleable.SlideBarView);
        // Attribute 0 decides whether the progress value is printed above the marker; it defaults
        // to true.
        isNeedProgressText = typedArray.getBoolean(0, true);
        typedArray.recycle();

        mPaint = new Paint();
        mPaint.setAntiAlias(true); // 抗锯齿
        mPath = new Path();
        // At density 2 this is 5 × 2 + 0.5 = 10.5, truncated to 10 px.
        trigleWidth = dip2px(mContext, 5);

        refreshProgress();
    }

    /**
     * Finds the first block whose upper bound is at least the progress, and stores how far into
     * that block it lies. With bounds 5, 10, 25, 50 and progress 17.5, block 2 (10 to 25) gives
     * (17.5 − 10) / 15 = 0.5. Progress above the last bound leaves mCurBlock on the last block and
     * sets the fraction to 1, its right edge.
     */
    private void refreshProgress() {
        mProgressScale = 1.0f;
        for (int i = 0; i < mMaxBlock; i++) {
            mCurBlock = mBlockList.get(i);
            if (mCurBlock.getScale() >= mProgress) {
                float preScale = 0.0f;
                if (i > 0) {
                    Block preBlock = mBlockList.get(i - 1);
                    preScale = preBlock.getScale();
                }
                mProgressScale = (mProgress - preScale) / (mCurBlock.getScale() - preScale);
                break;
            }
        }
    }

    private void initBlock() {
        mBlockList = new ArrayList<>();
        for (int i = 0; i < mMaxBlock; i++) {
            mBlockList.add(new Block(mColors[i], mScales[i], mDescs[i], new RectF()));
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        mPaddingLeft = getPaddingLeft();
        mPaddingTop = getPaddingTop();
        mPaddingRight = getPaddingRight();
        mPaddingBottom = getPaddingBottom();

        mContentWidth = getWidth() - mPaddingLeft - mPaddingRight;
        mContentHeight = getHeight() - mPaddingTop - mPaddingBottom;

        mSlideBarWidth = (mContentWidth * 4 / 5);
        mSlideBarHeight = mContentHeight / 8;
        mCenterX = getWidth() / 2;
        // The content bottom is the reference; setBlock lifts the bar by one text height so the
        // labels fit under it.
        mCenterY = mContentHeight;
        drawSlide(canvas);
    }

    /**
     * 绘制标线
     *
     * @param canvas 画布
     */
    private void drawSlide(Canvas canvas) {
        mPaint.setTextSize(mSlideBarWidth / 25.0f);
        mTexteHeight = Math.abs(mPaint.getFontMetrics().ascent - mPaint.getFontMetrics().descent);
        // setBlock must run after mTexteHeight is measured, because the rectangles are placed
        // relative to it.
        setBlock();
        for (int i = 0; i < mMaxBlock; i++) {
            mBlock = mBlockList.get(i);
            mPaint.setColor(mBlock.getColor());
            canvas.drawRect(mBlock.getRectF(), mPaint);

            // The description is centered under its block, one text height below the bar.
            canvas.drawText(mBlock.getDesc(), (mBlock.getRectF().left + mBlock.getRectF().right) / 2.0f //
                    - mPaint.measureText(mBlock.getDesc()) / 2.0f, mBlock.getRectF().bottom + mTexteHeight, mPaint);

            //标线所带数据
            mPaint.setColor(Color.GRAY);
            // Each bound value is centered on its block's right edge; the gray color stays set
            // after the loop and is also used for the marker and its text.
            canvas.drawText(formatFloat(mBlock.getScale() * unitScale), mBlock.getRectF().right - mPaint.measureText(
                    formatFloat(mBlock.getScale() * unitScale)) / 2.0f, mBlock.getRectF().bottom + mTexteHeight, mPaint);
        }

        // Progress 0 draws no marker at all.
        if (mProgress != 0) {
            // mBlock is the last block from the loop; the marker height is the bar's distance from
            // the view top less one text height, capped at 2.85 times trigleWidth.
            trigleHeight = mBlock.getRectF().top - mTexteHeight;
            trigleHeight = Math.min(trigleHeight, trigleWidth * 2.85f);
            mPath.reset();
            // The marker x is the current block's left edge plus its fraction of one block width:
            // with a 400 px bar from 50 to 450, the second block starts at 150 and fraction 0.5
            // gives 150 + 400 × 0.5 / 4 = 200.
            mPath.moveTo(mCurBlock.getRectF().left + (mSlideBarWidth * mProgressScale) / mMaxBlock, mCurBlock.getRectF().top);
            // The tip touches the bar top and the base, 2 × trigleWidth wide, sits 0.7 of the
            // marker height above it.
            mPath.lineTo(mCurBlock.getRectF().left + (mSlideBarWidth * mProgressScale) / mMaxBlock + trigleWidth, mCurBlock.getRectF().top - trigleHeight * 0.7f);
            mPath.lineTo(mCurBlock.getRectF().left + (mSlideBarWidth * mProgressScale) / mMaxBlock - trigleWidth, mCurBlock.getRectF().top - trigleHeight * 0.7f);
            mPath.close();
            canvas.drawPath(mPath, mPaint);

            if (isNeedProgressText) {
                // The value is centered over the marker with its baseline 0.85 of the marker
                // height above the bar.
                canvas.drawText(formatFloat(mProgress * unitScale), mCurBlock.getRectF().left + (mSlideBarWidth * mProgressScale) / mMaxBlock - mPaint.measureText(//
                        formatFloat(mProgress * unitScale)) / 2.0f, mCurBlock.getRectF().top - trigleHeight * 0.85f, mPaint);
            }
        }
    }

    private String formatFloat(float number) {
        return getContext().getString(R.string.weight_num_format, number);
    }

    private void setBlock() {
        for (int i = 0; i < mMaxBlock; i++) {
            RectF rf = mBlockList.get(i).getRectF();
            // Block i spans from barStart + w·i/n to barStart + w·(i+1)/n in integer pixels, so
            // neighbours meet without gaps; vertically it ends one text height above mCenterY.
            rf.set(mCenterX - mSlideBarWidth / 2 + (mSlideBarWidth * i) / mMaxBlock, mCenterY - mSlideBarHeight //
                    - mTexteHeight, mCenterX - mSlideBarWidth / 2 + (mSlideBarWidth * (i + 1)) / mMaxBlock, mCenterY - mTexteHeight);
        }
    }

    /**
     * @param list 数据列表
     * @desc 设置数据
     */
    public void setBlockData(List<Block> list) {
        // The list is kept by reference and sorted in place, so the caller's list is reordered and
        // its blocks' rectangles are overwritten by setBlock on each draw.
        mBlockList = list;
        Collections.sort(list, comparator);
        mMaxBlock = list.size();
        refreshProgress();
        invalidate();
    }

    /**
     * @param progress 标线进度
     * @desc 设置
     */
    public void setProgress(float progress) {
        this.mProgress = progress;
        refreshProgress();
        invalidate();
    }

    /**
     * @param unitScale 比例尺系数
     */
    public void setScale(float unitScale) {
        // Does not call invalidate, so the new factor shows on the next redraw.
        this.unitScale = unitScale;
    }

    /**
     * 数据block
     */
    public static class Block {

        private int color;

        private float scale;
        private String desc;
        /**
         * Starts as an empty RectF, so blocks built without one can still be laid out by setBlock.
         */
        private RectF mRectF = new RectF();

        public Block() {
        }

        public Block(int color, float scale, RectF mRectF) {
            this.color = color;
            this.scale = scale;
            this.mRectF = mRectF;
        }

        public Block(int color, float scale, String desc) {
            this.color = color;
            this.scale = scale;
            this.desc = desc;
        }

        public Block(int color, float scale, String desc, RectF mRectF) {
            this.color = color;
            this.scale = scale;
            this.desc = desc;
            this.mRectF = mRectF;
        }

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public int getColor() {
            return color;
        }

        public void setColor(int color) {
            this.color = color;
        }

        public float getScale() {
            return scale;
        }

        public void setScale(float scale) {
            this.scale = scale;
        }

        public RectF getRectF() {
            return mRectF;
        }

        public void setRectF(RectF mRectF) {
            this.mRectF = mRectF;
        }

        public static List<Block> createList(float[] scale, String[] desc, int[] color) {
            List<Block> list = new ArrayList<>();
            // The length of scale sets the count; desc and color need at least as many entries.
            for (int i = 0, size = scale.length; i < size; i++) {
                Block block = new Block(color[i], scale[i], desc[i]);
                list.add(block);
            }
            return list;
        }
    }

    /**
     * 根据手机的分辨率从 dp 的单位 转成为 px(像素)
     */
    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
}
