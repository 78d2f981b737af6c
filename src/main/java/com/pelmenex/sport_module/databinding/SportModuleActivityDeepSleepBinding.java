/*
 * Binds the four TextViews of the sport_module_activity_deep_sleep layout under a ConstraintLayout
 * root. inflate creates the tree and hands it to bind. bind returns a populated instance only when
 * every TextView is found, and otherwise throws a NullPointerException naming the first one
 * absent.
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

public final class SportModuleActivityDeepSleepBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView deepSleepText1;

  @NonNull
  public final TextView deepSleepText2;

  @NonNull
  public final TextView deepSleepTitle1;

  @NonNull
  public final TextView deepSleepTitle2;

  /**
   * Only bind calls this, so all four text fields are guaranteed non-null after null checks.
   */
  private SportModuleActivityDeepSleepBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView deepSleepText1, @NonNull TextView deepSleepText2,
      @NonNull TextView deepSleepTitle1, @NonNull TextView deepSleepTitle2) {
    this.rootView = rootView;
    this.deepSleepText1 = deepSleepText1;
    this.deepSleepText2 = deepSleepText2;
    this.deepSleepTitle1 = deepSleepTitle1;
    this.deepSleepTitle2 = deepSleepTitle2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SportModuleActivityDeepSleepBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the returned root has no container layout params until the
    // caller places it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SportModuleActivityDeepSleepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, shapes the root's layout params only. Attaching is explicit, and passing
    // true with a null parent makes addView throw.
    View root = inflater.inflate(R.layout.sport_module_activity_deep_sleep, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SportModuleActivityDeepSleepBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Lookups run text1, text2, title1, title2. For example, if deep_sleep_text2 is absent, the
    // break leaves id as R.id.deep_sleep_text2 and the titles are never checked.
    missingId: {
      id = R.id.deep_sleep_text1;
      TextView deepSleepText1 = ViewBindings.findChildViewById(rootView, id);
      if (deepSleepText1 == null) {
        break missingId;
      }

      id = R.id.deep_sleep_text2;
      TextView deepSleepText2 = ViewBindings.findChildViewById(rootView, id);
      if (deepSleepText2 == null) {
        break missingId;
      }

      id = R.id.deep_sleep_title1;
      TextView deepSleepTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (deepSleepTitle1 == null) {
        break missingId;
      }

      id = R.id.deep_sleep_title2;
      TextView deepSleepTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (deepSleepTitle2 == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a ConstraintLayout.
      return new SportModuleActivityDeepSleepBinding((ConstraintLayout) rootView, deepSleepText1,
          deepSleepText2, deepSleepTitle1, deepSleepTitle2);
    }
    // Resolves the failing id to its resource name so the exception identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
