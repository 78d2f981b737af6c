/*
 * Binds the dial edit page's layout to typed fields. inflate turns the layout resource into views
 * and hands the root to bind. bind looks up each required child by id, stops at the first one
 * missing and throws an exception naming it, or else builds the binding. The root is cast to
 * ConstraintLayout and held twice: once as the value of getRoot and once as the public rootView
 * field, both the same object.
 */
package com.pelmenex.device_module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelmenex.device_module.R;

/**
 * Binding for activity_mtk_dial_edit: the custom dial's picture and its choose button, the install
 * row with its progress and text, the upload image and the shelter view over the page, under a
 * ConstraintLayout root.
 */
public final class ActivityMtkDialEditBinding implements ViewBinding {
  /**
   * The object getRoot returns, which is the same view as rootView.
   */
  @NonNull
  private final ConstraintLayout rootView_;

  @NonNull
  public final Button dialCustomChooseBtn;

  @NonNull
  public final ImageView dialCustomImg;

  @NonNull
  public final RelativeLayout dialCustomInstallLayout;

  @NonNull
  public final View dialCustomInstallPro;

  @NonNull
  public final TextView dialCustomInstallTxt;

  @NonNull
  public final ImageView dialCustomUpImg;

  @NonNull
  public final View dialSendShelterView;

  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Private, so instances come only from bind, which passes the cast root for both root fields.
   */
  private ActivityMtkDialEditBinding(@NonNull ConstraintLayout rootView_,
      @NonNull Button dialCustomChooseBtn, @NonNull ImageView dialCustomImg,
      @NonNull RelativeLayout dialCustomInstallLayout, @NonNull View dialCustomInstallPro,
      @NonNull TextView dialCustomInstallTxt, @NonNull ImageView dialCustomUpImg,
      @NonNull View dialSendShelterView, @NonNull ConstraintLayout rootView) {
    this.rootView_ = rootView_;
    this.dialCustomChooseBtn = dialCustomChooseBtn;
    this.dialCustomImg = dialCustomImg;
    this.dialCustomInstallLayout = dialCustomInstallLayout;
    this.dialCustomInstallPro = dialCustomInstallPro;
    this.dialCustomInstallTxt = dialCustomInstallTxt;
    this.dialCustomUpImg = dialCustomUpImg;
    this.dialSendShelterView = dialSendShelterView;
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static ActivityMtkDialEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a parent and is not attached
    // to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMtkDialEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params are made for it; attaching is done by
    // hand below. When attachToParent is true, parent must not be null, or addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_mtk_dial_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMtkDialEditBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so a break leaves id on the first view not found, and
    // the lookups after it are skipped.
    missingId: {
      id = R.id.dial_custom_choose_btn;
      Button dialCustomChooseBtn = ViewBindings.findChildViewById(rootView, id);
      if (dialCustomChooseBtn == null) {
        break missingId;
      }

      id = R.id.dial_custom_img;
      ImageView dialCustomImg = ViewBindings.findChildViewById(rootView, id);
      if (dialCustomImg == null) {
        break missingId;
      }

      id = R.id.dial_custom_install_layout;
      RelativeLayout dialCustomInstallLayout = ViewBindings.findChildViewById(rootView, id);
      if (dialCustomInstallLayout == null) {
        break missingId;
      }

      id = R.id.dial_custom_install_pro;
      View dialCustomInstallPro = ViewBindings.findChildViewById(rootView, id);
      if (dialCustomInstallPro == null) {
        break missingId;
      }

      id = R.id.dial_custom_install_txt;
      TextView dialCustomInstallTxt = ViewBindings.findChildViewById(rootView, id);
      if (dialCustomInstallTxt == null) {
        break missingId;
      }

      id = R.id.dial_custom_up_img;
      ImageView dialCustomUpImg = ViewBindings.findChildViewById(rootView, id);
      if (dialCustomUpImg == null) {
        break missingId;
      }

      id = R.id.dial_send_shelter_view;
      View dialSendShelterView = ViewBindings.findChildViewById(rootView, id);
      if (dialSendShelterView == null) {
        break missingId;
      }

      // Throws a ClassCastException if the layout's root is not a ConstraintLayout.
      ConstraintLayout rootViewLayout = (ConstraintLayout) rootView;

      return new ActivityMtkDialEditBinding((ConstraintLayout) rootView, dialCustomChooseBtn,
          dialCustomImg, dialCustomInstallLayout, dialCustomInstallPro, dialCustomInstallTxt,
          dialCustomUpImg, dialSendShelterView, rootViewLayout);
    }
    // Reached only through a break. The id is turned into its resource name for the message, for
    // example com.pelmenex.device_module:id/dial_custom_img.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
