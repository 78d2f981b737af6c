/*
 * Binds the run data row layout, a ConstraintLayout with a divider and three text views, to typed
 * fields. inflate creates the tree and passes its root to bind, which finds each child by id and
 * builds the binding only when all four are present; otherwise it throws with the name of the
 * first missing id.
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

/**
 * Every field is final and non-null once built, so a row's views can be read without null checks.
 */
public final class SportModuleItemSportRunDataViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View line;

  @NonNull
  public final TextView tvIndex;

  @NonNull
  public final TextView tvPace;

  @NonNull
  public final TextView tvSpeed;

  private SportModuleItemSportRunDataViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull View line, @NonNull TextView tvIndex, @NonNull TextView tvPace,
      @NonNull TextView tvSpeed) {
    this.rootView = rootView;
    this.line = line;
    this.tvIndex = tvIndex;
    this.tvPace = tvPace;
    this.tvSpeed = tvSpeed;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SportModuleItemSportRunDataViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, since addView is called on it. Inflating
   * with false keeps the returned view as the row root, and parent still supplies its layout
   * params.
   */
  @NonNull
  public static SportModuleItemSportRunDataViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.sport_module_item_sport_run_data_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookup order is line, tv_index, tv_pace, tv_speed; if both tv_pace and tv_speed are missing,
   * only tv_pace is reported.
   */
  @NonNull
  public static SportModuleItemSportRunDataViewBinding bind(@NonNull View rootView) {
    // On the first missing view, leaves the block with its id set.
    int id;
    missingId: {
      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.tv_index;
      TextView tvIndex = ViewBindings.findChildViewById(rootView, id);
      if (tvIndex == null) {
        break missingId;
      }

      id = R.id.tv_pace;
      TextView tvPace = ViewBindings.findChildViewById(rootView, id);
      if (tvPace == null) {
        break missingId;
      }

      id = R.id.tv_speed;
      TextView tvSpeed = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeed == null) {
        break missingId;
      }

      // The root is cast, not looked up, so a root of another class throws ClassCastException
      // after all four lookups pass.
      return new SportModuleItemSportRunDataViewBinding((ConstraintLayout) rootView, line, tvIndex,
          tvPace, tvSpeed);
    }
    // id still holds the value whose lookup returned null, so the message names exactly that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
