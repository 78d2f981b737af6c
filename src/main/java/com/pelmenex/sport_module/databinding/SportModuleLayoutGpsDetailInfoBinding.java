/*
 * Holds typed references to the views of the sport_module_layout_gps_detail_info layout, whose
 * root is a LinearLayout. inflate inflates the layout and hands the root to bind. bind finds each
 * required child by id in a fixed order and wraps the included rl_show2 subtree in its own
 * SportModuleLayoutGpsR1DetailInfoBinding. It throws a NullPointerException naming the first id it
 * cannot find.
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
import com.pelmenex.sport_module.view.MyTextView;
import com.pelmenex.sport_module.view.WithUnitText;

public final class SportModuleLayoutGpsDetailInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout dataRl;

  @NonNull
  public final TextView date;

  @NonNull
  public final ImageView devTypeImg;

  @NonNull
  public final ImageView devTypeImg2;

  @NonNull
  public final ImageView devTypeSportImg;

  @NonNull
  public final WithUnitText distanceTv;

  @NonNull
  public final View divideLine;

  @NonNull
  public final ImageView enterBtn;

  @NonNull
  public final LinearLayout gpsAdapterLay;

  @NonNull
  public final RelativeLayout rlShow1;

  /**
   * A nested binding rather than a view; the included layout's root is reached through that
   * binding's getRoot.
   */
  @NonNull
  public final SportModuleLayoutGpsR1DetailInfoBinding rlShow2;

  @NonNull
  public final MyTextView time;

  private SportModuleLayoutGpsDetailInfoBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout dataRl, @NonNull TextView date, @NonNull ImageView devTypeImg,
      @NonNull ImageView devTypeImg2, @NonNull ImageView devTypeSportImg,
      @NonNull WithUnitText distanceTv, @NonNull View divideLine, @NonNull ImageView enterBtn,
      @NonNull LinearLayout gpsAdapterLay, @NonNull RelativeLayout rlShow1,
      @NonNull SportModuleLayoutGpsR1DetailInfoBinding rlShow2, @NonNull MyTextView time) {
    this.rootView = rootView;
    this.dataRl = dataRl;
    this.date = date;
    this.devTypeImg = devTypeImg;
    this.devTypeImg2 = devTypeImg2;
    this.devTypeSportImg = devTypeSportImg;
    this.distanceTv = distanceTv;
    this.divideLine = divideLine;
    this.enterBtn = enterBtn;
    this.gpsAdapterLay = gpsAdapterLay;
    this.rlShow1 = rlShow1;
    this.rlShow2 = rlShow2;
    this.time = time;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SportModuleLayoutGpsDetailInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SportModuleLayoutGpsDetailInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so bind always receives the inflated root. Attachment, when
    // requested, happens through addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.sport_module_layout_gps_detail_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SportModuleLayoutGpsDetailInfoBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup, so the error path after the labeled block can name the
    // view that was missing.
    int id;
    missingId: {
      id = R.id.data_rl;
      RelativeLayout dataRl = ViewBindings.findChildViewById(rootView, id);
      if (dataRl == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.dev_type_img;
      ImageView devTypeImg = ViewBindings.findChildViewById(rootView, id);
      if (devTypeImg == null) {
        break missingId;
      }

      id = R.id.dev_type_img2;
      ImageView devTypeImg2 = ViewBindings.findChildViewById(rootView, id);
      if (devTypeImg2 == null) {
        break missingId;
      }

      id = R.id.dev_type_sport_img;
      ImageView devTypeSportImg = ViewBindings.findChildViewById(rootView, id);
      if (devTypeSportImg == null) {
        break missingId;
      }

      id = R.id.distance_tv;
      WithUnitText distanceTv = ViewBindings.findChildViewById(rootView, id);
      if (distanceTv == null) {
        break missingId;
      }

      id = R.id.divide_line;
      View divideLine = ViewBindings.findChildViewById(rootView, id);
      if (divideLine == null) {
        break missingId;
      }

      id = R.id.enter_btn;
      ImageView enterBtn = ViewBindings.findChildViewById(rootView, id);
      if (enterBtn == null) {
        break missingId;
      }

      // The root is cast and used directly. The lookup helper searches only beneath the root, so
      // it would not find the root's own view.
      LinearLayout gpsAdapterLay = (LinearLayout) rootView;

      id = R.id.rl_show1;
      RelativeLayout rlShow1 = ViewBindings.findChildViewById(rootView, id);
      if (rlShow1 == null) {
        break missingId;
      }

      id = R.id.rl_show2;
      // Only the include's root view is null-checked here. Its inner views are resolved by the
      // nested binding's bind on the next line.
      View rlShow2 = ViewBindings.findChildViewById(rootView, id);
      if (rlShow2 == null) {
        break missingId;
      }
      // The nested binding is built immediately, so the outer binding stores it instead of the raw
      // include view.
      SportModuleLayoutGpsR1DetailInfoBinding binding_rlShow2 = SportModuleLayoutGpsR1DetailInfoBinding.bind(rlShow2);

      id = R.id.time;
      MyTextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      return new SportModuleLayoutGpsDetailInfoBinding((LinearLayout) rootView, dataRl, date,
          devTypeImg, devTypeImg2, devTypeSportImg, distanceTv, divideLine, enterBtn,
          gpsAdapterLay, rlShow1, binding_rlShow2, time);
    }
    // Example: if time is missing, every earlier check passed and id equals R.id.time, so the
    // message names that resource in the form package:id/time.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
