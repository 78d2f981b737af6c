/*
 * Draws a weight gauge: an arc of tick lines around a center at the bottom of the content area,
 * with an inflated child layout on top showing the weight, unit, change arrow and time. onLayout
 * works out padding, content size, arc center and radius, and onDraw uses them to refill mLines
 * with one line segment per tick. It then draws the segments up to the current progress in the
 * progress color and the rest in the unit color. setUnit sets the units per tick, the label
 * spacing and the display scale, then re-applies progress and change so the texts update.
 * setProgress stores the value in the stored unit and triggers a redraw.
 */
package com.telrevio.healthy.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import androidx.legacy.widget.Space;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telrevio.healthy.R;
import com.telrevio.healthy.util.UnitUtil;
import com.telrevio.healthy.util.Util;

public class WeightProgressView extends FrameLayout {

	/**
	 * Content height used for the last root-view resize; the resize in onLayout happens only when
	 * the height changes, so it does not request a new layout on every pass.
	 */
	private int mLastContentHeight;
	/**
	 * Inward length of each tick from the arc, in px; initNum replaces the default with 15dp.
	 */
	private int mStroken = 40;
	// 进度条圆弧的半径
	private int mRadio;
	/**
	 * Number of tick intervals; the gauge draws mMaxLine + 1 ticks, index 0 through 100.
	 */
	private int mMaxLine = 100;
	private float mProgress = 0;
	/**
	 * Angle in radians added below the horizontal at both ends, so the arc spans PI plus twice
	 * this value.
	 */
	private double mOffoesAngle = 0.17453292519943295;
	private float mChange;

	private int mPaddingLeft;
	private int mPaddingTop;
	private int mPaddingRight;
	private int mPaddingBottom;

	private int mContentWidth;
	private int mContentHeight;
	private int mMaxSize;

	private View mRootView;

	private Drawable mExampleDrawable;

	private float[] mLines;

	/**
	 * Progress converted to the display unit (mProgress * mUnitScale), used to pick the
	 * highlighted ticks and the text.
	 */
	private float mTransformProgress;

	/**
	 * Count of floats in mLines drawn in the progress color; always a multiple of 4 because each
	 * segment takes four values.
	 */
	private int mProgressIndex;

	private int mCenterX;
	private int mCenterY;

	private int mUnitNum;
	private int mScaleUnit = 20;
	private int mUnitColor;
	private int mProgressColor;

	private Paint mPaint;

	@BindView(R.id.tv_weight) TextView mTvWeight;
	@BindView(R.id.space) Space mSpace;
	@BindView(R.id.space2) Space mSpace2;
	@BindView(R.id.tv_unit) TextView mTvUnit;
	@BindView(R.id.iv_arrow) View mIvArrow;
	@BindView(R.id.tv_change) TextView mTvChange;
	@BindView(R.id.tv_time) TextView mTvTime;

	private float mScaleUnitX1;
	private float mScaleUnitY2;
	private float mScaleUnitX2;
	private float mScaleUnitY1;
	private Paint mTextPaint;
	private float mTextWidth;
	private float mTextHeight;
	private float mTextCenterX;
	private float mTextCenterY;
	/**
	 * Factor from the stored value to the shown unit, taken from UnitUtil in setUnit.
	 */
	private float mUnitScale = 1f;
	/**
	 * Display units per tick; mUnitNum for a tick is index * mUnitSize truncated.
	 */
	private float mUnitSize;
	private int mUnit;

	private int mProgressStroken = 20; //进度条线段的长度 
	private int mUnitMargin = 10; //单位所占线段与进度的线段之间间隔距离
	private int mUnitStroken = 20;
	private int mTextMargin = 30;

	private int mLittleCircleRadius = 2; //刻度小圆点的半径
	private Context mContext;

	public WeightProgressView(Context context) {
		this(context, null);
	}

	public WeightProgressView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public WeightProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		mContext = context;
		init(attrs, defStyleAttr);
	}

	private void init(AttributeSet attrs, int defStyle) {

		// With a null parent the inflated root usually has no layout params, so the null check
		// below builds them from the screen width.
		mRootView = View.inflate(getContext(), R.layout.view_weight_progress, null);
		FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) mRootView.getLayoutParams();
		// Fills the @BindView fields from mRootView's children; this must happen before setUnit,
		// which writes to mTvUnit.
		ButterKnife.bind(this, mRootView);

		float screenWidth = Util.getScreenWidth();
		if (layoutParams == null) {
			layoutParams = new FrameLayout.LayoutParams((int) screenWidth, (int) (screenWidth / 2));
		}
		// Half the screen width tall, matching an arc whose radius is half the width.
		layoutParams.height = (int) (screenWidth / 2);
		layoutParams.gravity = Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM;
		mRootView.setLayoutParams(layoutParams);
		addView(mRootView);

		final TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.WeightProgressView, defStyle, 0);
		a.recycle();

		initPaint();
		// Runs after binding and initPaint: it sets mUnitSize and mUnitScale, and through
		// setProgress and setChange shows "_ _" because both values start at 0.
		setUnit(0);
		// Replaces the px defaults from the field initializers with dp-based sizes; for example
		// 2.5dp at density 3 gives 0.5 + 7.5 = 8 px.
		initNum();
	}

	private void initNum() {
		mStroken = dip2px(mContext, 15);
		mProgressStroken = dip2px(mContext, 6);
		mUnitMargin = dip2px(mContext, 2.5f);
		mUnitStroken = dip2px(mContext, 8);
		mTextMargin = dip2px(mContext, 12);
		mLittleCircleRadius = dip2px(mContext, 1);
	}

	private void initPaint() {
		// A ViewGroup skips onDraw by default; clearing this flag is what lets drawProgress run.
		setWillNotDraw(false);

		mUnitColor = Color.parseColor("#502ec990");
		mProgressColor = Color.parseColor("#2ec990");

		mTextPaint = new Paint();
		mTextPaint.setColor(mUnitColor);

		mPaint = new Paint();
		mPaint.setAntiAlias(true); // 抗锯齿
		mPaint.setColor(mUnitColor);
		mPaint.setStrokeWidth(4f);

		mTextPaint.setTextSize(30);
		Paint.FontMetrics fontMetrics = mTextPaint.getFontMetrics();
		// Bottom metric is the extent below the baseline; half of it is added to each label's y in
		// drawUnit.
		mTextHeight = fontMetrics.bottom;
	}

	@Override
	protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
		super.onLayout(changed, left, top, right, bottom);

		mPaddingLeft = getPaddingLeft();
		mPaddingTop = getPaddingTop();
		mPaddingRight = getPaddingRight();
		mPaddingBottom = getPaddingBottom();

		mContentWidth = getWidth() - mPaddingLeft - mPaddingRight;
		// The arc is placed in the upper four fifths; e.g. inner height 500 gives content height
		// 400, and that also becomes the center's y.
		mContentHeight = (getHeight() - mPaddingTop - mPaddingBottom) * 4 / 5;
		mCenterX = getWidth() / 2;
		mCenterY = mContentHeight;
		if (mLastContentHeight != mContentHeight) {
			mLastContentHeight = mContentHeight;
			ViewGroup.LayoutParams layoutParams = mRootView.getLayoutParams();
			// The child layout gets the full inner height, not the four-fifths content height.
			layoutParams.height = getHeight() - mPaddingTop - mPaddingBottom;
			mRootView.setLayoutParams(layoutParams);
		}
		mRadio = mContentWidth / 2;
		// Radius is the smaller of half the width and the content height so the arc fits; e.g.
		// width 1080 and content height 432 give 432.
		mRadio = mRadio > mContentHeight ? mContentHeight : mRadio;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);

		drawProgress(canvas);
	}

	private void drawProgress(Canvas canvas) {
		// 刻度
		drawUnit(canvas);
		// 进度到的位置
		if (mProgress <= 0) {
			mProgressIndex = 0;
		} else {
			// The cast truncates before the multiply by 4; e.g. 65.3 with 1 unit per tick gives
			// (int) 66.3 = 66, times 4 is 264 floats, so ticks 0 to 65 are colored.
			mProgressIndex = (int) ((mTransformProgress / mUnitSize) + 1) * 4;
		}
		// Caps the count at the array size, 404 floats for 100 intervals.
		if (mProgressIndex > mMaxSize) {
			mProgressIndex = mMaxSize;
		}
		// 进度对应的数据可以拿到 ,mProgressIndex就是表示这线段的顶点在数组中的标识。
		mPaint.setColor(mProgressColor);
		// drawLines counts floats, not lines: it draws segments from offset 0 over mProgressIndex
		// values.
		canvas.drawLines(mLines, 0, mProgressIndex, mPaint);

		mPaint.setColor(mUnitColor);
		// Draws the remaining segments, starting where the progress part ended.
		canvas.drawLines(mLines, mProgressIndex, (mMaxSize - mProgressIndex), mPaint);
	}

	private void drawUnit(Canvas canvas) {
		// 一根线段两个点，需要4个值来表示（偶数位为x坐标，奇数位为y坐标）
		mMaxSize = (mMaxLine + 1) * 4;
		// The array is only replaced when missing or too small, so it is reused across draws.
		if (mLines == null) {
			mLines = new float[mMaxSize];
		}
		if (mMaxSize > mLines.length) {
			mLines = new float[mMaxSize];
		}

		mPaint.setColor(mUnitColor);
		for (int index = 0; index <= mMaxLine; index++) {
			// 计算角度。
			mUnitNum = (int) (index * mUnitSize);
			// Angle runs from -offset at index 0 to PI + offset at the last tick; x uses cx - cos,
			// so index 0 sits left and slightly below the center and the ticks sweep over the top
			// to the right.
			double angle = ((index * 1f / mMaxLine) * (Math.PI + (2 * mOffoesAngle)) - mOffoesAngle);
			// 线的长度要根据刻度来定。
			if (mUnitNum != 0 && index == (int) (mTransformProgress / mUnitSize)) {
				mLines[index * 4] = (float) (mCenterX - Math.cos(angle) * (mRadio + mProgressStroken));
				mLines[index * 4 + 1] = (float) (mCenterY - Math.sin(angle) * (mRadio + mProgressStroken));
				mLines[index * 4 + 2] = (float) (mCenterX - Math.cos(angle) * (mRadio - mStroken));
				mLines[index * 4 + 3] = (float) (mCenterY - Math.sin(angle) * (mRadio - mStroken));
			} else {
				// Regular tick: from the arc radius inward by mStroken.
				mLines[index * 4] = (float) (mCenterX - Math.cos(angle) * mRadio);
				mLines[index * 4 + 1] = (float) (mCenterY - Math.sin(angle) * mRadio);
				mLines[index * 4 + 2] = (float) (mCenterX - Math.cos(angle) * (mRadio - mStroken));
				mLines[index * 4 + 3] = (float) (mCenterY - Math.sin(angle) * (mRadio - mStroken));
			}
			// Labels fall every mScaleUnit units, which is every 20 ticks in each of the three
			// units: kg 1x20, pound 2.5x20 = 50, jin 2x20 = 40.
			if (mUnitNum % mScaleUnit == 0) {
				mScaleUnitX1 = (float) (mCenterX - Math.cos(angle) * (mRadio - mStroken - mUnitMargin));
				mScaleUnitY1 = (float) (mCenterY - Math.sin(angle) * (mRadio - mStroken - mUnitMargin));
				mScaleUnitX2 = (float) (mCenterX - Math.cos(angle) * (mRadio - mStroken - mUnitMargin - mUnitStroken));
				mScaleUnitY2 = (float) (mCenterY - Math.sin(angle) * (mRadio - mStroken - mUnitMargin - mUnitStroken));

				mTextWidth = mTextPaint.measureText(mUnitNum + "");
				// Text x is moved left by half its measured width and y down by half the font
				// bottom, to center the label on its point.
				mTextCenterX = (float) (mCenterX - Math.cos(angle) * (mRadio - mStroken - mUnitMargin - mUnitStroken - mTextMargin)) - mTextWidth / 2f;
				mTextCenterY = (float) (mCenterY - Math.sin(angle) * (mRadio - mStroken - mUnitMargin - mUnitStroken - mTextMargin) + mTextHeight / 2f);

				canvas.drawLine(mScaleUnitX1, mScaleUnitY1, mScaleUnitX2, mScaleUnitY2, mPaint);

				canvas.drawText(mUnitNum + "", mTextCenterX, mTextCenterY, mTextPaint);
			} else {
				// Unlabeled ticks get a dot midway across where a label's short line would be.
				mScaleUnitX1 = (float) (mCenterX - Math.cos(angle) * (mRadio - mStroken - (mUnitStroken / 2 + mUnitMargin)));
				mScaleUnitY1 = (float) (mCenterY - Math.sin(angle) * (mRadio - mStroken - (mUnitStroken / 2 + mUnitMargin)));
				canvas.drawCircle(mScaleUnitX1, mScaleUnitY1, mLittleCircleRadius, mPaint);
			}
		}
	}

	public void setUpOrDown(boolean isUp) {
		if (isUp) {
			mIvArrow.setBackgroundResource(R.drawable.arrow_up);
		} else {
			mIvArrow.setBackgroundResource(R.drawable.arrow_down);
		}
	}

	/**
	 * Stores the raw value and shows it converted; zero or negative shows "_ _". invalidate()
	 * schedules onDraw with the new tick count.
	 */
	public void setProgress(float progress) {
		mProgress = progress;
		mTransformProgress = progress * mUnitScale;
		if (mProgress > 0) {
			mTvWeight.setText(String.format(getContext().getString(R.string.weight_num_format), mTransformProgress));
		} else {
			mTvWeight.setText("_ _");
		}
		invalidate();
	}

	/**
	 * Updates only the text; unlike setProgress it does not redraw the gauge.
	 */
	public void setChange(float change) {
		mChange = change;
		if (change > 0) {
			mTvChange.setText(String.format(getContext().getString(R.string.weight_num_format), change * mUnitScale));
		} else {
			mTvChange.setText("_ _");
		}
	}

	/**
	 * Unknown unit codes get kg tick settings, but mUnit and mUnitScale still come from the raw
	 * code via UnitUtil. Re-running setProgress and setChange refreshes both texts with the new
	 * scale.
	 */
	public void setUnit(int unit) {
		switch (unit) {
		case 0:
			mTvUnit.setText(R.string.weight_unit_kg);
			mUnitSize = 1f;
			mScaleUnit = 20;
			break;
		case 1:
			mTvUnit.setText(R.string.weight_unit_pound);
			mUnitSize = 2.5f;
			mScaleUnit = 50;
			break;
		case 2:
			mTvUnit.setText(R.string.weight_unit_jin);
			mUnitSize = 2.0f;
			mScaleUnit = 40;
			break;
		default:
			mTvUnit.setText(R.string.weight_unit_kg);
			mUnitSize = 1f;
			mScaleUnit = 20;
			break;
		}
		mUnit = unit;
		mUnitScale = UnitUtil.getUnitScale(unit);
		setProgress(mProgress);
		setChange(mChange);
	}

	public void setTime(String time) {
		mTvTime.setText(time);
	}

	/**
	 * Clears both values to their "_ _" text and puts a placeholder into the time format.
	 */
	public void restState() {
		setProgress(0);
		setChange(0);
		mTvTime.setText(mContext.getString(R.string.weight_time_format, "--:--:--"));
	}

	/**
	 * Adds 0.5 before the int cast, so the result is rounded, not truncated; e.g. 15dp at density
	 * 2.75 gives 41.25 + 0.5, which becomes 41.
	 */
	public static int dip2px(Context paramContext, float paramFloat) {
		return (int) (0.5F + paramContext.getResources().getDisplayMetrics().density * paramFloat);
	}
}
