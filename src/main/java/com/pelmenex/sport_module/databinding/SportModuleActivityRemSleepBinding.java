/*
 * Binds the REM-sleep layout's two title and two text views to final typed fields under a
 * ConstraintLayout root. inflate builds the layout from its resource and passes the root to bind,
 * which also works on a view inflated elsewhere. bind finds the four children in order and throws
 * a NullPointerException with the resource name of the first missing one, so a returned binding
 * never contains a null view.
 */
package com.pelmenex.sport_module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelmenex.sport_module.R;

public final class SportModuleActivityRemSleepBinding implements ViewBinding {
  /**
   * Filled by a cast in bind, so the layout's top view must be a ConstraintLayout or bind throws
   * ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView remSleepText1;

  @NonNull
  public final TextView remSleepText2;

  @NonNull
  public final TextView remSleepTitle1;

  @NonNull
  public final TextView remSleepTitle2;

  private SportModuleActivityRemSleepBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView remSleepText1, @NonNull TextView remSleepText2,
      @NonNull TextView remSleepTitle1, @NonNull TextView remSleepTitle2) {
    this.rootView = rootView;
    this.remSleepText1 = remSleepText1;
    this.remSleepText2 = remSleepText2;
    this.remSleepTitle1 = remSleepTitle1;
    this.remSleepTitle2 = remSleepTitle2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SportModuleActivityRemSleepBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the inflated root has no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SportModuleActivityRemSleepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached and adds the view below, so bind gets the layout root itself;
    // parent must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.sport_module_activity_rem_sleep, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SportModuleActivityRemSleepBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out of this block with id still holding that view's id; later lookups
    // are skipped.
    missingId: {
      id = R.id.rem_sleep_text1;
      TextView remSleepText1 = ViewBindings.findChildViewById(rootView, id);
      if (remSleepText1 == null) {
        break missingId;
      }

      id = R.id.rem_sleep_text2;
      TextView remSleepText2 = ViewBindings.findChildViewById(rootView, id);
      if (remSleepText2 == null) {
        break missingId;
      }

      id = R.id.rem_sleep_title1;
      TextView remSleepTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (remSleepTitle1 == null) {
        break missingId;
      }

      id = R.id.rem_sleep_title2;
      TextView remSleepTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (remSleepTitle2 == null) {
        break missingId;
      }

      // The root is cast only after all four lookups succeed, so a missing child is reported
      // before a wrong root type.
      return new SportModuleActivityRemSleepBinding((ConstraintLayout) rootView, remSleepText1,
          remSleepText2, remSleepTitle1, remSleepTitle2);
    }
    // Reached only through a break; e.g. a missing rem_sleep_text1 ends the search at once and its
    // resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
