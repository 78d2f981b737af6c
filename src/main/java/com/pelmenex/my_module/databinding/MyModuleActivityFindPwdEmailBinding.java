/*
 * Binds the email recovery layout, a RelativeLayout root with a MyEditTex field and a TextView, to
 * typed fields. findPwdEmailLayout is not a separate child: bind sets it by casting the root, so
 * it and getRoot return the same object. The inflate overloads inflate without attaching,
 * optionally add the view to the parent, and finish in bind, which checks the email field and then
 * the ok view before building the instance.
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
import com.pelmenex.my_module.widget.MyEditTex;

public final class MyModuleActivityFindPwdEmailBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final MyEditTex emailEdt;

    @NonNull
    public final RelativeLayout findPwdEmailLayout;

    @NonNull
    public final TextView okBtn;

    private MyModuleActivityFindPwdEmailBinding(@NonNull RelativeLayout rootView,
            @NonNull MyEditTex emailEdt, @NonNull RelativeLayout findPwdEmailLayout,
            @NonNull TextView okBtn) {
        this.rootView = rootView;
        this.emailEdt = emailEdt;
        this.findPwdEmailLayout = findPwdEmailLayout;
        this.okBtn = okBtn;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MyModuleActivityFindPwdEmailBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attach.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MyModuleActivityFindPwdEmailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches here. The attach flag is applied by the explicit addView,
        // which assumes a non-null parent.
        View root = inflater.inflate(R.layout.my_module_activity_find_pwd_email, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MyModuleActivityFindPwdEmailBinding bind(@NonNull View rootView) {
        // Records the ID being looked up, so the failure path names the missing view.
        int id;
        missingId: {
            id = R.id.email_edt;
            MyEditTex emailEdt = ViewBindings.findChildViewById(rootView, id);
            if (emailEdt == null) {
                break missingId;
            }

            // Taken from the root itself rather than looked up as a child. A root that is not a
            // RelativeLayout throws ClassCastException here, after the email field has been found.
            RelativeLayout findPwdEmailLayout = (RelativeLayout) rootView;

            // Checked after the email field, so if both are missing only email_edt is reported.
            id = R.id.ok_btn;
            TextView okBtn = ViewBindings.findChildViewById(rootView, id);
            if (okBtn == null) {
                break missingId;
            }

            return new MyModuleActivityFindPwdEmailBinding((RelativeLayout) rootView, emailEdt,
                    findPwdEmailLayout, okBtn);
        }
        // Reached only by a break; getResourceName converts the stored ID into a readable name for
        // the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
