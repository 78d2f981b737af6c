/*
 * Binds each HeartRateData to a row showing its start-to-end time, day calories and average heart
 * rate, plus up to four HeartrateItemView zones. The zones are filled in order from the item's
 * list of maps, each map giving "min", "type" and "calorie" values, and each index gets a fixed
 * color. Rows are recycled through a ViewHolder kept in the view's tag.
 */
package com.telrevio.healthy.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.telrevio.healthy.R;
import com.telrevio.healthy.moldel.version_3.HeartRateData;
import com.telrevio.healthy.util.TimeUtil;
import com.telrevio.healthy.view.HeartrateItemView;

import java.util.List;
import java.util.Map;

public class NewHeartRateAdapter extends AbsListAdapter<HeartRateData> {

	public NewHeartRateAdapter(Context context, List<HeartRateData> mList) {
		super(context, mList);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder;
		if (convertView == null) {
			// Inflated only when no recycled view is given; the child views are found once and
			// cached in the ViewHolder set as the tag.
			convertView = mInflater.inflate(R.layout.new_heart_rate_item, null);
			viewHolder = new ViewHolder();
			viewHolder.day_time = (TextView) convertView
					.findViewById(R.id.day_total_time);
			viewHolder.day_calories = (TextView) convertView
					.findViewById(R.id.day_total_calories);
			viewHolder.youyang = (HeartrateItemView) convertView
					.findViewById(R.id.heart_youyang);
			viewHolder.wuyang = (HeartrateItemView) convertView
					.findViewById(R.id.heart_wuyang);
			viewHolder.xingji = (HeartrateItemView) convertView
					.findViewById(R.id.heart_xingfei);
			viewHolder.zhifang = (HeartrateItemView) convertView
					.findViewById(R.id.heart_zhifang);

			//平均心率
			viewHolder.avgHeartRate = (TextView) convertView.findViewById(R.id.avg_heart_rate);
			
			
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}

		// Start and end times are each formatted with TimeUtil.getFormatedHM and joined with "~".
		viewHolder.day_time.setText(TimeUtil.getFormatedHM(getItem(
						position).getStartTime())
				+ "~"
				+ TimeUtil.getFormatedHM(getItem(
						position).getEndTime()));
		viewHolder.day_calories.setText(getItem(
				position).getDayCalories());
		
		viewHolder.avgHeartRate.setText(mContext.getResources().getString(R.string.heart_rate_avg, getItem(position).getAvgHearRate()));
		
		// Maps at indexes 0 to 3 fill youyang, wuyang, xingji and zhifang in that order, and
		// entries past index 3 are ignored; with fewer than four maps, the remaining zone views
		// keep what a recycled row last showed.
		for (int i = 0; i < getItem(position)
				.getList().size(); i++) {
			
			Map<String, String> map = getItem(position)
					.getList().get(i);
			if (i == 0) {
				viewHolder.youyang.setTotalMin(map
						.get("min"));
				viewHolder.youyang.setType(map
						.get("type"));
				viewHolder.youyang.setCalorie(map
						.get("calorie"));
				viewHolder.youyang.setColor(Color
						.parseColor("#67DF54"));
			} else if (i == 1) {
				viewHolder.wuyang.setTotalMin(map
						.get("min"));
				viewHolder.wuyang.setType(map
						.get("type"));
				viewHolder.wuyang.setCalorie(map
						.get("calorie"));
				viewHolder.wuyang.setColor(Color
						.parseColor("#F4EB00"));
			}else if (i == 2) {
				viewHolder.xingji.setTotalMin(map
						.get("min"));
				viewHolder.xingji.setType(map
						.get("type"));
				viewHolder.xingji.setCalorie(map
						.get("calorie"));
				viewHolder.xingji.setColor(Color
						.parseColor("#F2744F"));
			}else if (i == 3) {
				viewHolder.zhifang.setTotalMin(map
						.get("min"));
				viewHolder.zhifang.setType(map
						.get("type"));
				viewHolder.zhifang.setCalorie(map
						.get("calorie"));
				viewHolder.zhifang.setColor(Color
						.parseColor("#F89F3E"));
			}
		}
		return convertView;
	}

	/**
	 * Caches the views looked up at inflation so getView can rebind a recycled row directly.
	 */
	class ViewHolder {
		private TextView day_time;
		private TextView day_calories;
		private HeartrateItemView youyang;
		private HeartrateItemView wuyang;
		private HeartrateItemView xingji;
		private HeartrateItemView zhifang;
		private HeartrateItemView xinglv;
		private TextView avgHeartRate;
	}

}
