/*
 * Keeps typed references to the password-change layout: a LinearLayout root, two EditText fields
 * and an SAutoBgButton. Callers get an instance from either inflate overload, or from bind on a
 * view that is already inflated. Both inflate paths end in bind, which looks up each child by ID
 * before calling the private constructor. The contentArea field and the root are the same
 * LinearLayout object, because bind takes contentArea by casting the root instead of searching for
 * a child.
 */
package com.pelmenex.my_module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelmenex.my_module.R;
import com.pelmenex.my_module.widget.SAutoBgButton;

public final class MyModuleActivityChangepwdBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout contentArea;

    @NonNull
    public final EditText newPassword;

    @NonNull
    public final EditText oldPassword;

    @NonNull
    public final SAutoBgButton resetPassword;

    private MyModuleActivityChangepwdBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout contentArea, @NonNull EditText newPassword,
            @NonNull EditText oldPassword, @NonNull SAutoBgButton resetPassword) {
        this.rootView = rootView;
        this.contentArea = contentArea;
        this.newPassword = newPassword;
        this.oldPassword = oldPassword;
        this.resetPassword = resetPassword;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MyModuleActivityChangepwdBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and false, so the root gets no layout params from a parent and
        // stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MyModuleActivityChangepwdBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can build matching layout params. Attaching is
        // always done by hand below, so passing true with a null parent throws
        // NullPointerException at addView.
        View root = inflater.inflate(R.layout.my_module_activity_changepwd, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MyModuleActivityChangepwdBinding bind(@NonNull View rootView) {
        // Holds the ID of the latest lookup, so after a break the message names the view that was
        // absent.
        int id;
        missingId: {
            // This cast runs before any lookup, so a root that is not a LinearLayout throws
            // ClassCastException instead of the missing-view error.
            LinearLayout contentArea = (LinearLayout) rootView;
            id = R.id.new_password;
            EditText newPassword = ViewBindings.findChildViewById(rootView, id);
            if (newPassword == null) {
                break missingId;
            }

            id = R.id.old_password;
            EditText oldPassword = ViewBindings.findChildViewById(rootView, id);
            if (oldPassword == null) {
                break missingId;
            }

            id = R.id.reset_password;
            SAutoBgButton resetPassword = ViewBindings.findChildViewById(rootView, id);
            if (resetPassword == null) {
                break missingId;
            }

            return new MyModuleActivityChangepwdBinding((LinearLayout) rootView, contentArea,
                    newPassword, oldPassword, resetPassword);
        }
        // Reached only through a break. Lookups run new, old, then reset, so only the first absent
        // view in that order is reported.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
