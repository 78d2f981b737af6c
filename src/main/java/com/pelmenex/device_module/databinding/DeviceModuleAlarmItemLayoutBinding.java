/*
 * Binds the alarm item layout, a RelativeLayout root holding one SwitchItme view under
 * swtich_item. bind performs the one lookup and either wraps the root and that view or throws
 * naming swtich_item; both inflate overloads end in bind.
 */
package com.pelmenex.device_module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelmenex.device_module.R;
import com.pelmenex.device_module.device_alarm_schedule.view.widgets.SwitchItme;

/**
 * A view binding for layout {@code R.layout.device_module_alarm_item_layout}.
 */
public final class DeviceModuleAlarmItemLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Must be a SwitchItme or subclass in the layout; another class under swtich_item makes bind
   * throw ClassCastException.
   */
  @NonNull
  public final SwitchItme swtichItem;

  private DeviceModuleAlarmItemLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull SwitchItme swtichItem) {
    this.rootView = rootView;
    this.swtichItem = swtichItem;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceModuleAlarmItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceModuleAlarmItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the RelativeLayout root comes back instead of parent.
    View root = inflater.inflate(R.layout.device_module_alarm_item_layout, parent, false);
    if (attachToParent) {
      // NullPointerException if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceModuleAlarmItemLayoutBinding bind(@NonNull View rootView) {
    // Looks up the required child; a missing ID is reported.
    int id;
    missingId: {
      id = R.id.swtich_item;
      SwitchItme swtichItem = ViewBindings.findChildViewById(rootView, id);
      if (swtichItem == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a RelativeLayout.
      return new DeviceModuleAlarmItemLayoutBinding((RelativeLayout) rootView, swtichItem);
    }
    // With a single lookup, id can only be R.id.swtich_item here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
