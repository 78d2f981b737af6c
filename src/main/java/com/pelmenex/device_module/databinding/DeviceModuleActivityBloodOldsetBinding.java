/*
 * Binds the Button and ListView of the device_module_activity_blood_oldset layout. bind looks up
 * btn_changeblood and then device_moudle_bloodlist below the root and builds the object only when
 * both exist. inflate only creates the tree and passes its root to bind.
 */
package com.pelmenex.device_module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelmenex.device_module.R;

public final class DeviceModuleActivityBloodOldsetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnChangeblood;

  @NonNull
  public final ListView deviceMoudleBloodlist;

  /**
   * Private; reached from bind only after both views were found.
   */
  private DeviceModuleActivityBloodOldsetBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnChangeblood, @NonNull ListView deviceMoudleBloodlist) {
    this.rootView = rootView;
    this.btnChangeblood = btnChangeblood;
    this.deviceMoudleBloodlist = deviceMoudleBloodlist;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceModuleActivityBloodOldsetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceModuleActivityBloodOldsetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Unattached inflation keeps the returned view as the layout root, which bind casts to
    // ConstraintLayout.
    View root = inflater.inflate(R.layout.device_module_activity_blood_oldset, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceModuleActivityBloodOldsetBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    missingId: {
      id = R.id.btn_changeblood;
      Button btnChangeblood = ViewBindings.findChildViewById(rootView, id);
      if (btnChangeblood == null) {
        break missingId;
      }

      // Reached only when btn_changeblood was found; with both ids missing, the earlier break
      // leaves id naming btn_changeblood alone.
      id = R.id.device_moudle_bloodlist;
      ListView deviceMoudleBloodlist = ViewBindings.findChildViewById(rootView, id);
      if (deviceMoudleBloodlist == null) {
        break missingId;
      }

      return new DeviceModuleActivityBloodOldsetBinding((ConstraintLayout) rootView, btnChangeblood,
          deviceMoudleBloodlist);
    }
    // Converts id to its full resource name so the NullPointerException message names the missing
    // view, not a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
