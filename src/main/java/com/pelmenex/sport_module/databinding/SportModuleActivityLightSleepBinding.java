/*
 * Binds the light-sleep layout's four text views, two titles and two texts, to final typed fields
 * so screen code can set them without repeated lookups. Both inflate methods build the layout from
 * its resource and end in bind, and bind can also wrap a view inflated elsewhere. bind resolves
 * each child in a fixed order and throws a NullPointerException naming the first one it cannot
 * find, so a returned binding never holds a null field.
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

public final class SportModuleActivityLightSleepBinding implements ViewBinding {
  /**
   * Root of the layout; bind casts whatever view it is given to ConstraintLayout, so a root of
   * another class fails with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView lightSleepText1;

  @NonNull
  public final TextView lightSleepText2;

  @NonNull
  public final TextView lightSleepTitle1;

  @NonNull
  public final TextView lightSleepTitle2;

  private SportModuleActivityLightSleepBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView lightSleepText1, @NonNull TextView lightSleepText2,
      @NonNull TextView lightSleepTitle1, @NonNull TextView lightSleepTitle2) {
    this.rootView = rootView;
    this.lightSleepText1 = lightSleepText1;
    this.lightSleepText2 = lightSleepText2;
    this.lightSleepTitle1 = lightSleepTitle1;
    this.lightSleepTitle2 = lightSleepTitle2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SportModuleActivityLightSleepBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflated root gets no layout params from a container and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SportModuleActivityLightSleepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false and attaches by hand below; the parent still supplies layout params for
    // the root, and with attachToParent true it must be non-null.
    View root = inflater.inflate(R.layout.sport_module_activity_light_sleep, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SportModuleActivityLightSleepBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block with id still holding the view being sought; later
    // lookups never run.
    missingId: {
      id = R.id.light_sleep_text1;
      TextView lightSleepText1 = ViewBindings.findChildViewById(rootView, id);
      if (lightSleepText1 == null) {
        break missingId;
      }

      id = R.id.light_sleep_text2;
      TextView lightSleepText2 = ViewBindings.findChildViewById(rootView, id);
      if (lightSleepText2 == null) {
        break missingId;
      }

      id = R.id.light_sleep_title1;
      TextView lightSleepTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (lightSleepTitle1 == null) {
        break missingId;
      }

      id = R.id.light_sleep_title2;
      TextView lightSleepTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (lightSleepTitle2 == null) {
        break missingId;
      }

      return new SportModuleActivityLightSleepBinding((ConstraintLayout) rootView, lightSleepText1,
          lightSleepText2, lightSleepTitle1, lightSleepTitle2);
    }
    // Reached only by a break, so the message names the first missing view, for example a missing
    // light_sleep_text2 stops the search before both titles.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
