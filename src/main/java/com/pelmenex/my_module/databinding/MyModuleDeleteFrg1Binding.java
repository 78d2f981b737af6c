/*
 * Binds the my_module_delete_frg1 layout, exposing a button and a linear layout found under a
 * ConstraintLayout root. inflate builds the tree from the layout resource and calls bind, which
 * can also wrap a tree that already exists. bind fails with a NullPointerException naming the
 * first absent id, checking deleteFra1Btn before deleteFra1Layout.
 */
package com.pelmenex.my_module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelmenex.my_module.R;

public final class MyModuleDeleteFrg1Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button deleteFra1Btn;

  @NonNull
  public final LinearLayout deleteFra1Layout;

  private MyModuleDeleteFrg1Binding(@NonNull ConstraintLayout rootView,
      @NonNull Button deleteFra1Btn, @NonNull LinearLayout deleteFra1Layout) {
    this.rootView = rootView;
    this.deleteFra1Btn = deleteFra1Btn;
    this.deleteFra1Layout = deleteFra1Layout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyModuleDeleteFrg1Binding inflate(@NonNull LayoutInflater inflater) {
    // For use when there is no container yet; the caller must add getRoot to a parent itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyModuleDeleteFrg1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled below instead of by the inflater, so that bind receives the
    // inflated root and not the parent.
    View root = inflater.inflate(R.layout.my_module_delete_frg1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyModuleDeleteFrg1Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // findChildViewById searches only below rootView, so these ids must belong to views inside
      // the root, not to the root itself.
      id = R.id.deleteFra1Btn;
      Button deleteFra1Btn = ViewBindings.findChildViewById(rootView, id);
      if (deleteFra1Btn == null) {
        break missingId;
      }

      id = R.id.deleteFra1Layout;
      LinearLayout deleteFra1Layout = ViewBindings.findChildViewById(rootView, id);
      if (deleteFra1Layout == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails at this cast with ClassCastException.
      return new MyModuleDeleteFrg1Binding((ConstraintLayout) rootView, deleteFra1Btn,
          deleteFra1Layout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
