/*
 * At construction this class finds the text and icon views by id and stores them in the fields of
 * a BottomItemWithIcon, and unbind sets those fields back to null. The one-argument constructor
 * looks the ids up inside the target itself.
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

public class BottomItemWithIcon_ViewBinding implements Unbinder {
  private BottomItemWithIcon target;

  @UiThread
  public BottomItemWithIcon_ViewBinding(BottomItemWithIcon target) {
    this(target, target);
  }

  @UiThread
  public BottomItemWithIcon_ViewBinding(BottomItemWithIcon target, View source) {
    this.target = target;

    target.mTvText = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'mTvText'", TextView.class);
    target.mIvIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'mIvIcon'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BottomItemWithIcon target = this.target;
    // unbind can run only once: target is cleared before the fields, so a second call throws
    // instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvText = null;
    target.mIvIcon = null;
  }
}
