/*
 * Wires InitWristbandActivity's three views to its fields and click handlers with ButterKnife's
 * helpers, and undoes that wiring in unbind. The constructor looks up each view by id under a
 * source view, stores it both in the activity field and in a private field here, and attaches a
 * debouncing click listener that calls back into the activity. unbind may run once; after it, the
 * activity fields are null and the three listeners are removed.
 */
package com.telrevio.healthy.activity;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telrevio.healthy.R;

public class InitWristbandActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared in unbind; a null value means the bindings are already
   * gone, which is how a second unbind is detected.
   */
  private InitWristbandActivity target;

  private View view2131756248;

  private View view2131756249;

  private View view2131756250;

  @UiThread
  public InitWristbandActivity_ViewBinding(InitWristbandActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InitWristbandActivity_ViewBinding(final InitWristbandActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent under source, naming the field and method in its
    // message.
    view = Utils.findRequiredView(source, R.id.init_bind_jump, "field 'bindJump' and method 'jumpOver'");
    target.bindJump = Utils.castView(view, R.id.init_bind_jump, "field 'bindJump'", TextView.class);
    view2131756248 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.jumpOver(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.init_bind_wristband, "field 'bindWristband' and method 'getWristband'");
    target.bindWristband = Utils.castView(view, R.id.init_bind_wristband, "field 'bindWristband'", Button.class);
    view2131756249 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getWristband(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.init_bind_buy, "field 'bindBuy' and method 'buyWristband'");
    target.bindBuy = Utils.castView(view, R.id.init_bind_buy, "field 'bindBuy'", TextView.class);
    view2131756250 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.buyWristband(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    InitWristbandActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bindJump = null;
    target.bindWristband = null;
    target.bindBuy = null;

    view2131756248.setOnClickListener(null);
    view2131756248 = null;
    view2131756249.setOnClickListener(null);
    view2131756249 = null;
    view2131756250.setOnClickListener(null);
    view2131756250 = null;
  }
}
