/*
 * Connects ChangeHealthPlanSportActivity's list field and target-text field to views in its
 * layout, and clears them again on unbind.
 */
package com.telrevio.healthy.activity.motify_target.health_plan;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telrevio.healthy.R;

public class ChangeHealthPlanSportActivity_ViewBinding implements Unbinder {
  private ChangeHealthPlanSportActivity target;

  @UiThread
  public ChangeHealthPlanSportActivity_ViewBinding(ChangeHealthPlanSportActivity target) {
    // The one-argument form searches the activity's whole window, starting from its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangeHealthPlanSportActivity_ViewBinding(ChangeHealthPlanSportActivity target,
      View source) {
    this.target = target;

    // Each lookup fails if the layout lacks the id or the view is of another type, rather than
    // leaving the field null.
    target.lvDatas = Utils.findRequiredViewAsType(source, R.id.lv_datas, "field 'lvDatas'", ListView.class);
    target.tvNeedSport = Utils.findRequiredViewAsType(source, R.id.tv_need_sport, "field 'tvNeedSport'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangeHealthPlanSportActivity target = this.target;
    // A second unbind throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvDatas = null;
    target.tvNeedSport = null;
  }
}
