/*
 * Wraps the new hardware layout and exposes its ConstraintLayout root and nine required children.
 * These are text views, a LottieAnimationView, a Button, a RelativeLayout, and two views from the
 * firmware upgrade view package. inflate produces the root, and bind resolves every child by ID,
 * stopping at the first one that is absent and throwing a NullPointerException that carries that
 * ID's resource name. All fields are final and public, so callers read the views directly after
 * one successful bind.
 */
package com.pelmenex.device_module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.pelmenex.device_module.R;
import com.pelmenex.device_module.device_firmware_upgrade.view.ProgressBar;
import com.pelmenex.device_module.device_firmware_upgrade.view.UpdateTextView;

public final class DeviceModuleActivityNewHardwareBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView errorMessage;

  @NonNull
  public final LottieAnimationView imgAnimationFirmware;

  /**
   * This type is the ProgressBar from the firmware upgrade view package, not
   * android.widget.ProgressBar, so the view under R.id.progress must be that class or the
   * assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TextView progressText;

  @NonNull
  public final RelativeLayout startLayout;

  @NonNull
  public final Button startUpgrade;

  @NonNull
  public final UpdateTextView tvStep;

  @NonNull
  public final TextView tvTipDec;

  @NonNull
  public final TextView tvTipTitle;

  /**
   * Every argument comes from bind after its null check, so each field is non-null once the holder
   * exists.
   */
  private DeviceModuleActivityNewHardwareBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView errorMessage, @NonNull LottieAnimationView imgAnimationFirmware,
      @NonNull ProgressBar progress, @NonNull TextView progressText,
      @NonNull RelativeLayout startLayout, @NonNull Button startUpgrade,
      @NonNull UpdateTextView tvStep, @NonNull TextView tvTipDec, @NonNull TextView tvTipTitle) {
    this.rootView = rootView;
    this.errorMessage = errorMessage;
    this.imgAnimationFirmware = imgAnimationFirmware;
    this.progress = progress;
    this.progressText = progressText;
    this.startLayout = startLayout;
    this.startUpgrade = startUpgrade;
    this.tvStep = tvStep;
    this.tvTipDec = tvTipDec;
    this.tvTipTitle = tvTipTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceModuleActivityNewHardwareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceModuleActivityNewHardwareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the parent with attachToRoot false lets the root take layout parameters from the
    // parent without being added; the explicit addView below does the add only when asked.
    View root = inflater.inflate(R.layout.device_module_activity_new_hardware, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceModuleActivityNewHardwareBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, so a layout missing both progress_text and tv_step reports
    // progress_text, because the break happens at the first null and the later IDs are never read.
    missingId: {
      id = R.id.error_message;
      TextView errorMessage = ViewBindings.findChildViewById(rootView, id);
      if (errorMessage == null) {
        break missingId;
      }

      id = R.id.img_animation_firmware;
      LottieAnimationView imgAnimationFirmware = ViewBindings.findChildViewById(rootView, id);
      if (imgAnimationFirmware == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.progress_text;
      TextView progressText = ViewBindings.findChildViewById(rootView, id);
      if (progressText == null) {
        break missingId;
      }

      id = R.id.start_layout;
      RelativeLayout startLayout = ViewBindings.findChildViewById(rootView, id);
      if (startLayout == null) {
        break missingId;
      }

      id = R.id.start_upgrade;
      Button startUpgrade = ViewBindings.findChildViewById(rootView, id);
      if (startUpgrade == null) {
        break missingId;
      }

      id = R.id.tv_step;
      UpdateTextView tvStep = ViewBindings.findChildViewById(rootView, id);
      if (tvStep == null) {
        break missingId;
      }

      id = R.id.tv_tip_dec;
      TextView tvTipDec = ViewBindings.findChildViewById(rootView, id);
      if (tvTipDec == null) {
        break missingId;
      }

      id = R.id.tv_tip_title;
      TextView tvTipTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTipTitle == null) {
        break missingId;
      }

      return new DeviceModuleActivityNewHardwareBinding((ConstraintLayout) rootView, errorMessage,
          imgAnimationFirmware, progress, progressText, startLayout, startUpgrade, tvStep, tvTipDec,
          tvTipTitle);
    }
    // The message uses the last ID assigned before the break, so it names exactly the view whose
    // lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
