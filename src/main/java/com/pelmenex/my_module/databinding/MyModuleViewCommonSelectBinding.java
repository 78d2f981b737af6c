/*
 * Binds a LinearLayout row that holds four TextViews and two ImageViews, exposed as final fields.
 * inflate builds the tree from its layout and passes the root to bind. bind finds all six children
 * in a fixed order and returns the filled object once each one is found; otherwise it throws,
 * naming the first id it could not find. Every field of an instance returned is non-null, so code
 * using it needs no null checks.
 */
package com.pelmenex.my_module.databinding;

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

import com.pelmenex.my_module.R;

public final class MyModuleViewCommonSelectBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView commonInputTv;

    @NonNull
    public final TextView commonTitleTv;

    @NonNull
    public final TextView commonUnit;

    /**
     * leftImag and rightImag are the two ImageViews; the other four children are TextViews.
     */
    @NonNull
    public final ImageView leftImag;

    @NonNull
    public final ImageView rightImag;

    @NonNull
    public final TextView secondTitleTv;

    private MyModuleViewCommonSelectBinding(@NonNull LinearLayout rootView,
            @NonNull TextView commonInputTv, @NonNull TextView commonTitleTv,
            @NonNull TextView commonUnit, @NonNull ImageView leftImag,
            @NonNull ImageView rightImag, @NonNull TextView secondTitleTv) {
        this.rootView = rootView;
        this.commonInputTv = commonInputTv;
        this.commonTitleTv = commonTitleTv;
        this.commonUnit = commonUnit;
        this.leftImag = leftImag;
        this.rightImag = rightImag;
        this.secondTitleTv = secondTitleTv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MyModuleViewCommonSelectBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates a standalone row with no parent; the caller must add getRoot() to a container
        // itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MyModuleViewCommonSelectBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Because attachToRoot is false, the returned View is the LinearLayout root that bind
        // expects, not the parent.
        View root = inflater.inflate(R.layout.my_module_view_common_select, parent, false);
        if (attachToParent) {
            // Attaching requires a non-null parent, since addView is called on it.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MyModuleViewCommonSelectBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        missingId: {
            // The six lookups run in the order common_input_tv, common_title_tv, common_unit,
            // left_imag, right_imag, second_title_tv. Each one writes id first, so a break leaves
            // the failing id. Example: if the first four are present and right_imag is missing,
            // the message names right_imag and second_title_tv is never searched.
            id = R.id.common_input_tv;
            TextView commonInputTv = ViewBindings.findChildViewById(rootView, id);
            if (commonInputTv == null) {
                break missingId;
            }

            id = R.id.common_title_tv;
            TextView commonTitleTv = ViewBindings.findChildViewById(rootView, id);
            if (commonTitleTv == null) {
                break missingId;
            }

            id = R.id.common_unit;
            TextView commonUnit = ViewBindings.findChildViewById(rootView, id);
            if (commonUnit == null) {
                break missingId;
            }

            id = R.id.left_imag;
            ImageView leftImag = ViewBindings.findChildViewById(rootView, id);
            if (leftImag == null) {
                break missingId;
            }

            id = R.id.right_imag;
            ImageView rightImag = ViewBindings.findChildViewById(rootView, id);
            if (rightImag == null) {
                break missingId;
            }

            id = R.id.second_title_tv;
            TextView secondTitleTv = ViewBindings.findChildViewById(rootView, id);
            if (secondTitleTv == null) {
                break missingId;
            }

            // Reached only when all six lookups succeeded. The cast requires the layout's root to
            // be a LinearLayout.
            return new MyModuleViewCommonSelectBinding((LinearLayout) rootView, commonInputTv,
                    commonTitleTv, commonUnit, leftImag, rightImag, secondTitleTv);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // The thrown message adds the failing id's resource name to a fixed prefix.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
