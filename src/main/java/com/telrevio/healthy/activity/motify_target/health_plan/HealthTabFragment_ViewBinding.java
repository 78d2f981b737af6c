/*
 * Connects HealthTabFragment to its inflated layout by looking up each view by id and writing it
 * into the matching fragment field; unbind clears the same fields again. Each findRequired lookup
 * throws with the field name in its message if the id is missing from the layout or the view has
 * another type, so a layout change that drops or retypes a view fails at bind time rather than
 * later. After the first unbind the target is gone, so a second call throws.
 */
package com.telrevio.healthy.activity.motify_target.health_plan;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telrevio.healthy.R;

public class HealthTabFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being bound; null after unbind, which is how a repeated unbind is detected.
   */
  private HealthTabFragment target;

  @UiThread
  public HealthTabFragment_ViewBinding(HealthTabFragment target, View source) {
    this.target = target;

    target.btMyPlan = Utils.findRequiredViewAsType(source, R.id.bt_my_plan, "field 'btMyPlan'", Button.class);
    target.tvEatSuggest = Utils.findRequiredViewAsType(source, R.id.tv_eat_suggest, "field 'tvEatSuggest'", TextView.class);
    // The divider views are looked up without a type check, since their fields are plain View.
    target.vLine = Utils.findRequiredView(source, R.id.v_line, "field 'vLine'");
    target.tvSuggestsEatValue = Utils.findRequiredViewAsType(source, R.id.tv_suggests_eat_value, "field 'tvSuggestsEatValue'", TextView.class);
    target.tvEatValue = Utils.findRequiredViewAsType(source, R.id.tv_eat_value, "field 'tvEatValue'", TextView.class);
    target.tvSuggestsConsume = Utils.findRequiredViewAsType(source, R.id.tv_suggests_consume, "field 'tvSuggestsConsume'", TextView.class);
    target.vLine2 = Utils.findRequiredView(source, R.id.v_line2, "field 'vLine2'");
    target.tvSuggestsConsumeValue = Utils.findRequiredViewAsType(source, R.id.tv_suggests_consume_value, "field 'tvSuggestsConsumeValue'", TextView.class);
    target.consumeValue = Utils.findRequiredViewAsType(source, R.id.consume_value, "field 'consumeValue'", TextView.class);
    target.vLine3 = Utils.findRequiredView(source, R.id.v_line3, "field 'vLine3'");
    target.tvSuggestsStepValue = Utils.findRequiredViewAsType(source, R.id.tv_suggests_step_value, "field 'tvSuggestsStepValue'", TextView.class);
    target.tvUpdateStep = Utils.findRequiredViewAsType(source, R.id.tv_update_step, "field 'tvUpdateStep'", TextView.class);
    target.vLine4 = Utils.findRequiredView(source, R.id.v_line4, "field 'vLine4'");
    target.tvSportValue = Utils.findRequiredViewAsType(source, R.id.tv_sport_value, "field 'tvSportValue'", TextView.class);
    target.tvChangeSport = Utils.findRequiredViewAsType(source, R.id.tv_change_sport, "field 'tvChangeSport'", TextView.class);
    target.ivComplete = Utils.findRequiredViewAsType(source, R.id.iv_complete, "field 'ivComplete'", ImageView.class);
    target.ivAdd = Utils.findRequiredViewAsType(source, R.id.iv_add, "field 'ivAdd'", ImageView.class);
  }

  /**
   * Clears the stored target before nulling the fields, so the fragment no longer holds references
   * to views of a destroyed layout.
   */
  @Override
  @CallSuper
  public void unbind() {
    HealthTabFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btMyPlan = null;
    target.tvEatSuggest = null;
    target.vLine = null;
    target.tvSuggestsEatValue = null;
    target.tvEatValue = null;
    target.tvSuggestsConsume = null;
    target.vLine2 = null;
    target.tvSuggestsConsumeValue = null;
    target.consumeValue = null;
    target.vLine3 = null;
    target.tvSuggestsStepValue = null;
    target.tvUpdateStep = null;
    target.vLine4 = null;
    target.tvSportValue = null;
    target.tvChangeSport = null;
    target.ivComplete = null;
    target.ivAdd = null;
  }
}
