/*
 * Binds a layout with a title text view, an EditText and a button to typed fields under a
 * ConstraintLayout root. inflate builds the layout from its resource and calls bind, which can
 * also take a view inflated elsewhere. bind finds the three children in order and throws a
 * NullPointerException naming the first missing id, so a returned binding has no null field.
 */
package com.pelmenex.sport_module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelmenex.sport_module.R;

public final class SportModuleActivityMunalBindMacBinding implements ViewBinding {
  /**
   * Set from a cast in bind, so the layout's top view must be a ConstraintLayout or bind throws
   * ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btBind;

  @NonNull
  public final EditText etMac;

  @NonNull
  public final TextView tvTitle;

  private SportModuleActivityMunalBindMacBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btBind, @NonNull EditText etMac, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btBind = btBind;
    this.etMac = etMac;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SportModuleActivityMunalBindMacBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is inflated without container layout params and left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SportModuleActivityMunalBindMacBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and then adds the view by hand, so bind receives the layout root itself;
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.sport_module_activity_munal_bind_mac, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SportModuleActivityMunalBindMacBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out with id still set to that view; later lookups do not run.
    missingId: {
      id = R.id.bt_bind;
      Button btBind = ViewBindings.findChildViewById(rootView, id);
      if (btBind == null) {
        break missingId;
      }

      id = R.id.et_mac;
      EditText etMac = ViewBindings.findChildViewById(rootView, id);
      if (etMac == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new SportModuleActivityMunalBindMacBinding((ConstraintLayout) rootView, btBind, etMac,
          tvTitle);
    }
    // Reached only through a break, so the message names the first missing of bt_bind, et_mac and
    // tv_title in that order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
