/*
 * Wraps a layout whose ConstraintLayout root holds a MySeekBarV2 and two TextViews. Both inflate
 * overloads inflate the layout and delegate to bind. bind looks the children up in the order
 * seek_bar, tv_unit, tv_value and constructs the instance only when all three are found.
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

public final class MyModuleViewLengthDialogV2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The field is typed as MySeekBarV2 from the shared common library, so the view under seek_bar
   * must be that class or a subclass, or the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final MySeekBarV2 seekBar;

  @NonNull
  public final TextView tvUnit;

  @NonNull
  public final TextView tvValue;

  private MyModuleViewLengthDialogV2Binding(@NonNull ConstraintLayout rootView,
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
  public static MyModuleViewLengthDialogV2Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes get no parent-built layout params until the
    // view is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyModuleViewLengthDialogV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; the addView below attaches the root and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.my_module_view_length_dialog_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyModuleViewLengthDialogV2Binding bind(@NonNull View rootView) {
    // The first missing child breaks out with its id for the error message.
    int id;
    missingId: {
      // Checked first, so if the seek bar and tv_value are both absent, the exception names
      // seek_bar.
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

      // The root must be a ConstraintLayout for this cast to succeed.
      return new MyModuleViewLengthDialogV2Binding((ConstraintLayout) rootView, seekBar, tvUnit,
          tvValue);
    }
    // The id of the failed lookup is turned into its resource name so the message identifies the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
