/*
 * Shows two cyclic wheels for picking a lower and an upper heart-rate number, with a title and
 * cancel/confirm buttons that forward to one OnButtonClickListener. Construction runs init, which
 * inflates the layout, wires the listeners and calls initData; its prepareData fills both wheels
 * and scrolls them to the current values. When a fling ends on either wheel, the chosen text is
 * stored in both the curr and the result string for that side. Callers read the pick through
 * getStartData/getEndData or getCurrStartTime/getCurrEndTime. A value set through setCurrStartTime
 * or setCurrEndTime moves the wheel only when reload runs.
 */
package com.telrevio.healthy.widgets.dialog;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telrevio.healthy.R;
import com.telrevio.healthy.view.TosGallery;
import com.telrevio.healthy.view.WheelView;
import com.socks.library.KLog;

import java.util.ArrayList;

public class HeartWarmingPickerView extends LinearLayout implements TosGallery.OnEndFlingListener,View.OnClickListener {
	
	

	/**
	 * Index passed to OnButtonClickListener: onClick sends 0 for the cancel view and 1 for the
	 * confirm view.
	 */
	public static final int INDEX_CANCEL = 0;
	public static final int INDEX_CONFIRM = 1;
	private WheelView mStartView, mEndView;
	TypeSedentary type = TypeSedentary.HeartRate;
	private TextView mDatetimeTv;
	private TextView mCancel, mConfirm;
	/**
	 * These follow the curr values after init and after each fling, but
	 * setCurrStartTime/setCurrEndTime leave them unchanged until the next fling.
	 */
	private String resultStartTime,resultEndTime;
	/**
	 * Defaults that prepareData turns into wheel positions: "100" minus 40 selects item 60, and
	 * "120" minus 50 selects item 70. They must parse as integers.
	 */
	private String currStartTime = "100";
	private String currEndTime = "120";
	/**
	 * First value of the start wheel, which runs 40 to 190 (151 items); getMinNumber_1 does the
	 * same for the end wheel, which runs 50 to 200.
	 */
	private int minNumber = 40;
	private int getMinNumber_1 = 50;



	public enum TypeSedentary{
		HeartRate;
	}

	public interface OnButtonClickListener {
		void onButtonClick(View v, int index);
	}

	OnButtonClickListener mOnButtonClickListener;

	/**
	 * Clicks from any other view fall through without a callback, and a null listener is skipped.
	 */
	public void onClick(View v) {
		if (v == mCancel) {
			if (mOnButtonClickListener != null)
				mOnButtonClickListener.onButtonClick(v, INDEX_CANCEL);
		} else if (v == mConfirm) {
			if (mOnButtonClickListener != null)
				mOnButtonClickListener.onButtonClick(v, INDEX_CONFIRM);
		}
	};

	public void setOnButtonClickListener(OnButtonClickListener onButtonClickListener) {
		mOnButtonClickListener = onButtonClickListener;
	}

	public void setTitle(String text) {
		mDatetimeTv.setText(text);
	}

	/**
	 * Backing lists handed to the adapters. prepareData clears and refills them, so onEndFling
	 * indexes the same entries the wheel shows.
	 */
	ArrayList<TextInfo> mStart = new ArrayList<TextInfo>();
	ArrayList<TextInfo> mEnd = new ArrayList<TextInfo>();

	public HeartWarmingPickerView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public HeartWarmingPickerView(Context context) {
		super(context);
		init();
	}

	public void setType(TypeSedentary type) {
		// A null type falls back to HeartRate. The title is then updated for the type on the
		// existing layout.
		this.type = type == null ? TypeSedentary.HeartRate : type;
		if (this.type == TypeSedentary.HeartRate)
			mDatetimeTv.setText(R.string.setting_bracelet_heart_warning_7);
	}
	
	private void init() {

		// Field initializers, including type and the curr defaults, have already run, so the
		// result strings start as "100" and "120".
		setStartData(getCurrStartTime());
		setEndData(getCurrEndTime());

		// Inflating into this attaches the layout's views as children, and every findViewById
		// below depends on it.
		LayoutInflater.from(getContext()).inflate(R.layout.view_sedentary_time_picker, this);
		mDatetimeTv = (TextView) findViewById(R.id.picker_datetime_tv);
		mStartView = (WheelView) findViewById(R.id.picker_sedentary_start);
		mEndView = (WheelView) findViewById(R.id.picker_sendtary_end);
		mDatetimeTv.setText(R.string.setting_bracelet_heart_warning_7);
		mCancel = (TextView) findViewById(R.id.cancel);
		mConfirm = (TextView) findViewById(R.id.confirm);

		mCancel.setOnClickListener(this);
		mConfirm.setOnClickListener(this);

		mStartView.setOnEndFlingListener(this);
		mEndView.setOnEndFlingListener(this);


		// Cyclic scrolling lets the wheel wrap from the last value back to the first.
		mStartView.setScrollCycle(true);
		mEndView.setScrollCycle(true);


		mStartView.setUnselectedAlpha(0.3f);
		mEndView.setUnselectedAlpha(0.3f);


		switch (type) {
		case HeartRate:
			mDatetimeTv.setText(R.string.setting_bracelet_heart_warning_7);
			break;
		default:
			break;
		}

		// This must come last, because the adapters are set on the wheel views looked up above.
		initData();
	}

	private void initData() {
		mStartView.setAdapter(new WheelTextAdapter(getContext()));
		mEndView.setAdapter(new WheelTextAdapter(getContext()));
		prepareData();

	}

	@Override
	public void onEndFling(TosGallery v) {
		// The position indexes into the list of the wheel that stopped; views with other ids are
		// ignored.
		final int position = v.getSelectedItemPosition();
		
		switch (v.getId()) {
		case R.id.picker_sedentary_start:
			setCurrStartTime(mStart.get(position).mText);
			setStartData(getCurrStartTime());
			break;
			case R.id.picker_sendtary_end:
				setCurrEndTime(mEnd.get(position).mText);
				setEndData(getCurrEndTime());
				break;
			default:
				break;
		}
		
	}
	private void prepareData(){
		mStart.clear();
		mEnd.clear();
		// Value i becomes item i - minNumber, which is what lets the subtraction in the
		// setSelection calls below map a value back to its position.
		for(int i = minNumber;i<=190;i++){
			mStart.add(new TextInfo(i,i+"",true));
		}
		for(int i = getMinNumber_1;i <=200;i++){
			mEnd.add(new TextInfo(i,i+"",true));
		}

		((WheelTextAdapter)mStartView.getAdapter()).setData(mStart);
		((WheelTextAdapter)mEndView.getAdapter()).setData(mEnd);

		KLog.i("getCurrStartTime()"+getCurrStartTime());
		KLog.i("getCurrEndTime()"+getCurrEndTime());

		// A value outside 40..190 (or 50..200 for the end wheel) gives a position with no item.
		mStartView.setSelection(Integer.parseInt(getCurrStartTime()) - minNumber);
		mEndView.setSelection(Integer.parseInt(getCurrEndTime()) - getMinNumber_1);
	}
	public void setStartData(String currStartTime) {
		resultStartTime = currStartTime;
	}
	public void setEndData(String currEndTime) {
		resultEndTime = currEndTime;
	}
	public String getStartData() {
		return resultStartTime;
	}

	public String getEndData() {
		return resultEndTime;
	}

	public String getCurrStartTime() {
		return currStartTime;
	}

	public void setCurrStartTime(String currStartTime) {
		this.currStartTime = currStartTime;
	}

	public String getCurrEndTime() {
		return currEndTime;
	}

	public void setCurrEndTime(String currEndTime) {
		this.currEndTime = currEndTime;
	}

	/**
	 * Rebuilds both lists and reselects from the curr values, so call it after
	 * setCurrStartTime/setCurrEndTime to show them.
	 */
	public void reload(){
		prepareData();
	}

	protected class WheelTextAdapter extends BaseAdapter {
		ArrayList<TextInfo> mData = null;
		/**
		 * Item width. mHeight is 50 scaled by display density in the constructor, for example 100
		 * px at density 2.0.
		 */
		int mWidth = LayoutParams.MATCH_PARENT;
		int mHeight = 50;
		Context mContext = null;

		public WheelTextAdapter(Context c) {
			mContext = c;
			mHeight = (int)px2dip(c, mHeight);
		}

		public void setData(ArrayList<TextInfo> data) {
			mData = data;
			notifyDataSetChanged();
		}

		public void setItemSize(int width, int height) {
			this.mWidth = width;
			mHeight = (int) px2dip(mContext, height);
		}

		@Override
		public int getCount() {
			return mData != null ? mData.size() : 0;
		}

		/**
		 * Multiplies by display density, turning a density-independent size into pixels.
		 */
		private float px2dip(Context context, float val) {
			final float scale = context.getResources().getDisplayMetrics().density;
			return val * scale;
		}

		@Override
		public Object getItem(int position) {
			return null;
		}

		@Override
		public long getItemId(int position) {
			return 0;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			TextView text = null;
			// A new TextView gets a fixed size, centering and 20dp text. A recycled view keeps
			// those settings and only gets new text and color.
			if (convertView == null){
				convertView = (View) new TextView(mContext);
				convertView.setLayoutParams(new TosGallery.LayoutParams(mWidth, mHeight));
				text = (TextView) convertView;
				text.setGravity(Gravity.CENTER);
				text.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20);
				text.setTextColor(Color.BLACK);
			}

			if (text == null)
				text = (TextView) convertView;
			TextInfo info = mData.get(position);
			text.setText(info.mText);
			text.setTextColor(info.mColor);
			return convertView;
		}
	}

	/**
	 * One wheel row: mIndex holds the numeric value and mText its string. mColor is opaque black,
	 * and it is what getView applies.
	 */
	protected static class TextInfo {
		public int mIndex;
		public String mText;
		public boolean mIsSelected = false;
		public int mColor = 0xff000000;

		public TextInfo(int index, String text, boolean selected) {
			mIndex = index;
			mText = text;
			mIsSelected = selected;
			if (mIsSelected)
				mColor = 0xff000000;
		}
	}
}
