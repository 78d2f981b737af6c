/*
 * Binds the night-sleep layout's two title and two text views to final typed fields under a
 * ConstraintLayout root. Either inflate method builds the layout from its resource and passes the
 * root to bind; bind also accepts a view inflated elsewhere. bind resolves the four children in a
 * fixed order and throws a NullPointerException with the resource name of the first one missing,
 * so a returned binding never holds a null view.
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

public final class SportModuleActivityNightSleepBinding implements ViewBinding {
  /**
   * bind casts the given root to ConstraintLayout; a layout whose top view is another class makes
   * bind throw ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView nightSleepText1;

  @NonNull
  public final TextView nightSleepText2;

  @NonNull
  public final TextView nightSleepTitle1;

  @NonNull
  public final TextView nightSleepTitle2;

  private SportModuleActivityNightSleepBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView nightSleepText1, @NonNull TextView nightSleepText2,
      @NonNull TextView nightSleepTitle1, @NonNull TextView nightSleepTitle2) {
    this.rootView = rootView;
    this.nightSleepText1 = nightSleepText1;
    this.nightSleepText2 = nightSleepText2;
    this.nightSleepTitle1 = nightSleepTitle1;
    this.nightSleepTitle2 = nightSleepTitle2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SportModuleActivityNightSleepBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no container layout params and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SportModuleActivityNightSleepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false and attaches manually below, so bind always sees the layout's own root; the
    // parent only supplies layout params, and must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.sport_module_activity_night_sleep, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SportModuleActivityNightSleepBinding bind(@NonNull View rootView) {
    int id;
    // Each null result breaks out of this block with id still set to the view that was not found.
    missingId: {
      id = R.id.night_sleep_text1;
      TextView nightSleepText1 = ViewBindings.findChildViewById(rootView, id);
      if (nightSleepText1 == null) {
        break missingId;
      }

      id = R.id.night_sleep_text2;
      TextView nightSleepText2 = ViewBindings.findChildViewById(rootView, id);
      if (nightSleepText2 == null) {
        break missingId;
      }

      id = R.id.night_sleep_title1;
      TextView nightSleepTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (nightSleepTitle1 == null) {
        break missingId;
      }

      id = R.id.night_sleep_title2;
      TextView nightSleepTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (nightSleepTitle2 == null) {
        break missingId;
      }

      // The cast comes only after all four lookups succeed, so a missing child is reported before
      // a wrong root type.
      return new SportModuleActivityNightSleepBinding((ConstraintLayout) rootView, nightSleepText1,
          nightSleepText2, nightSleepTitle1, nightSleepTitle2);
    }
    // Only reached by a break; for example, a missing night_sleep_title1 skips the title2 lookup
    // and its name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
