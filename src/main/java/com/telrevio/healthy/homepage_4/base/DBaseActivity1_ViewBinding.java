/*
 * Copies three views of a DBaseActivity1 into its fields, and later clears those fields. The
 * one-argument constructor searches the activity window's decor view. Call unbind at most once,
 * because a second call throws.
 */
package com.telrevio.healthy.homepage_4.base;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telrevio.healthy.R;
import com.telrevio.healthy.activity.common.TitleBar;

public class DBaseActivity1_ViewBinding implements Unbinder {
  private DBaseActivity1 target;

  @UiThread
  public DBaseActivity1_ViewBinding(DBaseActivity1 target) {
    // The decor view must already hold the activity's layout, or the lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DBaseActivity1_ViewBinding(DBaseActivity1 target, View source) {
    this.target = target;

    // Throws if the id is missing or has another type; the string names the field in that error.
    target.contentLayout = Utils.findRequiredViewAsType(source, R.id.common_base_content_layout, "field 'contentLayout'", LinearLayout.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.base_title_bar, "field 'titleBar'", TitleBar.class);
    target.rl_main = Utils.findRequiredViewAsType(source, R.id.rl_main, "field 'rl_main'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DBaseActivity1 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call throw.
    this.target = null;

    target.contentLayout = null;
    target.titleBar = null;
    target.rl_main = null;
  }
}
