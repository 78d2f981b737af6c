/*
 * Alarm list screen: the shared schedule list set up with TYPE_ALARM.
 */
package com.telrevio.healthy.fragment;

public class AlarmFragment extends BaseScheduleFragment {

    @Override
    protected int getType() {
        return TYPE_ALARM;
    }
}
