/*
 * Binds the four TextViews of the sport_module_activity_clear_sleep layout under a
 * ConstraintLayout root. inflate builds the tree, and bind either returns a fully populated
 * instance or throws a NullPointerException naming the first TextView it could not find. Callers
 * show getRoot and then fill the text fields.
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

public final class SportModuleActivityClearSleepBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView clearSleepText1;

  @NonNull
  public final TextView clearSleepText2;

  @NonNull
  public final TextView clearSleepTitle1;

  @NonNull
  public final TextView clearSleepTitle2;

  /**
   * Private, so bind is the only way to obtain an instance, and every argument has already been
   * checked for null.
   */
  private SportModuleActivityClearSleepBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView clearSleepText1, @NonNull TextView clearSleepText2,
      @NonNull TextView clearSleepTitle1, @NonNull TextView clearSleepTitle2) {
    this.rootView = rootView;
    this.clearSleepText1 = clearSleepText1;
    this.clearSleepText2 = clearSleepText2;
    this.clearSleepTitle1 = clearSleepTitle1;
    this.clearSleepTitle2 = clearSleepTitle2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SportModuleActivityClearSleepBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, so the caller decides where the root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SportModuleActivityClearSleepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here. Attaching is a separate step, which requires
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.sport_module_activity_clear_sleep, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SportModuleActivityClearSleepBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // The views are checked in order text1, text2, title1, title2. If both titles were missing,
    // only clear_sleep_title1 would be reported, because id keeps the value set just before the
    // failing lookup.
    missingId: {
      id = R.id.clear_sleep_text1;
      TextView clearSleepText1 = ViewBindings.findChildViewById(rootView, id);
      if (clearSleepText1 == null) {
        break missingId;
      }

      id = R.id.clear_sleep_text2;
      TextView clearSleepText2 = ViewBindings.findChildViewById(rootView, id);
      if (clearSleepText2 == null) {
        break missingId;
      }

      id = R.id.clear_sleep_title1;
      TextView clearSleepTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (clearSleepTitle1 == null) {
        break missingId;
      }

      id = R.id.clear_sleep_title2;
      TextView clearSleepTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (clearSleepTitle2 == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a ConstraintLayout.
      return new SportModuleActivityClearSleepBinding((ConstraintLayout) rootView, clearSleepText1,
          clearSleepText2, clearSleepTitle1, clearSleepTitle2);
    }
    // Resolves the id left by the break into its resource name, so the exception says which view
    // the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
