/*
 * Compound row that inflates the new_health_type layout into itself and exposes setters for its
 * label and its icon. Both text setters write to the same TextView, one from a string resource id
 * and one from a plain string.
 */
package com.telrevio.healthy.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telrevio.healthy.R;

public class NewSportTypeView extends LinearLayout {
	private View view;

	private TextView healthTypeTv;
	private ImageView healthTypeIcon;
	private ImageView deleteImg;
	public NewSportTypeView(Context context, AttributeSet attrs) {
		super(context, attrs);

		// Inflating with this as root attaches the layout's children here, so the lookups below
		// search this view's own tree.
		view = LayoutInflater.from(context).inflate(R.layout.new_health_type, this);
		healthTypeIcon = (ImageView) view.findViewById(R.id.new_health_type_icon);
		healthTypeTv = (TextView) view.findViewById(R.id.new_health_type_text);
	}
	
	public void setNameText(int name){
		healthTypeTv.setText(name);
	}
	
	public void setNumText(String num){
		healthTypeTv.setText(num);
	}
	
	public void setSportTypeIcon(int resid){
		healthTypeIcon.setBackgroundResource(resid);
	}

	public void SetSportTypeIcon(Drawable typeicon){
		healthTypeIcon.setBackground(typeicon);
	}
}
