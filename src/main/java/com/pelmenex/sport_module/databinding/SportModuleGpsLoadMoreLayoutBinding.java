/*
 * Binds the views of the sport_module_gps_load_more_layout resource to typed fields, so callers
 * reach the progress bar and text without their own lookups. Either inflate overload builds the
 * view tree and passes it to bind. bind checks each required child by ID and either returns an
 * instance holding them or throws, naming the first ID it could not find. The layout's
 * LinearLayout root is both getRoot's result and loadMoreLoadingView.
 */
package com.pelmenex.sport_module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelmenex.sport_module.R;

public final class SportModuleGpsLoadMoreLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar gpsLoadingProgress;

  @NonNull
  public final TextView gpsLoadingText;

  /**
   * Same object as rootView; bind casts the root itself into this field instead of looking it up
   * as a child.
   */
  @NonNull
  public final LinearLayout loadMoreLoadingView;

  private SportModuleGpsLoadMoreLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressBar gpsLoadingProgress, @NonNull TextView gpsLoadingText,
      @NonNull LinearLayout loadMoreLoadingView) {
    this.rootView = rootView;
    this.gpsLoadingProgress = gpsLoadingProgress;
    this.gpsLoadingText = gpsLoadingText;
    this.loadMoreLoadingView = loadMoreLoadingView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SportModuleGpsLoadMoreLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SportModuleGpsLoadMoreLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attaching false lets the inflater build layout params from the parent;
    // attaching happens separately below, and then requires a non-null parent.
    View root = inflater.inflate(R.layout.sport_module_gps_load_more_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SportModuleGpsLoadMoreLayoutBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its ID held in id.
    int id;
    missingId: {
      id = R.id.gps_loading_progress;
      ProgressBar gpsLoadingProgress = ViewBindings.findChildViewById(rootView, id);
      if (gpsLoadingProgress == null) {
        break missingId;
      }

      id = R.id.gps_loading_text;
      TextView gpsLoadingText = ViewBindings.findChildViewById(rootView, id);
      if (gpsLoadingText == null) {
        break missingId;
      }

      // The root must be a LinearLayout, otherwise this cast throws ClassCastException before any
      // binding is returned.
      LinearLayout loadMoreLoadingView = (LinearLayout) rootView;

      return new SportModuleGpsLoadMoreLayoutBinding((LinearLayout) rootView, gpsLoadingProgress,
          gpsLoadingText, loadMoreLoadingView);
    }
    // getResourceName turns the integer ID into a readable name of the form package:id/entry for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
