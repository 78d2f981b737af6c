/*
 * Selectable tag chip made of one text and one image, where setSelected switches both between a
 * highlighted and a plain look. Callers set the label with setText and may store an index with
 * setPosition to map a tapped chip back to their own list.
 */
package com.telrevio.healthy.activity.myrecord.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telrevio.healthy.R;

/**
 * 个人标签特殊loog加号
 */

public class LinearlaySelectView  extends RelativeLayout {
    private  TextView  linText;
    private  ImageView  linImage;
    int vdd ;
    /**
     * Turns true once setText has run and stays true.
     */
    boolean isture = false;
    private  int position;

    public LinearlaySelectView(Context context) {
        super(context);
        initView(context);
    }

    public LinearlaySelectView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }


    public LinearlaySelectView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context){
        // Inflating with this view as root attaches the layout's children here, so the
        // findViewById calls below only work after it.
        LayoutInflater.from(context).inflate(R.layout.record_selectlinlay,this);
        linText =(TextView) findViewById(R.id.record_lin_text);
        linImage =(ImageView) findViewById(R.id.record_lin_img);
    }


    public void setText(String msg){
        linText.setText(msg);
        vdd = linText.getMeasuredWidth();
        isture = true;
    }

    public void setPosition(int position){
        this.position =position;

    }

    public int getPosition(){
        return this.position;
    }


    /**
     * Besides the framework selected state, true gives green text, the pressed background and a
     * visible image; false gives grey text, the plain background and hides the image with
     * INVISIBLE, so it still takes its space and the chip keeps its width between states.
     */
    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        if(selected){
        linText.setTextColor(0xff2ec990);
        linText.setBackgroundResource(R.drawable.special_text_down);
        linImage.setVisibility(View.VISIBLE);
        }
        else {
            linText.setTextColor(0xff999999);
            linText.setBackgroundResource(R.drawable.special_text_up);
            linImage.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
