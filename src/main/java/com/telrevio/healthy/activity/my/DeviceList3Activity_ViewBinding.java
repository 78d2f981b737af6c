/*
 * Lets ButterKnife connect DeviceList3Activity to its layout. Construction writes the found views
 * into the activity's fields, and unbind() sets them back to null and marks the binding as spent.
 */
package com.telrevio.healthy.activity.my;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.telrevio.healthy.R;

/**
 * Binds DeviceList3Activity's annotated fields (the type tabs and their pager) to views under the
 * given root. Every view is required.
 */
public class DeviceList3Activity_ViewBinding implements Unbinder {
  private DeviceList3Activity target;

  @UiThread
  public DeviceList3Activity_ViewBinding(DeviceList3Activity target) {
    // Roots the search at the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DeviceList3Activity_ViewBinding(DeviceList3Activity target, View source) {
    this.target = target;

    target.tabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabs'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DeviceList3Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so any later unbind() call throws at the check above.
    this.target = null;

    target.tabs = null;
    target.viewPager = null;
  }
}
