/*
 * Binds two views of a LockScreenActivity from a root view into its fields and clears those fields
 * on unbind. There are no click listeners, so unbinding only resets references.
 */
package com.telrevio.healthy.gps_new.activity;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telrevio.healthy.R;
import com.telrevio.healthy.gps_new.view.ScreenMainLayout;

public class LockScreenActivity_ViewBinding implements Unbinder {
  private LockScreenActivity target;

  @UiThread
  public LockScreenActivity_ViewBinding(LockScreenActivity target) {
    // Searches from the decor view, so the layout must be set on the window before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LockScreenActivity_ViewBinding(LockScreenActivity target, View source) {
    this.target = target;

    target.screenMainLayout = Utils.findRequiredViewAsType(source, R.id.lock_main_layout, "field 'screenMainLayout'", ScreenMainLayout.class);
    target.lockBgLy = Utils.findRequiredViewAsType(source, R.id.lock_bg_ly, "field 'lockBgLy'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LockScreenActivity target = this.target;
    // Nulling target first makes a repeated unbind throw rather than silently succeed.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.screenMainLayout = null;
    target.lockBgLy = null;
  }
}
