/*
 * Draws a sleep chart: a row of bars of given pixel widths, each coloured by its sleep stage, over
 * a time axis with a dot at each full hour between a start and an end time of day given in
 * minutes. setButtonTextAndWidth must supply widths, stage flags and labels before drawing.
 * setDataList supplies bar values, which become target fractions; the animator Runnable walks
 * percentList toward them a step at a time and redraws each frame. onDraw reads percentList,
 * barWidths and sleepFlag together by position. When start equals end, it draws a placeholder
 * axis, image and text instead of hour dots.
 */
package com.telrevio.healthy.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.view.WindowManager;

import com.telrevio.healthy.R;
import com.telrevio.healthy.moldel.SleepStatusFlag;
import com.telrevio.healthy.util.LogUtil;
import com.telrevio.healthy.util.Util;

import java.util.ArrayList;

public class SleepBarView extends View {
	
	/**
	 * Each onDraw pass appends one Loc per bar, and setDataList clears the list.
	 */
	private ArrayList<Loc> locs = new ArrayList<Loc>();
	/**
	 * Current fraction of each bar's height left empty above it, from 0 (full) to 1 (empty),
	 * animated toward targetPercentList.
	 */
	private ArrayList<Float> percentList;
	private ArrayList<String> bottomTextList;
	/**
	 * Pixel width of each bar, read by position; it must have at least as many entries as
	 * percentList, and so must sleepFlag.
	 */
	private ArrayList<Integer> barWidths;
	private boolean autoSetWidth = true;

	private int textSize ;
	private int textColor = Color.parseColor("#9B9A9B");
	private int backgroundColor = Color.parseColor("#F6F6F6");
	private int foregroundColor = Color.parseColor("#13A2D7");

	private Paint bgPaint = new Paint();
	private Paint fgPaint;
	private Rect rect;
	
	private int bottomTextHeight;
	private int bottomTextDescent;
	private int barWidth;
	
	private int topMargin = 0;
	
	private Paint textPaint;
	
	private ArrayList<SleepStatusFlag> sleepFlag;
	private ArrayList<Float> targetPercentList;
	private boolean flag;
	
	/**
	 * Field initializers run after the View super constructor, so getContext() already returns the
	 * context here.
	 */
	private final int MINI_BAR_WIDTH = Util.dip2px(getContext(), 18);
	private final int BAR_SIDE_MARGIN = Util.dip2px(getContext(), 5);
	private final int TEXT_TOP_MARGIN = Util.dip2px(getContext(), 5);
	private int startTime;
	private int endTime;
	
	/**
	 * Each frame moves every fraction 0.02 toward its target and snaps it once closer than 0.02. A
	 * bar going from empty (1) to full (0) takes about 50 frames, roughly one second at 20 ms
	 * each. The Runnable reposts itself only while something changed.
	 */
	private Runnable animator = new Runnable() {
		@Override
		public void run() {
			boolean needNewFrame = false;
			for (int i = 0; i < targetPercentList.size(); i++) {
				if (percentList.get(i) < targetPercentList.get(i)) {
					percentList.set(i, percentList.get(i) + 0.02f);
					needNewFrame = true;
				} else if (percentList.get(i) > targetPercentList.get(i)) {
					percentList.set(i, percentList.get(i) - 0.02f);
					needNewFrame = true;
				}
				if (Math.abs(targetPercentList.get(i) - percentList.get(i)) < 0.02f)
					percentList.set(i, targetPercentList.get(i));
			}
			if (needNewFrame)
				postDelayed(this, 20);
			invalidate();
		}
	};
	private int screenWidth;

	
	public SleepBarView(Context context) {
		this(context, null);
	}

	public SleepBarView(Context context, AttributeSet attrs) {
		super(context, attrs);
		bgPaint.setAntiAlias(true);
		bgPaint.setColor(backgroundColor);

		fgPaint = new Paint(bgPaint);
		fgPaint.setColor(foregroundColor);

		rect = new Rect();
		
		topMargin = 0;
		textSize = Util.sp2px(context, 12);
		barWidth = Util.dip2px(getContext(), 18);
		textPaint = new Paint();
		textPaint.setAntiAlias(true);
		textPaint.setColor(textColor);
		textPaint.setTextSize(textSize);
		textPaint.setTextAlign(Paint.Align.CENTER);

		percentList = new ArrayList<Float>();
		
		WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
		// Read once; onDraw lays out the axis line, the ticks and the last label against this
		// width, not the view's own width.
		screenWidth = wm.getDefaultDisplay().getWidth();
	}

	public void setButtonTextAndWidth(ArrayList<String> bottomStringList,ArrayList<Integer> widths,ArrayList<SleepStatusFlag> sleepFlag,int startTime,int endTime){
		bottomTextList = bottomStringList;
		barWidths = widths;
		this.sleepFlag = sleepFlag;
		this.startTime = startTime;
		this.endTime = endTime;
		Rect r = new Rect();
		bottomTextDescent = 0;
		// Keeps the tallest label height and largest bottom offset, so the bars and the axis line
		// end above the label row.
		for (String bottomString : bottomTextList) {
			textPaint.getTextBounds(bottomString, 0, bottomString.length(), r);
			//行高
			if (bottomTextHeight < r.height())
				bottomTextHeight = r.height();
			if(bottomTextDescent < Math.abs(r.bottom)){
				bottomTextDescent = Math.abs(r.bottom);
			}
		}
		setMinimumWidth(2);
		postInvalidate();
	}

	public void setDataList(ArrayList<Integer> list,int count){
		locs.clear();
		targetPercentList = new ArrayList<Float>();

		// Guards the division below; with a count of 0, each value gives 1 minus the value.
		if(count == 0){
			count = 1;
		}
		
		for (Integer integer : list) {
			// Example: value 3 of count 4 gives 0.25, so the bar starts a quarter of the way down
			// and fills the rest.
			targetPercentList.add((1.0f - ((float)integer / count)));
		}
		
		// Existing entries keep their current fractions, so new data animates from where the bars
		// are now. Added bars start at 1 (empty) and grow upward, and surplus entries are dropped
		// from the end.
		if (percentList.isEmpty() || percentList.size() < targetPercentList.size()) {
			int temp = targetPercentList.size() - percentList.size();
			for (int i = 0; i < temp; i++) {
				percentList.add(1f);
			}
		}else if (percentList.size() > targetPercentList.size()) {
			int temp = percentList.size() - targetPercentList.size();
			for (int i = 0; i < temp; i++) {
				percentList.remove(percentList.size() - 1);
			}
		}

		setMinimumWidth(0);
		// Removing before posting keeps a single animation loop running.
		removeCallbacks(animator);
		post(animator);
	}


	@Override
	@SuppressLint("DrawAllocation")
	protected void onDraw(Canvas canvas){
		int widthMore = 0;
		int index = 1;

		Paint kPaint = new Paint(bgPaint);
		kPaint.setStyle(Paint.Style.FILL);
		kPaint.setDither(true);
		kPaint.setStrokeWidth(2);
		kPaint.setColor(Color.parseColor("#2da8dc"));
		int duration;
		// Times are minutes from midnight; an end before the start means the period crosses
		// midnight. For example, 1380 (23:00) to 420 (07:00) gives 420 - 1380 + 1440 = 480.
		if (startTime <= endTime) {
			duration = endTime - startTime;
		}else{
			duration = endTime - startTime + 1440;
		}
		LogUtil.i("duration = " + duration);
		// With no period, it draws a placeholder axis with 11 evenly spaced dots, an image, fixed
		// edge labels and text instead of hour ticks.
		if (duration == 0) {
			canvas.drawLine(0,getHeight()-TEXT_TOP_MARGIN*4,screenWidth,getHeight()-TEXT_TOP_MARGIN*4,kPaint);
			for (int i = 1; i < 12; i++) {
				float x = (float) ((screenWidth - TEXT_TOP_MARGIN*4) * i) / 12;
				canvas.drawCircle(x, getHeight()-TEXT_TOP_MARGIN*4+4, 4, kPaint);
			}
			Bitmap bitmap = BitmapFactory.decodeResource(getResources(),
					R.drawable.no_sleep);
			canvas.drawBitmap(bitmap, TEXT_TOP_MARGIN*2, getHeight()/2, kPaint);
			canvas.drawText("22:00",BAR_SIDE_MARGIN * 3,getHeight(),textPaint);
			canvas.drawText("8:00",screenWidth - BAR_SIDE_MARGIN * 8,getHeight(),textPaint);
			kPaint.setTextSize(textSize);
	        canvas.drawText("无睡眠数据", getWidth()/2 - TEXT_TOP_MARGIN*6, getHeight()/2 - TEXT_TOP_MARGIN*5, kPaint);
		}else{
			canvas.drawLine(0,getHeight()-bottomTextHeight-TEXT_TOP_MARGIN,screenWidth,getHeight()-bottomTextHeight-TEXT_TOP_MARGIN,kPaint);
			LogUtil.i("screenWidth = " + screenWidth + "x=" + (screenWidth - TEXT_TOP_MARGIN*8));
			// one tick per full hour of the sleep period
			for (int j = 0; j * 60 + (startTime % 60 == 0 ? 0 : 60 - startTime % 60) <= duration; j++) {
				float x;
				// The first tick sits at the first full hour after the start: for a start of 1390
				// (23:10), the offsets are 50, 110, 170 and so on while within the duration.
				// Minutes map to x by the usable width (screen width less eight margins) divided
				// by the duration, shifted right by two margins.
				if (startTime % 60 == 0) {
					x = (float)(j * 60) * ((float)(screenWidth - TEXT_TOP_MARGIN*8) / (float)(duration));
				}else {
					x = (float)((60 - startTime % 60 + j * 60)) * ((float)(screenWidth - TEXT_TOP_MARGIN*8) / (float)(duration));
				}
				LogUtil.i("j = " + j + "x=" + x);
				canvas.drawCircle(TEXT_TOP_MARGIN*2 + x, getHeight()-bottomTextHeight-TEXT_TOP_MARGIN/2, 4, kPaint);
			}
		}
		
		for (float percent : percentList) {
			 // Each bar's left edge is two margins plus the widths of all earlier bars, so bar 3
			 // starts at two margins + width[0] + width[1].
			 widthMore = TEXT_TOP_MARGIN*2;
			for (int i = 0; i < index-1; i++) {
				widthMore +=barWidths.get(i);
			}
			LogUtil.i("widthMore" + widthMore);
			Loc loc = new Loc(widthMore,topMargin,widthMore+barWidths.get(index -1),getHeight() - bottomTextHeight-TEXT_TOP_MARGIN,sleepFlag.get(index -1).getTime(),sleepFlag.get(index -1).isDeepFlag(),sleepFlag.get(index -1).getStartTime());
			locs.add(loc);
			
			// The top is pushed down by the bar's empty fraction of the space between topMargin
			// and the axis line, and the bottom always sits on that line.
			rect.set(widthMore, topMargin + (int)(percent * (getHeight() - bottomTextHeight - TEXT_TOP_MARGIN - topMargin)), widthMore + barWidths.get(index -1), getHeight() - bottomTextHeight - TEXT_TOP_MARGIN);
			// Stage flags 1 and 2 each get their own colour; any other value takes the third
			// colour.
			if (sleepFlag.get(index-1).isDeepFlag() == 1) {
				fgPaint.setColor(Color.rgb(27, 88, 200));
				LogUtil.i("isDeepFlag");
			}else if (sleepFlag.get(index-1).isDeepFlag() == 2) {
				fgPaint.setColor(Color.rgb(80, 201, 223));
				LogUtil.i("isLightFlag");
			}else {
				 fgPaint.setColor(Color.rgb(14, 221, 3));
				LogUtil.i("清醒");
			}
			canvas.drawRect(rect, fgPaint);
			index ++;
		}
		index=1;
		if(bottomTextList != null && !bottomTextList.isEmpty()){
			// Only the first and last labels are drawn, pinned near the left and right screen
			// edges; the others only advance index.
			for (String bottomString : bottomTextList) {
				if (index == 1) {
					canvas.drawText(bottomString, BAR_SIDE_MARGIN * 3, getHeight() - bottomTextDescent, textPaint);
				}else if (index == bottomTextList.size()) {
					canvas.drawText(bottomString, screenWidth - BAR_SIDE_MARGIN * 8, getHeight() - bottomTextDescent, textPaint);
				}
					index++;
					LogUtil.i("i=" + index);
			}

		}
	}
	/**
	 * Screen rectangle of one drawn bar, with its value, stage flag and start time.
	 */
	class Loc {
		int left;
		int top;
		int right;
		int bottom;
		int data;
		int flag = 1;
		int startTime;

		public Loc(int left, int top, int right, int bottom,int data,int flag,int startTime) {
			this.left = left;
			this.top = top;
			this.right = right;
			this.bottom = bottom;
			this.data = data;
			this.flag = flag;
			this.startTime = startTime;
		}
	}
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		
		int mViewWidth = measureWidth(widthMeasureSpec);
		int mViewHeight = measureHeight(heightMeasureSpec);

		setMeasuredDimension(mViewWidth, mViewHeight);

	}
	private int measureWidth(int measureSpec) {
		int preferred = screenWidth;
		return getMeasurement(measureSpec, preferred);
	}

	private int measureHeight(int measureSpec) {
		// The preferred height is a raw 222 pixels and is not scaled by density.
		int preferred = 222;
		return getMeasurement(measureSpec, preferred);
	}

	/**
	 * EXACTLY takes the given size, AT_MOST the smaller of the preferred size and the limit, and
	 * any other mode the preferred size.
	 */
	private int getMeasurement(int measureSpec, int preferred) {
		int specSize = MeasureSpec.getSize(measureSpec);
		int measurement = 0;

		switch (MeasureSpec.getMode(measureSpec)) {
		case MeasureSpec.EXACTLY:
			measurement = specSize;
			break;
		case MeasureSpec.AT_MOST:
			measurement = Math.min(preferred, specSize);
			break;
		default:
			measurement = preferred;
			break;
		}

		return measurement;
	}

	public int getTextColor() {
		return textColor;
	}

	public void setTextColor(int textColor) {
		this.textColor = textColor;
		textPaint.setColor(textColor);
		invalidate();
	}

	public int getBackgroundColor() {
		return backgroundColor;
	}

	@Override
	public void setBackgroundColor(int backgroundColor) {
		this.backgroundColor = backgroundColor;
		bgPaint.setColor(backgroundColor);
	}

	public int getForegroundColor() {
		return foregroundColor;
	}
	
	public void setForegroundColor(boolean flag) {
		this.flag = flag;
	}
	
}
