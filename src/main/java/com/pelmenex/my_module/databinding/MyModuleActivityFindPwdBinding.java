/*
 * Binds the find-password layout, a LinearLayout root with two TextImageButton children, to typed
 * fields. Bind looks up the email button first and then the phone button, stopping at the first
 * one that is missing. Both inflate overloads delegate to bind after inflating without attaching,
 * and the instance is built only after both lookups succeed.
 */
package com.pelmenex.my_module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelmenex.my_module.R;
import com.pelmenex.my_module.widget.TextImageButton;

public final class MyModuleActivityFindPwdBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextImageButton findPwdEmail;

    @NonNull
    public final TextImageButton findPwdPhone;

    private MyModuleActivityFindPwdBinding(@NonNull LinearLayout rootView,
            @NonNull TextImageButton findPwdEmail, @NonNull TextImageButton findPwdPhone) {
        this.rootView = rootView;
        this.findPwdEmail = findPwdEmail;
        this.findPwdPhone = findPwdPhone;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MyModuleActivityFindPwdBinding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to passing a null parent and false, so the view stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MyModuleActivityFindPwdBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent with attach false lets the inflater apply the parent's layout params
        // without adding the view. Any attach is done below, and that fails if the parent is null.
        View root = inflater.inflate(R.layout.my_module_activity_find_pwd, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MyModuleActivityFindPwdBinding bind(@NonNull View rootView) {
        // Keeps the ID of the lookup in progress. If both children were missing, only
        // find_pwd_email would be named, because it is checked first.
        int id;
        missingId: {
            id = R.id.find_pwd_email;
            TextImageButton findPwdEmail = ViewBindings.findChildViewById(rootView, id);
            if (findPwdEmail == null) {
                break missingId;
            }

            id = R.id.find_pwd_phone;
            TextImageButton findPwdPhone = ViewBindings.findChildViewById(rootView, id);
            if (findPwdPhone == null) {
                break missingId;
            }

            // The root cast happens after the lookups, so a non-LinearLayout root is only detected
            // when both buttons exist.
            return new MyModuleActivityFindPwdBinding((LinearLayout) rootView, findPwdEmail,
                    findPwdPhone);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // The message joins a fixed prefix with the resolved resource name of the failing ID.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
