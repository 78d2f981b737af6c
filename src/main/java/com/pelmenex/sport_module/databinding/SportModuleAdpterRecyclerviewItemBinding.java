/*
 * Inflates the sport_module_adpter_recyclerview_item layout and keeps one image and one text view
 * along with the root. inflate goes through bind, which finds both children by id and only then
 * checks the root's type while building the instance.
 */
package com.pelmenex.sport_module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelmenex.sport_module.R;

public final class SportModuleAdpterRecyclerviewItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivChartView;

    @NonNull
    public final TextView tvChartDescription;

    private SportModuleAdpterRecyclerviewItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView ivChartView, @NonNull TextView tvChartDescription) {
        this.rootView = rootView;
        this.ivChartView = ivChartView;
        this.tvChartDescription = tvChartDescription;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SportModuleAdpterRecyclerviewItemBinding inflate(
            @NonNull LayoutInflater inflater) {
        // The returned root is unattached and its root-level layout_ attributes are ignored,
        // because no parent is given.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SportModuleAdpterRecyclerviewItemBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here; the view is added to it just below when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.sport_module_adpter_recyclerview_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SportModuleAdpterRecyclerviewItemBinding bind(@NonNull View rootView) {
        int id;
        // iv_chart_view is searched first, then tv_chart_description; the first miss leaves its id
        // in id for the message below.
        missingId: {
            id = R.id.iv_chart_view;
            ImageView ivChartView = ViewBindings.findChildViewById(rootView, id);
            if (ivChartView == null) {
                break missingId;
            }

            id = R.id.tv_chart_description;
            TextView tvChartDescription = ViewBindings.findChildViewById(rootView, id);
            if (tvChartDescription == null) {
                break missingId;
            }

            // Unlike in the other bindings here, the root is cast only after both searches
            // succeed. A root of the wrong type therefore raises ClassCastException, not the
            // missing-view exception.
            return new SportModuleAdpterRecyclerviewItemBinding((ConstraintLayout) rootView,
                    ivChartView, tvChartDescription);
        }
        // A missing tv_chart_description gives a NullPointerException whose message ends in
        // id/tv_chart_description.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
