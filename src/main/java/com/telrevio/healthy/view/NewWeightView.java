/*
 * Labeled value row. The two-argument constructor inflates view_weight_select into this layout and
 * caches its title, value and unit TextViews, which the setters and getters then write or read
 * directly. The getters return the text currently shown, as a String.
 */
package com.telrevio.healthy.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telrevio.healthy.R;

public class NewWeightView extends LinearLayout {
    private Context mContext;

    public NewWeightView(Context context) {
        super(context);
        mContext = context;
    }

    private TextView titleName;
    private TextView titleMessage;
    private TextView utilText;

    /**
     * This constructor is the one used when inflating from XML, and it is the only one that fills
     * the three TextView fields.
     */
    public NewWeightView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        LayoutInflater.from(context).inflate(R.layout.view_weight_select, this);
        titleName = (TextView) findViewById(R.id.common_title_tv);
        titleMessage = (TextView) findViewById(R.id.common_input_tv);
        utilText = (TextView) findViewById(R.id.common_util);
    }

    public void setLaberText(String name) {
        titleName.setText(name);
    }

    public void setMessageText(String message) {
        titleMessage.setText(message);
    }

    /**
     * Reads back the shown title, so it reflects the last setLaberText call or the layout's own
     * text.
     */
    public String getLaberText() {
        return titleName.getText().toString();
    }


    public String getMessageText() {
        return titleMessage.getText().toString();
    }

    public void setUtilText(String utils) {
        utilText.setText(utils);
    }

}
