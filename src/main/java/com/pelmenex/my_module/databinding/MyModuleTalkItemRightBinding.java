/*
 * Gives typed access to a LinearLayout row and its one TextView, talk_right_txt. Inflating and
 * binding are separate steps. inflate builds the tree and attaches it if asked, then bind looks up
 * the TextView and wraps both views in a new instance, throwing if the lookup fails.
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

public final class MyModuleTalkItemRightBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView talkRightTxt;

    private MyModuleTalkItemRightBinding(@NonNull LinearLayout rootView,
            @NonNull TextView talkRightTxt) {
        this.rootView = rootView;
        this.talkRightTxt = talkRightTxt;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MyModuleTalkItemRightBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, no layout parameters from a parent are applied to the returned root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MyModuleTalkItemRightBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the returned View as the inflated row itself, which bind expects as
        // its root.
        View root = inflater.inflate(R.layout.my_module_talk_item_right, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MyModuleTalkItemRightBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.talk_right_txt;
            // findChildViewById searches below rootView and not rootView itself, so the root
            // cannot stand in for this child.
            TextView talkRightTxt = ViewBindings.findChildViewById(rootView, id);
            if (talkRightTxt == null) {
                break missingId;
            }

            return new MyModuleTalkItemRightBinding((LinearLayout) rootView, talkRightTxt);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // The thrown message names the id, resolved through the root's Resources.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
