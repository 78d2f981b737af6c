/*
 * Wraps the message push layout, which has a LinearLayout root, a SwipeMenuListView and a
 * ProgressBar. bind looks up the list and then the progress bar, throwing with the missing
 * resource name if either is absent, and otherwise passes the root in twice. As a result, the
 * public rootView field and getRoot, which is backed by rootView_, return the same view object.
 */
package com.pelmenex.device_module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelmenex.device_module.R;
import com.pelmenex.device_module.common.view.iosStyle.SwipeMenuListView;

public final class DeviceModuleActivityMsgPushBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView_;

  @NonNull
  public final SwipeMenuListView listViewSwipeMenu;

  @NonNull
  public final ProgressBar pushProgressBar;

  /**
   * This is not a child lookup: bind fills it with the root itself cast to LinearLayout, so it is
   * never a separate view from the one getRoot returns.
   */
  @NonNull
  public final LinearLayout rootView;

  private DeviceModuleActivityMsgPushBinding(@NonNull LinearLayout rootView_,
      @NonNull SwipeMenuListView listViewSwipeMenu, @NonNull ProgressBar pushProgressBar,
      @NonNull LinearLayout rootView) {
    this.rootView_ = rootView_;
    this.listViewSwipeMenu = listViewSwipeMenu;
    this.pushProgressBar = pushProgressBar;
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static DeviceModuleActivityMsgPushBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceModuleActivityMsgPushBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.device_module_activity_msg_push, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceModuleActivityMsgPushBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.listView_swipeMenu;
      SwipeMenuListView listViewSwipeMenu = ViewBindings.findChildViewById(rootView, id);
      if (listViewSwipeMenu == null) {
        break missingId;
      }

      // This is checked only after the list is found, so if both views are missing the message
      // names listView_swipeMenu.
      id = R.id.push_progress_bar;
      ProgressBar pushProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (pushProgressBar == null) {
        break missingId;
      }

      // This is the same cast as the first constructor argument below, so both arguments refer to
      // the view passed in.
      LinearLayout rootView2 = (LinearLayout) rootView;

      return new DeviceModuleActivityMsgPushBinding((LinearLayout) rootView, listViewSwipeMenu,
          pushProgressBar, rootView2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
