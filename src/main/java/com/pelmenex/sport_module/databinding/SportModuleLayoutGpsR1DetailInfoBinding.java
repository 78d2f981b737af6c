/*
 * Binds the GPS detail info layout under a RelativeLayout root, exposing a calorie field of the
 * module's WithUnitText type and a MyTextView for times. inflate creates the tree and passes it to
 * bind, which finds both children or throws naming the first one absent.
 */
package com.pelmenex.sport_module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelmenex.sport_module.R;
import com.pelmenex.sport_module.view.MyTextView;
import com.pelmenex.sport_module.view.WithUnitText;

public final class SportModuleLayoutGpsR1DetailInfoBinding implements ViewBinding {
  /**
   * Typed RelativeLayout, so getRoot() returns RelativeLayout and bind casts the root to it. A
   * root of another type throws ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final WithUnitText calorieTv;

  @NonNull
  public final MyTextView tvTimes;

  private SportModuleLayoutGpsR1DetailInfoBinding(@NonNull RelativeLayout rootView,
      @NonNull WithUnitText calorieTv, @NonNull MyTextView tvTimes) {
    this.rootView = rootView;
    this.calorieTv = calorieTv;
    this.tvTimes = tvTimes;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SportModuleLayoutGpsR1DetailInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SportModuleLayoutGpsR1DetailInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.sport_module_layout_gps_r1_detail_info, parent, false);
    // Attaching is done by addView after inflation, so attachToParent true with a null parent
    // throws NullPointerException, while false leaves the root unattached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SportModuleLayoutGpsR1DetailInfoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.calorie_tv;
      // The lookup result is assigned straight to WithUnitText through the generic return type, so
      // a view with this id of another class would fail with ClassCastException rather than the
      // missing-view error.
      WithUnitText calorieTv = ViewBindings.findChildViewById(rootView, id);
      if (calorieTv == null) {
        break missingId;
      }

      id = R.id.tv_times;
      MyTextView tvTimes = ViewBindings.findChildViewById(rootView, id);
      if (tvTimes == null) {
        break missingId;
      }

      return new SportModuleLayoutGpsR1DetailInfoBinding((RelativeLayout) rootView, calorieTv,
          tvTimes);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
