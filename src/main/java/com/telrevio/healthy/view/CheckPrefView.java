/*
 * Builds a settings row with a left icon, a title, an optional description and a CheckBox, all
 * filled from pref_view XML attributes. The constructor reads the attributes, inflates the layout
 * and fills the children, then makes a click anywhere on the row toggle the CheckBox. Setters and
 * getters then work on the child views directly. The only state kept outside the views is the key
 * string.
 */
package com.telrevio.healthy.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telrevio.healthy.R;

/**
 * 自定义CheckBoxView
 */
public class CheckPrefView extends LinearLayout{
    /**
     * These fields only hold the XML attribute values until initView pushes them into the child
     * views. Afterwards the views are the source of truth, except for key.
     */
    private String title;
    private String description;
    private String key;
    private int iconSrcId;
    private boolean check;
    /** 条目标题*/
    private TextView itemTitleTv;
    /** 条目描述 */
    private TextView itemDescTv;
    /** 条目CheckBox*/
    private CheckBox itemCb;
    /** 条目左边图标 */
    private ImageView icon;
    public CheckPrefView(Context context) {
        this(context,null);
    }

    public CheckPrefView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Indices follow the pref_view styleable order: title, description, key, icon resource and
        // checked state. With no attribute given, the icon id is 0 and the box starts checked.
        TypedArray typedArr=context.obtainStyledAttributes(attrs,R.styleable.pref_view);
        title=typedArr.getString(0);
        description=typedArr.getString(1);
        key =typedArr.getString(2);
        iconSrcId =typedArr.getResourceId(3, 0);
        check=typedArr.getBoolean(4,true);
        // initView must run after the attributes are read, because it copies them into the views.
        // recycle comes last, once nothing reads typedArr any more.
        initView();
        initListener();
        typedArr.recycle();
    }

    private void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.view_check_pref,this);
        itemTitleTv= (TextView) findViewById(R.id.view_set_item_title_tv);
        itemDescTv= (TextView) findViewById(R.id.view_set_item_description_tv);
        itemCb= (CheckBox) findViewById(R.id.view_set_item_cb);
        icon= (ImageView) findViewById(R.id.common_check_pref);
        itemTitleTv.setText(title);
        icon.setImageResource(iconSrcId);
        itemCb.setChecked(check);
        // A null or empty description hides the second line with GONE, so the title row takes no
        // extra space.
        if(TextUtils.isEmpty(description)){
            itemDescTv.setVisibility(GONE);
        }else{
            itemDescTv.setVisibility(VISIBLE);
            itemDescTv.setText(description);
        }
    }
    private void initListener(){
        // Tapping anywhere on the row flips the CheckBox. That change also reaches any listener
        // passed to setOnCheckedChangeListener.
        this.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                itemCb.setChecked(!itemCb.isChecked());
            }
        });
    }
    /**
     * 动态设置标题
     */
    public void setTitle(String title) {
        itemTitleTv.setText(title);
    }

    /**
     * 动态设置标题
     */
    public void setTitle(int title) {
        itemTitleTv.setText(title);
    }

    /**
     * 获取标题
     */
    public String getTitle() {
        // The text is trimmed, so the returned title can differ from the string that was set.
        return itemTitleTv.getText().toString().trim();
    }
    /**
     * 动态设置描述
     */
    public void setDescription(String description) {
        // Visibility is not changed here, so a description that was hidden at inflation stays
        // hidden after this call.
        itemDescTv.setText(description);
    }
    /**
     * 动态设置描述
     */
    public void setDescription(int description) {
        itemDescTv.setText(description);
    }

    /**
     * 获取描述
     */
    public String getDescription() {
        return itemDescTv.getText().toString().trim();
    }
    /**
     * 设置左边图标
     * */
    public void setImageIconSrc(int srcId){
        icon.setImageResource(srcId);
    }
    /**
     * 设置Key
     * */
    public void setKey(String key){
        this.key=key;
    }
    /**
     * 获取Key
     * */
    public String getKey(){
        return key;
    }
    /**
     * 获取条目CB的状态
     * */
    public boolean isCheck(){
        return itemCb.isChecked();
    }
    /**
     * 设置条目CB的状态
     * */
    public void setChecked(boolean check){
        itemCb.setChecked(check);
    }
    /**
     * 设置条目CB的状态改变监听器
     * */
    public void setOnCheckedChangeListener(CompoundButton.OnCheckedChangeListener listener){
        itemCb.setOnCheckedChangeListener(listener);
    }

    /**
     * Disabling greys the title to rgb(123,123,123) and disables the CheckBox. The row itself is
     * disabled last, so its click listener stops toggling. Re-enabling sets the title to black,
     * whatever color the layout gave it.
     */
    @Override
    public void setEnabled(boolean isEnabled) {
        itemTitleTv.setEnabled(isEnabled);
        if(!isEnabled){//灰色
            itemTitleTv.setTextColor(Color.rgb(123, 123, 123));
        }else{
            itemTitleTv.setTextColor(Color.rgb(0,0, 0));
        }
        itemCb.setEnabled(isEnabled);
         super.setEnabled(isEnabled);
    }
}
