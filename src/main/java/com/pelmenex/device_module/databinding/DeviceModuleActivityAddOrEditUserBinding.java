/*
 * Maps the device_module_activity_add_or_edit_user layout to typed fields under a RelativeLayout
 * root: a delete TextView, an EditText for a remark, and three ItemView rows for birthday, gender
 * and height. The short inflate overload delegates with no parent, and every inflate path ends in
 * bind. bind resolves the five children one after another and returns a holder only when none is
 * null; otherwise it throws a NullPointerException naming the first absent ID.
 */
package com.pelmenex.device_module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelmenex.device_module.R;
import com.pelmenex.device_module.common.view.ItemView;

public final class DeviceModuleActivityAddOrEditUserBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView deleteWeightUser;

  @NonNull
  public final EditText userRemark;

  @NonNull
  public final ItemView wifiScaleUserBirthday;

  @NonNull
  public final ItemView wifiScaleUserGender;

  @NonNull
  public final ItemView wifiScaleUserHeight;

  private DeviceModuleActivityAddOrEditUserBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView deleteWeightUser, @NonNull EditText userRemark,
      @NonNull ItemView wifiScaleUserBirthday, @NonNull ItemView wifiScaleUserGender,
      @NonNull ItemView wifiScaleUserHeight) {
    this.rootView = rootView;
    this.deleteWeightUser = deleteWeightUser;
    this.userRemark = userRemark;
    this.wifiScaleUserBirthday = wifiScaleUserBirthday;
    this.wifiScaleUserGender = wifiScaleUserGender;
    this.wifiScaleUserHeight = wifiScaleUserHeight;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceModuleActivityAddOrEditUserBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root has no parent-derived layout params and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceModuleActivityAddOrEditUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs layout params. When attachToParent is true it must be non-null,
    // since addView is called on it directly.
    View root = inflater.inflate(R.layout.device_module_activity_add_or_edit_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceModuleActivityAddOrEditUserBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The labelled block lets every failed lookup jump to one shared error path, with id naming
    // the missing child. For example, a missing user_remark exits with id equal to
    // R.id.user_remark, after delete_weight_user was already found.
    missingId: {
      id = R.id.delete_weight_user;
      TextView deleteWeightUser = ViewBindings.findChildViewById(rootView, id);
      if (deleteWeightUser == null) {
        break missingId;
      }

      id = R.id.user_remark;
      EditText userRemark = ViewBindings.findChildViewById(rootView, id);
      if (userRemark == null) {
        break missingId;
      }

      id = R.id.wifi_scale_user_birthday;
      ItemView wifiScaleUserBirthday = ViewBindings.findChildViewById(rootView, id);
      if (wifiScaleUserBirthday == null) {
        break missingId;
      }

      id = R.id.wifi_scale_user_gender;
      ItemView wifiScaleUserGender = ViewBindings.findChildViewById(rootView, id);
      if (wifiScaleUserGender == null) {
        break missingId;
      }

      id = R.id.wifi_scale_user_height;
      ItemView wifiScaleUserHeight = ViewBindings.findChildViewById(rootView, id);
      if (wifiScaleUserHeight == null) {
        break missingId;
      }

      // The root must be a RelativeLayout or this cast throws ClassCastException.
      return new DeviceModuleActivityAddOrEditUserBinding((RelativeLayout) rootView,
          deleteWeightUser, userRemark, wifiScaleUserBirthday, wifiScaleUserGender,
          wifiScaleUserHeight);
    }
    // Reached only by a break; resolves the numeric id to its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
