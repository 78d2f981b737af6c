/*
 * Binds a layout rooted at a ConstraintLayout and holds seven views from it, including a Lottie
 * animation view and two custom views from the device_setting.view package. bind resolves each
 * view by id in turn and constructs the binding only if all seven exist, otherwise throwing with
 * the first absent id. inflate produces the view tree and delegates to bind.
 */
package com.pelmenex.device_module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.pelmenex.device_module.R;
import com.pelmenex.device_module.device_setting.view.HorizontalPickerView;
import com.pelmenex.device_module.device_setting.view.NoScrollViewPager;

public final class DeviceModuleFragmentTablayoutBinding implements ViewBinding {
  /**
   * Returned by getRoot; its ConstraintLayout type comes from the cast in bind, which runs only
   * after all lookups pass.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView addDevice;

  @NonNull
  public final ConstraintLayout dialogShow;

  /**
   * Assigned from the generic lookup, so a view of another class under id pre_loading fails with
   * ClassCastException at that assignment in bind.
   */
  @NonNull
  public final LottieAnimationView preLoading;

  @NonNull
  public final LinearLayout tabDeviceLayout;

  @NonNull
  public final HorizontalPickerView tabLayout1;

  @NonNull
  public final TextView toastMsg;

  @NonNull
  public final NoScrollViewPager viewPager;

  private DeviceModuleFragmentTablayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView addDevice, @NonNull ConstraintLayout dialogShow,
      @NonNull LottieAnimationView preLoading, @NonNull LinearLayout tabDeviceLayout,
      @NonNull HorizontalPickerView tabLayout1, @NonNull TextView toastMsg,
      @NonNull NoScrollViewPager viewPager) {
    this.rootView = rootView;
    this.addDevice = addDevice;
    this.dialogShow = dialogShow;
    this.preLoading = preLoading;
    this.tabDeviceLayout = tabDeviceLayout;
    this.tabLayout1 = tabLayout1;
    this.toastMsg = toastMsg;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceModuleFragmentTablayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent; the caller places the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceModuleFragmentTablayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.device_module_fragment_tablayout, parent, false);
    // Attaching here rather than in inflate keeps the returned view the layout root; parent must
    // then be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceModuleFragmentTablayoutBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order listed and stop at the first null, so with both dialog_show and
    // toast_msg absent only dialog_show is named.
    missingId: {
      id = R.id.add_device;
      ImageView addDevice = ViewBindings.findChildViewById(rootView, id);
      if (addDevice == null) {
        break missingId;
      }

      id = R.id.dialog_show;
      ConstraintLayout dialogShow = ViewBindings.findChildViewById(rootView, id);
      if (dialogShow == null) {
        break missingId;
      }

      id = R.id.pre_loading;
      LottieAnimationView preLoading = ViewBindings.findChildViewById(rootView, id);
      if (preLoading == null) {
        break missingId;
      }

      id = R.id.tab_device_layout;
      LinearLayout tabDeviceLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabDeviceLayout == null) {
        break missingId;
      }

      id = R.id.tab_layout_1;
      HorizontalPickerView tabLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout1 == null) {
        break missingId;
      }

      id = R.id.toast_msg;
      TextView toastMsg = ViewBindings.findChildViewById(rootView, id);
      if (toastMsg == null) {
        break missingId;
      }

      id = R.id.view_pager;
      NoScrollViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Constructed only here, after all seven non-null checks, which is what lets every field
      // carry @NonNull.
      return new DeviceModuleFragmentTablayoutBinding((ConstraintLayout) rootView, addDevice,
          dialogShow, preLoading, tabDeviceLayout, tabLayout1, toastMsg, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message appends the resource name of the failed id, e.g. ending in ":id/view_pager" when
    // only the pager is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
