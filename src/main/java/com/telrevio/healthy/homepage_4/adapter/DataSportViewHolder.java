/*
 * Fills one sport-record row with the type name, the calories rounded through
 * DoubleUtils.getDouble1, the activity value split into hours and minutes, and an icon picked from
 * the sport type. The three numeric labels share a font loaded through BaseUtils.getTTF.
 */
package com.telrevio.healthy.homepage_4.adapter;

import android.content.Context;
import androidx.annotation.LayoutRes;
import androidx.core.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lantano.DBaseRecyclerViewAdapter;
import com.lantano.DBaseRecyclerViewHolder;
import com.telrevio.healthy.R;
import com.telrevio.healthy.SQLiteTable.home.TB_Record_Sport;
import com.telrevio.healthy.gps_4.utils.DoubleUtils;
import com.telrevio.healthy.homepage_4.utils.BaseUtils;
import com.telrevio.healthy.util.Utils;

class DataSportViewHolder extends DBaseRecyclerViewHolder<TB_Record_Sport> {

    private TextView tv_time_h, tv_time_m, tv_power, tv_name;
    private ImageView iv_name_icon;
    private Context mContext;


    /**
     * Only calls the parent, so the view fields stay null; setData works only on holders built
     * with the layout-inflating constructor below.
     */
    public DataSportViewHolder(View itemView, DBaseRecyclerViewAdapter<TB_Record_Sport> dBaseRecyclerViewAdapter) {
        super(itemView, dBaseRecyclerViewAdapter);
    }

    public DataSportViewHolder(ViewGroup parent, @LayoutRes int res, DBaseRecyclerViewAdapter<TB_Record_Sport> dBaseRecyclerViewAdapter) {
        super(parent, res, dBaseRecyclerViewAdapter);
        tv_time_h = $(R.id.tv_time_h);
        tv_time_m = $(R.id.tv_time_m);
        tv_power = $(R.id.tv_power);
        tv_name = $(R.id.tv_name);
        iv_name_icon = $(R.id.iv_name_icon);

        // The context is kept for the font lookups here and for the icon drawable in setData.
        mContext = itemView.getContext();

        tv_time_h.setTypeface(BaseUtils.getTTF(mContext, "healthdata.TTF"));
        tv_time_m.setTypeface(BaseUtils.getTTF(mContext, "healthdata.TTF"));
        tv_power.setTypeface(BaseUtils.getTTF(mContext, "healthdata.TTF"));
    }

    @Override
    public void setData(TB_Record_Sport data, int position) {
        tv_name.setText(data.getType_name());
        // Prefixing an empty string turns the rounded calorie value into text.
        tv_power.setText("" + DoubleUtils.getDouble1(data.getCalorie()));
        // Zero activity shows 0 in both time fields. Otherwise the value is split by 60,
        // so 135 gives 2 and 15.
        if (data.getActivity() != 0) {
            int h = data.getActivity() / 60;
            int min = data.getActivity() % 60;
            tv_time_h.setText("" + h);
            tv_time_m.setText("" + min);
        } else {
            tv_time_h.setText("0");
            tv_time_m.setText("0");
        }

        // 1 means there is no icon for this sport type
        int sporyImgOrName = Utils.getSporyImgOrName(2, data.getSport_type());
        if (sporyImgOrName == 1) {
            // Clearing the image matters because a reused row may still show the previous sport's
            // icon.
            iv_name_icon.setImageDrawable(null);
        } else {
            // Any result other than 1 is used as a drawable resource id.
            iv_name_icon.setImageDrawable(ContextCompat.getDrawable(mContext, sporyImgOrName));
        }

    }
}
