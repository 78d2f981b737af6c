/*
 * Compares an old and a new list of mixed alarm and schedule items so that RecyclerView's DiffUtil
 * can work out which rows moved, changed or stayed the same. A null list counts as empty. Two
 * items are the same entry when their item types match and their keys match: Ac_Idx for alarms, id
 * for schedules. Their contents are equal when every shown field compares equal. Items of any
 * other type never match, so DiffUtil treats them as a removal plus an insertion.
 */
package com.telrevio.healthy.activity.device;

import androidx.recyclerview.widget.DiffUtil;
import android.text.TextUtils;

import com.telrevio.healthy.SQLiteTable.TB_Alarmstatue;
import com.telrevio.healthy.SQLiteTable.TB_schedulestatue;
import com.telrevio.healthy.moldel.ScheduleType;

import java.util.List;

public class ScheduleDiffCallback extends DiffUtil.Callback {
    private List<ScheduleType> mScheduleListOld;
    private List<ScheduleType> mScheduleListNew;
    public ScheduleDiffCallback(List<ScheduleType> scheduleListOld, List<ScheduleType> scheduleListNew
    ) {
        this.mScheduleListOld = scheduleListOld;
        this.mScheduleListNew = scheduleListNew;
    }
    @Override
    public int getOldListSize() {
        return getListSize(mScheduleListOld);
    }
    /**
     * Turns a null list into size 0, so DiffUtil sees an empty list and never calls get on it.
     */
    private int getListSize(List list) {
        return list == null ? 0 : list.size();
    }
    @Override
    public int getNewListSize() {
        return getListSize(mScheduleListNew);
    }
    @Override
    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        // Starts false, so a type mismatch or an unknown type reports a different item.
        boolean result = false;
        ScheduleType old = mScheduleListOld.get(oldItemPosition);
        ScheduleType aNew = mScheduleListNew.get(newItemPosition);
        if (old.getItemType() == aNew.getItemType()) {
            // item type 1 is an alarm, 0 a schedule
            if (old.getItemType() == ScheduleType.TYPE_ALARM) {
                // These casts rely on getItemType agreeing with the item's concrete class.
                result = ((TB_Alarmstatue) old).getAc_Idx() == ((TB_Alarmstatue) aNew).getAc_Idx();
            } else if (old.getItemType() == ScheduleType.TYPE_SCHEDULE) {
                result = ((TB_schedulestatue) old).getId() == ((TB_schedulestatue) aNew).getId();
            }
        }
        return result;
    }
    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        // Only called after areItemsTheSame returned true, but the type check is repeated so the
        // casts below still match the class.
        boolean result = false;
        ScheduleType old = mScheduleListOld.get(oldItemPosition);
        ScheduleType aNew = mScheduleListNew.get(newItemPosition);
        if (old.getItemType() == aNew.getItemType()) {
            if (old.getItemType() == ScheduleType.TYPE_ALARM) {
                result = checkAlarmSame((TB_Alarmstatue) old, (TB_Alarmstatue) aNew);
            } else if (old.getItemType() == ScheduleType.TYPE_SCHEDULE) {
                result = checkScheduleSame((TB_schedulestatue) old, (TB_schedulestatue) aNew);
            }
        }
        return result;
    }
    private boolean checkScheduleSame(TB_schedulestatue old, TB_schedulestatue aNew) {
        // Any differing field gives false and DiffUtil rebinds the row. For example, the same id
        // with the minute changed from 30 to 31 compares unequal. TextUtils.equals treats two null
        // strings as equal.
        boolean result = (old.getYear() == aNew.getYear() && old.getMonth() == aNew.getMonth()
                && old.getDay() == aNew.getDay() && old.getHour() == aNew.getHour()
                && old.getMinute() == aNew.getMinute()
                && TextUtils.equals(old.getText(), aNew.getText())
                && TextUtils.equals(old.getRemind(), aNew.getRemind()));
        return result;
    }
    private boolean checkAlarmSame(TB_Alarmstatue old, TB_Alarmstatue aNew) {
        // Unlike schedules, alarms also compare the open state and Ac_Conf, so toggling an alarm
        // on or off counts as a content change.
        boolean result = old.getOpenState() == aNew.getOpenState() && old.getAc_Conf() == aNew.getAc_Conf()
                && old.getAc_Hour() == aNew.getAc_Hour() && old.getAc_Minute() == aNew.getAc_Minute()
                && TextUtils.equals(old.getAc_String(), aNew.getAc_String())
                && TextUtils.equals(old.getRemind(), aNew.getRemind());
        return result;
    }
}
