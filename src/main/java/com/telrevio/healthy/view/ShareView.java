package com.telrevio.healthy.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telrevio.healthy.R;

/**
 * Value-and-unit text pair whose colors and sizes come from shareView_attrs.
 */
public class ShareView extends LinearLayout {

  private int unitshowColor;
  private int textshowColor;
  private float unitshowSize;
  private float textshowSize;
  private TextView textshow;
  private TextView unitshow;
  public ShareView(Context context) {
    super(context);
  }

  public ShareView(Context context, AttributeSet attrs) {
    super(context, attrs);
    LayoutInflater.from(context).inflate(R.layout.view_share, this);
    textshow = (TextView) findViewById(R.id.textshow);
    unitshow = (TextView) findViewById(R.id.unitshow);
    TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.shareView_attrs);
    // Attribute indices follow the styleable order: 0 text color, 1 text size, 2 unit size, 3 unit
    // color.
    textshowColor = typedArray.getColor(0, 0x990000FF);
    // When the attribute is absent, the fallback 18 goes to setTextSize unchanged.
    textshowSize = typedArray.getDimension(1, 18);
    unitshowColor = typedArray.getColor(3, 0x990000FF);
    unitshowSize = typedArray.getDimension(2, 18);
    textshow.setTextSize(textshowSize);
    textshow.setTextColor(textshowColor);

    unitshow.setTextSize(unitshowSize);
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
