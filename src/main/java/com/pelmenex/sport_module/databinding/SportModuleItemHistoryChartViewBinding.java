/*
 * Binds the HistoryChartView and MyTextView children of the sport_module_item_history_chart_view
 * layout to typed fields. inflate creates the view tree and hands its root to bind, which needs
 * both ids to resolve before it builds the binding.
 */
package com.pelmenex.sport_module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelmenex.sport_module.R;
import com.pelmenex.sport_module.ui.sleep.views.HistoryChartView;
import com.pelmenex.sport_module.view.MyTextView;

public final class SportModuleItemHistoryChartViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HistoryChartView hcvChart;

  @NonNull
  public final MyTextView tvDay;

  private SportModuleItemHistoryChartViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull HistoryChartView hcvChart, @NonNull MyTextView tvDay) {
    this.rootView = rootView;
    this.hcvChart = hcvChart;
    this.tvDay = tvDay;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SportModuleItemHistoryChartViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SportModuleItemHistoryChartViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the layout root as the inflate result. When attachToParent is true,
    // parent must be non-null for addView.
    View root = inflater.inflate(R.layout.sport_module_item_history_chart_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SportModuleItemHistoryChartViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.hcv_chart;
      // The lookup casts to HistoryChartView, so the layout must declare this class or a subclass
      // for hcv_chart; otherwise a ClassCastException replaces the missing-view error.
      HistoryChartView hcvChart = ViewBindings.findChildViewById(rootView, id);
      if (hcvChart == null) {
        break missingId;
      }

      id = R.id.tv_day;
      MyTextView tvDay = ViewBindings.findChildViewById(rootView, id);
      if (tvDay == null) {
        break missingId;
      }

      return new SportModuleItemHistoryChartViewBinding((ConstraintLayout) rootView, hcvChart,
          tvDay);
    }
    // Reached only by a break. hcv_chart is checked first, so id holds whichever of hcv_chart or
    // tv_day was the first not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
