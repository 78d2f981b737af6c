/*
 * Wraps the schedule infos layout, which is a RelativeLayout root with one required
 * SwipeMenuListView. Both inflate overloads end in bind, which finds the list by the
 * listView_swipeMenu ID and either builds the holder or throws naming that ID. The message push
 * binding looks up the same ID, each against its own root.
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
import com.pelmenex.device_module.common.view.iosStyle.SwipeMenuListView;

public final class DeviceModuleActivityScheduleInfosBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This type is the SwipeMenuListView from the iosStyle package, so a view of another class under
   * this ID fails the assignment in bind with ClassCastException.
   */
  @NonNull
  public final SwipeMenuListView listViewSwipeMenu;

  private DeviceModuleActivityScheduleInfosBinding(@NonNull RelativeLayout rootView,
      @NonNull SwipeMenuListView listViewSwipeMenu) {
    this.rootView = rootView;
    this.listViewSwipeMenu = listViewSwipeMenu;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceModuleActivityScheduleInfosBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceModuleActivityScheduleInfosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching, because inflating with true would return the
    // parent instead of the layout root, and bind must receive the root itself.
    View root = inflater.inflate(R.layout.device_module_activity_schedule_infos, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceModuleActivityScheduleInfosBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.listView_swipeMenu;
      SwipeMenuListView listViewSwipeMenu = ViewBindings.findChildViewById(rootView, id);
      if (listViewSwipeMenu == null) {
        break missingId;
      }

      return new DeviceModuleActivityScheduleInfosBinding((RelativeLayout) rootView,
          listViewSwipeMenu);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
