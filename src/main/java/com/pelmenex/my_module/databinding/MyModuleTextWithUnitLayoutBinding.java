/*
 * Exposes a RelativeLayout and its two TextViews, num_tv and unit_tv, as typed fields. inflate
 * builds the view tree and passes its root into bind. bind finds both children and returns a
 * wrapper, or throws naming the first id it failed to find.
 */
package com.pelmenex.my_module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelmenex.my_module.R;

public final class MyModuleTextWithUnitLayoutBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView numTv;

    @NonNull
    public final TextView unitTv;

    private MyModuleTextWithUnitLayoutBinding(@NonNull RelativeLayout rootView,
            @NonNull TextView numTv, @NonNull TextView unitTv) {
        this.rootView = rootView;
        this.numTv = numTv;
        this.unitTv = unitTv;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MyModuleTextWithUnitLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Shortcut for inflating with no parent and no attaching, which leaves the root detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MyModuleTextWithUnitLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.my_module_text_with_unit_layout, parent, false);
        if (attachToParent) {
            // addView runs only when asked for, and then it needs a non-null parent.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MyModuleTextWithUnitLayoutBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        missingId: {
            // num_tv is checked before unit_tv, so if both are missing the reported id is num_tv.
            id = R.id.num_tv;
            TextView numTv = ViewBindings.findChildViewById(rootView, id);
            if (numTv == null) {
                break missingId;
            }

            id = R.id.unit_tv;
            TextView unitTv = ViewBindings.findChildViewById(rootView, id);
            if (unitTv == null) {
                break missingId;
            }

            // The root is cast to RelativeLayout; a layout with any other root type fails here
            // with ClassCastException.
            return new MyModuleTextWithUnitLayoutBinding((RelativeLayout) rootView, numTv, unitTv);
        }
        // The numeric id is turned into a resource name so the message shows which view is
        // missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
