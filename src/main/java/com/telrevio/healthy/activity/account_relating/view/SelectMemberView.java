/*
 * Compound row view that inflates view_common_select_member into itself and keeps references to
 * its title, message, arrow, status and edit children. The initial label and message text come
 * from the button_resourse styleable attributes. Callers then change texts, status color, arrow
 * visibility, or switch the message text into an editable field.
 */
package com.telrevio.healthy.activity.account_relating.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telrevio.healthy.R;

public class SelectMemberView extends LinearLayout {

    private TextView titleName;
    private TextView titleMessage;
    private ImageView imgvRightArrows;
    private TextView statue;
    private EditText inputMsg;
    private String labelText;
    private String inputText;


    public SelectMemberView(Context context) {
        // With null attributes the styled lookups below return null strings, so the label and
        // message start without preset text.
        this(context, null);
    }

    public SelectMemberView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflating with this as the parent adds the layout's children to this LinearLayout, so
        // the findViewById calls below search that inflated content.
        LayoutInflater.from(context).inflate(R.layout.view_common_select_member, this);
        titleName= (TextView) findViewById(R.id.common_title_tv);
        titleMessage= (TextView) findViewById(R.id.common_input_tv);
        imgvRightArrows= (ImageView)findViewById(R.id.imgvRightArrows);
        statue= (TextView) findViewById(R.id.common_statue);
        inputMsg= (EditText) findViewById(R.id.edit_input_msg);

        // Indices 0 and 3 are positions within the button_resourse attribute array; the array is
        // recycled once both strings are read and applied.
        TypedArray ta=context.obtainStyledAttributes(attrs,R.styleable.button_resourse);
        labelText=ta.getString(0);
        inputText=ta.getString(3);
        titleName.setText(labelText);
        titleMessage.setText(inputText);
        ta.recycle();
    }
    public void setLaberText(String title){
        titleName.setText(title);
    }
    public void setMessageText(String message){
        titleMessage.setText(message);
    }
    public String getLaberText(){
        return titleName.getText().toString();
    }

    public String getMessageText(){
        return titleMessage.getText().toString();
    }
    public void setStatueText(String message){
        statue.setText(message);
    }

    /**
     * The argument is a color resource id that is resolved through the resources, not a packed
     * color value.
     */
    public void setStatueColor(int color){
        statue.setTextColor(getResources().getColor(color));
    }
    /**
     * Expects a View visibility constant such as View.VISIBLE or View.GONE.
     */
    public void setRightArrowsVisible(int bol){
        imgvRightArrows.setVisibility(bol);
    }
    /**
     * Shows the editable field in place of the message text; getMessageText still reads the hidden
     * TextView, so typed input must be read with getEditText.
     */
    public void setEditVisable() {
        inputMsg.setVisibility(View.VISIBLE);
        titleMessage.setVisibility(View.GONE);
    }
    public String getEditText(){
       return inputMsg.getText().toString();
    }
    public void setEditText(String message){
        inputMsg.setText(message);
    }

}
