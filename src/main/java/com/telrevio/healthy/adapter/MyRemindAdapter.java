/*
 * A ListView adapter that shows schedules and alarms as one list of four row types: a today
 * header, a schedule header, alarm rows and schedule rows. Each ScheduleViewModel supplies the row
 * type. Row data comes from the two TB lists: schedule rows use the list position directly as the
 * schedule index, while alarm rows subtract the schedule count. Header rows get their text only
 * when they are inflated. The Bluetooth connection state is read once, at construction.
 */
package com.telrevio.healthy.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.telrevio.healthy.R;
import com.telrevio.healthy.SQLiteTable.TB_Alarmstatue;
import com.telrevio.healthy.SQLiteTable.TB_schedulestatue;
import com.telrevio.healthy.moldel.adapter.ScheduleViewModel;
import com.telrevio.healthy.util.BluetoothUtil;
import com.telrevio.healthy.util.ScheduleUtil;
import com.telrevio.healthy.util.Utils;

import java.util.List;

public class MyRemindAdapter extends BaseAdapter {
	private String TAG = "MyRemindAdapter";
	private Context mContext;
	private List<ScheduleViewModel> mList;
	private LayoutInflater mInflater;

	private List<TB_schedulestatue> mListSchedule;
	private List<TB_Alarmstatue> mListAlarm;
	/**
	 * The connection state at construction time; it is not refreshed afterwards.
	 */
	private boolean toggleBtnEnable;

	public MyRemindAdapter(Context context, List<ScheduleViewModel> list,
			List<TB_schedulestatue> listSchedule,
			List<TB_Alarmstatue> listAlarm) {
		mContext = context;
		mInflater = LayoutInflater.from(context);
		mList = list;
		mListSchedule = listSchedule;
		mListAlarm = listAlarm;
		toggleBtnEnable = BluetoothUtil.isConnected();
	}

	@Override
	public int getCount() {
		return mList.size();
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public Object getItem(int position) {
		return mList != null ? mList.get(position) : null;
	}

	@Override
	public int getItemViewType(int position) {
		// The model's type chooses the row layout and must lie in 0 to 3 to fit getViewTypeCount.
		return mList != null ? mList.get(position).getType() : -1;
	}

	@Override
	public int getViewTypeCount() {
		// Four pools, one per row type, so a recycled view always matches the type of its new
		// position.
		return 4;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
        ScheduleViewModel model = mList.get(position);
		int type = model.getType();
		ViewHolderSchedule viewHolderSchedule = null;
		ViewHolderAlarm viewHolderAlarm = null;
		// The index into mListSchedule or mListAlarm for data rows; it stays 0 for headers.
		int curPosion = 0;
		if (convertView == null) {
			// 0: today header, 1: schedule header, 2: alarm, 3: schedule
			switch (type) {
			case 0:
				convertView = mInflater.inflate(
						R.layout.layout_schedule_listview_text, null);
				// Sets a 16dp offset, converted to pixels with dip2px, on the today header.
				convertView.setLeft(Utils.dip2px(mContext,16));
				((TextView)convertView.findViewById(R.id.textScheduleType)).setText(R.string.my_today);
				((TextView)convertView.findViewById(R.id.textScheduleType)).setTextColor(mContext.getResources().getColor(R.color.new_login_text_color_other));
				break;
			case 1:
				convertView = mInflater.inflate(
						R.layout.layout_schedule_listview_text, null);
				((TextView)convertView.findViewById(R.id.textScheduleType)).setText(R.string.schedule_record_schedule);
				// The schedule header's label is set but hidden.
				convertView.findViewById(R.id.textScheduleType).setVisibility(View.GONE);
				break;

			case 2:
				convertView = mInflater.inflate(
						R.layout.layout_schedul_item, null);
				viewHolderAlarm = new ViewHolderAlarm();
				viewHolderAlarm.textTime = (TextView) convertView
						.findViewById(R.id.textTime);
				viewHolderAlarm.textItem = (TextView) convertView
						.findViewById(R.id.textItem);
				viewHolderAlarm.textRemind = (TextView) convertView
						.findViewById(R.id.textRemind);
				// Alarm rows are indexed after the schedule count: with 3 schedules, position 5
				// reads alarm index 2.
				curPosion = position - mListSchedule.size();
				TB_Alarmstatue tempAlarmstatue = mListAlarm.get(curPosion);

				if (tempAlarmstatue != null) {
					int acIdx = tempAlarmstatue.getAc_Idx();
				}

				convertView.setTag(viewHolderAlarm);
				break;

			case 3:
				convertView = mInflater.inflate(
						R.layout.layout_schedul_item, null);
				viewHolderSchedule = new ViewHolderSchedule();
				viewHolderSchedule.textTime = (TextView) convertView
						.findViewById(R.id.textTime);
				viewHolderSchedule.textItem = (TextView) convertView
						.findViewById(R.id.textItem);
				viewHolderSchedule.textRemind = (TextView) convertView
						.findViewById(R.id.textRemind);
				// Schedule rows read mListSchedule at their raw position, so each schedule row's
				// position must equal its index in that list.
				curPosion = position;
				convertView.setTag(viewHolderSchedule);
				break;
			}

		} else {
			// Recycled views have the same type as this position, so the tag cast matches; header
			// rows keep the text set at inflation.
			if (type == 2) {
				curPosion = position - mListSchedule.size();
				viewHolderAlarm = (ViewHolderAlarm) convertView.getTag();

			} else if (type == 3) {
				curPosion = position;
				viewHolderSchedule = (ViewHolderSchedule) convertView.getTag();
			}
		}

		// 设置数据
		if (type == 3) {
			TB_schedulestatue schedulestatue = mListSchedule.get(curPosion);
			if (schedulestatue != null) {
				String strTime = ScheduleUtil.getStringTime(
						schedulestatue.getHour(),
						schedulestatue.getMinute());
				if (viewHolderSchedule != null) {
					viewHolderSchedule.textTime.setText(strTime);
					viewHolderSchedule.textItem.setText(schedulestatue.getText());
					viewHolderSchedule.textRemind.setText("日程");
				}
			}
		} else if (type == 2) {
			// Uses the same offset index as the inflation branch, so the alarm list must hold an
			// entry at that index.
			TB_Alarmstatue alarmstatue = mListAlarm.get(curPosion);
			if (alarmstatue != null) {
				String strTime = ScheduleUtil.getStringTime(
						alarmstatue.getAc_Hour(), alarmstatue.getAc_Minute());
				if (viewHolderAlarm != null) {
					viewHolderAlarm.textTime.setText(strTime);
					viewHolderAlarm.textItem.setText(alarmstatue.getAc_String());
					viewHolderAlarm.textRemind.setText("闹钟");
				}
			}
		}

		return convertView;
	}

	private class ViewHolderSchedule {
		private TextView textTime;
		private TextView textItem;
		private TextView textRemind;
	}

	private class ViewHolderAlarm {
		private TextView textTime;
		private TextView textItem;
		private TextView textRemind;
	}
}
