/*
 * Resolves a settings screen layout with a LinearLayout root into typed fields. These are two text
 * views, a ShSwitchView, six LSettingItem rows and a nested binding for an included title bar.
 * inflate builds the tree and bind walks the ten ids in field order, returning early with an
 * exception at the first one absent. The included bar is found as a plain View and then handed to
 * LibCommonIncludeTitleBinding.bind, so this object owns a second binding whose views live inside
 * its own tree.
 */
package com.pelmenex.sport_module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelmenex.lib_common.databinding.LibCommonIncludeTitleBinding;
import com.pelmenex.lib_common.views.LSettingItem;
import com.pelmenex.lib_common.views.ShSwitchView;
import com.pelmenex.sport_module.R;

public final class SportModuleGirlHealthSetMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView girlSettingTipsView1;

  @NonNull
  public final ShSwitchView girlSwitchView;

  @NonNull
  public final LSettingItem periodSettings1;

  @NonNull
  public final LSettingItem periodSettings2;

  @NonNull
  public final LSettingItem periodSettings3;

  @NonNull
  public final TextView periodTipsView;

  @NonNull
  public final LSettingItem reminderSetting1;

  @NonNull
  public final LSettingItem reminderSetting2;

  @NonNull
  public final LSettingItem reminderSetting3;

  @NonNull
  public final LibCommonIncludeTitleBinding toolbar;

  private SportModuleGirlHealthSetMainBinding(@NonNull LinearLayout rootView,
      @NonNull TextView girlSettingTipsView1, @NonNull ShSwitchView girlSwitchView,
      @NonNull LSettingItem periodSettings1, @NonNull LSettingItem periodSettings2,
      @NonNull LSettingItem periodSettings3, @NonNull TextView periodTipsView,
      @NonNull LSettingItem reminderSetting1, @NonNull LSettingItem reminderSetting2,
      @NonNull LSettingItem reminderSetting3, @NonNull LibCommonIncludeTitleBinding toolbar) {
    this.rootView = rootView;
    this.girlSettingTipsView1 = girlSettingTipsView1;
    this.girlSwitchView = girlSwitchView;
    this.periodSettings1 = periodSettings1;
    this.periodSettings2 = periodSettings2;
    this.periodSettings3 = periodSettings3;
    this.periodTipsView = periodTipsView;
    this.reminderSetting1 = reminderSetting1;
    this.reminderSetting2 = reminderSetting2;
    this.reminderSetting3 = reminderSetting3;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SportModuleGirlHealthSetMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SportModuleGirlHealthSetMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only for layout params, and attaching is left to the next step,
    // so bind always receives the layout root. Passing attachToParent as true with a null parent
    // throws at addView.
    View root = inflater.inflate(R.layout.sport_module_girl_health_set_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SportModuleGirlHealthSetMainBinding bind(@NonNull View rootView) {
    int id;
    // Ten lookups share one id variable, and each assignment precedes its search. A break
    // therefore reports exactly the first missing view: with periodSettings2 absent, the message
    // names periodSettings2 and the later ids are never searched.
    missingId: {
      id = R.id.girlSettingTipsView1;
      TextView girlSettingTipsView1 = ViewBindings.findChildViewById(rootView, id);
      if (girlSettingTipsView1 == null) {
        break missingId;
      }

      id = R.id.girlSwitchView;
      ShSwitchView girlSwitchView = ViewBindings.findChildViewById(rootView, id);
      if (girlSwitchView == null) {
        break missingId;
      }

      id = R.id.periodSettings1;
      LSettingItem periodSettings1 = ViewBindings.findChildViewById(rootView, id);
      if (periodSettings1 == null) {
        break missingId;
      }

      id = R.id.periodSettings2;
      LSettingItem periodSettings2 = ViewBindings.findChildViewById(rootView, id);
      if (periodSettings2 == null) {
        break missingId;
      }

      id = R.id.periodSettings3;
      LSettingItem periodSettings3 = ViewBindings.findChildViewById(rootView, id);
      if (periodSettings3 == null) {
        break missingId;
      }

      id = R.id.periodTipsView;
      TextView periodTipsView = ViewBindings.findChildViewById(rootView, id);
      if (periodTipsView == null) {
        break missingId;
      }

      id = R.id.reminderSetting1;
      LSettingItem reminderSetting1 = ViewBindings.findChildViewById(rootView, id);
      if (reminderSetting1 == null) {
        break missingId;
      }

      id = R.id.reminderSetting2;
      LSettingItem reminderSetting2 = ViewBindings.findChildViewById(rootView, id);
      if (reminderSetting2 == null) {
        break missingId;
      }

      id = R.id.reminderSetting3;
      LSettingItem reminderSetting3 = ViewBindings.findChildViewById(rootView, id);
      if (reminderSetting3 == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // The included layout is looked up as a plain View, because its children are resolved by its
      // own binding class rather than by typed lookups here.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // This runs only after the toolbar view is known to be non-null. Any exception thrown by the
      // nested bind is not caught here, so it propagates out of this method instead of reaching
      // the missing-id message below.
      LibCommonIncludeTitleBinding binding_toolbar = LibCommonIncludeTitleBinding.bind(toolbar);

      // The root must be a LinearLayout, or this cast throws ClassCastException after every child
      // has been found.
      return new SportModuleGirlHealthSetMainBinding((LinearLayout) rootView, girlSettingTipsView1,
          girlSwitchView, periodSettings1, periodSettings2, periodSettings3, periodTipsView,
          reminderSetting1, reminderSetting2, reminderSetting3, binding_toolbar);
    }
    // Only the ten direct lookups above can lead here. A failure inside the nested toolbar bind
    // never does, so this message always names one of those ten ids.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
