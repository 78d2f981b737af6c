/*
 * Schedule list screen: the shared list set up with TYPE_SCHEDULE.
 */
package com.telrevio.healthy.fragment;

public class ScheduleFragment extends BaseScheduleFragment {

    @Override
    protected int getType() {
        return TYPE_SCHEDULE;
    }
}
