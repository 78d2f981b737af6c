/*
 * Connects WifiUserListActivity to its layout. The constructor finds the user list and the
 * add-user view, assigns them to the activity's fields and routes taps on the add view to the
 * activity's onClick through a debouncing listener. unbind undoes this and may run only once.
 */
package com.telrevio.healthy.s2wifi.datapage;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telrevio.healthy.R;

public class WifiUserListActivity_ViewBinding implements Unbinder {
  private WifiUserListActivity target;

  private View addUserWifiScaleView;

  @UiThread
  public WifiUserListActivity_ViewBinding(WifiUserListActivity target) {
    // Uses the window's decor view as the search root, so ids anywhere in the activity's window
    // resolve.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WifiUserListActivity_ViewBinding(final WifiUserListActivity target, View source) {
    this.target = target;

    View view;
    target.wifiScaleUserList = Utils.findRequiredViewAsType(source, R.id.wifi_scale_user_list, "field 'wifiScaleUserList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.add_user_wifi_scale, "field 'addUserWifiScale' and method 'onClick'");
    target.addUserWifiScale = Utils.castView(view, R.id.add_user_wifi_scale, "field 'addUserWifiScale'", TextView.class);
    // Kept here so that unbind can still remove the listener after the activity's fields are
    // cleared.
    addUserWifiScaleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WifiUserListActivity target = this.target;
    // A second call throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wifiScaleUserList = null;
    target.addUserWifiScale = null;

    addUserWifiScaleView.setOnClickListener(null);
    addUserWifiScaleView = null;
  }
}
