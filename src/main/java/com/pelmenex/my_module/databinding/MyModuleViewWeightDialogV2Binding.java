/*
 * Binds the version two weight dialog layout, a ConstraintLayout with a MySeekBarV2 from the
 * shared common library and two TextViews named for a value and a unit. Both inflate overloads
 * delegate to bind, which finds seek_bar, tv_unit and tv_value in that order and builds the
 * binding only when all three exist. A missing child stops the lookups at once and raises a
 * NullPointerException naming its id.
 */
package com.pelmenex.my_module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelmenex.lib_common.views.seekbar.MySeekBarV2;
import com.pelmenex.my_module.R;

public final class MyModuleViewWeightDialogV2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The type comes from a shared library, so the layout's seek_bar view must be that class or a
   * subclass, else bind fails on the cast.
   */
  @NonNull
  public final MySeekBarV2 seekBar;

  @NonNull
  public final TextView tvUnit;

  @NonNull
  public final TextView tvValue;

  private MyModuleViewWeightDialogV2Binding(@NonNull ConstraintLayout rootView,
      @NonNull MySeekBarV2 seekBar, @NonNull TextView tvUnit, @NonNull TextView tvValue) {
    this.rootView = rootView;
    this.seekBar = seekBar;
    this.tvUnit = tvUnit;
    this.tvValue = tvValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyModuleViewWeightDialogV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyModuleViewWeightDialogV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a parent and false, the root takes its layout parameters from the parent yet stays
    // unattached until the addView below.
    View root = inflater.inflate(R.layout.my_module_view_weight_dialog_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyModuleViewWeightDialogV2Binding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.seek_bar;
      MySeekBarV2 seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.tv_unit;
      TextView tvUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvUnit == null) {
        break missingId;
      }

      id = R.id.tv_value;
      TextView tvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      return new MyModuleViewWeightDialogV2Binding((ConstraintLayout) rootView, seekBar, tvUnit,
          tvValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
