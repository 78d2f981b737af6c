/*
 * Wires MyClubAndRankingActivity to its layout in the ButterKnife manner. The constructor finds
 * each view under a root view, stores it in the activity's fields, and gives four clickable views
 * debounced listeners that all call target.onClick. It also keeps its own references to those four
 * views. unbind uses those references to clear the activity's fields and detach the listeners, and
 * it may run only once.
 */
package com.telrevio.healthy.club.activity;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telrevio.healthy.R;

public class MyClubAndRankingActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, and unbind uses it as the marker that bindings are
   * still live.
   */
  private MyClubAndRankingActivity target;

  /**
   * Kept so unbind can remove the listeners. iv_group has no field on the activity, so viewIvGroup
   * is its only reference.
   */
  private View viewRightRl;
  private View viewLeftRl;
  private View viewRlShowFunction;
  private View viewIvGroup;

  @UiThread
  public MyClubAndRankingActivity_ViewBinding(MyClubAndRankingActivity target) {
    // Uses the window's decor view as the root, so any view in the activity's window can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyClubAndRankingActivity_ViewBinding(final MyClubAndRankingActivity target, View source) {
    this.target = target;

    View view;
    // The quoted description names the field in the error raised when the id is missing from the
    // layout.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.leftView = Utils.findRequiredView(source, R.id.left_view, "field 'leftView'");
    // One lookup serves both the field assignment and the listener setup.
    view = Utils.findRequiredView(source, R.id.left_rl, "field 'leftRl' and method 'onClick'");
    target.leftRl = Utils.castView(view, R.id.left_rl, "field 'leftRl'", RelativeLayout.class);
    viewLeftRl = view;
    // DebouncingOnClickListener drops rapid repeat clicks before forwarding them.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rightView = Utils.findRequiredView(source, R.id.right_view, "field 'rightView'");
    view = Utils.findRequiredView(source, R.id.right_rl, "field 'rightRl' and method 'onClick'");
    target.rightRl = Utils.castView(view, R.id.right_rl, "field 'rightRl'", RelativeLayout.class);
    viewRightRl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivShowFunction = Utils.findRequiredViewAsType(source, R.id.iv_show_function, "field 'ivShowFunction'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_show_function, "field 'rlShowFunction' and method 'onClick'");
    target.rlShowFunction = Utils.castView(view, R.id.rl_show_function, "field 'rlShowFunction'", RelativeLayout.class);
    viewRlShowFunction = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.flContent = Utils.findRequiredViewAsType(source, R.id.content_fl, "field 'flContent'", FrameLayout.class);
    target.buttomBarGroup = Utils.findRequiredViewAsType(source, R.id.buttom_bar_group, "field 'buttomBarGroup'", LinearLayout.class);
    // iv_group gets only a listener and has no field on the activity.
    view = Utils.findRequiredView(source, R.id.iv_group, "method 'onClick'");
    viewIvGroup = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyClubAndRankingActivity target = this.target;
    // A second unbind call fails here, because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.leftView = null;
    target.leftRl = null;
    target.rightView = null;
    target.rightRl = null;
    target.ivShowFunction = null;
    target.rlShowFunction = null;
    target.flContent = null;
    target.buttomBarGroup = null;

    // Detaching the listeners keeps the views from calling back into the activity after unbinding.
    viewLeftRl.setOnClickListener(null);
    viewLeftRl = null;
    viewRightRl.setOnClickListener(null);
    viewRightRl = null;
    viewRlShowFunction.setOnClickListener(null);
    viewRlShowFunction = null;
    viewIvGroup.setOnClickListener(null);
    viewIvGroup = null;
  }
}
