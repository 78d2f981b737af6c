/*
 * Declares an activity that adds nothing to what BaseActivity provides.
 */
package com.telrevio.healthy.activity;

import com.telrevio.healthy.activity.common.BaseActivity;

public class ScheduleActivity extends BaseActivity {
}
