/*
 * Binds the two MyTextView fields of a RunPrepareActivity from a root view and clears them on
 * unbind. No listeners are attached, so unbinding only resets the references.
 */
package com.telrevio.healthy.gps_new.activity;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telrevio.healthy.R;
import com.telrevio.healthy.gps_new.view.MyTextView;

public class RunPrepareActivity_ViewBinding implements Unbinder {
  private RunPrepareActivity target;

  @UiThread
  public RunPrepareActivity_ViewBinding(RunPrepareActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RunPrepareActivity_ViewBinding(RunPrepareActivity target, View source) {
    this.target = target;

    // Throws if either id is missing from the root or is not a MyTextView.
    target.downTxt1 = Utils.findRequiredViewAsType(source, R.id.down_txt1, "field 'downTxt1'", MyTextView.class);
    target.downTxt2 = Utils.findRequiredViewAsType(source, R.id.down_txt2, "field 'downTxt2'", MyTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RunPrepareActivity target = this.target;
    // A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.downTxt1 = null;
    target.downTxt2 = null;
  }
}
