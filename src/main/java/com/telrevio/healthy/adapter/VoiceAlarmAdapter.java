/*
 * Binds each TB_Alarmstatue to a row with its time, its text and an on/off switch. Each switch
 * change goes to the OnToggleButtonClick passed to the constructor, tagged with the alarm's ac_Idx
 * rather than its list position. The alarm object is not changed here.
 */
package com.telrevio.healthy.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.telrevio.healthy.R;
import com.telrevio.healthy.SQLiteTable.TB_Alarmstatue;
import com.telrevio.healthy.widgets.ShSwitchView;

import java.util.List;
import java.util.Locale;

/**
 * The alarms set by voice: time, text and an on/off switch; a switch change reports the new state
 * with the alarm's index (ac_Idx).
 */
public class VoiceAlarmAdapter extends AbsListAdapter<TB_Alarmstatue> {

    /**
     * May be null; switch changes then go unreported.
     */
    private ScheduleAdapter.OnToggleButtonClick onToggleButtonClick;

    public VoiceAlarmAdapter(Context context, List<TB_Alarmstatue> list, ScheduleAdapter.OnToggleButtonClick onToggleButtonClick) {
        super(context, list);
        this.onToggleButtonClick = onToggleButtonClick;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_voice_alarm, parent, false);
        }
        // Final so the switch listener can report this alarm's index. Locale.ENGLISH keeps the
        // digits plain ASCII, and %02d pads each part, so hour 7 and minute 5 show as "07:05".
        final TB_Alarmstatue alarm = getItem(position);
        ((TextView) convertView.findViewById(R.id.alarm_time)).setText(
                String.format(Locale.ENGLISH, "%02d:%02d", alarm.getAc_Hour(), alarm.getAc_Minute()));
        ((TextView) convertView.findViewById(R.id.alarm_text)).setText(alarm.getAc_String());
        ShSwitchView open = (ShSwitchView) convertView.findViewById(R.id.alarm_open);
        // Only an open state of exactly 1 shows as on; any other value shows as off.
        open.setOnNoCallBack(alarm.getOpenState() == 1);
        // Replaced on each bind, so a recycled row's switch reports the alarm it shows now, not
        // the one it showed before.
        open.setOnSwitchStateChangeListener(new ShSwitchView.OnSwitchStateChangeListener() {
            @Override
            public void onSwitchStateChange(boolean isOn) {
                if (onToggleButtonClick != null) {
                    // The receiver gets the new state and ac_Idx; it must store the state itself,
                    // because the alarm row is left as it was.
                    onToggleButtonClick.onResult(isOn, alarm.getAc_Idx());
                }
            }
        });
        return convertView;
    }
}
