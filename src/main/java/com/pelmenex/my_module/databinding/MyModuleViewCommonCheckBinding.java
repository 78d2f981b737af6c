/*
 * Binds a RelativeLayout row that combines a ShSwitchView with a TextView, both found by id.
 * inflate builds the row from its layout and passes the root to bind. bind looks up
 * check_switch_view and then check_text, and returns an instance only when both are found.
 * Otherwise it throws a NullPointerException naming the first one missing.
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
import com.pelmenex.my_module.widget.ShSwitchView;

public final class MyModuleViewCommonCheckBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ShSwitchView checkSwitchView;

    @NonNull
    public final TextView checkText;

    private MyModuleViewCommonCheckBinding(@NonNull RelativeLayout rootView,
            @NonNull ShSwitchView checkSwitchView, @NonNull TextView checkText) {
        this.rootView = rootView;
        this.checkSwitchView = checkSwitchView;
        this.checkText = checkText;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MyModuleViewCommonCheckBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the caller must attach getRoot() itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MyModuleViewCommonCheckBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false keeps the returned View as the row's root; attaching is handled in
        // the next step.
        View root = inflater.inflate(R.layout.my_module_view_common_check, parent, false);
        if (attachToParent) {
            // A null parent with attachToParent true fails at addView.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MyModuleViewCommonCheckBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        missingId: {
            // findChildViewById returns the match typed as ShSwitchView, so a view with this id
            // but of another class fails with ClassCastException.
            id = R.id.check_switch_view;
            ShSwitchView checkSwitchView = ViewBindings.findChildViewById(rootView, id);
            if (checkSwitchView == null) {
                break missingId;
            }

            id = R.id.check_text;
            TextView checkText = ViewBindings.findChildViewById(rootView, id);
            if (checkText == null) {
                break missingId;
            }

            // The root must be a RelativeLayout for this cast to succeed.
            return new MyModuleViewCommonCheckBinding((RelativeLayout) rootView, checkSwitchView,
                    checkText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
