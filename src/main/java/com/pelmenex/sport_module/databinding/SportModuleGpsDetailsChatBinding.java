/*
 * Gives typed access to a detail layout with a ConstraintLayout root and seven children, several
 * of them custom view classes such as MyTextView, WithUnitText, SportTypeSelectBar,
 * NoScrollViewPager and SlideVpIndicator. The inflate overloads create the tree and call bind.
 * bind resolves each child by id in a fixed order and constructs the binding only when all seven
 * are present, otherwise throwing with the first missing id.
 */
package com.pelmenex.sport_module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelmenex.sport_module.R;
import com.pelmenex.sport_module.gps.view.SlideVpIndicator;
import com.pelmenex.sport_module.gps.view.SportTypeSelectBar;
import com.pelmenex.sport_module.view.MyTextView;
import com.pelmenex.sport_module.view.NoScrollViewPager;
import com.pelmenex.sport_module.view.WithUnitText;

public final class SportModuleGpsDetailsChatBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView activitesTitle;

  @NonNull
  public final MyTextView gpsDetailDis;

  @NonNull
  public final WithUnitText gpsDetailTime;

  @NonNull
  public final SportTypeSelectBar sportBar;

  @NonNull
  public final NoScrollViewPager sportDataVp;

  @NonNull
  public final SlideVpIndicator sportVpIndicator;

  @NonNull
  public final TextView totalDurationTitle;

  private SportModuleGpsDetailsChatBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView activitesTitle, @NonNull MyTextView gpsDetailDis,
      @NonNull WithUnitText gpsDetailTime, @NonNull SportTypeSelectBar sportBar,
      @NonNull NoScrollViewPager sportDataVp, @NonNull SlideVpIndicator sportVpIndicator,
      @NonNull TextView totalDurationTitle) {
    this.rootView = rootView;
    this.activitesTitle = activitesTitle;
    this.gpsDetailDis = gpsDetailDis;
    this.gpsDetailTime = gpsDetailTime;
    this.sportBar = sportBar;
    this.sportDataVp = sportDataVp;
    this.sportVpIndicator = sportVpIndicator;
    this.totalDurationTitle = totalDurationTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SportModuleGpsDetailsChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SportModuleGpsDetailsChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned view is the layout root that bind expects, while
    // the parent still supplies layout params. When attachToParent is true, parent must not be
    // null.
    View root = inflater.inflate(R.layout.sport_module_gps_details_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SportModuleGpsDetailsChatBinding bind(@NonNull View rootView) {
    int id;
    // findChildViewById is generic, and its result is cast to the declared type of each local. A
    // view at one of these ids whose class differs from that type therefore throws
    // ClassCastException at its lookup rather than breaking out to the missing-id path.
    missingId: {
      id = R.id.activites_title;
      TextView activitesTitle = ViewBindings.findChildViewById(rootView, id);
      if (activitesTitle == null) {
        break missingId;
      }

      id = R.id.gps_detail_dis;
      MyTextView gpsDetailDis = ViewBindings.findChildViewById(rootView, id);
      if (gpsDetailDis == null) {
        break missingId;
      }

      id = R.id.gps_detail_time;
      WithUnitText gpsDetailTime = ViewBindings.findChildViewById(rootView, id);
      if (gpsDetailTime == null) {
        break missingId;
      }

      id = R.id.sport_bar;
      SportTypeSelectBar sportBar = ViewBindings.findChildViewById(rootView, id);
      if (sportBar == null) {
        break missingId;
      }

      id = R.id.sport_data_vp;
      NoScrollViewPager sportDataVp = ViewBindings.findChildViewById(rootView, id);
      if (sportDataVp == null) {
        break missingId;
      }

      id = R.id.sport_vp_indicator;
      SlideVpIndicator sportVpIndicator = ViewBindings.findChildViewById(rootView, id);
      if (sportVpIndicator == null) {
        break missingId;
      }

      id = R.id.total_duration_title;
      TextView totalDurationTitle = ViewBindings.findChildViewById(rootView, id);
      if (totalDurationTitle == null) {
        break missingId;
      }

      // The seven references are fixed here. The constructor is private, so bind is the only way
      // to obtain an instance, and every field is non-null.
      return new SportModuleGpsDetailsChatBinding((ConstraintLayout) rootView, activitesTitle,
          gpsDetailDis, gpsDetailTime, sportBar, sportDataVp, sportVpIndicator, totalDurationTitle);
    }
    // A break from any of the seven checks lands here with id still set to the view that was not
    // found. For example, a missing sport_bar yields a message naming sport_bar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
