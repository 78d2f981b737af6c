/*
 * Settings-style row with a title, status text, extra info text, icon, update marker, arrow and
 * dot. The two-argument constructor inflates view_common_image_select_family and caches those
 * children. It then seeds the title, status, icon and title color from the button_image_resourse
 * styled attributes. Afterwards, each setter changes a single child, and the display toggles
 * switch a child between VISIBLE and GONE.
 */
package com.telrevio.healthy.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telrevio.healthy.R;

public class SelectImageFamilyView extends LinearLayout {
    private Context context;
    private TextView titleImgName;
    private TextView titleImgMessage;
    private TextView messageInfo;
    private TextView dot;
    private ImageView lvAarrow;
    private String labelImgText;
    private String labelStatue;
    private int imageSrc;
    private ImageView imageIcon;
    private ImageView updateIcon;

    public SelectImageFamilyView(Context context) {
        super(context);
        this.context = context;
    }
    public SelectImageFamilyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.view_common_image_select_family, this);
        titleImgName = (TextView) findViewById(R.id.common_image_title_tv);
        titleImgMessage = (TextView) findViewById(R.id.common_image_input_tv);
        messageInfo = (TextView) findViewById(R.id.common_image_input_tv_info);
        imageIcon = (ImageView) findViewById(R.id.common_image_photo);
        updateIcon = (ImageView) findViewById(R.id.update_red_icon);
        lvAarrow = (ImageView) findViewById(R.id.arrow_image);
        dot = (TextView) findViewById(R.id.red_dot_bg);
        // Attribute indices 0 to 3 follow the order of the button_image_resourse styleable: title
        // text, status text, image resource and title color.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.button_image_resourse);
        labelImgText = a.getString(0);
        labelStatue = a.getString(1);
        // Without the attribute the id is 0, and setImageResource(0) leaves the icon with no
        // image.
        imageSrc = a.getResourceId(2,0);
        int color = a.getColor(3, -1);
        // -1 is the fallback for a missing color, so an attribute equal to -1 (opaque white) is
        // also treated as absent, and the layout's color stays.
        if (color != -1) {
            titleImgName.setTextColor(color);
        }
        titleImgName.setText(labelImgText);
        titleImgMessage.setText(labelStatue);
        imageIcon.setImageResource(imageSrc);
        // Recycling returns the TypedArray to the system, so it must not be read after this.
        a.recycle();
    }
    public void setLaberImageText(String name) {
        titleImgName.setText(name);
    }
    /**
     * Returns the title read from XML, not the shown text, so it does not follow
     * setLaberImageText.
     */
    public String getTitleImgName() {
        return labelImgText;
    }

    public void setMessageImageText(String message) {
        titleImgMessage.setText(message);
    }
    public String getTitleImgMessage() {
        return titleImgMessage.getText().toString();
    }
    public void setMessageImageText(int name) {
        titleImgMessage.setText(name);
    }

    public void setMessageImageTextInfo(String message) {
        // The info line is made visible on first use, and nothing in this class hides it again.
        messageInfo.setVisibility(View.VISIBLE);
        messageInfo.setText(message);
    }
    public void setImageSrc(int imagesrc) {
        imageIcon.setImageResource(imagesrc);
    }

    public void setUpdateIconDisply(boolean display){
        if(display){
            updateIcon.setVisibility(View.VISIBLE);
        }else{
            updateIcon.setVisibility(View.GONE);
        }
    }
    public void setAarrowDisply(boolean display){
        if(display){
            lvAarrow.setVisibility(View.VISIBLE);
        }else{
            lvAarrow.setVisibility(View.GONE);
        }
    }
    public void setDotVisible(boolean visible){
        if(visible){
            dot.setVisibility(VISIBLE);
        }else{
            dot.setVisibility(GONE);
        }
    }
}
