/*
 * Holds typed references to the views of the device_module_activity_blood_twoset layout, so
 * callers can reach them without repeated lookups. A caller either inflates the layout through one
 * of the inflate overloads, which pass the new root to bind, or hands an already inflated root
 * straight to bind. bind resolves eight child views by id in a fixed order. It either builds the
 * object with all of them or throws naming the first id it could not find. Every field is final
 * and set once in the private constructor, so an instance never changes after bind returns.
 */
package com.pelmenex.device_module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelmenex.device_module.R;
import com.pelmenex.device_module.device_blood.LineEditText;

public final class DeviceModuleActivityBloodTwosetBinding implements ViewBinding {
  /**
   * This is the same object passed to bind, narrowed to ConstraintLayout, and getRoot returns it
   * to callers that need the top-level view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnBloodTwonext;

  @NonNull
  public final TextView deviceModuleTextview;

  @NonNull
  public final TextView deviceModuleTextview3;

  @NonNull
  public final TextView deviceModuleTextview8;

  /**
   * etBloodTwoheigh and etBloodTwolow are typed as LineEditText. The views under those ids must be
   * that class or a subclass, or the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final LineEditText etBloodTwoheigh;

  @NonNull
  public final LineEditText etBloodTwolow;

  @NonNull
  public final Guideline guideline1;

  @NonNull
  public final TextView test111;

  private DeviceModuleActivityBloodTwosetBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnBloodTwonext, @NonNull TextView deviceModuleTextview,
      @NonNull TextView deviceModuleTextview3, @NonNull TextView deviceModuleTextview8,
      @NonNull LineEditText etBloodTwoheigh, @NonNull LineEditText etBloodTwolow,
      @NonNull Guideline guideline1, @NonNull TextView test111) {
    this.rootView = rootView;
    this.btnBloodTwonext = btnBloodTwonext;
    this.deviceModuleTextview = deviceModuleTextview;
    this.deviceModuleTextview3 = deviceModuleTextview3;
    this.deviceModuleTextview8 = deviceModuleTextview8;
    this.etBloodTwoheigh = etBloodTwoheigh;
    this.etBloodTwolow = etBloodTwolow;
    this.guideline1 = guideline1;
    this.test111 = test111;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceModuleActivityBloodTwosetBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so layout attributes on the root get no container to turn them into
    // LayoutParams, and the view stays detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceModuleActivityBloodTwosetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false so the inflater can build LayoutParams for
    // that parent without adding the view. Attaching happens separately, so bind always receives
    // the layout root rather than the parent.
    View root = inflater.inflate(R.layout.device_module_activity_blood_twoset, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceModuleActivityBloodTwosetBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its id.
    int id;
    // id is overwritten before each lookup, so after a break it still holds the id that failed.
    // For example, if btn_blood_Twonext is found but device_module_textview is not, id is left at
    // R.id.device_module_textview and the message names that entry.
    missingId: {
      id = R.id.btn_blood_Twonext;
      // The lookup searches beneath rootView, and the generic result is cast to the declared local
      // type on assignment.
      Button btnBloodTwonext = ViewBindings.findChildViewById(rootView, id);
      if (btnBloodTwonext == null) {
        break missingId;
      }

      id = R.id.device_module_textview;
      TextView deviceModuleTextview = ViewBindings.findChildViewById(rootView, id);
      if (deviceModuleTextview == null) {
        break missingId;
      }

      id = R.id.device_module_textview3;
      TextView deviceModuleTextview3 = ViewBindings.findChildViewById(rootView, id);
      if (deviceModuleTextview3 == null) {
        break missingId;
      }

      id = R.id.device_module_textview8;
      TextView deviceModuleTextview8 = ViewBindings.findChildViewById(rootView, id);
      if (deviceModuleTextview8 == null) {
        break missingId;
      }

      id = R.id.et_blood_Twoheigh;
      LineEditText etBloodTwoheigh = ViewBindings.findChildViewById(rootView, id);
      if (etBloodTwoheigh == null) {
        break missingId;
      }

      id = R.id.et_blood_Twolow;
      LineEditText etBloodTwolow = ViewBindings.findChildViewById(rootView, id);
      if (etBloodTwolow == null) {
        break missingId;
      }

      id = R.id.guideline1;
      Guideline guideline1 = ViewBindings.findChildViewById(rootView, id);
      if (guideline1 == null) {
        break missingId;
      }

      id = R.id.test_111;
      TextView test111 = ViewBindings.findChildViewById(rootView, id);
      if (test111 == null) {
        break missingId;
      }

      // This is reached only when all eight lookups succeeded. The cast throws ClassCastException
      // if the layout root is not a ConstraintLayout.
      return new DeviceModuleActivityBloodTwosetBinding((ConstraintLayout) rootView,
          btnBloodTwonext, deviceModuleTextview, deviceModuleTextview3, deviceModuleTextview8,
          etBloodTwoheigh, etBloodTwolow, guideline1, test111);
    }
    // getResourceName gives the full name in the form package:id/entry, so the message points to
    // the exact layout id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
