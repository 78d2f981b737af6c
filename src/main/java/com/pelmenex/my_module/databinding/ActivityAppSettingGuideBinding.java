/*
 * Holds direct, typed references to the nine child views of the activity_app_setting_guide layout
 * and to its NestedScrollView root. Instances come from inflate, which inflates the layout and
 * passes the root to bind, or from calling bind on a view already inflated. bind looks up each
 * child by ID in a fixed order and builds the object only if all of them are found. Otherwise it
 * throws, naming the first missing ID.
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
import com.pelmenex.my_module.widget.AppBackgroundTextView;

public final class ActivityAppSettingGuideBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final AppBackgroundTextView itemBackground;

  @NonNull
  public final AppBackgroundTextView itemBattery;

  @NonNull
  public final AppBackgroundTextView itemCall;

  @NonNull
  public final AppBackgroundTextView itemContract;

  @NonNull
  public final AppBackgroundTextView itemLocation;

  @NonNull
  public final AppBackgroundTextView itemSms;

  @NonNull
  public final AppBackgroundTextView itemStorage;

  @NonNull
  public final TextView textTop;

  @NonNull
  public final TextView toWebView;

  private ActivityAppSettingGuideBinding(@NonNull NestedScrollView rootView,
      @NonNull AppBackgroundTextView itemBackground, @NonNull AppBackgroundTextView itemBattery,
      @NonNull AppBackgroundTextView itemCall, @NonNull AppBackgroundTextView itemContract,
      @NonNull AppBackgroundTextView itemLocation, @NonNull AppBackgroundTextView itemSms,
      @NonNull AppBackgroundTextView itemStorage, @NonNull TextView textTop,
      @NonNull TextView toWebView) {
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

  /**
   * Inflates with no parent and does not attach. The root therefore gets no layout params from a
   * container, and the caller must add getRoot to a window or view group itself.
   */
  @NonNull
  public static ActivityAppSettingGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAppSettingGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_app_setting_guide, parent, false);
    // The view is attached by hand here, so attachToParent true needs a non-null parent, because
    // addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAppSettingGuideBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it still holds the ID that was not found.
    int id;
    // Each failed lookup breaks out of this labeled block to the error path below. The block
    // returns only when all nine lookups pass.
    missingId: {
      id = R.id.item_background;
      // The result is assigned to the declared type, so a view with this ID but of another class
      // throws ClassCastException here instead of reaching the null check.
      AppBackgroundTextView itemBackground = ViewBindings.findChildViewById(rootView, id);
      if (itemBackground == null) {
        break missingId;
      }

      id = R.id.item_battery;
      AppBackgroundTextView itemBattery = ViewBindings.findChildViewById(rootView, id);
      if (itemBattery == null) {
        break missingId;
      }

      id = R.id.item_call;
      AppBackgroundTextView itemCall = ViewBindings.findChildViewById(rootView, id);
      if (itemCall == null) {
        break missingId;
      }

      id = R.id.item_contract;
      AppBackgroundTextView itemContract = ViewBindings.findChildViewById(rootView, id);
      if (itemContract == null) {
        break missingId;
      }

      id = R.id.item_location;
      AppBackgroundTextView itemLocation = ViewBindings.findChildViewById(rootView, id);
      if (itemLocation == null) {
        break missingId;
      }

      id = R.id.item_sms;
      AppBackgroundTextView itemSms = ViewBindings.findChildViewById(rootView, id);
      if (itemSms == null) {
        break missingId;
      }

      id = R.id.item_storage;
      AppBackgroundTextView itemStorage = ViewBindings.findChildViewById(rootView, id);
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

      // The root cast assumes a NestedScrollView; any other root type throws ClassCastException
      // after all child lookups have passed.
      return new ActivityAppSettingGuideBinding((NestedScrollView) rootView, itemBackground,
          itemBattery, itemCall, itemContract, itemLocation, itemSms, itemStorage, textTop,
          toWebView);
    }
    // Turns the numeric ID into its resource name, so a missing item_sms gives a message ending in
    // the module's id/item_sms name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
