/*
 * Binds four required views of the sport_module_activity_b_p_meature layout, an ImageView, two
 * TextViews and a ScrollView, under a ConstraintLayout root. The inflate overloads build the
 * layout and always finish in bind, so bind is the single place where the views are resolved and
 * checked. A layout without any one of the four ids yields no binding, only an exception that
 * names that id. The fields are final and set once in the private constructor, so a binding never
 * points at a different tree.
 */
package com.pelmenex.sport_module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelmenex.sport_module.R;

public final class SportModuleActivityBPMeatureBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView bpTopImg;

  @NonNull
  public final TextView tipInfo;

  @NonNull
  public final ScrollView tipView;

  @NonNull
  public final TextView tvMeasure;

  private SportModuleActivityBPMeatureBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView bpTopImg, @NonNull TextView tipInfo, @NonNull ScrollView tipView,
      @NonNull TextView tvMeasure) {
    this.rootView = rootView;
    this.bpTopImg = bpTopImg;
    this.tipInfo = tipInfo;
    this.tipView = tipView;
    this.tvMeasure = tvMeasure;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SportModuleActivityBPMeatureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SportModuleActivityBPMeatureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps root as the new layout instead of the parent. Attaching is
    // done by hand afterwards, and that requires a non-null parent.
    View root = inflater.inflate(R.layout.sport_module_activity_b_p_meature, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SportModuleActivityBPMeatureBinding bind(@NonNull View rootView) {
    // A missing view breaks out to the error below with its id.
    int id;
    // Lookups run in field order and stop at the first absent id. For example, if bp_top_img and
    // tip_info exist but tip_view does not, id still holds R.id.tip_view when the break fires, and
    // tv_measure is never searched.
    missingId: {
      id = R.id.bp_top_img;
      ImageView bpTopImg = ViewBindings.findChildViewById(rootView, id);
      if (bpTopImg == null) {
        break missingId;
      }

      id = R.id.tip_info;
      TextView tipInfo = ViewBindings.findChildViewById(rootView, id);
      if (tipInfo == null) {
        break missingId;
      }

      id = R.id.tip_view;
      ScrollView tipView = ViewBindings.findChildViewById(rootView, id);
      if (tipView == null) {
        break missingId;
      }

      id = R.id.tv_measure;
      TextView tvMeasure = ViewBindings.findChildViewById(rootView, id);
      if (tvMeasure == null) {
        break missingId;
      }

      return new SportModuleActivityBPMeatureBinding((ConstraintLayout) rootView, bpTopImg, tipInfo,
          tipView, tvMeasure);
    }
    // getResourceName turns the numeric id into a readable name of the form package:type/entry, so
    // the message names the view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
