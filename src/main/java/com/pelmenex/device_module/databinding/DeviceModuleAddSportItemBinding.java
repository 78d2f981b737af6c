/*
 * Binds the add-sport item layout, rooted in a LinearLayout, to its name TextView and picture
 * ImageView. bind resolves the two children in order and either wraps them with the root or
 * throws; the inflate overloads create the root and end in bind.
 */
package com.pelmenex.device_module.databinding;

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

import com.pelmenex.device_module.R;

/**
 * A view binding for layout {@code R.layout.device_module_add_sport_item}.
 */
public final class DeviceModuleAddSportItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView sportName;

  @NonNull
  public final ImageView sportPic;

  private DeviceModuleAddSportItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView sportName, @NonNull ImageView sportPic) {
    this.rootView = rootView;
    this.sportName = sportName;
    this.sportPic = sportPic;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceModuleAddSportItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceModuleAddSportItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the item's own root; when a parent is passed,
    // the root still gets that parent's LayoutParams without being attached.
    View root = inflater.inflate(R.layout.device_module_add_sport_item, parent, false);
    if (attachToParent) {
      // A true flag with a null parent throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceModuleAddSportItemBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing ID is reported.
    int id;
    missingId: {
      id = R.id.sport_name;
      TextView sportName = ViewBindings.findChildViewById(rootView, id);
      if (sportName == null) {
        break missingId;
      }

      // Reached only when sport_name exists; if sport_pic is then missing, id is R.id.sport_pic
      // and the message names it.
      id = R.id.sport_pic;
      ImageView sportPic = ViewBindings.findChildViewById(rootView, id);
      if (sportPic == null) {
        break missingId;
      }

      return new DeviceModuleAddSportItemBinding((LinearLayout) rootView, sportName, sportPic);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
