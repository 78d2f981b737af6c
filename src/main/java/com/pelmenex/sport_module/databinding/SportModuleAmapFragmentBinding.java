/*
 * Inflates the sport_module_amap_fragment layout and keeps typed references to its LinearLayout
 * root and its children: a back image, title and unit text, a SportTrailView, three MyTextView
 * fields, a start/end text view and a Google Maps MapView. inflate hands the new root to bind.
 * bind searches nine child ids in a fixed order, checks the root's type partway through, and
 * passes everything to the private constructor. The binding starts or stops nothing; callers drive
 * the views.
 */
package com.pelmenex.sport_module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.maps.MapView;
import com.pelmenex.sport_module.R;
import com.pelmenex.sport_module.gps.view.SportTrailView;
import com.pelmenex.sport_module.view.MyTextView;

public final class SportModuleAmapFragmentBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView gpsItemBack;

    @NonNull
    public final TextView gpsItemTitle;

    @NonNull
    public final SportTrailView gpsTrailView;

    @NonNull
    public final MyTextView hisCalore;

    @NonNull
    public final MyTextView hisDistance;

    @NonNull
    public final TextView hisStEd;

    @NonNull
    public final MyTextView hisTime;

    /**
     * The root itself, cast to LinearLayout, so it is the same object getRoot() returns.
     */
    @NonNull
    public final LinearLayout itemAllLayout;

    @NonNull
    public final TextView mapUtil;

    /**
     * MapView expects its host to forward lifecycle calls such as onCreate and onResume. This
     * binding only holds the reference and forwards none.
     */
    @NonNull
    public final MapView myAmapView;

    private SportModuleAmapFragmentBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView gpsItemBack, @NonNull TextView gpsItemTitle,
            @NonNull SportTrailView gpsTrailView, @NonNull MyTextView hisCalore,
            @NonNull MyTextView hisDistance, @NonNull TextView hisStEd, @NonNull MyTextView hisTime,
            @NonNull LinearLayout itemAllLayout, @NonNull TextView mapUtil,
            @NonNull MapView myAmapView) {
        this.rootView = rootView;
        this.gpsItemBack = gpsItemBack;
        this.gpsItemTitle = gpsItemTitle;
        this.gpsTrailView = gpsTrailView;
        this.hisCalore = hisCalore;
        this.hisDistance = hisDistance;
        this.hisStEd = hisStEd;
        this.hisTime = hisTime;
        this.itemAllLayout = itemAllLayout;
        this.mapUtil = mapUtil;
        this.myAmapView = myAmapView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SportModuleAmapFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SportModuleAmapFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, when given, only shapes layout params; attaching happens explicitly below.
        View root = inflater.inflate(R.layout.sport_module_amap_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SportModuleAmapFragmentBinding bind(@NonNull View rootView) {
        int id;
        // Search order is gps_item_back, gps_item_title, gps_trail_view, his_calore, his_distance,
        // his_st_ed, his_time, map_util, my_amap_view, and it stops at the first null.
        missingId: {
            id = R.id.gps_item_back;
            ImageView gpsItemBack = ViewBindings.findChildViewById(rootView, id);
            if (gpsItemBack == null) {
                break missingId;
            }

            id = R.id.gps_item_title;
            TextView gpsItemTitle = ViewBindings.findChildViewById(rootView, id);
            if (gpsItemTitle == null) {
                break missingId;
            }

            id = R.id.gps_trail_view;
            SportTrailView gpsTrailView = ViewBindings.findChildViewById(rootView, id);
            if (gpsTrailView == null) {
                break missingId;
            }

            id = R.id.his_calore;
            MyTextView hisCalore = ViewBindings.findChildViewById(rootView, id);
            if (hisCalore == null) {
                break missingId;
            }

            id = R.id.his_distance;
            MyTextView hisDistance = ViewBindings.findChildViewById(rootView, id);
            if (hisDistance == null) {
                break missingId;
            }

            id = R.id.his_st_ed;
            TextView hisStEd = ViewBindings.findChildViewById(rootView, id);
            if (hisStEd == null) {
                break missingId;
            }

            id = R.id.his_time;
            MyTextView hisTime = ViewBindings.findChildViewById(rootView, id);
            if (hisTime == null) {
                break missingId;
            }

            // No id is set here because a cast cannot come back empty. It throws
            // ClassCastException if the root is not a LinearLayout, which is only reached once the
            // first seven searches succeed.
            LinearLayout itemAllLayout = (LinearLayout) rootView;

            id = R.id.map_util;
            TextView mapUtil = ViewBindings.findChildViewById(rootView, id);
            if (mapUtil == null) {
                break missingId;
            }

            id = R.id.my_amap_view;
            MapView myAmapView = ViewBindings.findChildViewById(rootView, id);
            if (myAmapView == null) {
                break missingId;
            }

            // rootView is cast a second time for the root field, so rootView and itemAllLayout
            // hold the same reference.
            return new SportModuleAmapFragmentBinding((LinearLayout) rootView, gpsItemBack,
                    gpsItemTitle, gpsTrailView, hisCalore, hisDistance, hisStEd, hisTime,
                    itemAllLayout, mapUtil, myAmapView);
        }
        // If, say, his_time and my_amap_view were both missing, only his_time is reported, because
        // the search stops at the first miss.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
