/*
 * Wraps an inflated sport_module_gps_main layout in an object that holds a typed, non-null
 * reference to the root and to each required view. One of the nineteen public view fields is the
 * root itself. Callers either use inflate, which inflates the layout and passes the result to
 * bind, or call bind directly on a view that already holds this layout. bind looks up each id in a
 * fixed order and builds the binding only when every lookup succeeds. The first id it cannot find
 * stops the lookups and is reported by name in a NullPointerException.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelmenex.sport_module.R;
import com.pelmenex.sport_module.gps.view.GpsEndView;
import com.pelmenex.sport_module.gps.view.GpsStartView;
import com.pelmenex.sport_module.gps.view.LockView;
import com.pelmenex.sport_module.gps.view.RunLayout;
import com.pelmenex.sport_module.view.MyTextView;

public final class SportModuleGpsMainBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView gpsCaloriesImg;

  @NonNull
  public final MyTextView gpsCaloriesTxt;

  @NonNull
  public final TextView gpsCaloriesTxtUnit;

  /**
   * Not a separate child: bind stores the root view itself here, so this field and getRoot()
   * return the same object.
   */
  @NonNull
  public final RelativeLayout gpsMainBg;

  @NonNull
  public final RunLayout gpsMainBg2;

  @NonNull
  public final GpsStartView gpsMainContinue;

  @NonNull
  public final MyTextView gpsMainDis;

  @NonNull
  public final TextView gpsMainDisUnit;

  @NonNull
  public final GpsEndView gpsMainEnd;

  @NonNull
  public final ImageView gpsMainLock;

  @NonNull
  public final MyTextView gpsMainMid;

  @NonNull
  public final TextView gpsMainMidUnit;

  @NonNull
  public final RelativeLayout gpsMainRelay;

  @NonNull
  public final LockView gpsMainStop;

  @NonNull
  public final ImageView gpsPaceImg;

  @NonNull
  public final MyTextView gpsPaceTxt;

  @NonNull
  public final TextView gpsPaceTxtUnit;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final RelativeLayout midRelayout;

  /**
   * Private, so instances come only from bind, which reaches this call only after every lookup has
   * returned non-null.
   */
  private SportModuleGpsMainBinding(@NonNull RelativeLayout rootView, @NonNull ImageView gpsCaloriesImg,
      @NonNull MyTextView gpsCaloriesTxt, @NonNull TextView gpsCaloriesTxtUnit,
      @NonNull RelativeLayout gpsMainBg, @NonNull RunLayout gpsMainBg2,
      @NonNull GpsStartView gpsMainContinue, @NonNull MyTextView gpsMainDis,
      @NonNull TextView gpsMainDisUnit, @NonNull GpsEndView gpsMainEnd,
      @NonNull ImageView gpsMainLock, @NonNull MyTextView gpsMainMid, @NonNull TextView gpsMainMidUnit,
      @NonNull RelativeLayout gpsMainRelay, @NonNull LockView gpsMainStop,
      @NonNull ImageView gpsPaceImg, @NonNull MyTextView gpsPaceTxt, @NonNull TextView gpsPaceTxtUnit,
      @NonNull LinearLayout linearLayout, @NonNull RelativeLayout midRelayout) {
    this.rootView = rootView;
    this.gpsCaloriesImg = gpsCaloriesImg;
    this.gpsCaloriesTxt = gpsCaloriesTxt;
    this.gpsCaloriesTxtUnit = gpsCaloriesTxtUnit;
    this.gpsMainBg = gpsMainBg;
    this.gpsMainBg2 = gpsMainBg2;
    this.gpsMainContinue = gpsMainContinue;
    this.gpsMainDis = gpsMainDis;
    this.gpsMainDisUnit = gpsMainDisUnit;
    this.gpsMainEnd = gpsMainEnd;
    this.gpsMainLock = gpsMainLock;
    this.gpsMainMid = gpsMainMid;
    this.gpsMainMidUnit = gpsMainMidUnit;
    this.gpsMainRelay = gpsMainRelay;
    this.gpsMainStop = gpsMainStop;
    this.gpsPaceImg = gpsPaceImg;
    this.gpsPaceTxt = gpsPaceTxt;
    this.gpsPaceTxtUnit = gpsPaceTxtUnit;
    this.linearLayout = linearLayout;
    this.midRelayout = midRelayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SportModuleGpsMainBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root is not attached anywhere and gets no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SportModuleGpsMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the inflater returns the layout root rather than the
    // parent, and bind receives that root. Passing parent still lets the inflater build layout
    // params for the root.
    View root = inflater.inflate(R.layout.sport_module_gps_main, parent, false);
    // When attachToParent is true, parent must be non-null, or the addView call throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SportModuleGpsMainBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup, so after a break it holds the id of the view that was
    // not found.
    int id;
    // Labeled block: any failed lookup breaks out to the error path below instead of reaching the
    // constructor call.
    missingId: {
      id = R.id.gps_calories_img;
      // findChildViewById searches the views beneath rootView, not rootView itself, and returns
      // null when no view has the id.
      ImageView gpsCaloriesImg = ViewBindings.findChildViewById(rootView, id);
      if (gpsCaloriesImg == null) {
        break missingId;
      }

      id = R.id.gps_calories_txt;
      MyTextView gpsCaloriesTxt = ViewBindings.findChildViewById(rootView, id);
      if (gpsCaloriesTxt == null) {
        break missingId;
      }

      id = R.id.gps_calories_txt_unit;
      TextView gpsCaloriesTxtUnit = ViewBindings.findChildViewById(rootView, id);
      if (gpsCaloriesTxtUnit == null) {
        break missingId;
      }

      // Filled by casting the root rather than by a lookup. So there is no null check here, and id
      // keeps the value from the previous lookup.
      RelativeLayout gpsMainBg = (RelativeLayout) rootView;

      id = R.id.gps_main_bg2;
      RunLayout gpsMainBg2 = ViewBindings.findChildViewById(rootView, id);
      if (gpsMainBg2 == null) {
        break missingId;
      }

      id = R.id.gps_main_continue;
      GpsStartView gpsMainContinue = ViewBindings.findChildViewById(rootView, id);
      if (gpsMainContinue == null) {
        break missingId;
      }

      id = R.id.gps_main_dis;
      MyTextView gpsMainDis = ViewBindings.findChildViewById(rootView, id);
      if (gpsMainDis == null) {
        break missingId;
      }

      id = R.id.gps_main_dis_unit;
      TextView gpsMainDisUnit = ViewBindings.findChildViewById(rootView, id);
      if (gpsMainDisUnit == null) {
        break missingId;
      }

      id = R.id.gps_main_end;
      GpsEndView gpsMainEnd = ViewBindings.findChildViewById(rootView, id);
      if (gpsMainEnd == null) {
        break missingId;
      }

      id = R.id.gps_main_lock;
      ImageView gpsMainLock = ViewBindings.findChildViewById(rootView, id);
      if (gpsMainLock == null) {
        break missingId;
      }

      id = R.id.gps_main_mid;
      MyTextView gpsMainMid = ViewBindings.findChildViewById(rootView, id);
      if (gpsMainMid == null) {
        break missingId;
      }

      id = R.id.gps_main_mid_unit;
      TextView gpsMainMidUnit = ViewBindings.findChildViewById(rootView, id);
      if (gpsMainMidUnit == null) {
        break missingId;
      }

      id = R.id.gps_main_relay;
      RelativeLayout gpsMainRelay = ViewBindings.findChildViewById(rootView, id);
      if (gpsMainRelay == null) {
        break missingId;
      }

      id = R.id.gps_main_stop;
      LockView gpsMainStop = ViewBindings.findChildViewById(rootView, id);
      if (gpsMainStop == null) {
        break missingId;
      }

      id = R.id.gps_pace_img;
      ImageView gpsPaceImg = ViewBindings.findChildViewById(rootView, id);
      if (gpsPaceImg == null) {
        break missingId;
      }

      id = R.id.gps_pace_txt;
      MyTextView gpsPaceTxt = ViewBindings.findChildViewById(rootView, id);
      if (gpsPaceTxt == null) {
        break missingId;
      }

      id = R.id.gps_pace_txt_unit;
      TextView gpsPaceTxtUnit = ViewBindings.findChildViewById(rootView, id);
      if (gpsPaceTxtUnit == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.mid_relayout;
      RelativeLayout midRelayout = ViewBindings.findChildViewById(rootView, id);
      if (midRelayout == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups succeeded. The second cast of rootView matches the
      // one used for gpsMainBg, so both references are the same view.
      return new SportModuleGpsMainBinding((RelativeLayout) rootView, gpsCaloriesImg,
          gpsCaloriesTxt, gpsCaloriesTxtUnit, gpsMainBg, gpsMainBg2, gpsMainContinue, gpsMainDis,
          gpsMainDisUnit, gpsMainEnd, gpsMainLock, gpsMainMid, gpsMainMidUnit, gpsMainRelay,
          gpsMainStop, gpsPaceImg, gpsPaceTxt, gpsPaceTxtUnit, linearLayout, midRelayout);
    }
    // Example: if gps_main_dis is absent, id still equals R.id.gps_main_dis. getResourceName then
    // yields a name of the form package:id/gps_main_dis, and the exception message ends with that
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
