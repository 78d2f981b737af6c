/*
 * Binds the sport_module_sleep_time layout, whose five children are each wrapped in a nested
 * SportModuleItemSleepTimeBinding. bind finds each child by id as a plain View and, only after its
 * null check, passes it to SportModuleItemSleepTimeBinding.bind. The resulting binding's fields
 * are bindings themselves, so callers reach the item views through two levels. An absent child
 * ends bind with a NullPointerException naming its id, and the root must be a LinearLayout.
 */
package com.pelmenex.sport_module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelmenex.sport_module.R;

public final class SportModuleSleepTimeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * One nested binding per id. All five share the same binding type, so each exposes the same
   * field set over a different subtree.
   */
  @NonNull
  public final SportModuleItemSleepTimeBinding deepSleepLayout;

  @NonNull
  public final SportModuleItemSleepTimeBinding eyeSleepLayout;

  @NonNull
  public final SportModuleItemSleepTimeBinding lightSleepLayout;

  @NonNull
  public final SportModuleItemSleepTimeBinding totalSleepLayout;

  @NonNull
  public final SportModuleItemSleepTimeBinding weakSleepLayout;

  private SportModuleSleepTimeBinding(@NonNull LinearLayout rootView,
      @NonNull SportModuleItemSleepTimeBinding deepSleepLayout,
      @NonNull SportModuleItemSleepTimeBinding eyeSleepLayout,
      @NonNull SportModuleItemSleepTimeBinding lightSleepLayout,
      @NonNull SportModuleItemSleepTimeBinding totalSleepLayout,
      @NonNull SportModuleItemSleepTimeBinding weakSleepLayout) {
    this.rootView = rootView;
    this.deepSleepLayout = deepSleepLayout;
    this.eyeSleepLayout = eyeSleepLayout;
    this.lightSleepLayout = lightSleepLayout;
    this.totalSleepLayout = totalSleepLayout;
    this.weakSleepLayout = weakSleepLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SportModuleSleepTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with the parent only for layout params and attaches manually afterwards; a true
   * attachToParent with a null parent cannot reach the addView call safely.
   */
  @NonNull
  public static SportModuleSleepTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.sport_module_sleep_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SportModuleSleepTimeBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    // The five children are checked and wrapped one by one in this order, so the first absent id
    // in the sequence is the one reported.
    missingId: {
      id = R.id.deep_sleep_layout;
      // Looked up without a type cast; the typing happens in the nested bind call that follows.
      View deepSleepLayout = ViewBindings.findChildViewById(rootView, id);
      if (deepSleepLayout == null) {
        break missingId;
      }
      // Runs only after the null check, so the nested bind never gets null from this lookup; any
      // exception it throws leaves this method at once and skips the missing-id message below.
      SportModuleItemSleepTimeBinding binding_deepSleepLayout = SportModuleItemSleepTimeBinding.bind(deepSleepLayout);

      id = R.id.eye_sleep_layout;
      View eyeSleepLayout = ViewBindings.findChildViewById(rootView, id);
      if (eyeSleepLayout == null) {
        break missingId;
      }
      SportModuleItemSleepTimeBinding binding_eyeSleepLayout = SportModuleItemSleepTimeBinding.bind(eyeSleepLayout);

      id = R.id.light_sleep_layout;
      View lightSleepLayout = ViewBindings.findChildViewById(rootView, id);
      if (lightSleepLayout == null) {
        break missingId;
      }
      SportModuleItemSleepTimeBinding binding_lightSleepLayout = SportModuleItemSleepTimeBinding.bind(lightSleepLayout);

      id = R.id.total_sleep_layout;
      View totalSleepLayout = ViewBindings.findChildViewById(rootView, id);
      if (totalSleepLayout == null) {
        break missingId;
      }
      SportModuleItemSleepTimeBinding binding_totalSleepLayout = SportModuleItemSleepTimeBinding.bind(totalSleepLayout);

      id = R.id.weak_sleep_layout;
      View weakSleepLayout = ViewBindings.findChildViewById(rootView, id);
      if (weakSleepLayout == null) {
        break missingId;
      }
      SportModuleItemSleepTimeBinding binding_weakSleepLayout = SportModuleItemSleepTimeBinding.bind(weakSleepLayout);

      // The root is cast to LinearLayout here, so a root of another type fails with
      // ClassCastException after all five children were found.
      return new SportModuleSleepTimeBinding((LinearLayout) rootView, binding_deepSleepLayout,
          binding_eyeSleepLayout, binding_lightSleepLayout, binding_totalSleepLayout,
          binding_weakSleepLayout);
    }
    // Example: if light_sleep_layout is absent, the deep and eye bindings already built are
    // dropped, and the message names light_sleep_layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
