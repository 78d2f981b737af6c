/*
 * Binds the buttons and text views of the common_curstom_blur_dialog layout. The inflate methods
 * create the tree and delegate to bind. bind resolves five children by ID, in the order left,
 * right, single button, status, title, and throws on the first one missing. The root
 * ConstraintLayout is stored twice: once privately for getRoot and once as the public rootView
 * field.
 */
package com.pelmenex.lib_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelmenex.lib_common.R;

public final class CommonCurstomBlurDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final Button btnLeft;

  @NonNull
  public final Button btnRight;

  @NonNull
  public final Button btnSingle;

  /**
   * This is the same object as rootLayout, because bind passes the root cast twice. Changes made
   * through rootView and through getRoot() affect one view.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTitle;

  private CommonCurstomBlurDialogBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull Button btnLeft, @NonNull Button btnRight, @NonNull Button btnSingle,
      @NonNull ConstraintLayout rootView, @NonNull TextView tvStatus, @NonNull TextView tvTitle) {
    this.rootLayout = rootLayout;
    this.btnLeft = btnLeft;
    this.btnRight = btnRight;
    this.btnSingle = btnSingle;
    this.rootView = rootView;
    this.tvStatus = tvStatus;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static CommonCurstomBlurDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonCurstomBlurDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand after inflating, and only when requested. A null parent combined
    // with attachToParent true fails in addView.
    View root = inflater.inflate(R.layout.common_curstom_blur_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonCurstomBlurDialogBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break here leaves it holding the ID of the first absent
    // child. That ID is reported below.
    missingId: {
      id = R.id.btn_left;
      Button btnLeft = ViewBindings.findChildViewById(rootView, id);
      if (btnLeft == null) {
        break missingId;
      }

      id = R.id.btn_right;
      Button btnRight = ViewBindings.findChildViewById(rootView, id);
      if (btnRight == null) {
        break missingId;
      }

      id = R.id.btn_single;
      Button btnSingle = ViewBindings.findChildViewById(rootView, id);
      if (btnSingle == null) {
        break missingId;
      }

      // The root is cast here, between the button and text lookups. A root that is not a
      // ConstraintLayout throws a ClassCastException before the status and title views are
      // checked.
      ConstraintLayout rootView2 = (ConstraintLayout) rootView;

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new CommonCurstomBlurDialogBinding((ConstraintLayout) rootView, btnLeft, btnRight,
          btnSingle, rootView2, tvStatus, tvTitle);
    }
    // Shared exit for any missing child. The numeric ID is converted to its resource name so the
    // message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
