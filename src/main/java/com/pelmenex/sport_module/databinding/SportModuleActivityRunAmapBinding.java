/*
 * Inflates the layout R.layout.sport_module_activity_run_amap and resolves thirteen child views in
 * it by id, holding each one in a public final field for the caller. Control runs from either
 * inflate overload into bind, and bind calls the private constructor only after every lookup has
 * succeeded, so a built instance never holds a null view. bind can also be called by itself on a
 * view hierarchy that was inflated elsewhere. If a child is absent, bind stops at the first
 * missing id and throws with that id's resource name, and no binding object is created.
 */
package com.pelmenex.sport_module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.amap.api.maps.TextureMapView;
import com.pelmenex.sport_module.R;
import com.pelmenex.sport_module.device_data.AmapLinearCheckBar;
import com.pelmenex.sport_module.device_data.AmapRecyclerview;
import com.pelmenex.sport_module.device_data.AmapScrollView;

/**
 * Instances never change after construction, and the only way to get one is through bind, which
 * checks every view first.
 */
public final class SportModuleActivityRunAmapBinding implements ViewBinding {
  /**
   * The layout root itself is never looked up by id. bind casts it to a LinearLayout, and getRoot
   * hands it back.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AmapScrollView amapScrollView;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final ImageView dataFromIcon;

  @NonNull
  public final TextView dataFromTv;

  @NonNull
  public final TextView loadTxt;

  @NonNull
  public final RelativeLayout mapLayout;

  @NonNull
  public final TextureMapView mapView;

  @NonNull
  public final AmapLinearCheckBar runCheckBar;

  @NonNull
  public final AmapRecyclerview runRcy;

  @NonNull
  public final TextView title;

  @NonNull
  public final RelativeLayout titleBar;

  @NonNull
  public final ImageView toMapCenterBtn;

  @NonNull
  public final ConstraintLayout topContainer;

  /**
   * The constructor does no checking of its own. It relies on bind having already confirmed that
   * each argument is non-null.
   */
  private SportModuleActivityRunAmapBinding(@NonNull LinearLayout rootView,
      @NonNull AmapScrollView amapScrollView, @NonNull ImageView backBtn,
      @NonNull ImageView dataFromIcon, @NonNull TextView dataFromTv, @NonNull TextView loadTxt,
      @NonNull RelativeLayout mapLayout, @NonNull TextureMapView mapView,
      @NonNull AmapLinearCheckBar runCheckBar, @NonNull AmapRecyclerview runRcy,
      @NonNull TextView title, @NonNull RelativeLayout titleBar,
      @NonNull ImageView toMapCenterBtn, @NonNull ConstraintLayout topContainer) {
    this.rootView = rootView;
    this.amapScrollView = amapScrollView;
    this.backBtn = backBtn;
    this.dataFromIcon = dataFromIcon;
    this.dataFromTv = dataFromTv;
    this.loadTxt = loadTxt;
    this.mapLayout = mapLayout;
    this.mapView = mapView;
    this.runCheckBar = runCheckBar;
    this.runRcy = runRcy;
    this.title = title;
    this.titleBar = titleBar;
    this.toMapCenterBtn = toMapCenterBtn;
    this.topContainer = topContainer;
  }

  /**
   * The return type is narrowed from View to LinearLayout, so callers can use the root's
   * LinearLayout API without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SportModuleActivityRunAmapBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater creates no LayoutParams for the root view until something adds
    // it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SportModuleActivityRunAmapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always given false, so it returns the layout root itself rather than the
    // parent. The parent still supplies LayoutParams for that root.
    View root = inflater.inflate(R.layout.sport_module_activity_run_amap, parent, false);
    // Attaching requires a non-null parent. A call with attachToParent true and a null parent
    // throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each id is checked in a fixed order, so only the first missing view is ever reported. For
   * example, if both back_btn and title are absent, the error names back_btn.
   */
  @NonNull
  public static SportModuleActivityRunAmapBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // id is reassigned before every lookup, so at each break it holds the id of the view that
      // failed to be found.
      id = R.id.amap_scrollView;
      AmapScrollView amapScrollView = ViewBindings.findChildViewById(rootView, id);
      if (amapScrollView == null) {
        break missingId;
      }

      id = R.id.back_btn;
      ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.data_from_icon;
      ImageView dataFromIcon = ViewBindings.findChildViewById(rootView, id);
      if (dataFromIcon == null) {
        break missingId;
      }

      id = R.id.data_from_tv;
      TextView dataFromTv = ViewBindings.findChildViewById(rootView, id);
      if (dataFromTv == null) {
        break missingId;
      }

      id = R.id.load_txt;
      TextView loadTxt = ViewBindings.findChildViewById(rootView, id);
      if (loadTxt == null) {
        break missingId;
      }

      id = R.id.map_layout;
      RelativeLayout mapLayout = ViewBindings.findChildViewById(rootView, id);
      if (mapLayout == null) {
        break missingId;
      }

      id = R.id.map_view;
      // The found view is cast to the declared type on assignment. A view of a different class
      // under this id fails with a ClassCastException, not with the missing-view message.
      TextureMapView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.run_check_bar;
      AmapLinearCheckBar runCheckBar = ViewBindings.findChildViewById(rootView, id);
      if (runCheckBar == null) {
        break missingId;
      }

      id = R.id.run_rcy;
      AmapRecyclerview runRcy = ViewBindings.findChildViewById(rootView, id);
      if (runRcy == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title_bar;
      RelativeLayout titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.to_map_center_btn;
      ImageView toMapCenterBtn = ViewBindings.findChildViewById(rootView, id);
      if (toMapCenterBtn == null) {
        break missingId;
      }

      id = R.id.top_container;
      ConstraintLayout topContainer = ViewBindings.findChildViewById(rootView, id);
      if (topContainer == null) {
        break missingId;
      }

      // This point is reached only once all thirteen lookups have succeeded. A root that is not a
      // LinearLayout throws a ClassCastException here.
      return new SportModuleActivityRunAmapBinding((LinearLayout) rootView, amapScrollView,
          backBtn, dataFromIcon, dataFromTv, loadTxt, mapLayout, mapView, runCheckBar, runRcy,
          title, titleBar, toMapCenterBtn, topContainer);
    }
    // getResourceName returns the package:type/entry form, so a missing back_btn produces a
    // message ending in ":id/back_btn".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
