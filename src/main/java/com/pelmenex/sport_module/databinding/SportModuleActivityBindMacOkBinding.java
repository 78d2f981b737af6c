/*
 * Binds two Buttons and two TextViews of the sport_module_activity_bind_mac_ok layout under a
 * ConstraintLayout root. Whichever inflate overload is used, the finished tree goes through bind,
 * which resolves each id, casts it to the field's type and builds the binding only when all four
 * are present. Otherwise it throws with the first missing id's name. getRoot hands back the same
 * root that bind received.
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

import com.pelmenex.sport_module.R;

public final class SportModuleActivityBindMacOkBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button bt2WifiSet;

  @NonNull
  public final Button btOk;

  /**
   * This field is typed as TextView, so if the view under iv_bind_ok is not a TextView, the
   * assignment in bind throws ClassCastException rather than the missing-view error.
   */
  @NonNull
  public final TextView ivBindOk;

  @NonNull
  public final TextView tv2Guide;

  private SportModuleActivityBindMacOkBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button bt2WifiSet, @NonNull Button btOk, @NonNull TextView ivBindOk,
      @NonNull TextView tv2Guide) {
    this.rootView = rootView;
    this.bt2WifiSet = bt2WifiSet;
    this.btOk = btOk;
    this.ivBindOk = ivBindOk;
    this.tv2Guide = tv2Guide;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SportModuleActivityBindMacOkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SportModuleActivityBindMacOkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is never attached by the inflater itself, so the returned view is always the
    // layout's own root. A caller that asks to attach must supply a non-null parent.
    View root = inflater.inflate(R.layout.sport_module_activity_bind_mac_ok, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SportModuleActivityBindMacOkBinding bind(@NonNull View rootView) {
    // A missing view breaks out to the error below with its id.
    int id;
    // Ids are checked in the order bt_2_wifi_set, bt_ok, iv_bind_ok, tv_2_guide. With the first
    // two present and iv_bind_ok absent, id is R.id.iv_bind_ok when the break fires, so the
    // message names it.
    missingId: {
      id = R.id.bt_2_wifi_set;
      Button bt2WifiSet = ViewBindings.findChildViewById(rootView, id);
      if (bt2WifiSet == null) {
        break missingId;
      }

      id = R.id.bt_ok;
      Button btOk = ViewBindings.findChildViewById(rootView, id);
      if (btOk == null) {
        break missingId;
      }

      id = R.id.iv_bind_ok;
      TextView ivBindOk = ViewBindings.findChildViewById(rootView, id);
      if (ivBindOk == null) {
        break missingId;
      }

      id = R.id.tv_2_guide;
      TextView tv2Guide = ViewBindings.findChildViewById(rootView, id);
      if (tv2Guide == null) {
        break missingId;
      }

      // Reaching this line means all four lookups returned non-null views; the root is then cast
      // to ConstraintLayout.
      return new SportModuleActivityBindMacOkBinding((ConstraintLayout) rootView, bt2WifiSet, btOk,
          ivBindOk, tv2Guide);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
