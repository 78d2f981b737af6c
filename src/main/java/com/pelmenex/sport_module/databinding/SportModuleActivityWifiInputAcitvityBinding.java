/*
 * Binds the four required children of the sport_module_activity_wifi_input_acitvity layout, whose
 * root is a ConstraintLayout, to final fields. inflate creates the view tree and passes its root
 * to bind. bind finds each child by id and throws a NullPointerException naming the first one that
 * is absent.
 */
package com.pelmenex.sport_module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelmenex.lib_common.views.ClearableEditText;
import com.pelmenex.sport_module.R;

public final class SportModuleActivityWifiInputAcitvityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btConfig;

  /**
   * Uses the common library's ClearableEditText type, so the element with id cet_pwd must be that
   * class or a subclass.
   */
  @NonNull
  public final ClearableEditText cetPwd;

  @NonNull
  public final TextView errorMessage;

  @NonNull
  public final TextView tvWifiName;

  private SportModuleActivityWifiInputAcitvityBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btConfig, @NonNull ClearableEditText cetPwd,
      @NonNull TextView errorMessage, @NonNull TextView tvWifiName) {
    this.rootView = rootView;
    this.btConfig = btConfig;
    this.cetPwd = cetPwd;
    this.errorMessage = errorMessage;
    this.tvWifiName = tvWifiName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SportModuleActivityWifiInputAcitvityBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SportModuleActivityWifiInputAcitvityBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, then added to parent only when attachToParent is true; parent must not
    // be null in that case.
    View root = inflater.inflate(R.layout.sport_module_activity_wifi_input_acitvity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SportModuleActivityWifiInputAcitvityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup sets id first, so whichever view is missing first is the one the exception
    // names; the lookups after it are skipped.
    missingId: {
      id = R.id.bt_config;
      Button btConfig = ViewBindings.findChildViewById(rootView, id);
      if (btConfig == null) {
        break missingId;
      }

      id = R.id.cet_pwd;
      ClearableEditText cetPwd = ViewBindings.findChildViewById(rootView, id);
      if (cetPwd == null) {
        break missingId;
      }

      id = R.id.error_message;
      TextView errorMessage = ViewBindings.findChildViewById(rootView, id);
      if (errorMessage == null) {
        break missingId;
      }

      id = R.id.tv_wifi_name;
      TextView tvWifiName = ViewBindings.findChildViewById(rootView, id);
      if (tvWifiName == null) {
        break missingId;
      }

      return new SportModuleActivityWifiInputAcitvityBinding((ConstraintLayout) rootView, btConfig,
          cetPwd, errorMessage, tvWifiName);
    }
    // Only reached through a break. A layout lacking error_message, for example, produces a
    // message ending in id/error_message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
