/*
 * Binds the my_module_delete_user_main layout, whose only looked-up view is the frame layout
 * deleteUserFrame under a ConstraintLayout root. inflate builds the tree and calls bind, which
 * returns the binding or throws a NullPointerException naming delete_user_frame when that frame is
 * not found below the root.
 */
package com.pelmenex.my_module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelmenex.my_module.R;

public final class MyModuleDeleteUserMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout deleteUserFrame;

  private MyModuleDeleteUserMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout deleteUserFrame) {
    this.rootView = rootView;
    this.deleteUserFrame = deleteUserFrame;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyModuleDeleteUserMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyModuleDeleteUserMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind receives the layout root rather than the parent; the parent, if
    // attaching, gets it through addView.
    View root = inflater.inflate(R.layout.my_module_delete_user_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyModuleDeleteUserMainBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, delete_user_frame is the only id the throw below can report.
    missingId: {
      id = R.id.delete_user_frame;
      FrameLayout deleteUserFrame = ViewBindings.findChildViewById(rootView, id);
      if (deleteUserFrame == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type fails
      // here with ClassCastException.
      return new MyModuleDeleteUserMainBinding((ConstraintLayout) rootView, deleteUserFrame);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
