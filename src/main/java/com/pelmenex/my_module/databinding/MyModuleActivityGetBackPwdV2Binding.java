/*
 * Binds the password-recovery layout, a ConstraintLayout root holding a MyEditTextV2, two
 * ImageViews and two TextViews, to typed final fields. Both inflate overloads inflate the layout
 * without attaching it, add it to the parent when asked, and pass it to bind. Bind resolves the
 * five children in a fixed order and builds the instance only when all are found. Otherwise it
 * throws, naming the first absent ID.
 */
package com.pelmenex.my_module.databinding;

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

import com.pelmenex.my_module.R;
import com.pelmenex.my_module.widget.MyEditTextV2;

/**
 * @Description 找回密码
 */
public final class MyModuleActivityGetBackPwdV2Binding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final MyEditTextV2 edtEmail;

    /**
     * 返回按钮
     */
    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final ImageView ivRegister;

    @NonNull
    public final TextView tvRegister;

    @NonNull
    public final TextView tvTimer;

    private MyModuleActivityGetBackPwdV2Binding(@NonNull ConstraintLayout rootView,
            @NonNull MyEditTextV2 edtEmail, @NonNull ImageView ivBack,
            @NonNull ImageView ivRegister, @NonNull TextView tvRegister, @NonNull TextView tvTimer) {
        this.rootView = rootView;
        this.edtEmail = edtEmail;
        this.ivBack = ivBack;
        this.ivRegister = ivRegister;
        this.tvRegister = tvRegister;
        this.tvTimer = tvTimer;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MyModuleActivityGetBackPwdV2Binding inflate(@NonNull LayoutInflater inflater) {
        // Uses no parent and no attach, so the view is returned detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MyModuleActivityGetBackPwdV2Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is always false in the inflater call; the real attach is the addView below, which
        // needs the parent to be non-null.
        View root = inflater.inflate(R.layout.my_module_activity_get_back_pwd_v2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MyModuleActivityGetBackPwdV2Binding bind(@NonNull View rootView) {
        // Reassigned before every lookup, so that when the block is left by break, this ID belongs
        // to the missing view.
        int id;
        missingId: {
            // Lookups run edt_email, iv_back, iv_register, tv_register, then tv_timer. Only the
            // first missing ID in this order is reported.
            id = R.id.edt_email;
            MyEditTextV2 edtEmail = ViewBindings.findChildViewById(rootView, id);
            if (edtEmail == null) {
                break missingId;
            }

            id = R.id.iv_back;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            // Two ImageViews are looked up in a row. A wrong type at either ID fails with
            // ClassCastException at the assignment, not with the missing-view message.
            id = R.id.iv_register;
            ImageView ivRegister = ViewBindings.findChildViewById(rootView, id);
            if (ivRegister == null) {
                break missingId;
            }

            id = R.id.tv_register;
            TextView tvRegister = ViewBindings.findChildViewById(rootView, id);
            if (tvRegister == null) {
                break missingId;
            }

            // Last lookup; when this succeeds, every required child is present.
            id = R.id.tv_timer;
            TextView tvTimer = ViewBindings.findChildViewById(rootView, id);
            if (tvTimer == null) {
                break missingId;
            }

            // The root is cast only after all five lookups succeed. A root that is not a
            // ConstraintLayout then throws ClassCastException.
            return new MyModuleActivityGetBackPwdV2Binding((ConstraintLayout) rootView, edtEmail,
                    ivBack, ivRegister, tvRegister, tvTimer);
        }
        // The same message format as the other bindings, built from the resolved name of the
        // stored ID.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
