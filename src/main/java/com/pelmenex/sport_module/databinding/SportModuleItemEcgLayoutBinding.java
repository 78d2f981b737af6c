/*
 * Binds the sport_module_item_ecg_layout views to public final fields: text fields, icons, an
 * editable note, a DrawCircle and nested ConstraintLayouts. Item code can then fill them without
 * repeated lookups. inflate inflates the layout detached and passes its root to bind. bind checks
 * every required id in alphabetical field order and only then calls the private constructor. If a
 * layout edit removes or retypes one of these views, bind throws at run time instead of returning
 * a partly filled binding.
 */
package com.pelmenex.sport_module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelmenex.lib_common.views.fatigueview3.DrawCircle;
import com.pelmenex.sport_module.R;

public final class SportModuleItemEcgLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView aiAnalysisContent;

  @NonNull
  public final ImageView aiAnalysisDown;

  @NonNull
  public final ConstraintLayout aiAnalysisItem;

  @NonNull
  public final TextView aiAnalysisResult;

  @NonNull
  public final ConstraintLayout bottomItemLayout1;

  @NonNull
  public final DrawCircle circlePoint;

  /**
   * This field is the root itself, the same object as rootView, not a child found by id.
   */
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final TextView ecgDataError;

  @NonNull
  public final TextView ecgHeartAvg1;

  @NonNull
  public final TextView ecgTestTime1;

  @NonNull
  public final ImageView ecgUseEditIcon;

  @NonNull
  public final ImageView ecgUseEditNote;

  @NonNull
  public final EditText ecgUseNote;

  @NonNull
  public final TextView itemEcgNote;

  @NonNull
  public final ConstraintLayout topLayout1;

  private SportModuleItemEcgLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView aiAnalysisContent, @NonNull ImageView aiAnalysisDown,
      @NonNull ConstraintLayout aiAnalysisItem, @NonNull TextView aiAnalysisResult,
      @NonNull ConstraintLayout bottomItemLayout1, @NonNull DrawCircle circlePoint,
      @NonNull ConstraintLayout constraintLayout, @NonNull TextView ecgDataError,
      @NonNull TextView ecgHeartAvg1, @NonNull TextView ecgTestTime1,
      @NonNull ImageView ecgUseEditIcon, @NonNull ImageView ecgUseEditNote,
      @NonNull EditText ecgUseNote, @NonNull TextView itemEcgNote,
      @NonNull ConstraintLayout topLayout1) {
    this.rootView = rootView;
    this.aiAnalysisContent = aiAnalysisContent;
    this.aiAnalysisDown = aiAnalysisDown;
    this.aiAnalysisItem = aiAnalysisItem;
    this.aiAnalysisResult = aiAnalysisResult;
    this.bottomItemLayout1 = bottomItemLayout1;
    this.circlePoint = circlePoint;
    this.constraintLayout = constraintLayout;
    this.ecgDataError = ecgDataError;
    this.ecgHeartAvg1 = ecgHeartAvg1;
    this.ecgTestTime1 = ecgTestTime1;
    this.ecgUseEditIcon = ecgUseEditIcon;
    this.ecgUseEditNote = ecgUseEditNote;
    this.ecgUseNote = ecgUseNote;
    this.itemEcgNote = itemEcgNote;
    this.topLayout1 = topLayout1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SportModuleItemEcgLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SportModuleItemEcgLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can give the root matching layout params.
    // Attaching is left to the check below, so the method returns the layout root and never
    // parent.
    View root = inflater.inflate(R.layout.sport_module_item_ecg_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SportModuleItemEcgLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // Lookups run in the listed order and stop at the first miss, so each call reports only one
    // missing view. If both ai_analysis_down and top_layout_1 are absent, the exception names
    // ai_analysis_down and the later ids are never checked.
    missingId: {
      id = R.id.ai_analysis_content;
      TextView aiAnalysisContent = ViewBindings.findChildViewById(rootView, id);
      if (aiAnalysisContent == null) {
        break missingId;
      }

      id = R.id.ai_analysis_down;
      ImageView aiAnalysisDown = ViewBindings.findChildViewById(rootView, id);
      if (aiAnalysisDown == null) {
        break missingId;
      }

      id = R.id.ai_analysis_item;
      ConstraintLayout aiAnalysisItem = ViewBindings.findChildViewById(rootView, id);
      if (aiAnalysisItem == null) {
        break missingId;
      }

      id = R.id.ai_analysis_result;
      TextView aiAnalysisResult = ViewBindings.findChildViewById(rootView, id);
      if (aiAnalysisResult == null) {
        break missingId;
      }

      id = R.id.bottom_item_layout_1;
      ConstraintLayout bottomItemLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (bottomItemLayout1 == null) {
        break missingId;
      }

      id = R.id.circle_point;
      // findChildViewById is generic, so its result is cast to the declared type here. A view with
      // this id that is not a DrawCircle raises ClassCastException rather than taking the
      // missing-view path.
      DrawCircle circlePoint = ViewBindings.findChildViewById(rootView, id);
      if (circlePoint == null) {
        break missingId;
      }

      // Taken from the root with a cast instead of a lookup, so it needs no null check. It throws
      // ClassCastException when the root is not a ConstraintLayout.
      ConstraintLayout constraintLayout = (ConstraintLayout) rootView;

      id = R.id.ecg_data_error;
      TextView ecgDataError = ViewBindings.findChildViewById(rootView, id);
      if (ecgDataError == null) {
        break missingId;
      }

      id = R.id.ecg_heart_avg_1;
      TextView ecgHeartAvg1 = ViewBindings.findChildViewById(rootView, id);
      if (ecgHeartAvg1 == null) {
        break missingId;
      }

      id = R.id.ecg_test_time_1;
      TextView ecgTestTime1 = ViewBindings.findChildViewById(rootView, id);
      if (ecgTestTime1 == null) {
        break missingId;
      }

      id = R.id.ecg_use_edit_icon;
      ImageView ecgUseEditIcon = ViewBindings.findChildViewById(rootView, id);
      if (ecgUseEditIcon == null) {
        break missingId;
      }

      id = R.id.ecg_use_edit_note;
      ImageView ecgUseEditNote = ViewBindings.findChildViewById(rootView, id);
      if (ecgUseEditNote == null) {
        break missingId;
      }

      id = R.id.ecg_use_note;
      // The view with this id must be an EditText in the layout; a plain TextView would fail the
      // implied cast.
      EditText ecgUseNote = ViewBindings.findChildViewById(rootView, id);
      if (ecgUseNote == null) {
        break missingId;
      }

      id = R.id.item_ecg_note;
      TextView itemEcgNote = ViewBindings.findChildViewById(rootView, id);
      if (itemEcgNote == null) {
        break missingId;
      }

      id = R.id.top_layout_1;
      ConstraintLayout topLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (topLayout1 == null) {
        break missingId;
      }

      return new SportModuleItemEcgLayoutBinding((ConstraintLayout) rootView, aiAnalysisContent,
          aiAnalysisDown, aiAnalysisItem, aiAnalysisResult, bottomItemLayout1, circlePoint,
          constraintLayout, ecgDataError, ecgHeartAvg1, ecgTestTime1, ecgUseEditIcon, ecgUseEditNote,
          ecgUseNote, itemEcgNote, topLayout1);
    }
    // Reached only through a break, when id holds the first id that was not found. getResourceName
    // expands it to the package:type/entry form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
