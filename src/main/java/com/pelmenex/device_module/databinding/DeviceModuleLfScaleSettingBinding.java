/*
 * Maps the device_module_lf_scale_setting layout onto typed fields: a ConstraintLayout root plus
 * seventeen child views, namely six ItemViews, five TextViews, two LinearLayouts, two
 * RelativeLayouts, a ProgressBar and an ImageView. Either inflate overload builds the view tree
 * and passes its root to bind, or bind can be called directly on a tree inflated elsewhere. bind
 * looks up every ID in a fixed order and calls the private constructor only when all of them were
 * found, so every public field is non-null on a returned instance.
 */
package com.pelmenex.device_module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelmenex.device_module.R;
import com.pelmenex.device_module.common.view.ItemView;

public final class DeviceModuleLfScaleSettingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ItemView autoWeight;

  @NonNull
  public final ProgressBar lfProgressbarWeight;

  @NonNull
  public final TextView lfScaleConnect;

  @NonNull
  public final LinearLayout lfScaleLayout;

  @NonNull
  public final TextView lfScaleMeasure;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final ImageView scaleDefaultIcon;

  @NonNull
  public final TextView scaleMacMy;

  @NonNull
  public final TextView scaleNameMy;

  @NonNull
  public final RelativeLayout scaleRelative;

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

  private DeviceModuleLfScaleSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ItemView autoWeight, @NonNull ProgressBar lfProgressbarWeight,
      @NonNull TextView lfScaleConnect, @NonNull LinearLayout lfScaleLayout,
      @NonNull TextView lfScaleMeasure, @NonNull RelativeLayout rlTop,
      @NonNull ImageView scaleDefaultIcon, @NonNull TextView scaleMacMy,
      @NonNull TextView scaleNameMy, @NonNull RelativeLayout scaleRelative,
      @NonNull ItemView toConfigWifi, @NonNull ItemView toHelpFaq,
      @NonNull ItemView toUnarchivedDataSetting, @NonNull ItemView toUnitSwitch,
      @NonNull ItemView toUserList, @NonNull LinearLayout wifiScaleName,
      @NonNull TextView wifiScaleUnbind) {
    this.rootView = rootView;
    this.autoWeight = autoWeight;
    this.lfProgressbarWeight = lfProgressbarWeight;
    this.lfScaleConnect = lfScaleConnect;
    this.lfScaleLayout = lfScaleLayout;
    this.lfScaleMeasure = lfScaleMeasure;
    this.rlTop = rlTop;
    this.scaleDefaultIcon = scaleDefaultIcon;
    this.scaleMacMy = scaleMacMy;
    this.scaleNameMy = scaleNameMy;
    this.scaleRelative = scaleRelative;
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
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root's layout_ attributes produce no
   * LayoutParams until some container adds it later.
   */
  @NonNull
  public static DeviceModuleLfScaleSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceModuleLfScaleSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes in only so the inflater can build the root's LayoutParams; attachToRoot
    // stays false because with true the inflater would return the parent instead of the layout
    // root, and bind would then search and cast the wrong view.
    View root = inflater.inflate(R.layout.device_module_lf_scale_setting, parent, false);
    // Attaching is done by hand here; a true flag with a null parent throws NullPointerException
    // at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so if a view is missing the exception is thrown with the root
    // already attached to the parent.
    return bind(root);
  }

  @NonNull
  public static DeviceModuleLfScaleSettingBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // Each id is assigned before its lookup, so on any break it still holds the ID that failed;
    // the success path returns from inside the block, so the lines after it run only for a missing
    // view.
    missingId: {
      id = R.id.auto_weight;
      // Lookups go in a fixed order: if auto_weight is absent the block breaks here and none of
      // the later sixteen IDs are checked.
      ItemView autoWeight = ViewBindings.findChildViewById(rootView, id);
      if (autoWeight == null) {
        break missingId;
      }

      id = R.id.lf_progressbar_weight;
      ProgressBar lfProgressbarWeight = ViewBindings.findChildViewById(rootView, id);
      if (lfProgressbarWeight == null) {
        break missingId;
      }

      id = R.id.lf_scale_connect;
      TextView lfScaleConnect = ViewBindings.findChildViewById(rootView, id);
      if (lfScaleConnect == null) {
        break missingId;
      }

      id = R.id.lf_scale_layout;
      LinearLayout lfScaleLayout = ViewBindings.findChildViewById(rootView, id);
      if (lfScaleLayout == null) {
        break missingId;
      }

      id = R.id.lf_scale_measure;
      TextView lfScaleMeasure = ViewBindings.findChildViewById(rootView, id);
      if (lfScaleMeasure == null) {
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

      id = R.id.scale_relative;
      RelativeLayout scaleRelative = ViewBindings.findChildViewById(rootView, id);
      if (scaleRelative == null) {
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

      // The cast comes last, so a root that is not a ConstraintLayout passes every lookup and then
      // fails with ClassCastException instead of the missing-view error.
      return new DeviceModuleLfScaleSettingBinding((ConstraintLayout) rootView, autoWeight,
          lfProgressbarWeight, lfScaleConnect, lfScaleLayout, lfScaleMeasure, rlTop,
          scaleDefaultIcon, scaleMacMy, scaleNameMy, scaleRelative, toConfigWifi, toHelpFaq,
          toUnarchivedDataSetting, toUnitSwitch, toUserList, wifiScaleName, wifiScaleUnbind);
    }
    // getResourceName turns the integer ID into a name of the form package:id/entry; for example,
    // if scale_mac_my is missing after the first seven lookups succeeded, the message ends in
    // id/scale_mac_my.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so nothing in the signatures warns callers; code that
    // must survive a layout without one of these IDs has to catch it around bind or inflate.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
