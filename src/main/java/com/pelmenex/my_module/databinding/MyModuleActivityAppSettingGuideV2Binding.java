/*
 * Binds the app-setting guide layout, whose root is a NestedScrollView, to typed references for
 * its nine child views: seven AppBackgroundTextViewV2 items and two TextViews. Both inflate paths
 * end in bind. bind resolves every ID in a fixed order and constructs the binding only when all
 * nine are present. Otherwise it throws, naming the first ID it could not find.
 */
package com.pelmenex.my_module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelmenex.my_module.R;
import com.pelmenex.my_module.widget.AppBackgroundTextViewV2;

public final class MyModuleActivityAppSettingGuideV2Binding implements ViewBinding {
  /**
   * Private root reference; getRoot returns it typed as NestedScrollView so callers can scroll it
   * without casting.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final AppBackgroundTextViewV2 itemBackground;

  @NonNull
  public final AppBackgroundTextViewV2 itemBattery;

  @NonNull
  public final AppBackgroundTextViewV2 itemCall;

  @NonNull
  public final AppBackgroundTextViewV2 itemContract;

  @NonNull
  public final AppBackgroundTextViewV2 itemLocation;

  @NonNull
  public final AppBackgroundTextViewV2 itemSms;

  @NonNull
  public final AppBackgroundTextViewV2 itemStorage;

  @NonNull
  public final TextView textTop;

  @NonNull
  public final TextView toWebView;

  /**
   * Only bind calls this, after every view has been confirmed non-null.
   */
  private MyModuleActivityAppSettingGuideV2Binding(@NonNull NestedScrollView rootView,
      @NonNull AppBackgroundTextViewV2 itemBackground,
      @NonNull AppBackgroundTextViewV2 itemBattery, @NonNull AppBackgroundTextViewV2 itemCall,
      @NonNull AppBackgroundTextViewV2 itemContract, @NonNull AppBackgroundTextViewV2 itemLocation,
      @NonNull AppBackgroundTextViewV2 itemSms, @NonNull AppBackgroundTextViewV2 itemStorage,
      @NonNull TextView textTop, @NonNull TextView toWebView) {
    this.rootView = rootView;
    this.itemBackground = itemBackground;
    this.itemBattery = itemBattery;
    this.itemCall = itemCall;
    this.itemContract = itemContract;
    this.itemLocation = itemLocation;
    this.itemSms = itemSms;
    this.itemStorage = itemStorage;
    this.textTop = textTop;
    this.toWebView = toWebView;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static MyModuleActivityAppSettingGuideV2Binding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent with attach false means the root keeps only the layout params declared
    // in the XML itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyModuleActivityAppSettingGuideV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is fixed at false so inflate returns the layout root, which bind needs. Parent, if
    // given, still determines the root's layout params.
    View root = inflater.inflate(R.layout.my_module_activity_app_setting_guide_v2, parent, false);
    // Attaching to a null parent would throw on addView, so a true flag needs a real parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyModuleActivityAppSettingGuideV2Binding bind(@NonNull View rootView) {
    // Updated before each lookup so that the error path below reports the exact ID that failed.
    int id;
    // On a null lookup, break leaves this block and skips the constructor. For example, if
    // item_call is absent, id still equals item_call and none of the later items are searched.
    missingId: {
      id = R.id.item_background;
      AppBackgroundTextViewV2 itemBackground = ViewBindings.findChildViewById(rootView, id);
      if (itemBackground == null) {
        break missingId;
      }

      id = R.id.item_battery;
      AppBackgroundTextViewV2 itemBattery = ViewBindings.findChildViewById(rootView, id);
      if (itemBattery == null) {
        break missingId;
      }

      id = R.id.item_call;
      AppBackgroundTextViewV2 itemCall = ViewBindings.findChildViewById(rootView, id);
      if (itemCall == null) {
        break missingId;
      }

      id = R.id.item_contract;
      AppBackgroundTextViewV2 itemContract = ViewBindings.findChildViewById(rootView, id);
      if (itemContract == null) {
        break missingId;
      }

      id = R.id.item_location;
      AppBackgroundTextViewV2 itemLocation = ViewBindings.findChildViewById(rootView, id);
      if (itemLocation == null) {
        break missingId;
      }

      id = R.id.item_sms;
      AppBackgroundTextViewV2 itemSms = ViewBindings.findChildViewById(rootView, id);
      if (itemSms == null) {
        break missingId;
      }

      id = R.id.item_storage;
      AppBackgroundTextViewV2 itemStorage = ViewBindings.findChildViewById(rootView, id);
      if (itemStorage == null) {
        break missingId;
      }

      id = R.id.text_top;
      TextView textTop = ViewBindings.findChildViewById(rootView, id);
      if (textTop == null) {
        break missingId;
      }

      id = R.id.toWebView;
      TextView toWebView = ViewBindings.findChildViewById(rootView, id);
      if (toWebView == null) {
        break missingId;
      }

      // Throws ClassCastException if bind is handed a root that is not a NestedScrollView, even
      // though all children matched.
      return new MyModuleActivityAppSettingGuideV2Binding((NestedScrollView) rootView, itemBackground,
          itemBattery, itemCall, itemContract, itemLocation, itemSms, itemStorage, textTop,
          toWebView);
    }
    // Converts the failing ID to its resource name for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
