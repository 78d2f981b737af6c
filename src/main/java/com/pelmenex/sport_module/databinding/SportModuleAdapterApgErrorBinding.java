/*
 * Inflates the sport_module_adapter_apg_error layout and keeps typed references to its
 * ConstraintLayout root, one image and two text views. Each inflate overload passes its new root
 * to bind, and bind finds the children and builds the instance through the private constructor. No
 * state is shared between instances; each holds only the views of the one tree it was bound to.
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

public final class SportModuleAdapterApgErrorBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * The root cast again under a second name, so it is the same object getRoot() returns.
     */
    @NonNull
    public final ConstraintLayout clRoot;

    @NonNull
    public final ImageView ivError;

    @NonNull
    public final TextView tvErrorText;

    @NonNull
    public final TextView tvTime;

    private SportModuleAdapterApgErrorBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout clRoot, @NonNull ImageView ivError,
            @NonNull TextView tvErrorText, @NonNull TextView tvTime) {
        this.rootView = rootView;
        this.clRoot = clRoot;
        this.ivError = ivError;
        this.tvErrorText = tvErrorText;
        this.tvTime = tvTime;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SportModuleAdapterApgErrorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SportModuleAdapterApgErrorBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is done by hand with addView rather than by the inflater, so a caller that
        // passes attachToParent true must also pass a non-null parent.
        View root = inflater.inflate(R.layout.sport_module_adapter_apg_error, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SportModuleAdapterApgErrorBinding bind(@NonNull View rootView) {
        int id;
        // The lookups run in the order iv_error, tv_error_text, tv_time, and the first one that
        // returns null ends the block with id still holding its value.
        missingId: {
            ConstraintLayout clRoot = (ConstraintLayout) rootView;

            id = R.id.iv_error;
            ImageView ivError = ViewBindings.findChildViewById(rootView, id);
            if (ivError == null) {
                break missingId;
            }

            id = R.id.tv_error_text;
            TextView tvErrorText = ViewBindings.findChildViewById(rootView, id);
            if (tvErrorText == null) {
                break missingId;
            }

            id = R.id.tv_time;
            TextView tvTime = ViewBindings.findChildViewById(rootView, id);
            if (tvTime == null) {
                break missingId;
            }

            return new SportModuleAdapterApgErrorBinding((ConstraintLayout) rootView, clRoot,
                    ivError, tvErrorText, tvTime);
        }
        // For example, if tv_error_text is missing, ivError was found, id equals
        // R.id.tv_error_text, and the exception names that entry.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
