/*
 * Shows an icon, a label and a data value for a sleep summary, takes their first values from
 * sleep_view_resourse attributes and lets callers change or read the two texts later.
 */
package com.telrevio.healthy.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telrevio.healthy.R;

public class SleepBottomData extends LinearLayout {

    private int bgId;
    private String labelMessage,data;
    private TextView labelText,labelData;
    private ImageView iconBg;

    public SleepBottomData(Context context) {
        // Delegates with null attributes, so the icon and both texts start from the defaults
        // below.
        this(context, null);
    }

    public SleepBottomData(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.view_sleep_common_data, this);
        iconBg = (ImageView) findViewById(R.id.icon_src);
        labelText = (TextView) findViewById(R.id.label_sleep_text);
        labelData = (TextView) findViewById(R.id.data_text);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.sleep_view_resourse);
        // An absent icon attribute gives 0, which leaves the icon without a background.
        bgId =  typedArray.getResourceId(0,0);
        labelMessage = typedArray.getString(1);
        data = typedArray.getString(2);
        iconBg.setBackgroundResource(bgId);
        labelText.setText(labelMessage);
        labelData.setText(data);
        typedArray.recycle();
    }

    public void setLabelMessage(String text){
        labelText.setText(text);
    }
    public void setData(String data){
        labelData.setText(data);
    }

    public String getLabelMessge(){
        // Returns the text currently shown, whether it came from the attributes or from
        // setLabelMessage.
        return labelText.getText().toString();
    }
    public String getData(){
        return labelData.getText().toString();
    }


}
