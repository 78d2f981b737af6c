/*
 * Binds the device_module_msg_activity_head_layout layout to typed fields: a LinearLayout root
 * plus ten children, five SwitchItme views, two TimeIntervalView pickers, two ItemViews and a
 * LinearLayout named mainAppList. inflate builds the tree, optionally attaches it to a parent, and
 * then passes the root to bind. bind resolves every ID in a fixed order and constructs the binding
 * only if all ten are present, so each public field is non-null once an instance exists; otherwise
 * it throws naming the first absent ID.
 */
package com.pelmenex.device_module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelmenex.device_module.R;
import com.pelmenex.device_module.common.view.ItemView;
import com.pelmenex.device_module.common.view.SwitchItme;
import com.pelmenex.device_module.common.view.TimeIntervalView;

public final class DeviceModuleMsgActivityHeadLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SwitchItme callIdNotify;

  @NonNull
  public final LinearLayout mainAppList;

  @NonNull
  public final SwitchItme msgNotify;

  @NonNull
  public final SwitchItme msgPush;

  @NonNull
  public final SwitchItme notifyPermission;

  @NonNull
  public final SwitchItme smsNotify;

  @NonNull
  public final TimeIntervalView timeIntervalPickerForCall;

  @NonNull
  public final TimeIntervalView timeIntervalPickerForNotify;

  @NonNull
  public final ItemView timeTextCall;

  @NonNull
  public final ItemView timeTextNotify;

  /**
   * Called only from bind with already resolved views. Five parameters share the SwitchItme type
   * and the rest come in same-typed pairs, so the argument order in bind is the only thing keeping
   * each field on its own view.
   */
  private DeviceModuleMsgActivityHeadLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull SwitchItme callIdNotify, @NonNull LinearLayout mainAppList,
      @NonNull SwitchItme msgNotify, @NonNull SwitchItme msgPush,
      @NonNull SwitchItme notifyPermission, @NonNull SwitchItme smsNotify,
      @NonNull TimeIntervalView timeIntervalPickerForCall,
      @NonNull TimeIntervalView timeIntervalPickerForNotify, @NonNull ItemView timeTextCall,
      @NonNull ItemView timeTextNotify) {
    this.rootView = rootView;
    this.callIdNotify = callIdNotify;
    this.mainAppList = mainAppList;
    this.msgNotify = msgNotify;
    this.msgPush = msgPush;
    this.notifyPermission = notifyPermission;
    this.smsNotify = smsNotify;
    this.timeIntervalPickerForCall = timeIntervalPickerForCall;
    this.timeIntervalPickerForNotify = timeIntervalPickerForNotify;
    this.timeTextCall = timeTextCall;
    this.timeTextNotify = timeTextNotify;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceModuleMsgActivityHeadLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceModuleMsgActivityHeadLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here whatever the caller asks, so the inflater returns the layout's
    // own root and only uses parent, if given, for its LayoutParams.
    View root = inflater.inflate(R.layout.device_module_msg_activity_head_layout, parent, false);
    // A caller passing true must also pass a non-null parent, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceModuleMsgActivityHeadLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // id is overwritten before every lookup, so when the block is left by break it names exactly
    // the view that was missing.
    missingId: {
      id = R.id.call_id_notify;
      SwitchItme callIdNotify = ViewBindings.findChildViewById(rootView, id);
      if (callIdNotify == null) {
        break missingId;
      }

      id = R.id.main_app_list;
      LinearLayout mainAppList = ViewBindings.findChildViewById(rootView, id);
      if (mainAppList == null) {
        break missingId;
      }

      id = R.id.msg_notify;
      // Worked case: a layout that has call_id_notify and main_app_list but lacks msg_notify finds
      // the first two views, breaks at this third lookup, and reports msg_notify.
      SwitchItme msgNotify = ViewBindings.findChildViewById(rootView, id);
      if (msgNotify == null) {
        break missingId;
      }

      id = R.id.msg_push;
      SwitchItme msgPush = ViewBindings.findChildViewById(rootView, id);
      if (msgPush == null) {
        break missingId;
      }

      id = R.id.notify_permission;
      SwitchItme notifyPermission = ViewBindings.findChildViewById(rootView, id);
      if (notifyPermission == null) {
        break missingId;
      }

      id = R.id.sms_notify;
      SwitchItme smsNotify = ViewBindings.findChildViewById(rootView, id);
      if (smsNotify == null) {
        break missingId;
      }

      id = R.id.time_interval_picker_for_call;
      TimeIntervalView timeIntervalPickerForCall = ViewBindings.findChildViewById(rootView, id);
      if (timeIntervalPickerForCall == null) {
        break missingId;
      }

      id = R.id.time_interval_picker_for_notify;
      TimeIntervalView timeIntervalPickerForNotify = ViewBindings.findChildViewById(rootView, id);
      if (timeIntervalPickerForNotify == null) {
        break missingId;
      }

      id = R.id.time_text_call;
      ItemView timeTextCall = ViewBindings.findChildViewById(rootView, id);
      if (timeTextCall == null) {
        break missingId;
      }

      id = R.id.time_text_notify;
      ItemView timeTextNotify = ViewBindings.findChildViewById(rootView, id);
      if (timeTextNotify == null) {
        break missingId;
      }

      // Reached only after all ten lookups returned non-null; the LinearLayout cast on the root is
      // not checked earlier, so a root of another type throws ClassCastException here.
      return new DeviceModuleMsgActivityHeadLayoutBinding((LinearLayout) rootView, callIdNotify,
          mainAppList, msgNotify, msgPush, notifyPermission, smsNotify, timeIntervalPickerForCall,
          timeIntervalPickerForNotify, timeTextCall, timeTextNotify);
    }
    // The failing ID is turned into its resource name (package:id/entry) so the message shows
    // which view the layout lacks, not a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
