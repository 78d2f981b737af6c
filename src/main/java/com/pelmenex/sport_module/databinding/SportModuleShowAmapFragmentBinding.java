/*
 * Gives typed access to the views of the sport_module_show_amap_fragment layout, so callers read
 * fields instead of repeating id lookups. Both inflate methods end in bind, and bind can also be
 * called on a root that already exists. It finds each required child by id, casts the root to
 * LinearLayout and builds one immutable instance. A missing child stops the build with a
 * NullPointerException that names the id, so a returned binding has every field set.
 */
package com.pelmenex.sport_module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.amap.api.maps.MapView;
import com.pelmenex.sport_module.R;
import com.pelmenex.sport_module.view.MyTextView;

public final class SportModuleShowAmapFragmentBinding implements ViewBinding {
  /**
   * Root of the layout, returned by getRoot; itemAllLayout refers to the same object.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView gpsItemBack;

  @NonNull
  public final TextView gpsItemTitle;

  @NonNull
  public final MyTextView hisCalore;

  @NonNull
  public final MyTextView hisDistance;

  @NonNull
  public final TextView hisStEd;

  @NonNull
  public final MyTextView hisTime;

  @NonNull
  public final LinearLayout itemAllLayout;

  @NonNull
  public final MapView myAmapView;

  private SportModuleShowAmapFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView gpsItemBack, @NonNull TextView gpsItemTitle, @NonNull MyTextView hisCalore,
      @NonNull MyTextView hisDistance, @NonNull TextView hisStEd, @NonNull MyTextView hisTime,
      @NonNull LinearLayout itemAllLayout, @NonNull MapView myAmapView) {
    this.rootView = rootView;
    this.gpsItemBack = gpsItemBack;
    this.gpsItemTitle = gpsItemTitle;
    this.hisCalore = hisCalore;
    this.hisDistance = hisDistance;
    this.hisStEd = hisStEd;
    this.hisTime = hisTime;
    this.itemAllLayout = itemAllLayout;
    this.myAmapView = myAmapView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SportModuleShowAmapFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes parent only so the inflater can build layout params for the root, without attaching it;
   * the root is then added by hand when attachToParent is true, so a true flag needs a non-null
   * parent.
   */
  @NonNull
  public static SportModuleShowAmapFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.sport_module_show_amap_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SportModuleShowAmapFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      id = R.id.gps_item_back;
      // findChildViewById is generic, so a child with the right id but a different class fails on
      // this assignment with ClassCastException instead of giving null.
      ImageView gpsItemBack = ViewBindings.findChildViewById(rootView, id);
      if (gpsItemBack == null) {
        break missingId;
      }

      id = R.id.gps_item_title;
      TextView gpsItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (gpsItemTitle == null) {
        break missingId;
      }

      id = R.id.his_calore;
      MyTextView hisCalore = ViewBindings.findChildViewById(rootView, id);
      if (hisCalore == null) {
        break missingId;
      }

      id = R.id.his_distance;
      MyTextView hisDistance = ViewBindings.findChildViewById(rootView, id);
      if (hisDistance == null) {
        break missingId;
      }

      id = R.id.his_st_ed;
      TextView hisStEd = ViewBindings.findChildViewById(rootView, id);
      if (hisStEd == null) {
        break missingId;
      }

      id = R.id.his_time;
      MyTextView hisTime = ViewBindings.findChildViewById(rootView, id);
      if (hisTime == null) {
        break missingId;
      }

      // The root is itself this layout, so it is taken by a cast rather than searched for among
      // the children, and id is not updated because this step cannot break out.
      LinearLayout itemAllLayout = (LinearLayout) rootView;

      id = R.id.my_amap_view;
      MapView myAmapView = ViewBindings.findChildViewById(rootView, id);
      if (myAmapView == null) {
        break missingId;
      }

      return new SportModuleShowAmapFragmentBinding((LinearLayout) rootView, gpsItemBack,
          gpsItemTitle, hisCalore, hisDistance, hisStEd, hisTime, itemAllLayout, myAmapView);
    }
    // Example: if his_time is absent, id still holds R.id.his_time, and the message ends with that
    // id's package-qualified resource name, of the form package:id/his_time.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
