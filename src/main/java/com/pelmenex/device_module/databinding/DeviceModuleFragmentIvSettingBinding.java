/*
 * Holds typed references to the views of the device_module_fragment_iv_setting layout that the
 * settings screen works with: its setting rows, status texts, the panels shown on connection
 * failure, a loading animation, the scroll view and the included head layout. Creating an instance
 * always goes through bind. The inflate overloads build the tree from the layout resource and pass
 * its root to bind. bind resolves each id in a fixed order under that root and calls the private
 * constructor only when every lookup succeeds. If a view is absent, bind stops at the first
 * missing id and throws a NullPointerException naming that resource.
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
import com.pelmenex.device_module.common.view.LSubSettingItem;
import com.pelmenex.device_module.common.view.SettingItems;

/**
 * All fields are final and set once by the private constructor, so one instance stays tied to the
 * single view tree it was bound to; binding a new tree means calling bind again for a new
 * instance.
 */
public final class DeviceModuleFragmentIvSettingBinding implements ViewBinding {
  /**
   * Backing field for getRoot; bind fills it by casting the given view to ConstraintLayout, so a
   * root of any other type fails with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SettingItems addAlarm;

  @NonNull
  public final SettingItems addSport;

  @NonNull
  public final LSettingItem autoAf;

  @NonNull
  public final LSettingItem autoBlackTime;

  @NonNull
  public final LSettingItem autoBlood;

  @NonNull
  public final LSettingItem autoBrightLight;

  @NonNull
  public final LSettingItem autoCamera;

  @NonNull
  public final LSettingItem autoDateFormat;

  @NonNull
  public final LSettingItem autoFirmwareUpgrade;

  @NonNull
  public final LSettingItem autoHeartGuidance;

  @NonNull
  public final LSettingItem autoHeartRate;

  @NonNull
  public final LSettingItem autoLanguageSwitch;

  @NonNull
  public final LSettingItem autoLed;

  @NonNull
  public final LSettingItem autoPalmGesture;

  @NonNull
  public final LSettingItem autoRecognition1;

  @NonNull
  public final LSettingItem autoScreenColor;

  @NonNull
  public final LSettingItem autoTempFormat;

  @NonNull
  public final LSettingItem autoTimeFormat;

  @NonNull
  public final LSettingItem autoUnitSwitch;

  @NonNull
  public final LSettingItem autoVibration;

  @NonNull
  public final LSettingItem autoWearingManager;

  @NonNull
  public final LSettingItem autoWeatherFormat;

  @NonNull
  public final TextView braceletReconnect;

  @NonNull
  public final TextView braceletUnbind;

  @NonNull
  public final TextView braceletUnbind1;

  @NonNull
  public final SettingItems changeDial;

  @NonNull
  public final ConstraintLayout connectFailBracelet;

  @NonNull
  public final TextView connectFailErrorTip;

  @NonNull
  public final LinearLayout containerLayout;

  @NonNull
  public final ConstraintLayout dialogShow;

  @NonNull
  public final LSubSettingItem doubleTouchSwitch;

  /**
   * Not a view but the binding object for the included head layout; the views inside that include
   * are reached through its own fields.
   */
  @NonNull
  public final DeviceModuleFragmentHeadLayoutBinding headIvBracelet;

  /**
   * Same object as rootView: bind assigns the cast root here instead of looking up an id, so this
   * field and getRoot() return the same view.
   */
  @NonNull
  public final ConstraintLayout ivSettingLayout;

  @NonNull
  public final LSettingItem liGuide;

  @NonNull
  public final LSettingItem noDisturb;

  @NonNull
  public final View paddingContainer;

  @NonNull
  public final LottieAnimationView preLoading;

  @NonNull
  public final TextView reconnectErrorTips;

  @NonNull
  public final BounceScrollView scrollView;

  @NonNull
  public final SettingItems sedentaryReminder;

  @NonNull
  public final LSettingItem setWelcome;

  @NonNull
  public final SettingItems smartReminder;

  @NonNull
  public final LSettingItem standardHrSwitch;

  @NonNull
  public final LSettingItem testUpTp;

  @NonNull
  public final TextView toastMsg;

  @NonNull
  public final LSettingItem wearRecognize;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null;
   * arguments are stored as given, in parameter order.
   */
  private DeviceModuleFragmentIvSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull SettingItems addAlarm, @NonNull SettingItems addSport,
      @NonNull LSettingItem autoAf, @NonNull LSettingItem autoBlackTime,
      @NonNull LSettingItem autoBlood, @NonNull LSettingItem autoBrightLight,
      @NonNull LSettingItem autoCamera, @NonNull LSettingItem autoDateFormat,
      @NonNull LSettingItem autoFirmwareUpgrade, @NonNull LSettingItem autoHeartGuidance,
      @NonNull LSettingItem autoHeartRate, @NonNull LSettingItem autoLanguageSwitch,
      @NonNull LSettingItem autoLed, @NonNull LSettingItem autoPalmGesture,
      @NonNull LSettingItem autoRecognition1, @NonNull LSettingItem autoScreenColor,
      @NonNull LSettingItem autoTempFormat, @NonNull LSettingItem autoTimeFormat,
      @NonNull LSettingItem autoUnitSwitch, @NonNull LSettingItem autoVibration,
      @NonNull LSettingItem autoWearingManager, @NonNull LSettingItem autoWeatherFormat,
      @NonNull TextView braceletReconnect, @NonNull TextView braceletUnbind,
      @NonNull TextView braceletUnbind1, @NonNull SettingItems changeDial,
      @NonNull ConstraintLayout connectFailBracelet, @NonNull TextView connectFailErrorTip,
      @NonNull LinearLayout containerLayout, @NonNull ConstraintLayout dialogShow,
      @NonNull LSubSettingItem doubleTouchSwitch,
      @NonNull DeviceModuleFragmentHeadLayoutBinding headIvBracelet,
      @NonNull ConstraintLayout ivSettingLayout, @NonNull LSettingItem liGuide,
      @NonNull LSettingItem noDisturb, @NonNull View paddingContainer,
      @NonNull LottieAnimationView preLoading, @NonNull TextView reconnectErrorTips,
      @NonNull BounceScrollView scrollView, @NonNull SettingItems sedentaryReminder,
      @NonNull LSettingItem setWelcome, @NonNull SettingItems smartReminder,
      @NonNull LSettingItem standardHrSwitch, @NonNull LSettingItem testUpTp,
      @NonNull TextView toastMsg, @NonNull LSettingItem wearRecognize) {
    this.rootView = rootView;
    this.addAlarm = addAlarm;
    this.addSport = addSport;
    this.autoAf = autoAf;
    this.autoBlackTime = autoBlackTime;
    this.autoBlood = autoBlood;
    this.autoBrightLight = autoBrightLight;
    this.autoCamera = autoCamera;
    this.autoDateFormat = autoDateFormat;
    this.autoFirmwareUpgrade = autoFirmwareUpgrade;
    this.autoHeartGuidance = autoHeartGuidance;
    this.autoHeartRate = autoHeartRate;
    this.autoLanguageSwitch = autoLanguageSwitch;
    this.autoLed = autoLed;
    this.autoPalmGesture = autoPalmGesture;
    this.autoRecognition1 = autoRecognition1;
    this.autoScreenColor = autoScreenColor;
    this.autoTempFormat = autoTempFormat;
    this.autoTimeFormat = autoTimeFormat;
    this.autoUnitSwitch = autoUnitSwitch;
    this.autoVibration = autoVibration;
    this.autoWearingManager = autoWearingManager;
    this.autoWeatherFormat = autoWeatherFormat;
    this.braceletReconnect = braceletReconnect;
    this.braceletUnbind = braceletUnbind;
    this.braceletUnbind1 = braceletUnbind1;
    this.changeDial = changeDial;
    this.connectFailBracelet = connectFailBracelet;
    this.connectFailErrorTip = connectFailErrorTip;
    this.containerLayout = containerLayout;
    this.dialogShow = dialogShow;
    this.doubleTouchSwitch = doubleTouchSwitch;
    this.headIvBracelet = headIvBracelet;
    this.ivSettingLayout = ivSettingLayout;
    this.liGuide = liGuide;
    this.noDisturb = noDisturb;
    this.paddingContainer = paddingContainer;
    this.preLoading = preLoading;
    this.reconnectErrorTips = reconnectErrorTips;
    this.scrollView = scrollView;
    this.sedentaryReminder = sedentaryReminder;
    this.setWelcome = setWelcome;
    this.smartReminder = smartReminder;
    this.standardHrSwitch = standardHrSwitch;
    this.testUpTp = testUpTp;
    this.toastMsg = toastMsg;
    this.wearRecognize = wearRecognize;
  }

  /**
   * Implements ViewBinding, with the return type narrowed to ConstraintLayout so callers can use
   * layout-specific API without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to a null parent and no attaching, so layout attributes on the root are not
   * resolved against any container; use the three-argument form when the target parent is known.
   */
  @NonNull
  public static DeviceModuleFragmentIvSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceModuleFragmentIvSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false so the inflater returns the layout root itself, while still supplying
    // parent so the root's layout attributes become params for that parent type; attaching is done
    // by hand below.
    View root = inflater.inflate(R.layout.device_module_fragment_iv_setting, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws NullPointerException;
    // the view is added before binding, so a missing id throws after the root is already inside
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths and outside callers go through bind, so every route to an instance
    // applies the same id checks.
    return bind(root);
  }

  /**
   * Use this for a tree inflated elsewhere from this layout; rootView must be a ConstraintLayout
   * and must contain every id looked up below.
   */
  @NonNull
  public static DeviceModuleFragmentIvSettingBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    // The block ends in a return, so control reaches the code after it only through a break, and
    // id then still holds the resource that was not found.
    missingId: {
      // id is reassigned before each lookup so the code after the block reports the right one; for
      // example, if add_alarm exists but add_sport does not, the message names add_sport and no
      // later id is checked.
      id = R.id.add_alarm;
      // findChildViewById returns the declared type, so a view with this id but a different class
      // throws ClassCastException here instead of producing the missing-view error.
      SettingItems addAlarm = ViewBindings.findChildViewById(rootView, id);
      if (addAlarm == null) {
        break missingId;
      }

      id = R.id.add_sport;
      SettingItems addSport = ViewBindings.findChildViewById(rootView, id);
      if (addSport == null) {
        break missingId;
      }

      id = R.id.auto_af;
      LSettingItem autoAf = ViewBindings.findChildViewById(rootView, id);
      if (autoAf == null) {
        break missingId;
      }

      id = R.id.auto_black_time;
      LSettingItem autoBlackTime = ViewBindings.findChildViewById(rootView, id);
      if (autoBlackTime == null) {
        break missingId;
      }

      id = R.id.auto_blood;
      LSettingItem autoBlood = ViewBindings.findChildViewById(rootView, id);
      if (autoBlood == null) {
        break missingId;
      }

      id = R.id.auto_bright_light;
      LSettingItem autoBrightLight = ViewBindings.findChildViewById(rootView, id);
      if (autoBrightLight == null) {
        break missingId;
      }

      id = R.id.auto_camera;
      LSettingItem autoCamera = ViewBindings.findChildViewById(rootView, id);
      if (autoCamera == null) {
        break missingId;
      }

      id = R.id.auto_date_format;
      LSettingItem autoDateFormat = ViewBindings.findChildViewById(rootView, id);
      if (autoDateFormat == null) {
        break missingId;
      }

      id = R.id.auto_firmware_upgrade;
      LSettingItem autoFirmwareUpgrade = ViewBindings.findChildViewById(rootView, id);
      if (autoFirmwareUpgrade == null) {
        break missingId;
      }

      id = R.id.auto_heart_guidance;
      LSettingItem autoHeartGuidance = ViewBindings.findChildViewById(rootView, id);
      if (autoHeartGuidance == null) {
        break missingId;
      }

      id = R.id.auto_heart_rate;
      LSettingItem autoHeartRate = ViewBindings.findChildViewById(rootView, id);
      if (autoHeartRate == null) {
        break missingId;
      }

      id = R.id.auto_language_switch;
      LSettingItem autoLanguageSwitch = ViewBindings.findChildViewById(rootView, id);
      if (autoLanguageSwitch == null) {
        break missingId;
      }

      id = R.id.auto_led;
      LSettingItem autoLed = ViewBindings.findChildViewById(rootView, id);
      if (autoLed == null) {
        break missingId;
      }

      id = R.id.auto_palm_gesture;
      LSettingItem autoPalmGesture = ViewBindings.findChildViewById(rootView, id);
      if (autoPalmGesture == null) {
        break missingId;
      }

      // Field names follow the resource names with underscores removed and camel case applied, so
      // auto_recognition_1 becomes autoRecognition1, as bracelet_unbind_1 becomes braceletUnbind1
      // further down.
      id = R.id.auto_recognition_1;
      LSettingItem autoRecognition1 = ViewBindings.findChildViewById(rootView, id);
      if (autoRecognition1 == null) {
        break missingId;
      }

      id = R.id.auto_screen_color;
      LSettingItem autoScreenColor = ViewBindings.findChildViewById(rootView, id);
      if (autoScreenColor == null) {
        break missingId;
      }

      id = R.id.auto_temp_format;
      LSettingItem autoTempFormat = ViewBindings.findChildViewById(rootView, id);
      if (autoTempFormat == null) {
        break missingId;
      }

      id = R.id.auto_time_format;
      LSettingItem autoTimeFormat = ViewBindings.findChildViewById(rootView, id);
      if (autoTimeFormat == null) {
        break missingId;
      }

      id = R.id.auto_unit_switch;
      LSettingItem autoUnitSwitch = ViewBindings.findChildViewById(rootView, id);
      if (autoUnitSwitch == null) {
        break missingId;
      }

      id = R.id.auto_vibration;
      LSettingItem autoVibration = ViewBindings.findChildViewById(rootView, id);
      if (autoVibration == null) {
        break missingId;
      }

      id = R.id.auto_wearing_manager;
      LSettingItem autoWearingManager = ViewBindings.findChildViewById(rootView, id);
      if (autoWearingManager == null) {
        break missingId;
      }

      id = R.id.auto_weather_format;
      LSettingItem autoWeatherFormat = ViewBindings.findChildViewById(rootView, id);
      if (autoWeatherFormat == null) {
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

      id = R.id.change_dial;
      SettingItems changeDial = ViewBindings.findChildViewById(rootView, id);
      if (changeDial == null) {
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

      id = R.id.double_touch_switch;
      LSubSettingItem doubleTouchSwitch = ViewBindings.findChildViewById(rootView, id);
      if (doubleTouchSwitch == null) {
        break missingId;
      }

      // The include's root is looked up as a plain View; only its presence is checked here, not
      // its class.
      id = R.id.head_iv_bracelet;
      View headIvBracelet = ViewBindings.findChildViewById(rootView, id);
      if (headIvBracelet == null) {
        break missingId;
      }
      // Resolving the views inside the include is delegated to the head layout's own binding
      // class, so this method does not check those ids itself.
      DeviceModuleFragmentHeadLayoutBinding binding_headIvBracelet = DeviceModuleFragmentHeadLayoutBinding.bind(headIvBracelet);

      // The root becomes ivSettingLayout with no id lookup; this cast throws ClassCastException
      // for a non-ConstraintLayout root before any of the remaining ids are checked.
      ConstraintLayout ivSettingLayout = (ConstraintLayout) rootView;

      id = R.id.li_guide;
      LSettingItem liGuide = ViewBindings.findChildViewById(rootView, id);
      if (liGuide == null) {
        break missingId;
      }

      id = R.id.no_disturb;
      LSettingItem noDisturb = ViewBindings.findChildViewById(rootView, id);
      if (noDisturb == null) {
        break missingId;
      }

      // Kept as a plain View, so a view of any class with this id is accepted.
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

      id = R.id.reconnect_error_tips;
      TextView reconnectErrorTips = ViewBindings.findChildViewById(rootView, id);
      if (reconnectErrorTips == null) {
        break missingId;
      }

      // This resource name is already camel case, so the field keeps the same spelling.
      id = R.id.scrollView;
      BounceScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.sedentary_reminder;
      SettingItems sedentaryReminder = ViewBindings.findChildViewById(rootView, id);
      if (sedentaryReminder == null) {
        break missingId;
      }

      id = R.id.set_welcome;
      LSettingItem setWelcome = ViewBindings.findChildViewById(rootView, id);
      if (setWelcome == null) {
        break missingId;
      }

      id = R.id.smart_reminder;
      SettingItems smartReminder = ViewBindings.findChildViewById(rootView, id);
      if (smartReminder == null) {
        break missingId;
      }

      id = R.id.standard_hr_switch;
      LSettingItem standardHrSwitch = ViewBindings.findChildViewById(rootView, id);
      if (standardHrSwitch == null) {
        break missingId;
      }

      id = R.id.test_up_tp;
      LSettingItem testUpTp = ViewBindings.findChildViewById(rootView, id);
      if (testUpTp == null) {
        break missingId;
      }

      id = R.id.toast_msg;
      TextView toastMsg = ViewBindings.findChildViewById(rootView, id);
      if (toastMsg == null) {
        break missingId;
      }

      id = R.id.wear_recognize;
      LSettingItem wearRecognize = ViewBindings.findChildViewById(rootView, id);
      if (wearRecognize == null) {
        break missingId;
      }

      // Reached only when every lookup above returned non-null, so the constructor never receives
      // a null view; the argument order must match the constructor's parameter list exactly.
      return new DeviceModuleFragmentIvSettingBinding((ConstraintLayout) rootView, addAlarm,
          addSport, autoAf, autoBlackTime, autoBlood, autoBrightLight, autoCamera, autoDateFormat,
          autoFirmwareUpgrade, autoHeartGuidance, autoHeartRate, autoLanguageSwitch, autoLed,
          autoPalmGesture, autoRecognition1, autoScreenColor, autoTempFormat, autoTimeFormat,
          autoUnitSwitch, autoVibration, autoWearingManager, autoWeatherFormat, braceletReconnect,
          braceletUnbind, braceletUnbind1, changeDial, connectFailBracelet, connectFailErrorTip,
          containerLayout, dialogShow, doubleTouchSwitch, binding_headIvBracelet, ivSettingLayout,
          liGuide, noDisturb, paddingContainer, preLoading, reconnectErrorTips, scrollView,
          sedentaryReminder, setWelcome, smartReminder, standardHrSwitch, testUpTp, toastMsg,
          wearRecognize);
    }
    // getResourceName turns the numeric id into its package:type/name form so the message is
    // readable, and it throws Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException carrying the full resource name, for example one ending in
    // id/add_sport when that view is absent; no partly filled binding is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
