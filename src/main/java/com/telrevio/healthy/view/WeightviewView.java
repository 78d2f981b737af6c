/*
 * Lets the user pick a weight with two wheels: whole numbers from 30 to 120 and tenths from .0 to
 * .9, under a title. init inflates the layout once, wires the fling listener and adapters, then
 * prepareData fills both lists and moves each wheel to the value parsed from currWeight. When
 * either wheel stops, refreshWeight joins the two selected texts into currWeight and resultWeight,
 * which getResultWeight returns. setValue moves the wheels to a new string but does not update
 * resultWeight.
 */
package com.telrevio.healthy.view;

import android.content.Context;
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

import java.util.ArrayList;
import java.util.Locale;

public class WeightviewView extends LinearLayout implements TosGallery.OnEndFlingListener {
	private WheelView mPickerWhole;
	private WheelView mPickerDecimal;
	private TextView mTitleTV;
	private String resultWeight;
	/**
	 * Shared with the adapters and with refreshWeight, which reads them at each wheel's selected
	 * position.
	 */
	ArrayList<TextInfo> mWeight = new ArrayList<>();
	ArrayList<TextInfo> mWeightDecimal = new ArrayList<>();//小数点后

	private int minWeight = 30;
	/**
	 * Exclusive upper bound, so the whole-number list holds 30 to 120, 91 entries.
	 */
	private int maxWeight = 121;
	private int minWeightEnglish = 44;
	private int maxWeightEnglish = 450;

	private String currWeight = "50";

	TypeHeight type = TypeHeight.WEIGHT;

	public WeightviewView(Context context) {
		super(context);
		init();
	}
	public WeightviewView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	/**
	 * Calls init again; the layout is not inflated a second time, but the adapters and lists are
	 * rebuilt.
	 */
	public void setType(TypeHeight type) {
		this.type = (type == null) ? TypeHeight.WEIGHT : type;
		init();
	}

	public enum TypeHeight {
		HEGHT,
		WEIGHT
	}

	private void init() {

		// Copies currWeight into resultWeight before the wheels exist, so getResultWeight returns
		// "50" before any fling.
		setData(getCurrWeight());

		// The first call inflates the layout; later calls from setType find mPickerWhole already
		// set and reuse it.
		if (mPickerWhole == null) {
			LayoutInflater.from(getContext()).inflate(R.layout.view_weight_picker, this);
		}
		mPickerWhole = (WheelView) findViewById(R.id.picker_two);
		mPickerDecimal = (WheelView) findViewById(R.id.picker_decimal);
		mTitleTV = (TextView) findViewById(R.id.picker_title_tv);

		mPickerWhole.setOnEndFlingListener(this);
		mPickerWhole.setScrollCycle(true);
		mPickerWhole.setUnselectedAlpha(0.3f);

		mPickerDecimal.setOnEndFlingListener(this);
		mPickerDecimal.setScrollCycle(true);
		mPickerDecimal.setUnselectedAlpha(0.3f);

		// Only WEIGHT sets a title; HEGHT leaves the layout's own text.
		switch (type) {
		case WEIGHT:
			mTitleTV.setText(R.string.activity_personcenter_weight);
			break;
		default:
			break;

		}

		initData();
	}

	public void initData() {
		mPickerWhole.setAdapter(new WheelTextAdapter(getContext()));
		mPickerDecimal.setAdapter(new WheelTextAdapter(getContext()));

		prepareData();
	}

	/**
	 * A string that fails to parse leaves weight at 0. Selection is weight minus minWeight, e.g.
	 * 72.5 selects 42, the "72" entry, and (int)(725 % 10) selects ".5".
	 */
	private void prepareData() {
		float weight = 0;
		try {
			weight = Float.parseFloat(getCurrWeight());
		} catch (NumberFormatException e) {
			e.printStackTrace();
		}

		//整数部分
		mWeight.clear();
		for (int i = minWeight; i < maxWeight; i++) {
			mWeight.add(new TextInfo(i, String.format("%d", i), true));
		}
		((WheelTextAdapter) mPickerWhole.getAdapter()).setData(mWeight);
		mPickerWhole.setSelection((int) (weight - minWeight));

		//小数点，0～9
		mWeightDecimal.clear();
		for (int i = 0; i <= 9; i++) {
			// Locale.ENGLISH keeps the digits after the dot in ASCII form.
			mWeightDecimal.add(new TextInfo(i, String.format(Locale.ENGLISH, ".%d", i), true));
		}

		((WheelTextAdapter) mPickerDecimal.getAdapter()).setData(mWeightDecimal);
		mPickerDecimal.setSelection((int) (weight * 10 % 10));

	}

	public String getResultWeight() {
		return resultWeight;
	}

	@Override
	public void onEndFling(TosGallery v) {
		// Either wheel stopping reads both wheels, so the result always combines the two current
		// selections.
		switch (v.getId()) {
		case R.id.picker_two:
			refreshWeight();
			break;
		case R.id.picker_decimal:
			refreshWeight();
			break;
		default:
			break;
		}

	}

	private void refreshWeight() {
		int position = mPickerWhole.getSelectedItemPosition();
		int decimalPosition = mPickerDecimal.getSelectedItemPosition();
		// Joined with the decimal text, e.g. "72" + ".5" gives "72.5".
		String num = mWeight.get(position).mText.substring(0, mWeight.get(position).mText.length());
		String decimal = mWeightDecimal.get(decimalPosition).mText;

		setCurrWeight(num + decimal);
		setData(getCurrWeight());
	}

	/**
	 * Only stores the string into resultWeight, whatever the parameter name says.
	 */
	public void setData(String currheight) {
		resultWeight = currheight;
	}

	public String getCurrWeight() {
		return currWeight;
	}

	public void setCurrWeight(String currWeight) {
		this.currWeight = currWeight;
	}

	/**
	 * Same parse-and-select steps as prepareData, but resultWeight keeps its old value until the
	 * next fling.
	 */
	public void setValue(String weightStr) {
		this.currWeight = weightStr;
		float weight = 0;
		try {
			weight = Float.parseFloat(getCurrWeight());
		} catch (NumberFormatException e) {
			e.printStackTrace();
		}
		mPickerWhole.setSelection((int) (weight - minWeight));
		mPickerDecimal.setSelection((int) (weight * 10 % 10));
	}

	protected class WheelTextAdapter extends BaseAdapter {

		ArrayList<TextInfo> mData = null;
		int mWidth = -1;
		int mHeight = 50;
		Context mContext = null;

		public WheelTextAdapter(Context context) {

			mContext = context;
			// px2dip multiplies by density, so 50 becomes 150 at density 3.
			mHeight = (int) px2dip(context, mHeight);
		}

		public void setData(ArrayList<TextInfo> data) {
			mData = data;
			notifyDataSetChanged();
		}

		public void setItemSize(int width, int height) {
			mWidth = width;
			mHeight = (int) px2dip(mContext, height);
		}

		@Override
		public int getCount() {
			return mData != null ? mData.size() : 0;
		}

		private float px2dip(Context context, float val) {
			final float scale = context.getResources().getDisplayMetrics().density;
			return val * scale;
		}

		@Override
		public Object getItem(int position) {
			// The wheels read rows only through getView and mData, not through getItem or
			// getItemId.
			return null;
		}

		@Override
		public long getItemId(int position) {
			return 0;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			TextView textView = null;

			// A new TextView is styled only when none is recycled; text and color are set on every
			// call.
			if (convertView == null) {
				convertView = new TextView(mContext);
				convertView.setLayoutParams(new TosGallery.LayoutParams(mWidth, mHeight));
				textView = (TextView) convertView;
				textView.setGravity(Gravity.CENTER);
				textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20);
				textView.setTextColor(0xFF000000);
			}
			if (textView == null) {
				textView = (TextView) convertView;
			}

			TextInfo info = mData.get(position);

			textView.setText(info.mText);
			textView.setTextColor(info.mColor);

			return convertView;
		}
	}

	/**
	 * mColor ends up 0xFF000000 whether or not isSelected is true, since both the default and the
	 * branch use it.
	 */
	protected class TextInfo {
		public int mIndex;
		public String mText;
		public boolean mIsSelected = false;
		public int mColor = 0xFF000000;

		public TextInfo(int index, String text, boolean isSelected) {
			mIndex = index;
			mText = text;
			mIsSelected = isSelected;

			if (isSelected) {
				mColor = 0xFF000000;
			}
		}
	}
}
