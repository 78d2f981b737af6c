/*
 * Binds the activity_contract layout, whose LinearLayout root holds a title TextView and a
 * RecyclerView. inflate builds the tree and passes it to bind, which looks up both children,
 * ad2pTitle first. It throws a NullPointerException naming the first id it cannot find.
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

public final class ActivityContractBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView ad2pTitle;

  @NonNull
  public final RecyclerView recyclerView;

  private ActivityContractBinding(@NonNull LinearLayout rootView, @NonNull TextView ad2pTitle,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.ad2pTitle = ad2pTitle;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityContractBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches by itself. The root is added to parent only when attachToParent is
   * true, and in that case parent must not be null.
   */
  @NonNull
  public static ActivityContractBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_contract, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityContractBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.ad2pTitle;
      TextView ad2pTitle = ViewBindings.findChildViewById(rootView, id);
      if (ad2pTitle == null) {
        break missingId;
      }

      // Reached only after ad2pTitle was found, so a layout missing both views reports ad2pTitle.
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root must be a LinearLayout or the cast throws; getRoot returns this same object.
      return new ActivityContractBinding((LinearLayout) rootView, ad2pTitle, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
