/*
 * Holds a layout's root ConstraintLayout together with a Gallery, a RecyclerView, two text views
 * and a plain View. inflate creates the tree and passes its root to bind, which resolves the five
 * children in a fixed order. The resulting object keeps only final references, so it reflects the
 * views present at bind time and does no lookups later.
 */
package com.pelmenex.sport_module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Gallery;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelmenex.sport_module.R;

public final class SportModuleFragmentSleepHistoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Gallery gyCharts;

  @NonNull
  public final RecyclerView rcvDetails;

  @NonNull
  public final TextView tvScore;

  @NonNull
  public final TextView tvScoreUnit;

  @NonNull
  public final View vTop;

  private SportModuleFragmentSleepHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull Gallery gyCharts, @NonNull RecyclerView rcvDetails, @NonNull TextView tvScore,
      @NonNull TextView tvScoreUnit, @NonNull View vTop) {
    this.rootView = rootView;
    this.gyCharts = gyCharts;
    this.rcvDetails = rcvDetails;
    this.tvScore = tvScore;
    this.tvScoreUnit = tvScoreUnit;
    this.vTop = vTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SportModuleFragmentSleepHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SportModuleFragmentSleepHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying parent lets the root pick up that parent's layout params, and attachToRoot false
    // keeps the return value the layout root. Adding to the parent happens afterwards, only when
    // asked, and a null parent then throws.
    View root = inflater.inflate(R.layout.sport_module_fragment_sleep_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SportModuleFragmentSleepHistoryBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out with id set to the view just searched. For instance, if
    // tv_score is missing, the error names tv_score even though gy_charts and rcv_details were
    // found.
    missingId: {
      id = R.id.gy_charts;
      Gallery gyCharts = ViewBindings.findChildViewById(rootView, id);
      if (gyCharts == null) {
        break missingId;
      }

      id = R.id.rcv_details;
      RecyclerView rcvDetails = ViewBindings.findChildViewById(rootView, id);
      if (rcvDetails == null) {
        break missingId;
      }

      id = R.id.tv_score;
      TextView tvScore = ViewBindings.findChildViewById(rootView, id);
      if (tvScore == null) {
        break missingId;
      }

      id = R.id.tv_score_unit;
      TextView tvScoreUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvScoreUnit == null) {
        break missingId;
      }

      id = R.id.v_top;
      // findChildViewById is generic, so the expected type comes from the assignment target. Here
      // that target is View, so any view class at v_top satisfies the lookup, whereas the typed
      // fields above throw ClassCastException if the view at their id has another class.
      View vTop = ViewBindings.findChildViewById(rootView, id);
      if (vTop == null) {
        break missingId;
      }

      // The constructor is reached only after all five lookups returned non-null, which is what
      // the @NonNull annotations on the fields rely on.
      return new SportModuleFragmentSleepHistoryBinding((ConstraintLayout) rootView, gyCharts,
          rcvDetails, tvScore, tvScoreUnit, vTop);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
