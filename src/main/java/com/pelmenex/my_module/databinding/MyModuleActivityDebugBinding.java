/*
 * Binds the debug screen layout, a LinearLayout root holding a ShSwitchViewLayout and two
 * TextViews, to typed final fields. Both inflate overloads inflate the layout without attaching
 * it, add it to the parent if asked, and then hand it to bind. Bind resolves each child by ID and
 * builds the instance, and can also be called on its own for a view that is already inflated. Each
 * field is set once, in the private constructor.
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
import com.pelmenex.my_module.widget.ShSwitchViewLayout;

/**
 * @Description 调试界面
 */
public final class MyModuleActivityDebugBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * 蓝牙日志打开/关闭
     */
    @NonNull
    public final ShSwitchViewLayout bleLog;

    @NonNull
    public final TextView debugTxt;

    @NonNull
    public final TextView testSearch;

    private MyModuleActivityDebugBinding(@NonNull LinearLayout rootView,
            @NonNull ShSwitchViewLayout bleLog, @NonNull TextView debugTxt,
            @NonNull TextView testSearch) {
        this.rootView = rootView;
        this.bleLog = bleLog;
        this.debugTxt = debugTxt;
        this.testSearch = testSearch;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MyModuleActivityDebugBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand for a detached inflation with no parent to supply layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MyModuleActivityDebugBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflated with attach set to false. The flag takes effect only through the addView
        // call below, which needs a non-null parent.
        View root = inflater.inflate(R.layout.my_module_activity_debug, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MyModuleActivityDebugBinding bind(@NonNull View rootView) {
        // Updated before each lookup, so the failure path below can name the exact ID that was not
        // found.
        int id;
        missingId: {
            id = R.id.ble_log;
            ShSwitchViewLayout bleLog = ViewBindings.findChildViewById(rootView, id);
            if (bleLog == null) {
                break missingId;
            }

            id = R.id.debug_txt;
            TextView debugTxt = ViewBindings.findChildViewById(rootView, id);
            if (debugTxt == null) {
                break missingId;
            }

            id = R.id.test_search;
            TextView testSearch = ViewBindings.findChildViewById(rootView, id);
            if (testSearch == null) {
                break missingId;
            }

            // The root is cast only here, after all three lookups succeed. A root of the wrong
            // type therefore surfaces as ClassCastException only when every child is present.
            return new MyModuleActivityDebugBinding((LinearLayout) rootView, bleLog, debugTxt,
                    testSearch);
        }
        // Turns the failing ID into its full resource name for the message. The thrown type is
        // NullPointerException, so callers that want to catch a missing view must catch that type.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
