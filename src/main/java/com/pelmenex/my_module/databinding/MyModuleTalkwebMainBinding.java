/*
 * Binds a ConstraintLayout to the WebView it contains, found by the id talk_web_view. inflate
 * creates the tree and feeds its root to bind. bind also works on a tree inflated elsewhere, and
 * it returns an instance only when the WebView is present.
 */
package com.pelmenex.my_module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelmenex.my_module.R;

public final class MyModuleTalkwebMainBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final WebView talkWebView;

    private MyModuleTalkwebMainBinding(@NonNull ConstraintLayout rootView,
            @NonNull WebView talkWebView) {
        this.rootView = rootView;
        this.talkWebView = talkWebView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MyModuleTalkwebMainBinding inflate(@NonNull LayoutInflater inflater) {
        // Builds an unattached tree; the caller must add getRoot() to a container itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MyModuleTalkwebMainBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.my_module_talkweb_main, parent, false);
        if (attachToParent) {
            // parent must be non-null on this path, because addView is called on it.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MyModuleTalkwebMainBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        missingId: {
            // There is only one lookup, so a break always leaves id at talk_web_view.
            id = R.id.talk_web_view;
            WebView talkWebView = ViewBindings.findChildViewById(rootView, id);
            if (talkWebView == null) {
                break missingId;
            }

            // The cast requires the layout's top element to be a ConstraintLayout, or it throws
            // ClassCastException.
            return new MyModuleTalkwebMainBinding((ConstraintLayout) rootView, talkWebView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
