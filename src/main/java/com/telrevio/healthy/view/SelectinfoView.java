/*
 * Builds a settings-style row from R.layout.view_common_select: a label with an optional tip, a
 * message text, a hidden unit text, a right arrow, a red dot and an optional round avatar. Only
 * the constructor that takes attributes inflates the layout, looks up the child views and fills
 * label, tip, message and colors from button_resourse. The setters below change only text,
 * visibility or the avatar image, so they rely on an instance built through that constructor.
 */
package com.telrevio.healthy.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telrevio.healthy.R;
import com.telrevio.healthy.moldel.UserConfig;

import net.bravevel.app.util.ImageDisplayUtil;

public class SelectinfoView extends LinearLayout {

    private Context context;
    private TextView titleName, titleMessage, utilText, titleNameTip;
    private ImageView imgvRightArrows;
    private String labelText, inputText;
    private TextView point;
    private ImageView mIvAvatar;
    private LinearLayout selectItem;
    public SelectinfoView(Context context) {
        super(context);
        this.context = context;
    }

    public SelectinfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.view_common_select, this);
        mIvAvatar = (ImageView) findViewById(R.id.iv_avatar);
        titleName = (TextView) findViewById(R.id.common_title_tv);
        titleNameTip = (TextView) findViewById(R.id.common_title_tv_tip);
        utilText = (TextView) findViewById(R.id.common_util);
        titleMessage = (TextView) findViewById(R.id.common_input_tv);
        imgvRightArrows = (ImageView) findViewById(R.id.imgvRightArrows);
        point = (TextView) findViewById(R.id.red_dot_bg_one);
        selectItem = (LinearLayout) findViewById(R.id.select_item);
        // Attributes are read by index: 0 label, 1 tip, 2 tip color, 3 message and 6 label color.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.button_resourse);

        // The unit text starts hidden and only appears once setUnitShow is called.
        utilText.setVisibility(View.GONE);

        labelText = typedArray.getString(0);
        String labelTip = typedArray.getString(1);
        // A missing or empty tip attribute hides the tip view instead of leaving an empty gap.
        if(TextUtils.isEmpty(labelTip)){
            titleNameTip.setVisibility(View.GONE);
        }else{
            titleNameTip.setVisibility(View.VISIBLE);
            titleNameTip.setText(labelTip);
        }
        inputText = typedArray.getString(3);
        // -1 marks a color attribute that was not set, so only an explicit color replaces the
        // layout's own; as an int, -1 is also opaque white 0xFFFFFFFF, which is handled the same
        // way.
        int imageTextColor = typedArray.getColor(6, -1);
        if(imageTextColor != -1){
            titleName.setTextColor(imageTextColor);
        }

        int labelTipColor = typedArray.getColor(2, -1);
        if(labelTipColor != -1){
            titleNameTip.setTextColor(labelTipColor);
        }

        titleName.setText(labelText);
        titleMessage.setText(inputText);

        // The TypedArray is recycled only after its last index has been read.
        typedArray.recycle();
    }


    /*** 设置Label *@param text*/
    public void setLaberText(String text){
        titleName.setText(text);
    }
    public void setLaberText(Spanned text){
        titleName.setText(text);
    }
    /*** 设置信息 *@param text*/
    public void setMessageText(String text){
        titleMessage.setText(text);
    }

    /*** 获取Label文本内容 *@return*/
    public String getLaberText(){
        // toString drops any styling set through the Spanned overload and returns only the plain
        // characters.
        return titleName.getText().toString();
    }

    /*** 获取文本框的内容 *@return*/
    public String getMessageText() {
        return titleMessage.getText().toString();
    }

    /**
     * Expects a View visibility constant such as VISIBLE, INVISIBLE or GONE.
     */
    public void setRightArrowsVisible(int visible){
        imgvRightArrows.setVisibility(visible);
    }
    public void setDotVisible( boolean is){
        if(is) {
            point.setVisibility(VISIBLE);
        }else{
            point.setVisibility(GONE);
        }
    }

    public void setJainTouVisible(){
        // Hides the whole select_item container and gives the message text 10 pixels of right
        // padding.
        titleMessage.setPadding(0,0,10,0);
        selectItem.setVisibility(GONE);
    }

    public void setUnitShow(String show){
        utilText.setText(show);
        utilText.setVisibility(VISIBLE);
    }

    public void setImageUrl(String url){
        // A null or empty URL hides the avatar instead of loading an image.
        if(!TextUtils.isEmpty(url)){
            mIvAvatar.setVisibility(VISIBLE);
            ImageDisplayUtil.showCirCleView(getContext(), mIvAvatar, url);
        }else{
            mIvAvatar.setVisibility(GONE);
        }
    }

    public void setImageUrl(String url, boolean isMine){
        if(!TextUtils.isEmpty(url)){
            mIvAvatar.setVisibility(VISIBLE);
            if (isMine) {
                // For the user's own avatar, the last modified time kept by UserConfig is also
                // passed to the loader.
                ImageDisplayUtil.showCirCleView(getContext(), mIvAvatar, url, UserConfig.getInstance().getAvatarLastModifiTime());
            } else {
                ImageDisplayUtil.showCirCleView(getContext(), mIvAvatar, url);
            }
        }else{
            mIvAvatar.setVisibility(GONE);
        }
    }

    public void setImageBitmap(Bitmap bitmap){
        if(bitmap != null){
            mIvAvatar.setVisibility(VISIBLE);
            ImageDisplayUtil.showCirCleView(getContext(), mIvAvatar, bitmap);
        }else{
            mIvAvatar.setVisibility(GONE);
        }
    }
}
