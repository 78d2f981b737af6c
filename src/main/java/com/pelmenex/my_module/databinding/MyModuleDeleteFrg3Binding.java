/*
 * Binds the my_module_delete_frg3 layout, giving typed access to two buttons, a check box and a
 * linear layout under a ConstraintLayout root. Callers obtain it from inflate, which creates the
 * tree and passes it to bind, or directly from bind for an existing tree. bind finds the four
 * views by id in order and stops at the first absent one, turning its id into the text of a
 * NullPointerException, so a returned binding has no null field.
 */
package com.pelmenex.my_module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelmenex.my_module.R;

public final class MyModuleDeleteFrg3Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button deleteFra3Btn1;

  @NonNull
  public final Button deleteFra3Btn2;

  @NonNull
  public final CheckBox deleteFra3Check;

  @NonNull
  public final LinearLayout deleteFra3OkLayout;

  /**
   * Private so that only bind, after checking every view, can build an instance.
   */
  private MyModuleDeleteFrg3Binding(@NonNull ConstraintLayout rootView,
      @NonNull Button deleteFra3Btn1, @NonNull Button deleteFra3Btn2,
      @NonNull CheckBox deleteFra3Check, @NonNull LinearLayout deleteFra3OkLayout) {
    this.rootView = rootView;
    this.deleteFra3Btn1 = deleteFra3Btn1;
    this.deleteFra3Btn2 = deleteFra3Btn2;
    this.deleteFra3Check = deleteFra3Check;
    this.deleteFra3OkLayout = deleteFra3OkLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyModuleDeleteFrg3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyModuleDeleteFrg3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the view handed to bind is the layout's own root; the optional
    // addView below attaches it afterwards.
    View root = inflater.inflate(R.layout.my_module_delete_frg3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyModuleDeleteFrg3Binding bind(@NonNull View rootView) {
    int id;
    // Worked case: if deleteFra3Btn2 is absent, deleteFra3Btn1 is found, id is then set to
    // deleteFra3Btn2, the lookup returns null and the break leaves id at that value, so the
    // message names deleteFra3Btn2 and the check box is never searched for.
    missingId: {
      id = R.id.deleteFra3Btn1;
      Button deleteFra3Btn1 = ViewBindings.findChildViewById(rootView, id);
      if (deleteFra3Btn1 == null) {
        break missingId;
      }

      id = R.id.deleteFra3Btn2;
      Button deleteFra3Btn2 = ViewBindings.findChildViewById(rootView, id);
      if (deleteFra3Btn2 == null) {
        break missingId;
      }

      id = R.id.deleteFra3Check;
      CheckBox deleteFra3Check = ViewBindings.findChildViewById(rootView, id);
      if (deleteFra3Check == null) {
        break missingId;
      }

      id = R.id.deleteFra3OkLayout;
      LinearLayout deleteFra3OkLayout = ViewBindings.findChildViewById(rootView, id);
      if (deleteFra3OkLayout == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; any other root type fails here with
      // ClassCastException.
      return new MyModuleDeleteFrg3Binding((ConstraintLayout) rootView, deleteFra3Btn1,
          deleteFra3Btn2, deleteFra3Check, deleteFra3OkLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
