/*
 * Binds the earphone settings screen's layout to typed view fields so callers can reach each child
 * view without looking it up by id. Callers get an instance from inflate, which builds the layout
 * and then defers to bind, or from bind on an already inflated tree. Bind looks up each required
 * child in a fixed order, builds the nested head binding from the head_iv_bracelet view, and
 * passes everything to the private constructor. The first child it cannot find stops the lookup
 * and ends in a NullPointerException that names that view's id.
 */
package com.pelmenex.device_module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.pelmenex.device_module.R;
import com.pelmenex.device_module.common.view.BounceScrollView;
import com.pelmenex.device_module.common.view.LSettingItem;

/**
 * Instances come only from inflate or bind, since the constructor is private, and every field is
 * assigned once there.
 */
public final class DeviceModuleFragmentEarphoneSettingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LSettingItem autoFirmwareUpgrade;

  @NonNull
  public final View baseView;

  @NonNull
  public final TextView braceletReconnect;

  @NonNull
  public final TextView braceletUnbind;

  @NonNull
  public final TextView braceletUnbind1;

  @NonNull
  public final ConstraintLayout connectFailBracelet;

  @NonNull
  public final TextView connectFailErrorTip;

  @NonNull
  public final LinearLayout containerLayout;

  @NonNull
  public final ConstraintLayout dialogShow;

  /**
   * A nested binding over the head section, built by the head binding's own bind rather than
   * stored as a plain view.
   */
  @NonNull
  public final DeviceModuleFragmentHeadLayoutBinding headIvBracelet;

  /**
   * Refers to the same object as rootView, because bind assigns the root itself here instead of
   * searching for a child.
   */
  @NonNull
  public final ConstraintLayout ivSettingLayout;

  @NonNull
  public final View paddingContainer;

  @NonNull
  public final LottieAnimationView preLoading;

  @NonNull
  public final BounceScrollView scrollView;

  @NonNull
  public final TextView toastMsg;

  private DeviceModuleFragmentEarphoneSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull LSettingItem autoFirmwareUpgrade, @NonNull View baseView,
      @NonNull TextView braceletReconnect, @NonNull TextView braceletUnbind,
      @NonNull TextView braceletUnbind1, @NonNull ConstraintLayout connectFailBracelet,
      @NonNull TextView connectFailErrorTip, @NonNull LinearLayout containerLayout,
      @NonNull ConstraintLayout dialogShow,
      @NonNull DeviceModuleFragmentHeadLayoutBinding headIvBracelet,
      @NonNull ConstraintLayout ivSettingLayout, @NonNull View paddingContainer,
      @NonNull LottieAnimationView preLoading, @NonNull BounceScrollView scrollView,
      @NonNull TextView toastMsg) {
    this.rootView = rootView;
    this.autoFirmwareUpgrade = autoFirmwareUpgrade;
    this.baseView = baseView;
    this.braceletReconnect = braceletReconnect;
    this.braceletUnbind = braceletUnbind;
    this.braceletUnbind1 = braceletUnbind1;
    this.connectFailBracelet = connectFailBracelet;
    this.connectFailErrorTip = connectFailErrorTip;
    this.containerLayout = containerLayout;
    this.dialogShow = dialogShow;
    this.headIvBracelet = headIvBracelet;
    this.ivSettingLayout = ivSettingLayout;
    this.paddingContainer = paddingContainer;
    this.preLoading = preLoading;
    this.scrollView = scrollView;
    this.toastMsg = toastMsg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root passed to bind, which is the view to attach or return from a fragment's
    // view creation.
    return rootView;
  }

  @NonNull
  public static DeviceModuleFragmentEarphoneSettingBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceModuleFragmentEarphoneSettingBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false so the inflater returns the layout root itself; the parent, when given,
    // only supplies layout params.
    View root = inflater.inflate(R.layout.device_module_fragment_earphone_setting, parent, false);
    if (attachToParent) {
      // Attaching is done by hand after inflation, so a true flag requires a non-null parent.
      parent.addView(root);
    }
    // Any view missing from the inflated layout surfaces here as the exception thrown by bind.
    return bind(root);
  }

  @NonNull
  public static DeviceModuleFragmentEarphoneSettingBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // id is set before each lookup so that, on a break, it still holds the id of the view that
      // was not found.
      id = R.id.auto_firmware_upgrade;
      LSettingItem autoFirmwareUpgrade = ViewBindings.findChildViewById(rootView, id);
      if (autoFirmwareUpgrade == null) {
        break missingId;
      }

      id = R.id.base_view;
      View baseView = ViewBindings.findChildViewById(rootView, id);
      if (baseView == null) {
        break missingId;
      }

      id = R.id.bracelet_reconnect;
      TextView braceletReconnect = ViewBindings.findChildViewById(rootView, id);
      if (braceletReconnect == null) {
        break missingId;
      }

      id = R.id.bracelet_unbind;
      TextView braceletUnbind = ViewBindings.findChildViewById(rootView, id);
      if (braceletUnbind == null) {
        break missingId;
      }

      id = R.id.bracelet_unbind_1;
      TextView braceletUnbind1 = ViewBindings.findChildViewById(rootView, id);
      if (braceletUnbind1 == null) {
        break missingId;
      }

      id = R.id.connect_fail_bracelet;
      ConstraintLayout connectFailBracelet = ViewBindings.findChildViewById(rootView, id);
      if (connectFailBracelet == null) {
        break missingId;
      }

      id = R.id.connect_fail_error_tip;
      TextView connectFailErrorTip = ViewBindings.findChildViewById(rootView, id);
      if (connectFailErrorTip == null) {
        break missingId;
      }

      id = R.id.container_layout;
      LinearLayout containerLayout = ViewBindings.findChildViewById(rootView, id);
      if (containerLayout == null) {
        break missingId;
      }

      id = R.id.dialog_show;
      ConstraintLayout dialogShow = ViewBindings.findChildViewById(rootView, id);
      if (dialogShow == null) {
        break missingId;
      }

      id = R.id.head_iv_bracelet;
      View headIvBracelet = ViewBindings.findChildViewById(rootView, id);
      if (headIvBracelet == null) {
        break missingId;
      }
      // The head binding runs its own lookups and can throw for its own missing views, reporting
      // that inner view's id instead of one from this layout.
      DeviceModuleFragmentHeadLayoutBinding binding_headIvBracelet = DeviceModuleFragmentHeadLayoutBinding.bind(headIvBracelet);

      // No lookup and no check happen here; a root that is not a ConstraintLayout fails with a
      // ClassCastException, not the missing-view message.
      ConstraintLayout ivSettingLayout = (ConstraintLayout) rootView;

      id = R.id.padding_container;
      View paddingContainer = ViewBindings.findChildViewById(rootView, id);
      if (paddingContainer == null) {
        break missingId;
      }

      id = R.id.pre_loading;
      LottieAnimationView preLoading = ViewBindings.findChildViewById(rootView, id);
      if (preLoading == null) {
        break missingId;
      }

      id = R.id.scrollView;
      BounceScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.toast_msg;
      TextView toastMsg = ViewBindings.findChildViewById(rootView, id);
      if (toastMsg == null) {
        break missingId;
      }

      // Reached only when all thirteen searched views and the head binding were found.
      return new DeviceModuleFragmentEarphoneSettingBinding((ConstraintLayout) rootView,
          autoFirmwareUpgrade, baseView, braceletReconnect, braceletUnbind, braceletUnbind1,
          connectFailBracelet, connectFailErrorTip, containerLayout, dialogShow,
          binding_headIvBracelet, ivSettingLayout, paddingContainer, preLoading, scrollView,
          toastMsg);
    }
    // getResourceName turns the numeric id into a readable package:type/entry name; for example,
    // if bracelet_unbind_1 is the first view not found, the message ends with that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
