/*
 * Binds the heart statistics layout: three ConstraintLayout containers and three text views, named
 * for average, highest and lowest values, under a ConstraintLayout root. Either inflate overload
 * creates the tree and calls bind, which finds all six children in order and either builds the
 * binding or throws with the first missing id's name. The binding keeps only references and sets
 * no text itself.
 */
package com.pelmenex.sport_module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelmenex.sport_module.R;

public final class SportModuleLayoutHeartStatisticsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clAvg;

  @NonNull
  public final ConstraintLayout clHighest;

  @NonNull
  public final ConstraintLayout clLowest;

  @NonNull
  public final TextView tvAvg;

  @NonNull
  public final TextView tvHighest;

  @NonNull
  public final TextView tvLowest;

  /**
   * Takes already-checked views only; instances come solely from bind, so every field is non-null
   * once constructed.
   */
  private SportModuleLayoutHeartStatisticsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clAvg, @NonNull ConstraintLayout clHighest,
      @NonNull ConstraintLayout clLowest, @NonNull TextView tvAvg, @NonNull TextView tvHighest,
      @NonNull TextView tvLowest) {
    this.rootView = rootView;
    this.clAvg = clAvg;
    this.clHighest = clHighest;
    this.clLowest = clLowest;
    this.tvAvg = tvAvg;
    this.tvHighest = tvHighest;
    this.tvLowest = tvLowest;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SportModuleLayoutHeartStatisticsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SportModuleLayoutHeartStatisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.sport_module_layout_heart_statistics, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SportModuleLayoutHeartStatisticsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The container ids are checked before the text ids, so with cl_lowest and tv_avg both
      // absent the exception names cl_lowest. findChildViewById searches only below rootView, so
      // the root's own id never matches.
      id = R.id.cl_avg;
      ConstraintLayout clAvg = ViewBindings.findChildViewById(rootView, id);
      if (clAvg == null) {
        break missingId;
      }

      id = R.id.cl_highest;
      ConstraintLayout clHighest = ViewBindings.findChildViewById(rootView, id);
      if (clHighest == null) {
        break missingId;
      }

      id = R.id.cl_lowest;
      ConstraintLayout clLowest = ViewBindings.findChildViewById(rootView, id);
      if (clLowest == null) {
        break missingId;
      }

      id = R.id.tv_avg;
      TextView tvAvg = ViewBindings.findChildViewById(rootView, id);
      if (tvAvg == null) {
        break missingId;
      }

      id = R.id.tv_highest;
      TextView tvHighest = ViewBindings.findChildViewById(rootView, id);
      if (tvHighest == null) {
        break missingId;
      }

      id = R.id.tv_lowest;
      TextView tvLowest = ViewBindings.findChildViewById(rootView, id);
      if (tvLowest == null) {
        break missingId;
      }

      return new SportModuleLayoutHeartStatisticsBinding((ConstraintLayout) rootView, clAvg,
          clHighest, clLowest, tvAvg, tvHighest, tvLowest);
    }
    // getResourceName turns the failing int id into its "package:id/entry" name, and the
    // NullPointerException then carries that name after the fixed prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
