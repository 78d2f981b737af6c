/*
 * Binds WeightProgressView's annotated fields: the constructor looks up each child by id under the
 * source view and assigns it directly into the target's package-visible fields. unbind clears
 * those fields and the target reference, and works only once.
 */
package com.telrevio.healthy.view;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.legacy.widget.Space;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telrevio.healthy.R;

public class WeightProgressView_ViewBinding implements Unbinder {
  private WeightProgressView target;

  @UiThread
  public WeightProgressView_ViewBinding(WeightProgressView target) {
    // Uses the target itself as the search root for the ids.
    this(target, target);
  }

  @UiThread
  public WeightProgressView_ViewBinding(WeightProgressView target, View source) {
    this.target = target;

    // Throws if the id is missing or has the wrong type; the string names the field in that error.
    target.mTvWeight = Utils.findRequiredViewAsType(source, R.id.tv_weight, "field 'mTvWeight'", TextView.class);
    target.mSpace = Utils.findRequiredViewAsType(source, R.id.space, "field 'mSpace'", Space.class);
    target.mSpace2 = Utils.findRequiredViewAsType(source, R.id.space2, "field 'mSpace2'", Space.class);
    target.mTvUnit = Utils.findRequiredViewAsType(source, R.id.tv_unit, "field 'mTvUnit'", TextView.class);
    // mIvArrow is declared as a plain View, so no type check is needed.
    target.mIvArrow = Utils.findRequiredView(source, R.id.iv_arrow, "field 'mIvArrow'");
    target.mTvChange = Utils.findRequiredViewAsType(source, R.id.tv_change, "field 'mTvChange'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WeightProgressView target = this.target;
    // A second unbind throws, because the target reference is cleared on the first.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.mTvWeight = null;
    target.mSpace = null;
    target.mSpace2 = null;
    target.mTvUnit = null;
    target.mIvArrow = null;
    target.mTvChange = null;
    target.mTvTime = null;
  }
}
