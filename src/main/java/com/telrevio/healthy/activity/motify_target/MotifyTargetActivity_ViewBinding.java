/*
 * Looks up the eight views that MotifyTargetActivity uses, assigns them to its package-visible
 * fields, and clears them again on unbind. Each lookup goes through ButterKnife's
 * findRequiredViewAsType, which throws an exception naming the field when the id is missing or the
 * view has another type. The binding holds the activity reference only until unbind.
 */
package com.telrevio.healthy.activity.motify_target;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import com.google.android.material.tabs.TabLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telrevio.healthy.R;
import com.telrevio.healthy.activity.motify_target.view.StatusViewLayout;
import com.telrevio.healthy.view.SelectImageInfoView;
import com.telrevio.healthy.view.WrapContentViewPager;

public class MotifyTargetActivity_ViewBinding implements Unbinder {
  private MotifyTargetActivity target;

  @UiThread
  public MotifyTargetActivity_ViewBinding(MotifyTargetActivity target) {
    // Uses the window's decor view as the root, so each id is searched for across the activity's
    // whole content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MotifyTargetActivity_ViewBinding(MotifyTargetActivity target, View source) {
    this.target = target;

    // The description string appears only in the error message if this required view cannot be
    // found.
    target.targetPlan = Utils.findRequiredViewAsType(source, R.id.target_plan, "field 'targetPlan'", SelectImageInfoView.class);
    target.loseWeightPlan = Utils.findRequiredViewAsType(source, R.id.lose_weight_plan, "field 'loseWeightPlan'", SelectImageInfoView.class);
    target.stepPlan = Utils.findRequiredViewAsType(source, R.id.step_plan, "field 'stepPlan'", SelectImageInfoView.class);
    target.tlTabs = Utils.findRequiredViewAsType(source, R.id.tl_tabs, "field 'tlTabs'", TabLayout.class);
    target.svlMain = Utils.findRequiredViewAsType(source, R.id.svl_main, "field 'svlMain'", StatusViewLayout.class);
    target.vpContent = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'vpContent'", WrapContentViewPager.class);
    target.ivBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'ivBg'", ImageView.class);
    target.tvOpenPlan = Utils.findRequiredViewAsType(source, R.id.tv_open_plan, "field 'tvOpenPlan'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MotifyTargetActivity target = this.target;
    // A second unbind throws, because the first one nulls the stored target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's view references, so the activity must not use them
    // after unbind.
    target.targetPlan = null;
    target.loseWeightPlan = null;
    target.stepPlan = null;
    target.tlTabs = null;
    target.svlMain = null;
    target.vpContent = null;
    target.ivBg = null;
    target.tvOpenPlan = null;
  }
}
