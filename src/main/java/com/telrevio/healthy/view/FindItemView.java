/*
 * Builds a list row with a logo, title, description, a go icon, a divider and a reminder mark, all
 * found in an inflated RelativeLayout. The attribute constructor inflates the layout, looks up the
 * children and applies the title, description and logo from XML. The setters then change those
 * children afterwards.
 */
package com.telrevio.healthy.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telrevio.healthy.R;

public class FindItemView extends RelativeLayout {
    ImageView ivLogo;
    ImageView ivGo;
    TextView tvTitle;
    TextView tvDesc;
    TextView tvLine;
    private TextView point;
    String title;
    String desc;
    int imageSrc;
    /**
     * Only the attribute constructor inflates the layout and looks up the child views; this one
     * does neither.
     */
    public FindItemView(Context context) {
        super(context);
    }

    public FindItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.find_item_view,this);

        ivLogo = (ImageView) findViewById(R.id.iv_logo);
        ivGo = (ImageView) findViewById(R.id.iv_go);
        tvTitle = (TextView) findViewById(R.id.tv_title);
        tvDesc = (TextView) findViewById(R.id.tv_desc);
        tvLine = (TextView) findViewById(R.id.tv_line);
        point = (TextView)findViewById(R.id.textHasAddApplyfor);
        // Indices follow the find_item_resourse styleable order: title, description and logo
        // resource id. The logo id is 0 when the attribute is absent.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.find_item_resourse);
        title = a.getString(0);
        desc = a.getString(1);
        imageSrc = a.getResourceId(2, 0);

        tvTitle.setText(title);
        tvDesc.setText(desc);
        ivLogo.setImageResource(imageSrc);
        a.recycle();
    }

    public void setIvLogo(int resId){
        ivLogo.setImageResource(resId);
    }

    public void setTvTitle(String str){
        tvTitle.setText(str);
    }
    public void setTvDesc(String str){
        tvDesc.setText(str);
    }

    /**
     * Takes a View visibility constant such as VISIBLE, INVISIBLE or GONE and passes it to the
     * divider.
     */
    public void setLineVisibility(int line){
        tvLine.setVisibility(line);
    }

    /**
     * 设置是否提醒
     */
    public void setPointVisable(boolean flag){
        // The mark is hidden with INVISIBLE rather than GONE, so it keeps its space and the row
        // does not shift when it toggles.
        if(flag){
            point.setVisibility(VISIBLE);
        }else{
            point.setVisibility(INVISIBLE);

        }
    }
}
