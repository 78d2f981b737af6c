/*
 * Compound row for heart-rate details that inflates layout_view_heart into this LinearLayout,
 * fills a colored bar and three text views from XML attributes, and offers setters to change them
 * afterwards. The child views are looked up only in the two-argument constructor, so the setters
 * depend on an instance created through that constructor.
 */
package com.telrevio.healthy.view.v3;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telrevio.healthy.R;

/**
 * 说明：V3版 心率详情 竖条条 自定义
 **/
public class HeartrateDataView extends LinearLayout {
    private TextView lineColor;
    private TextView text_heart_min;
    private TextView text_heart_type;
    private TextView text_heart_calorie;
    private int color;
    private String min;
    private String calorie;
    private String type;

    public HeartrateDataView(Context context) {
        super(context);
    }

    public HeartrateDataView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        // 1 加载view
        LayoutInflater.from(context).inflate(R.layout.layout_view_heart, this);
        lineColor = (TextView) findViewById(R.id.line_heart);
        text_heart_min = (TextView) findViewById(R.id.heart_min);
        text_heart_type = (TextView) findViewById(R.id.heart_type);
        text_heart_calorie = (TextView) findViewById(R.id.heart_calorie);

        // 2 获取自定义属性
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.heartrate_view);
        // An unset color falls back to the gray resource; the unset string attributes below come
        // back null.
        color = typedArray.getColor(0, context.getResources().getColor(R.color.gray));
        min = typedArray.getString(1);
        type = typedArray.getString(2);
        calorie = typedArray.getString(3);
        // 3 将属性设置给内部控件
        lineColor.setBackgroundColor(color);
        text_heart_min.setText(min);
        text_heart_type.setText(type);
        text_heart_calorie.setText(calorie);

        // 4 回收typedArray
        typedArray.recycle();
    }

    /**
     * Takes a resolved ARGB color int, not a color resource id.
     */
    public void setbgCalor(int bgcolor) {
        lineColor.setBackgroundColor(bgcolor);
    }

    public void setTotalMin(String min) {
        text_heart_min.setText(min);
    }

    public void setType(String type) {
        text_heart_type.setText(type);
    }

    public void setCalorie(String calorie) {
        text_heart_calorie.setText(calorie);
    }
}
