/*
 * Looks up the activity's RecyclerView by id and assigns it to lvDeviceType. unbind nulls that
 * field and drops the activity, and any second call throws.
 */
package com.telrevio.healthy.activity.my;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telrevio.healthy.R;

public class DeviceList2Activity_ViewBinding implements Unbinder {
  private DeviceList2Activity target;

  @UiThread
  public DeviceList2Activity_ViewBinding(DeviceList2Activity target) {
    // Without an explicit root view, the search runs over the window's whole decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DeviceList2Activity_ViewBinding(DeviceList2Activity target, View source) {
    this.target = target;

    target.lvDeviceType = Utils.findRequiredViewAsType(source, R.id.lv_device_type, "field 'lvDeviceType'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DeviceList2Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvDeviceType = null;
  }
}
