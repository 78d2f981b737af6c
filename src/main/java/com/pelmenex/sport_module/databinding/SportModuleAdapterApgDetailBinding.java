/*
 * Inflates the sport_module_adapter_apg_detail layout and keeps typed references to its
 * ConstraintLayout root and five child views, so callers look each view up only once. Both inflate
 * overloads end in bind, which finds every child by id and hands them to the private constructor.
 * bind can also be called directly on a view that was inflated elsewhere. All references are final
 * and set once, and getRoot returns that same root on every call.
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

public final class SportModuleAdapterApgDetailBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Not a child but the root itself, cast once more, so clRoot and getRoot() are the same
     * object.
     */
    @NonNull
    public final ConstraintLayout clRoot;

    @NonNull
    public final View dot;

    @NonNull
    public final TextView tvEvaluation;

    @NonNull
    public final TextView tvLevel;

    @NonNull
    public final TextView tvTime;

    @NonNull
    public final TextView tvValue;

    private SportModuleAdapterApgDetailBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout clRoot, @NonNull View dot,
            @NonNull TextView tvEvaluation, @NonNull TextView tvLevel, @NonNull TextView tvTime,
            @NonNull TextView tvValue) {
        this.rootView = rootView;
        this.clRoot = clRoot;
        this.dot = dot;
        this.tvEvaluation = tvEvaluation;
        this.tvLevel = tvLevel;
        this.tvTime = tvTime;
        this.tvValue = tvValue;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SportModuleAdapterApgDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the inflater has no parent to build layout params against, so layout_
        // attributes on the root element are dropped and the view is returned unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SportModuleAdapterApgDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed so layout params suit it, but attach is false so the view can be
        // added below; attachToParent true with a null parent throws NullPointerException at
        // addView.
        View root = inflater.inflate(R.layout.sport_module_adapter_apg_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SportModuleAdapterApgDetailBinding bind(@NonNull View rootView) {
        int id;
        // id is set before each search, so breaking out leaves it naming the first view not found;
        // the search order is dot, tv_evaluation, tv_level, tv_time, tv_value.
        missingId: {
            // Throws ClassCastException before any child search if the inflated root is not a
            // ConstraintLayout.
            ConstraintLayout clRoot = (ConstraintLayout) rootView;

            id = R.id.dot;
            View dot = ViewBindings.findChildViewById(rootView, id);
            if (dot == null) {
                break missingId;
            }

            id = R.id.tv_evaluation;
            TextView tvEvaluation = ViewBindings.findChildViewById(rootView, id);
            if (tvEvaluation == null) {
                break missingId;
            }

            id = R.id.tv_level;
            TextView tvLevel = ViewBindings.findChildViewById(rootView, id);
            if (tvLevel == null) {
                break missingId;
            }

            id = R.id.tv_time;
            TextView tvTime = ViewBindings.findChildViewById(rootView, id);
            if (tvTime == null) {
                break missingId;
            }

            id = R.id.tv_value;
            TextView tvValue = ViewBindings.findChildViewById(rootView, id);
            if (tvValue == null) {
                break missingId;
            }

            return new SportModuleAdapterApgDetailBinding((ConstraintLayout) rootView, clRoot, dot,
                    tvEvaluation, tvLevel, tvTime, tvValue);
        }
        // getResourceName gives package:type/entry form, so a missing tv_level yields a message
        // ending in id/tv_level.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
