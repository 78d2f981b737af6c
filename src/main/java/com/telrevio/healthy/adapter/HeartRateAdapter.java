/*
 * A ListView adapter that renders one row per day of heart-rate data. Each row shows the total
 * time as hours plus minutes, the day's calories, and up to five zone views. getView reuses rows
 * through a ViewHolder stored in the view tag, then fills the text and zone views from the item at
 * that position. The zone views are filled in order from the item's list of maps, each supplying
 * "min", "type" and "calorie".
 */
package com.telrevio.healthy.adapter;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.TextAppearanceSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.telrevio.healthy.R;
import com.telrevio.healthy.moldel.version_3.HeartRateData;
import com.telrevio.healthy.view.v3.HeartrateDataView;

import java.util.List;
import java.util.Map;

public class HeartRateAdapter extends AbsListAdapter<HeartRateData> {

    public HeartRateAdapter(Context context, List<HeartRateData> mList) {
        super(context, mList);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        // A new row looks up its views once and keeps them in the tag; a recycled row takes them
        // back from the tag.
        if(convertView == null){
            convertView = mInflater.inflate(R.layout.heart_rate_list_item, null);
            viewHolder = new ViewHolder();
            viewHolder.day_time = (TextView)convertView.findViewById(R.id.day_total_time);
            viewHolder.day_calories = (TextView)convertView.findViewById(R.id.day_total_calories);
            viewHolder.youyang = (HeartrateDataView) convertView.findViewById(R.id.heart_youyang);
            viewHolder.wuyang = (HeartrateDataView) convertView.findViewById(R.id.heart_wuyang);
            viewHolder.xingji = (HeartrateDataView) convertView.findViewById(R.id.heart_xingfei);
            viewHolder.zhifang = (HeartrateDataView) convertView.findViewById(R.id.heart_zhifang);
            viewHolder.xinglv = (HeartrateDataView) convertView.findViewById(R.id.heart_xinglv);
            convertView.setTag(viewHolder);
        }else{
            viewHolder = (ViewHolder)convertView.getTag();
        }

        // Splits the total by 60 into hours and leftover minutes; for a whole-number total of 135
        // this gives "2小时" and "15分钟".
        SpannableString sp = new SpannableString(getItem(position).getDayTotalTime() / 60 + "小时");
        // Styles the last two characters, the unit text, with style0; the numbers keep the
        // TextView's own appearance.
        sp.setSpan(new TextAppearanceSpan(mContext, R.style.style0), sp.length() -2, sp.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        SpannableString sp1 = new SpannableString(getItem(position).getDayTotalTime() % 60 + "分钟");
        sp1.setSpan(new TextAppearanceSpan(mContext, R.style.style0), sp1.length() -2, sp1.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Joins the two spanned parts so that both unit styles survive in one text.
        viewHolder.day_time.setText(TextUtils.concat(sp, sp1));
        viewHolder.day_calories.setText(getItem(position).getDayCalories());
        // Map i fills the i-th of the five zone views; entries past the fifth are ignored, and
        // views without a matching entry are left unchanged.
        for(int i=0;i<getItem(position).getList().size();i++){
            Map<String,String> map = getItem(position).getList().get(i);
            if(i == 0){
                viewHolder.youyang.setTotalMin(map.get("min"));
                viewHolder.youyang.setType(map.get("type"));
                viewHolder.youyang.setCalorie(map.get("calorie"));
            }else if(i == 1){
                viewHolder.wuyang.setTotalMin(map.get("min"));
                viewHolder.wuyang.setType(map.get("type"));
                viewHolder.wuyang.setCalorie(map.get("calorie"));
            }else if(i == 2){
                viewHolder.xingji.setTotalMin(map.get("min"));
                viewHolder.xingji.setType(map.get("type"));
                viewHolder.xingji.setCalorie(map.get("calorie"));
            }else if(i == 3){
                viewHolder.zhifang.setTotalMin(map.get("min"));
                viewHolder.zhifang.setType(map.get("type"));
                viewHolder.zhifang.setCalorie(map.get("calorie"));
            }else if(i == 4){
                viewHolder.xinglv.setTotalMin(map.get("min"));
                viewHolder.xinglv.setType(map.get("type"));
                viewHolder.xinglv.setCalorie(map.get("calorie"));
            }
        }
        return convertView;
    }


    /**
     * Caches the looked-up views of one row so that recycled rows skip findViewById.
     */
    class ViewHolder{
        private TextView day_time;
        private TextView day_calories;
        private HeartrateDataView youyang;
        private HeartrateDataView wuyang;
        private HeartrateDataView xingji;
        private HeartrateDataView zhifang;
        private HeartrateDataView xinglv;
    }
}
