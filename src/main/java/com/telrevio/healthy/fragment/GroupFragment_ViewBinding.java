/*
 * Binds GroupFragment's annotated view fields to views in its inflated layout and routes clicks on
 * the three header areas to its onClick. The constructor looks up each id and fails with an error
 * naming the field if a required view is missing or has the wrong type. unbind clears every field
 * and click listener and may run only once; a second call throws.
 */
package com.telrevio.healthy.fragment;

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

public class GroupFragment_ViewBinding implements Unbinder {
  private GroupFragment target;

  /**
   * The clickable views are kept here so unbind can remove their listeners after the fragment's
   * fields are cleared.
   */
  private View leftRlView;
  private View rightRlView;
  private View rlShowFunctionView;

  @UiThread
  public GroupFragment_ViewBinding(final GroupFragment target, View source) {
    this.target = target;

    View view;
    target.ivGroup = Utils.findRequiredViewAsType(source, R.id.iv_group, "field 'ivGroup'", ImageView.class);
    target.leftView = Utils.findRequiredView(source, R.id.left_view, "field 'leftView'");
    view = Utils.findRequiredView(source, R.id.left_rl, "field 'leftRl' and method 'onClick'");
    target.leftRl = Utils.castView(view, R.id.left_rl, "field 'leftRl'", RelativeLayout.class);
    leftRlView = view;
    // DebouncingOnClickListener drops repeated clicks that arrive in quick succession before
    // passing a click on to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rightView = Utils.findRequiredView(source, R.id.right_view, "field 'rightView'");
    view = Utils.findRequiredView(source, R.id.right_rl, "field 'rightRl' and method 'onClick'");
    target.rightRl = Utils.castView(view, R.id.right_rl, "field 'rightRl'", RelativeLayout.class);
    rightRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivShowFunction = Utils.findRequiredViewAsType(source, R.id.iv_show_function, "field 'ivShowFunction'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_show_function, "field 'rlShowFunction' and method 'onClick'");
    target.rlShowFunction = Utils.castView(view, R.id.rl_show_function, "field 'rlShowFunction'", RelativeLayout.class);
    rlShowFunctionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.flContent = Utils.findRequiredViewAsType(source, R.id.content_fl, "field 'flContent'", FrameLayout.class);
    target.buttomBarGroup = Utils.findRequiredViewAsType(source, R.id.buttom_bar_group, "field 'buttomBarGroup'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GroupFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call fail the check above.
    this.target = null;

    target.ivGroup = null;
    target.leftView = null;
    target.leftRl = null;
    target.rightView = null;
    target.rightRl = null;
    target.ivShowFunction = null;
    target.rlShowFunction = null;
    target.flContent = null;
    target.buttomBarGroup = null;

    leftRlView.setOnClickListener(null);
    leftRlView = null;
    rightRlView.setOnClickListener(null);
    rightRlView = null;
    rlShowFunctionView.setOnClickListener(null);
    rlShowFunctionView = null;
  }
}
