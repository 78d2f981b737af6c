/*
 * ButterKnife binding for SwitchItemView: the constructor looks up four child views by id and
 * assigns them to the target's fields, and unbind clears those fields again.
 */
package com.telrevio.healthy.view;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telrevio.healthy.R;
import com.telrevio.healthy.widgets.ShSwitchView;

public class SwitchItemView_ViewBinding implements Unbinder {
  private SwitchItemView target;

  @UiThread
  public SwitchItemView_ViewBinding(SwitchItemView target) {
    // Uses the target itself as the root in which to search for the views.
    this(target, target);
  }

  @UiThread
  public SwitchItemView_ViewBinding(SwitchItemView target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type; the quoted field name
    // appears in that error message.
    target.mIvIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'mIvIcon'", ImageView.class);
    target.mCheckText = Utils.findRequiredViewAsType(source, R.id.check_text, "field 'mCheckText'", TextView.class);
    target.mCheckTextTip = Utils.findRequiredViewAsType(source, R.id.check_text_tip, "field 'mCheckTextTip'", TextView.class);
    target.mCheckSwitchView = Utils.findRequiredViewAsType(source, R.id.check_switch_view, "field 'mCheckSwitchView'", ShSwitchView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SwitchItemView target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvIcon = null;
    target.mCheckText = null;
    target.mCheckTextTip = null;
    target.mCheckSwitchView = null;
  }
}
