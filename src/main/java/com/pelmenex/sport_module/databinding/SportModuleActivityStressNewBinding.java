/*
 * Holds typed references to the views of the sport_module_activity_stress_new layout so callers
 * reach them without repeated lookups. inflate builds the view tree from that layout and hands its
 * root to bind. bind finds each required child by id, wraps the included date section in its own
 * SportModuleActivityDateBinding, and passes everything to the private constructor. A binding can
 * only be obtained through inflate or bind. Every public field is set once and is never null.
 */
package com.pelmenex.sport_module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelmenex.lib_common.views.fatigueview2.FatigueRecyclerView;
import com.pelmenex.lib_common.views.fatigueview3.FatigueColumn;
import com.pelmenex.sport_module.R;

public final class SportModuleActivityStressNewBinding implements ViewBinding {
  /**
   * Root of the inflated tree, kept private and exposed through getRoot; it is the same object
   * bind received, cast to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FatigueColumn fatigueColumn;

  @NonNull
  public final LinearLayout llRlvDetails;

  @NonNull
  public final Toolbar mainTbToolbar;

  @NonNull
  public final RelativeLayout relateLayout;

  /**
   * Not a view but a nested binding for the included date layout; its child views are reached
   * through this object.
   */
  @NonNull
  public final SportModuleActivityDateBinding relateLayoutDate;

  @NonNull
  public final ConstraintLayout rlTop;

  @NonNull
  public final FatigueRecyclerView rlvChart;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView timeValue;

  @NonNull
  public final TextView tvNoData;

  @NonNull
  public final TextView tvValue;

  /**
   * Private so the only way in is bind, which has already checked every argument for null.
   */
  private SportModuleActivityStressNewBinding(@NonNull RelativeLayout rootView,
      @NonNull FatigueColumn fatigueColumn, @NonNull LinearLayout llRlvDetails,
      @NonNull Toolbar mainTbToolbar, @NonNull RelativeLayout relateLayout,
      @NonNull SportModuleActivityDateBinding relateLayoutDate, @NonNull ConstraintLayout rlTop,
      @NonNull FatigueRecyclerView rlvChart, @NonNull ScrollView scrollView,
      @NonNull TextView timeValue, @NonNull TextView tvNoData, @NonNull TextView tvValue) {
    this.rootView = rootView;
    this.fatigueColumn = fatigueColumn;
    this.llRlvDetails = llRlvDetails;
    this.mainTbToolbar = mainTbToolbar;
    this.relateLayout = relateLayout;
    this.relateLayoutDate = relateLayoutDate;
    this.rlTop = rlTop;
    this.rlvChart = rlvChart;
    this.scrollView = scrollView;
    this.timeValue = timeValue;
    this.tvNoData = tvNoData;
    this.tvValue = tvValue;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SportModuleActivityStressNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root is created without parent layout parameters and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SportModuleActivityStressNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attaching always off and adds the view by hand afterwards. The parent is still
    // passed so the root gets layout parameters from it. When attachToParent is true, parent must
    // not be null, since addView is called on it.
    View root = inflater.inflate(R.layout.sport_module_activity_stress_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SportModuleActivityStressNewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its id in id before searching. A failed lookup breaks out with id still
    // holding exactly the missing view's id, and the lookups after it are skipped.
    missingId: {
      id = R.id.fatigue_column;
      FatigueColumn fatigueColumn = ViewBindings.findChildViewById(rootView, id);
      if (fatigueColumn == null) {
        break missingId;
      }

      id = R.id.ll_rlv_details;
      LinearLayout llRlvDetails = ViewBindings.findChildViewById(rootView, id);
      if (llRlvDetails == null) {
        break missingId;
      }

      id = R.id.main_tb_toolbar;
      Toolbar mainTbToolbar = ViewBindings.findChildViewById(rootView, id);
      if (mainTbToolbar == null) {
        break missingId;
      }

      id = R.id.relate_layout;
      RelativeLayout relateLayout = ViewBindings.findChildViewById(rootView, id);
      if (relateLayout == null) {
        break missingId;
      }

      id = R.id.relate_layout_date;
      // Looked up as a plain View because it is the root of an included layout; it is turned into
      // its own binding at once, before the next lookup.
      View relateLayoutDate = ViewBindings.findChildViewById(rootView, id);
      if (relateLayoutDate == null) {
        break missingId;
      }
      SportModuleActivityDateBinding binding_relateLayoutDate = SportModuleActivityDateBinding.bind(relateLayoutDate);

      id = R.id.rl_top;
      ConstraintLayout rlTop = ViewBindings.findChildViewById(rootView, id);
      if (rlTop == null) {
        break missingId;
      }

      id = R.id.rlv_chart;
      FatigueRecyclerView rlvChart = ViewBindings.findChildViewById(rootView, id);
      if (rlvChart == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.time_value;
      TextView timeValue = ViewBindings.findChildViewById(rootView, id);
      if (timeValue == null) {
        break missingId;
      }

      id = R.id.tv_no_data;
      TextView tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      id = R.id.tv_value;
      TextView tvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a RelativeLayout; any other root type throws
      // ClassCastException here.
      return new SportModuleActivityStressNewBinding((RelativeLayout) rootView, fatigueColumn,
          llRlvDetails, mainTbToolbar, relateLayout, binding_relateLayoutDate, rlTop, rlvChart,
          scrollView, timeValue, tvNoData, tvValue);
    }
    // Reached only through a break. getResourceName turns the numeric id into a readable name of
    // the form package:id/entry, so a layout missing tv_no_data yields a message ending in
    // id/tv_no_data.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
