/*
 * Binds the my_module_delete_frg4 layout, exposing a linear layout and a button below a
 * ConstraintLayout root. inflate creates the tree from the layout and forwards it to bind, which
 * collects both views by id and either returns a binding with both fields filled or throws a
 * NullPointerException naming the first absent id.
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

public final class MyModuleDeleteFrg4Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found by the same id constant as the deleteFra1Layout fields of the frg1 and frg2 bindings;
   * the match is limited to this binding's own tree.
   */
  @NonNull
  public final LinearLayout deleteFra1Layout;

  @NonNull
  public final Button deleteFra4Btn;

  private MyModuleDeleteFrg4Binding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout deleteFra1Layout, @NonNull Button deleteFra4Btn) {
    this.rootView = rootView;
    this.deleteFra1Layout = deleteFra1Layout;
    this.deleteFra4Btn = deleteFra4Btn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyModuleDeleteFrg4Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyModuleDeleteFrg4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; when attachToParent is true the parent, which must then be
    // non-null, receives the root through addView below.
    View root = inflater.inflate(R.layout.my_module_delete_frg4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyModuleDeleteFrg4Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // deleteFra1Layout is checked first, so when both views are absent the exception names it
      // and not deleteFra4Btn.
      id = R.id.deleteFra1Layout;
      LinearLayout deleteFra1Layout = ViewBindings.findChildViewById(rootView, id);
      if (deleteFra1Layout == null) {
        break missingId;
      }

      id = R.id.deleteFra4Btn;
      Button deleteFra4Btn = ViewBindings.findChildViewById(rootView, id);
      if (deleteFra4Btn == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails at this cast with ClassCastException.
      return new MyModuleDeleteFrg4Binding((ConstraintLayout) rootView, deleteFra1Layout,
          deleteFra4Btn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
