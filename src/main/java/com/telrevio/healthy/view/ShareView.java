/*
 * Shows a value and its unit side by side, with the color and size of each text read from
 * shareView_attrs when the view is built; the setters only change the text.
 */
package com.telrevio.healthy.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telrevio.healthy.R;

public class ShareView extends LinearLayout {

  private int unitshowColor;
  private int textshowColor;
  private float unitshowSize;
  private float textshowSize;
  private TextView textshow;
  private TextView unitshow;
  public ShareView(Context context) {
    // Passes null attributes, so every style value falls back to its default below.
    this(context, null);
  }

  public ShareView(Context context, AttributeSet attrs) {
    super(context, attrs);
    LayoutInflater.from(context).inflate(R.layout.view_share, this);
    textshow = (TextView) findViewById(R.id.textshow);
    unitshow = (TextView) findViewById(R.id.unitshow);
    TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.shareView_attrs);
    // Indices are 0 value color, 1 value size, 2 unit size and 3 unit color; the default color has
    // alpha 0x99 over blue.
    textshowColor = typedArray.getColor(0, 0x990000FF);
    // When the attribute is absent, the fallback is 18 scaled pixels expressed in pixels.
    textshowSize = typedArray.getDimension(1, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 18, getResources().getDisplayMetrics()));
    unitshowColor = typedArray.getColor(3, 0x990000FF);
    unitshowSize = typedArray.getDimension(2, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 18, getResources().getDisplayMetrics()));
    // getDimension has already converted the size to pixels, so it is set in pixels to avoid
    // scaling it a second time.
    textshow.setTextSize(TypedValue.COMPLEX_UNIT_PX, textshowSize);
    textshow.setTextColor(textshowColor);

    unitshow.setTextSize(TypedValue.COMPLEX_UNIT_PX, unitshowSize);
    unitshow.setTextColor(unitshowColor);
    typedArray.recycle();
  }

  public void setTextShow(String value){
    textshow.setText(value);
  }

  public void setUnitShow(String value){
    unitshow.setText(value);
  }
}
