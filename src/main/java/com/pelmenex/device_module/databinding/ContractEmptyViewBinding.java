/*
 * Gives typed access to the contract_empty_view layout, an ImageView and a TextView under a
 * ConstraintLayout root. Both inflate overloads inflate the layout and hand the root to bind. bind
 * resolves iv_empty_view, then tv_tips, and either returns a holder with both set or throws a
 * NullPointerException naming the first one that is absent.
 */
package com.pelmenex.device_module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelmenex.device_module.R;

/**
 * @Describe 空视图布局
 */
public final class ContractEmptyViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivEmptyView;

  @NonNull
  public final TextView tvTips;

  private ContractEmptyViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivEmptyView, @NonNull TextView tvTips) {
    this.rootView = rootView;
    this.ivEmptyView = ivEmptyView;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContractEmptyViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContractEmptyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching happens separately, so bind always
    // receives the inflated layout root.
    View root = inflater.inflate(R.layout.contract_empty_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContractEmptyViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is set before each lookup so that, on a break, it names the view that failed; for
    // example, if tv_tips is missing, id equals R.id.tv_tips when the block exits.
    missingId: {
      id = R.id.iv_empty_view;
      ImageView ivEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (ivEmptyView == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      return new ContractEmptyViewBinding((ConstraintLayout) rootView, ivEmptyView, tvTips);
    }
    // Turns id into a readable resource name, so the message shows the view's name rather than a
    // bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
