/*
 * Binds the map screen layout, rooted in a RelativeLayout, to typed fields for a status text and
 * icon, image buttons, container layouts and a GpsMainLayout. inflate builds the layout from its
 * resource and hands the root to bind, which can also be called on a view inflated elsewhere. bind
 * finds nine child views one at a time in declaration order and stops at the first absent one,
 * throwing a NullPointerException that names its id. A binding that is constructed therefore holds
 * no null field, and two of its fields point at the root.
 */
package com.pelmenex.sport_module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelmenex.sport_module.R;
import com.pelmenex.sport_module.gps.view.GpsMainLayout;

public final class SportModuleActivityMapBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout gpsRnssLl;

  @NonNull
  public final TextView gpsStatues;

  @NonNull
  public final ImageView gpsStatuesImg;

  @NonNull
  public final ImageView ivConnectVoice;

  /**
   * Same instance as rootView: bind fills it by casting the root instead of searching for a child,
   * so getRoot() and this field return one view.
   */
  @NonNull
  public final RelativeLayout mapAllLayout;

  @NonNull
  public final FrameLayout mapLayout;

  @NonNull
  public final RelativeLayout mapMainLayout;

  /**
   * Custom view type; bind assigns the lookup result to this type, so a view with this id that is
   * not a GpsMainLayout makes bind throw ClassCastException.
   */
  @NonNull
  public final GpsMainLayout mapMsgLayout;

  @NonNull
  public final ImageView mapOut;

  @NonNull
  public final ImageView mapReset;

  private SportModuleActivityMapBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout gpsRnssLl, @NonNull TextView gpsStatues,
      @NonNull ImageView gpsStatuesImg, @NonNull ImageView ivConnectVoice,
      @NonNull RelativeLayout mapAllLayout, @NonNull FrameLayout mapLayout,
      @NonNull RelativeLayout mapMainLayout, @NonNull GpsMainLayout mapMsgLayout,
      @NonNull ImageView mapOut, @NonNull ImageView mapReset) {
    this.rootView = rootView;
    this.gpsRnssLl = gpsRnssLl;
    this.gpsStatues = gpsStatues;
    this.gpsStatuesImg = gpsStatuesImg;
    this.ivConnectVoice = ivConnectVoice;
    this.mapAllLayout = mapAllLayout;
    this.mapLayout = mapLayout;
    this.mapMainLayout = mapMainLayout;
    this.mapMsgLayout = mapMsgLayout;
    this.mapOut = mapOut;
    this.mapReset = mapReset;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SportModuleActivityMapBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no container layout params and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SportModuleActivityMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false and adds the view by hand, so bind always receives the
    // layout's own root rather than the parent; parent must be non-null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.sport_module_activity_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SportModuleActivityMapBinding bind(@NonNull View rootView) {
    int id;
    // Each null lookup breaks out of this block with id left at the failed view, which the code
    // after the block reports.
    missingId: {
      id = R.id.gps_rnss_ll;
      LinearLayout gpsRnssLl = ViewBindings.findChildViewById(rootView, id);
      if (gpsRnssLl == null) {
        break missingId;
      }

      id = R.id.gps_statues;
      TextView gpsStatues = ViewBindings.findChildViewById(rootView, id);
      if (gpsStatues == null) {
        break missingId;
      }

      id = R.id.gps_statues_img;
      ImageView gpsStatuesImg = ViewBindings.findChildViewById(rootView, id);
      if (gpsStatuesImg == null) {
        break missingId;
      }

      id = R.id.iv_connect_voice;
      ImageView ivConnectVoice = ViewBindings.findChildViewById(rootView, id);
      if (ivConnectVoice == null) {
        break missingId;
      }

      // Taken from the root rather than found by lookup, so this step has no null check and fails
      // only with ClassCastException if the root is not a RelativeLayout.
      RelativeLayout mapAllLayout = (RelativeLayout) rootView;

      id = R.id.map_layout;
      FrameLayout mapLayout = ViewBindings.findChildViewById(rootView, id);
      if (mapLayout == null) {
        break missingId;
      }

      id = R.id.map_main_layout;
      RelativeLayout mapMainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mapMainLayout == null) {
        break missingId;
      }

      id = R.id.map_msg_layout;
      GpsMainLayout mapMsgLayout = ViewBindings.findChildViewById(rootView, id);
      if (mapMsgLayout == null) {
        break missingId;
      }

      id = R.id.map_out;
      ImageView mapOut = ViewBindings.findChildViewById(rootView, id);
      if (mapOut == null) {
        break missingId;
      }

      id = R.id.map_reset;
      ImageView mapReset = ViewBindings.findChildViewById(rootView, id);
      if (mapReset == null) {
        break missingId;
      }

      // rootView is cast again and passed beside mapAllLayout, so the constructor receives the
      // same object twice.
      return new SportModuleActivityMapBinding((RelativeLayout) rootView, gpsRnssLl, gpsStatues,
          gpsStatuesImg, ivConnectVoice, mapAllLayout, mapLayout, mapMainLayout, mapMsgLayout,
          mapOut, mapReset);
    }
    // Only reachable through a break; getResourceName turns the int id back into its resource
    // name, so the message names the exact missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
