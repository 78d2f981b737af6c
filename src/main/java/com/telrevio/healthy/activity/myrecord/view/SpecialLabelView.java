/*
 * Titled group of selectable tag chips laid out in a wrapping flow. Each addLabelView call creates
 * a LinearlaySelectView, keeps it in the public selectView list and adds it to the FlowLayout, so
 * list index and flow order match when labels are added in order; getOneLabel and the exposed
 * FlowLayout let callers read or change the chips afterwards.
 */
package com.telrevio.healthy.activity.myrecord.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telrevio.healthy.R;
import com.taglib.FlowLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 个人标签特殊选择
 */

public class SpecialLabelView extends LinearLayout{
    private TextView mTextView;
    private FlowLayout mFlowLayout;
    private Context mContext;
    public List<LinearlaySelectView> selectView ;//自定义个人标签

    public SpecialLabelView(Context context) {
        super(context);
        initView(context);
    }

    public SpecialLabelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context){
        mContext = context;
        selectView = new ArrayList<>();
        LayoutInflater.from(context).inflate(R.layout.special_addfew,this);
        mTextView =(TextView)findViewById(R.id.addspeci_title);
        mFlowLayout =(FlowLayout)findViewById(R.id.special_flow);

    }

    public void setTitleView(String text){
        mTextView.setText(text);
    }

    /**
     * The view put into the flow is the one at list index count, so count should equal the number
     * of labels added before; the third label uses count 2. Margins are 5 px on the right and 2 px
     * below.
     */
    public void addLabelView(String text,int count,boolean isSelect){
        LinearlaySelectView child = new LinearlaySelectView(mContext );

        LinearLayout.LayoutParams params =new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
        params.setMargins(0,0,5,2);
        child.setLayoutParams(params);
        child.setText(text);
        child.setSelected(isSelect);
        selectView.add(child);
        mFlowLayout.addView(selectView.get(count));

    }

    /**
     * Throws IndexOutOfBoundsException for an index that has not been added yet.
     */
    public  LinearlaySelectView getOneLabel(int count){
        return selectView.get(count);
    }

    public FlowLayout getmFlowLayout(){
        return mFlowLayout;
    }


}
