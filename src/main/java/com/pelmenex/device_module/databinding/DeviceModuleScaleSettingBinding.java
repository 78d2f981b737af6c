/*
 * Holds typed references to the twelve child views of the device_module_scale_setting layout, so
 * callers can reach them without looking up ids again. An instance comes from inflate, which
 * builds the layout and then passes its root to bind, or from bind called directly on a view that
 * already has this layout. bind resolves each required id in turn and only then calls the private
 * constructor, so every public field is non-null on any instance that exists.
 */
package com.pelmenex.device_module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelmenex.device_module.R;
import com.pelmenex.device_module.common.view.ItemView;

public final class DeviceModuleScaleSettingBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the view it is given to ScrollView, so binding a root of any
   * other type throws ClassCastException.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ItemView autoWeight;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final ImageView scaleDefaultIcon;

  @NonNull
  public final TextView scaleMacMy;

  @NonNull
  public final TextView scaleNameMy;

  @NonNull
  public final ItemView toConfigWifi;

  @NonNull
  public final ItemView toHelpFaq;

  @NonNull
  public final ItemView toUnarchivedDataSetting;

  @NonNull
  public final ItemView toUnitSwitch;

  @NonNull
  public final ItemView toUserList;

  @NonNull
  public final LinearLayout wifiScaleName;

  @NonNull
  public final TextView wifiScaleUnbind;

  private DeviceModuleScaleSettingBinding(@NonNull ScrollView rootView,
      @NonNull ItemView autoWeight, @NonNull RelativeLayout rlTop,
      @NonNull ImageView scaleDefaultIcon, @NonNull TextView scaleMacMy,
      @NonNull TextView scaleNameMy, @NonNull ItemView toConfigWifi, @NonNull ItemView toHelpFaq,
      @NonNull ItemView toUnarchivedDataSetting, @NonNull ItemView toUnitSwitch,
      @NonNull ItemView toUserList, @NonNull LinearLayout wifiScaleName,
      @NonNull TextView wifiScaleUnbind) {
    this.rootView = rootView;
    this.autoWeight = autoWeight;
    this.rlTop = rlTop;
    this.scaleDefaultIcon = scaleDefaultIcon;
    this.scaleMacMy = scaleMacMy;
    this.scaleNameMy = scaleNameMy;
    this.toConfigWifi = toConfigWifi;
    this.toHelpFaq = toHelpFaq;
    this.toUnarchivedDataSetting = toUnarchivedDataSetting;
    this.toUnitSwitch = toUnitSwitch;
    this.toUserList = toUserList;
    this.wifiScaleName = wifiScaleName;
    this.wifiScaleUnbind = wifiScaleUnbind;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceModuleScaleSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceModuleScaleSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflated root as the return value, which is what bind needs, and the
    // parent only supplies LayoutParams. Attaching to the parent, when asked for, is done below
    // with addView.
    View root = inflater.inflate(R.layout.device_module_scale_setting, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceModuleScaleSettingBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it names the first required view
    // that was not found.
    int id;
    // Every null lookup breaks out of this labeled block. The block can only end normally through
    // its return, so the code after it runs only when a view is missing.
    missingId: {
      // Lookups run in field order. If both rl_top and to_help_faq are absent, id is left at
      // rl_top, and that is the view reported.
      id = R.id.auto_weight;
      ItemView autoWeight = ViewBindings.findChildViewById(rootView, id);
      if (autoWeight == null) {
        break missingId;
      }

      id = R.id.rl_top;
      RelativeLayout rlTop = ViewBindings.findChildViewById(rootView, id);
      if (rlTop == null) {
        break missingId;
      }

      id = R.id.scale_default_icon;
      ImageView scaleDefaultIcon = ViewBindings.findChildViewById(rootView, id);
      if (scaleDefaultIcon == null) {
        break missingId;
      }

      id = R.id.scale_mac_my;
      TextView scaleMacMy = ViewBindings.findChildViewById(rootView, id);
      if (scaleMacMy == null) {
        break missingId;
      }

      id = R.id.scale_name_my;
      TextView scaleNameMy = ViewBindings.findChildViewById(rootView, id);
      if (scaleNameMy == null) {
        break missingId;
      }

      id = R.id.to_config_wifi;
      ItemView toConfigWifi = ViewBindings.findChildViewById(rootView, id);
      if (toConfigWifi == null) {
        break missingId;
      }

      id = R.id.to_help_faq;
      ItemView toHelpFaq = ViewBindings.findChildViewById(rootView, id);
      if (toHelpFaq == null) {
        break missingId;
      }

      id = R.id.to_unarchived_data_setting;
      ItemView toUnarchivedDataSetting = ViewBindings.findChildViewById(rootView, id);
      if (toUnarchivedDataSetting == null) {
        break missingId;
      }

      id = R.id.to_unit_switch;
      ItemView toUnitSwitch = ViewBindings.findChildViewById(rootView, id);
      if (toUnitSwitch == null) {
        break missingId;
      }

      id = R.id.to_user_list;
      ItemView toUserList = ViewBindings.findChildViewById(rootView, id);
      if (toUserList == null) {
        break missingId;
      }

      id = R.id.wifi_scale_name;
      LinearLayout wifiScaleName = ViewBindings.findChildViewById(rootView, id);
      if (wifiScaleName == null) {
        break missingId;
      }

      id = R.id.wifi_scale_unbind;
      TextView wifiScaleUnbind = ViewBindings.findChildViewById(rootView, id);
      if (wifiScaleUnbind == null) {
        break missingId;
      }

      // Reached only after all twelve lookups have returned views.
      return new DeviceModuleScaleSettingBinding((ScrollView) rootView, autoWeight, rlTop,
          scaleDefaultIcon, scaleMacMy, scaleNameMy, toConfigWifi, toHelpFaq,
          toUnarchivedDataSetting, toUnitSwitch, toUserList, wifiScaleName, wifiScaleUnbind);
    }
    // Converts the numeric id to its full resource name for the message. getResourceName throws
    // Resources.NotFoundException if the id has no name in these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
