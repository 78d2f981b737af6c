/*
 * Binds a tip layout made of a LinearLayout root, a TextView error_tip and a nested LinearLayout
 * error_tip_layout. inflate builds the hierarchy and hands it to bind. bind finds the two children
 * in that order and wraps them with the root, so callers can then use the fields directly.
 */
package com.pelmenex.my_module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelmenex.my_module.R;

public final class MyModuleTipTextLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView errorTip;

    /**
     * A LinearLayout found below the root, and never rootView itself, because the lookup searches
     * only beneath the root.
     */
    @NonNull
    public final LinearLayout errorTipLayout;

    private MyModuleTipTextLayoutBinding(@NonNull LinearLayout rootView,
            @NonNull TextView errorTip, @NonNull LinearLayout errorTipLayout) {
        this.rootView = rootView;
        this.errorTip = errorTip;
        this.errorTipLayout = errorTipLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MyModuleTipTextLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MyModuleTipTextLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater returns the layout's own root because attachToRoot is false.
        View root = inflater.inflate(R.layout.my_module_tip_text_layout, parent, false);
        if (attachToParent) {
            // When attachToParent is true, parent must be non-null, since addView is called on it.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MyModuleTipTextLayoutBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.error_tip;
            TextView errorTip = ViewBindings.findChildViewById(rootView, id);
            if (errorTip == null) {
                break missingId;
            }

            // Reached only if error_tip was found. A break here leaves id at error_tip_layout.
            id = R.id.error_tip_layout;
            LinearLayout errorTipLayout = ViewBindings.findChildViewById(rootView, id);
            if (errorTipLayout == null) {
                break missingId;
            }

            // Both children were found. The root cast requires a LinearLayout, or it throws
            // ClassCastException.
            return new MyModuleTipTextLayoutBinding((LinearLayout) rootView, errorTip,
                    errorTipLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
