/*
 * Gives typed access to thirteen identified views of the device_module_activity_gesture layout,
 * whose root is a ConstraintLayout. The inflate overloads create the view tree from that layout
 * and delegate to bind, and bind can also be called on a root inflated elsewhere. bind looks up
 * each id in the order the fields are declared, stops at the first that is absent and throws a
 * NullPointerException carrying that id's resource name. So a returned instance has every field
 * non-null. Fields are final and set once through the private constructor.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelmenex.device_module.R;
import com.pelmenex.device_module.common.view.ItemView;
import com.pelmenex.device_module.common.view.SwitchItme;
import com.pelmenex.device_module.common.view.TimeIntervalView;

public final class DeviceModuleActivityGestureBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as SwitchItme, so the view under auto_gesture_switch must be that class or a subclass,
   * or bind fails with ClassCastException.
   */
  @NonNull
  public final SwitchItme autoGestureSwitch;

  @NonNull
  public final TextView gesCircle1;

  @NonNull
  public final TextView gesCircle2;

  @NonNull
  public final TextView gesCircle3;

  @NonNull
  public final TextView gesCircle4;

  /**
   * The Guideline is resolved like any other child even though it only positions siblings. If the
   * layout lacks it, bind throws rather than leaving this field null.
   */
  @NonNull
  public final Guideline guideLine;

  @NonNull
  public final LinearLayout layoutAutoHeart;

  @NonNull
  public final TextView noDisturbRemindTxt;

  /**
   * A ConstraintLayout nested under the root. Views inside it are still found from the root, since
   * each lookup in bind searches the whole subtree beneath rootView.
   */
  @NonNull
  public final ConstraintLayout sensibilityLayout;

  @NonNull
  public final TextView textInfo;

  /**
   * The view under time_interval_picker_for_auto_gesture must be a TimeIntervalView or subclass,
   * as with the other custom-typed fields.
   */
  @NonNull
  public final TimeIntervalView timeIntervalPickerForAutoGesture;

  @NonNull
  public final ItemView timePeriod;

  @NonNull
  public final TextView topGesture;

  private DeviceModuleActivityGestureBinding(@NonNull ConstraintLayout rootView,
      @NonNull SwitchItme autoGestureSwitch, @NonNull TextView gesCircle1,
      @NonNull TextView gesCircle2, @NonNull TextView gesCircle3, @NonNull TextView gesCircle4,
      @NonNull Guideline guideLine, @NonNull LinearLayout layoutAutoHeart,
      @NonNull TextView noDisturbRemindTxt, @NonNull ConstraintLayout sensibilityLayout,
      @NonNull TextView textInfo, @NonNull TimeIntervalView timeIntervalPickerForAutoGesture,
      @NonNull ItemView timePeriod, @NonNull TextView topGesture) {
    this.rootView = rootView;
    this.autoGestureSwitch = autoGestureSwitch;
    this.gesCircle1 = gesCircle1;
    this.gesCircle2 = gesCircle2;
    this.gesCircle3 = gesCircle3;
    this.gesCircle4 = gesCircle4;
    this.guideLine = guideLine;
    this.layoutAutoHeart = layoutAutoHeart;
    this.noDisturbRemindTxt = noDisturbRemindTxt;
    this.sensibilityLayout = sensibilityLayout;
    this.textInfo = textInfo;
    this.timeIntervalPickerForAutoGesture = timeIntervalPickerForAutoGesture;
    this.timePeriod = timePeriod;
    this.topGesture = topGesture;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceModuleActivityGestureBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so root layout attributes get no container to build LayoutParams from,
    // and the view stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceModuleActivityGestureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false gives the root LayoutParams suited to parent while keeping
    // the returned view the layout root, which bind requires.
    View root = inflater.inflate(R.layout.device_module_activity_gesture, parent, false);
    // attachToParent true requires a non-null parent, because addView is invoked on it
    // unconditionally.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceModuleActivityGestureBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its id.
    int id;
    // Checks stop at the first failure. For example, a layout missing both ges_circle_3 and
    // text_info breaks at ges_circle_3, so only that id is reported. text_info's absence appears
    // only once ges_circle_3 is present again.
    missingId: {
      id = R.id.auto_gesture_switch;
      SwitchItme autoGestureSwitch = ViewBindings.findChildViewById(rootView, id);
      if (autoGestureSwitch == null) {
        break missingId;
      }

      id = R.id.ges_circle_1;
      TextView gesCircle1 = ViewBindings.findChildViewById(rootView, id);
      if (gesCircle1 == null) {
        break missingId;
      }

      id = R.id.ges_circle_2;
      TextView gesCircle2 = ViewBindings.findChildViewById(rootView, id);
      if (gesCircle2 == null) {
        break missingId;
      }

      id = R.id.ges_circle_3;
      TextView gesCircle3 = ViewBindings.findChildViewById(rootView, id);
      if (gesCircle3 == null) {
        break missingId;
      }

      id = R.id.ges_circle_4;
      TextView gesCircle4 = ViewBindings.findChildViewById(rootView, id);
      if (gesCircle4 == null) {
        break missingId;
      }

      id = R.id.guide_line;
      Guideline guideLine = ViewBindings.findChildViewById(rootView, id);
      if (guideLine == null) {
        break missingId;
      }

      id = R.id.layout_auto_heart;
      LinearLayout layoutAutoHeart = ViewBindings.findChildViewById(rootView, id);
      if (layoutAutoHeart == null) {
        break missingId;
      }

      id = R.id.no_disturb_remind_txt;
      TextView noDisturbRemindTxt = ViewBindings.findChildViewById(rootView, id);
      if (noDisturbRemindTxt == null) {
        break missingId;
      }

      id = R.id.sensibility_layout;
      ConstraintLayout sensibilityLayout = ViewBindings.findChildViewById(rootView, id);
      if (sensibilityLayout == null) {
        break missingId;
      }

      id = R.id.text_info;
      TextView textInfo = ViewBindings.findChildViewById(rootView, id);
      if (textInfo == null) {
        break missingId;
      }

      id = R.id.time_interval_picker_for_auto_gesture;
      TimeIntervalView timeIntervalPickerForAutoGesture = ViewBindings.findChildViewById(rootView, id);
      if (timeIntervalPickerForAutoGesture == null) {
        break missingId;
      }

      id = R.id.time_period;
      ItemView timePeriod = ViewBindings.findChildViewById(rootView, id);
      if (timePeriod == null) {
        break missingId;
      }

      id = R.id.top_gesture;
      TextView topGesture = ViewBindings.findChildViewById(rootView, id);
      if (topGesture == null) {
        break missingId;
      }

      // Reached only after all thirteen lookups returned views. Casting rootView throws
      // ClassCastException if the root is not a ConstraintLayout.
      return new DeviceModuleActivityGestureBinding((ConstraintLayout) rootView,
          autoGestureSwitch, gesCircle1, gesCircle2, gesCircle3, gesCircle4, guideLine,
          layoutAutoHeart, noDisturbRemindTxt, sensibilityLayout, textInfo,
          timeIntervalPickerForAutoGesture, timePeriod, topGesture);
    }
    // id still holds the failing id at this point, so the message names that layout entry in the
    // form package:id/entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
