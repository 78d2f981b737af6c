/*
 * Tags a list row with an int view-type code, fixed at construction and read back through getType,
 * since no setter exists.
 */
package com.telrevio.healthy.moldel.adapter;

public class ScheduleViewModel {
    /**
     * Matches the four codes 0 to 3 declared below; keep it in step if a code is added or removed.
     */
    public static final int LISTVIEW_TYPE_COUNT = 4;


    public static final int LISTVIEW_TYPE_CALENDAR_TEXT_ALARM = 0;
    public static final int LISTVIEW_TYPE_CALENDAR_TEXT_SCHEDULE = 1;
    public static final int LISTVIEW_TYPE_CALENDAR_DATA_ALARM = 2;
    public static final int LISTVIEW_TYPE_CALENDAR_DATA_SCHEDULE = 3;
    /**
     * Lies outside the 0 to 3 range counted by LISTVIEW_TYPE_COUNT.
     */
    public static final int LISTVIEW_TYPE_NULL = -1;
    int type;
    public ScheduleViewModel(int type){
        this.type=type;
    }
    public int getType() {
        return type;
    }


}
