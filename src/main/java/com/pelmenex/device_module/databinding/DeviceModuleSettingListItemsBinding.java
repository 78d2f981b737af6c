/*
 * Binds the device_module_setting_list_items layout: a ConstraintLayout root with an ImageView and
 * a TextView. inflate creates the views and passes the root to bind. bind finds both children by
 * id and throws on the first one missing, so imagePicLogo and itemTitle are always set on a built
 * instance.
 */
package com.pelmenex.device_module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelmenex.device_module.R;

public final class DeviceModuleSettingListItemsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imagePicLogo;

  @NonNull
  public final TextView itemTitle;

  private DeviceModuleSettingListItemsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imagePicLogo, @NonNull TextView itemTitle) {
    this.rootView = rootView;
    this.imagePicLogo = imagePicLogo;
    this.itemTitle = itemTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceModuleSettingListItemsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceModuleSettingListItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflated root as the return value. The parent, if given, only
    // provides LayoutParams.
    View root = inflater.inflate(R.layout.device_module_setting_list_items, parent, false);
    // Attaching with a null parent fails at addView, so a true flag needs a container.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceModuleSettingListItemsBinding bind(@NonNull View rootView) {
    int id;
    // image_pic_logo is checked first. If it is absent, item_title is never looked up and the
    // error names image_pic_logo.
    missingId: {
      id = R.id.image_pic_logo;
      ImageView imagePicLogo = ViewBindings.findChildViewById(rootView, id);
      if (imagePicLogo == null) {
        break missingId;
      }

      id = R.id.item_title;
      TextView itemTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemTitle == null) {
        break missingId;
      }

      // The ConstraintLayout cast throws ClassCastException for a root of another type.
      return new DeviceModuleSettingListItemsBinding((ConstraintLayout) rootView, imagePicLogo,
          itemTitle);
    }
    // Converts the missing id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
