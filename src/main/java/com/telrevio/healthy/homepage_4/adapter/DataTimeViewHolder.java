/*
 * Draws one cell of a seven-column grid of numbered circles. Each holder works out a square cell
 * size from the screen width and builds two layout parameter sets: a full one for checked cells
 * and one 10 pixels smaller for the rest. setData then picks between them, the background and the
 * text colour.
 */
package com.telrevio.healthy.homepage_4.adapter;

import android.content.Context;
import android.graphics.Color;
import androidx.annotation.LayoutRes;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lantano.DBaseRecyclerViewAdapter;
import com.lantano.DBaseRecyclerViewHolder;
import com.telrevio.healthy.R;
import com.telrevio.healthy.gps_4.utils.UIUtils;
import com.telrevio.healthy.homepage_4.entity.DataTime;
import com.telrevio.healthy.homepage_4.video.DensityUtil;

class DataTimeViewHolder extends DBaseRecyclerViewHolder<DataTime> {


    private LinearLayout.LayoutParams layoutParams, layoutParams1;
    private int screenWidth, item_width;

    private TextView tv_value;
    private Context mContext;


    public DataTimeViewHolder(View itemView, DBaseRecyclerViewAdapter<DataTime> dBaseRecyclerViewAdapter) {
        super(itemView, dBaseRecyclerViewAdapter);
    }

    public DataTimeViewHolder(ViewGroup parent, @LayoutRes int res, DBaseRecyclerViewAdapter<DataTime> dBaseRecyclerViewAdapter) {
        super(parent, res, dBaseRecyclerViewAdapter);
        tv_value = $(R.id.tv_value);

        mContext = itemView.getContext();
        screenWidth = UIUtils.getScreenWidth(mContext);

        if (item_width == 0 || layoutParams == null) {
            // seven items per row, each with 10dp margins
            item_width = (screenWidth - 12 * DensityUtil.dip2px(mContext, 10)) / 7;
            layoutParams = new LinearLayout.LayoutParams(item_width, item_width);
            layoutParams.leftMargin = DensityUtil.dip2px(mContext, 10);
            layoutParams.rightMargin = DensityUtil.dip2px(mContext, 10);
            // The 10 here is pixels, not dp, so unchecked circles are 10 pixels narrower and
            // shorter than checked ones.
            layoutParams1 = new LinearLayout.LayoutParams(item_width - 10, item_width - 10);
            layoutParams1.leftMargin = DensityUtil.dip2px(mContext, 10);
            layoutParams1.rightMargin = DensityUtil.dip2px(mContext, 10);

        }
    }

    @Override
    public void setData(DataTime data, int position) {

        // A value of 0 shows an empty cell with no circle.
        if (data.value == 0) {
            tv_value.setBackground(null);
            tv_value.setText("");
        } else {

            if (data.isCheck) {
                // Layout params, background and colour are set in both branches, so a reused cell
                // never keeps the previous item's look.
                tv_value.setLayoutParams(layoutParams);
                tv_value.setBackgroundResource(R.drawable.data_cricle2);
                tv_value.setTextColor(Color.WHITE);

            } else {
                tv_value.setLayoutParams(layoutParams1);
                tv_value.setBackgroundResource(R.drawable.data_cricle1);
                tv_value.setTextColor(Color.parseColor("#d5d5d5"));
            }
            tv_value.setText("" + data.value);
        }


    }
}
