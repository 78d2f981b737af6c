/*
 * Wraps the v2 app-settings layout, rooted at a RelativeLayout, exposing one Button, seven
 * RelativeLayout rows and five TextViews as final fields. The static inflate overloads inflate the
 * layout and delegate to bind; bind can also be used on its own for an existing view. bind
 * resolves all thirteen children in declaration order and constructs the binding only when none is
 * missing. On the first miss it throws with the resource name of that ID, so no half-built binding
 * ever reaches a caller.
 */
package com.pelmenex.my_module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelmenex.my_module.R;

public final class MyModuleActivityAppSettingV2Binding implements ViewBinding {
  /**
   * The inflated root; returned by getRoot and cast from the view passed to bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnLogout;

  @NonNull
  public final RelativeLayout rlAbout;

  @NonNull
  public final RelativeLayout rlChangePassword;

  @NonNull
  public final RelativeLayout rlChangeSkin;

  @NonNull
  public final RelativeLayout rlDeleteUser;

  @NonNull
  public final RelativeLayout rlDfu;

  @NonNull
  public final RelativeLayout rlLog;

  @NonNull
  public final RelativeLayout rlUnit;

  @NonNull
  public final TextView tvChangeSkin;

  @NonNull
  public final TextView tvDeleteTip;

  @NonNull
  public final TextView tvDeleteUser;

  @NonNull
  public final TextView tvDfu;

  @NonNull
  public final TextView tvDfuTip;

  /**
   * Private constructor; reachable only through bind, which guarantees each argument is non-null.
   */
  private MyModuleActivityAppSettingV2Binding(@NonNull RelativeLayout rootView,
      @NonNull Button btnLogout, @NonNull RelativeLayout rlAbout,
      @NonNull RelativeLayout rlChangePassword, @NonNull RelativeLayout rlChangeSkin,
      @NonNull RelativeLayout rlDeleteUser, @NonNull RelativeLayout rlDfu,
      @NonNull RelativeLayout rlLog, @NonNull RelativeLayout rlUnit, @NonNull TextView tvChangeSkin,
      @NonNull TextView tvDeleteTip, @NonNull TextView tvDeleteUser, @NonNull TextView tvDfu,
      @NonNull TextView tvDfuTip) {
    this.rootView = rootView;
    this.btnLogout = btnLogout;
    this.rlAbout = rlAbout;
    this.rlChangePassword = rlChangePassword;
    this.rlChangeSkin = rlChangeSkin;
    this.rlDeleteUser = rlDeleteUser;
    this.rlDfu = rlDfu;
    this.rlLog = rlLog;
    this.rlUnit = rlUnit;
    this.tvChangeSkin = tvChangeSkin;
    this.tvDeleteTip = tvDeleteTip;
    this.tvDeleteUser = tvDeleteUser;
    this.tvDfu = tvDfu;
    this.tvDfuTip = tvDfuTip;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyModuleActivityAppSettingV2Binding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for callers that add the root themselves, for example as an activity content view:
    // no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyModuleActivityAppSettingV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached even when attaching is requested, so the result is the layout root and not
    // the parent, and parent still shapes its layout params.
    View root = inflater.inflate(R.layout.my_module_activity_app_setting_v2, parent, false);
    // attachToParent true with a null parent ends in a NullPointerException from addView; callers
    // asking to attach must pass a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyModuleActivityAppSettingV2Binding bind(@NonNull View rootView) {
    // Tracks the current ID so a failed lookup can still be reported after the labeled block is
    // exited.
    int id;
    // Every null result breaks out here before the constructor runs. Order matters for the error
    // reported: with btn_logout and rl_about present but rl_change_password absent, the loop stops
    // at rl_change_password, and the remaining ten lookups are never made.
    missingId: {
      id = R.id.btn_logout;
      Button btnLogout = ViewBindings.findChildViewById(rootView, id);
      if (btnLogout == null) {
        break missingId;
      }

      id = R.id.rl_about;
      RelativeLayout rlAbout = ViewBindings.findChildViewById(rootView, id);
      if (rlAbout == null) {
        break missingId;
      }

      id = R.id.rl_change_password;
      RelativeLayout rlChangePassword = ViewBindings.findChildViewById(rootView, id);
      if (rlChangePassword == null) {
        break missingId;
      }

      id = R.id.rl_change_skin;
      RelativeLayout rlChangeSkin = ViewBindings.findChildViewById(rootView, id);
      if (rlChangeSkin == null) {
        break missingId;
      }

      id = R.id.rl_delete_user;
      RelativeLayout rlDeleteUser = ViewBindings.findChildViewById(rootView, id);
      if (rlDeleteUser == null) {
        break missingId;
      }

      id = R.id.rl_dfu;
      RelativeLayout rlDfu = ViewBindings.findChildViewById(rootView, id);
      if (rlDfu == null) {
        break missingId;
      }

      id = R.id.rl_log;
      RelativeLayout rlLog = ViewBindings.findChildViewById(rootView, id);
      if (rlLog == null) {
        break missingId;
      }

      id = R.id.rl_unit;
      RelativeLayout rlUnit = ViewBindings.findChildViewById(rootView, id);
      if (rlUnit == null) {
        break missingId;
      }

      id = R.id.tv_change_skin;
      TextView tvChangeSkin = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeSkin == null) {
        break missingId;
      }

      id = R.id.tv_delete_tip;
      TextView tvDeleteTip = ViewBindings.findChildViewById(rootView, id);
      if (tvDeleteTip == null) {
        break missingId;
      }

      id = R.id.tv_delete_user;
      TextView tvDeleteUser = ViewBindings.findChildViewById(rootView, id);
      if (tvDeleteUser == null) {
        break missingId;
      }

      id = R.id.tv_dfu;
      TextView tvDfu = ViewBindings.findChildViewById(rootView, id);
      if (tvDfu == null) {
        break missingId;
      }

      id = R.id.tv_dfu_tip;
      TextView tvDfuTip = ViewBindings.findChildViewById(rootView, id);
      if (tvDfuTip == null) {
        break missingId;
      }

      // Cast requires the layout root to be a RelativeLayout; a different root type throws
      // ClassCastException after the lookups succeed.
      return new MyModuleActivityAppSettingV2Binding((RelativeLayout) rootView, btnLogout,
          rlAbout, rlChangePassword, rlChangeSkin, rlDeleteUser, rlDfu, rlLog, rlUnit,
          tvChangeSkin, tvDeleteTip, tvDeleteUser, tvDfu, tvDfuTip);
    }
    // Maps the unresolved ID to its full package:type/entry resource name.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports the gap as a NullPointerException carrying that name instead of returning a binding
    // with null fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
