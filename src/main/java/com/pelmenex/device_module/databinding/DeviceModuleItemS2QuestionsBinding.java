/*
 * Binds a layout with a LinearLayout root, a nested LinearLayout and a TextView; bind finds both
 * children by id, and inflate creates the tree and delegates to bind.
 */
package com.pelmenex.device_module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelmenex.device_module.R;

public final class DeviceModuleItemS2QuestionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Looked up by id ll_datas below the root, so it is a separate LinearLayout from rootView even
   * though both share a class.
   */
  @NonNull
  public final LinearLayout llDatas;

  @NonNull
  public final TextView tvTitle;

  private DeviceModuleItemS2QuestionsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llDatas, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.llDatas = llDatas;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceModuleItemS2QuestionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceModuleItemS2QuestionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the item root itself, which bind must cast; a parent
    // passed here lends only its layout params.
    View root = inflater.inflate(R.layout.device_module_item_s2_questions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceModuleItemS2QuestionsBinding bind(@NonNull View rootView) {
    int id;
    // Two checks in order, ll_datas first and then tv_title, so an absent ll_datas is reported
    // even if tv_title is also absent.
    missingId: {
      id = R.id.ll_datas;
      LinearLayout llDatas = ViewBindings.findChildViewById(rootView, id);
      if (llDatas == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DeviceModuleItemS2QuestionsBinding((LinearLayout) rootView, llDatas, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
