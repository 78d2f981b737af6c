/*
 * Fills a home-screen list where each row is a Map whose Integer "type" picks one of seven card
 * layouts, with values drawn from the row map, from UserConfig, or from fixed resource arguments.
 * getView reuses recycled rows through ViewHolder, so each branch of its switch sets the
 * visibility and text of the views it uses, and any view a branch leaves alone carries over from
 * the row's previous content. The step branch also uses two fields shared across all calls,
 * oldStep and sycTime, to keep a sync time that changes only when the displayed step text changes.
 * Several branches style the trailing suffix of the main value with a TextAppearanceSpan.
 */
package com.telrevio.healthy.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.TextAppearanceSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.TextView.BufferType;

import com.telrevio.healthy.R;
import com.telrevio.healthy.moldel.UserConfig;
import com.telrevio.healthy.util.LogUtil;
import com.telrevio.healthy.util.TimeUtil;
import com.telrevio.healthy.util.Utils;

import java.text.DecimalFormat;
import java.util.List;
import java.util.Map;

public class HomeListViewAdapter extends BaseAdapter {
	/**
	 * Stored by reference, and getCount reads its current size on every call, so the caller's
	 * later edits to this list are seen.
	 */
	private List<Map<String, Object>> list;
	private Context mContext;
	private LayoutInflater inflater;
	private DecimalFormat df = new DecimalFormat("0.00");
	private String oldStep = "";//计步同步时间控制
	/**
	 * Last sync-time label built in the step branch; it stays empty until the step text first
	 * differs from oldStep, so until then the step row shows an empty time.
	 */
	private String sycTime = "";

	public HomeListViewAdapter(Context c, List<Map<String, Object>> list) {
		mContext = c;
		this.list = list;
		oldStep = mContext.getString(R.string.step_number, "0");
	}

	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns the position itself, not the row map, so code that needs the row data must index
		// the list directly.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public boolean isEnabled(int position) {
		return true;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder;
		// A new row is inflated only when no recycled view is given; its child views are looked up
		// once and cached in a ViewHolder stored as the tag, which the else branch reads back.
		if (convertView == null) {
			inflater = LayoutInflater.from(parent.getContext());
			convertView = inflater.inflate(R.layout.home_page_listview_item,
					null);
			viewHolder = new ViewHolder();

			viewHolder.functionTypeIcon = (ImageView) convertView
					.findViewById(R.id.function_type_img);
			viewHolder.functionAddedIcon = (ImageView) convertView
					.findViewById(R.id.function_added_img);
			viewHolder.functionState = (TextView) convertView
					.findViewById(R.id.function_state);
			viewHolder.functionSpecifications = (TextView) convertView
					.findViewById(R.id.function_specifications);
			viewHolder.functionAdded = (TextView) convertView
					.findViewById(R.id.function_added);
			viewHolder.syc_time = (TextView) convertView
					.findViewById(R.id.syc_time);
			convertView.setTag(viewHolder);

		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}
		// Each row map must hold an Integer under "type"; a missing key fails on unboxing, and a
		// value outside 1 to 7 matches no case.
		int type = (Integer) list.get(position).get("type");
		Drawable img = null;
		Drawable addedImg = null;
		// Reset before the switch because a recycled row may still show it from a step row; only
		// case 2 turns it back on.
		viewHolder.functionAdded.setVisibility(View.GONE);
		switch (type) {
		case 1:// 目标设置
			LogUtil.i("进入目标设置");
			img = mContext.getResources().getDrawable(R.drawable.home_target);
			addedImg = mContext.getResources().getDrawable(R.drawable.targe_pic);
			viewHolder.functionAddedIcon.setImageDrawable(addedImg);
			viewHolder.functionAddedIcon.setVisibility(View.VISIBLE);
			// A total of 0 shows a zero kcal value plus the target_click_setting hint; any other
			// total shows that value and hides the hint.
			if (UserConfig.getInstance(mContext).getTotalCal() == 0) {

				SpannableString sp = new SpannableString(
						mContext.getString(R.string.kcal, 0.00));
				// Styles the last four characters of the formatted kcal text with style0; the text
				// must be at least four characters long, or setSpan throws on the negative start.
				sp.setSpan(new TextAppearanceSpan(mContext, R.style.style0),
						sp.length() - 4, sp.length(),
						Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
				viewHolder.functionState.setText(sp, BufferType.SPANNABLE);

				viewHolder.functionSpecifications.setVisibility(View.VISIBLE);
				viewHolder.functionSpecifications.setText(mContext
						.getString(R.string.target_click_setting));
			} else {
				SpannableString sp = new SpannableString(
						mContext.getString(R.string.kcal,
								UserConfig.getInstance(mContext).getTotalCal()));
				sp.setSpan(new TextAppearanceSpan(mContext, R.style.style0),
						sp.length() - 4, sp.length(),
						Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
				viewHolder.functionState.setText(sp, BufferType.SPANNABLE);
				viewHolder.functionSpecifications.setVisibility(View.GONE);

			}
			viewHolder.syc_time.setVisibility(View.GONE);
			break;
		case 2:// 运动
			LogUtil.i("进入运动界面");
			img = mContext.getResources().getDrawable(R.drawable.home_foot);

			addedImg = mContext.getResources().getDrawable(R.drawable.foot_pic);
			viewHolder.functionAddedIcon.setImageDrawable(addedImg);
			 viewHolder.syc_time.setVisibility(View.VISIBLE);
			viewHolder.functionAddedIcon.setVisibility(View.VISIBLE);
			// Null daily step, distance and calorie values from UserConfig are shown as "0"; only
			// the last character of the step text gets style0.
			SpannableString sp = new SpannableString(
					mContext.getString(R.string.step_number,UserConfig
							.getInstance(mContext).getDailyStep() == null ? "0"
							: UserConfig.getInstance(mContext).getDailyStep()));
			sp.setSpan(new TextAppearanceSpan(mContext, R.style.style0),
					sp.length() - 1, sp.length(),
					Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			viewHolder.functionState.setText(sp, BufferType.SPANNABLE);
			viewHolder.functionSpecifications.setVisibility(View.VISIBLE);
			viewHolder.functionSpecifications.setText(mContext.getString(
					R.string.distance_m,
					UserConfig.getInstance(mContext).getDailydistance() == null ? "0"
							: UserConfig.getInstance(mContext)
									.getDailydistance()));
			// Only this branch makes functionAdded visible, here carrying the daily calorie text.
			viewHolder.functionAdded.setVisibility(View.VISIBLE);
			viewHolder.functionAdded.setText(mContext.getString(
					R.string.kcal,
					UserConfig.getInstance(mContext).getDailycalory() == null ? "0"
							: UserConfig.getInstance(mContext).getDailycalory()));
			// A new sync time is stamped only when the displayed step text differs from the last
			// one rendered. oldStep starts as the zero-step text, so a null or "0" daily step
			// never stamps a time.
			if(!oldStep.equals(sp.toString())){
				LogUtil.i("sp==", sp.toString()+"--------oldStep="+oldStep);
				oldStep = sp.toString();
				sycTime = mContext.getString(R.string.sync_time,TimeUtil.getFormatedDataHM(System.currentTimeMillis()));
			}
			// Set on every step render, so the row keeps showing the time stamped at the most
			// recent change even when this call changed nothing.
			viewHolder.syc_time.setText(sycTime);
			break;
		case 3:// 体重
			// This local "#.#" format shadows the field, so the weight difference has at most one
			// decimal: "72.5" minus "70" prints "2.5", and "70" minus "70" prints "0".
			DecimalFormat df = new DecimalFormat("#.#");
			img = mContext.getResources().getDrawable(R.drawable.home_height);
			addedImg = mContext.getResources().getDrawable(
					R.drawable.weight_pic);
			String pre_weight = (String) list.get(position).get("weight");
			if (pre_weight == null) {
				pre_weight = "0";
			}
			// The span covers the last two characters, the "kg" suffix; for "72.5kg" (length 6) it
			// runs from index 4 to 6.
			SpannableString sp1 = new SpannableString(pre_weight + "kg");
			sp1.setSpan(new TextAppearanceSpan(mContext, R.style.style0),
					sp1.length() - 2, sp1.length(),
					Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			viewHolder.functionState.setText(sp1, BufferType.SPANNABLE);
			viewHolder.functionAddedIcon.setVisibility(View.VISIBLE);
			viewHolder.syc_time.setVisibility(View.VISIBLE);
			viewHolder.functionSpecifications.setVisibility(View.VISIBLE);
			viewHolder.functionAddedIcon.setImageDrawable(addedImg);

			// A missing target weight is treated as "0", so the difference shown then equals the
			// current weight.
			String target = (String) list.get(position).get("targetWeight");
			if (target == null) {
				target = "0";
			}

			viewHolder.syc_time.setText(mContext.getString(R.string.target_weight_number,target));

			String strweight = null;
			// If either string is not a number, the exception is only printed and strweight is
			// still null when passed to info_weight.
			try {
				strweight = df
						.format(Float.parseFloat(pre_weight)
								- Float.parseFloat(target));
			} catch (NumberFormatException e) {
				e.printStackTrace();
			}
			viewHolder.functionSpecifications.setText(mContext.getString(R.string.info_weight,strweight));
			break;
		case 4:// 营养
			img = mContext.getResources().getDrawable(
					R.drawable.home_nutrition);
			addedImg = mContext.getResources().getDrawable(
					R.drawable.nutrition_pic);
			// This branch reads nothing from the row map or UserConfig; both lines are formatted
			// from constant arguments.
			viewHolder.functionState.setText(mContext
					.getString(R.string.consumption_kcal, 1300));
			viewHolder.functionAddedIcon.setImageDrawable(addedImg);
			viewHolder.functionAddedIcon.setVisibility(View.VISIBLE);
			viewHolder.syc_time.setVisibility(View.GONE);
			viewHolder.functionSpecifications.setVisibility(View.VISIBLE);
			viewHolder.functionSpecifications.setText(mContext.getString(R.string.consumption_food, 10));
			break;
		case 5:// 睡眠
			img = mContext.getResources().getDrawable(R.drawable.home_sleep_nor);
			viewHolder.functionAddedIcon.setVisibility(View.GONE);
			viewHolder.syc_time.setVisibility(View.GONE);
			viewHolder.functionSpecifications.setVisibility(View.VISIBLE);
			// The score comes from Utils.getSleepScore on UserConfig's total and deep sleep
			// values, and the last character of the formatted text is styled.
			SpannableString sp1_sleep = new SpannableString(mContext.getString(R.string.sleep_integral, Utils.getSleepScore(UserConfig.getInstance(mContext).getTotalSleepTime(), UserConfig.getInstance(mContext).getDeepSleepTime())));
			sp1_sleep.setSpan(new TextAppearanceSpan(mContext, R.style.style0),
					sp1_sleep.length() - 1, sp1_sleep.length(),
					Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			viewHolder.functionState.setText(sp1_sleep, BufferType.SPANNABLE);
			// Both durations are divided by 60 and printed with two decimals, so a stored 450
			// becomes "7.50" and 90 becomes "1.50".
			viewHolder.functionSpecifications.setText(mContext.getString(R.string.sleep_total_time, String.format("%.2f", UserConfig.getInstance(mContext).getTotalSleepTime()/60f),String.format("%.2f", UserConfig.getInstance(mContext).getDeepSleepTime()/(float)60)));
			break;
		case 6:// 心率
			img = mContext.getResources().getDrawable(
					R.drawable.home_heart_nor);
			viewHolder.functionAddedIcon.setVisibility(View.GONE);
			viewHolder.syc_time.setVisibility(View.GONE);
			// Heart rate comes from the row map, not UserConfig, and defaults to "0"; the last
			// three characters of the formatted text get style0.
			String heartRate = (String) list.get(position).get("heartRate");
			if (heartRate == null) {
				heartRate = "0";
			}

			SpannableString sp1_hearrate = new SpannableString(mContext.getString(R.string.heartrate_unit, heartRate));
			sp1_hearrate.setSpan(new TextAppearanceSpan(mContext, R.style.style0),
					sp1_hearrate.length() - 3, sp1_hearrate.length(),
					Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			viewHolder.functionState.setText(sp1_hearrate, BufferType.SPANNABLE);
			// The text is set but the view is then hidden, so this row shows only the heart rate
			// value.
			viewHolder.functionSpecifications.setText(mContext.getString(R.string.normal_heart));
			viewHolder.functionSpecifications.setVisibility(View.GONE);
			break;
		case 7:// 日程
			img = mContext.getResources().getDrawable(R.drawable.home_richeng_nor);
			viewHolder.syc_time.setVisibility(View.GONE);
			viewHolder.functionSpecifications.setVisibility(View.VISIBLE);
			viewHolder.functionAddedIcon.setVisibility(View.GONE);
			
			// A row without "time" falls back to the richeng_push text.
			String text = (String) list.get(position).get("time");
			if (text != null) {
				viewHolder.functionState.setText(text);
			}else{
				viewHolder.functionState.setText(mContext.getString(R.string.richeng_push));
			}
			
			String mode = (String) list.get(position).get("mode");
			String cal = (String) list.get(position).get("cal");
			// Without "cal" the richeng_click_setting hint is shown; with it, mode "schedule"
			// shows cal as is and any other mode formats it into richeng_alerm_count, so mode must
			// be non-null whenever cal is present.
			if (cal == null) {
				viewHolder.functionSpecifications.setText(mContext.getString(R.string.richeng_click_setting));
			} else {
				if (mode.equals("schedule")) {
					viewHolder.functionSpecifications.setText(cal);
				} else {
					viewHolder.functionSpecifications.setText(mContext.getString(R.string.richeng_alerm_count, cal));
				}
			}
			break;
		}
		// Runs after the switch so every row replaces the recycled icon; when no case matched, img
		// is still null and the icon is cleared.
		viewHolder.functionTypeIcon.setImageDrawable(img);
		return convertView;
	}

	/**
	 * Caches the six child views found at inflation so recycled rows skip findViewById.
	 */
	class ViewHolder {
		private ImageView functionTypeIcon;
		private ImageView functionAddedIcon;
		private TextView functionState;
		private TextView functionSpecifications;
		private TextView functionAdded;
		private TextView syc_time;
	}
}
