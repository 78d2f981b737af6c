/*
 * Wraps the device_module_activity_add_support_sports layout, a LinearLayout root holding two
 * title TextViews, each paired with a RecyclerView. The inflate overloads inflate the layout and
 * call bind, and bind may also be called on a root inflated elsewhere. bind searches
 * add_sport_title, add_top_recycler, un_add_sport_title and un_add_top_recycler in that order,
 * building the holder only when all four exist. The first missing one ends the search with a
 * NullPointerException naming it.
 */
package com.pelmenex.device_module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelmenex.device_module.R;

public final class DeviceModuleActivityAddSupportSportsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView addSportTitle;

  @NonNull
  public final RecyclerView addTopRecycler;

  @NonNull
  public final TextView unAddSportTitle;

  @NonNull
  public final RecyclerView unAddTopRecycler;

  private DeviceModuleActivityAddSupportSportsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView addSportTitle, @NonNull RecyclerView addTopRecycler,
      @NonNull TextView unAddSportTitle, @NonNull RecyclerView unAddTopRecycler) {
    this.rootView = rootView;
    this.addSportTitle = addSportTitle;
    this.addTopRecycler = addTopRecycler;
    this.unAddSportTitle = unAddSportTitle;
    this.unAddTopRecycler = unAddTopRecycler;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceModuleActivityAddSupportSportsBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Short form: no parent, so no parent layout params and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceModuleActivityAddSupportSportsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here makes the inflater return the layout root rather than the parent, which
    // is what bind expects. Attaching follows through addView, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.device_module_activity_add_support_sports, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceModuleActivityAddSupportSportsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is reassigned before each lookup. For example, with the first three found and
    // un_add_top_recycler missing, id holds R.id.un_add_top_recycler when the block is left.
    missingId: {
      id = R.id.add_sport_title;
      TextView addSportTitle = ViewBindings.findChildViewById(rootView, id);
      if (addSportTitle == null) {
        break missingId;
      }

      id = R.id.add_top_recycler;
      RecyclerView addTopRecycler = ViewBindings.findChildViewById(rootView, id);
      if (addTopRecycler == null) {
        break missingId;
      }

      id = R.id.un_add_sport_title;
      TextView unAddSportTitle = ViewBindings.findChildViewById(rootView, id);
      if (unAddSportTitle == null) {
        break missingId;
      }

      id = R.id.un_add_top_recycler;
      RecyclerView unAddTopRecycler = ViewBindings.findChildViewById(rootView, id);
      if (unAddTopRecycler == null) {
        break missingId;
      }

      // The LinearLayout cast throws ClassCastException if bind is given a view of another type.
      return new DeviceModuleActivityAddSupportSportsBinding((LinearLayout) rootView, addSportTitle,
          addTopRecycler, unAddSportTitle, unAddTopRecycler);
    }
    // Converts id to its resource name so the message identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
