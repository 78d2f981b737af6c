/*
 * Fills the six view fields of ConfigExceptionActivity from a view tree and later clears them. The
 * one-argument constructor searches the activity window's decor view, and the two-argument one
 * searches any given root. Each lookup is required and typed, so a missing or mismatched view
 * fails at bind time. unbind clears the stored target before it nulls the fields, so only the
 * first call succeeds.
 */
package com.telrevio.healthy.s2wifi;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telrevio.healthy.R;

public class ConfigExceptionActivity_ViewBinding implements Unbinder {
  private ConfigExceptionActivity target;

  @UiThread
  public ConfigExceptionActivity_ViewBinding(ConfigExceptionActivity target) {
    // Uses the decor view as the search root, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConfigExceptionActivity_ViewBinding(ConfigExceptionActivity target, View source) {
    this.target = target;

    target.tvAction = Utils.findRequiredViewAsType(source, R.id.tv_action, "field 'tvAction'", TextView.class);
    target.tvAction1 = Utils.findRequiredViewAsType(source, R.id.tv_action1, "field 'tvAction1'", TextView.class);
    target.tvAction2 = Utils.findRequiredViewAsType(source, R.id.tv_action2, "field 'tvAction2'", TextView.class);
    target.tvAction3 = Utils.findRequiredViewAsType(source, R.id.tv_action3, "field 'tvAction3'", TextView.class);
    target.tvAction4 = Utils.findRequiredViewAsType(source, R.id.tv_action4, "field 'tvAction4'", TextView.class);
    target.btAgin = Utils.findRequiredViewAsType(source, R.id.bt_agin, "field 'btAgin'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ConfigExceptionActivity target = this.target;
    // A null target means unbind has already run, and a second clear is refused with this
    // exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAction = null;
    target.tvAction1 = null;
    target.tvAction2 = null;
    target.tvAction3 = null;
    target.tvAction4 = null;
    target.btAgin = null;
  }
}
