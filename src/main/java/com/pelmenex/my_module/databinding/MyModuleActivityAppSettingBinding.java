/*
 * Inflates or wraps the app-settings layout, whose root is a CustomScrollView, and holds one final
 * reference to each of its eleven named child views. Callers use one of the two inflate methods,
 * which inflate the layout and pass the root to bind, or call bind directly on a view inflated
 * elsewhere. bind looks up each child by ID and then either builds the instance through the
 * private constructor or throws. An instance therefore exists only once every required view has
 * been found.
 */
package com.pelmenex.my_module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelmenex.my_module.R;
import com.pelmenex.my_module.widget.CustomScrollView;
import com.pelmenex.my_module.widget.SelectinfoView;

public final class MyModuleActivityAppSettingBinding implements ViewBinding {
  /**
   * Root of the inflated hierarchy, kept private and exposed through getRoot, which returns the
   * concrete scroll view type rather than a plain View.
   */
  @NonNull
  private final CustomScrollView rootView;

  @NonNull
  public final SelectinfoView aboutApp;

  @NonNull
  public final SelectinfoView appVersion;

  @NonNull
  public final SelectinfoView backgroundPermissionSetting;

  @NonNull
  public final Button btnSignOut;

  @NonNull
  public final SelectinfoView changePasswordPro;

  @NonNull
  public final LinearLayout chgPwdSpliter;

  @NonNull
  public final SelectinfoView dfuHelper;

  @NonNull
  public final SelectinfoView temperatureSwitch;

  @NonNull
  public final SelectinfoView unitMeasurement;

  @NonNull
  public final LinearLayout unitSpliter;

  @NonNull
  public final SelectinfoView uploadBle;

  /**
   * Private, so instances come only from bind, after each argument has been checked for null.
   */
  private MyModuleActivityAppSettingBinding(@NonNull CustomScrollView rootView,
      @NonNull SelectinfoView aboutApp, @NonNull SelectinfoView appVersion,
      @NonNull SelectinfoView backgroundPermissionSetting, @NonNull Button btnSignOut,
      @NonNull SelectinfoView changePasswordPro, @NonNull LinearLayout chgPwdSpliter,
      @NonNull SelectinfoView dfuHelper, @NonNull SelectinfoView temperatureSwitch,
      @NonNull SelectinfoView unitMeasurement, @NonNull LinearLayout unitSpliter,
      @NonNull SelectinfoView uploadBle) {
    this.rootView = rootView;
    this.aboutApp = aboutApp;
    this.appVersion = appVersion;
    this.backgroundPermissionSetting = backgroundPermissionSetting;
    this.btnSignOut = btnSignOut;
    this.changePasswordPro = changePasswordPro;
    this.chgPwdSpliter = chgPwdSpliter;
    this.dfuHelper = dfuHelper;
    this.temperatureSwitch = temperatureSwitch;
    this.unitMeasurement = unitMeasurement;
    this.unitSpliter = unitSpliter;
    this.uploadBle = uploadBle;
  }

  @Override
  @NonNull
  public CustomScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static MyModuleActivityAppSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Form with no parent: the root gets no layout params from a parent and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyModuleActivityAppSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach always false, so the parent only supplies layout params for the root.
    // This keeps the returned view the layout root rather than the parent; attaching is done
    // separately below.
    View root = inflater.inflate(R.layout.my_module_activity_app_setting, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyModuleActivityAppSettingBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so that after an early exit it still names the view
    // that was not found.
    int id;
    // Any lookup that returns null breaks out of this labeled block, skips the constructor and
    // falls through to the throw below. Lookups run in a fixed order, so only the first missing ID
    // is reported. For example, if about_app is found but app_version is not, id still holds
    // app_version when the block is left.
    missingId: {
      id = R.id.about_app;
      SelectinfoView aboutApp = ViewBindings.findChildViewById(rootView, id);
      if (aboutApp == null) {
        break missingId;
      }

      id = R.id.app_version;
      SelectinfoView appVersion = ViewBindings.findChildViewById(rootView, id);
      if (appVersion == null) {
        break missingId;
      }

      id = R.id.background_permission_setting;
      SelectinfoView backgroundPermissionSetting = ViewBindings.findChildViewById(rootView, id);
      if (backgroundPermissionSetting == null) {
        break missingId;
      }

      id = R.id.btnSignOut;
      Button btnSignOut = ViewBindings.findChildViewById(rootView, id);
      if (btnSignOut == null) {
        break missingId;
      }

      id = R.id.change_password_pro;
      SelectinfoView changePasswordPro = ViewBindings.findChildViewById(rootView, id);
      if (changePasswordPro == null) {
        break missingId;
      }

      id = R.id.chg_pwd_spliter;
      LinearLayout chgPwdSpliter = ViewBindings.findChildViewById(rootView, id);
      if (chgPwdSpliter == null) {
        break missingId;
      }

      id = R.id.dfu_helper;
      SelectinfoView dfuHelper = ViewBindings.findChildViewById(rootView, id);
      if (dfuHelper == null) {
        break missingId;
      }

      id = R.id.temperature_switch;
      SelectinfoView temperatureSwitch = ViewBindings.findChildViewById(rootView, id);
      if (temperatureSwitch == null) {
        break missingId;
      }

      id = R.id.unit_measurement;
      SelectinfoView unitMeasurement = ViewBindings.findChildViewById(rootView, id);
      if (unitMeasurement == null) {
        break missingId;
      }

      id = R.id.unit_spliter;
      LinearLayout unitSpliter = ViewBindings.findChildViewById(rootView, id);
      if (unitSpliter == null) {
        break missingId;
      }

      id = R.id.upload_ble;
      SelectinfoView uploadBle = ViewBindings.findChildViewById(rootView, id);
      if (uploadBle == null) {
        break missingId;
      }

      // The cast assumes the layout root is a CustomScrollView; any other root type fails here
      // with ClassCastException, after all child lookups have passed.
      return new MyModuleActivityAppSettingBinding((CustomScrollView) rootView, aboutApp,
          appVersion, backgroundPermissionSetting, btnSignOut, changePasswordPro, chgPwdSpliter,
          dfuHelper, temperatureSwitch, unitMeasurement, unitSpliter, uploadBle);
    }
    // getResourceName turns the numeric ID into its full package:type/entry name, so the message
    // names the view rather than showing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as an exception, so bind never returns a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
