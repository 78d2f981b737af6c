/*
 * Binds the two views of a device-type list row into DeviceList2Activity.ViewHolder and clears
 * them again. The constructor looks each view up by id in the row and assigns it to the holder's
 * field. unbind nulls both fields and drops the holder.
 */
package com.telrevio.healthy.activity.my;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telrevio.healthy.R;

public class DeviceList2Activity$ViewHolder_ViewBinding implements Unbinder {
  private DeviceList2Activity.ViewHolder target;

  @UiThread
  public DeviceList2Activity$ViewHolder_ViewBinding(DeviceList2Activity.ViewHolder target,
      View source) {
    this.target = target;

    target.deviceTypeIcon = Utils.findRequiredViewAsType(source, R.id.device_type_icon, "field 'deviceTypeIcon'", ImageView.class);
    target.deviceTypeName = Utils.findRequiredViewAsType(source, R.id.device_type_name, "field 'deviceTypeName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DeviceList2Activity.ViewHolder target = this.target;
    // The first unbind sets target to null, so any later call fails here instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.deviceTypeIcon = null;
    target.deviceTypeName = null;
  }
}
