/*
 * Binds the sport_module_no_map_healthy_data_item layout: a LinearLayout root holding distance and
 * title views, container layouts, and eight included value items. bind looks up each required id
 * in a fixed order. Each include it finds is passed straight to
 * SportModuleActiveValueItemBinding.bind, and the resulting nested binding is stored instead of
 * the view. The first id that cannot be found stops the lookups and is reported by name in a
 * NullPointerException. When all ids are present, the private constructor receives only non-null
 * values, and inflate simply inflates the layout and delegates to bind.
 */
package com.pelmenex.sport_module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelmenex.sport_module.R;
import com.pelmenex.sport_module.view.WithUnitText;

public final class SportModuleNoMapHealthyDataItemBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the given root to LinearLayout only after all lookups, so a
   * root of another type fails with a ClassCastException rather than the missing-id exception.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * One of eight fields sharing the SportModuleActiveValueItemBinding type. Each wraps a separate
   * include, and they differ only by the include id they were found under.
   */
  @NonNull
  public final SportModuleActiveValueItemBinding cal;

  @NonNull
  public final RelativeLayout distanceLayout;

  @NonNull
  public final RelativeLayout distanceRl;

  @NonNull
  public final TextView distanceTitle;

  @NonNull
  public final WithUnitText distanceTv;

  @NonNull
  public final WithUnitText distanceTvGps;

  @NonNull
  public final RelativeLayout gpsDisLayout;

  @NonNull
  public final SportModuleActiveValueItemBinding hr;

  @NonNull
  public final ConstraintLayout mapData1;

  @NonNull
  public final ConstraintLayout mapData2;

  @NonNull
  public final RelativeLayout mapTopDataLl;

  @NonNull
  public final SportModuleActiveValueItemBinding pace;

  @NonNull
  public final SportModuleActiveValueItemBinding rate;

  @NonNull
  public final SportModuleActiveValueItemBinding speed;

  @NonNull
  public final SportModuleActiveValueItemBinding stride;

  /**
   * The nested binding for the include with id time, not to be confused with the plain TextView
   * timeTv below.
   */
  @NonNull
  public final SportModuleActiveValueItemBinding time;

  @NonNull
  public final TextView timeTv;

  @NonNull
  public final SportModuleActiveValueItemBinding totalStep;

  private SportModuleNoMapHealthyDataItemBinding(@NonNull LinearLayout rootView,
      @NonNull SportModuleActiveValueItemBinding cal, @NonNull RelativeLayout distanceLayout,
      @NonNull RelativeLayout distanceRl, @NonNull TextView distanceTitle,
      @NonNull WithUnitText distanceTv, @NonNull WithUnitText distanceTvGps,
      @NonNull RelativeLayout gpsDisLayout, @NonNull SportModuleActiveValueItemBinding hr,
      @NonNull ConstraintLayout mapData1, @NonNull ConstraintLayout mapData2,
      @NonNull RelativeLayout mapTopDataLl, @NonNull SportModuleActiveValueItemBinding pace,
      @NonNull SportModuleActiveValueItemBinding rate, @NonNull SportModuleActiveValueItemBinding speed,
      @NonNull SportModuleActiveValueItemBinding stride, @NonNull SportModuleActiveValueItemBinding time,
      @NonNull TextView timeTv, @NonNull SportModuleActiveValueItemBinding totalStep) {
    this.rootView = rootView;
    this.cal = cal;
    this.distanceLayout = distanceLayout;
    this.distanceRl = distanceRl;
    this.distanceTitle = distanceTitle;
    this.distanceTv = distanceTv;
    this.distanceTvGps = distanceTvGps;
    this.gpsDisLayout = gpsDisLayout;
    this.hr = hr;
    this.mapData1 = mapData1;
    this.mapData2 = mapData2;
    this.mapTopDataLl = mapTopDataLl;
    this.pace = pace;
    this.rate = rate;
    this.speed = speed;
    this.stride = stride;
    this.time = time;
    this.timeTv = timeTv;
    this.totalStep = totalStep;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SportModuleNoMapHealthyDataItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is not attached anywhere and gets no layout params
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SportModuleNoMapHealthyDataItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater returns the item root itself. The optional attach
    // happens afterwards via addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.sport_module_no_map_healthy_data_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SportModuleNoMapHealthyDataItemBinding bind(@NonNull View rootView) {
    // Reassigned before every lookup, so after a break it names the view that was not found.
    int id;
    missingId: {
      id = R.id.cal;
      // Fetched as a plain View and null-checked. The typed views inside it are resolved by the
      // nested bind call that follows.
      View cal = ViewBindings.findChildViewById(rootView, id);
      if (cal == null) {
        break missingId;
      }
      // Built right after the include's null check, so a missing include is reported by its own id
      // before anything inside it is bound.
      SportModuleActiveValueItemBinding binding_cal = SportModuleActiveValueItemBinding.bind(cal);

      id = R.id.distance_layout;
      RelativeLayout distanceLayout = ViewBindings.findChildViewById(rootView, id);
      if (distanceLayout == null) {
        break missingId;
      }

      id = R.id.distance_rl;
      RelativeLayout distanceRl = ViewBindings.findChildViewById(rootView, id);
      if (distanceRl == null) {
        break missingId;
      }

      id = R.id.distance_title;
      TextView distanceTitle = ViewBindings.findChildViewById(rootView, id);
      if (distanceTitle == null) {
        break missingId;
      }

      id = R.id.distance_tv;
      // Searched only beneath this root, so a view with the same id in another layout's tree is
      // never picked up.
      WithUnitText distanceTv = ViewBindings.findChildViewById(rootView, id);
      if (distanceTv == null) {
        break missingId;
      }

      id = R.id.distance_tv_gps;
      WithUnitText distanceTvGps = ViewBindings.findChildViewById(rootView, id);
      if (distanceTvGps == null) {
        break missingId;
      }

      id = R.id.gps_dis_layout;
      RelativeLayout gpsDisLayout = ViewBindings.findChildViewById(rootView, id);
      if (gpsDisLayout == null) {
        break missingId;
      }

      id = R.id.hr;
      View hr = ViewBindings.findChildViewById(rootView, id);
      if (hr == null) {
        break missingId;
      }
      SportModuleActiveValueItemBinding binding_hr = SportModuleActiveValueItemBinding.bind(hr);

      id = R.id.map_data1;
      ConstraintLayout mapData1 = ViewBindings.findChildViewById(rootView, id);
      if (mapData1 == null) {
        break missingId;
      }

      id = R.id.map_data2;
      ConstraintLayout mapData2 = ViewBindings.findChildViewById(rootView, id);
      if (mapData2 == null) {
        break missingId;
      }

      id = R.id.map_top_data_ll;
      RelativeLayout mapTopDataLl = ViewBindings.findChildViewById(rootView, id);
      if (mapTopDataLl == null) {
        break missingId;
      }

      id = R.id.pace;
      View pace = ViewBindings.findChildViewById(rootView, id);
      if (pace == null) {
        break missingId;
      }
      SportModuleActiveValueItemBinding binding_pace = SportModuleActiveValueItemBinding.bind(pace);

      id = R.id.rate;
      View rate = ViewBindings.findChildViewById(rootView, id);
      if (rate == null) {
        break missingId;
      }
      SportModuleActiveValueItemBinding binding_rate = SportModuleActiveValueItemBinding.bind(rate);

      id = R.id.speed;
      View speed = ViewBindings.findChildViewById(rootView, id);
      if (speed == null) {
        break missingId;
      }
      SportModuleActiveValueItemBinding binding_speed = SportModuleActiveValueItemBinding.bind(speed);

      id = R.id.stride;
      View stride = ViewBindings.findChildViewById(rootView, id);
      if (stride == null) {
        break missingId;
      }
      SportModuleActiveValueItemBinding binding_stride = SportModuleActiveValueItemBinding.bind(stride);

      id = R.id.time;
      // The include with id time. The TextView looked up next, under time_tv, is a different view.
      View time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }
      SportModuleActiveValueItemBinding binding_time = SportModuleActiveValueItemBinding.bind(time);

      id = R.id.time_tv;
      TextView timeTv = ViewBindings.findChildViewById(rootView, id);
      if (timeTv == null) {
        break missingId;
      }

      id = R.id.total_step;
      View totalStep = ViewBindings.findChildViewById(rootView, id);
      if (totalStep == null) {
        break missingId;
      }
      SportModuleActiveValueItemBinding binding_totalStep = SportModuleActiveValueItemBinding.bind(totalStep);

      // Reached only when all eighteen lookups passed. The cast of rootView happens here, after
      // the lookups.
      return new SportModuleNoMapHealthyDataItemBinding((LinearLayout) rootView, binding_cal,
          distanceLayout, distanceRl, distanceTitle, distanceTv, distanceTvGps, gpsDisLayout,
          binding_hr, mapData1, mapData2, mapTopDataLl, binding_pace, binding_rate, binding_speed,
          binding_stride, binding_time, timeTv, binding_totalStep);
    }
    // Example: if rate is missing but cal through pace were found, id equals R.id.rate and the
    // message names package:id/rate. The nested bindings already built for cal, hr and pace are
    // dropped along with the failed call.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
