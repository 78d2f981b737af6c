/*
 * Binds the sport_module_gps_sport_change layout, whose LinearLayout root contains three image
 * views with the IDs gps_change_cycle, gps_change_run and gps_change_walk. bind requires all
 * three; it checks them in that order and throws a NullPointerException naming the first one
 * missing. The root is exposed twice, through getRoot and the gpsChoseLayout field.
 */
package com.pelmenex.sport_module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelmenex.sport_module.R;

public final class SportModuleGpsSportChangeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView gpsChangeCycle;

  @NonNull
  public final ImageView gpsChangeRun;

  @NonNull
  public final ImageView gpsChangeWalk;

  /**
   * Refers to the same LinearLayout as rootView, so changes made through either show in both.
   */
  @NonNull
  public final LinearLayout gpsChoseLayout;

  private SportModuleGpsSportChangeBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView gpsChangeCycle, @NonNull ImageView gpsChangeRun,
      @NonNull ImageView gpsChangeWalk, @NonNull LinearLayout gpsChoseLayout) {
    this.rootView = rootView;
    this.gpsChangeCycle = gpsChangeCycle;
    this.gpsChangeRun = gpsChangeRun;
    this.gpsChangeWalk = gpsChangeWalk;
    this.gpsChoseLayout = gpsChoseLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SportModuleGpsSportChangeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SportModuleGpsSportChangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout params come from parent when one is given, even though this call does not attach
    // the view.
    View root = inflater.inflate(R.layout.sport_module_gps_sport_change, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SportModuleGpsSportChangeBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its ID held in id.
    int id;
    missingId: {
      id = R.id.gps_change_cycle;
      ImageView gpsChangeCycle = ViewBindings.findChildViewById(rootView, id);
      if (gpsChangeCycle == null) {
        break missingId;
      }

      id = R.id.gps_change_run;
      ImageView gpsChangeRun = ViewBindings.findChildViewById(rootView, id);
      if (gpsChangeRun == null) {
        break missingId;
      }

      id = R.id.gps_change_walk;
      ImageView gpsChangeWalk = ViewBindings.findChildViewById(rootView, id);
      if (gpsChangeWalk == null) {
        break missingId;
      }

      // No lookup is made for this field: the root itself is reused, so it can never be missing,
      // only of the wrong type.
      LinearLayout gpsChoseLayout = (LinearLayout) rootView;

      return new SportModuleGpsSportChangeBinding((LinearLayout) rootView, gpsChangeCycle,
          gpsChangeRun, gpsChangeWalk, gpsChoseLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
