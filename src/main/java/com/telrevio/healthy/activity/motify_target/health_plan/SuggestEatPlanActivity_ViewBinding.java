/*
 * Writes the activity's RecyclerView field from its layout and sets it back to null on unbind. The
 * one-argument constructor searches the window's decor view, so it must run after setContentView;
 * the lookup throws if the id is missing, and a second unbind throws because the target is already
 * cleared.
 */
package com.telrevio.healthy.activity.motify_target.health_plan;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telrevio.healthy.R;

public class SuggestEatPlanActivity_ViewBinding implements Unbinder {
  private SuggestEatPlanActivity target;

  @UiThread
  public SuggestEatPlanActivity_ViewBinding(SuggestEatPlanActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SuggestEatPlanActivity_ViewBinding(SuggestEatPlanActivity target, View source) {
    this.target = target;

    target.rcvEats = Utils.findRequiredViewAsType(source, R.id.rcv_eats, "field 'rcvEats'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SuggestEatPlanActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcvEats = null;
  }
}
