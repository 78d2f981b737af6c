/*
 * Binds the sport_module_activity_bp_measure_fail layout to three typed fields: two TextViews and
 * an ImageView. inflate builds the layout and passes its root to bind. bind looks up bp_text_1,
 * img_bp_fail and tv_measure_btn in that order. It returns an instance holding them with the root,
 * or throws a NullPointerException naming the first one it could not find.
 */
package com.pelmenex.sport_module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelmenex.sport_module.R;

public final class SportModuleActivityBpMeasureFailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView bpText1;

  @NonNull
  public final ImageView imgBpFail;

  @NonNull
  public final TextView tvMeasureBtn;

  private SportModuleActivityBpMeasureFailBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView bpText1, @NonNull ImageView imgBpFail, @NonNull TextView tvMeasureBtn) {
    this.rootView = rootView;
    this.bpText1 = bpText1;
    this.imgBpFail = imgBpFail;
    this.tvMeasureBtn = tvMeasureBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SportModuleActivityBpMeasureFailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SportModuleActivityBpMeasureFailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind gets the layout's root. When attachToParent is true, parent
    // must be non-null for the addView call.
    View root = inflater.inflate(R.layout.sport_module_activity_bp_measure_fail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SportModuleActivityBpMeasureFailBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by name.
    int id;
    // If img_bp_fail is the first missing view, the break from its check leaves id at
    // R.id.img_bp_fail, and tv_measure_btn is never looked up.
    missingId: {
      id = R.id.bp_text_1;
      TextView bpText1 = ViewBindings.findChildViewById(rootView, id);
      if (bpText1 == null) {
        break missingId;
      }

      id = R.id.img_bp_fail;
      ImageView imgBpFail = ViewBindings.findChildViewById(rootView, id);
      if (imgBpFail == null) {
        break missingId;
      }

      id = R.id.tv_measure_btn;
      TextView tvMeasureBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvMeasureBtn == null) {
        break missingId;
      }

      // The cast fails with ClassCastException unless the root is a ConstraintLayout.
      return new SportModuleActivityBpMeasureFailBinding((ConstraintLayout) rootView, bpText1,
          imgBpFail, tvMeasureBtn);
    }
    // Reached only through a break, so id is the failing lookup's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
