/*
 * Settings row showing a title and a description, both taken from XML attributes and changeable
 * later by string or resource id. The constructor reads the attributes, initView inflates the
 * layout and fills the two TextViews, and the getters read back the shown text.
 */
package com.telrevio.healthy.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telrevio.healthy.R;

public class WeekrepeatView extends LinearLayout {
    private TextView itemTitleTv;
    private TextView itemDescTv;
    private String title;
    private String description;

    public WeekrepeatView(Context context) {
        // Delegates so that attribute reading and inflation always run.
        this(context, null);
    }

    public WeekrepeatView(Context context, AttributeSet attrs) {
        super(context, attrs);
        //获取XML中自定义属性
        TypedArray typedArr = context.obtainStyledAttributes(attrs, R.styleable.week_repeat_view);

        // Index 0 is the title and index 1 the description in the week_repeat_view styleable; both
        // are null when not set.
        title = typedArr.getString(0);
        description = typedArr.getString(1);

        initView();

        typedArr.recycle();
    }

    /**
     * 初始化布局
     */
    private void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.view_week_repeat, this);
        itemTitleTv = (TextView) findViewById(R.id.view_set_item_title_tv);
        itemDescTv = (TextView) findViewById(R.id.view_set_item_description_tv);
        itemTitleTv.setText(title);
        // The description is forced visible whatever the layout declares.
        itemDescTv.setVisibility(VISIBLE);
        itemDescTv.setText(description);

    }

    public void setTitle(String text) {
        itemTitleTv.setText(text);
    }

    public void setTitle(int resid) {
        itemTitleTv.setText(resid);
    }

    public String getTitle() {
        // Returns the shown text with surrounding whitespace trimmed, so it may differ from what
        // was passed to setTitle.
        return itemTitleTv.getText().toString().trim();
    }

    public void setDescription(String text) {
        itemDescTv.setText(text);
    }

    public void setDescription(int resid) {
        itemDescTv.setText(resid);
    }

    public String getDescription() {
        return itemDescTv.getText().toString().trim();
    }

}
