/*
 * Holds typed references to the views of the my_module_activity_sportplatform_connection layout,
 * whose root is a CustomScrollView. Callers either inflate the layout through one of the two
 * inflate methods or pass an already inflated tree to bind. Both routes end in bind, which looks
 * up the eight child views by id and hands them to the private constructor. An instance is built
 * only after every lookup succeeds, so each public field is non-null and points at a view of that
 * one tree.
 */
package com.pelmenex.my_module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelmenex.my_module.R;
import com.pelmenex.my_module.widget.CustomScrollView;

public final class MyModuleActivitySportplatformConnectionBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot, so callers read the root with its CustomScrollView type.
   */
  @NonNull
  private final CustomScrollView rootView;

  @NonNull
  public final ImageView appConnectImg;

  @NonNull
  public final LinearLayout stravaAddMsgLayout;

  @NonNull
  public final Button stravaAuthorize;

  @NonNull
  public final TextView stravaKnowMollView;

  @NonNull
  public final TextView stravaTitleMsg;

  @NonNull
  public final Button stravaUnauthorize;

  @NonNull
  public final ImageView targetPlatformImg;

  @NonNull
  public final LinearLayout topArea;

  /**
   * Private, so instances come only from bind, after every view has been found.
   */
  private MyModuleActivitySportplatformConnectionBinding(@NonNull CustomScrollView rootView,
      @NonNull ImageView appConnectImg, @NonNull LinearLayout stravaAddMsgLayout,
      @NonNull Button stravaAuthorize, @NonNull TextView stravaKnowMollView,
      @NonNull TextView stravaTitleMsg, @NonNull Button stravaUnauthorize,
      @NonNull ImageView targetPlatformImg, @NonNull LinearLayout topArea) {
    this.rootView = rootView;
    this.appConnectImg = appConnectImg;
    this.stravaAddMsgLayout = stravaAddMsgLayout;
    this.stravaAuthorize = stravaAuthorize;
    this.stravaKnowMollView = stravaKnowMollView;
    this.stravaTitleMsg = stravaTitleMsg;
    this.stravaUnauthorize = stravaUnauthorize;
    this.targetPlatformImg = targetPlatformImg;
    this.topArea = topArea;
  }

  @Override
  @NonNull
  public CustomScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static MyModuleActivitySportplatformConnectionBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated root takes no layout params from a parent and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyModuleActivitySportplatformConnectionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching, because with true LayoutInflater would return
    // the parent instead of the new root that bind needs; the parent only supplies layout params
    // here.
    View root = inflater.inflate(R.layout.my_module_activity_sportplatform_connection, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyModuleActivitySportplatformConnectionBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is not found.
    int id;
    // Each step sets id before searching, so after a break id names the view that failed. The
    // lookups run in a fixed order: if strava_authorize and top_area are both absent, the error
    // reports strava_authorize.
    missingId: {
      id = R.id.app_connect_img;
      ImageView appConnectImg = ViewBindings.findChildViewById(rootView, id);
      if (appConnectImg == null) {
        break missingId;
      }

      id = R.id.stravaAddMsgLayout;
      LinearLayout stravaAddMsgLayout = ViewBindings.findChildViewById(rootView, id);
      if (stravaAddMsgLayout == null) {
        break missingId;
      }

      id = R.id.strava_authorize;
      Button stravaAuthorize = ViewBindings.findChildViewById(rootView, id);
      if (stravaAuthorize == null) {
        break missingId;
      }

      id = R.id.stravaKnowMollView;
      TextView stravaKnowMollView = ViewBindings.findChildViewById(rootView, id);
      if (stravaKnowMollView == null) {
        break missingId;
      }

      id = R.id.strava_title_msg;
      TextView stravaTitleMsg = ViewBindings.findChildViewById(rootView, id);
      if (stravaTitleMsg == null) {
        break missingId;
      }

      id = R.id.strava_unauthorize;
      Button stravaUnauthorize = ViewBindings.findChildViewById(rootView, id);
      if (stravaUnauthorize == null) {
        break missingId;
      }

      id = R.id.target_platform_img;
      ImageView targetPlatformImg = ViewBindings.findChildViewById(rootView, id);
      if (targetPlatformImg == null) {
        break missingId;
      }

      id = R.id.top_area;
      LinearLayout topArea = ViewBindings.findChildViewById(rootView, id);
      if (topArea == null) {
        break missingId;
      }

      // Throws ClassCastException if the given root is not a CustomScrollView, even when all
      // children were found.
      return new MyModuleActivitySportplatformConnectionBinding((CustomScrollView) rootView,
          appConnectImg, stravaAddMsgLayout, stravaAuthorize, stravaKnowMollView, stravaTitleMsg,
          stravaUnauthorize, targetPlatformImg, topArea);
    }
    // Reached only through a break, since the block otherwise returns. getResourceName gives a
    // name of the form package:id/top_area, so the message shows a readable id instead of a raw
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
