/*
 * Inflates or wraps the heart guidance layout and holds typed references to its ConstraintLayout
 * root and four required child views. Both inflate overloads end in bind, which looks up each
 * child by ID in a fixed order. It either builds the holder or throws a NullPointerException
 * naming the first view it could not find. Every field is final and set once in the private
 * constructor, so bind is the only way to get an instance.
 */
package com.pelmenex.device_module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelmenex.device_module.R;
import com.pelmenex.device_module.common.view.ItemView;
import com.pelmenex.device_module.common.view.SwitchItme;
import com.pelmenex.device_module.common.view.TimeIntervalView;
import com.pelmenex.device_module.common.view.flowlayout.TagFlowLayout;

public final class DeviceModuleActivityHeartGuidanceBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the given view to ConstraintLayout, so a root of another type
   * fails with ClassCastException before this is set.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SwitchItme heartRateGuide;

  @NonNull
  public final TimeIntervalView heartRateIntervalPicker;

  @NonNull
  public final ItemView setRemindZone;

  @NonNull
  public final TagFlowLayout tagLayout;

  private DeviceModuleActivityHeartGuidanceBinding(@NonNull ConstraintLayout rootView,
      @NonNull SwitchItme heartRateGuide, @NonNull TimeIntervalView heartRateIntervalPicker,
      @NonNull ItemView setRemindZone, @NonNull TagFlowLayout tagLayout) {
    this.rootView = rootView;
    this.heartRateGuide = heartRateGuide;
    this.heartRateIntervalPicker = heartRateIntervalPicker;
    this.setRemindZone = setRemindZone;
    this.tagLayout = tagLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceModuleActivityHeartGuidanceBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing the parent while attachToRoot is false lets the parent supply layout parameters for
   * the root without adding it; the add happens below only when attachToParent is true, and parent
   * is only dereferenced in that case.
   */
  @NonNull
  public static DeviceModuleActivityHeartGuidanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.device_module_activity_heart_guidance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceModuleActivityHeartGuidanceBinding bind(@NonNull View rootView) {
    int id;
    // The label lets any failed lookup jump past the constructor to the throw, and id is assigned
    // before each lookup so that after a break it still holds the ID that was not found.
    missingId: {
      id = R.id.heart_rate_guide;
      SwitchItme heartRateGuide = ViewBindings.findChildViewById(rootView, id);
      if (heartRateGuide == null) {
        break missingId;
      }

      id = R.id.heart_rate_interval_picker;
      TimeIntervalView heartRateIntervalPicker = ViewBindings.findChildViewById(rootView, id);
      if (heartRateIntervalPicker == null) {
        break missingId;
      }

      id = R.id.set_remind_zone;
      ItemView setRemindZone = ViewBindings.findChildViewById(rootView, id);
      if (setRemindZone == null) {
        break missingId;
      }

      id = R.id.tag_layout;
      TagFlowLayout tagLayout = ViewBindings.findChildViewById(rootView, id);
      if (tagLayout == null) {
        break missingId;
      }

      return new DeviceModuleActivityHeartGuidanceBinding((ConstraintLayout) rootView,
          heartRateGuide, heartRateIntervalPicker, setRemindZone, tagLayout);
    }
    // getResourceName turns the numeric ID into its full resource name for the message; for
    // example, a missing tag_layout is reported by that entry after the three earlier lookups have
    // already succeeded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
