/*
 * Fills ScheduleActivity's four @BindView fields, among them a RecyclerView and a ZCalenderView,
 * from a root view, and nulls them again on unbind.
 */
package com.telrevio.healthy.activity.device;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telrevio.healthy.R;
import com.telrevio.healthy.view.Calendar.View.ZCalenderView;

public class ScheduleActivity_ViewBinding implements Unbinder {
  private ScheduleActivity target;

  @UiThread
  public ScheduleActivity_ViewBinding(ScheduleActivity target) {
    // Searches the window's decor view, so the content layout must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ScheduleActivity_ViewBinding(ScheduleActivity target, View source) {
    this.target = target;

    target.mLvSchedule = Utils.findRequiredViewAsType(source, R.id.lv_schedule, "field 'mLvSchedule'", RecyclerView.class);
    target.mCalendarView = Utils.findRequiredViewAsType(source, R.id.calendarView, "field 'mCalendarView'", ZCalenderView.class);
    target.mScroller = Utils.findRequiredViewAsType(source, R.id.scroller, "field 'mScroller'", ScrollView.class);
    target.mTvAdd = Utils.findRequiredViewAsType(source, R.id.tv_add, "field 'mTvAdd'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ScheduleActivity target = this.target;
    // Clearing target before the fields makes a repeated unbind throw instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLvSchedule = null;
    target.mCalendarView = null;
    target.mScroller = null;
    target.mTvAdd = null;
  }
}
