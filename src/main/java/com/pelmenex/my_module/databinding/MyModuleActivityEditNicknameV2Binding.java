/*
 * Binds the nickname-edit layout, a ConstraintLayout root with a single MyEditTextV2, to typed
 * fields. The inflate overloads and bind form one chain: the inflater never attaches the view, an
 * optional addView follows, and bind resolves the one child before building the instance.
 */
package com.pelmenex.my_module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelmenex.my_module.R;
import com.pelmenex.my_module.widget.MyEditTextV2;

public final class MyModuleActivityEditNicknameV2Binding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final MyEditTextV2 edtNickname;

    private MyModuleActivityEditNicknameV2Binding(@NonNull ConstraintLayout rootView,
            @NonNull MyEditTextV2 edtNickname) {
        this.rootView = rootView;
        this.edtNickname = edtNickname;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MyModuleActivityEditNicknameV2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MyModuleActivityEditNicknameV2Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false keeps the returned view as the layout root, which bind
        // expects. Attaching, when requested, happens separately and needs a non-null parent.
        View root = inflater.inflate(R.layout.my_module_activity_edit_nickname_v2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MyModuleActivityEditNicknameV2Binding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // With one lookup, the failure path can only ever report this ID.
            id = R.id.edt_nickname;
            MyEditTextV2 edtNickname = ViewBindings.findChildViewById(rootView, id);
            if (edtNickname == null) {
                break missingId;
            }

            // This cast throws ClassCastException if the inflated root is not a ConstraintLayout.
            return new MyModuleActivityEditNicknameV2Binding((ConstraintLayout) rootView,
                    edtNickname);
        }
        // Reached only when the nickname field is absent. The resource name is resolved from the
        // stored ID for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
