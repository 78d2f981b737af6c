/*
 * Shows the current user's voice alarms in a list and lets the user add, edit, switch on, switch
 * off and delete them. Tapping add or a row opens EditScheduleActivity for a result, passing a
 * mode, an alarm index and today's date. When the editor returns, onActivityResult picks the
 * AlarmManager call from the result code, feeds it the values left in ScheduleUtil's static fields
 * and reloads the list. The switch in each row calls AlarmManager directly. Each of these calls is
 * keyed by UID, which is read once in onCreate.
 */
package com.telrevio.healthy.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.Toast;

import com.telrevio.healthy.R;
import com.telrevio.healthy.SQLiteTable.TB_Alarmstatue;
import com.telrevio.healthy.activity.common.BaseActivity;
import com.telrevio.healthy.adapter.ScheduleAdapter;
import com.telrevio.healthy.adapter.VoiceAlarmAdapter;
import com.telrevio.healthy.biz.V3_alarmData_biz.V3_alarmData_biz;
import com.telrevio.healthy.manager.AlarmManager;
import com.telrevio.healthy.moldel.UserConfig;
import com.telrevio.healthy.util.ScheduleUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class VoiceAlarmActivity extends BaseActivity {
	private Context mContext;

	/**
	 * Stays the empty string until onCreate fills it from UserConfig, and every AlarmManager and
	 * ScheduleUtil call here passes it.
	 */
	private String UID = "";
	
	private V3_alarmData_biz mV3_alarmData_biz;
	private VoiceAlarmAdapter mVoiceAlarmAdapter;
    private List<TB_Alarmstatue> mListTbAlarm;
    private ListView mListAlarm;
    private Button btnAddAlarm;
    
    private int selectedYear, selectedMonth, selectedDay;
    
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_voice_alarm);
		mContext = this;
	
		mV3_alarmData_biz = new V3_alarmData_biz(mContext);
		
		Calendar curCal = Calendar.getInstance();
		selectedYear = curCal.get(Calendar.YEAR);
		// Calendar.MONTH counts from 0, so January is stored as 1.
		selectedMonth = curCal.get(Calendar.MONTH) + 1;
		selectedDay = curCal.get(Calendar.DATE);
		
		// UID must be set before initView runs, because updateListView loads the alarms by it.
		UID = String.valueOf(UserConfig.getInstance(mContext).getNewUID());
		
		setTitleText(R.string.clock_title);
		setLeftBackTo();
		initView();
	
	}
	
	private void initView() {
		btnAddAlarm = (Button)findViewById(R.id.btnVoiceAlarmAdd);
		btnAddAlarm.setOnClickListener(mOnClickAddAlarm);
		
		mListAlarm = (ListView)findViewById(R.id.listVoiceAlarm);

        updateListView();
	}
	
	private View.OnClickListener mOnClickAddAlarm = new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
			// A result of -1 is treated as the list being full, and the toast tells the user that
			// six alarms already exist. Any other value is used as the index of the new alarm.
			int index = AlarmManager.isAddAlarm(UID);
			if(index == -1){
				Toast.makeText(mContext, "您已经设置了6个闹钟,不能再继续添加了，请先删除不需要的闹钟。", Toast.LENGTH_SHORT).show();
			}else{
				startEditScheduleActivity(EditScheduleActivity.SCHEDULE_EDIT_REQUEST_ALARM_ADD, index);
			}
		}
	};
	
	private void updateListView(){
		
		 mListTbAlarm = new ArrayList<TB_Alarmstatue>();
	     mListTbAlarm = ScheduleUtil.getAllAlarmData(UID);

	     // A new adapter is built on every reload, so list positions line up with mListTbAlarm,
	     // which the item click handler indexes into.
	     mVoiceAlarmAdapter = new VoiceAlarmAdapter(mContext, mListTbAlarm, mOnToggleButtonClick);
	     mListAlarm.setAdapter(mVoiceAlarmAdapter);
	     mListAlarm.setOnItemClickListener(mOnItemClickListenerScheduleList);
	     mVoiceAlarmAdapter.notifyDataSetChanged();
	     
	}

	private ScheduleAdapter.OnToggleButtonClick mOnToggleButtonClick = new ScheduleAdapter.OnToggleButtonClick() {
		
		@Override
		public void onResult(boolean isCheck, int id) {
			// The adapter reports the row's alarm id and its new state. The change is applied
			// through AlarmManager without reloading the list.
			if(isCheck){
				AlarmManager.openAlarm(mV3_alarmData_biz, UID, id);
			}else{
				AlarmManager.closeAlarm(mV3_alarmData_biz, UID, id);
			}
		}
	};
	
	private AdapterView.OnItemClickListener mOnItemClickListenerScheduleList = new AdapterView.OnItemClickListener() {

		@Override
		public void onItemClick(AdapterView<?> arg0, View arg1, int position, long arg3) {
			// The row position is mapped to the alarm's stored index. For example, if position 0
			// holds the alarm with index 3, the editor opens index 3.
			int index = mListTbAlarm.get(position).getAc_Idx();
			startEditScheduleActivity(EditScheduleActivity.SCHEDULE_EDIT_REQUEST_ALARM_EDIT, index);
		}
	};
	
	// 新建或编辑日程
  	private void startEditScheduleActivity(int requestMode, int id) {
  		// ishasdelete is always true here, and the request code 50 is not checked when the result
  		// comes back.
  		Intent intent = new Intent(mContext, EditScheduleActivity.class);

  		intent.putExtra("requestmode", requestMode);
  		intent.putExtra("ID", id);
  		intent.putExtra("ishasdelete", true);
  		intent.putExtra("calyear", selectedYear);
  		intent.putExtra("calmonth", selectedMonth);
  		intent.putExtra("calday", selectedDay);

  		startActivityForResult(intent, 50);
  	}

  	
  	// 新建、编辑、删除日程的回调
  	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		
  		// Only the result code selects the action. The changed alarm's fields are read from
  		// ScheduleUtil's static data fields rather than from data, so the editor must fill them
  		// before it finishes. Any other result code leaves the alarms and the list unchanged.
  		if(EditScheduleActivity.SCHEDULE_EDIT_RESULT_ALARM_SAVE_ADD == resultCode){
  			AlarmManager.addAlarm(mV3_alarmData_biz, UID, ScheduleUtil.dataID, ScheduleUtil.dataByteWeek, ScheduleUtil.dataHour, ScheduleUtil.dataMinute, ScheduleUtil.dataItem, ScheduleUtil.dataRemind);
  			updateListView();
  		}else if(EditScheduleActivity.SCHEDULE_EDIT_RESULT_ALARM_SAVE_EDIT == resultCode){
  			// Editing also passes dataIsOpen, so the alarm's on/off state is carried over; adding
  			// does not pass it.
  			AlarmManager.editAlarm(mV3_alarmData_biz, UID, ScheduleUtil.dataID, ScheduleUtil.dataByteWeek, ScheduleUtil.dataHour, ScheduleUtil.dataMinute, ScheduleUtil.dataItem, ScheduleUtil.dataRemind, ScheduleUtil.dataIsOpen);
  			updateListView();
  		}else if(EditScheduleActivity.SCHEDULE_EDIT_RESULT_ALARMSAVE_EDIT_DELETE == resultCode){
  			AlarmManager.deleteAlarm(mV3_alarmData_biz, UID, ScheduleUtil.dataID);
  			updateListView();
  		}
		
		super.onActivityResult(requestCode, resultCode, data);
	}
  	
}
